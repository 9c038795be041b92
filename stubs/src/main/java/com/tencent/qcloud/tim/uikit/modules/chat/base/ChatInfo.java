// Stand-in for TUIKit's ChatInfo as this app extends it: what the chat screen is opened with. The
// peer's role comes from its IM id prefix: "user_" a job seeker, "hr_" an HR account,
// "class_organ_teacher_" a training organ, "teacher_" a tutor.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.ClassInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.YSZFServiceInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChatInfo implements Serializable {
    public String chatName;
    public int type = V2TIMConversation.V2TIM_C2C;
    public String id;
    public String conversationId;
    public boolean topChat;
    public List<Object> iconUrlList;
    public List<V2TIMGroupAtInfo> atInfoList;

    public int positionid;
    public int positiontype;
    public Map<String, Object> extData;
    public ClassInfo courseInfo;
    public YSZFServiceInfo serviceInfo;
    public int organ_id;
    public String greet_content;
    public boolean hasCover;
    public boolean lastIsSelf;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public int getPositionid() {
        return positionid;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

    public int getPositiontype() {
        return positiontype;
    }

    public void setPositiontype(int positiontype) {
        this.positiontype = positiontype;
    }

    public void setExtData(Map<String, Object> extData) {
        this.extData = extData;
    }

    public ClassInfo getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(ClassInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public YSZFServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(YSZFServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public int getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(int organ_id) {
        this.organ_id = organ_id;
    }

    public String getGreet_content() {
        return greet_content;
    }

    public void setGreet_content(String greet_content) {
        this.greet_content = greet_content;
    }

    /**
     * Whether a conversation with this peer already existed when the chat was opened.
     */
    public boolean isHasCover() {
        return hasCover;
    }

    public void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
    }

    /**
     * Whether the last message of the conversation was sent by this user.
     */
    public boolean isLastIsSelf() {
        return lastIsSelf;
    }

    public void setLastIsSelf(boolean lastIsSelf) {
        this.lastIsSelf = lastIsSelf;
    }

    public boolean isUser() {
        return id != null && id.startsWith("user_");
    }

    public boolean isHr() {
        return id != null && id.startsWith("hr_");
    }

    public boolean isClassOrgan() {
        return id != null && id.startsWith("class_organ_teacher_");
    }

    public boolean isTeacher() {
        return id != null && id.startsWith("teacher_");
    }
}
