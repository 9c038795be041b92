package com.lanvinex.flyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：收起时最多显示 3 行，点击后以动画展开显示全文，再次点击收起。
 * The text fades in from animationStartValue while the height animates.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;
    private static final long ANIMATION_DURATION = 300;

    final TextView textView;
    boolean animating;
    float animationStartValue = 0.7f;
    /** Space below the text in the collapsed state, measured after layout. */
    int marginBetweenTextAndBottom;
    private boolean collapsed = true;
    private int collapsedHeight;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setMaxLines(MAX_COLLAPSED_LINES);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        collapsed = true;
        textView.setMaxLines(MAX_COLLAPSED_LINES);
        textView.setText(text);
        requestLayout();
    }

    /**
     * Sets the view's alpha to the animation's start value.
     */
    static void applyStartAnimation(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed && !animating) {
            collapsedHeight = getMeasuredHeight();
            post(new ExpandableTextLayoutRunnable(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (animating || textView.getLineCount() <= MAX_COLLAPSED_LINES && collapsed) {
            return;
        }
        collapsed = !collapsed;
        final int startHeight = getHeight();
        final int endHeight;
        if (collapsed) {
            endHeight = collapsedHeight;
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.measure(MeasureSpec.makeMeasureSpec(textView.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            endHeight = textView.getMeasuredHeight() + marginBetweenTextAndBottom;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                getLayoutParams().height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
                textView.setAlpha(animationStartValue + (1 - animationStartValue) * interpolatedTime);
                requestLayout();
            }
        };
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new ExpandableTextAnimationListener(this));
        animating = true;
        startAnimation(animation);
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
    }
}
