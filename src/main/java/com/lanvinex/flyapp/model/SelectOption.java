package com.lanvinex.flyapp.model;

/**
 * 选择对话框中的一个选项：显示的文字和文字颜色（index 为 -1 时使用默认颜色）
 */
public class SelectOption {
    private String label; // 显示的文字
    private int index; // 文字颜色，-1 表示默认颜色

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
