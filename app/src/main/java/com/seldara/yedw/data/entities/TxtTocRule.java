package com.seldara.yedw.data.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A rule that finds chapter titles in a TXT book; serialNumber orders the rules. */
@Entity(tableName = "txtTocRules")
public class TxtTocRule {
    @PrimaryKey
    public long id = System.currentTimeMillis();
    public String name = "";
    public String rule = "";
    public int serialNumber = -1;
    public boolean enable = true;

    public void setEnable(boolean enable) { this.enable = enable; }
}
