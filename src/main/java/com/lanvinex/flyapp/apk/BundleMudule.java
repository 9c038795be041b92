/*
 * React Native module that JavaScript sees as "ZXRNManager". It accepts the protocol, opens resume
 * dialogs, reads patch data from preferences, starts video and live playback, and opens map
 * navigation. Launch parameters wait in static fields until JavaScript collects them with
 * getOpenURLParams. The dialog factory hands in onCallBack through setActivityEventListener, and
 * onActivityResult invokes it for request code 101, the same code this module passes to
 * ResumeDialogUtils.check. The public helpers createData, launcher and onLaunch build resume maps
 * and open resume content.
 */
package com.lanvinex.flyapp.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.liteav.liveplay.VideoPlayActivity;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.tencent.qcloud.tim.uikit.component.dialog.ResumeDialogUtils;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;
import com.tencent.qcloud.tim.uikit.network.userbean.VideoInfoBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.httprequest.model.BundleInfo;
import com.lanvinex.flyapp.liveroom.ShowLiveAudienceActivity;
import com.lanvinex.flyapp.tencent.activity.SecondMainActivity;

import app.bridge.AppInitializer;
import app.bridge.ProtocolAcceptTask;
import app.bridge.ReactDialogCallback;
import app.bridge.ResumeDialogCallback;
import app.bridge.PlayerEventEmitter;
import app.bridge.PositionInfo;
import app.bridge.EventMapBuilder;
import app.http.HttpClientUtil;
import app.room.model.RoomInfo;
import app.util.GatedLog;
import app.util.ImageSaver;
import app.util.PreferenceUtils;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class BundleMudule extends ReactContextBaseJavaModule implements ActivityEventListener, DialogFactory.ISelectorListener<Intent> {


    /**
     * Pending launch data, kept only when onLauncher gets launchType 0, and held until
     * getOpenURLParams consumes it.
     */
    public static String launcherType;
    public static PositionInfo launcherPositionBean;

    /**
     * Launch type 0 stores the values for JavaScript to fetch later. Any other type emits them at
     * once through RNManagerModule.emitLauncher.
     */
    public static void onLauncher(int launchType, String launcher, PositionInfo positionInfo) {
        if (launchType == 0) {
            launcherType = launcher;
            launcherPositionBean = positionInfo;
        } else {
            RNManagerModule.emitLauncher(launcher, positionInfo);
        }
    }

    public BundleMudule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        // Registering here routes onActivityResult and onNewIntent of the host activity to this
        // module.
        reactContext.addActivityEventListener(this);
    }

    @Nonnull
    @Override
    public String getName() {
        return "ZXRNManager";
    }

    @ReactMethod
    public void acceptProtocol(int action, Promise promise) {
        Activity activity = getCurrentActivity();
        if (action == 1 && !AppInitializer.protocolAccepted && activity != null) {
            AppInitializer.protocolAccepted = true;
            getReactApplicationContext();
            activity.runOnUiThread(new ProtocolAcceptTask(this));
        }
        promise.resolve("1");
    }

    @ReactMethod
    public void resumeSend(int type, ReadableMap resumeSendParam, Callback callback) {
        LogLog.e(getName(), "" + type + resumeSendParam);
        String positionName = "", qiniuId = null;
        int positionType = 0, id = -1;

        if (resumeSendParam != null) {
            positionType = resumeSendParam.hasKey("positiontype") ? resumeSendParam.getInt("positiontype") : 0;
            positionName = resumeSendParam.hasKey("positionname") ? resumeSendParam.getString("positionname") : "";
            id = resumeSendParam.hasKey("id") ? resumeSendParam.getInt("id") : 0;
            if (resumeSendParam.hasKey("video_resume")) {
                ReadableMap videoResume = resumeSendParam.getMap("video_resume");
                qiniuId = videoResume.hasKey("qiniuId") ? videoResume.getString("qiniuId") : "";
            } else {
                qiniuId = resumeSendParam.hasKey("qiniu_id") ? resumeSendParam.getString("qiniu_id") : "";
            }
        }
        DialogFactory.ResumeStatus status = DialogFactory.ResumeStatus.Default;
        // Types 1 to 4 select Home, NoComplete, Save and SelectNoComplete; any other type keeps
        // Default.
        switch (type) {
            case 1:
                status = DialogFactory.ResumeStatus.Home;
                break;
            case 2:
                status = DialogFactory.ResumeStatus.NoComplete;
                break;
            case 3:
                status = DialogFactory.ResumeStatus.Save;
                break;
            case 4:
                status = DialogFactory.ResumeStatus.SelectNoComplete;
                break;
        }
        Activity activity = getCurrentActivity();
        // Example: type 3 with positiontype 3 gives status Save and isTop 1; any other
        // positiontype gives isTop 0.
        int isTop = positionType == 3 ? 1 : 0;
        if (activity == null) {
            // Without a current activity, the method returns and the callback is never invoked.
            return;
        }
        ResumeDialogUtils.check(activity, isTop, 101, positionName, BundleMudule.this, new ResumeDialogCallback(this, activity, status, id, qiniuId, callback));

    }

    @ReactMethod
    public void getOpenURLParams(Callback callback) {
        if (launcherPositionBean != null) {
            WritableMap map = EventMapBuilder.buildEventMap(launcherType, launcherPositionBean);
            launcherPositionBean = null;
            callback.invoke(map);
        }
    }

    @ReactMethod
    public void checkLeague(ReadableMap checkParam, Callback callback) {
        String positionName = "";
        int positionType = 0;
        if (checkParam != null) {
            positionName = checkParam.hasKey("positionname") ? checkParam.getString("positionname") : "";
            positionType = checkParam.hasKey("positiontype") ? checkParam.getInt("positiontype") : 0;
        }
        int isTop = positionType == 3 ? 1 : 0;
        ResumeDialogUtils.check(getCurrentActivity(), isTop, 101, positionName, BundleMudule.this, new ReactDialogCallback(this, callback));
    }

    @ReactMethod
    public void saveBase64(String base64, Promise promise) {
        // The image is saved as JPEG at quality 60. The promise resolves with the URI string, or
        // rejects with code "-1" when no URI comes back.
        Uri resultUri = ImageSaver.saveBase64Image(getReactApplicationContext(), "", base64, Bitmap.CompressFormat.JPEG, 60);
        if (resultUri != null) {
            promise.resolve(resultUri.toString());
        } else {
            promise.reject("-1", "图片保存失败");
        }
    }


    @ReactMethod
    public void patchUpdate() {
        // Stored patch info is cleared before the restart.
        PreferenceUtils.putStringPref(getReactApplicationContext(), R.string.FLYAPP_PATCH_INFO, "");
        MainApplication.getInstance().restartApp();
    }

    @ReactMethod
    public void getPatchCode(Callback callback) {
        int setCode = 0;
        ReactApplicationContext app = getReactApplicationContext();
        if (app != null) {
            String patchVersion = PreferenceUtils.getStringPref(app, R.string.FLYAPP_PATCH_VERSION);
            String appVersion = HttpClientUtil.getAppVersion(app);
            if (TextUtils.equals(patchVersion, appVersion)) {
                setCode = PreferenceUtils.getIntPrefOrZero(app, R.string.FLYAPP_PATCH_CODE);
            }
        }
        setCode = Math.max(setCode, MainActivity.CODE);
        callback.invoke(setCode + "");
    }

    @ReactMethod
    public void getPatchLocalCode(Callback callback) {
        WritableMap map = Arguments.createMap();
        ReactApplicationContext app = getReactApplicationContext();
        if (app != null) {
            map.putInt("patchCode", PreferenceUtils.getIntPrefOrZero(app, R.string.FLYAPP_PATCH_CODE));
        }
        callback.invoke(map);
    }

    @ReactMethod
    public void getPatchInfo(Callback callback) {
        ReactApplicationContext app = getReactApplicationContext();
        String data = PreferenceUtils.getStringPref(app, R.string.FLYAPP_PATCH_INFO);
        BundleInfo operatingBase = null;
        GatedLog.error(getName(), data);
        if (!TextUtils.isEmpty(data)) {
            try {
                operatingBase = JSON.parseObject(data, BundleInfo.class);
                WritableMap map = Arguments.createMap();
                map.putInt("id", operatingBase.getId());
                map.putString("versioncode", operatingBase.getVersioncode());
                map.putString("versionname", operatingBase.getVersionname());
                map.putString("patch_file_path", operatingBase.getPatch_file_path());
                map.putString("jsurl", operatingBase.getJsurl());
                map.putString("file_size", operatingBase.getFile_size());
                map.putString("os_name", operatingBase.getOs_name());
                map.putString("updateinfo", operatingBase.getUpdateinfo());
                map.putString("updatetime", operatingBase.getUpdatetime());
                map.putInt("isdeleted", operatingBase.getIsdeleted());
                map.putString("file_md5", operatingBase.getFile_md5());
                map.putInt("file_length", operatingBase.getFile_length());

                callback.invoke(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @ReactMethod
    public void playVideo(ReadableMap readableMap, Promise promise) {
        String videoUrl = readableMap.hasKey("uri") ? readableMap.getString("uri") : "";
        long pilotTime = -1;
        if (readableMap.hasKey("pilotTime")) {
            try {
                // A fractional pilotTime is truncated, so 30.7 becomes 30. A missing or unreadable
                // value leaves -1.
                pilotTime = (long) readableMap.getDouble("pilotTime");
            } catch (Exception e) {
                e.printStackTrace();
                pilotTime = -1;
            }
        }
        String tipStr = "";
        // A tip is built only for a positive pilotTime. The default text embeds the seconds, for
        // example 30, and a non-empty tipStr from the caller replaces it.
        if (pilotTime > 0) {
            tipStr = String.format("可试看%ss，购买课程观看完整视频", pilotTime);
            if (readableMap.hasKey("tipStr") && !TextUtils.isEmpty(readableMap.getString("tipStr"))) {
                tipStr = readableMap.getString("tipStr");
            }
        }
        VideoPlayActivity.start(getCurrentActivity(), videoUrl, tipStr, pilotTime, new PlayerEventEmitter(this));
        // The promise resolves as soon as the player starts, not when playback ends.
        promise.resolve(null);
    }

    @ReactMethod
    public void playLive(ReadableMap readableMap, Promise promise) {
        String uri = readableMap.hasKey("uri") ? readableMap.getString("uri") : "";
        String roomId = readableMap.hasKey("roomId") ? readableMap.getString("roomId") : "";
        String ownerId = readableMap.hasKey("ownerId") ? readableMap.getString("ownerId") : "";
        // Only the description, room id and owner id are filled from the arguments. roomName and
        // coverUrl are never set here, so the title, name, cover and avatar extras carry
        // RoomInfo's initial values.
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.roomDesc = uri;
        roomInfo.roomId = roomId;
        roomInfo.ownerId = ownerId;
        Activity activity = getCurrentActivity();
        if (activity == null) {
            // Without a current activity, the promise still resolves and nothing opens.
            promise.resolve(null);
            return;
        }
        Intent intent = new Intent(activity, ShowLiveAudienceActivity.class);
        intent.putExtra("room_title", roomInfo.roomName);
        intent.putExtra("group_id", roomInfo.roomId);
        intent.putExtra("use_cdn_play", false);
        intent.putExtra("pusher_id", roomInfo.ownerId);
        intent.putExtra("pusher_name", roomInfo.roomName);
        intent.putExtra("cover_pic", roomInfo.coverUrl);
        intent.putExtra("pusher_avatar", roomInfo.coverUrl);
        intent.putExtra("play_url", roomInfo.roomDesc);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        promise.resolve(null);
    }

    @ReactMethod
    public void mapNav(String address, String lat, String lng, Promise promise) {
        Context context = getCurrentActivity();
        // Opens nothing without a current activity.
        if (context != null) {
            // A NameNotFoundException leaves packageInfo null, which selects the install-prompt
            // toast.
            PackageInfo packageInfo = null;
            PackageManager pm = context.getPackageManager();
            try {
                packageInfo = pm.getPackageInfo("com.autonavi.minimap", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                ToastUtil.toastShortMessage("请下载安装高德地图APP进行导航！");
            } else {
                // Only spaces, '&' and '#' in the address are escaped; a null address becomes the
                // text "null". lat and lng are inserted unchanged.
                Uri uri = Uri.parse("amapuri://route/plan/?did=&dlat=" + lat + "&dlon=" + lng
                        + "&dname=" + String.valueOf(address).replace(" ", "%20").replace("&", "%26").replace("#", "%23") + "&dev=0&t=1"
                        + "&sourceApplication=" + context.getString(R.string.app_name));
                Intent intent = new Intent();
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                try {
                    // If the start fails, the same install prompt is shown. The promise resolves
                    // in every branch.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastShortMessage("请下载安装高德地图APP进行导航！");
                }

            }
        }
        promise.resolve(null);
    }

    /**
     * Supplied by the dialog factory through setActivityEventListener and used only in
     * onActivityResult.
     */
    public DialogFactory.OnCallBack<Intent> onCallBack;

    @Override
    public void setActivityEventListener(DialogFactory.OnCallBack<Intent> onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void emitEvent(WritableMap map) {
        // Sends the map to JavaScript as the "onVideoPlayDuration" device event; it does nothing
        // while no context exists.
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onVideoPlayDuration", map);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 101 is forwarded, with the code passed as the string
        // "101". Other results are dropped.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 101) {

                    if (onCallBack != null) {
                        onCallBack.onCall(data, requestCode + "");
                    }
                }
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // The new intent goes only to the VdsAgent instrumentation.
        VdsAgent.onNewIntent(this, intent);
    }

    /**
     * splitResume must hold at least two slots: index 0 is the base resume and index 1 the video
     * resume. The video's qiniu id goes in under both key spellings, and the full video map is
     * nested under video_resume. opt and is_top are always added, even for a null array. If slot 0
     * is null, the video keys land on an otherwise empty map.
     */
    public final WritableMap createData(ResumeNewListBean.DataBean.ResumeListBean[] splitResume, int isTop, String type) {
        WritableMap resume = Arguments.createMap();
        if (splitResume != null) {
            if (splitResume[0] != null) {
                resume = createBeanata(splitResume[0]);
            }
            if (splitResume[1] != null) {
                ResumeNewListBean.DataBean.ResumeListBean resumeBeanv = splitResume[1];
                resume.putString("qiniu_id", resumeBeanv.getQiniuId());
                resume.putString("qiniuId", resumeBeanv.getQiniuId());
                resume.putString("videoName", resumeBeanv.getVideoName());
                resume.putMap("video_resume", createBeanata(resumeBeanv));
            }
        }
        resume.putString("opt", type);
        resume.putInt("is_top", isTop);
        return resume;
    }

    /**
     * Copies one resume bean into a flat map; the edittime and createtime timestamps are stored as
     * doubles.
     */
    private WritableMap createBeanata(ResumeNewListBean.DataBean.ResumeListBean resumeBeanv) {
        WritableMap video_resume = Arguments.createMap();
        video_resume.putInt("id", resumeBeanv.getId());
        video_resume.putInt("resumeid", resumeBeanv.getResumeid());
        video_resume.putDouble("edittime", resumeBeanv.getEdittime());
        video_resume.putString("name", resumeBeanv.getName());
        video_resume.putString("qiniuId", resumeBeanv.getQiniuId());
        video_resume.putString("videoName", resumeBeanv.getVideoName());
        video_resume.putString("icon", resumeBeanv.getIcon());
        video_resume.putString("filepath", resumeBeanv.getFilepath());
        video_resume.putString("ossfilepath", resumeBeanv.getOssfilepath());
        video_resume.putString("preview_path", resumeBeanv.getPreview_path());
        video_resume.putInt("complete_percent", resumeBeanv.getComplete_percent());
        video_resume.putInt("complete_percent_h5", resumeBeanv.getComplete_percent_h5());
        video_resume.putDouble("createtime", resumeBeanv.getCreatetime());
        video_resume.putInt("isPublic", resumeBeanv.getIsPublic());
        video_resume.putInt("userid", resumeBeanv.getUserid());
        return video_resume;
    }

    public final void launcher(ResumeNewListBean.DataBean.ResumeListBean resumeListBean) {

        // An empty qiniuId opens content type 5 with id, preview_path and the ossfilepath under
        // the key "filepath". Otherwise type 14 gets only the qiniuId.
        if (TextUtils.isEmpty(resumeListBean.getQiniuId())) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", resumeListBean.getId());
            bundle.putString("preview_path", resumeListBean.getPreview_path());
            bundle.putString("filepath", resumeListBean.getOssfilepath());
            onLaunch(5, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("qiniuId", resumeListBean.getQiniuId());
            onLaunch(14, bundle);
        }
    }


    public final void onLaunch(int contentType, Bundle bundle) {
        final Activity activity = getCurrentActivity();
        if (activity == null)
            return;

        // Type 14 fetches the video info asynchronously and then previews it with the captured
        // activity. The code and message of the result are ignored.
        if (contentType == 14) {
            ResumeDialogUtils.onPreviewVideo(bundle.getString("qiniuId"), new com.tencent.qcloud.tim.uikit.network.OnCallBack<VideoInfoBean.DataBean>() {
                @Override
                public void onResult(int code, String msg, VideoInfoBean.DataBean bean) {
                    ResumeDialogUtils.onPreviewVideo(activity, bean);
                }
            });
        } else {
            Intent intent = new Intent(activity, SecondMainActivity.class);
            // The cast to Serializable selects that putExtra overload for an explicit null.
            intent.putExtra("content", (Serializable) null);
            intent.putExtra("content_type", contentType);
            intent.putExtra("content_data", bundle);
            activity.startActivity(intent);
        }

    }


}
