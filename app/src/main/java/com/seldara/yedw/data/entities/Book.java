/*
 * Room entity for the books table, keyed by bookUrl. It records where the book comes from, what it
 * is, and where the reader stopped (the durChapter fields). BookDao reads this class's columns
 * directly: it sorts on durChapterTime, tests type for audio books, tests group bits for shelf
 * groups and compares origin with the local marker. Renaming a field therefore breaks those
 * queries as well as the table.
 */
package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A book on the shelf (or opened from a search). A book read from a local file has origin LOCAL; type 1 is an audio book. */
@Entity(tableName = "books")
public class Book {
    /**
     * The same literal appears in BookDao.flowLocal's SQL, so both must change together.
     */
    public static final String LOCAL = "loc_book";

    /**
     * Primary key: inserting with REPLACE overwrites any book with the same bookUrl. Two unsaved
     * books that both keep the empty default would collide.
     */
    @PrimaryKey
    @NonNull
    private String bookUrl = "";
    @NonNull
    private String tocUrl = "";
    /**
     * A new Book counts as local (isLocalBook is true) until setOrigin gives it another origin.
     */
    @NonNull
    private String origin = LOCAL;
    @NonNull
    private String originName = "";
    @NonNull
    private String name = "";
    @NonNull
    private String author = "";
    private String kind;
    private String coverUrl;
    private String customCoverUrl;
    private String intro;
    private String customIntro;
    private String charset;
    /**
     * 0 by default; BookDao.flowAudio lists the books whose type is 1.
     */
    private int type = 0;
    /**
     * Bit mask of BookGroup ids. 0 means no group (BookDao.flowNoGroup). For example, group 5 sets
     * bits 1 and 4, so flowByGroup(4) finds the book because 5 & 4 = 4 > 0.
     */
    private long group = 0;
    private String latestChapterTitle;
    /**
     * Defaults to the time the object is created.
     */
    private long latestChapterTime = System.currentTimeMillis();
    private int totalChapterNum = 0;
    private String durChapterTitle;
    /**
     * Chapter index where reading stopped, matching BookChapter.index; durChapterPos is the
     * position inside that chapter.
     */
    private int durChapterIndex = 0;
    private int durChapterPos = 0;
    /**
     * Starts at creation time. Every shelf list sorts on it in descending order, so raising it
     * moves the book to the top.
     */
    private long durChapterTime = System.currentTimeMillis();
    private int order = 0;
    private boolean recommend = false;
    /**
     * Boxed so the column can hold null, unlike the primitive fields that always hold a number.
     */
    private Integer pageAnim;
    private String ttsEngine;

    @NonNull
    public String getBookUrl() { return bookUrl; }
    public void setBookUrl(@NonNull String bookUrl) { this.bookUrl = bookUrl; }
    @NonNull
    public String getTocUrl() { return tocUrl; }
    public void setTocUrl(@NonNull String tocUrl) { this.tocUrl = tocUrl; }
    @NonNull
    public String getOrigin() { return origin; }
    public void setOrigin(@NonNull String origin) { this.origin = origin; }
    @NonNull
    public String getOriginName() { return originName; }
    public void setOriginName(@NonNull String originName) { this.originName = originName; }
    @NonNull
    public String getName() { return name; }
    public void setName(@NonNull String name) { this.name = name; }
    @NonNull
    public String getAuthor() { return author; }
    public void setAuthor(@NonNull String author) { this.author = author; }
    public String getKind() { return kind; }
    public void setKind(String kind) { this.kind = kind; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public String getCustomCoverUrl() { return customCoverUrl; }
    public void setCustomCoverUrl(String customCoverUrl) { this.customCoverUrl = customCoverUrl; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getCustomIntro() { return customIntro; }
    public void setCustomIntro(String customIntro) { this.customIntro = customIntro; }
    public String getCharset() { return charset; }
    public void setCharset(String charset) { this.charset = charset; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getGroup() { return group; }
    public void setGroup(long group) { this.group = group; }
    public String getLatestChapterTitle() { return latestChapterTitle; }
    public void setLatestChapterTitle(String latestChapterTitle) { this.latestChapterTitle = latestChapterTitle; }
    public long getLatestChapterTime() { return latestChapterTime; }
    public void setLatestChapterTime(long latestChapterTime) { this.latestChapterTime = latestChapterTime; }
    public int getTotalChapterNum() { return totalChapterNum; }
    public void setTotalChapterNum(int totalChapterNum) { this.totalChapterNum = totalChapterNum; }
    public String getDurChapterTitle() { return durChapterTitle; }
    public void setDurChapterTitle(String durChapterTitle) { this.durChapterTitle = durChapterTitle; }
    public int getDurChapterIndex() { return durChapterIndex; }
    public void setDurChapterIndex(int durChapterIndex) { this.durChapterIndex = durChapterIndex; }
    public int getDurChapterPos() { return durChapterPos; }
    public void setDurChapterPos(int durChapterPos) { this.durChapterPos = durChapterPos; }
    public long getDurChapterTime() { return durChapterTime; }
    public void setDurChapterTime(long durChapterTime) { this.durChapterTime = durChapterTime; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public boolean getRecommend() { return recommend; }
    public void setRecommend(boolean recommend) { this.recommend = recommend; }
    public Integer getPageAnim() { return pageAnim; }
    public void setPageAnim(Integer pageAnim) { this.pageAnim = pageAnim; }
    public String getTtsEngine() { return ttsEngine; }
    public void setTtsEngine(String ttsEngine) { this.ttsEngine = ttsEngine; }

    /**
     * Compares against the constant, so it is true only when origin equals LOCAL exactly.
     */
    public boolean isLocalBook() { return LOCAL.equals(origin); }

}
