package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.CountDownTimerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_activity_ing, binds the annotated views and clicks of
 * FindWorkShake2ShakeFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class FindWorkShake2ShakeFragment_
    extends FindWorkShake2ShakeFragment
    implements HasViews, OnViewChangedListener
{

    public final static String ACTIVITY_ID_ARG = "activityId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_activity_ing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FindWorkShake2ShakeFragment_.FragmentBuilder_ builder() {
        return new FindWorkShake2ShakeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBackBt = ((ImageButton) hasViews.findViewById(R.id.actionbar_back_bt));
        titleTv = ((TextView) hasViews.findViewById(R.id.actionbar_back_tv_title));
        mRightBt = ((Button) hasViews.findViewById(R.id.action_bar_bt_right));
        webView = ((WebView) hasViews.findViewById(R.id.frag_act_ing_tv_act_content));
        mMiracleIv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_act_ing_iv_miracle));
        mActivityIv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_act_ing_iv_act_content));
        prodectOrErrorLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_act_ing_llyt_gift_tips_tips));
        prodectOrErrorRlyt = ((RelativeLayout) hasViews.findViewById(R.id.frag_act_ing_rlyt_gift));
        mShopRlyt = ((RelativeLayout) hasViews.findViewById(R.id.frag_act_ing_rlyt_gift_s));
        shakeOrCheckLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_act_ing_llyt_check_shake));
        errorTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_error));
        mCountDownTimerView = ((CountDownTimerView) hasViews.findViewById(R.id.frag_act_ing_cdtv_time));
        countDownLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_act_ing_llyt_countdown));
        mRoundedImageView = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_act_ing_img_photo_photo));
        getShopTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_get_shop));
        shopNameTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_shop_name));
        shopContentTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_shop_content));
        showInfoLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_act_ing_llyt_center));
        bgIv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_act_ing_iv_bg));
        mContentWhiteTv = ((TextView) hasViews.findViewById(R.id.content_white_text));
        mTripsWhiteTv = ((TextView) hasViews.findViewById(R.id.content_white_trips));
        mContentYellowTv = ((TextView) hasViews.findViewById(R.id.content_yellow_text));
        mCheckShopTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_check));
        mShakeAgainLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_act_ing_llyt_shake_again));
        mShakeAgainTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_shake_again));
        mLookRightNowTv = getShopTv;
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ACTIVITY_ID_ARG)) {
                activityId = args_.getInt(ACTIVITY_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FindWorkShake2ShakeFragment_.FragmentBuilder_, FindWorkShake2ShakeFragment>
    {


        @Override
        public FindWorkShake2ShakeFragment build() {
            FindWorkShake2ShakeFragment_ fragment_ = new FindWorkShake2ShakeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
