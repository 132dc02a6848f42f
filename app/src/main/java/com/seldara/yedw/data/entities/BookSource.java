package com.seldara.yedw.data.entities;

/** A book source, with the member the group picker shows (its name). */
public class BookSource {
    private String bookSourceName;

    public BookSource(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public String getBookSourceName() { return bookSourceName; }
}
