/*
 * A RelativeLayout that inflates R.layout.ad_layout as its first child when constructed, takes a
 * NativeExpressADView appended later through autoAddView, and after every requestLayout posts a
 * pass that re-measures and re-lays itself out at its current bounds.
 */
package com.lanvinex.flyapp.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.lanvinex.flyapp.R;

public class RCTAdLayout extends RelativeLayout {

    public RCTAdLayout(Context context) {
        super(context);
        initView(context);
    }

    public RCTAdLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RCTAdLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors route here, so the inflated ad_layout is always child 0 and any ad
     * view added later sits above it.
     */
    private void initView(Context context) {
        addView(View.inflate(context, R.layout.ad_layout, null));
    }

    public void autoAddView(NativeExpressADView nativeExpressADView) {
        this.addView(nativeExpressADView);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Posting defers the pass to the next message-loop turn, so it runs after the current
        // layout request instead of inside it.
        post(measureAndLayout);
    }

    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            // EXACTLY specs at the current width and height keep this view's own size fixed while
            // its children, including a runtime-added ad view, get measured and positioned.
            measure(
                    View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY)
            );
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };
}
