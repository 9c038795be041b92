/*
 * Exposes a heart animation layout to React Native as HeartLayout and lets JS trigger it
 * imperatively. JS dispatches the launch command, which getCommandsMap maps to the integer 1.
 * receiveCommand then calls addFavor on the view and requests a new layout pass. The test prop
 * only logs the value it receives.
 */
package com.lanvinex.flyapp.livemessage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.tencent.qcloud.tuikit.tuigift.view.like.TUIGiftHeartLayout;

import lib.core.common.log.TagLogger;

import java.util.Map;

import javax.annotation.Nullable;

public class TUIGiftHeartLayoutManager extends SimpleViewManager<TUIGiftHeartLayout> {
    private static String NAME = "HeartLayout";
    private static int LAUNCH = 1;
    private ReactApplicationContext context = null;

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // JS must dispatch exactly this key; receiveCommand matches the incoming id against
        // LAUNCH.
        return MapBuilder.of("launch", LAUNCH);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactProp(name = "test")
    public void setTest(TUIGiftHeartLayout view, int test) {
        TagLogger.log("test", "test:::::" + test);
    }

    @Override
    public TUIGiftHeartLayout createViewInstance(ThemedReactContext context) {
        TUIGiftHeartLayout view = new TUIGiftHeartLayout(context, null);
        view.setRoot(true);
        return view;
    }

    /**
     * Handles commands sent from JS; the "launch" command adds a heart to the layout.
     */
    @Override
    public void receiveCommand(TUIGiftHeartLayout root, int commandId, @Nullable ReadableArray args) {
        TagLogger.log("test", "test:::::" + root);
        TagLogger.log("test", "test:::::" + commandId);
        TagLogger.log("test", "test:::::" + args);

        // Any other command id, or a null view, is ignored; for LAUNCH, requestLayout follows
        // addFavor so the view gets another layout pass after the change.
        if (commandId == LAUNCH && root != null) {
            root.addFavor();
            root.requestLayout();
        }
    }
}
