/*
 * Forwards audience list results to the wrapped callback and normalises success. On code 0 the
 * message becomes "success" and a null or empty list becomes a new empty ArrayList, so the wrapped
 * callback never receives null on success. Any other code passes through with its message and list
 * unchanged.
 */
package app.room;

import app.room.model.AudienceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众列表回调方法
 */
public class AudienceListCallbackWrapper implements AudienceListCallback {

    public final RoomServiceImpl service;
    public final AudienceListCallback callback;

    public AudienceListCallbackWrapper(RoomServiceImpl service, AudienceListCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onAudienceListResult(int code, String message, List<AudienceInfo> audiences) {
        if (code == 0) {
            if (audiences != null && audiences.size() > 0) {
                callback.onAudienceListResult(0, "success", audiences);
            } else {
                // 观众列表为空时回调空列表
                callback.onAudienceListResult(0, "success", new ArrayList<>());
            }
        } else {
            callback.onAudienceListResult(code, message, audiences);
        }
    }
}
