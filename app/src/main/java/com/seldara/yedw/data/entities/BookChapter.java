/*
 * Room entity for the chapters table. The key is the pair url and bookUrl, so two books can store
 * the same chapter url without clashing. Rows of one book are linked to it by bookUrl and ordered
 * by index (BookChapterDao.getChapterList).
 */
package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One chapter of a book's table of contents; a local TXT chapter keeps its start and end offsets in the file. */
@Entity(tableName = "chapters", primaryKeys = {"url", "bookUrl"})
public class BookChapter {
    @NonNull
    private String url = "";
    @NonNull
    private String title = "";
    @NonNull
    private String bookUrl = "";
    // Position in the table of contents; Book.durChapterIndex refers to this value and
    // BookChapterDao.getChapter looks chapters up by it.
    private int index = 0;
    // Boxed Long, so start and end can be null; they hold offsets only for local TXT chapters.
    private Long start;
    private Long end;

    @NonNull
    public String getUrl() { return url; }
    public void setUrl(@NonNull String url) { this.url = url; }
    @NonNull
    public String getTitle() { return title; }
    public void setTitle(@NonNull String title) { this.title = title; }
    @NonNull
    public String getBookUrl() { return bookUrl; }
    public void setBookUrl(@NonNull String bookUrl) { this.bookUrl = bookUrl; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public Long getStart() { return start; }
    public void setStart(Long start) { this.start = start; }
    public Long getEnd() { return end; }
    public void setEnd(Long end) { this.end = end; }
}
