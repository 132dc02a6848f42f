/*
 * Holds one search result as a Room row in the searchBooks table, keyed by the book's URL. Room
 * reads and writes the private fields through their getter and setter pairs. toBookInfoBean copies
 * the display fields into the bean the detail screen uses, while origin, originName, status and
 * time stay behind on this object.
 */
package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A book found by a search; time is when it was found (milliseconds). */
@Entity(tableName = "searchBooks")
public class SearchBook {
    @PrimaryKey
    @NonNull
    private String bookUrl = "";
    private String name;
    private String author;
    private String kind;
    private String coverUrl;
    private String intro;
    private String latestChapterTitle;
    /**
     * Set when the object is built, so a new result carries its creation time until setTime or a
     * Room load replaces it.
     */
    private long time = System.currentTimeMillis();

    @NonNull
    public String getBookUrl() { return bookUrl; }
    public void setBookUrl(@NonNull String bookUrl) { this.bookUrl = bookUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getKind() { return kind; }
    public void setKind(String kind) { this.kind = kind; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getLatestChapterTitle() { return latestChapterTitle; }
    public void setLatestChapterTitle(String latestChapterTitle) { this.latestChapterTitle = latestChapterTitle; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    /** The source the result came from. */
    private String origin = "";
    private String originName = "";
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    public String getOriginName() { return originName; }
    public void setOriginName(String originName) { this.originName = originName; }
    private String status;

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    /** The book as the detail screen shows it. */
    public com.seldara.yedw.data.bean.BookInfoBean toBookInfoBean() {
        // The arguments are positional in the order name, author, bookUrl, coverUrl, intro, kind,
        // latestChapterTitle; reordering them changes which value lands in which bean field.
        return new com.seldara.yedw.data.bean.BookInfoBean(name, author, bookUrl, coverUrl, intro, kind, latestChapterTitle);
    }
}
