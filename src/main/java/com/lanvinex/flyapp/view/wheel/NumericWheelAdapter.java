package com.lanvinex.flyapp.view.wheel;

import java.text.DecimalFormat;

/**
 * 数字滚轮的数据：从 minValue 到 maxValue（包含）的整数。
 * With a format such as "00" each number is written through DecimalFormat, so 1 shows as "01".
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final DecimalFormat format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format == null ? null : new DecimalFormat(format);
    }

    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    /**
     * Text of the item at index, or null when index is outside the range.
     */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format == null ? Integer.toString(value) : format.format(value);
    }
}
