package com.seldara.yedw.data.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A rule subscription: a URL that serves rules of one type (an index of R.array.rule_type). */
@Entity(tableName = "ruleSubs")
public class RuleSub {
    @PrimaryKey
    public long id = System.currentTimeMillis();
    public String name = "";
    public String url = "";
    public int type;
    public int customOrder;
}
