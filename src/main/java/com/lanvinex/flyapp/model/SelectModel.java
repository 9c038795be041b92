package com.lanvinex.flyapp.model;

/** A chosen tag of the career-planning tag list: name and id, vCode = row (main category), hCode = 1-based column. */
public class SelectModel {
    private String name;
    private int id;
    private int vCode;
    private int hCode;

    public void setName(String name) { this.name = name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getvCode() { return vCode; }
    public void setvCode(int vCode) { this.vCode = vCode; }
    public int gethCode() { return hCode; }
    public void sethCode(int hCode) { this.hCode = hCode; }
}
