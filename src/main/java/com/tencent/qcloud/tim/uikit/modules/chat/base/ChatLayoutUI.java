/*
 * Abstract chat screen that inflates one layout (title bar, message list, input bar, notice strip
 * and several pop-ups) and adds recruitment and course-organization behavior on top of it.
 * setChatInfo stores the activity, fragment and ChatInfo, then calls request, which branches on
 * who is logged in (HR or user) and on the kind of peer to start network requests. Their callbacks
 * fill the shared bean fields (hrDataBean, usDataBean, positionBean and others) that the click
 * listeners later read. A counter, requestIndex, together with showProgress and dismissProgress
 * keeps a single progress dialog open while requests are pending. Incoming IM messages reach
 * advanceMsgListner, which is registered during construction and removed in exitChat, and UI work
 * from callbacks goes through postRunOnUiThread, so currentActivity must be set first.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.tencent.qcloud.tim.uikit.component.dialog.ResumeDialogUtils;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.component.video.NewVideoViewActivity;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.helper.MessageFactory;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.helper.dialog.ProgressDialog;
import com.tencent.qcloud.tim.uikit.helper.msgbean.ClassInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.WaringMsg;
import com.tencent.qcloud.tim.uikit.helper.msgbean.YSZFServiceInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.network.ClassRequest;
import com.tencent.qcloud.tim.uikit.network.HRRequest;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.CommonSentenceBean;
import com.tencent.qcloud.tim.uikit.network.bean.EvaluateBody;
import com.tencent.qcloud.tim.uikit.network.bean.InviteDetailData;
import com.tencent.qcloud.tim.uikit.network.bean.PositionDetailData;
import com.tencent.qcloud.tim.uikit.network.bean.ProtocolData;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassConfigBean;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassOrganDetail;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRChatBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRExtraBody;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRPositionBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRResumeInfoBean;
import com.tencent.qcloud.tim.uikit.network.userbean.DirectInterviewBean;
import com.tencent.qcloud.tim.uikit.network.userbean.ImUserBody;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserChatBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserExtraBody;
import com.tencent.qcloud.tim.uikit.network.userbean.UserHomeBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserPositionBean;
import com.tencent.qcloud.tim.uikit.network.userbean.VideoInfoBean;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面的视图模块,提供消息列表和输入框视图
 */
public abstract class ChatLayoutUI extends LinearLayout implements IChatLayout {

    /**
     * SEND_TIP is shown when an exchange value is already something other than -1, SEND_TIP_2 when
     * the peer has not replied yet (is_reply 0), and RESUME_TIP when the resume bean has not
     * arrived yet.
     */
    public final String SEND_TIP = "24小时后可再次发起交换申请";
    public final String SEND_TIP_2 = "双方回复之后才可使用";
    public final String RESUME_TIP = "正在加载简历详情";

    /**
     * These view references are all looked up once in initViews, so they are non-null after any
     * constructor returns.
     */
    public TitleBarLayout mTitleBar;
    public MessageLayout mMessageLayout;
    public InputLayout mInputLayout;
    public TextView mChatAtInfoLayout;
    public LinearLayout mConfigView;
    public View mRecordingGroup;
    public ImageView mRecordingIcon;
    public TextView mRecordingTips;
    public NoticeLayout mGroupApplyLayout;
    public NoticeLayout mNoticeLayout;
    /**
     * Set only by setChatInfo; most getters and branches below read it without a null check, so
     * setChatInfo has to run before them.
     */
    public ChatInfo mChatInfo;
    /**
     * postRunOnUiThread calls runOnUiThread on this activity, so every toast and UI update in this
     * class depends on it having been set by setChatInfo.
     */
    public Activity currentActivity;
    /**
     * Shared properties object; initHrUI takes the default avatar resource from it when that value
     * is not 0.
     */
    public MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
    /**
     * Holds the server message returned with the resume list; onShowResumeDialog toasts it when
     * the list is empty.
     */
    public String resumeMessage = "";
    /**
     * Guards addProtocoFileAction so the protocol entry is added to the input panel once;
     * refreshHR also returns early once it is true.
     */
    public boolean hasAddProtocolAction = false;

    /**
     * Filled by onShowResumeDialogUI (0 when the response or its data is missing) and passed
     * unchanged to the resume dialog.
     */
    public int is_exist_resume_top;
    /**
     * Resume list shown by the resume picker; null when the request returned no body.
     */
    public List<ResumeNewListBean.DataBean> dataBeanList;
    public UserHomeBean.DataBean userHomeBean;
    public UserPositionBean.DataBean userPositionDetailBean;
    public ProgressDialog progressDialog;
    /**
     * Conversation state for the HR side; it is replaced in refreshHR and read by the HR click
     * handlers, which assume it has been loaded.
     */
    public HRChatBean.DataBean hrDataBean;
    public HRResumeInfoBean.DataBean resumeInfoBean;
    public HRPositionBean.DataBean hrPositionDetailBean;
    /**
     * Conversation state for the user side; the exchange and resume handlers compare its is_reply
     * and exchange fields against 0 and -1.
     */
    public UserChatBean.DataBean usDataBean;
    /**
     * userExtraBody and hrExtraBody mirror the bean fields as strings and are sent whole by
     * update_user_extra after each local change.
     */
    public UserExtraBody userExtraBody;
    public HRExtraBody hrExtraBody;
    /**
     * Local cache of saved common phrases; addCcommonSentence checks it for duplicates and appends
     * to it after a successful save.
     */
    public List<CommonSentenceBean.DataBean> commonSentenceBean;

    /**
     * Found inside mConfigView in setChatInfo; initDataUI shows one of the two bars depending on
     * the login role and the peer kind.
     */
    public View hrView;
    public View userView;
    /**
     * Used by onPreviewVideo to start the video activity for a result and to call setNoResume
     * beforehand.
     */
    public BaseFragment fragment;

    /**
     * Copied from ChatInfo.isHasCover; initToSendMsg inserts its local greeting only when this is
     * false.
     */
    public boolean hasConversation;
    /**
     * When true, requestClass schedules the customer-service dialog as soon as the
     * exclusive-teacher config arrives.
     */
    public boolean lastIsSelf;
    /**
     * Turned on by addAction; while false, testSendResum returns false and does nothing.
     */
    public boolean testSendResum = false;


    /**
     * Handler for the HR-side register_user response started in request.
     */
    public OnCallBack hrCallBack = new HrChatInfoCallback(this);

    /**
     * Handler for the user-side register_user response started in request.
     */
    public OnCallBack userCallBack = new UserChatInfoCallback(this);

    /**
     * Parses the embedded course and service JSON in showCourseOrService.
     */
    public Gson gson = new Gson();
    /**
     * Loaded position details; checkPositionDetailBean gates invite, settings, company and
     * protocol actions on this being non-null.
     */
    public PositionDetailData positionBean;
    /**
     * Exclusive-teacher configuration; showCourseDialog returns early while it is null and reads
     * im_wechat from it.
     */
    public ClassConfigBean.DataBean classConfigBean;
    /**
     * The four pop-up views below start hidden in initViews and are shown by showCourseOrService,
     * showEvaluateUI and showVipPackage.
     */
    public View mInputPop;
    public View mInputPopBottom;
    public View mEvaluate;
    public View mVipPackage;
    /**
     * Message what 1 opens the customer-service dialog; it is queued by sendMessage with a 60000
     * ms delay and by requestClass immediately, and removed in exitChat. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                showCourseDialog();
            }
            return false;
        }
    });
    /**
     * showCourseDialog makes the customer-service dialog one-shot per layout; showCourse, set by
     * addAction, lets showCourseOrService fill missing course or service info from embedded JSON
     * instead of returning.
     */
    public boolean showCourseDialog = false;
    public boolean showCourse = false;

    /**
     * Every constructor ends in initViews, so the child views and the message listener exist
     * whatever way the view is built.
     */
    public ChatLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public ChatLayoutUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the call model on the calling thread, then on the UI thread refuses interviews with
     * status 3 via a toast, starts a video call for interview_type 1, an audio call for 2, and
     * does nothing for any other type.
     */
    private void callLive(int interview_type, DirectInterviewBean.DataBean data) {
        UserModel model = convertModel(data);
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data.getStatus() == 3) {
                    toastShortMessage("面试已结束");
                    return;
                }
                Activity activity = currentActivity;
                List<UserModel> models = new ArrayList<>();
                models.add(model);
                if (interview_type == 1) {
                    TRTCVideoCallActivity.startCallSomePeople(activity, models, "");
                } else if (interview_type == 2) {
                    TRTCAudioCallActivity.startCallSomePeople(activity, models, "");
                }
            }
        });
    }

    /**
     * Copies the ids from the interview data; the signature comes from the global general config,
     * the name is left empty and resume_id is fixed at 0.
     */
    private UserModel convertModel(DirectInterviewBean.DataBean data) {
        UserModel model = new UserModel();
        model.userId = data.getUser_id();
        model.userName = "";
        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        model.resume_id = 0;
        model.company_resume_id = data.getCompany_resume_id();
        model.positionid = data.getPosition_id();
        model.group_id = data.getGroup_id();
        return model;
    }

    /**
     * Puts the text on the system clipboard as plain text with a null label; the course dialog
     * uses it for the service WeChat id.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * Inflates chat_layout into this LinearLayout, hands this layout to the message and input
     * children so they can call back, hides the pop-ups, and finally registers the message
     * listener through init.
     */
    private void initViews() {
        LinearLayout.inflate(getContext(), R.layout.chat_layout, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mMessageLayout.setChatLayout(this);
        mInputLayout = findViewById(R.id.chat_input_layout);
        mInputLayout.setChatLayout(this);
        mRecordingGroup = findViewById(R.id.voice_recording_view);
        mRecordingIcon = findViewById(R.id.recording_icon);
        mRecordingTips = findViewById(R.id.recording_tips);
        mGroupApplyLayout = findViewById(R.id.chat_group_apply_layout);
        mNoticeLayout = findViewById(R.id.chat_notice_layout);
        mChatAtInfoLayout = findViewById(R.id.chat_at_text_view);
        mConfigView = findViewById(R.id.config_view);

        mInputPop = findViewById(R.id.input_pop);
        mInputPopBottom = findViewById(R.id.chat_layout_pop_bottom);
        // Both course/service pop views start hidden; showCourseOrService makes them visible when
        // there is something to show.
        mInputPop.setVisibility(View.GONE);
        mInputPopBottom.setVisibility(View.GONE);

        mEvaluate = findViewById(R.id.input_evaluate);
        mEvaluate.setVisibility(View.GONE);

        mVipPackage = findViewById(R.id.input_vip_package);
        mVipPackage.setVisibility(View.GONE);

        // Registers the IM listener, so each constructed instance needs a matching exitChat to
        // unregister it.
        init();
    }

    /**
     * Fetches a share link for the given video id. The callback runs only when a data bean with a
     * non-empty share link comes back, with code 0 and an empty message; otherwise the server
     * message, or the request message when there is no body, is toasted and the callback is not
     * called.
     */
    public static void onPreviewVideo(String qiniuId, OnCallBack<VideoInfoBean.DataBean> onCallback) {
        UserRequest.getShareQiniuLink(qiniuId, new OnCallBack<VideoInfoBean>() {
            @Override
            public void onResult(int code, String msg, VideoInfoBean data) {
                if (data != null) {
                    VideoInfoBean.DataBean bean = data.getData();
                    if (bean != null && !TextUtils.isEmpty(bean.getVideo_share_link())) {
                        if (onCallback != null) {
                            onCallback.onResult(0, "", bean);
                        }
                        return;
                    }
                    ToastUtil.toastShortMessage(data.getMessage());
                } else {
                    ToastUtil.toastShortMessage(msg);
                }
            }
        });
    }

    /**
     * Shows a level-3 notice with the total applicant count and the user's rank, only when
     * competitiveness data exists and the total is not 0; the argument must be non-null because
     * getCompetitive is called on it directly.
     */
    private void setUserPosition(UserPositionBean.DataBean userPositionBean) {
        UserPositionBean.DataBean.CompetitiveBean bean = userPositionBean.getCompetitive();
        if (bean != null && bean.getAllpeople() != 0) {
            showNotice(String.format("该岗位共有 %d 人投递，个人综合竞争力排在前 %d 位", bean.getAllpeople(), bean.getPaiming()), false, 3);
        }
    }

    /**
     * Enables the course pop-up fallback and the test resume path, then adds a more-panel entry
     * with the file icon and the given title resource. Clicking it toasts the title and assembles
     * a two-element JSONArray whose entries carry ids "0" and "1" with matching names.
     */
    public void addAction(int title) {
        showCourse = true;
        testSendResum = true;
        InputLayoutUI inputLayoutUI = getInputLayout();
        InputMoreActionUnit fileAction = new InputMoreActionUnit();
        fileAction.setIconResId(R.drawable.ic_more_file);
        fileAction.setTitleId(title);
        fileAction.setOnClickListener((v) -> {
            toastShortMessage(getResources().getString(title));
            JSONArray array = new JSONArray();
            for (int i = 0; i < 2; i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", i + "");
                    object.put("name", "问题标题" + i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }
            array.toString();
        });
        inputLayoutUI.addAction(fileAction);
    }

    /**
     * Saves the message's extra text as a common phrase. The text is extra.toString(), or empty
     * when there is no extra; a phrase equal to one already cached only gets a toast. The request
     * goes to the user or HR endpoint depending on login, and on code 200 the phrase is appended
     * locally so later duplicate checks see it without a reload.
     */
    public void addCcommonSentence(MessageInfo msgInfo) {
        if (commonSentenceBean == null) {
            commonSentenceBean = new ArrayList<>();
        }
        String sentence = "";
        if(msgInfo.getExtra() != null){
            sentence = msgInfo.getExtra().toString();
        }
        for (CommonSentenceBean.DataBean bean : commonSentenceBean) {
            if (sentence != null && sentence.equals(bean.getExplain())) {
                toastShortMessage("已有相同常用语");
                return;
            }
        }
        String finalSentence = sentence;
        OnCallBack<ResultBean> onCallBack = (code, msg, bean) -> {
            dismissProgress();
            if (code == 200) {
                toastShortMessage("添加成功");
                CommonSentenceBean.DataBean dataBean = new CommonSentenceBean.DataBean();
                dataBean.setExplain(finalSentence);
                commonSentenceBean.add(dataBean);
            } else {
                toastShortMessage(bean.getMessage());
            }
        };
        // The counter is raised before showProgress so the dismissProgress in the callback brings
        // it back to where it was.
        requestIndex++;
        showProgress();
        if (UserInfo.getInstance().isUserLogin()) {
            UserRequest.add_common_sentence(sentence, onCallBack);
        } else {
            HRRequest.add_common_sentence(sentence, onCallBack);
        }
    }

    /**
     * Adds the send-protocol entry to the input panel once per layout. On click it needs
     * resumeInfoBean: has_protocol 0 opens the send confirmation; has_protocol 1 with
     * application_status 7 or company resume status 4 or 8 toasts one message; every other case
     * toasts a different one.
     */
    public void addProtocoFileAction() {
        if (hasAddProtocolAction) {
            return;
        }
        hasAddProtocolAction = true;
        InputLayoutUI inputLayoutUI = getInputLayout();
        InputMoreActionUnit fileAction = new InputMoreActionUnit();
        fileAction.setIconResId(R.drawable.ic_more_file);
        fileAction.setTitleId(R.string.send_protocol);
        fileAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resumeInfoBean != null) {
                    // Reads hrDataBean as well, so both the resume bean and the HR conversation
                    // bean have to be loaded before this entry is tapped.
                    int resumeStatus = hrDataBean.getCompany_resume_status();
                    if (resumeInfoBean.getHas_protocol() == 0) {
                        onSendProtocol();
                    } else if (resumeInfoBean.getHas_protocol() == 1 && (resumeInfoBean.getApplication_status() == 7 || resumeStatus == 4 || resumeStatus == 8)) {
                        toastShortMessage("当前职位已签订实习协议");
                    } else {
                        toastShortMessage("当前职位已发送实习协议");
                    }
                } else {
                    toastShortMessage("正在加载简历详情");
                }

            }
        });
        inputLayoutUI.addAction(fileAction);
    }

    /**
     * Makes sure the link carries a share flag: "a?b=1" becomes "a?b=1&share=true", "a" becomes
     * "a?share=true", anything already containing "share=" is returned unchanged, and an empty
     * link is replaced by the site's default mobile address.
     */
    public String chageShareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "https://m.jobsite.example";
        }
        if (url.indexOf("share=") != -1) {
            return url;
        }
        if (url.indexOf("?") != -1) {
            return url + "&share=true";
        }
        return url + "?share=true";
    }

    /**
     * Returns whether position details are loaded; when asked to toast and they are not, it shows
     * positonTip if set, otherwise a default loading text.
     */
    public boolean checkPositionDetailBean(boolean toast) {
        if (positionBean != null) {
            return true;
        }
        if (toast) {
            toastShortMessage(TextUtils.isEmpty(positonTip) ? "正在加载职位信息" : positonTip);
        }
        return false;
    }

    /**
     * Decrements the pending-request counter and closes the dialog only once it reaches 0 or
     * below. Example: two requests raise it to 2; the first callback brings it to 1 and the dialog
     * stays, the second brings it to 0 and the dialog closes. Calls without a matching increment
     * push it negative, which still closes the dialog.
     */
    public void dismissProgress() {
        requestIndex--;
        if (progressDialog != null && requestIndex <= 0) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Must be called when the chat closes: it unregisters the listener added in init and drops any
     * pending customer-service dialog message.
     */
    @Override
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advanceMsgListner);
        handler.removeMessages(1);
    }


    @Override
    public void initDefault() {
    }

    @Override
    public void loadMessages() {
    }

    @Override
    public Activity getActivity() {
        return currentActivity;
    }

    @Override
    public TextView getAtInfoLayout() {
        return mChatAtInfoLayout;
    }

    @Override
    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /**
     * Position id for a chat where the peer is a user: the ChatInfo value wins when non-zero,
     * otherwise the loaded HR conversation bean, otherwise 0.
     */
    public int getHRPositionid() {
        int hr_positionid = mChatInfo.getPositionid();
        if (hr_positionid != 0) {
            return hr_positionid;
        }
        if (hrDataBean != null) {
            return hrDataBean.getPosition_id();
        }
        return 0;
    }

    /**
     * Same fallback order as getHRPositionid, applied to the position type.
     */
    public int getHRPositiontype() {
        int hr_positiontype = mChatInfo.getPositiontype();
        if (hr_positiontype != 0) {
            return hr_positiontype;
        }
        if (hrDataBean != null) {
            return hrDataBean.getPosition_type();
        }
        return 0;
    }

    @Override
    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /**
     * Joins the non-null resume fields with " | ". The age entry is built by string concatenation,
     * so it is never null and always appears; with a null class name the result has four parts,
     * location | education | age | salary.
     */
    public String getJobDesc(HRResumeInfoBean.DataBean bean) {
        Object[] strings = new Object[]{
                bean.getLocation_name(),
                bean.getClassid_name(),
                bean.getEducationid_name(),
                bean.getAge() + "岁",
                bean.getSalaryid_name()
        };
        List<String> strList = new ArrayList<>();
        for (Object str : strings) {
            if (str != null) {
                strList.add(str.toString());
            }
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < strList.size(); i++) {
            buffer.append(strList.get(i));
            if (i != strList.size() - 1) {
                buffer.append(" | ");
            }
        }
        return buffer.toString();
    }

    @Override
    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    @Override
    public void setParentLayout(Object parent) {
    }

    @Override
    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    public PositionDetailData getPositionDetailBean() {
        return positionBean;
    }

    /**
     * Picks the id source by peer kind: a user peer uses the HR-side bean, an HR peer uses the
     * user-side bean, anything else gives 0.
     */
    public int getPositionId() {
        if (mChatInfo.isUser()) {
            return getHRPositionid();
        } else if (mChatInfo.isHr()) {
            return getUserPositionid();
        }
        return 0;
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /**
     * Position id for a chat where the peer is an HR: ChatInfo first, then the user conversation
     * bean, then 0.
     */
    public int getUserPositionid() {
        int user_positionid = mChatInfo.getPositionid();
        if (user_positionid != 0) {
            return user_positionid;
        }
        if (usDataBean != null) {
            return usDataBean.getPosition_id();
        }
        return 0;
    }

    /**
     * Same fallback order as getUserPositionid, applied to the position type.
     */
    public int getUserPositiontype() {
        int user_positiontype = mChatInfo.getPositiontype();
        if (user_positiontype != 0) {
            return user_positiontype;
        }
        if (usDataBean != null) {
            return usDataBean.getPosition_type();
        }
        return 0;
    }

    /**
     * True only when the position type is 3 or 4 and the conversation has a non-zero company
     * resume id with a non-zero status. Example: type 3, resume id 55, status 1 gives true; type 3
     * with resume id 0 gives false because the status stays 0.
     */
    public boolean hasProtocol(HRPositionBean.DataBean hrPositionDetailBean, HRChatBean.DataBean hrDataBean) {
        int positiontype = 0;
        if (hrPositionDetailBean != null) {
            positiontype = hrPositionDetailBean.getPositiontype();
        }
        int resumeStatus = 0;
        if (hrDataBean != null && hrDataBean.getCompany_resume_id() != 0) {
            resumeStatus = hrDataBean.getCompany_resume_status();
        }
        return (positiontype == 3 || positiontype == 4) && resumeStatus != 0;
    }

    /**
     * Called from initViews; the listener stays registered until exitChat removes it.
     */
    public void init() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advanceMsgListner);
    }

    /**
     * The HR has seen the job seeker's resume (status 2) but has not replied yet.
     */
    public boolean isFirstReadNotBack() {
        return usDataBean != null && usDataBean.getCompany_resume_status() == 2 && usDataBean.getIs_reply() == 0;
    }

    /**
     * Sets the organization abbreviation as the title tip on the UI thread, since it is called
     * from a network callback.
     */
    public void initClass(ClassOrganDetail.DataBean bean) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                getTitleBar().setTitle(bean.getOrgan_abbreviation(), ITitleBarLayout.POSITION.TIP);
            }
        });
    }

    /**
     * Toggles the role bars, then loads common phrases for either role and, for a logged-in user,
     * the sendable resume list. Each request raises requestIndex and its callback lowers it, so an
     * open progress dialog waits for all of them.
     */
    public void initData(ChatInfo chatInfo) {
        initDataUI(chatInfo);
        OnCallBack<CommonSentenceBean> onCallBack = (code, msg, bean) -> {
            dismissProgress();
            commonSentenceBean = bean == null ? null : bean.getData();
        };
        if (UserInfo.getInstance().isUserLogin()) {
            requestIndex++;
            UserRequest.get_send_new_resume_list((code, msg, bean) -> {
                dismissProgress();
                dataBeanList = bean == null ? null : bean.getData();
                resumeMessage = bean != null ? bean.getMessage() : msg;
            });
            requestIndex++;
            UserRequest.get_common_sentence("user_im_common_sentence", onCallBack);
        } else if (UserInfo.getInstance().isHrLogin()) {
            requestIndex++;
            HRRequest.get_common_sentence("hr_im_common_sentence", onCallBack);
        }
    }

    /**
     * Shows the HR bar when an HR chats with a user and the user bar when a user chats with an HR;
     * any other combination leaves both bars as they are. Needs hrView and userView from
     * setChatInfo.
     */
    public void initDataUI(ChatInfo chatInfo) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UserInfo.getInstance().isHrLogin() && chatInfo.isUser()) {
                    hrView.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);
                } else if (UserInfo.getInstance().isUserLogin() && chatInfo.isHr()) {
                    hrView.setVisibility(View.GONE);
                    userView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs the HR bar setup on the UI thread and then refreshes the message list so message items
     * can reflect the new conversation data.
     */
    public void initHr(View view, HRChatBean.DataBean bean) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                initHrUI(view, bean);
                getMessageLayout().refresh();
            }
        });
    }

    /**
     * Fills the HR bar with the peer's name and avatar and wires its buttons to onClickListener. A
     * company resume id of 0 counts as no resume: invite, phone and WeChat are shown; otherwise
     * view-resume, interview and not-suitable are shown and the not-suitable icon may be tinted.
     */
    public void initHrUI(View view, HRChatBean.DataBean bean) {
        //设置用户昵称
        ((TextView) view.findViewById(R.id.chat_resume_info_name)).setText(mChatInfo.getChatName());
        //设置头像
        UserIconView avatarView = view.findViewById(R.id.chat_resume_info_avatar);
        if (properties.getAvatar() != 0) {
            avatarView.setDefaultImageResId(properties.getAvatar());
        } else {
            avatarView.setDefaultImageResId(R.drawable.ic_avatar);
        }
        if (mChatInfo.getIconUrlList() != null) {
            avatarView.setIconUrls(mChatInfo.getIconUrlList());
        }

        view.findViewById(R.id.chat_resume_info).setOnClickListener(onClickListener);
        view.findViewById(R.id.chat_share).setOnClickListener(onClickListener);

        // Every button listed below is either shown or hidden by this one flag, so the two groups
        // are never visible together.
        boolean group = bean.getCompany_resume_id() == 0;

        //动作
        View chat_invited = view.findViewById(R.id.chat_invited);
        View more_audio_call = view.findViewById(R.id.more_audio_call);
        View chat_weichat = view.findViewById(R.id.chat_weichat);

        chat_invited.setOnClickListener(onClickListener);
        more_audio_call.setOnClickListener(onClickListener);
        chat_weichat.setOnClickListener(onClickListener);

        chat_invited.setVisibility(group ? View.VISIBLE : View.GONE);
        more_audio_call.setVisibility(group ? View.VISIBLE : View.GONE);
        chat_weichat.setVisibility(group ? View.VISIBLE : View.GONE);

        View resume_info = view.findViewById(R.id.chat_view_resume);
        View chat_interview = view.findViewById(R.id.chat_interview);
        View chat_unavable = view.findViewById(R.id.chat_unavable);

        resume_info.setOnClickListener(onClickListener);
        chat_interview.setOnClickListener(onClickListener);
        chat_unavable.setOnClickListener(onClickListener);

        resume_info.setVisibility(group ? View.GONE : View.VISIBLE);
        chat_interview.setVisibility(group ? View.GONE : View.VISIBLE);
        chat_unavable.setVisibility(group ? View.GONE : View.VISIBLE);

        if (!group) {
            setUnavable(view, bean);
        }
    }

    /**
     * For a logged-in user opening a new conversation with an organization, inserts a local tip
     * and, when a greeting is configured, a local message from the organization. The greeting's
     * time is the tip's time plus 5 so it sorts after the tip.
     */
    public void initToSendMsg() {
        if (UserInfo.getInstance().isUserLogin() && mChatInfo.isClassOrgan() && !hasConversation) {
            MessageInfo tipMsg = MessageFactory.createTipMsg(String.format("机构老师%s为您服务", mChatInfo.getChatName()));
            sendLocalMsg(tipMsg);
            String content = mChatInfo.getGreet_content();
            if (!TextUtils.isEmpty(content)) {
                MessageInfo info = MessageInfoUtil.buildTextMessage(content);
                info.setSelf(false);
                info.setMsgTime(tipMsg.getMsgTime() + 5);
                info.setFromUser(mChatInfo.getId());
                sendLocalMsg(info);
            }
        }
    }

    /**
     * Inserts a fixed local greeting attributed to the peer, without setting a message time.
     */
    public void initToSendMsgTest() {
        MessageInfo info = MessageInfoUtil.buildTextMessage("机构本地消息打招呼！");
        info.setSelf(false);
        info.setFromUser(mChatInfo.getId());
        sendLocalMsg(info);
    }

    /**
     * Shows the interview notice from the usDataBean field (not the bean argument), fills the user
     * bar, then refreshes the list, all on the UI thread.
     */
    public void initUser(View view, UserChatBean.DataBean bean) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUserFace(usDataBean);
                initUserUI(view, bean);
                getMessageLayout().refresh();
            }
        });
    }

    /**
     * Tints the phone and WeChat icons dark when the peer has not replied or the exchange value is
     * already not -1; the tint is never reset here, so once dark an icon stays dark for this view.
     */
    public void initUserPhoneWechatUI(View view, UserChatBean.DataBean bean) {
        View chat_phone = view.findViewById(R.id.chat_phone);
        View chat_weichat = view.findViewById(R.id.chat_weichat);
        if (usDataBean.getIs_reply() == 0 || usDataBean.getUser_exchange_wechat() != -1) {
            ImageView weichat_icon = view.findViewById(R.id.chat_weichat_icon);
            ImageViewCompat.setImageTintList(weichat_icon, ColorStateList.valueOf(Color.parseColor("#333333")));
        }
        if (usDataBean.getIs_reply() == 0 || usDataBean.getUser_exchange_mobile() != -1) {
            ImageView phone_icon = view.findViewById(R.id.chat_phone_icon);
            ImageViewCompat.setImageTintList(phone_icon, ColorStateList.valueOf(Color.parseColor("#333333")));
        }
        chat_phone.setOnClickListener(userClickListener);
        chat_weichat.setOnClickListener(userClickListener);
    }

    /**
     * Publishes the bean through the static ChatFactory.userChatBean, sets the title to "company
     * short name · position name", then wires the exchange, not-interested and send-resume
     * buttons.
     */
    public void initUserUI(View view, UserChatBean.DataBean bean) {
        ChatFactory.userChatBean = bean;
        String title = bean.getShortname() + " · " + bean.getHr_position_name();
        getTitleBar().setTitle(title, ITitleBarLayout.POSITION.TIP);
        bean.getIs_no_interest();
        initUserPhoneWechatUI(view, bean);
        View notInst = view.findViewById(R.id.chat_no_inst);
        notInst.setOnClickListener(userClickListener);
        setUserResumeUI(view);
    }

    /**
     * Click dispatcher for the HR bar; most branches read hrDataBean directly, so it must be
     * loaded before the bar becomes clickable.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.chat_resume_info) {
                onHrResumeInfo();
            } else if (v.getId() == R.id.chat_collect) {
                onCollect(resumeInfoBean);
            } else if (v.getId() == R.id.chat_share) {
                onShareDialog();
            } else if (v.getId() == R.id.chat_invited) {
                onInvite();
            } else if (v.getId() == R.id.more_audio_call) {
                // Phone exchange waits for a reply from the peer and is allowed only while the
                // exchange value is -1; after a successful send the value becomes 0 locally and on
                // the server, so a second tap shows SEND_TIP.
                if (hrDataBean.getIs_reply() == 0) {
                    toastShortMessage(SEND_TIP_2);
                } else if (hrDataBean.getAdmin_exchange_mobile() != -1) {
                    toastShortMessage(SEND_TIP);
                } else {
                    sendMessage(MessageFactory.createMobile(""), false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            hrDataBean.setAdmin_exchange_mobile(0);
                            hrExtraBody.setAdmin_exchange_mobile("0");
                            HRRequest.update_user_extra(hrExtraBody, null);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });
                }
            } else if (v.getId() == R.id.chat_weichat) {
                if (hrDataBean.getIs_reply() == 0) {
                    toastShortMessage(SEND_TIP_2);
                } else if (hrDataBean.getAdmin_exchange_wechat() != -1) {
                    toastShortMessage(SEND_TIP);
                } else {
                    // When the HR has no WeChat id saved, the input dialog is opened with a null
                    // callback, so saving the id there does not send the exchange message; the
                    // next tap does.
                    if (TextUtils.isEmpty(ChatFactory.hrInfo.wechat)) {
                        onWechat(null);
                    } else {
                        sendMessage(MessageFactory.createWechat(""), false, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                hrDataBean.setAdmin_exchange_wechat(0);
                                hrExtraBody.setAdmin_exchange_wechat("0");
                                HRRequest.update_user_extra(hrExtraBody, null);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        });
                    }
                }
            } else if (v.getId() == R.id.chat_interview) {
                // A company resume status of 3 blocks the interview invitation with a toast.
                if (hrDataBean.getCompany_resume_status() == 3) {
                    toastShortMessage("该用户不合适");
                } else {
                    onInviteUser(null);
                }
            } else if (v.getId() == R.id.chat_view_resume) {
                onHrResumeInfo();
            } else if (v.getId() == R.id.chat_unavable) {
                // With status already 3 the screen just closes; otherwise the status is set to 3
                // locally, the server is told, a refusal message is sent, and the activity
                // finishes only when that send succeeds.
                if (hrDataBean.getCompany_resume_status() == 3) {
                    currentActivity.finish();
                } else {
                    showProgress();
                    setUnavable(hrView, hrDataBean);
                    hrDataBean.setCompany_resume_status(3);
                    HRRequest.set_resumemanage(hrDataBean.getCompany_resume_id(), null);
                    sendMessage(MessageFactory.createRefused(), false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dismissProgress();
                            currentActivity.finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            dismissProgress();
                        }
                    });
                }
            }
        }
    };

    /**
     * Click dispatcher for the user bar; the exchange branches follow the same reply and -1 checks
     * as the HR side but read usDataBean and redraw the icons after success.
     */
    public View.OnClickListener userClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.chat_phone) {
                if (usDataBean.getIs_reply() == 0) {
                    toastShortMessage(SEND_TIP_2);
                } else if (usDataBean.getUser_exchange_mobile() != -1) {
                    toastShortMessage(SEND_TIP);
                } else {
                    sendMessage(MessageFactory.createMobile(""), false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            usDataBean.setUser_exchange_mobile(0);
                            userExtraBody.setUser_exchange_mobile("0");
                            initUserPhoneWechatUI(userView, usDataBean);
                            UserRequest.update_user_extra(userExtraBody, null);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });
                }
            } else if (v.getId() == R.id.chat_weichat) {
                if (usDataBean.getIs_reply() == 0) {
                    toastShortMessage(SEND_TIP_2);
                } else if (usDataBean.getUser_exchange_wechat() != -1) {
                    toastShortMessage(SEND_TIP);
                } else {
                    if (TextUtils.isEmpty(ChatFactory.hrInfo.wechat)) {
                        // Here the WeChat input dialog gets a callback, so once the id is saved
                        // with code 200 the exchange message is sent right away.
                        onWechat(new OnCallBack<ResultBean>() {
                            @Override
                            public void onResult(int code, String msg, ResultBean data) {
                                sendWechatMsg();
                            }
                        });
                    } else {
                        sendWechatMsg();
                    }
                }
            } else if (v.getId() == R.id.chat_send_resume) {
                onSendResume();
            } else if (v.getId() == R.id.chat_no_inst) {
                // Confirming hides the user bar, turns the notice strip into a persistent
                // not-interested notice, and stores is_no_interest "1" on the server.
                DialogFactory.createMsgdDialog(currentActivity
                        , "对TA的职位不感兴趣"
                        , "设置不感兴趣后，该HR无法再给您发起邀请，您可以在聊天设置中取消设置"
                        , "我再想想"
                        , ""
                        , new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setNotInterest(userView);
                                userExtraBody.setIs_no_interest("1");
                                UserRequest.update_user_extra(userExtraBody, null);
                            }
                        }, null);
            }
        }
    };

    /**
     * Collects or uncollects the resume depending on its current flag; only on code 200 is the
     * flag flipped (0 to 1, anything else to 0) and the bar redrawn. The server message is toasted
     * on every result, or the request message when there is no body.
     */
    public void onCollect(HRResumeInfoBean.DataBean resumeInfo) {
        if (resumeInfo == null) {
            toastShortMessage(RESUME_TIP);
            return;
        }
        showProgress();
        OnCallBack<ResultBean> onCallBack = new OnCallBack<ResultBean>() {
            @Override
            public void onResult(int code, String msg, ResultBean data) {
                dismissProgress();
                if (code == 200) {
                    resumeInfo.setIsCollect(resumeInfo.getIsCollect() == 0 ? 1 : 0);
                    setResumeInfo(hrView, resumeInfo);
                }
                toastShortMessage(data != null ? data.getMessage() : msg);
            }
        };
        if (resumeInfo.getIsCollect() == 0) {
            HRRequest.collectResume(resumeInfo.getResumeid(), onCallBack);
        } else {
            HRRequest.cancelCollectResume(resumeInfo.getResumeid(), onCallBack);
        }
    }

    /**
     * Does nothing for null info; otherwise passes the course as a bundle under type 13 to
     * onLaunch.
     */
    @Override
    public void onCourseDetail(ClassInfo info) {
        if (info == null) {
            return;
        }
        ClassInfo chatInfo = mChatInfo.getCourseInfo();
        if (chatInfo != null && currentActivity != null) {
            info.getCourse_id();
            chatInfo.getCourse_id();
        }
        Bundle courseBundle = new Bundle();
        courseBundle.putString("type", "course_detail");
        courseBundle.putParcelable("course", info.toBundle());
        onLaunch(13, courseBundle);
    }

    /**
     * Opens the resume through launcher type 9 with both resume ids; does nothing while hrDataBean
     * is null.
     */
    @Override
    public void onHrResumeInfo() {
        if (hrDataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "resume");
            bundle.putInt("resume_id", hrDataBean.getResume_id());
            bundle.putInt("company_resume_id", hrDataBean.getCompany_resume_id());
            onLaunch(9, bundle);
        }
    }

    /**
     * Invites the user to apply once: a non-zero is_invitation only toasts, and the position
     * details must be loaded. The message text combines the company short name with the current
     * user's name.
     */
    @Override
    public void onInvite() {
        if (hrDataBean.getIs_invitation() != 0) {
            toastShortMessage("已邀请投递");
            return;
        }
        if (!checkPositionDetailBean(true)) {
            return;
        }
        PositionDetailData message = getPositionDetailBean();
        message.getPositionname();
        message.getAreaid();
        message.getSalaryid();
        String content = String.format("%s的%s邀请您投递"
                , message.getShortname()
                , UserInfo.getInstance().getName());
        sendMessage(MessageFactory.createResumeSend(content), false);
    }

    /**
     * Always passes the company resume id; when invite details exist they go in a nested "invite"
     * bundle, and the position, if present, is nested under "position" in the outer bundle rather
     * than inside "invite". The invite's own company resume id is copied only when non-zero.
     */
    @Override
    public void onInviteUser(InviteDetailData inviteDetailData) {
        Bundle bundle = new Bundle();
        bundle.putInt("company_resume_id", hrDataBean.getCompany_resume_id());
        if (inviteDetailData != null) {
            Bundle bundle1 = new Bundle();

            if (inviteDetailData.getCompany_resume_id() != 0) {
                bundle1.putInt("company_resume_id", inviteDetailData.getCompany_resume_id());
            }
            bundle1.putInt("positionid", inviteDetailData.getPositionid());
            bundle1.putString("positionname", inviteDetailData.getPositionname());
            bundle1.putInt("application_id", inviteDetailData.getApplication_id());
            bundle1.putString("interview_time", inviteDetailData.getInterview_time());
            bundle1.putInt("interview_id", inviteDetailData.getInterview_id());
            bundle1.putString("interview_address", inviteDetailData.getInterview_address());
            bundle1.putString("contact", inviteDetailData.getContact());
            bundle1.putString("phone", inviteDetailData.getPhone());
            bundle1.putString("remark", inviteDetailData.getRemark());
            bundle1.putInt("status", inviteDetailData.getStatus());
            bundle1.putInt("type", inviteDetailData.getType());

            if (inviteDetailData.getPosition() != null) {
                InviteDetailData.PositionBean positionBean = inviteDetailData.getPosition();
                Bundle bundle2 = new Bundle();
                bundle2.putString("positionname", positionBean.getPositionname());
                bundle2.putInt("positionid", positionBean.getPositionid());
                bundle2.putString("areaid", positionBean.getAreaid());
                bundle2.putString("salaryid", positionBean.getSalaryid());
                bundle.putBundle("position", bundle2);
            }

            bundle.putBundle("invite", bundle1);
        }
        onLaunch(4, bundle);
    }

    /**
     * Type 14 is handled here as a video preview; every other type goes to the global launcher
     * listener, or becomes a toast of the type's name when no listener is set.
     */
    @Override
    public void onLaunch(int type, Bundle bundle) {
        if (type == 14) {
            String qiniu_id = bundle.getString("qiniuId");
            // This progress is closed in onPreviewVideo(DataBean) when a share link was returned,
            // and here otherwise.
            showProgress();
            UserRequest.getShareQiniuLink(qiniu_id, new OnCallBack<VideoInfoBean>() {
                @Override
                public void onResult(int code, String msg, VideoInfoBean data) {
                    VideoInfoBean.DataBean bean = data == null ? null : data.getData();
                    if (bean != null && !TextUtils.isEmpty(bean.getVideo_share_link())) {
                        onPreviewVideo(bean);
                    } else {
                        dismissProgress();
                        toastShortMessage(data != null ? data.getMessage() : msg);
                    }
                }
            });
        } else if (ChatFactory.getOnLauncherListener() != null) {
            ChatFactory.getOnLauncherListener().onLaunch(currentActivity, type, mChatInfo, bundle);
        } else {
            toastShortMessage(ChatFactory.Launcher.getTypeString(type));
        }
    }

    /**
     * A non-personal protocol opens its detail through type 10. For a personal one, cmd -1 opens
     * the detail through type 9, 3 accepts and 4 denies the edit and then send a matching protocol
     * message, and 5 opens the protocol form for this company resume; other cmd values do nothing.
     */
    @Override
    public void onLaunchProtocol(int cmd, boolean personal, ProtocolData protocolData) {
        if (personal) {
            Bundle bundle = new Bundle();
            if (cmd == -1) {
                bundle.putString("type", "protocol_detail");
                bundle.putInt("id", protocolData.getId());
                onLaunch(9, bundle);
            } else {
                switch (cmd) {
                    case 3:
                        showProgress();
                        HRRequest.zcplanadmin_accept(protocolData.getId() + "", (code, msg, data) -> {
                            dismissProgress();
                            if (code == 200) {
                                toastLongMessage(data.getMessage());
                                sendMessage(MessageFactory.createProtocol("acceptEdit", protocolData), false);
                            } else {
                                toastLongMessage(msg);
                            }
                        });
                        break;
                    case 4:
                        requestIndex++;
                        showProgress();
                        HRRequest.zcplanadmin_deny(protocolData.getId() + "", (code, msg, data) -> {
                            dismissProgress();
                            if (code == 200) {
                                toastLongMessage(data.getMessage());
                                sendMessage(MessageFactory.createProtocol("rejectEdit", protocolData), false);
                            } else {
                                toastLongMessage(msg);
                            }
                        });
                        break;
                    case 5:
                        // Case 5 does not read protocolData, which is why onSendProtocol can pass
                        // null.
                        bundle.putString("type", "protocol");
                        bundle.putInt("company_resume_id", hrDataBean.getCompany_resume_id());
                        onLaunch(9, bundle);
                        break;
                }
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "protocol_detail");
            bundle.putInt("id", protocolData.getId());
            onLaunch(10, bundle);
        }
    }

    /**
     * Opens the own profile through type 7 for users and 6 for HR, with no bundle.
     */
    @Override
    public void onPersonInfo() {
        if (UserInfo.getInstance().isUserLogin()) {
            onLaunch(7, null);
        } else if (UserInfo.getInstance().isHrLogin()) {
            onLaunch(6, null);
        }
    }

    /**
     * A resume without a video id is opened as a file through type 5 with its id and paths; one
     * with a video id goes to type 14, which fetches a share link and plays it.
     */
    public DialogFactory.OnCallBack<ResumeNewListBean.DataBean.ResumeListBean> resumeCallBack = new DialogFactory.OnCallBack<ResumeNewListBean.DataBean.ResumeListBean>() {
        @Override
        public void onCall(ResumeNewListBean.DataBean.ResumeListBean data, String msg) {
            if (TextUtils.isEmpty(data.getQiniuId())) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.getId());
                bundle.putString("preview_path", data.getPreview_path());
                bundle.putString("filepath", data.getOssfilepath());
                onLaunch(5, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("qiniuId", data.getQiniuId());
                onLaunch(14, bundle);
            }
        }
    };

    /**
     * Needs resumeInfoBean for the confirmation text (the protocol action checks it first);
     * confirming calls onLaunchProtocol with cmd 5.
     */
    public void onSendProtocol() {
        DialogFactory.createMsgdDialog(currentActivity, String.format("确认发送协议给 %s ？", resumeInfoBean.getUsername()), "", "", "确认发送", new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLaunchProtocol(5, true, null);
            }
        }, null);
    }


    /**
     * Acts only while no resume has been sent to this position (company resume id 0) and the
     * position details are loaded. The first time, it loads the user home and then shows the
     * dialog from the cached list; after that it asks whether the user qualifies for the position
     * first.
     */
    @Override
    public void onSendResume() {
        if (usDataBean != null && usDataBean.getCompany_resume_id() == 0) {
            if (!checkPositionDetailBean(true)) {
                return;
            }
            if (userHomeBean == null) {
                showProgress();
                UserRequest.getUserHome((code, msg, data) -> {
                    dismissProgress();
                    // A missing response becomes an empty DataBean, so the non-null check above
                    // does not request the home data again.
                    userHomeBean = data == null ? new UserHomeBean.DataBean() : data.getData();
                    refreshPosition();
                    postRunOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onShowResumeDialog();
                        }
                    });
                });
            } else {
                UserRequest.getIsQualifiedPositionRequire(getUserPositionid(), (code, msg, data) -> {
                    if (code == 200 && data != null && data.getData() != null && data.getData().isIs_freshman()) {
                        // 校招
                        postRunOnUiThread(() -> onShowResumeDialogUI());
                        return;
                    }
                    // A position_type of 3 maps to 1 for the resume check; every other type maps
                    // to 0.
                    int positionType = usDataBean.getPosition_type() == 3 ? 1 : 0;
                    Activity activity = currentActivity;
                    // The current activity is cast to DialogFactory.ISelectorListener, so the
                    // hosting activity has to implement it.
                    ResumeDialogUtils.check(activity, positionType
                            , 102, "", (DialogFactory.ISelectorListener) activity
                            , (result, message) -> onShowResumeDialogUI());
                });
            }

        }
    }

    /**
     * Sends the service's web and plain urls in a nested bundle through type 10; null info is
     * ignored.
     */
    @Override
    public void onServiceDetail(YSZFServiceInfo info) {
        if (info == null) {
            return;
        }
        Bundle bundle1 = new Bundle();
        bundle1.putString("web_url", info.getWeb_url());
        bundle1.putString("url", info.getUrl());
        Bundle bundle = new Bundle();
        bundle.putString("type", "yszf_service_detail");
        bundle.putBundle("yszf_service", bundle1);
        onLaunch(10, bundle);
    }

    /**
     * Organization chats open their settings through type 15; others need position details and
     * pass the company id plus area and trade names from the first resume intention, or empty
     * strings when there is none, through type 0.
     */
    @Override
    public void onSetting() {
        if (mChatInfo == null) {
            return;
        }
        if (mChatInfo.isClassOrgan()) {
            onLaunch(15, null);
        } else {

            if (!checkPositionDetailBean(true)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("companyId", getPositionDetailBean() == null ? 0 : getPositionDetailBean().getCompanyid());
            if (resumeInfoBean != null && resumeInfoBean.getIntention() != null && resumeInfoBean.getIntention().size() > 0) {
                HRResumeInfoBean.DataBean.IntentionBean intentionBean = resumeInfoBean.getIntention().get(0);
                bundle.putString("areaid_name", intentionBean.getAreaid_name());
                bundle.putString("tradeid_name", intentionBean.getTradeid_name());
            } else {
                bundle.putString("areaid_name", "");
                bundle.putString("tradeid_name", "");
            }
            onLaunch(0, bundle);
        }
    }

    /**
     * Opens the share sheet; the tapped view's integer tag is mapped to a platform by
     * ChatFactory.getSharePlatform. Each share field falls back when the resume's share data lacks
     * it, and platform 6 additionally gets appid, image and a job-detail path. Without a share
     * listener or a loaded resume it only toasts.
     */
    public void onShare() {
        DialogFactory.createShareDialog(currentActivity, new OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                HRResumeInfoBean.DataBean data = resumeInfoBean;
                if (ChatFactory.getOnShareListener() != null && data != null) {
                    HRResumeInfoBean.DataBean.ShareBean shareData = data.getShareData();
                    String title = shareData != null && !TextUtils.isEmpty(shareData.getTitle()) ? shareData.getTitle() : String.format("%s的简历", data.getUsername());
                    String desc = shareData != null && !TextUtils.isEmpty(shareData.getDesc()) ? shareData.getDesc() : "帮我看一下这个候选人怎么样";
                    String link = shareData != null && !TextUtils.isEmpty(shareData.getLink()) ? chageShareUrl(shareData.getLink()) : "https://m.jobsite.example";
                    String imgUrl = shareData != null && !TextUtils.isEmpty(shareData.getImgUrl()) ? shareData.getImgUrl() : data.getPicture_name();
                    String positionid = data.getPositionid() + "";
                    int shareType = ChatFactory.getSharePlatform(tag);
                    Map<String, String> extraMsg = new HashMap<>();
                    if (shareType == 6) {
                        extraMsg.put("appid", ChatFactory.hrInfo.getAppid());
                        extraMsg.put("image", imgUrl);
                        extraMsg.put("path", "pages/index/jobDetail?positionid=" + positionid);
                    }
                    ChatFactory.OnShareCallBack onShareCallBack = new ShareToastCallback(ChatLayoutUI.this);
                    ChatFactory.getOnShareListener().onShare(currentActivity, title, desc, link, imgUrl, shareType, extraMsg, onShareCallBack);
                } else {
                    toastShortMessage(RESUME_TIP);
                }
            }
        });
    }

    /**
     * Shows a usage warning first; only the confirm button goes on to onShare.
     */
    public void onShareDialog() {
        DialogFactory.createMsgdDialog(currentActivity
                , "温馨提示"
                , "简历仅适用您的企业内部招聘使用，不可转做他用，否则将面临法律风险。"
                , "取消"
                , "知道了"
                , new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShare();
                    }
                }, null);
    }


    /**
     * An empty resume list shows the server's message instead of the dialog. A pick in the dialog
     * sends the resume (ResumeDialogClickListener).
     */
    public void onShowResumeDialog() {
        if (DialogFactory.checkResumeNewListIsEmpty(dataBeanList)) {
            toastShortMessage(resumeMessage);
            return;
        }
        // is_exist_resume_top is refreshed only on the onShowResumeDialogUI path; via the
        // user-home path it keeps its previous value, 0 at first.
        DialogFactory.createResumeDialog(currentActivity
                , DialogFactory.ResumeStatus.Default
                , is_exist_resume_top
                , -1
                , null, dataBeanList
                , resumeCallBack
                , new ResumeDialogClickListener(ChatLayoutUI.this));

    }

    /**
     * Chains two requests, the top-resume flag and then the resume list, and opens the dialog on
     * the UI thread once both are back. These requests do not touch requestIndex.
     */
    public void onShowResumeDialogUI() {
        UserRequest.get_exist_resume_top((code, msg, data) -> {
            is_exist_resume_top = data == null || data.getData() == null ? 0 : data.getData().getIs_exist();
            UserRequest.get_send_new_resume_list((listCode, listMsg, listData) -> {
                dataBeanList = listData == null ? null : listData.getData();
                resumeMessage = listData != null ? listData.getMessage() : listMsg;
                postRunOnUiThread(() -> onShowResumeDialog());
            });
        });
    }

    /**
     * Opens the company page through type 8 when position details are loaded.
     */
    @Override
    public void onUsercompany() {
        if (checkPositionDetailBean(true)) {
            Bundle bundle = new Bundle();
            bundle.putInt("companyId", getPositionDetailBean().getCompanyid());
            onLaunch(8, bundle);
        }
    }

    /**
     * The dialog returns the typed id as the clicked view's tag; it is saved against the resume id
     * from userHomeBean, or an empty id when that is not loaded, and the callback runs only on
     * code 200.
     */
    @Override
    public void onWechat(OnCallBack<ResultBean> callBack) {
        DialogFactory.createInputWechatDialog(currentActivity, new OnClickListener() {
            @Override
            public void onClick(View v) {
                String wechat = (String) v.getTag();
                UserRequest.put_resume_base_wechat(userHomeBean == null ? "" : userHomeBean.getResumeid(), wechat, new OnCallBack<ResultBean>() {
                    @Override
                    public void onResult(int code, String msg, ResultBean data) {
                        if (code == 200 && callBack != null) {
                            callBack.onResult(code, msg, data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the activity's UI thread; callers must not reach this before setChatInfo.
     */
    public void postRunOnUiThread(Runnable runnable) {
        currentActivity.runOnUiThread(runnable);
    }

    /**
     * Once the protocol action exists it returns immediately; otherwise it reloads the HR
     * conversation, with the "hr_" prefix removed from the chat id, and adds the action when
     * hasProtocol now holds. Non-200 responses leave hrDataBean untouched.
     */
    public void refreshHR() {
        toastShortMessage("添加协议" + hasAddProtocolAction);
        if (hasAddProtocolAction) {
            return;
        }
        HRRequest.get_conversation_data(mChatInfo.getId().replace("hr_", ""), getHRPositionid() + "", (code, msg, bean) -> {
            if (code != 200) {
                return;
            }
            hrDataBean = bean.getData();
            if (hasProtocol(hrPositionDetailBean, hrDataBean)) {
                addProtocoFileAction();
            }
        });
    }

    /**
     * Only refreshes the message list, on the UI thread, so items can pick up newly loaded data.
     */
    public void refreshPosition() {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                getMessageLayout().refresh();
            }
        });

    }

    /**
     * Starts the loading for the role and peer combination. HR with a user and user with an HR
     * register the conversation with the prefix stripped from the id; the user side also loads its
     * home data. Organization and teacher chats lock the input to text, show the course or service
     * pop-up, and load their own data. Any other combination just releases the progress dialog.
     */
    public void request(ChatInfo chatInfo, String msg) {
        String id = chatInfo.getId();
        if (UserInfo.getInstance().isHrLogin() && chatInfo.isUser()) {
            String stringId = id.replace("user_", "");
            requestIndex++;
            HRRequest.register_user(stringId, msg, hrCallBack);
        } else if (UserInfo.getInstance().isUserLogin() && chatInfo.isHr()) {
            String stringId = id.replace("hr_", "");
            requestIndex++;
            UserRequest.register_user(stringId, msg, userCallBack);

            // This request is not counted in requestIndex, so the progress dialog does not wait
            // for it.
            UserRequest.getUserHome((code, msg1, data) -> {
                userHomeBean = data == null ? new UserHomeBean.DataBean() : data.getData();
                refreshPosition();
            });

        } else if (UserInfo.getInstance().isUserLogin() && chatInfo.isClassOrgan()) {
            getInputLayout().disableChangeInput(true);
            getInputLayout().disableAudioInput(true);
            showNotice("请勿轻信机构任何形式的口头承诺", false, 4);
            showCourseOrService(false);
            requestClass();
        } else if (UserInfo.getInstance().isUserLogin() && chatInfo.isTeacher()) {
            getInputLayout().disableChangeInput(true);
            getInputLayout().disableAudioInput(true);
            String teacher_id = id.replace("teacher_", "");
            showCourseOrService(true);
            // The callback calls dismissProgress without a matching increment. Example:
            // setChatInfo opens the dialog with the counter at 0, this callback moves it to -1,
            // which is at most 0, so the dialog closes.
            UserRequest.get_conversation(teacher_id, (code, msg1, data) -> {
                dismissProgress();
                if (data != null && data.getData() != null && data.getData().getIs_show_comment() == 1) {
                    showEvaluateUI(teacher_id);
                }
            });
        }else {
            dismissProgress();
        }

    }

    /**
     * Pending-request counter used by dismissProgress; it can go below 0 and is reset to 0
     * whenever the dialog is dismissed.
     */
    public int requestIndex = 0;
    /**
     * Custom text for checkPositionDetailBean's toast; empty means the default loading text.
     */
    public String positonTip = "";

    /**
     * Always loads the exclusive-teacher config and, when the last message was our own, queues the
     * customer-service dialog right away. The organization detail is loaded only for a non-zero
     * organ id; with 0 the counter is lowered immediately so the dialog can close without it.
     */
    public void requestClass() {
        requestIndex++;
        ClassRequest.getExclusiveTeacher((code, msg, bean) -> {
            dismissProgress();
            classConfigBean = bean.getData();
            if (lastIsSelf) {
                Message message = Message.obtain(handler, 1);
                handler.sendMessage(message);
            }
        });
        int organId = mChatInfo.getOrgan_id();
        if (organId == 0) {
            dismissProgress();
            return;
        }
        String organ_id = organId + "";

        requestIndex++;
        ClassRequest.getOrganDetail(organ_id, (code, msg, detail) -> {
            dismissProgress();
            if (detail.getData() != null) {
                initClass(detail.getData());
            }
        });
    }

    /**
     * Marks the message as local and routes it through sendMessage, so it also arms the 60-second
     * timer when that has not happened yet.
     */
    public void sendLocalMsg(MessageInfo messageInfo) {
        messageInfo.setLocal(true);
        sendMessage(messageInfo, false);
    }

    /**
     * On each new message: marks that one was received, lets the next send re-arm the timer, and
     * sets both reply flags to 1 locally. A parsed warning with refresh set reloads the chat info
     * when it came from the peer with type 141; one without refresh becomes a notice at its level.
     */
    public V2TIMAdvancedMsgListener advanceMsgListner = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            hasRecvMessage = true;
            firstSendMessage = false;
            WaringMsg waringMsg = MessageFactory.parseNextElem(msg);
            if (usDataBean != null && usDataBean.getIs_reply() == 0) {
                usDataBean.setIs_reply(1);
            }
            if (hrDataBean != null && hrDataBean.getIs_reply() == 0) {
                hrDataBean.setIs_reply(1);
            }
            if (waringMsg != null) {
                if (waringMsg.refresh) {
                    if (!waringMsg.isSelf && waringMsg.msgType == 141) {
                        showProgress();
                        request(mChatInfo, "");
                    }
                } else {
                    showNotice(waringMsg.waring_msg, waringMsg.is_waring == 1, waringMsg.level);
                }
            }
        }
    };

    /**
     * Highest notice level shown so far; showNotice ignores lower levels. Example: after a level-4
     * notice, a level-3 notice is dropped.
     */
    public int preLevel = 0;
    /**
     * Set by sendMessage and cleared by incoming messages; while true, further sends do not reset
     * the timer.
     */
    public boolean firstSendMessage = false;
    public boolean hasRecvMessage = false;

    /**
     * Only the first send after startup or after an incoming message (re)starts the 60000 ms timer
     * for the customer-service dialog. Receiving a message does not remove a pending timer; it
     * only lets the next send restart it.
     */
    @Override
    public void sendMessage(MessageInfo message, boolean fromDB) {
        if (!firstSendMessage) {
            handler.removeMessages(1);
            Message msg = Message.obtain(handler, 1);
            handler.sendMessageDelayed(msg, 60000);
        }
        firstSendMessage = true;
    }

    /**
     * For a user_source of 2, pushes a message to the HR; on code 200 the source is set to 0
     * locally and on the server, so it happens once per conversation.
     */
    public void sendSourceNameMsg() {
        if (usDataBean != null && usDataBean.getUser_source() == 2) {
            UserRequest.pushImUserMessage(new ImUserBody(usDataBean.getHr_id() + ""), new OnCallBack<ResultBean>() {
                @Override
                public void onResult(int code, String msg, ResultBean data) {
                    if (code == 200) {
                        usDataBean.setUser_source(0);
                        userExtraBody.setUser_source("0");
                        UserRequest.update_user_extra(userExtraBody, null);
                    }
                }
            });
        }
    }

    /**
     * After a successful WeChat exchange message, sets the value to 0, redraws the icons and saves
     * the extra body.
     */
    public void sendWechatMsg() {
        sendMessage(MessageFactory.createWechat(""), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                usDataBean.setUser_exchange_wechat(0);
                userExtraBody.setUser_exchange_wechat("0");
                initUserPhoneWechatUI(userView, usDataBean);
                UserRequest.update_user_extra(userExtraBody, null);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Stores the activity before any UI posting can happen; chatInfo must be non-null because its
     * flags are read before the null check below.
     */
    @Override
    public void setChatInfo(ChatInfo chatInfo, Activity activity, BaseFragment fragment) {
        this.currentActivity = activity;
        this.fragment = fragment;
        mInputLayout.setActivity(currentActivity);
        mChatInfo = chatInfo;
        this.hasConversation = mChatInfo.isHasCover();
        this.lastIsSelf = mChatInfo.isLastIsSelf();
        mInputLayout.setChatInfo(mChatInfo);
        if (chatInfo == null) {
            return;
        }

        String title = chatInfo.getChatName();

        // The role bars are looked up here, so initDataUI and the click handlers that touch them
        // only work after this call.
        hrView = mConfigView.findViewById(R.id.chat_bar_hr_view);
        userView = mConfigView.findViewById(R.id.chat_bar_user_view);

        getTitleBar().setTitle(title, ITitleBarLayout.POSITION.MIDDLE);

        // The progress dialog is opened before request; the request callbacks are what close it
        // again.
        showProgress();
        request(chatInfo, "");
    }

    /**
     * Posts to the UI thread; setResumeInfo calls this from a task that is already on the UI
     * thread, so it runs one message later.
     */
    public void setHrPosition(View view, HRResumeInfoBean.DataBean bean) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                setHrPositionUI(view, bean);
            }
        });
    }

    /**
     * Title tip is "company · job title" from the first work-history entry, or empty when the
     * resume has none; the view argument is not read.
     */
    public void setHrPositionUI(View view, HRResumeInfoBean.DataBean resumeInfoData) {
        String t;
        if (resumeInfoData != null && resumeInfoData.getWorkHistory() != null && resumeInfoData.getWorkHistory().size() > 0) {
            HRResumeInfoBean.DataBean.WorkHistoryBean bean = resumeInfoData.getWorkHistory().get(0);
            t = bean.getCompanyname() + " · " + bean.getJobid_name();
            getTitleBar().setTitle(t, ITitleBarLayout.POSITION.TIP);
        } else {
            getTitleBar().setTitle("", ITitleBarLayout.POSITION.TIP);
        }
    }

    /**
     * Hides the user bar and turns the notice strip into a persistent not-interested message with
     * a rounded 23dp button. The button opens settings when a launcher listener exists; otherwise
     * it reverts locally, saves is_no_interest "0" and rebuilds the user bar.
     */
    public void setNotInterest(View userView) {
        userView.setVisibility(View.GONE);
        NoticeLayout layout = getNoticeLayout();
        layout.getContent().setText("已设置为不感兴趣，将不再提示TA的消息");
        TextView btn = layout.getContentExtra();
        btn.setText("点击修改");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xFFFFA633);
        float radio = ScreenUtil.dip2px(12);
        // setCornerRadii takes an x and y radius for each of the four corners, hence eight equal
        // 12dp values.
        gradientDrawable.setCornerRadii(new float[]{radio, radio, radio, radio, radio, radio, radio, radio});
        btn.setBackground(gradientDrawable);
        int px = ScreenUtil.dip2px(7);
        btn.setPadding(px, 0, px, 0);
        btn.setGravity(Gravity.CENTER);
        btn.getLayoutParams().height = ScreenUtil.dip2px(23);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChatFactory.getOnLauncherListener() != null) {
                    onSetting();
                } else {
                    layout.alwaysShow(false);
                    layout.setVisibility(View.GONE);
                    userView.setVisibility(View.VISIBLE);
                    usDataBean.setIs_no_interest(0);
                    userExtraBody.setIs_no_interest("0");
                    UserRequest.update_user_extra(userExtraBody, null);
                    initUser(userView, usDataBean);
                }
            }
        });
        layout.alwaysShow(true);
    }

    /**
     * A null argument falls back to the static ChatFactory copy only when its positionid equals
     * the companyid argument; the result, null included, is written back to that static copy.
     * Example: passing null with a mismatched id clears ChatFactory.positionDetailBean.
     */
    public void setPositionDetailBean(int companyid, PositionDetailData positionDetailData) {
        this.positionBean = positionDetailData;
        if (this.positionBean == null) {
            if (ChatFactory.positionDetailBean != null && ChatFactory.positionDetailBean.getPositionid() == companyid) {
                this.positionBean = ChatFactory.positionDetailBean;
            }
        }
        ChatFactory.positionDetailBean = this.positionBean;
    }

    /**
     * Updates the title tip and the resume part of the HR bar together on the UI thread.
     */
    public void setResumeInfo(View view, HRResumeInfoBean.DataBean infoBean) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                setHrPosition(hrView, infoBean);
                setResumeInfoUI(view, infoBean);
            }
        });
    }

    /**
     * Sex 1 gets one icon and every other value the other; the collect icon and label follow
     * whether isCollect is non-zero.
     */
    public void setResumeInfoUI(View view, HRResumeInfoBean.DataBean resumeInfo) {
        ((ImageView) view.findViewById(R.id.hr_sex)).setBackgroundResource(resumeInfo.getSex() == 1 ? R.drawable.ic_hr_find_man : R.drawable.ic_hr_find_girl);
        ((TextView) view.findViewById(R.id.chat_resume_info_desc)).setText(getJobDesc(resumeInfo));
        //收藏/取消收藏
        View collectLayout = view.findViewById(R.id.chat_collect);
        ImageView chat_collect_icon = view.findViewById(R.id.chat_collect_icon);
        TextView chat_collect_text = view.findViewById(R.id.chat_collect_text);
        collectLayout.setOnClickListener(onClickListener);
        chat_collect_icon.setBackgroundResource(resumeInfo.getIsCollect() != 0 ? R.drawable.ic_chat_collected : R.drawable.ic_chat_collect);
        chat_collect_text.setText(resumeInfo.getIsCollect() != 0 ? "已收藏" : "收藏TA");
    }

    /**
     * Tints the not-suitable icon dark only for status 3; other statuses leave the current tint in
     * place.
     */
    public void setUnavable(View view, HRChatBean.DataBean dataBean) {
        if (dataBean.getCompany_resume_status() == 3) {
            ImageView chat_unavable_icon = view.findViewById(R.id.chat_unavable_icon);
            ImageViewCompat.setImageTintList(chat_unavable_icon, ColorStateList.valueOf(Color.parseColor("#333333")));
        }
    }

    /**
     * Shows a level-4 interview reminder with the peer name and time when a last interview time is
     * present.
     */
    public void setUserFace(UserChatBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getLast_interview_time())) {
            showNotice(String.format("您跟%s的面试将在 %s 开始，请做好准备", mChatInfo.getChatName(), dataBean.getLast_interview_time()), false, 4);
        }
    }

    /**
     * Shows the competitiveness notice and updates the send-resume button on the UI thread;
     * userPositionDetailBean must be loaded.
     */
    public void setUserResume(View view) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUserPosition(userPositionDetailBean);
                setUserResumeUI(view);
            }
        });
    }

    /**
     * A non-zero company resume id means a resume was already sent: the button is made
     * non-clickable and relabeled; otherwise it gets the user click listener.
     */
    public void setUserResumeUI(View view) {
        View chat_send_resume = view.findViewById(R.id.chat_send_resume);
        TextView send_resume = view.findViewById(R.id.send_resume);
        if (usDataBean.getCompany_resume_id() != 0) {
            chat_send_resume.setClickable(false);
            send_resume.setText("已发送");
        } else {
            chat_send_resume.setOnClickListener(userClickListener);
        }
    }

    /**
     * One-shot dialog that needs the activity and teacher config; its button copies the configured
     * WeChat id to the clipboard and confirms with a toast.
     */
    public void showCourseDialog() {
        if (currentActivity == null || classConfigBean == null || showCourseDialog) {
            return;
        }
        showCourseDialog = true;
        String im_wechat = classConfigBean.getIm_wechat();
        DialogFactory.createIconInfoDialog(currentActivity
                , "温馨提醒"
                , "机构老师正在忙碌中，请添加客服微信进行咨询，客服微信号："+im_wechat
                , "复制微信号"
                , v -> {
                    copy(im_wechat);
                    toastShortMessage("复制成功");
                });
    }

    /**
     * When the needed info (course for isService false, service for true) is missing, it is filled
     * from embedded JSON if showCourse is set, otherwise the method returns and nothing is shown.
     * The pop-up then shows title, image and price, and tapping the shaded area below it hides
     * both views.
     */
    public void showCourseOrService(boolean isService) {
        if (!isService && (mChatInfo.getCourseInfo() == null || mChatInfo.getCourseInfo().getCourse_id() == 0)) {
            if (showCourse) {
                String t = "{\"url\":\"https://courses.example/pages/courseDetails/courseDetails?id=13&type=online\",\"img\":\"https://media.example/organ/2020/09/08/9eaa847116afbc53478a1473157d794a.png\",\"title\":\"CMA高级考证\",\"present_price\":\"0.01\",\"course_id\":13,\"course_type\":1,\"type\":\"course\"}";
                ClassInfo info = gson.fromJson(t, ClassInfo.class);
                mChatInfo.setCourseInfo(info);
            } else {
                return;
            }
        }
        if (isService && (mChatInfo.getServiceInfo() == null || mChatInfo.getServiceInfo().getId() == null)) {
            if (showCourse) {
                String t = "{\"web_url\":\"https://courses.example/pages/courseDetails/courseDetails?id=13&type=online\",\"img_url\":\"https://media.example/organ/2020/09/08/9eaa847116afbc53478a1473157d794a.png\",\"title\":\"简历诊断\",\"content\":\"简历诊断\",\"price\":\"0.01\",\"type\":\"resume_diagnosis\"}";
                YSZFServiceInfo info = gson.fromJson(t, YSZFServiceInfo.class);
                mChatInfo.setServiceInfo(info);
            } else {
                return;
            }
        }

        ClassInfo courseInfo = mChatInfo.getCourseInfo();
        YSZFServiceInfo serviceInfo = mChatInfo.getServiceInfo();

        mInputPop.setVisibility(View.VISIBLE);
        mInputPopBottom.setVisibility(View.VISIBLE);
        mInputPopBottom.setOnClickListener((v) -> {
            mInputPop.setVisibility(View.GONE);
            mInputPopBottom.setVisibility(View.GONE);
        });

        OnClickListener onClickListener = (v) -> {
            int id = v.getId();
            if (id == R.id.input_pop) {
                // Tapping the card calls both detail handlers; the one whose info is null returns
                // at once, so only the current kind opens.
                onCourseDetail(courseInfo);
                onServiceDetail(serviceInfo);
            } else if (id == R.id.pop_close) {
                mInputPop.setVisibility(View.GONE);
            } else if (id == R.id.pop_send) {
                // Sending hides the card and sends the service or course message matching the
                // mode.
                mInputPop.setVisibility(View.GONE);
                sendMessage(isService ? MessageFactory.createYSZFService(serviceInfo) : MessageFactory.createCourse(courseInfo), false);
            }
        };
        String title = isService ? serviceInfo.getTitle() : courseInfo.getTitle();
        String imgPath = isService ? serviceInfo.getImg_url() : courseInfo.getImg();
        String price = isService ? serviceInfo.getPrice() : courseInfo.getPresent_price();
        GlideEngine.loadImage((ImageView) mInputPop.findViewById(R.id.pop_icon), imgPath, null);
        ((TextView) mInputPop.findViewById(R.id.pop_title)).setText(title);
        ((TextView) mInputPop.findViewById(R.id.pop_price)).setText("¥" + price);
        mInputPop.setOnClickListener(onClickListener);
        mInputPop.findViewById(R.id.pop_close).setOnClickListener(onClickListener);
        Button btn = (Button) mInputPop.findViewById(R.id.pop_send);
        btn.setOnClickListener(onClickListener);

        // The service button gets a 68dp width and dark text, the course button 50dp and white
        // text.
        if (isService) {
            btn.setText("发给导师");
            btn.setBackgroundResource(R.drawable.yellow_btn_bg);
            btn.setTextColor(getContext().getResources().getColor(R.color.text_color_dark));
            ViewGroup.LayoutParams params = btn.getLayoutParams();
            params.width = ScreenUtil.getPxByDp(68);
            btn.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = btn.getLayoutParams();
            params.width = ScreenUtil.getPxByDp(50);
            btn.setLayoutParams(params);
            btn.setBackgroundResource(R.drawable.theme_btn_bg);
            btn.setTextColor(getContext().getResources().getColor(R.color.white));
        }


    }

    /**
     * Shows the evaluation entry; the dialog hands back an EvaluateBody as the view tag, which
     * gets the teacher id and is posted. A body with code 0 hides the entry; other codes toast the
     * server message, and no body toasts the request message.
     */
    public void showEvaluateUI(String teacher_id) {
        postRunOnUiThread(() -> {
            mEvaluate.setVisibility(View.VISIBLE);
            mEvaluate.setOnClickListener(v -> {
                DialogFactory.createEvaluateDialog(getActivity(), (v1) -> {
                    // showProgress here has no matching increment, so the single dismissProgress
                    // drops the counter to -1 or less and closes the dialog.
                    showProgress();
                    EvaluateBody tag = (EvaluateBody) v1.getTag();
                    tag.setTeacher_id(teacher_id);
                    UserRequest.post_product_comment(tag, (code1, msg, bean) -> postRunOnUiThread(() -> {
                        dismissProgress();
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                mEvaluate.setVisibility(View.GONE);
                                toastShortMessage("提交成功");
                            } else {
                                toastShortMessage(bean.getMessage());
                            }
                        } else {
                            toastShortMessage(msg);
                        }
                    }));
                });
            });
        });
    }

    /**
     * Shows content in the persistent notice strip unless its level is below the current one. A
     * warning appends a comma plus a three-character clickable suffix; the span starts at
     * content.length() + 1 to skip the comma. Example: 10 characters of content give a
     * 14-character string with the span covering 11 to 14.
     */
    public void showNotice(String content, boolean isWaring, int level) {
        if (level < preLevel) {
            return;
        }
        preLevel = level;
        NoticeLayout noticeLayout = getNoticeLayout();
        noticeLayout.alwaysShow(true);
        if (isWaring) {
            String str = content + ",请举报";
            int index = content.length() + 1;
            SpannableString spannableString = new SpannableString(str);
            Clickable clickableSpan = new Clickable("请举报");
            spannableString.setSpan(clickableSpan, index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeLayout.getContent().setClickable(true);
            noticeLayout.getContent().setText(spannableString);
            noticeLayout.getContent().setHighlightColor(Color.TRANSPARENT);
            // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent
            // highlight hides the tap flash.
            noticeLayout.getContent().setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            noticeLayout.getContent().setText(content);
        }

        TextView btn = noticeLayout.getContentExtra();

        btn.getLayoutParams().height = ScreenUtil.dip2px(10);
        btn.getLayoutParams().height = ScreenUtil.dip2px(10);

        // The extra button closes the notice and clears its always-show state; preLevel is not
        // lowered, so later notices still need at least the same level.
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeLayout.alwaysShow(false);
                noticeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps at most one dialog; a dismiss from any cause clears the reference and resets
     * requestIndex to 0.
     */
    public void showProgress() {
        if (progressDialog != null) {
            return;
        }
        progressDialog = DialogFactory.createProgressDialog(currentActivity);
        progressDialog.setOnDismissListener(d -> {
            progressDialog = null;
            requestIndex = 0;
        });
        progressDialog.show();
    }

    /**
     * Shows the VIP card; close hides it and upgrade launches type 10 with the VIP service type.
     */
    public void showVipPackage() {
        mVipPackage.setVisibility(View.VISIBLE);
        findViewById(R.id.vip_close).setOnClickListener(v -> {
            mVipPackage.setVisibility(View.GONE);
        });
        findViewById(R.id.vip_upgrade).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "zc_vip_service");
            onLaunch(10, bundle);
        });
    }

    /**
     * Parses a fixed protocol JSON, falling back to an empty ProtocolData on a syntax error, and
     * sends it as an edit protocol message only when position details are loaded.
     */
    public void startSendProtocolTest() {
        String json = "{\"id\":6767,\"title\":\"实习协议\",\"position_name\":\"实习生\",\"salary_name\":\"1k以下\",\"time\":\"2020/12/24 至 2020/12/24\",\"address\":\"示例路1号2楼\"}";
        ProtocolData protocolData;
        try {
            protocolData = new Gson().fromJson(json, ProtocolData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            protocolData = new ProtocolData();
        }
        if (checkPositionDetailBean(true)) {
            MessageInfo protocolInfo = MessageFactory.createProtocol("edit", protocolData);
            sendMessage(protocolInfo, false);
        }
    }

    /**
     * Returns false while testSendResum is off so the caller can take its normal path. When on, it
     * returns true and, for a non-null item, fetches the video share link, attaches it to the item
     * and sends a video-resume message.
     */
    public boolean testSendResum(ResumeNewListBean.DataBean.ResumeListBean data, ResumeNewListBean.DataBean.ResumeListBean item) {
        if (!testSendResum) {
            return false;
        }
        if (item != null) {
            onPreviewVideo(item.getQiniuId(), (code, msg, bean) -> {
                item.setObj(bean);
                sendMessage(MessageFactory.createResumeVideoSend(item), false);
            });
        }
        return true;
    }

    /**
     * Both toast helpers post to the UI thread so they can be called from network callbacks.
     */
    public void toastLongMessage(final String text) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage(text);
            }
        });

    }

    public void toastShortMessage(final String text) {
        postRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastShortMessage(text);
            }
        });
    }

    /**
     * Collects changes and sends one update: a non-zero new position id that differs is stored, a
     * type-2 conversation without reply gets is_reply 1, and type 0 becomes 1. Example: position
     * 0, id 12, type 0 stores 12 and type 1 in one request; id 0 never overwrites.
     */
    public void updateHRPosition(int positionid) {
        boolean update = false;
        if ((hrDataBean.getPosition_id() == 0 || hrDataBean.getPosition_id() != positionid) && positionid != 0) {
            update = true;
            hrDataBean.setPosition_id(positionid);
            hrExtraBody.setPosition_id(positionid + "");
        }
        if (hrDataBean.getType() == 2 && hrDataBean.getIs_reply() == 0) {
            update = true;
            hrDataBean.setIs_reply(1);
            hrExtraBody.setIs_reply("1");
        }

        if (hrDataBean.getType() == 0) {
            update = true;
            hrDataBean.setType(1);
            hrExtraBody.setType("1");
        }

        if (update) {
            HRRequest.update_user_extra(hrExtraBody, null);
        }
    }

    /**
     * Same pattern for the user side with the types swapped: the reply is set for type 1, and type
     * 0 becomes 2.
     */
    public void updateUserPosition(int positionid) {
        boolean update = false;
        if ((usDataBean.getPosition_id() == 0 || usDataBean.getPosition_id() != positionid) && positionid != 0) {
            update = true;
            usDataBean.setPosition_id(positionid);
            userExtraBody.setPosition_id(positionid + "");
        }
        if (usDataBean.getType() == 1 && usDataBean.getIs_reply() == 0) {
            update = true;
            usDataBean.setIs_reply(1);
            userExtraBody.setIs_reply("1");
        }
        if (usDataBean.getType() == 0) {
            update = true;
            usDataBean.setType(2);
            userExtraBody.setType("2");
        }
        if (update) {
            UserRequest.update_user_extra(userExtraBody, null);
        }
    }

    /**
     * Tells the fragment not to resume, starts the video player with cover, link, name, id and
     * size, with request code 101 so the result returns to the fragment, then closes the progress
     * opened by onLaunch type 14.
     */
    public void onPreviewVideo(VideoInfoBean.DataBean dataBean) {
        fragment.setNoResume(true);
        String vedioPath = dataBean.getVideo_share_link();
        String coverPath = dataBean.getCover_link();
        Intent intent = new Intent(currentActivity, NewVideoViewActivity.class);
        //传入视频封面
        intent.putExtra("camera_image_path", coverPath);
        intent.putExtra("camera_video_path", Uri.parse(vedioPath));
        //传入视频信息
        intent.putExtra("video_name", dataBean.getVideo_name());
        intent.putExtra("camera_video_qiniu_id", dataBean.getQiniu_id());
        intent.putExtra("image_width", dataBean.getWidth());
        intent.putExtra("image_height", dataBean.getHeight());
        fragment.startActivityForResult(intent, 101);
        dismissProgress();
    }

    /**
     * Span on the warning suffix; a tap launches type 3 only in user or HR chats, and it is drawn
     * underlined in a fixed color.
     */
    class Clickable extends ClickableSpan {

        public String str;

        public Clickable(String str) {
            this.str = str;
        }

        @Override
        public void onClick(View widget) {
            if (mChatInfo.isUser() || mChatInfo.isHr()) {
                onLaunch(3, null);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#FF9000"));
            ds.setUnderlineText(true);
        }

    }
}
