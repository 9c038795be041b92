package com.lanvinex.flyapp.model;

/** A sub-classify as the career-planning tag list reads it: its name and its id. */
public abstract class Classify {
    public abstract String getClassifyName();
    public abstract int getId();
}
