/*
 * Room entity for the readRecord table, one row per book name, so books that share a name share a
 * record. ReadRecordDao reads and replaces rows by that name and lists them by lastRead.
 */
package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** How long a book has been read, and when last. */
@Entity(tableName = "readRecord")
public class ReadRecord {
    @PrimaryKey
    @NonNull
    private String bookName = "";
    /**
     * Starts at 0 for a new record.
     */
    private long readTime = 0;
    /**
     * Defaults to creation time; ReadRecordDao.getAll sorts on it in descending order, most recent
     * first.
     */
    private long lastRead = System.currentTimeMillis();

    @NonNull
    public String getBookName() { return bookName; }
    public void setBookName(@NonNull String bookName) { this.bookName = bookName; }
    public long getReadTime() { return readTime; }
    public void setReadTime(long readTime) { this.readTime = readTime; }
    public long getLastRead() { return lastRead; }
    public void setLastRead(long lastRead) { this.lastRead = lastRead; }
}
