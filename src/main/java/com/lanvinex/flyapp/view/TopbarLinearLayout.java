/*
 * Builds a reusable top bar by inflating a fixed layout and configuring it from XML attributes.
 * Every constructor funnels into init. It reads the styleable values into fields, applies text,
 * images and background to the inflated child views, and maps the integer visibility codes through
 * setVisible. It then adds the inflated bar as a child of this layout.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public class TopbarLinearLayout extends LinearLayout {
    private int ibtBackResId;
    private int ibtRightResId;
    private int btBackVisible;
    private int btRightVisible;
    private int ibtBackVisible;
    private int ibtRightVisible;
    private int lineVisible;
    private String btBackText = "";
    private String btRightText = "";
    private String tvTitleText = "";
    private int topbarBackground;
    private static final String SPACE = "";
    public TopbarLinearLayout(Context context) {
        this(context, null);
    }
    public TopbarLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TopbarLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
    /**
     * Every attribute read must finish before recycle. Indices 9, 5 and 7 supply the title,
     * back-button and right-button text. When one is absent its field keeps the empty-string
     * default, so setText leaves that view with empty text.
     */
    private void init(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_top_bar, null, false);
        TypedArray tArry = getContext().obtainStyledAttributes(attrs, R.styleable.TopbarLinearLayout);

        if (tArry.hasValue(9)) {
            tvTitleText = tArry.getString(9);
        }
        if (tArry.hasValue(5)) {
            btBackText = tArry.getString(5);
        }
        if (tArry.hasValue(7)) {
            btRightText = tArry.getString(7);
        }
        // A missing visibility attribute yields View.GONE, whose value 8 matches no case in
        // setVisible. The child therefore keeps whatever visibility the inflated layout gave it
        // rather than being hidden.
        btBackVisible = tArry.getInteger(0,  View.GONE);
        btRightVisible = tArry.getInteger(2,  View.GONE);
        ibtBackVisible = tArry.getInteger(1,  View.GONE);
        ibtRightVisible = tArry.getInteger(3,  View.GONE);
        lineVisible = tArry.getInteger(4,  View.GONE);
        // -1 marks an absent drawable or background reference. The checks below skip it, so the
        // layout's own image or background stays in place.
        ibtBackResId = tArry.getResourceId(6, -1);
        ibtRightResId = tArry.getResourceId(8, -1);
        topbarBackground = tArry.getResourceId(10, -1);
        tArry.recycle();

        Button btBack = (Button) view.findViewById(R.id.bt_top_bar_back);
        Button btRight = (Button) view.findViewById(R.id.bt_top_bar_right);
        ImageButton ibtBack = (ImageButton) view.findViewById(R.id.ibt_top_bar_back);
        ImageButton ibtRight = (ImageButton) view.findViewById(R.id.ibt_top_bar_right);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_top_bar_title);
        RelativeLayout rlContent = (RelativeLayout) view.findViewById(R.id.top_bar);
        View line = view.findViewById(R.id.view_line);

        btBack.setText(btBackText);
        btRight.setText(btRightText);
        tvTitle.setText(tvTitleText);

        if (ibtBackResId != -1) {
            ibtBack.setImageResource(ibtBackResId);
        }
        if (ibtRightResId != -1) {
            ibtRight.setImageResource(ibtRightResId);
        }
        if (topbarBackground != -1) {
            rlContent.setBackgroundResource(topbarBackground);
        }

        setVisible(btBack, btBackVisible);
        setVisible(ibtBack, ibtBackVisible);
        setVisible(btRight, btRightVisible);
        setVisible(ibtRight, ibtRightVisible);
        setVisible(line, lineVisible);

        // Inserted at index 0 so the bar comes before any other children of this layout.
        addView(view, 0);
    }
    /**
     * Translates the attribute codes 0, 1 and 2 to VISIBLE, INVISIBLE and GONE; any other value
     * leaves the view untouched.
     */
    private void setVisible(View view, int args) {
        switch (args) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
