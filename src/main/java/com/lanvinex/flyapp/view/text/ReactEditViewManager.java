package com.lanvinex.flyapp.view.text;

import android.widget.EditText;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

import app.react.events.ClickEvent;
import app.react.events.RewriteActionCallback;

/**
 * 带 "AI辅写" 选择菜单的输入框，JS 组件名 ReactEditView。
 * Selecting text offers the rewrite item built by RewriteActionCallback; a click on it reaches JS
 * as the topClick event, registered as onClick. The props set the text and the rewrite limits.
 */
public class ReactEditViewManager extends SimpleViewManager<EditText> {

    private static final String REACT_CLASS = "ReactEditView";

    /** The rewrite callback of each view, so later props reach it. */
    private final Map<EditText, RewriteActionCallback> callbacks = new HashMap<EditText, RewriteActionCallback>();

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected EditText createViewInstance(ThemedReactContext reactContext) {
        EditText editText = new EditText(reactContext);
        RewriteActionCallback callback = new RewriteActionCallback(editText, reactContext);
        editText.setCustomSelectionActionModeCallback(callback);
        callbacks.put(editText, callback);
        return editText;
    }

    @Override
    public void onDropViewInstance(EditText view) {
        super.onDropViewInstance(view);
        callbacks.remove(view);
    }

    @ReactProp(name = "value")
    public void setValue(EditText view, String value) {
        view.setText(value);
    }

    @ReactProp(name = "rewriteEnabled")
    public void setRewriteEnabled(EditText view, boolean enabled) {
        callbacks.get(view).setRewriteEnabled(enabled);
    }

    @ReactProp(name = "rewriteCount")
    public void setRewriteCount(EditText view, int count) {
        callbacks.get(view).setRewriteCount(count);
    }

    @ReactProp(name = "maxLength")
    public void setMaxLength(EditText view, int maxLength) {
        callbacks.get(view).setMaxLength(maxLength);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>of(
                ClickEvent.EVENT_NAME, MapBuilder.of("registrationName", "onClick"));
    }
}
