// Stand-in for React Native 0.59's ViewManager: makes and updates the native views of one JS component. Like the real one
// it is also a native module (packages may list it among their modules).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

import javax.annotation.Nullable;

public abstract class ViewManager<T extends View, C extends LayoutShadowNode> extends BaseJavaModule {

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public abstract C createShadowNodeInstance();

    public abstract Class<? extends C> getShadowNodeClass();

    /** Called by the host when JS unmounts a view this manager made. */
    public void onDropViewInstance(T view) {
    }

    /** Command names JS may send to a view, with their ids. */
    public @Nullable Map<String, Integer> getCommandsMap() {
        return null;
    }

    /** Runs a command JS sent to a view. */
    public void receiveCommand(T root, int commandId, @Nullable ReadableArray args) {
    }

    /** Direct (non-bubbling) event names this component sends, with their JS registration names. */
    public @Nullable Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
