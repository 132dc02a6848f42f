package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A book source: its address (the key), name, group, order and whether it is used. */
@Entity(tableName = "book_sources")
public class BookSource {
    @PrimaryKey
    @NonNull
    public String bookSourceUrl = "";
    public String bookSourceName = "";
    public String bookSourceGroup;
    public boolean enabled = true;
    public int customOrder;
    /** The login form's rows, as a JSON list of RowUi. */
    public String loginUi;

    public BookSource() {}

    @Ignore
    public BookSource(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public String getBookSourceName() { return bookSourceName; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BookSource && ((BookSource) o).bookSourceUrl.equals(bookSourceUrl);
    }

    @Override
    public int hashCode() { return bookSourceUrl.hashCode(); }
}
