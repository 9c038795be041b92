// Stand-in for TUIKit's InputLayout: what the chat's input bar does. Send makes a text message
// and hands it to the chat; the common-phrase button opens the app's phrase panel
// (ChangInputFragment) with the chat's phrases, and a chosen phrase goes into the text field. The
// voice button opens the hold-to-talk panel (AudioFragment); a finished recording goes to the chat
// as a voice message. In a
// group chat, typing "@" asks the listener to open the member picker.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.audio.AudioFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.chang.ChangInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.network.bean.CommonSentenceBean;

import java.util.ArrayList;
import java.util.List;

public class InputLayout extends InputLayoutUI {
    public Activity currentActivity;
    public ChatInfo mChatInfo;
    public IChatLayout mChatLayout;
    public onStartActivityListener mStartActivityListener;
    public ChangInputFragment mChangInputFragment;
    public AudioFragment mAudioFragment;

    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        mSendTextButton.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || mChatLayout == null) {
                return;
            }
            mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            mTextInput.setText("");
        });
        mChangInputButton.setOnClickListener(v -> toggleChangInput());
        mAudioInputSwitchButton.setOnClickListener(v -> toggleAudioInput());
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean typedAt = count == 1 && start < s.length() && s.charAt(start) == '@';
                if (typedAt && mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP && mStartActivityListener != null) {
                    mStartActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setActivity(Activity activity) {
        currentActivity = activity;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void setChatLayout(IChatLayout chatLayout) {
        mChatLayout = chatLayout;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    /**
     * A phrase chosen on the phrase panel goes into the text field, and the panel closes.
     */
    public void onSelectChang(String text) {
        mInputPanelLayout.setVisibility(GONE);
        setInputText(text);
    }

    /**
     * The panel needs a support FragmentActivity to live in.
     */
    void toggleChangInput() {
        if (mInputPanelLayout.getVisibility() == VISIBLE) {
            mInputPanelLayout.setVisibility(GONE);
            return;
        }
        if (!(currentActivity instanceof FragmentActivity)) {
            return;
        }
        hideSoftInput();
        mInputMoreLayout.setVisibility(GONE);
        if (mChangInputFragment == null) {
            mChangInputFragment = new ChangInputFragment();
            mChangInputFragment.setMessageHandler(this);
        }
        mChangInputFragment.setListData(phrases());
        mInputPanelLayout.setVisibility(VISIBLE);
        ((FragmentActivity) currentActivity).getSupportFragmentManager().beginTransaction()
                .replace(mInputPanelLayout.getId(), mChangInputFragment).commitAllowingStateLoss();
    }

    /**
     * The common phrases the chat loaded from the server.
     */
    List<String> phrases() {
        List<String> list = new ArrayList<>();
        if (mChatLayout instanceof ChatLayoutUI) {
            List<CommonSentenceBean.DataBean> beans = ((ChatLayoutUI) mChatLayout).commonSentenceBean;
            if (beans != null) {
                for (CommonSentenceBean.DataBean bean : beans) {
                    if (bean != null && !TextUtils.isEmpty(bean.getExplain())) {
                        list.add(bean.getExplain());
                    }
                }
            }
        }
        return list;
    }

    /**
     * The hold-to-talk panel. Recording needs the microphone permission, which is asked for when
     * missing; a recording that ended well is sent with its length in seconds.
     */
    void toggleAudioInput() {
        if (mInputPanelLayout.getVisibility() == VISIBLE) {
            mInputPanelLayout.setVisibility(GONE);
            return;
        }
        if (!(currentActivity instanceof FragmentActivity)) {
            return;
        }
        hideSoftInput();
        mInputMoreLayout.setVisibility(GONE);
        if (mAudioFragment == null) {
            mAudioFragment = new AudioFragment();
            mAudioFragment.setOnAudioListener(new AudioFragment.OnAudioListener() {
                long start;

                @Override
                public boolean onCheckPermission() {
                    if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                    currentActivity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                    return false;
                }

                @Override
                public boolean onTouchAudio(MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        start = System.currentTimeMillis();
                    }
                    return true;
                }

                @Override
                public void onRecordComplete(boolean success) {
                    String path = AudioPlayer.getInstance().recordPath;
                    if (success && path != null && mChatLayout != null) {
                        int seconds = (int) Math.max(1, (System.currentTimeMillis() - start) / 1000);
                        mChatLayout.sendMessage(MessageInfoUtil.buildAudioMessage(path, seconds), false);
                    }
                }
            });
        }
        mInputPanelLayout.setVisibility(VISIBLE);
        ((FragmentActivity) currentActivity).getSupportFragmentManager().beginTransaction()
                .replace(mInputPanelLayout.getId(), mAudioFragment).commitAllowingStateLoss();
    }
}
