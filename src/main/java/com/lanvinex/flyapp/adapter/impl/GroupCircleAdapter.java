/*
 * Fills one group circle row with the circle picture, name, and topic count plus the localized
 * theme suffix, using the same company-row layout ids. A missing picture passes a null Uri to
 * ImageLoader, and a missing name shows an empty string.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.GroupCircle;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class GroupCircleAdapter extends CommonAdapter<GroupCircle> {

    private final String emptyText = "";
    private final String zeroText = "0";
    private String themeText;

    public GroupCircleAdapter(Context context, List<GroupCircle> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        themeText = context.getString(R.string.theme);
    }

    @Override
    public void convert(ViewHolder helper, GroupCircle item, int position) {
        SimpleDraweeView logoView = helper.getView(R.id.iv_logo_item_company);
        TextView nameView = helper.getView(R.id.tv_name_item_company);
        TextView themeView = helper.getView(R.id.tv_theme_item_company);

        String logo = item.getPicture();
        String name = item.getCirclename();
        // Concatenating with "" turns whatever getTopics returns into text, with null becoming
        // "null"; the "0" fallback below applies only when that text is empty.
        String theme = item.getTopics() + "";
        ImageLoader.loadUri(!TextUtils.isEmpty(logo) ? Uri.parse(item.getPicture()) : null, logoView);
        nameView.setText(!TextUtils.isEmpty(name) ? name : emptyText);
        themeView.setText((!TextUtils.isEmpty(theme) ? theme : zeroText) + themeText);
    }
}
