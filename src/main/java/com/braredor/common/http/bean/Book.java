/*
 * Plain book record of the http layer; each field has an unchecked getter and setter, and a field
 * left unset stays null or 0. HotBooks.getTop returns a list of these.
 */
package com.braredor.common.http.bean;

public class Book {
    private int id;
    private String name;
    private String cover;
    private String description;
    private String author;
    /**
     * The underscore form of chapter_count carries through to its accessors, getChapter_count and
     * setChapter_count.
     */
    private int chapter_count;
    /**
     * "male" or "female".
     */
    private String gender;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
