/*
 * Holds one assistant recommendation as seven values supplied together at construction and
 * changeable afterwards through setters, with no validation.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.bean;

public class RecommendedAssistantBean {

    private String assistant_name;
    private String button_desc;
    private String headimg;
    private String contact;
    private String title;
    private String group_id;
    /**
     * frequency is a plain int with no range check, so zero or negative values are stored as
     * given.
     */
    private int frequency;

    /**
     * This is the only constructor, so an instance cannot be created without supplying all seven
     * values. Six of the parameters are Strings in a fixed order, so swapped arguments compile
     * without error and land in the wrong fields.
     */
    public RecommendedAssistantBean(String assistant_name, String button_desc, String headimg, String contact, String title, String group_id, int frequency) {
        this.assistant_name = assistant_name;
        this.button_desc = button_desc;
        this.headimg = headimg;
        this.contact = contact;
        this.title = title;
        this.group_id = group_id;
        this.frequency = frequency;
    }

    public String getAssistant_name() {
        return assistant_name;
    }

    public String getButton_desc() {
        return button_desc;
    }

    public String getContact() {
        return contact;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTitle() {
        return title;
    }

    public void setAssistant_name(String assistant_name) {
        this.assistant_name = assistant_name;
    }

    public void setButton_desc(String button_desc) {
        this.button_desc = button_desc;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Overwrites the value passed to the constructor, with no check.
     */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
