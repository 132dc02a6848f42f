/*
 * Plain holder for one book of the bundled category lists, read and written only through its
 * getters and setters. Every field stays null until set, except time, which starts as the string
 * "0".
 */
package com.seldara.yedw.data.bean;

/** A book of the bundled category lists (assets extraData/&lt;major&gt;.json and f_&lt;major&gt;.json). */
public class LocalTypeBean {
    private String name;
    private String author;
    private String bookUrl;
    private String latestChapterTitle;
    private String coverUrl;
    private String intro;
    /**
     * A string, not a number, so it is stored and returned exactly as given; "0" is what a book
     * reports when no time was set.
     */
    private String time = "0";
    private String kind;
    private String status;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getBookUrl() { return bookUrl; }
    public void setBookUrl(String bookUrl) { this.bookUrl = bookUrl; }
    public String getLatestChapterTitle() { return latestChapterTitle; }
    public void setLatestChapterTitle(String latestChapterTitle) { this.latestChapterTitle = latestChapterTitle; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getKind() { return kind; }
    public void setKind(String kind) { this.kind = kind; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
