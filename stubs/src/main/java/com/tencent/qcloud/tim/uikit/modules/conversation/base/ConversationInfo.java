// Stand-in for TUIKit's ConversationInfo as this app extends it: one entry of the conversation
// list, with the app's extra data on the peer (HR/job-seeker chat data or training organ data).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.UserExtraBean;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassOrganList;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    public String conversationId;
    public String id;
    public String title;
    public boolean group;
    public boolean top;
    public int unRead;
    public String draftText;
    public long lastMessageTime;
    public MessageInfo lastMessage;
    public List<Object> iconUrlList = new ArrayList<>();
    public List<V2TIMGroupAtInfo> atInfoList;

    public UserExtraBean.DataBean dataBean;
    public ClassOrganList.DataBean.ListBean classBean;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The peer's IM user id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    /**
     * Seconds since 1970.
     */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList == null ? new ArrayList<>() : iconUrlList;
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        this.atInfoList = atInfoList;
    }

    public UserExtraBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(UserExtraBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public ClassOrganList.DataBean.ListBean getClassBean() {
        return classBean;
    }

    public void setClassBean(ClassOrganList.DataBean.ListBean classBean) {
        this.classBean = classBean;
    }
}
