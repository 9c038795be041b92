// Stand-in for TUIKit's InputLayoutUI: the chat's input bar. One row holds the voice button, the
// common-phrase button, the text field, the "more" button and the send button; under it are the "more" panel
// with its actions and a frame for input panels (hold-to-talk, common phrases).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class InputLayoutUI extends LinearLayout {
    public TextView mAudioInputSwitchButton;
    public TextView mChangInputButton;
    public EditText mTextInput;
    public TextView mMoreInputButton;
    public Button mSendTextButton;
    public LinearLayout mInputMoreLayout;
    public FrameLayout mInputPanelLayout;
    public List<InputMoreActionUnit> mInputMoreActionList = new ArrayList<>();

    public boolean mSendFileDisable;
    public boolean mVideoRecordDisable;
    public boolean mVideoCallEnable;
    public boolean mChangInputDisable;
    public boolean mAudioInputDisable;

    public InputLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public InputLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InputLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    void initViews() {
        Context context = getContext();
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = ScreenUtil.dip2px(8);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);

        mAudioInputSwitchButton = new TextView(context);
        mAudioInputSwitchButton.setText("语音");
        mAudioInputSwitchButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mAudioInputSwitchButton.setPadding(0, 0, padding, 0);
        bar.addView(mAudioInputSwitchButton);

        mChangInputButton = new TextView(context);
        mChangInputButton.setText("常用语");
        mChangInputButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mChangInputButton.setPadding(0, 0, padding, 0);
        bar.addView(mChangInputButton);

        mTextInput = new EditText(context);
        mTextInput.setMaxLines(4);
        bar.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mMoreInputButton = new TextView(context);
        mMoreInputButton.setText("+");
        mMoreInputButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mMoreInputButton.setPadding(padding, 0, padding, 0);
        bar.addView(mMoreInputButton);

        mSendTextButton = new Button(context);
        mSendTextButton.setText("发送");
        mSendTextButton.setVisibility(GONE);
        bar.addView(mSendTextButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInputMoreLayout = new LinearLayout(context);
        mInputMoreLayout.setOrientation(HORIZONTAL);
        mInputMoreLayout.setPadding(padding, padding, padding, padding);
        mInputMoreLayout.setVisibility(GONE);
        addView(mInputMoreLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInputPanelLayout = new FrameLayout(context);
        mInputPanelLayout.setId(View.generateViewId());
        mInputPanelLayout.setVisibility(GONE);
        addView(mInputPanelLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The send button takes the place of the "more" button while there is text to send.
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.toString().trim().length() > 0;
                mSendTextButton.setVisibility(hasText ? VISIBLE : GONE);
                mMoreInputButton.setVisibility(hasText || mInputMoreActionList.isEmpty() ? GONE : VISIBLE);
            }
        });
        mMoreInputButton.setVisibility(GONE);
        mMoreInputButton.setOnClickListener(v -> {
            hideSoftInput();
            mInputPanelLayout.setVisibility(GONE);
            mInputMoreLayout.setVisibility(mInputMoreLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
    }

    /**
     * Adds an action to the "more" panel.
     */
    public void addAction(InputMoreActionUnit action) {
        mInputMoreActionList.add(action);
        TextView item = new TextView(getContext());
        if (action.getTitleId() != 0) {
            item.setText(action.getTitleId());
        }
        if (action.getIconResId() != 0) {
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        }
        item.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dip2px(10);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            mInputMoreLayout.setVisibility(GONE);
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick(v);
            }
        });
        mInputMoreLayout.addView(item);
        if (mSendTextButton.getVisibility() != VISIBLE) {
            mMoreInputButton.setVisibility(VISIBLE);
        }
    }

    /**
     * The bar offers no file sending of its own; the flag is kept.
     */
    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
    }

    /**
     * The bar offers no video recording of its own; the flag is kept.
     */
    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
    }

    /**
     * The bar offers no call action of its own; the flag is kept.
     */
    public void enableVideoCall() {
        mVideoCallEnable = true;
    }

    public void disableChangeInput(boolean disable) {
        mChangInputDisable = disable;
        mChangInputButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /**
     * Hides the voice button.
     */
    public void disableAudioInput(boolean disable) {
        mAudioInputDisable = disable;
        mAudioInputSwitchButton.setVisibility(disable ? GONE : VISIBLE);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        }
        mTextInput.clearFocus();
    }

    /**
     * Replaces the text in the field and puts the cursor at its end.
     */
    public void setInputText(String text) {
        mTextInput.setText(text == null ? "" : text);
        mTextInput.setSelection(mTextInput.getText().length());
    }

    /**
     * Puts "@name " into the field for a group member chosen after typing "@".
     */
    public void updateInputText(String name, String id) {
        String text = mTextInput.getText().toString();
        if (text.endsWith("@")) {
            text = text.substring(0, text.length() - 1);
        }
        setInputText(text + "@" + (name == null || name.isEmpty() ? id : name) + " ");
    }
}
