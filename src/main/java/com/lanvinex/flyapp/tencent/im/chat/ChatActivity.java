package com.lanvinex.flyapp.tencent.im.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;

import app.im.base.BaseActivity;

/**
 * 聊天页：承载 ChatFragment，启动参数 "chatInfo"、"chatStart" 原样交给 ChatFragment。
 * 聊天中打开的选择页（如选择学校）的结果交给登记的回调
 */
public class ChatActivity extends BaseActivity implements DialogFactory.ISelectorListener<Intent> {
    public static final String TAG = "ChatActivity";

    public ChatFragment chatFragment;
    public DialogFactory.OnCallBack<Intent> selectorCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 聊天页已打开，本次开始聊天结束
        ChatFactory.chatStartIng = false;
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);

        chatFragment = new ChatFragment();
        Bundle arguments = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        chatFragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), chatFragment).commitAllowingStateLoss();
    }

    @Override
    public void setActivityEventListener(DialogFactory.OnCallBack<Intent> onComplete) {
        selectorCallBack = onComplete;
    }

    /**
     * A selector result (RESULT_OK) goes to the registered callback with the request code as
     * text; the fragments get their own results as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && selectorCallBack != null) {
            selectorCallBack.onCall(data, requestCode + "");
        }
    }
}
