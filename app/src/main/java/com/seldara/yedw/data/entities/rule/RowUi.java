package com.seldara.yedw.data.entities.rule;

/** One row of a source's login form: its name, kind ("text", "password" or "button") and, for a button, its action. */
public class RowUi {
    public String name = "";
    public String type = "text";
    public String action;

    public String getAction() { return action; }
}
