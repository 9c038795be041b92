/*
 * Answers the input layout's request to pick group members by starting
 * StartGroupMemberSelectActivity for a result from the chat fragment.
 */
package app.chat.listeners;

import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.lanvinex.flyapp.tencent.im.chat.ChatFragment;

/**
 * 群聊成员选择界面 监听
 */
public class GroupMemberSelectListener implements InputLayout.onStartActivityListener {

    public final ChatFragment fragment;

    public GroupMemberSelectListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartGroupMemberSelectActivity() {
        Intent intent = new Intent(fragment.getHostActivity(), StartGroupMemberSelectActivity.class);
        // A fresh GroupInfo is filled with only the current chat's id and name, then passed as the
        // "groupInfo" extra.
        ChatInfo chatInfo = new GroupInfo();
        chatInfo.setId(ChatFragment.getChatInfo(fragment).getId());
        chatInfo.setChatName(ChatFragment.getChatInfo(fragment).getChatName());
        intent.putExtra("groupInfo", chatInfo);
        // The selection comes back to the fragment's result callback under request code 1.
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public boolean handleStartGroupLiveActivity() {
        // Returns true without starting any activity.
        return true;
    }
}
