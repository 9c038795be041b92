// Stand-in for TUIKit TUIBarrage's TUIBarrageDisplayView: the barrage list of one live group. It keeps every message
// it is given (sent here, pushed as a barrage model, or handed over as a group custom message) and shows them through
// TUIBarrageMsgListAdapter; taps on card and text rows go to the OnCardClickListener. A view that is not a root view
// (one that lives inside a player) registers itself in TUIBarrageExtension.map as "TUIBarrageDisplayView".
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuibarrage.core.BarrageFactory;
import com.tencent.qcloud.tuikit.tuibarrage.core.TUIBarrageExtension;
import com.tencent.qcloud.tuikit.tuibarrage.model.MsgData;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.view.adapter.TUIBarrageMsgEntity;
import com.tencent.qcloud.tuikit.tuibarrage.view.adapter.TUIBarrageMsgListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TUIBarrageDisplayView extends FrameLayout implements ITUIBarrageDisplayView, OnItemAdapter {

    private static final String KEY = "TUIBarrageDisplayView";
    private static final String OFFICIAL_NAME = "系统消息";
    private static final String OFFICIAL_NOTICE = "欢迎来到直播间";

    private final List<TUIBarrageMsgEntity> msgEntityList = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final TUIBarrageMsgListAdapter adapter;
    private String groupId;
    private boolean officialShown;
    private OnCardClickListener cardClickListener;
    private Button loginView;

    public TUIBarrageDisplayView(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TUIBarrageMsgListAdapter(context, msgEntityList, new TUIBarrageMsgListAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int index, TUIBarrageMsgEntity model) {
                // "reply" from the row menu: this view has no input box to reply from
            }

            @Override
            public void onItemClick(View view, int index, TUIBarrageMsgEntity model) {
                onRowClick(view, model);
            }
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TUIBarrageExtension.map.put(KEY, new WeakReference<Object>(this));
    }

    /**
     * A root view stands on its own (hosted directly by React Native) and is not the player's display view.
     */
    public void setRoot(boolean root) {
        WeakReference<Object> registered = TUIBarrageExtension.map.get(KEY);
        if (root && registered != null && registered.get() == this) {
            TUIBarrageExtension.map.remove(KEY);
        } else if (!root) {
            TUIBarrageExtension.map.put(KEY, new WeakReference<Object>(this));
        }
    }

    public void setTagHide(boolean tagHide) {
        adapter.setTagHide(tagHide);
        adapter.notifyDataSetChanged();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        cardClickListener = listener;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void addTouchScrollListener(OnTouchScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
        recyclerView.setOnTouchListener(listener);
    }

    @Override
    public int getItemCount() {
        return msgEntityList.size();
    }

    /**
     * Puts the official notice in the first row (the row the adapter labels "官方"), once.
     */
    public void initFirst() {
        if (officialShown) {
            return;
        }
        TUIBarrageMsgEntity entity = new TUIBarrageMsgEntity();
        entity.userName = OFFICIAL_NAME;
        entity.content = OFFICIAL_NOTICE;
        entity.msgData = BarrageFactory.createTips(OFFICIAL_NOTICE, OFFICIAL_NAME);
        msgEntityList.add(0, entity);
        officialShown = true;
        adapter.notifyDataSetChanged();
    }

    public void clear() {
        msgEntityList.clear();
        officialShown = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a login button over the list; a tap goes to retryListener.
     */
    public void addLoginView(OnClickListener retryListener) {
        if (loginView == null) {
            loginView = new Button(getContext());
            loginView.setText("登录");
            addView(loginView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loginView.setOnClickListener(retryListener);
    }

    public void clearLoginView() {
        if (loginView != null) {
            removeView(loginView);
            loginView = null;
        }
    }

    /**
     * Sends a text barrage as the logged-in IM user and shows it; without an IM login it fails with 6014.
     */
    public void sendBarrage(String message, ITUIBarrageListener listener) {
        String userId = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(userId)) {
            listener.onFailed(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            listener.onFailed(V2TIMManager.ERR_INVALID_PARAMETERS, "message is empty");
            return;
        }
        TUIBarrageModel model = new TUIBarrageModel();
        model.message = message;
        model.msgData = BarrageFactory.createText(message, TUILogin.getNickName());
        add(userId, model.msgData, message);
        listener.onSuccess(0, "send success", model);
    }

    @Override
    public void receiveBarrage(TUIBarrageModel model) {
        if (model == null) {
            return;
        }
        MsgData msgData = model.msgData != null ? model.msgData : BarrageFactory.createText(model.message, "");
        add(null, msgData, msgData.isString() ? msgData.getExtra() : model.message);
    }

    /**
     * A custom message of another group, or one that is not a barrage, is not shown.
     */
    @Override
    public void recevGropCustomMessage(String userID, String groupID, String data, String msgID) {
        if (!TextUtils.isEmpty(groupId) && !TextUtils.equals(groupId, groupID)) {
            return;
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        MsgData msgData = BarrageFactory.parseMessage(data);
        if (!msgData.isBarrage()) {
            return;
        }
        add(userID, msgData, msgData.isString() ? msgData.getExtra() : "");
    }

    private void add(String userId, MsgData msgData, String content) {
        TUIBarrageMsgEntity entity = new TUIBarrageMsgEntity();
        entity.userId = userId;
        entity.userName = msgData.getUserName();
        entity.content = content == null ? "" : content;
        entity.msgData = msgData;
        msgEntityList.add(entity);
        adapter.notifyItemInserted(msgEntityList.size() - 1);
        recyclerView.scrollToPosition(msgEntityList.size() - 1);
    }

    /**
     * Card rows report their card type (Position, Course, Product, Camp), description and card JSON; text rows their
     * text.
     */
    private void onRowClick(View view, TUIBarrageMsgEntity model) {
        MsgData msgData = model.msgData;
        if (cardClickListener == null || msgData == null) {
            return;
        }
        String type = null;
        if (msgData.isPosition()) {
            type = "Position";
        } else if (msgData.isCourse()) {
            type = "Course";
        } else if (msgData.isProduct()) {
            type = "Product";
        } else if (msgData.isCamp()) {
            type = "Camp";
        }
        if (type != null) {
            JsonObject card = null;
            if (msgData.data instanceof String) {
                try {
                    card = JsonParser.parseString((String) msgData.data).getAsJsonObject();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            cardClickListener.onClick(view, type, msgData.description, card);
        } else if (msgData.isText() || msgData.isSend()) {
            cardClickListener.onMessageClick(view, model.content);
        }
    }
}
