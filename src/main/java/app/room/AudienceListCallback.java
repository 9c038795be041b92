/*
 * Receives an audience list query's status code, message and audience entries.
 */
package app.room;

import app.room.model.AudienceInfo;

import java.util.List;

public interface AudienceListCallback {
    /**
     * 观众列表信息回调
     */
    void onAudienceListResult(int code, String message, List<AudienceInfo> audiences);
}
