/*
 * Draws a fixed text label inside the left edge of a single-line EditText. Each constructor reads
 * the label from the styled attributes, reserves left padding for it and builds a paint that
 * matches the field's text size and color. Each draw paints the label before the normal text, at a
 * baseline worked out on the first draw.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanvinex.flyapp.R;

/**
 * 带标签的 EditText
 *
 */
public class LabelEditText extends EditText {

    private Paint labelPaint;
    private float baseline;
    private String label;
    /**
     * 左边间距
     */
    int labelOffset=0;
    public LabelEditText(Context context) {
        super(context);
        initLabel(context,null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLabel(context,attrs);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLabel(context,attrs);
    }

    /**
     * A missing label becomes an empty string, so the padding math and drawText never get null.
     */
    private void initLabel(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.labelEdittext);
        label = a.getString(0);
        a.recycle();
        if (label == null) {
            label = "";
        }
        labelOffset = (int) (context.getResources().getDimension(R.dimen.px_32));
        // Label width is estimated as text size times character count, plus the offset on both
        // sides; size 40, three characters and offset 32 give 184.
        setPadding((int) (getTextSize()*label.length())+labelOffset+labelOffset,0,0,0);
        labelPaint = new Paint();
        labelPaint.setTextSize(getTextSize());
        labelPaint.setColor(getCurrentTextColor());
        this.setSingleLine();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero means not yet computed; the baseline centers the label vertically using the
        // measured height.
        if (baseline==0){
            Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
            baseline = (getMeasuredHeight() / 2) + ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
        }
        // Adding getScrollX keeps the label still while the text scrolls sideways.
        canvas.drawText(label, 0+ labelOffset +getScrollX(),baseline,labelPaint);
        super.onDraw(canvas);
    }
}
