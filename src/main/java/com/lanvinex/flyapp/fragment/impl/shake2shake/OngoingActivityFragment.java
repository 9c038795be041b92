package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ShakeActivityInfo;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.util.link.Navigator;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 摇一摇活动入口：显示当前进行中的活动，点击进入摇一摇页面
 */
@EFragment(R.layout.fragment_activity_ing)
public class OngoingActivityFragment extends SubBasicFragment {
    @ViewById(R.id.actionbar_back_tv_title)
    TextView titleTv;
    @ViewById(R.id.frag_act_ing_iv_act_content)
    SimpleDraweeView activityIv;
    @ViewById(R.id.frag_act_ing_tv_shop_name)
    TextView nameTv;
    @ViewById(R.id.frag_act_ing_tv_check)
    TextView enterTv;

    private ShakeActivityInfo activityInfo;
    private LoadingDialog loadingDialog;

    @AfterViews
    void init() {
        loadingDialog = new LoadingDialog(mContext);
        enterTv.setVisibility(View.GONE);
        loadingDialog.show();
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nUserID", ApiClient.getUserId());
        ApiClient.sendAsync(mContext, "Cooperation.getShakeActivity", params, new ApiCallbackAdapter() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (titleTv == null || result == null || mContext == null) {
                    return;
                }
                activityInfo = result.getShakeData();
                if (activityInfo == null) {
                    ToastUtil.show(mContext, getString(R.string.web_service_error));
                    return;
                }
                String name = activityInfo.getStrActivityName();
                titleTv.setText(TextUtils.isEmpty(name) ? "" : name);
                nameTv.setText(TextUtils.isEmpty(name) ? "" : name);
                if (!TextUtils.isEmpty(activityInfo.getStrPhoto())) {
                    ImageLoader.loadUri(Uri.parse(activityInfo.getStrPhoto()), activityIv);
                }
                enterTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (mContext != null) {
                    ToastUtil.show(mContext, msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Click(R.id.frag_act_ing_tv_check)
    void enter() {
        if (activityInfo != null) {
            Navigator.openWelfareShake(mContext, activityInfo.getnActivityID());
        }
    }

    @Click(R.id.actionbar_back_bt)
    void back() {
        onBackPressed();
    }
}
