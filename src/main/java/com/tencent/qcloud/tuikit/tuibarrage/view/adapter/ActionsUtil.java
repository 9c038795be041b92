/*
 * Shows a dark popup menu anchored on a barrage message that always starts with a reply item,
 * followed by the caller's extra actions. Choosing reply passes the anchor, index and entity to
 * the listener's onItemLongClick. Choosing report only shows a thank-you toast. A delayed task on
 * the anchor hides the popup after ten seconds whether or not anything was chosen.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActionsUtil {

    private static final String BTN_REPORT = "投诉";
    private static final String BTN_REPLY = "回复";

    public static void show(Context context, View anchor, List<String> actionList, final int index, final TUIBarrageMsgEntity model, final TUIBarrageMsgListAdapter.OnItemClickListener listener) {
        final PopupList popupList = new PopupList(context);
        // Reply is always position 0, so caller actions shift by one; the click handler maps the
        // tapped position back through this same list.
        final List<String> mItemList = new ArrayList<>();
        mItemList.add(BTN_REPLY);
        mItemList.addAll(actionList);
        popupList.setNormalBackgroundColor(Color.rgb(0x4c, 0x4c, 0x4c));
        popupList.setPressedBackgroundColor(Color.rgb(0x4c, 0x4c, 0x4c));
        popupList.setDividerColor(Color.rgb(0x4c, 0x4c, 0x4c));

        popupList.setDividerHeight(30);
        popupList.setTextSize(10);
        popupList.setNormalTextColor(Color.rgb(0xff, 0xff, 0xff));
        popupList.setPressedTextColor(Color.rgb(0xff, 0xff, 0xff));
        popupList.show(anchor, mItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, final int contextPositio) {

                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Items are matched by label text, so any caller action other than the two known
                // labels does nothing when tapped.
                String btnName = mItemList.get(position);

                if (TextUtils.equals(BTN_REPORT, btnName)) {
                    ToastUtil.toastShortMessage("感谢您的举报,我们会尽快处理！");
                } else if (TextUtils.equals(BTN_REPLY, btnName)) {
                    if (listener != null) {
                        listener.onItemLongClick(anchor, index, model);
                    }
                }
            }
        });

        //10秒后关闭
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 10000 ms after show, regardless of whether the user has already picked an
                // item.
                if (popupList != null) {
                    popupList.hidePopupListWindow();
                }

            }
        }, 10000);
    }
}
