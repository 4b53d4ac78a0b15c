/*
 * Wraps the top list of Book records; it is null until set.
 */
package com.braredor.common.http.bean;

import java.util.List;

public class HotBooks {
    private List<Book> top;

    public List<Book> getTop() {
        return top;
    }

    public void setTop(List<Book> top) {
        this.top = top;
    }
}
