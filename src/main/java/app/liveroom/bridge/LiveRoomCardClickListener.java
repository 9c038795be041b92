/*
 * Turns taps in the barrage area into JavaScript events on the player view. A card tap becomes
 * topLiveClick, with the card data serialized to JSON by the manager's gson under a key chosen by
 * the card type. A message tap becomes topLiveMessage, carrying a small JSON wrapper as a string.
 */
package app.liveroom.bridge;

import android.text.TextUtils;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.qcloud.tuikit.tuibarrage.view.OnCardClickListener;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.lanvinex.flyapp.liveroom.LiveRoomViewManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomCardClickListener implements OnCardClickListener {
    private final LiveRoomViewManager manager;
    private final TUIPlayerView playerView;

    public LiveRoomCardClickListener(LiveRoomViewManager manager, TUIPlayerView playerView) {
        this.manager = manager;
        this.playerView = playerView;
    }

    @Override
    public void onClick(View view, String type, String description, Object data) {
        WritableMap writableMap = Arguments.createMap();
        // The card type picks the key: Course gives course, Position gives position, Product gives
        // yszf and Camp gives xly. Any other type sends only the type field. For example, a
        // Product card yields yszf set to the data JSON plus type set to the description.
        if (TextUtils.equals("Course", type)) {
            writableMap.putString("course", this.manager.gson.toJson(data));
        } else if (TextUtils.equals("Position", type)) {
            writableMap.putString("position", this.manager.gson.toJson(data));
        } else if (TextUtils.equals("Product", type)) {
            writableMap.putString("yszf", this.manager.gson.toJson(data));
        } else if (TextUtils.equals("Camp", type)) {
            writableMap.putString("xly", this.manager.gson.toJson(data));
        }
        // The event's type field carries the description argument, not the card type.
        writableMap.putString("type", description);
        this.manager.sendEvent(this.playerView, "topLiveClick", writableMap);
    }

    @Override
    public void onMessageClick(View view, String message) {
        // Builds an object whose description is native_message_click and whose data is the tapped
        // message, then sends it as a string. A JSONException is printed, and the partly built
        // object is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("description", "native_message_click");
            json.put("data", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("message", json.toString());
        this.manager.sendEvent(this.playerView, "topLiveMessage", writableMap);
    }
}
