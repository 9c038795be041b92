// Stand-in for TUIKit's StartGroupMemberSelectActivity: the @-member picker of a group chat. The
// in-process IM keeps no groups, so the list it shows is always empty; choosing nothing and going
// back returns RESULT_CANCELED.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class StartGroupMemberSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo info = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        TextView empty = new TextView(this);
        empty.setText(info == null || info.getChatName() == null ? "暂无群成员" : info.getChatName() + "：暂无群成员");
        setContentView(empty);
        setResult(RESULT_CANCELED);
    }
}
