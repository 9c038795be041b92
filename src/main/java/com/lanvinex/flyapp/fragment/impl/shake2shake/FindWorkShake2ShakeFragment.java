/*
 * Runs a shake-to-find-a-job activity screen: it fetches the activity from the server, then shows
 * either a countdown until the start or the shake panel with its status texts and image. The entry
 * path is afterView → initViews → findId, setListener, initData, and initData checks resume
 * completeness before sending the activity request. When the activity is running, shake()
 * registers an accelerometer listener, and shakeAsyncTask plays a sound and sends the shake
 * request. Its result passes to setShopData, which updates the texts, the Shakeable flag and
 * jobId. The click handlers use jobId, activityId and mShakeActivityInfo to open job pages or the
 * activity's explanation URL.
 */
package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.ServerConfig;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ShakeActivityInfo;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.util.link.Navigator;
import com.lanvinex.flyapp.util.link.UrlRouter;
import com.lanvinex.flyapp.view.CountDownTimerView;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 摇一摇活动(进度中，点击进入传过来的)
 * 1:顶部右键“活动说明”：直接进入页面
 * 2:摇一摇页面： 2.1 活动信息     2.2 时间模块
 */

@EFragment(R.layout.fragment_activity_ing)
public class FindWorkShake2ShakeFragment extends SubBasicFragment implements View.OnClickListener{


    @ViewById(R.id.actionbar_back_bt)
    public ImageButton mBackBt;

    @ViewById(R.id.actionbar_back_tv_title)
    public TextView titleTv;

    @ViewById(R.id.action_bar_bt_right)
    public Button mRightBt;

    /**
     * 活动说明
     */
    @ViewById(R.id.frag_act_ing_tv_act_content)
    public WebView webView;

    /**
     * 摇一摇图片
     */
    @ViewById(R.id.frag_act_ing_iv_miracle)
    public SimpleDraweeView mMiracleIv;

    /**
     * Its size is not taken from the layout; initResult resets it to the full screen width at a
     * 243:640 aspect ratio, centred horizontally.
     */
    @ViewById(R.id.frag_act_ing_iv_act_content)
    public SimpleDraweeView mActivityIv;
    /**
     * 找到了岗位还是未找到
     */
    @ViewById(R.id.frag_act_ing_llyt_gift_tips_tips)
    public LinearLayout prodectOrErrorLlyt;

    @ViewById(R.id.frag_act_ing_rlyt_gift)
    public RelativeLayout prodectOrErrorRlyt;

    @ViewById(R.id.frag_act_ing_rlyt_gift_s)
    public RelativeLayout mShopRlyt;

    @ViewById(R.id.frag_act_ing_llyt_check_shake)
    public LinearLayout shakeOrCheckLlyt;

    /**
     * 错误提示
     */
    @ViewById(R.id.frag_act_ing_tv_error)
    public TextView errorTv;


    /**
     * 还差几分几秒
     */
    @ViewById(R.id.frag_act_ing_cdtv_time)
    public CountDownTimerView mCountDownTimerView;

    /**
     * 距离活动开始
     */
    @ViewById(R.id.frag_act_ing_llyt_countdown)
    public LinearLayout countDownLlyt;

    @ViewById(R.id.frag_act_ing_img_photo_photo)
    public SimpleDraweeView mRoundedImageView;

    /**
     * 查看详情
     */
    @ViewById(R.id.frag_act_ing_tv_get_shop)
    public TextView getShopTv;

    @ViewById(R.id.frag_act_ing_tv_shop_name)
    public TextView shopNameTv;

    /**
     * 摇中岗位的名称
     */
    @ViewById(R.id.frag_act_ing_tv_shop_content)
    public TextView shopContentTv;

    /**
     * 活动信息
     */
    @ViewById(R.id.frag_act_ing_llyt_center)
    public LinearLayout showInfoLlyt;

    /**
     * 背景图片SDView
     */
    @ViewById(R.id.frag_act_ing_iv_bg)
    public SimpleDraweeView bgIv;

    @ViewById(R.id.content_white_text)
    public TextView mContentWhiteTv;

    @ViewById(R.id.content_white_trips)
    public TextView mTripsWhiteTv;

    @ViewById(R.id.content_yellow_text)
    public TextView mContentYellowTv;

    @ViewById(R.id.frag_act_ing_tv_check)
    public TextView mCheckShopTv;


    /**
     * 再摇一次
     */
    @ViewById(R.id.frag_act_ing_llyt_shake_again)
    public LinearLayout mShakeAgainLlyt;

    /**
     * 再摇一次
     */
    @ViewById(R.id.frag_act_ing_tv_shake_again)
    public TextView mShakeAgainTv;


    /**
     * Bound to the same view id as getShopTv, so both fields hold one view and onClick routes it
     * to jumpToShowJobPage(true, jobId).
     */
    @ViewById(R.id.frag_act_ing_tv_get_shop)
    public TextView mLookRightNowTv;

    /**
     * Sent as nShakeID in both requests; when it is 0, getActivityData shows an error toast and
     * sends nothing.
     */
    @FragmentArg("activityId")
    public int activityId;



    public Result mainResult;
    /**
     * Set true only while the activity is running and the user may still shake. initResult,
     * setShakeAgainLl and setShopData switch it off when time has run out, the server refuses, or
     * a result arrives.
     */
    boolean Shakeable = false;


    /**
     * Copied from the loaded activity info in initResult. It is separate from activityId, the
     * fragment argument that is sent to the server.
     */
    private int nActivityID = 0;
    private ShakeActivityInfo mShakeActivityInfo;




    /**
     * Seconds since the epoch: it is compared with System.currentTimeMillis() / 1000 to decide
     * whether shaking has ended.
     */
    private long endTime; // 活动结束时间
    /**
     * Seconds, set in dealTimeInfo and measured against shakeStartTime, which uses the same unit.
     */
    private long shakeEndTime;

    // 检测获取简历百分比的参数
    private LayoutInflater inflaterSend;
    private View dialogSend;
    /**
     * Created lazily on the first showSendDialog call and reused afterwards, so the view is
     * inflated only once.
     */
    Dialog sendJobDialog;

    /**
     * 摇一摇需要的一些参数
     */
    private SensorManager mSensorManager;
    private MediaPlayer mp;

    /**
     * Filled from the shake result in setShopData. 0 means no job was matched, and
     * jumpToShowJobPage then opens nothing.
     */
    private int jobId; // 岗位ID

    /**
     * Read from the application object in initData. It must be set before initResult runs, because
     * it drives the sizes of both images.
     */
    public int screenWidth;

    Vibrator vibrator;//震动器
    SensorEventListener sensorelistener;// 传感器监听器
    long shakeStartTime;//摇一摇开始的时间

    /**
     * Query-string fragments used by jumpToShowJobPage to append the activity id and user id to
     * the job list page address.
     */
    private static String SHAKE_STRING = "?shakeid=";

    private static String USER_STRING = "&userid=";

    LoadingDialog mLoadingDialog;

    /**
     * The view fields are usable only from here on, so all setup starts in this method rather than
     * earlier.
     */
    @AfterViews
    public void afterView() {
        setPageFunction(mContext.getResources().getString(R.string.shake_activity_before_or_ongoing_page));
        initViews();
    }

    /**
     * Order matters: findId creates inflaterSend, which showSendDialog needs when initData's
     * resume check shows the dialog.
     */
    private void initViews() {
        findId();
        setListener();
        initData();
    }

    /**
     * No lookup happens here. It shows the title and the right button labelled as the activity
     * explanation, and it creates the inflater for the resume dialog.
     */
    private void findId() {
        titleTv.setVisibility(View.VISIBLE);
        mRightBt.setVisibility(View.VISIBLE);
        mRightBt.setText(mContext.getResources().getString(R.string.activity_explanation));
        inflaterSend = LayoutInflater.from(mContext);
    }




    /**
     * True once the server's current time has reached the start time. It decides between the shake
     * panel and the countdown.
     */
    private boolean isBeginning = false;

    /**
     * Fetches the activity details for activityId. The loading dialog is shown only when a request
     * is actually sent.
     */
    public void getActivityData() {
        if (activityId == 0) {

            ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.web_error_warn));

            return;

        }

        mLoadingDialog.show();

        // A TreeMap keeps the parameters sorted by key, so they are always passed in the same
        // order.
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
        params.put("nUserID", ApiClient.getUserId());
        params.put("nShakeID", activityId);

        // The reply goes to a callback that is given this fragment.
        ApiClient.sendAsync(getActivity(), "Cooperation.gongyiShake", params, new ActivityDataCallback(this));
    }

    /**
     * Builds the whole screen from the activity reply. It stops early with a toast if the reply or
     * its shake data is null.
     */
    final void initResult(Result result) {

        if (result == null) {
            ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.web_error_warn));
            return;
        }


        // The shake image takes 2/5 of the screen width at a 253:211 ratio. For example, a
        // screenWidth of 1080 gives width 432 and height 432*211/253 = 360.
        int width = screenWidth * 2 / 5;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mMiracleIv.getLayoutParams();
        linearParams.height = width * 211 / 253;
        linearParams.width = width;
        mMiracleIv.setLayoutParams(linearParams); //使设置好的布局参数应用到控件mMiracleIv

        mShakeActivityInfo = new ShakeActivityInfo();
        mShakeActivityInfo = result.getShakeData();

        // The shake data can be absent even in a non-null reply; nothing below runs without it.
        if (mShakeActivityInfo == null) {

            ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.web_service_error));

            return;

        }

        String activtyName = mShakeActivityInfo.getStrActivityName();

        // A null name leaves the title as it was; an empty name clears it.
        if (activtyName != null) {

            titleTv.setText(TextUtils.isEmpty(activtyName) ? "" : activtyName);

        }


        String content = mShakeActivityInfo.getStrContent();

        // The WebView is set up only when there is content: transparent background, JavaScript
        // enabled, no scrollbars and no overscroll glow.
        if (!TextUtils.isEmpty(content)) {
            webView.setBackgroundColor(0);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // The content is loaded as inline HTML text in UTF-8, not as URL-encoded data.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            webView.setWebViewClient(new ContentWebViewClient(this));
        }



        // Each image loads only when its address is non-null; otherwise the view keeps its
        // default.
        if (mShakeActivityInfo.getStrBgPhoto() != null) {
            ImageLoader.loadUri(Uri.parse(mShakeActivityInfo.getStrBgPhoto()), bgIv);
        }
        if (mShakeActivityInfo.getStrPhoto() != null) {
            ImageLoader.loadUri(Uri.parse(mShakeActivityInfo.getStrPhoto()), mActivityIv);
        }
        long startTime = mShakeActivityInfo.getnStartTime();
        endTime = mShakeActivityInfo.getnEndTime();
        nActivityID = mShakeActivityInfo.getnActivityID();
        // The server's own time, not the device clock, decides whether the activity has started.
        long currentTime = result.getnTime();
        long distanceStartTime = currentTime - startTime;
        long distanceEndTime = endTime - currentTime;
        // Equality counts as started. For example, currentTime 1000 and startTime 1000 give a
        // distance of 0, so the shake panel is shown.
        isBeginning = distanceStartTime >= 0 ? true : false;
        if (isBeginning) {
            showInfoLlyt.setVisibility(View.VISIBLE);
            if (countDownLlyt.getVisibility() == View.VISIBLE) {
                countDownLlyt.setVisibility(View.GONE);
            }

            mMiracleIv.setVisibility(View.VISIBLE);
            // The end check uses the device clock in seconds, unlike the start check. Past the
            // end, shaking is disabled and the closed image and texts are shown.
            if (System.currentTimeMillis() / 1000 > endTime) {
                Shakeable = false;
                ImageLoader.loadUri(Uri.parse("res:///2130837853"), mMiracleIv);
                mShakeAgainLlyt.setVisibility(View.GONE);
                mContentWhiteTv.setText(getString(R.string.flyplan_shake_defaut_info3));
                mContentYellowTv.setText(getString(R.string.flyplan_shake_defaut_info1));
                mTripsWhiteTv.setVisibility(View.GONE);
                shakeOrCheckLlyt.setVisibility(View.VISIBLE);
            } else {
                Shakeable = true;
                // The accelerometer listener is registered only in this running branch; before the
                // start or after the end, no listener exists.
                shake();
                ImageLoader.loadUri(Uri.parse("res:///2130837854"), mMiracleIv);
                mContentWhiteTv.setText(getString(R.string.flyplan_shake_defaut_info2));
                mContentYellowTv.setText(getString(R.string.flyplan_shake_defaut_info1));
                mTripsWhiteTv.setVisibility(View.GONE);

                // nISJoin equal to 1 keeps shaking enabled. Any other value shows the server's
                // failure text, or a default text when it is null, and turns shaking off.
                if (result.getnISJoin() == 1) {

                    shakeOrCheckLlyt.setVisibility(View.VISIBLE);

                } else {
                    shakeOrCheckLlyt.setVisibility(View.VISIBLE);
                    if (result.getStrFailDetail() == null) {
                        mContentWhiteTv.setText(getString(R.string.flyplan_shake_defaut_info4));
                    } else {
                        mContentWhiteTv.setText(result.getStrFailDetail());
                    }
                    ImageLoader.loadUri(Uri.parse("res:///2130837853"), mMiracleIv);
                    Shakeable = false;
                }

            }

        } else {
            // Before the start, the countdown runs from the remaining seconds and is handed a
            // finish listener that holds this fragment.
            countDownLlyt.setVisibility(View.VISIBLE);
            mCountDownTimerView.setVisibility(View.VISIBLE);
            // distanceStartTime is negative before the start, so its absolute value is the wait in
            // seconds.
            distanceStartTime = Math.abs(distanceStartTime);
            // Splits the wait into whole days, hours, minutes and seconds, and the timer receives
            // days folded into hours. For example, 90061 s gives 1 d 1 h 1 min 1 s, so setTime(25,
            // 1, 1).
            int day = (int) distanceStartTime / (24 * 3600);
            int hour = (int) (distanceStartTime % (24 * 3600)) / 3600;
            int minute = (int) ((distanceStartTime % (24 * 3600)) % 3600) / 60;
            int second = (int) ((distanceStartTime % (24 * 3600)) % 3600) % 60;
            mCountDownTimerView.setTime(day * 24 + hour, minute, second);
            mCountDownTimerView.setListener(new CountDownFinishListener(this));
            mCountDownTimerView.startTimer();
        }

        // For example, a screenWidth of 1080 gives a height of 1080*243/640 = 410.
        RelativeLayout.LayoutParams linearParams2 = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 243 / 640);
        linearParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mActivityIv.setLayoutParams(linearParams2);

    }

    /**
     * The screen width and loading dialog must exist before getActivityData, which shows the
     * dialog, and before initResult, which uses the width.
     */
    private void initData() {

        screenWidth = ((FlyApp) getActivity().getApplicationContext()).getSavedScreenWidth();
        mLoadingDialog = new LoadingDialog(getActivity());
        checkResumePercent();
        getActivityData();
    }

    public void checkResumePercent() {
        int isHaveResume = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_ishaveresume);
        int nCompletePercent = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent);
        // The dialog appears when there is no resume or completion is below 80. For example, a
        // resume at 75% gets the "improve" wording, while no resume gets the "create" wording.
        if (isHaveResume == 0 || nCompletePercent < 80) {
            showSendDialog(isHaveResume);// 如果没有简历或未完成，显示对话框
        }
    }

    /**
     * mLookRightNowTv and getShopTv are one view, so the second registration just sets the same
     * listener again.
     */
    private void setListener() {
        mBackBt.setOnClickListener(this);
        mRightBt.setOnClickListener(this);
        getShopTv.setOnClickListener(this);
        mShopRlyt.setOnClickListener(this);
        mCheckShopTv.setOnClickListener(this);
        mShakeAgainTv.setOnClickListener(this);
        mLookRightNowTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The details button opens the matched job itself; the check button opens the
            // activity's job list page.
            case R.id.frag_act_ing_tv_get_shop:
                jumpToShowJobPage(true, jobId);
                break;
            case R.id.frag_act_ing_tv_check:
                jumpToShowJobPage(false, jobId);
                break;
            case R.id.actionbar_back_bt:
                popBack();
                break;
            // The explanation link opens only after the activity info has loaded; before that, the
            // click does nothing.
            case R.id.action_bar_bt_right:

                if (mShakeActivityInfo != null) {
                    UrlRouter.openUrl(mContext, mShakeActivityInfo.getStrUrl());
                }
                break;
        }
    }

    /**
     * b chooses the target: false opens the server page for this activity and user, and true opens
     * the job reply page for jobId. Nothing happens before the activity info has loaded.
     */
    public void jumpToShowJobPage(boolean b, int jobId) {
        if (mShakeActivityInfo != null) {
            if (!b) {
                UrlRouter.openUrl(mContext, ServerConfig.getDomain() + "index.php/MobileApi-Shake-gongyiPosition.html" + SHAKE_STRING + activityId + USER_STRING + ApiClient.getUserId());
            } else {
                // A jobId of 0 means no job was matched, so no page opens.
                if (jobId != 0) //jobId不为空时跳转
                    Navigator.openPostReply(mContext, jobId);
            }
        }
    }


    /**
     * 启动摇一摇监听
     */
    final void shake() {
        // The vibrator and activity manager are fetched here as well, so they stay null unless
        // shaking was enabled.
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);//获取传感器
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);//获取震动器
        activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<Sensor> sensorList = mSensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);//获取重力传感器

        // The condition passes for a null list or for a list with at least one accelerometer. The
        // listener is stored so that onPause and onResume can unregister and re-register it.
        if (sensorList == null || sensorList.size() != 0) {// 防止手机没有传感器
            sensorelistener = new ShakeSensorListener(FindWorkShake2ShakeFragment.this);
            mSensorManager.registerListener(sensorelistener,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 摇一摇获取相关数据
     */
    final void shakeAsyncTask() {

        // The sound starts before the request, so the user hears it right away instead of after
        // the reply.
        playerBefore();

        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();

        // Unlike getActivityData, the user id here comes from the application and is sent as a
        // String.
        params.put("nUserID", String.valueOf(FlyApp.getUserId(getActivity())));

        params.put("nShakeID", activityId);

        // The reply goes to a callback that is given this fragment.
        ApiClient.sendAsyncWithFileHandler(mContext, "Cooperation.shakegongyiAction", params, new ShakeResultCallback(this));
    }


    /**
     * Callback used by dealTimeInfo to run work after the minimum shake duration.
     */
    interface DelayFinishListener {

        void onFinished();

    }


    /**
     * Holds the context only weakly, so a pending post does not keep it alive, and skips the
     * callback if the context has been collected.
     */
    private class DelayedCallback implements Runnable {

        private WeakReference<Context> contextRef;
        private DelayFinishListener callback;

        public DelayedCallback(Context context, DelayFinishListener callback) {
            contextRef = new WeakReference<Context>(context);
            this.callback = callback;
        }

        @Override
        public void run() {
            if (contextRef.get() != null) {
                if (callback != null) {
                    callback.onFinished();
                }
            }
        }
    }


    /**
     * Bound to the looper of the thread that constructs the fragment; dealTimeInfo's delayed
     * callbacks run there.
     */
    private Handler handler = new Handler();

    /**
     * 处理摇一摇后的操作，间隔不足2000时延迟执行回调
     */
    final void dealTimeInfo(DelayFinishListener callback) {
        // Both times are in whole seconds, so the gap is a multiple of 1000 ms. For example, a
        // start at 1000 s and an end at 1001 s give 1000, so the callback is posted 1000 ms later;
        // an end at 1003 s runs it at once.
        shakeEndTime = System.currentTimeMillis() / 1000;
        long timeGap = (shakeEndTime - shakeStartTime) * 1000;
        LogUtil.debug("data", "timeGap =" + timeGap);

        if (timeGap < 2000) {
            handler.postDelayed(new DelayedCallback(mContext,
                    callback), 2000 - timeGap);
        } else if (callback != null) {
            callback.onFinished();
        }

    }

    /**
     * Restores the shake-again state after a result. Past endTime the closed state is shown and
     * shaking stays off; otherwise the open image and tip text return and shaking is re-enabled.
     */
    public void setShakeAgainLl() {
        if (System.currentTimeMillis() / 1000 > endTime) {
            ImageLoader.loadUri(Uri.parse("res:///2130837853"), mMiracleIv);
            mShakeAgainLlyt.setVisibility(View.GONE);
            mContentWhiteTv.setText(getString(R.string.flyplan_shake_defaut_info3));
            mContentYellowTv.setText(getString(R.string.flyplan_shake_defaut_info1));
            mContentWhiteTv.setVisibility(View.VISIBLE);
            mTripsWhiteTv.setVisibility(View.GONE);
            shakeOrCheckLlyt.setVisibility(View.VISIBLE);
            Shakeable = false;
        } else {
            ImageLoader.loadUri(Uri.parse("res:///2130837854"), mMiracleIv);
            mContentWhiteTv.setText(getString(R.string.flyplan_shake_defaut_info2));
            mContentYellowTv.setText(getString(R.string.flyplan_shake_defaut_info1));
            mTripsWhiteTv.setVisibility(View.VISIBLE);
            mContentWhiteTv.setVisibility(View.GONE);
            Shakeable = true;
        }
    }

    /**
     * 解析摇一摇结果
     */
    final void setShopData(Result<Object> result) {

        // Shaking is disabled first, so an early return also leaves it off until checkIsCanShake
        // re-enables it.
        Shakeable = false;

        // titleTv is nulled in onDetach, so a reply that arrives after the fragment has detached
        // is ignored here.
        if (result == null || titleTv == null) {
            return;
        }

        // The can-shake state is applied before the job fields, so the status texts update even
        // when the result has no shake data.
        checkIsCanShake(result);

        if (result.getShakeResult() != null) {

            if (result.getShakeResult().getPositionname() != null) {

                shopContentTv.setText(result.getShakeResult().getPositionname().toString());

            }

            // Overwritten on each shake result that has shake data; jumpToShowJobPage reads it.
            jobId = result.getShakeResult().getPositionid();

        }

    }


    /**
     * nIsCanShake equal to 0 shows the failure text, or a default when it is null, and the check
     * panel, with shaking left off. Any other value hands off to setShakeAgainLl.
     */
    private void checkIsCanShake(Result result) {

        if (result.getnIsCanShake() == 0) {
            if (result.getStrFailDetail() == null) {
                mContentWhiteTv.setText(getString(R.string.flyplan_shake_defaut_info4));
            } else {
                mContentWhiteTv.setText(result.getStrFailDetail());
            }
            mContentYellowTv.setText(getString(R.string.flyplan_shake_defaut_info1));
            ImageLoader.loadUri(Uri.parse("res:///2130837853"), mMiracleIv);
            mContentWhiteTv.setVisibility(View.VISIBLE);
            mTripsWhiteTv.setVisibility(View.GONE);
            shakeOrCheckLlyt.setVisibility(View.VISIBLE);
        } else {
            mContentWhiteTv.setText(getString(R.string.flyplan_shake_defaut_info2));
            mContentYellowTv.setText(getString(R.string.flyplan_shake_defaut_info1));
            ImageLoader.loadUri(Uri.parse("res:///2130837854"), mMiracleIv);
            // The lines after this call override some of the visibilities that setShakeAgainLl
            // sets: the white text ends up visible, the tip hidden and the check panel hidden.
            setShakeAgainLl();
            mContentWhiteTv.setVisibility(View.VISIBLE);
            mTripsWhiteTv.setVisibility(View.GONE);
            shakeOrCheckLlyt.setVisibility(View.GONE);
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops sensor events while the screen is paused. Both fields are non-null only after
        // shake() has run.
        if (mSensorManager != null && sensorelistener != null) {
            mSensorManager.unregisterListener(sensorelistener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-registers only a listener that shake() created, so a screen that never allowed
        // shaking stays without one.
        if (mSensorManager != null && sensorelistener != null) {
            mSensorManager.registerListener(sensorelistener,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    ActivityManager activityManager;

    /**
     * 摇之前的声音
     */
    protected void playerBefore() {
        // Any previous player is released before a new one is created, so only one is held at a
        // time.
        if (mp != null) {
            mp.release();
        }
        mp = null;
        mp = MediaPlayer.create(mContext, R.raw.weixinbefore);
        // Playback errors are caught and printed, so shakeAsyncTask still sends its request when
        // the sound fails.
        try {
            if (mp != null) {
                mp.stop();
            }
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 摇之后的声音
     */
    protected void player() {
        // Shows the result area first, then plays the after-shake sound; a new player is created
        // only when one already existed.
        prodectOrErrorLlyt.setVisibility(View.VISIBLE);
        prodectOrErrorRlyt.setVisibility(View.VISIBLE);

        if (mp != null) {
            mp.release();
            mp = null;
            mp = MediaPlayer.create(mContext, R.raw.weixin);
        }
        try {
            if (mp != null)
                mp.stop();
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {

        // Stops any vibration and frees the media player before the views are dropped.
        if (vibrator != null) {
            vibrator.cancel();// 关闭震动
        }
        vibrator = null;

        if (mp != null) {
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
        }

        // Nulling titleTv here is what setShopData checks to ignore replies that arrive late.
        mBackBt = null;

        titleTv = null;

        webView = null;

        mRightBt = null;

        mMiracleIv = null;

        mActivityIv = null;

        prodectOrErrorLlyt = null;

        prodectOrErrorRlyt = null;

        mShopRlyt = null;

        shakeOrCheckLlyt = null;

        errorTv = null;

        mCountDownTimerView = null;

        countDownLlyt = null;

        mRoundedImageView = null;

        getShopTv = null;

        shopNameTv = null;

        shopContentTv = null;

        bgIv = null;

        mShakeAgainLlyt = null;

        super.onDetach();

    }

    /**
     * hasResume equal to 0 selects the "no resume / create" wording; any other value selects the
     * "improve resume" wording.
     */
    public void showSendDialog(int hasResume) {
        if (sendJobDialog == null) {
            dialogSend = inflaterSend.inflate(R.layout.dialog_tips_common,
                    null);
            sendJobDialog = DialogUtil.createDialog(mContext, dialogSend);
            sendJobDialog.setCanceledOnTouchOutside(false);
        }

        // The texts and button listeners are set again on every call, so a reused dialog reflects
        // the current hasResume.
        TextView et_content = (TextView) (dialogSend.findViewById(R.id.et_content));
        String tips = getString(R.string.resume_tips);
        String send = getString(R.string.go_perfect);
        if (hasResume == 0) {
            tips = getString(R.string.no_resume);
            send = getString(R.string.go_create);
        }
        et_content.setText(tips);
        Button btn_cancel = (Button) dialogSend.findViewById(R.id.cancel);
        Button btn_confirm = (Button) dialogSend.findViewById(R.id.confirm);
        btn_confirm.setText(send);
        // Both buttons get listeners that are given this fragment.
        btn_cancel.setOnClickListener(new DialogCancelListener(this));
        btn_confirm.setOnClickListener(new DialogConfirmListener(this));
        sendJobDialog.show();
    }
}
