package com.seldara.yedw.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A cached value; a deadline of 0 never expires. */
@Entity(tableName = "caches")
public class Cache {
    @PrimaryKey
    @NonNull
    public String key = "";
    public String value;
    public long deadline;
}
