package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A shelf group; a book's group field holds the groupId bits of the groups it is in. */
@Entity(tableName = "book_groups")
public class BookGroup {
    @PrimaryKey
    private long groupId = 0;
    @NonNull
    private String groupName = "";
    private int order = 0;
    private boolean show = true;

    public long getGroupId() { return groupId; }
    public void setGroupId(long groupId) { this.groupId = groupId; }
    @NonNull
    public String getGroupName() { return groupName; }
    public void setGroupName(@NonNull String groupName) { this.groupName = groupName; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public boolean getShow() { return show; }
    public void setShow(boolean show) { this.show = show; }

    /** The group's cover image (a content address), if one was picked. */
    private String cover;

    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
}
