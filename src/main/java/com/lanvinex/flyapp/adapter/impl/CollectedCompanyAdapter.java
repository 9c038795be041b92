/*
 * Shows each collected company in a list row. convert reads the logo, name, address and trade name
 * from the Company and writes them into the row's views. It then attaches cancel and send click
 * listeners that hold this adapter and the row position. Those listeners read listener2 and
 * listener on the adapter only when clicked, so the setters can be called before or after rows are
 * bound, and a click with no listener set does nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class CollectedCompanyAdapter extends CommonAdapter<Company> {
    /**
     * Like the other view fields, it is reassigned on every convert call, so it refers only to the
     * views of the row bound last.
     */
    SimpleDraweeView picLogo;//公司logo
    TextView tvTpName;//公司名称
    TextView tvLocaion;//公司所在地
    TextView tvTar;//公司行业

    LinearLayout lytCancel;//取消收藏布局
    LinearLayout lytSend;

    public CollectedCompanyAdapter(Context context, List<Company> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Company item, final int position) {
        picLogo = holder.getView(R.id.listitem_my_collect_enterprise_iv_job_pic);
        tvTpName = holder.getView(R.id.listitem_my_collect_enterprise_tv_tp_name);
        tvLocaion = holder.getView(R.id.listitem_my_collect_enterprise_tv_location);
        tvTar = holder.getView(R.id.listitem_my_collect_enterprise_tv_trade);

        String logo = item.getLogo();
        String name = item.getCompanyname();
        String location = item.getAddress();
        String tar = item.getStrTradename();

        // Each field is written when its value is non-empty. An empty or null value clears
        // the view.
        if (!TextUtils.isEmpty(logo)) {
            // Uri.parse does not validate its input, so any non-empty string is handed to the
            // loader.
            ImageLoader.loadUri(Uri.parse(logo), picLogo);
        } else {
            // Passing a null Uri clears the image, so a row whose views are reused shows no logo
            // left over from an earlier company.
            picLogo.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(name)) {
            tvTpName.setText(name);
        } else {
            tvTpName.setText("");
        }
        if (!TextUtils.isEmpty(location)) {
            tvLocaion.setText(location);
        } else {
            tvLocaion.setText("");
        }
        if (!TextUtils.isEmpty(tar)) {
            tvTar.setText(tar);
        } else {
            tvTar.setText("");
        }
        lytCancel = holder.getView(R.id.listitem_my_collect_enterprise_llyt_cancel_collect);
        lytSend = holder.getView(R.id.listitem_my_collect_enterprise_llyt_job_send);

        // The position is captured now, so the callback gets the index this row had when it was
        // bound, not the index at click time.
        lytCancel.setOnClickListener(new CompanyCancelClickListener(this, position));
        lytSend.setOnClickListener(new CompanyConfirmClickListener(this, position));

    }
    /**
     * Read by CompanyCancelClickListener when clicked. While it is null, cancel clicks are
     * ignored.
     */
    CancelCollectListener listener2;

    public void setCancelCollectListener(CancelCollectListener listener2) {
        this.listener2 = listener2;
    }


    /**
     * Callback for the cancel area. It receives the row position captured at bind time.
     */
    public interface CancelCollectListener {
        void OnCancelCollectCLick(int position);
    }

    /**
     * Read by CompanyConfirmClickListener when clicked. While it is null, send clicks are ignored.
     */
    ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the send area. It receives the row position captured at bind time.
     */
    public interface ConfirmListener {
        void OnConfirmCLick(int position);
    }
}
