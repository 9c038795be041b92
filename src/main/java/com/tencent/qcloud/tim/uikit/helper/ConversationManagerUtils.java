package com.tencent.qcloud.tim.uikit.helper;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.network.ClassRequest;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.UserExtraBean;
import com.tencent.qcloud.tim.uikit.network.bean.UserIdsBody;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassOrganList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表：从 IM 取会话，按对方账号前缀分为求职者/HR、机构、导师三组，补上服务器的会话资料后交给监听者。
 * 登录后会话有变化时自动刷新
 */
public class ConversationManagerUtils {
    public static final String TAG = "ConversationManagerUtils";
    public static ConversationManagerUtils instance = new ConversationManagerUtils();

    public interface IConversationListener {
        boolean emitList(List<ConversationInfo> allConversationInfoList, List<ConversationInfo> userConversationInfoList, List<ConversationInfo> classConversationInfoList, List<ConversationInfo> teacherConversationInfoList, boolean haveTeacher, boolean isCallback);
    }

    public IConversationListener listener;
    public List<ConversationInfo> allList = new ArrayList<>();
    public List<ConversationInfo> userList = new ArrayList<>();
    public List<ConversationInfo> classList = new ArrayList<>();
    public List<ConversationInfo> teacherList = new ArrayList<>();
    /**
     * Chat data from the server, by the peer's IM id.
     */
    public Map<String, UserExtraBean.DataBean> dataMap = new HashMap<>();
    public Map<String, ClassOrganList.DataBean.ListBean> classMap = new HashMap<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cursor returned with the last loaded page, where the next page starts.
     */
    private long conversationNextSeq = 0;

    public V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            getConversationList(0, 100, false);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            getConversationList(0, 100, false);
        }
    };

    public static ConversationManagerUtils getInstance() {
        return instance;
    }

    /**
     * Starts listening for conversation changes and sends the first list as events.
     */
    public void login(IConversationListener listener) {
        this.listener = listener;
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        getConversationList(0, 100, false);
    }

    public void logout() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        listener = null;
        synchronized (this) {
            allList = new ArrayList<>();
            userList = new ArrayList<>();
            classList = new ArrayList<>();
            teacherList = new ArrayList<>();
            dataMap.clear();
            classMap.clear();
        }
    }

    /**
     * index is the page, counted from 1 (0 also gives the first page), of size conversations.
     * With isCallback the lists answer the pending JS callbacks, otherwise they go out as events;
     * when the server's chat data arrives later the lists go out again as events.
     */
    public void getConversationList(int index, int size, final boolean isCallback) {
        long nextSeq = index > 1 ? conversationNextSeq : 0;
        V2TIMManager.getConversationManager().getConversationList(nextSeq, size, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversationNextSeq = result.getNextSeq();
                List<ConversationInfo> all = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    all.add(ConversationManagerKit.getInstance().convert(conversation));
                }
                setList(all);
                emit(isCallback);
                requestExtra();
            }

            @Override
            public void onError(int code, String desc) {
                LogLog.e(TAG, "getConversationList err code = " + code + ", desc = " + desc);
                setList(new ArrayList<>());
                emit(isCallback);
            }
        });
    }

    public synchronized void setList(List<ConversationInfo> all) {
        List<ConversationInfo> users = new ArrayList<>();
        List<ConversationInfo> classes = new ArrayList<>();
        List<ConversationInfo> teachers = new ArrayList<>();
        for (ConversationInfo info : all) {
            String id = info.getId() == null ? "" : info.getId();
            if (id.startsWith("class_organ_teacher_")) {
                classes.add(info);
            } else if (id.startsWith("teacher_")) {
                teachers.add(info);
            } else {
                users.add(info);
            }
        }
        allList = all;
        userList = users;
        classList = classes;
        teacherList = teachers;
        attachExtra();
    }

    public synchronized void attachExtra() {
        for (ConversationInfo info : allList) {
            if (info.getDataBean() == null) {
                info.setDataBean(dataMap.get(info.getId()));
            }
            if (info.getClassBean() == null) {
                info.setClassBean(classMap.get(info.getId()));
            }
        }
    }

    public void emit(boolean isCallback) {
        IConversationListener l = listener;
        if (l == null) {
            return;
        }
        List<ConversationInfo> all;
        List<ConversationInfo> users;
        List<ConversationInfo> classes;
        List<ConversationInfo> teachers;
        synchronized (this) {
            all = new ArrayList<>(allList);
            users = new ArrayList<>(userList);
            classes = new ArrayList<>(classList);
            teachers = new ArrayList<>(teacherList);
        }
        l.emitList(all, users, classes, teachers, !teachers.isEmpty(), isCallback);
    }

    /**
     * Asks the server for the chat data of peers that have none yet.
     */
    public void requestExtra() {
        List<String> userIds = new ArrayList<>();
        List<String> classIds = new ArrayList<>();
        synchronized (this) {
            for (ConversationInfo info : userList) {
                if (info.getDataBean() == null && (info.getId().startsWith("user_") || info.getId().startsWith("hr_"))) {
                    userIds.add(info.getId());
                }
            }
            for (ConversationInfo info : classList) {
                if (info.getClassBean() == null) {
                    classIds.add(info.getId());
                }
            }
        }
        if (!userIds.isEmpty()) {
            UserRequest.getDataByIds(new UserIdsBody(userIds), (code, msg, bean) -> {
                if (code != 200 || bean == null || bean.getData() == null) {
                    return;
                }
                handler.post(() -> {
                    synchronized (ConversationManagerUtils.this) {
                        dataMap.putAll(bean.getData());
                        attachExtra();
                    }
                    emit(false);
                });
            });
        }
        if (!classIds.isEmpty()) {
            ClassRequest.getOrganList(new UserIdsBody(classIds), (code, msg, bean) -> {
                if (code != 200 || bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    return;
                }
                handler.post(() -> {
                    synchronized (ConversationManagerUtils.this) {
                        for (ClassOrganList.DataBean.ListBean item : bean.getData().getList()) {
                            if (item != null && item.getIm_id() != null) {
                                classMap.put(item.getIm_id(), item);
                            }
                        }
                        attachExtra();
                    }
                    emit(false);
                });
            });
        }
    }

    /**
     * The loaded conversation with the peer of this IM id, or null.
     */
    public synchronized ConversationInfo getConversation(String id) {
        for (ConversationInfo info : allList) {
            if (info.getId() != null && info.getId().equals(id)) {
                return info;
            }
        }
        return null;
    }

    public ConversationInfo getConversationInfo(String id) {
        return getConversation(id);
    }

    public synchronized UserExtraBean.DataBean getDataById(String id) {
        return dataMap.get(id);
    }

    public synchronized ClassOrganList.DataBean.ListBean getClassDataById(String id) {
        return classMap.get(id);
    }

    /**
     * Marks the conversation at this place of the job seeker/HR list as read.
     */
    public void msgAsRead(int positionInList) {
        ConversationInfo info;
        synchronized (this) {
            if (positionInList < 0 || positionInList >= userList.size()) {
                return;
            }
            info = userList.get(positionInList);
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
    }

    public void setConversationTop(String conversationID, boolean isTop) {
        V2TIMManager.getConversationManager().pinConversation(conversationID, isTop, null);
    }
}
