/*
 * Holds tracking attributes for one view, read from a React Native ReadableMap, and applies them
 * to an Android View through GrowingIO SDK calls. The constructor walks every key in the map and
 * passes it to getParams, which keeps only six known keys as strings. A value that is not a string
 * makes getString throw; that error is caught for each key separately, so the other keys still
 * load. buildViewParams must be called after construction and applies the stored values to the
 * view, and toString gives them back for logging.
 */
package com.growingio.plugin.rnsdk.util;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ViewParamsFactory {
    public static final String TAG = "GIO.RN.ViewParamsFactory";
    public boolean clickable;
    public String ignore;
    public String track;
    public String id;
    public String content;
    public String trackContent;
    public String info;

    /**
     * The clickable flag comes in separately from the map, and a null map leaves every string
     * field null.
     */
    public ViewParamsFactory(boolean isC, ReadableMap governAttr) {
        clickable = isC;
        if (null != governAttr) {
            ReadableMapKeySetIterator it = governAttr.keySetIterator();
            while (it.hasNextKey()) {
                String key = it.nextKey();
                try {
                    getParams(key, governAttr);
                } catch (Exception e) {
                    // Logs that the named attribute must be given as a string.
                    Log.e(TAG, "元素高级属性 \"" + key + "\" 类型设置错误,需要使用字符串格式");
                }
            }
        }
    }
    /**
     * Keys not matched here are ignored without any message.
     */
    private void getParams(String key, ReadableMap governAttrs) {
        if ("ignore".equals(key)) {
            ignore = governAttrs.getString("ignore");
        } else if ("track".equals(key)) {
            track = governAttrs.getString("track");
        } else if ("id".equals(key)) {
            id = governAttrs.getString("id");
        } else if ("content".equals(key)) {
            content = governAttrs.getString("content");
        } else if ("trackContent".equals(key)) {
            trackContent = governAttrs.getString("trackContent");
        } else if ("info".equals(key)) {
            info = governAttrs.getString("info");
        }
    }
    public void buildViewParams(View view) {
        // Only a true flag changes the view, and false never resets it to non-clickable.
        if (clickable) {
            view.setClickable(true);
        }
        // Both ignore and track must be exactly "true", so "True" or "1" has no effect, and the
        // isEmpty check guards against null.
        if (!TextUtils.isEmpty(ignore) && ignore.equals("true")) {
            GrowingIO.ignoredView(view);
        }
        if (!TextUtils.isEmpty(track) && track.equals("true")) {
            if (view instanceof EditText) {
                AbstractGrowingIO.getInstance().trackEditText((EditText)view);
            }
            // trackContent is read only when track is "true" and must be a JSON array string. For
            // example, "[\"a\",\"b\"]" becomes the list [a, b] passed to trackBanner.
            if (!TextUtils.isEmpty(trackContent)) {
                try {
                    JSONArray jsonArray = new JSONArray(trackContent);
                    List<String> list = new ArrayList<>();
                    int total = jsonArray.length();
                    for (int i = 0; i < total; ++i) {
                        list.add(jsonArray.getString(i));
                    }
                    GrowingIO.trackBanner(view, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // These three attributes are applied whatever track says, each one only when it is
        // non-empty.
        if (!TextUtils.isEmpty(content)) {
            GrowingIO.setViewContent(view, content);
        }
        if (!TextUtils.isEmpty(info)) {
            GrowingIO.setViewInfo(view, info);
        }
        if (!TextUtils.isEmpty(id)) {
            AbstractGrowingIO.setViewID(view, id);
        }
    }

    @Override
    public String toString() {
        return "clickable:" + clickable +
                " ignore:" + ignore +
                " track:" + track +
                " id:" + id +
                " content:" + content +
                " trackContent:" + trackContent +
                " info:" + info;
    }
}
