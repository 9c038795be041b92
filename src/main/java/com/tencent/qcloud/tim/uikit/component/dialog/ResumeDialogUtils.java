/*
 * Static helpers that chain UserRequest calls into dialogs and callbacks. check() decides whether
 * an affiliation step is needed and, if it is, shows the league dialog and posts the user's
 * choice. show() makes two requests in sequence, one for the exist flag and one for the resume
 * list, then calls showDiaog on the UI thread. showDiaog sends button clicks to the caller's
 * callback. The onPreviewVideo(String, ...) overload fetches video info with a share link, and the
 * onPreviewVideo(Activity, ...) overload opens NewVideoViewActivity with such data. The Activity
 * passed in is used from network callbacks, so it must still be alive when they run.
 */
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.video.NewVideoViewActivity;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserAuthBody;
import com.tencent.qcloud.tim.uikit.network.userbean.UserResumeTopBean;
import com.tencent.qcloud.tim.uikit.network.userbean.VideoInfoBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class ResumeDialogUtils {

    /**
     * 判断当前用户是否挂靠
     */
    public static void check(final Activity activity, final int type, final int requestCode, final String positionname, final DialogFactory.ISelectorListener selectorListener, final DialogFactory.OnCallBack callBack) {
        // Type 0 skips the request and reports that no affiliation is needed straight away.
        if (0 == type) {
            callBack.onCall(null, "不需要挂靠");
            return;
        }

        UserRequest.get_zcplan_threearchives(new OnCallBack<ResultBean>() {
            @Override
            public void onResult(int code, String message, final ResultBean result) {
                // A null result only shows the request error, so callBack is never invoked when the
                // request fails.
                if (null != result) {
                    double status = 0;
                    try {
                        // The cast works only when data is a Double. Any other type, or null,
                        // throws; the exception is caught and status stays 0, which takes the
                        // no-affiliation branch.
                        status = (double) result.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (1 == status) {
                        // The dialog is created inside runOnUiThread, because this callback may
                        // arrive on a different thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogFactory.createLeagueDialog(activity,
                                        requestCode,
                                        positionname,
                                        selectorListener,
                                        new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                // The clicked view must carry the UserAuthBody to
                                                // post as its tag; a tag of any other type throws
                                                // ClassCastException.
                                                UserRequest.post_user_setAuth((UserAuthBody) v.getTag(), new OnCallBack<ResultBean>() {
                                                    @Override
                                                    public void onResult(int code, String message, final ResultBean result) {
                                                        if (null != result) {
                                                            // Only server code 0 counts as success, and only
                                                            // success invokes callBack. Other codes and request
                                                            // failures just show a toast.
                                                            if (0 == result.getCode()) {
                                                                callBack.onCall(null, "挂靠团委成功");
                                                                ToastUtil.toastShortMessage("挂靠团委成功");
                                                            } else {
                                                                ToastUtil.toastShortMessage(result.getMessage());
                                                            }
                                                        } else {
                                                            ToastUtil.toastShortMessage(message);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    } else {
                        // Any status other than 1, including the fallback 0, reports that no
                        // affiliation is needed.
                        callBack.onCall(null, "不需要挂靠");
                    }
                } else {
                    ToastUtil.toastShortMessage(message);
                }
            }
        });
    }

    /**
     * Opens the video viewer with the share link parsed as a Uri and the cover, name, Qiniu id and
     * size as extras. The caller should pass data whose share link is non-empty, which the String
     * overload below checks before returning data.
     */
    public static void onPreviewVideo(Activity activity, VideoInfoBean.DataBean videoInfoBean) {
        String path = videoInfoBean.getVideo_share_link();
        String cover = videoInfoBean.getCover_link();

        Intent intent = new Intent(activity, NewVideoViewActivity.class);
        intent.putExtra("camera_image_path", cover);
        intent.putExtra("camera_video_path", Uri.parse(path));
        intent.putExtra("video_name", videoInfoBean.getVideo_name());
        intent.putExtra("camera_video_qiniu_id", videoInfoBean.getQiniu_id());
        intent.putExtra("image_width", videoInfoBean.getWidth());
        intent.putExtra("image_height", videoInfoBean.getHeight());
        activity.startActivity(intent);
    }

    public static void show(Activity activity, DialogFactory.ResumeStatus status,
                            int resumeId, String resume_name, DialogFactory.OnCallBack<ResumeNewListBean.DataBean.ResumeListBean> preview, DialogFactory.OnCallBack<Map<String, Object>> callBack) {
        // The resume list is requested only after the exist flag returns, so is_exist is known
        // before the dialog is built.
        UserRequest.get_exist_resume_top(new OnCallBack<UserResumeTopBean>() {
            @Override
            public void onResult(int code, String message, final UserResumeTopBean result) {
                // If the first request fails or has no data, is_exist falls back to 0 and the list
                // request still runs.
                final int is_exist = (null != result && null != result.getData()) ? result.getData().getIs_exist() : 0;
                UserRequest.get_send_new_resume_list(new OnCallBack<ResumeNewListBean>() {
                    @Override
                    public void onResult(int code, String message, final ResumeNewListBean result) {
                        final List<ResumeNewListBean.DataBean> dataBeanList = null == result ? null : result.getData();

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty resume list shows the server's message, or the request
                                // error if there is no response, and no dialog opens.
                                if (DialogFactory.checkResumeNewListIsEmpty(dataBeanList)) {
                                    ToastUtil.toastShortMessage(null == result ? message : result.getMessage());
                                    return;
                                }

                                showDiaog(activity, status, is_exist, resumeId, resume_name, dataBeanList, preview, callBack);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Builds the resume dialog and reports its clicks. The go-buy button calls back with a null
     * map. Any other clicked view gives its tag as the map and its own text as the key.
     */
    public static void showDiaog(Activity activity, DialogFactory.ResumeStatus status, int is_exist, int resumeId, String resume_name, List<ResumeNewListBean.DataBean> dataBeanList, DialogFactory.OnCallBack<ResumeNewListBean.DataBean.ResumeListBean> preview, DialogFactory.OnCallBack<Map<String, Object>> callBack) {
        DialogFactory.createResumeDialog(activity, status, is_exist, resumeId, resume_name, dataBeanList, preview, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (R.id.dialog_go_buy == v.getId()) {
                    callBack.onCall(null, "去购买");
                } else {
                    // With no resumes there is nothing to send, so other buttons do nothing.
                    if (DialogFactory.checkResumeNewListIsEmpty(dataBeanList)) {
                        return;
                    }

                    Map map = (Map) v.getTag();
                    if (null != callBack) {
                        // The button's visible label is the key the callback gets, so changing
                        // that text changes what callers receive.
                        String commitKey = ((TextView) v).getText().toString();
                        callBack.onCall(map, commitKey);
                    }
                }
            }
        });
    }

    /**
     * Fetches video info and passes it on only when it has a non-empty share link, with code 0 and
     * an empty message. Every other outcome shows a toast and never calls back.
     */
    public static void onPreviewVideo(String video_id, final OnCallBack<VideoInfoBean.DataBean> callBack) {
        UserRequest.getShareQiniuLink(video_id, new OnCallBack<VideoInfoBean>() {
            @Override
            public void onResult(int code, String message, VideoInfoBean result) {
                if (null != result) {
                    if (null != result.getData() && !TextUtils.isEmpty(result.getData().getVideo_share_link())) {
                        if (null != callBack) {
                            callBack.onResult(0, "", result.getData());
                        }
                    } else {
                        ToastUtil.toastShortMessage(result.getMessage());
                    }
                } else {
                    ToastUtil.toastShortMessage(message);
                }
            }
        });

    }
}
