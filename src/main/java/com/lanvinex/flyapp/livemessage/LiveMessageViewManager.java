/*
 * Exposes a barrage display view to React Native as ZXTXLiveMessage and fills it with paged group
 * messages fetched from the server. Setting the groupId prop resets paging and loads page 1.
 * Scrolling, seen by the BarrageTouchListener installed at creation, asks for the next page, and
 * touches are forwarded to JS as topLiveTouch events that JS receives as onTouch. Paging state
 * lives in the manager's currentPage and loadMore fields, so every view this manager creates
 * shares it. Response items are appended to the view on the UI queue thread.
 */
package com.lanvinex.flyapp.livemessage;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.userbean.LiveMessageBean;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;

import lib.core.common.widget.barrage.BarrageTouchListener;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@ReactModule(name = LiveMessageViewManager.REACT_CLASS)
public class LiveMessageViewManager extends ViewGroupManager<TUIBarrageDisplayView> implements LifecycleEventListener {
    public static final String REACT_CLASS = "ZXTXLiveMessage";
    /**
     * Set once in the constructor; used both to post view updates to the UI queue thread and to
     * reach RCTEventEmitter for JS events.
     */
    private com.facebook.react.bridge.ReactContext mContext;
    private Handler handler;
    /**
     * Page last asked for; setGroupId resets it to 1 and each loadMore callback from the touch
     * listener increments it.
     */
    public int currentPage = 1;
    /**
     * Recomputed from last_page on every response that carries data; gates whether a scroll
     * triggers another request.
     */
    public boolean loadMore = true;

    public LiveMessageViewManager(ReactApplicationContext context) {
        mContext = context;
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // The native name topLiveTouch must match the name sendEvent uses, and JS listens on the
        // onTouch prop.
        return MapBuilder.<String, Object>of(
                "topLiveTouch", MapBuilder.of("registrationName", "onTouch"));
    }

    @Override
    public Class<? extends LayoutShadowNode> getShadowNodeClass() {
        return super.getShadowNodeClass();
    }

    /**
     * Fetches page currpage of group id; a null bean or null data leaves items null, so nothing is
     * added to the view.
     */
    public void requestDetail(TUIBarrageDisplayView view, String id, int currpage) {
        UserRequest.get_meeting_MeetingLiveGroup_message(id, currpage, (requestCode, result, bean) -> {
            LiveMessageBean.DataBeanX data = null;
            List<LiveMessageBean.DataBeanX.DataBean> items = null;
            if (bean != null) {
                data = bean.getData();
            }
            if (data != null) {
                items = data.getData();
            }
            if (data != null) {
                // Compares the shared currentPage field, not currpage: with currentPage 2 and
                // last_page 2, loadMore becomes false and later scrolls send no request.
                if (currentPage >= data.getLast_page()) {
                    loadMore = false;
                } else {
                    loadMore = true;
                }
            } else {
                // A response without data sets currentPage back to the page before the one
                // requested, so the next scroll asks for that page again.
                currentPage = currpage - 1;
            }
            if (items != null && items.size() > 0) {
                List<LiveMessageBean.DataBeanX.DataBean> messages = items;
                // View changes are posted to the UI queue thread rather than made inside the
                // network callback.
                mContext.runOnUiQueueThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.equals(id, view.getGroupId())) {
                            return;
                        }
                        // Page 1 replaces what the view shows; later pages append after it.
                        if (currpage == 1) {
                            view.clear();
                        }
                        for (LiveMessageBean.DataBeanX.DataBean item : messages) {
                            // Concatenating with an empty string turns the id into a String
                            // whatever its numeric type.
                            String messageId = "" + item.getId();
                            String im_group_id = item.getIm_group_id();
                            String content = item.getContent();
                            String im_user_id = item.getIm_user_id();
                            view.recevGropCustomMessage(im_user_id, im_group_id, content, messageId);
                        }
                    }
                });
            }
        });
    }

    /**
     * Logs the event, then delivers it to JS keyed by the view's id; the event is dropped without
     * notice if the view or context is null.
     */
    public void sendEvent(TUIBarrageDisplayView view, String eventName, WritableMap params) {
        LogLog.e("ZXTXLiveMessage", eventName + ":" + params);
        LogLog.e("ZXTXLiveMessage", view == null ? "NULL" : view.getId() + "");
        if (view != null) {
            if (mContext != null) {
                mContext
                        .getJSModule(RCTEventEmitter.class)
                        .receiveEvent(view.getId(), eventName, params);
            }
        }
    }

    @ReactProp(name = "groupId")
    public void setGroupId(TUIBarrageDisplayView view, String value) {
        view.setGroupId(value);
        // Reset before the request so the response compares last_page against page 1.
        currentPage = 1;
        requestDetail(view, value, 1);
    }

    /**
     * Called once per view from createViewInstance, wiring scroll paging and touch forwarding to
     * that view.
     */
    public void setInit(TUIBarrageDisplayView view) {
        view.addTouchScrollListener(new BarrageTouchListener(view, new BarrageTouchListener.Callback() {
            @Override
            public void loadMore() {
                // currentPage advances on every callback; the request goes out only while loadMore
                // is true.
                currentPage++;
                if (loadMore) {
                    requestDetail(view, view.getGroupId(), currentPage);
                }
            }

            @Override
            public void onTouch(android.view.MotionEvent event) {
                WritableMap params = Arguments.createMap();
                // Sends the raw MotionEvent action code, for example 0 for ACTION_DOWN.
                params.putInt("action", event.getAction());
                sendEvent(view, "topLiveTouch", params);
            }
        }));
    }


    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        return super.createShadowNodeInstance();
    }

    @Override
    @NonNull
    public TUIBarrageDisplayView createViewInstance(@NonNull ThemedReactContext reactContext) {
        TUIBarrageDisplayView barrage = new TUIBarrageDisplayView(reactContext, "");
        barrage.setRoot(true);
        barrage.setTagHide(true);
        setInit(barrage);
        return barrage;
    }

    @Override
    @Nonnull
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Lifecycle callbacks do nothing, so paging state survives pause and destroy.
     */
    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {

    }
}
