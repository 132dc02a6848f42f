package com.seldara.yedw.data.bean;

/** One rank tab: its icon, its name and whether it is the selected one. */
public class RQBean {
    private int pic;
    private String name;
    public boolean check;

    public int getPic() { return pic; }
    public void setPic(int pic) { this.pic = pic; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
