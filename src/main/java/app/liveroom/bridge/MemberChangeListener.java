/*
 * Shows audience entries in a player view. Each batch of arriving members becomes one entry line
 * per name, and the lines are pushed together; member exits are only logged.
 */
package app.liveroom.bridge;

import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

import app.rn.modules.liveroom.room.callback.MemberChangeNotifier;
import app.room.model.AudienceInfo;

import java.util.ArrayList;
import java.util.List;

public final class MemberChangeListener implements MemberChangeNotifier.OnMemberChangeListener {
    private final TUIPlayerView playerView;

    public MemberChangeListener(TUIPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onMemberEnter(String roomId, List<AudienceInfo> audiences) {
        // A null player or an empty batch returns before any list is built or pushed.
        if (playerView == null) {
            return;
        }
        if (audiences.isEmpty()) {
            return;
        }
        // Each line is the member's name followed by a fixed Chinese suffix, so three arrivals
        // give three lines in one pushEnter call.
        List<String> messages = new ArrayList<>(audiences.size());
        for (AudienceInfo audience : audiences) {
            messages.add(audience.getName() + "加入了直播间");
            LogLog.e(LivePlayerHelper.getTag(), audience.getName() + "加入了直播间");
        }
        playerView.pushEnter(messages);
    }

    @Override
    public void onMemberExit(String roomId, AudienceInfo audienceInfo) {
        LogLog.e(LivePlayerHelper.getTag(), audienceInfo.getName() + "退出了直播间");
    }
}
