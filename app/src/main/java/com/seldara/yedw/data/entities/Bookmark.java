/*
 * Room entity for the bookmarks table, keyed by its creation time. It is also Parcelable, so a
 * bookmark can be passed in a Parcel. Room builds it through the no-argument constructor and the
 * Parcel through CREATOR. equals and hashCode use only time, matching the primary key.
 */
package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

/** A bookmark: where in which book, the quoted text and the reader's note. */
@Entity(tableName = "bookmarks")
public class Bookmark implements Parcelable {
    /**
     * Set to the creation time in milliseconds. Two bookmarks made in the same millisecond share a
     * key, and a REPLACE insert keeps only the later one.
     */
    @PrimaryKey
    private long time = System.currentTimeMillis();
    /**
     * Together with bookAuthor, identifies the book, as BookmarkDao.flowByBook matches on both.
     */
    @NonNull
    private String bookName = "";
    @NonNull
    private String bookAuthor = "";
    /**
     * chapterIndex and then chapterPos order a book's bookmarks in BookmarkDao.flowAll.
     */
    private int chapterIndex = 0;
    private int chapterPos = 0;
    @NonNull
    private String chapterName = "";
    @NonNull
    private String bookText = "";
    @NonNull
    private String content = "";

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    @NonNull
    public String getBookName() { return bookName; }
    public void setBookName(@NonNull String bookName) { this.bookName = bookName; }
    @NonNull
    public String getBookAuthor() { return bookAuthor; }
    public void setBookAuthor(@NonNull String bookAuthor) { this.bookAuthor = bookAuthor; }
    public int getChapterIndex() { return chapterIndex; }
    public void setChapterIndex(int chapterIndex) { this.chapterIndex = chapterIndex; }
    public int getChapterPos() { return chapterPos; }
    public void setChapterPos(int chapterPos) { this.chapterPos = chapterPos; }
    @NonNull
    public String getChapterName() { return chapterName; }
    public void setChapterName(@NonNull String chapterName) { this.chapterName = chapterName; }
    @NonNull
    public String getBookText() { return bookText; }
    public void setBookText(@NonNull String bookText) { this.bookText = bookText; }
    @NonNull
    public String getContent() { return content; }
    public void setContent(@NonNull String content) { this.content = content; }

    /**
     * The constructor Room uses to build rows.
     */
    public Bookmark() {
    }

    @Ignore
    protected Bookmark(Parcel in) {
        time = in.readLong();
        bookName = in.readString();
        bookAuthor = in.readString();
        chapterIndex = in.readInt();
        chapterPos = in.readInt();
        chapterName = in.readString();
        bookText = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeString(bookName);
        dest.writeString(bookAuthor);
        dest.writeInt(chapterIndex);
        dest.writeInt(chapterPos);
        dest.writeString(chapterName);
        dest.writeString(bookText);
        dest.writeString(content);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Parcel rebuilds bookmarks through this field, using the protected constructor.
     */
    public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(Parcel in) { return new Bookmark(in); }

        @Override
        public Bookmark[] newArray(int size) { return new Bookmark[size]; }
    };

    /**
     * Two bookmarks with the same time are equal even if their text differs; hashCode uses the
     * same field so hash-based collections stay consistent.
     */
    @Override
    public boolean equals(Object o) { return o instanceof Bookmark && ((Bookmark) o).time == time; }

    @Override
    public int hashCode() { return Long.hashCode(time); }

}
