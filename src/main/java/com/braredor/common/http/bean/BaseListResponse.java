/*
 * Paging metadata and the items of one page, plus two helpers derived from them for callers
 * deciding how to treat the page.
 */
package com.braredor.common.http.bean;

import java.util.List;

/**
 * One page of a list; pages count from 1.
 */
public class BaseListResponse<T> {
    private int current_page;
    private int per_page;
    private int total;
    private int last_page;
    private List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * True only on page 1, whatever the item count.
     */
    public boolean isFirstLoad() {
        return current_page == 1;
    }

    /**
     * True whenever this page holds any item, even when current_page equals last_page: page 3 of 3
     * with ten items still answers true.
     */
    public boolean isHasMore() {
        return data != null && !data.isEmpty();
    }
}
