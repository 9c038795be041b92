/*
 * Binds collected companies to list rows, showing each company's logo, name, address and trade
 * name, and clearing each view whose value is empty. Each row has a cancel-collect area and a
 * job-send area. Taps on them are forwarded with the row position to the listeners set through
 * setOnCancelCollectListener and setOnConfirmClickListener. While a listener is unset, a tap on
 * its area does nothing.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class MyCollectEnterpriseAdapter extends CommonAdapter<Company> {

    /**
     * These fields are reassigned on every convert call and refer to the row bound last, so they
     * are meaningful only inside that call.
     */
    SimpleDraweeView picEnterpriseSdv;
    TextView enterpriseNameTv;
    TextView enterpriseLocationTV;
    TextView enterpriseTradeNameTv;
    LinearLayout cancelCollectLlyt;
    LinearLayout sendJobLlyt;

    public MyCollectEnterpriseAdapter(Context context, List<Company> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder viewHolder, Company data, final int position) {
        picEnterpriseSdv = viewHolder.getView(R.id.listitem_my_collect_enterprise_iv_job_pic);
        enterpriseNameTv = viewHolder.getView(R.id.listitem_my_collect_enterprise_tv_tp_name);
        enterpriseLocationTV = viewHolder.getView(R.id.listitem_my_collect_enterprise_tv_location);
        enterpriseTradeNameTv = viewHolder.getView(R.id.listitem_my_collect_enterprise_tv_trade);

        String photo = data.getLogo();
        String enterpriseName = data.getCompanyname();
        String enterpriseLocation = data.getAddress();
        String enterpriseTradeName = data.getStrTradename();

        // Each empty value clears its view, so a recycled row shows no earlier content.
        if (!TextUtils.isEmpty(photo)) {
            picEnterpriseSdv.setImageURI(Uri.parse(photo));
        } else {
            // The Uri cast picks the Uri overload of setImageURI, clearing a logo left in this
            // recycled view by a previous item.
            picEnterpriseSdv.setImageURI((Uri) null);
        }

        if (!TextUtils.isEmpty(enterpriseName)) {
            enterpriseNameTv.setText(enterpriseName);
        } else {
            enterpriseNameTv.setText("");
        }

        if (!TextUtils.isEmpty(enterpriseLocation)) {
            enterpriseLocationTV.setText(enterpriseLocation);
        } else {
            enterpriseLocationTV.setText("");
        }

        if (!TextUtils.isEmpty(enterpriseTradeName)) {
            enterpriseTradeNameTv.setText(enterpriseTradeName);
        } else {
            enterpriseTradeNameTv.setText("");
        }

        cancelCollectLlyt = viewHolder.getView(R.id.listitem_my_collect_enterprise_llyt_cancel_collect);
        sendJobLlyt = viewHolder.getView(R.id.listitem_my_collect_enterprise_llyt_job_send);

        // Listeners are replaced on every bind, so a recycled row reports the position it now
        // shows, captured through the final parameter.
        cancelCollectLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelCollectListener != null) {
                    mOnCancelCollectListener.OnCancelCollectCLick(position);
                }
            }
        });

        // The job-send area is bound on every row, with no status check.
        sendJobLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null)
                    mOnConfirmClickListener.OnConfirmCLick(position);
            }
        });
    }

    /**
     * This field is read at tap time, so setting or replacing the listener also affects rows
     * already on screen.
     */
    private OnCancelCollectListener mOnCancelCollectListener;

    public void setOnCancelCollectListener(OnCancelCollectListener onCancelCollectListener) {
        this.mOnCancelCollectListener = onCancelCollectListener;
    }

    public interface OnCancelCollectListener {
        public void OnCancelCollectCLick(int position);
    }

    /**
     * Job-send taps go to this listener, which is likewise read only when a tap happens.
     */
    private OnConfirmClickListener mOnConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        public void OnConfirmCLick(int position);
    }

}
