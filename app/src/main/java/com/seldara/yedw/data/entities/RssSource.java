package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An RSS source: its address (the key), name, group, order and whether it is used. */
@Entity(tableName = "rss_sources")
public class RssSource {
    @PrimaryKey
    @NonNull
    public String sourceUrl = "";
    public String sourceName = "";
    public String sourceGroup;
    public boolean enabled = true;
    public int customOrder;
    /** The source's categories, one "name::url" a line; none: the source's own address. */
    public String sortUrl;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
