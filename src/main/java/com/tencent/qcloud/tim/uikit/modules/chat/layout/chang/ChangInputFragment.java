/*
 * Builds an input panel, sized to the soft keyboard's height, that lists quick phrases as tappable
 * rows, plus add and manager buttons. setListData turns each string into a row. A row whose text
 * would wrap is collapsed to one line, with an expand label on its right. Tapping a row sends its
 * text to the InputLayout given by setMessageHandler. The add and manager buttons open a launcher
 * through ChatFactory. setMessageHandler must be called before any click, because both click paths
 * dereference inputLayout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.chang;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.util.List;

public class ChangInputFragment extends BaseInputFragment implements View.OnClickListener{
    public InputLayout inputLayout;
    public List<String> mData;
    public LinearLayout rootView;


    public int viewWidth = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_input_chang_fragment, container, false);
        rootView = view.findViewById(R.id.root_view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The panel takes the soft keyboard's height, so it fills the space the keyboard would
        // cover when the two are swapped.
        params.height = SoftKeyBoardUtil.getSoftKeyBoardHeight();

        view.setLayoutParams(params);
        viewWidth = params.width;
        // Data set before the view existed was only stored, because setListData returns early
        // while rootView is null, so the rows are built here.
        setListData(mData);

        View.OnClickListener onLauncherClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Maps the clicked view to a launch type: add gives 1, manager gives 2, and 0 is
                // only a default because just these two views use this listener.
                int type = 0;
                if (v.getId() == R.id.add) {
                    type = 1;
                } else if (v.getId() == R.id.manager) {
                    type = 2;
                }
                // With no launcher listener registered, the clicks do nothing.
                if (ChatFactory.getOnLauncherListener()!=null){
                    ChatFactory.getOnLauncherListener().onLaunch(inputLayout.currentActivity, type, inputLayout.getChatInfo(), null);
                }

            }
        };

        View addView = view.findViewById(R.id.add);
        addView.setOnClickListener(onLauncherClickListener);
        View managerView = view.findViewById(R.id.manager);
        managerView.setOnClickListener(onLauncherClickListener);


        return view;
    }


    /**
     * Stores the list first, so a call made before onCreateView is replayed there. A null or empty
     * list, or a detached fragment, returns before removeAllViews, which leaves any existing rows
     * in place.
     */
    public void setListData(List<String> list) {
        mData = list;
        int cellHPadding = ScreenUtil.dip2px(16);
        int closeHPadding = ScreenUtil.dip2px(11);
        int textVPadding = ScreenUtil.dip2px(19);
        Context context = getContext();
        if (list == null || list.isEmpty() || rootView == null || context == null) return;

        // Rows are measured against the screen width minus the 16dp side margins. For example, on
        // a 1080px-wide screen at density 3, 16dp is 48px, so the limit is 1080 - 96 = 984px, and
        // the text's own 48px padding on each side also falls inside that limit.
        int w = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(context) - cellHPadding * 2, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.removeAllViews();

        for (String item : list) {
            RelativeLayout cell = new RelativeLayout(context);
            TextView textView = new TextView(context);
            textView.setPadding(cellHPadding, textVPadding, cellHPadding, textVPadding);
            textView.setText(item);

            //测到多行，就折叠
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.setTextColor(getResources().getColor(R.color.text_color_dark));
            textView.setOnClickListener(this);
            // Measuring before the view is attached is what makes getLineCount meaningful for the
            // wrap test below.
            textView.measure(w, h);
            LogLog.e("ChangInputFragment.setListData", textView.getLineCount() + "--" + rootView.getMeasuredHeight());

            // Text needing more than one line at that width is forced to a single ellipsized line.
            // A white expand label is laid over the right edge, vertically centred.
            if (textView.getLineCount() > 1) {
                textView.setSingleLine(true);
                TextView textCloseView = new TextView(context);
                textCloseView.setText("展开");
                textCloseView.setPadding(closeHPadding, textVPadding, closeHPadding, textVPadding);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                textCloseView.setLayoutParams(lp);
                textCloseView.setBackgroundColor(getResources().getColor(R.color.white));
                textCloseView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                textCloseView.setTextColor(getResources().getColor(R.color.chat_theme));
                // Tapping expand hides the label and lets the text wrap again; no control
                // collapses it back.
                textCloseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        v.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(v, View.GONE);
                        textView.setSingleLine(false);
                    }
                });
                cell.addView(textView);
                cell.addView(textCloseView);

            } else {
                cell.addView(textView);
            }

            rootView.addView(cell);
        }
    }

    public void setMessageHandler(InputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    /**
     * Only the row TextViews are registered with this listener, so the cast holds; the row's full
     * text is passed on as the chosen phrase.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
         TextView textView = (TextView)v;
        inputLayout.onSelectChang(textView.getText().toString());
    }
}
