/*
 * Shows a dark popup menu over a barrage message view, with the reply label first and the caller's
 * entries after it. Choosing reply passes the view, index and message to the listener, choosing
 * the complaint label shows a thank-you toast, and other entries do nothing; the popup hides
 * itself ten seconds later.
 */
package com.tencent.qcloud.brivizo.tuibarrage.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActionsUtil {
    public static void show(Context context, final View parentView, List<String> list, final int index,
                            final TUIBarrageMsgEntity dataItem, final TUIBarrageMsgListAdapter.OnItemClickListener listener) {
        final PopupList popupList = new PopupList(context);
        final List<String> mItemList = new ArrayList<>();
        // Reply always comes first, so callback positions index this combined list, offset by one
        // from the caller's list.
        mItemList.add("回复");
        mItemList.addAll(list);
        popupList.setNormalBackgroundColor(0xFF4C4C4C);
        popupList.setPressedBackgroundColor(0xFF4C4C4C);
        popupList.setDividerColor(0xFF4C4C4C);
        // The divider uses the background color, so it shows only as spacing.
        popupList.setDividerHeight(30);
        popupList.setTextSize(10);
        popupList.setNormalTextColor(Color.WHITE);
        popupList.setPressedTextColor(Color.WHITE);
        popupList.show(parentView, mItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                // Returning true lets the popup open every time.
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Entries are matched by title, so duplicate labels act alike.
                String title = mItemList.get(position);
                if(TextUtils.equals("投诉",title)){
                    ToastUtil.toastShortMessage("感谢您的举报,我们会尽快处理！");
                }else if(TextUtils.equals("回复",title)){
                    // With no listener, reply does nothing.
                    if(listener != null)
                        listener.onItemClick(parentView, index,dataItem);
                }
            }
        });
        // Hide the popup automatically after 10 seconds
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupList != null)
                    popupList.hidePopupListWindow();
            }
        },10 * 1000);
    }
}
