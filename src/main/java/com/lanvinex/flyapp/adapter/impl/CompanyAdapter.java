/*
 * Fills one company list row: the logo image, the company name, and the topic count followed by
 * the localized theme suffix. Empty fields fall back instead of failing: no logo passes a null Uri
 * to ImageLoader, no name shows an empty string, and no topic count shows "0".
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class CompanyAdapter extends CommonAdapter<Company> {

    private final String emptyText = "";
    private final String zeroText = "0";
    private final String themeText;

    public CompanyAdapter(Context context, List<Company> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        // Read once here so every row reuses the same suffix instead of looking it up on each
        // bind.
        themeText = context.getString(R.string.theme);
    }

    @Override
    public void convert(ViewHolder helper, Company item, int position) {
        SimpleDraweeView logoView = helper.getView(R.id.iv_logo_item_company);
        TextView nameView = helper.getView(R.id.tv_name_item_company);
        TextView themeView = helper.getView(R.id.tv_theme_item_company);

        String logo = item.getLogo();
        String name = item.getCompanyname();
        String theme = item.getTopics();
        ImageLoader.loadUri(!TextUtils.isEmpty(logo) ? Uri.parse(item.getLogo()) : null, logoView);
        nameView.setText(!TextUtils.isEmpty(name) ? name : emptyText);
        // Example: topics "12" shows "12" plus themeText, while null or empty topics show "0" plus
        // themeText.
        themeView.setText((!TextUtils.isEmpty(theme) ? theme : zeroText) + themeText);
    }
}
