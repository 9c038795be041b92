/*
 * Adds one AI-rewrite entry to a TextView's text-selection action menu and handles clicks on it.
 * The entry's label is worked out from the enabled flag, the remaining rewrite count and the
 * selection length against minLength and maxLength. Clicks on the rewrite or buy entries send the
 * selection to JavaScript as a topClick event on the view's id. Clicks on the unavailable entry
 * show a toast instead. Labels are matched by prefix, so the three label constants must keep
 * distinct starts.
 */
package app.react.events;

import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RewriteActionCallback implements ActionMode.Callback {
    public static final String TAG = "com.lanvinex.flyapp.view.text.StyleCallback";

    public static final String AI_REWRITE_LABEL = "AI辅写";
    public static final String REWRITE_UNAVAILABLE_LABEL = "无法辅写";
    public static final String BUY_REWRITE_LABEL = "购买AI辅写服务";

    public TextView textView;
    public ReactContext reactContext;
    public boolean rewriteEnabled;
    /**
     * Defaults to 0, so with a positive count every selection counts as too long until
     * setMaxLength is called.
     */
    public int maxLength;
    public int minLength = 4;
    public int rewriteCount;

    public int reserved;

    public RewriteActionCallback(TextView textView, ReactContext reactContext) {
        this.textView = textView;
        this.reactContext = reactContext;
    }

    public void setRewriteEnabled(boolean rewriteEnabled) {
        this.rewriteEnabled = rewriteEnabled;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Example: minLength 4, maxLength 100, count 3. A 2-char selection gives the too-short label,
     * a 10-char one gives AI辅写(3次), and count 0 gives the buy label whatever the length. An empty
     * string means no item is added.
     */
    public String getLabel() {
        String originText = this.textView.getText().toString();
        int start = this.textView.getSelectionStart();
        // The selection end is clamped to the text length so selectLen cannot run past the string.
        int end = Math.min(this.textView.getSelectionEnd(), originText.length());
        int selectLen = end - start;
        // only offer a rewrite item when rewriting is enabled and text is selected
        if (rewriteEnabled && selectLen > 0) {

            if (rewriteCount > 0) {
                if (selectLen < minLength) {
                    String label = String.format(REWRITE_UNAVAILABLE_LABEL + "(限%d字以上)", minLength);
                    return label;
                } else if (selectLen > maxLength) {
                    String label = String.format(REWRITE_UNAVAILABLE_LABEL + "(限%d字)", maxLength);
                    return label;
                } else {
                    String label = String.format(AI_REWRITE_LABEL + "(%d次)", rewriteCount);
                    return label;
                }
            } else {
                String label = BUY_REWRITE_LABEL;
                return label;
            }
        }
        return "";
    }

    public boolean isRewriteEnabled() {
        return rewriteEnabled;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        String label = item.getTitle().toString();
        // The map is built before the label is checked. It is null when a rewrite is available but
        // the selection length is out of bounds, and then no event is sent.
        WritableMap writableMap = buildSelectionMap();
        if (label.startsWith(REWRITE_UNAVAILABLE_LABEL)) {
            showToast(label);
            return true ;
        }
        int index = 0;
        if (label.startsWith(AI_REWRITE_LABEL)) {
            index = 1;
        }
        if (label.startsWith(BUY_REWRITE_LABEL)) {
            index = 2;
        }
        if (index > 0) {
            if (null != writableMap) {
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(textView.getId(), ClickEvent.EVENT_NAME, writableMap);
            }
            // Only a rewrite click is reported as handled. A buy click emits the event but returns
            // false. Any other item returns false and falls through to the menu's default
            // handling.
            return index == 1;
        }

        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Log.d(TAG, "onCreateActionMode");
        addLabelItem(menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The old entry is removed before a fresh one is added, so the label can change with the
        // selection without the menu showing two rewrite items.
        MenuItem remindItem = findRewriteItem(mode, menu);
        if (remindItem != null) {
            menu.removeItem(remindItem.getItemId());
        }
        addLabelItem(menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    public int getRewriteCount() {
        return rewriteCount;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setRewriteCount(int rewriteCount) {
        this.rewriteCount = rewriteCount;
    }

    public void addLabelItem(Menu menu) {
        String label = getLabel();
        if (!TextUtils.isEmpty(label)) {
            menu.add(label);
        }
    }

    /**
     * Returns the first item whose title starts with one of the three rewrite labels, or null.
     * Only one such item is expected, because addLabelItem adds at most one.
     */
    public MenuItem findRewriteItem(ActionMode mode, Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String title = item.getTitle().toString();
            if (title.startsWith(AI_REWRITE_LABEL) || title.startsWith(REWRITE_UNAVAILABLE_LABEL) || title.startsWith(BUY_REWRITE_LABEL)) {
                return item;
            }
        }

        return null;
    }

    public void showToast(String msg){
        Toast toast = Toast.makeText(textView.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
        // The toast is shown and then also passed to VdsAgent.showToast.
        VdsAgent.showToast(toast);
    }


    private WritableMap buildSelectionMap() {
        String originText = this.textView.getText().toString();
        int start = this.textView.getSelectionStart();
        int end = Math.min(this.textView.getSelectionEnd(), originText.length());

        int selectLen = end - start;
        // The length bounds only apply while rewrites remain. With a zero count, any selection is
        // sent for the buy flow.
        if (rewriteCount > 0){
            if (selectLen < minLength || selectLen > maxLength){
                return null ;
            }
        }

        String selectText = originText.substring(start, end);
        //handle rewrite click event
        WritableMap writableMap = Arguments.createMap();
        // Example: for text "hello world" with selection 0 to 5, this sends text "hello", value
        // "hello world", start 0 and end 5.
        writableMap.putString("text", selectText);
        writableMap.putString("value", originText);
        writableMap.putInt("start", start);
        writableMap.putInt("end", end);
        return writableMap;
    }
}
