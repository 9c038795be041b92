/*
 * Passes the result of sending a barrage message to a JavaScript promise. A failure rejects the
 * promise with the error code turned into a string. A success resolves it with a map of code, msg
 * and the model's message text.
 */
package app.liveroom.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageListener;
import com.lanvinex.flyapp.liveroom.LiveRoomViewManager;

public class BarragePromiseListener implements ITUIBarrageListener {
    final Promise promise;
    final LiveRoomViewManager manager;

    public BarragePromiseListener(LiveRoomViewManager manager, Promise promise) {
        this.manager = manager;
        this.promise = promise;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        // Appending "" turns the int into text, so errCode 1001 becomes the reject code "1001".
        this.promise.reject(errCode + "", errMsg);
    }

    @Override
    public void onSuccess(int code, String msg, TUIBarrageModel model) {
        WritableMap params = Arguments.createMap();
        params.putString("code", code + "");
        params.putString("msg", msg);
        params.putString("message", model.message);
        this.promise.resolve(params);
    }
}
