package com.lanvinex.flyapp.model;

/**
 * 分类选择中的一个选中项：total 是所在行，score 是行内标签的序号（从 1 开始），count 是子分类的 id
 */
public class ProgressInfo {
    private String title = ""; // 子分类名称，未选时为 ""
    private int total; // 所在行
    private int score; // 行内标签的序号
    private int count; // 子分类 id

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
