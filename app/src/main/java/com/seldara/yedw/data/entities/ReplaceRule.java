package com.seldara.yedw.data.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.regex.Pattern;

/** A text replacement rule: pattern to replacement, within a scope, grouped and ordered. */
@Entity(tableName = "replace_rules")
public class ReplaceRule {
    @PrimaryKey
    public long id = System.currentTimeMillis();
    public String name = "";
    public String group;
    public String pattern = "";
    public String replacement = "";
    public String scope;
    public boolean isEnabled = true;
    public boolean isRegex = true;
    public int sortOrder;

    public void setPattern(String pattern) { this.pattern = pattern; }

    public void setReplacement(String replacement) { this.replacement = replacement; }

    public void setScope(String scope) { this.scope = scope; }

    /** A rule needs a pattern, and a regex pattern must compile. */
    public boolean isValid() {
        if (pattern == null || pattern.isEmpty()) return false;
        if (isRegex) {
            try {
                Pattern.compile(pattern);
            } catch (RuntimeException e) {
                return false;
            }
        }
        return true;
    }
}
