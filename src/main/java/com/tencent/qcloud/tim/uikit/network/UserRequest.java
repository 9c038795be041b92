/*
 * Builds endpoint URLs from a switchable base address and sends user-side HTTP calls through
 * HttpRequest. These cover login, resume, chat extension, search, live room, video and group
 * callbacks. JSON replies are turned into beans with covertJson and handed, with status and
 * message, to an OnCallBack. setRequestConfig picks the base addresses for this class, HRRequest
 * and ClassRequest. The URL getters read newnormal each time they are called, so the config should
 * be set before requests go out. getDataByIds keeps shared static state to throttle repeated
 * chat-extension lookups, and re-sends the newest one from a Timer.
 */
package com.tencent.qcloud.tim.uikit.network;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.network.bean.CommonSentenceBean;
import com.tencent.qcloud.tim.uikit.network.bean.CommonSentenceBody;
import com.tencent.qcloud.tim.uikit.network.bean.EvaluateBody;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;
import com.tencent.qcloud.tim.uikit.network.bean.UserExtraBean;
import com.tencent.qcloud.tim.uikit.network.bean.UserIdsBody;
import com.tencent.qcloud.tim.uikit.network.userbean.AgencyBean;
import com.tencent.qcloud.tim.uikit.network.userbean.DepartmentBean;
import com.tencent.qcloud.tim.uikit.network.userbean.DirectInterviewBean;
import com.tencent.qcloud.tim.uikit.network.userbean.ImUserBody;
import com.tencent.qcloud.tim.uikit.network.userbean.LeaguesBean;
import com.tencent.qcloud.tim.uikit.network.userbean.LiveDetailBean;
import com.tencent.qcloud.tim.uikit.network.userbean.LiveMessageBean;
import com.tencent.qcloud.tim.uikit.network.userbean.QiniuVideoInfoBean;
import com.tencent.qcloud.tim.uikit.network.userbean.QualifiedBean;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeListBean;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;
import com.tencent.qcloud.tim.uikit.network.userbean.SchoolLeaguesBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserAuthBody;
import com.tencent.qcloud.tim.uikit.network.userbean.UserChatBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserExtraBody;
import com.tencent.qcloud.tim.uikit.network.userbean.UserHomeBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserLoginBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserPositionBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserResumeTopBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserSigBean;
import com.tencent.qcloud.tim.uikit.network.userbean.VideoInfoBean;
import com.tencent.qcloud.tim.uikit.network.userbean.VipPackageBean;
import com.tencent.qcloud.tim.uikit.network.userbean.YSZFChatBean;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Every request method here passes TYPE.USER to HttpRequest and, when it reads a reply, uses
 * covertJson and gson from BaseRequest.
 */
public class UserRequest extends BaseRequest {
    public static final String TAG = "UserRequest";

    /**
     * Picks one of three environments from two flags: serverType false gives the test addresses
     * whatever isRelease is; serverType true with isRelease true gives release; serverType true
     * with isRelease false gives pre. For example, setRequestConfig(true, false) sets newnormal to
     * newreadybase. It writes static fields of HRRequest and ClassRequest as well, so one call
     * switches all three request classes together.
     */
    public static void setRequestConfig(boolean istwo, boolean isRelease) {
        serverType = istwo;
        UserRequest.isRelease = isRelease;
        // Only the stored string changes here; URLs already built by earlier calls keep the old
        // base.
        newnormal = serverType ? (UserRequest.isRelease ? newbase : newreadybase) : newtestbase;
        HRRequest.newnormal = serverType ? (UserRequest.isRelease ? newbase : newreadybase) : newtestbase;
        HRRequest.hr_loginserver = serverType ? (UserRequest.isRelease ? HRRequest.hr_loginrelease : HRRequest.hr_loginpre) : HRRequest.hr_logintest;
        HRRequest.loginserver = serverType ? (UserRequest.isRelease ? HRRequest.loginrelease : HRRequest.loginpre) : HRRequest.logintest;

        //服务器地址分割线
        ClassRequest.newnormal = serverType ? (UserRequest.isRelease ? ClassRequest.newbase : ClassRequest.newreadybase) : ClassRequest.newtestbase;
        // Uses the same three-way choice as the lines above, so the H5 address always follows the
        // same environment as the API base.
        ClassRequest.h5servier = serverType ? (UserRequest.isRelease ? ClassRequest.h5servierrelease : ClassRequest.h5servierpre) : ClassRequest.h5serviertest;
        SDKAPPID = serverType ? (UserRequest.isRelease ? 0 : 0) : 0;
        // 系统属性 flyapp.server（本机替身服务 http://127.0.0.1:端口）设置时，所有接口地址都指向它
        if (System.getProperty("flyapp.server") != null) {
            newnormal = HRRequest.newnormal = HRRequest.hr_loginserver = HRRequest.loginserver = ClassRequest.newnormal = ClassRequest.h5servier = System.getProperty("flyapp.server") + "/";
        }
    }

    /**
     * Returns the OSS base address. The flyapp.server property takes priority, with "/oss/"
     * appended. Otherwise only serverType decides between the two hosts; isRelease plays no part
     * here, unlike in setRequestConfig.
     */
    public static String getAliyuncsOss() {
        return System.getProperty("flyapp.server") != null ? System.getProperty("flyapp.server") + "/oss/" : serverType ? "https://oss.example//" : "https://oss-test.example/";
    }

    /**
     * The three API bases: release, pre-release and test, chosen in setRequestConfig.
     */
    public static final String newbase = "https://api.example/";
    public static final String newreadybase = "https://api-pre.example/";
    public static final String newtestbase = "https://api-test.example/";

    /**
     * Read together with serverType in setRequestConfig; it matters only when serverType is true.
     */
    public static boolean isRelease = true;
    // TRUE :线上服务器  FALSE:测试服务器
    public static boolean serverType = true;

    /**
     * Prefix used by every URL getter in this class. It starts as the release base until
     * setRequestConfig changes it.
     */
    public static String newnormal = newbase;
    /**
     * setRequestConfig writes 0 here in every branch.
     */
    public static int SDKAPPID = 0;

    /**
     * 用户登录接口
     *
     * @param account  账号
     * @param password 密码
     */
    public static void login(String account, String password, OnCallBack<UserLoginBean> callBack) {
        // The password is passed through AESUtils.enc and sent as a form field in place of the
        // plain value.
        password = AESUtils.enc(password);
        FormBody.Builder param = new FormBody.Builder().add("account", account).add("password", password);
        // Unlike most methods here, callBack must be non-null: the response handler calls it
        // without a check.
        HttpRequest.post(TYPE.USER, login(), HttpRequest.FORM_DATA, param.build(), new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                // The reply is parsed whatever the status. The user id and token are stored
                // through RequestData.setTokenId only when both the bean and its data are present,
                // before callBack runs. A failed login therefore leaves any earlier token in
                // place.
                UserLoginBean bean = covertJson(result, UserLoginBean.class);
                if (bean != null && bean.getData() != null) {
                    RequestData.setTokenId(bean.getData().getUserid(), bean.getData().getToken());
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取用户简历首页
     */
    public static void getUserHome(OnCallBack<UserHomeBean> callBack) {
        // Parses the reply whatever the status, so callers must check status as well as the bean.
        // A null callBack makes the reply be dropped without parsing.
        HttpRequest.get(TYPE.USER, home(), null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                UserHomeBean bean = covertJson(result, UserHomeBean.class);
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取用户签名
     */
    public static void get_user_sig(OnCallBack<UserSigBean> callBack) {
        HttpRequest.get(TYPE.USER, get_user_sig(), null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                // Parses only on status 200. Any other status hands the message on with a null
                // bean, so a non-null bean means both success and a parsable reply.
                UserSigBean bean = status == 200 ? covertJson(result, UserSigBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取用户聊天拓展接口
     */
    public static String get_user_extra() {
        // Each URL getter concatenates newnormal at call time, so the result follows the latest
        // setRequestConfig call.
        return newnormal + "im/user/get_user_extra";
    }

    /**
     * 创建用户聊天拓展
     */
    public static final String register_user() {
        return newnormal + "im/user/register_user";
    }

    /**
     * 获取用户签名接口
     */
    public static final String get_user_sig() {
        return newnormal + "im/user/get_user_sig";
    }

    /**
     * 获取会话资料接口
     */
    public static final String get_conversation_data() {
        return newnormal + "im/user/get_conversation_data";
    }

    /**
     * 更新用户拓展资料接口
     */
    public static final String update_user_extra() {
        return newnormal + "im/user/update_user_extra";
    }

    /**
     * 常用语接口
     */
    public static final String common_sentence() {
        return newnormal + "im/user/common_sentence";
    }

    /**
     * 获取会话资料
     */
    public static void get_conversation_data(String hr_id, String positionid, OnCallBack<UserChatBean> callBack) {
        // hr_id is always sent. positionid is added only when it is non-empty, so a null or ""
        // value produces just "?hr_id=…".
        String url = get_conversation_data() + "?hr_id=" + hr_id;
        if (!TextUtils.isEmpty(positionid)) {
            url += "&positionid=" + positionid;
        }
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                UserChatBean bean = status == 200 ? covertJson(result, UserChatBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 创建用户聊天拓展，实际请求会话资料
     */
    public static void register_user(String hr_id, String positionid, OnCallBack<UserChatBean> back) {
        // The URL built here is not passed on; the call goes to get_conversation_data with the
        // same hr_id, positionid and callback, so the reply arrives as a UserChatBean.
        String url = register_user() + "?hr_id=" + hr_id;
        if (!TextUtils.isEmpty(positionid)) {
            url += "&positionid=" + positionid;
        }
        get_conversation_data(hr_id, positionid, back);
    }

    /**
     * 更新用户拓展资料
     */
    public static void update_user_extra(UserExtraBody body, OnCallBack<ResultBean> callBack) {
        // The body is serialized with gson and posted as JSON. The reply is parsed whatever the
        // status.
        String json = gson.toJson(body);
        RequestBody postBody = RequestBody.create(HttpRequest.JSON, json);
        HttpRequest.post(TYPE.USER, update_user_extra(), HttpRequest.JSON, postBody, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = covertJson(result, ResultBean.class);
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 存储聊天记录
     */
    public static void pushImUserMessage(ImUserBody imUserBody, OnCallBack<ResultBean> callBack) {
        // Serializes imUserBody as JSON and posts it to the pushMessage endpoint; the reply is
        // parsed whatever the status.
        String json = gson.toJson(imUserBody);
        RequestBody body = RequestBody.create(HttpRequest.JSON, json);
        HttpRequest.post(TYPE.USER, im_user_pushMessage(), HttpRequest.JSON, body, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = covertJson(result, ResultBean.class);
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取常用语
     */
    public static void get_common_sentence(String type, OnCallBack<CommonSentenceBean> callBack) {
        // GET on the same endpoint that add_common_sentence posts to. type selects which set of
        // sentences comes back.
        String url = common_sentence() + "?type=" + type;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                CommonSentenceBean bean = status == 200 ? covertJson(result, CommonSentenceBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 添加常用语
     */
    public static void add_common_sentence(String explain, OnCallBack<ResultBean> callBack) {
        // Only explain comes from the caller; status is fixed at 0 and type at
        // "user_im_common_sentence" in every body sent from here.
        CommonSentenceBody body = new CommonSentenceBody();
        body.setExplain(explain);
        body.setStatus(0);
        body.setType("user_im_common_sentence");
        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(HttpRequest.JSON, json);
        HttpRequest.post(TYPE.USER, common_sentence(), HttpRequest.JSON, requestBody, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = status == 200 ? covertJson(result, ResultBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 投递简历
     */
    public static void sendResume(int is_top, int specific_source, String position_id, int attachment_id, String qiniu_id, OnCallBack<ResultBean> callBack) {
        // position_id is a path segment after "user/send/". Query parameters follow in a fixed
        // order: attachment_id when non-zero, qiniu_id when non-empty, then the delivery fields.
        String url = send() + position_id;
        if (attachment_id != 0) {
            url += "?attachment_id=" + attachment_id;
            if (!TextUtils.isEmpty(qiniu_id)) {
                url += "&qiniu_id=" + qiniu_id;
            }
        } else if (!TextUtils.isEmpty(qiniu_id)) {
            url += "?qiniu_id=" + qiniu_id;
        }
        // The separator depends on whether an earlier parameter was added. With attachment_id 12,
        // qiniu_id "q" and is_top 0, the URL ends in
        // "user/send/7?attachment_id=12&qiniu_id=q&deliery_source=4&deliery_channel=Android&is_top=0".
        // With neither, it ends in
        // "user/send/7?deliery_source=4&deliery_channel=Android&is_top=0".
        url += (url.contains("?") ? "&" : "?") + "deliery_source=4&deliery_channel=Android&is_top=" + is_top;
        // Only the value 1 adds a parameter, and it is sent as specific_source=4; any other value
        // adds nothing.
        if (specific_source == 1) {
            url += "&specific_source=4";
        }
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                // The send reply is parsed whatever the status.
                ResultBean bean = covertJson(result, ResultBean.class);
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取投递简历 列表
     */
    public static void get_send_resume_list(OnCallBack<ResumeListBean> callBack) {
        HttpRequest.get(TYPE.USER, send_resume_list(), null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                // Both resume list calls parse only on status 200 and otherwise pass a null bean.
                ResumeListBean bean = status == 200 ? covertJson(result, ResumeListBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取新的投递简历 列表
     */
    public static void get_send_new_resume_list(OnCallBack<ResumeNewListBean> callBack) {
        HttpRequest.get(TYPE.USER, send_new_resume_list(), null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResumeNewListBean bean = status == 200 ? covertJson(result, ResumeNewListBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取是否有商家或管理员置顶简历
     */
    public static void get_exist_resume_top(OnCallBack<UserResumeTopBean> callBack) {
        String url = is_exist_resume_top();
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                UserResumeTopBean bean = null;
                // A 200 whose body cannot be parsed is turned into status 201 with the message
                // "数据解析错误". Callers can therefore treat status 200 as a guarantee of a non-null
                // bean. Non-200 replies keep their own status and message with a null bean. The
                // methods below that repeat this block behave the same way.
                if (status == 200) {
                    bean = covertJson(result, UserResumeTopBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * In-flight flag for getDataByIds. It is set under the class lock and cleared from the
     * response handler and the timer task as well, hence volatile.
     */
    public static volatile boolean getDataByIds_request;
    /**
     * Newest ids body waiting for the delayed re-send. null means no delayed send is pending since
     * the last real send.
     */
    public static UserIdsBody cacheUserIds;
    /**
     * System.nanoTime() of the last real send; only differences against it are used.
     */
    public static long getDataByIds_time;

    /**
     * 获取用户聊天拓展；5 秒内的重复请求会被缓存，6 秒后用最新的缓存再请求一次
     */
    public static synchronized void getDataByIds(UserIdsBody userIds, OnCallBack<UserExtraBean> callBack) {
        // The difference is whole seconds after truncation, so 4.9 s counts as 4 and is throttled,
        // while 5.0 s passes. Both conditions must hold: at least 5 s since the last send and no
        // send marked in flight.
        long time = System.nanoTime();
        if ((int) ((time - getDataByIds_time) / 1000000000) >= 5 && !getDataByIds_request) {//大于5秒
            // Recording the time, clearing the cache and raising the flag under the lock means a
            // call arriving before the reply is throttled. The next throttled call then schedules
            // a fresh timer.
            getDataByIds_time = time;
            cacheUserIds = null;
            getDataByIds_request = true;
            String url = UserRequest.get_user_extra();
            String json = gson.toJson(userIds);
            RequestBody body = RequestBody.create(HttpRequest.JSON, json);
            HttpRequest.post(TYPE.USER, url, HttpRequest.JSON, body, new HttpRequest.onRequest() {
                @Override
                public void onResponse(int status, String msg, String result) {
                    // Cleared before the callBack check, so the throttle is released even when the
                    // caller passed no callback.
                    getDataByIds_request = false;
                    if (callBack == null) return;
                    UserExtraBean bean = status == 200 ? covertJson(result, UserExtraBean.class) : null;
                    callBack.onResult(status, msg, bean);
                }
            });
        } else {
            // A timer is scheduled only while cacheUserIds is null. A send clears it, so the first
            // throttled call after a send, or a call after one that passed null ids, schedules the
            // timer. The task keeps this call's callBack; later throttled calls only
            // replace cacheUserIds, and their own callBack never fires.
            if (cacheUserIds == null) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Worked trace: call A at 0 s sends. Call B at 2 s finds the cache null,
                        // schedules a timer for 8 s holding B's callback, and caches B. Call C at
                        // 3 s finds B cached, so it only clears the flag and caches C. At 8 s this
                        // task calls getDataByIds(C, B's callback). 8 s is at least 5 and the flag
                        // is clear, so C is sent.
                        UserIdsBody ids = cacheUserIds;
                        if (ids == null) {
                            getDataByIds_request = false;
                            return;
                        }
                        // Re-enters through the synchronized method rather than posting directly,
                        // so the 5-second check and the flag are applied again to the delayed
                        // send.
                        UserRequest.getDataByIds(ids, callBack);
                    }
                };
                // new Timer() starts its own background thread for the task; 6000 ms is longer
                // than the 5-second window, so the re-entry normally passes the time check.
                new Timer().schedule(task, 6000);
            } else {
                // Clearing the flag here lets the next call that is 5 s past the last send go
                // straight out, even if that send's reply has not arrived.
                getDataByIds_request = false;
            }
            // After a throttled call the cache holds the newest body, which a pending timer will
            // send.
            cacheUserIds = userIds;
        }
    }

    /**
     * 用户简历首页接口
     */
    public static final String home() {
        return newnormal + "user/resume";
    }

    /**
     * 登录的网址
     */
    public static final String login() {
        return newnormal + "login";
    }

    /**
     * 给商家发送简历
     */
    public static final String send() {
        // Ends in "/" because sendResume appends the position id directly as a path segment.
        return newnormal + "user/send/";
    }

    /**
     * 投递简历列表接口
     */
    public static final String send_resume_list() {
        return newnormal + "user/send_resume_list";
    }

    public static final String send_new_resume_list() {
        return newnormal + "user/send_new_resume_list";
    }

    /**
     * 是否存在置顶简历接口
     */
    public static String is_exist_resume_top() {
        return newnormal + "user/resume/is_exist_resume_top";
    }

    /**
     * 网站-学派
     */
    public static String leagues() {
        return newnormal + "leagues";
    }

    /**
     * 网站-学校学院
     */
    public static String index_school_department() {
        // Trailing slash: get_index_school_department appends fid straight after it.
        return newnormal + "index/school_department/";
    }

    /**
     * 网站-导师档案
     */
    public static String zcplan_threearchives() {
        return newnormal + "zcplan/threearchives";
    }

    /**
     * 网站-职位详情
     */
    public static final String position_detail() {
        // Trailing slash: get_position_detail appends the numeric id after it;
        // position_parttimedetail below is built the same way.
        return newnormal + "position/detail/";
    }

    /**
     * 网站-兼职 职位详情
     */
    public static final String position_parttimedetail() {
        return newnormal + "position/parttimedetail/";
    }

    /**
     * 判断是否符合职位要求接口
     */
    public static String isQualifiedPositionRequire() {
        return newnormal + "user/isQualifiedPositionRequire";
    }

    /**
     * 面试职位详情接口
     */
    public static final String interviewPositionDetail() {
        return newnormal + "admin/interviewPositionDetail";
    }

    /**
     * 会议直播详情接口
     */
    public static String meeting_meeting_live() {
        // Trailing slash: get_meeting_meeting_live appends the meeting id as the last path
        // segment.
        return newnormal + "meeting/meeting_live/";
    }

    /**
     * 查用户APP端默认套餐
     */
    public static String user_newest_combo_vip() {
        return newnormal + "user/user_newest_combo_vip";
    }

    /**
     * 学校学院
     */
    public static String school_leagues() {
        return newnormal + "school_leagues";
    }

    /**
     * 检查版本信息
     */
    public static final String getApkUrl() {
        return newnormal + "getApkUrl";
    }

    /**
     * 修改用户推广身份
     */
    public static String user_setAuth() {
        return newnormal + "user/setAuth";
    }

    /**
     * 创建云睿之法
     */
    public static String create_conversation() {
        return newnormal + "yszf/im/create_conversation";
    }

    /**
     * 发送问题接口
     */
    public static String send_question() {
        return newnormal + "yszf/im/send_question";
    }

    /**
     * 查询云睿之法链接
     */
    public static String get_conversation() {
        return newnormal + "yszf/im/get_conversation";
    }

    /**
     * 约见代理
     */
    public static String agency() {
        return newnormal + "agency";
    }

    /**
     * 处理线下协议接口
     */
    public static String handle_offline_protocol() {
        return newnormal + "zcplan/handle_offline_protocol";
    }

    /**
     * 检查版本信息
     */
    public static void getUpdate() {
        // Sends the version query and ignores the reply, so no result reaches any caller.
        HttpRequest.get(TYPE.USER, getApkUrl(), null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
            }
        });
    }

    /**
     * 创建云睿之法
     *
     * @param teacherid 教师id
     */
    public static void get_create_conversation(String teacherid, OnCallBack<ResultBean> callBack) {
        // teacherid is appended as given, with no encoding.
        String url = create_conversation() + "?teacher_id=" + teacherid;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, ResultBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 发送问题
     *
     * @param teacherid   教师id
     * @param question_id 问题id
     */
    public static void get_send_question(String teacherid, String question_id, OnCallBack<ResultBean> callBack) {
        String url = send_question() + "?teacher_id=" + teacherid + "&question_id=" + question_id;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, ResultBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 查询云睿之法链接
     *
     * @param tutor_id 导师id
     */
    public static void get_conversation(String tutor_id, OnCallBack<YSZFChatBean> callBack) {
        String url = get_conversation() + "?teacher_id=" + tutor_id;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                YSZFChatBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, YSZFChatBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 搜索约见的代理
     *
     * @param user_name 搜索关键字
     */
    public static void get_agency(String user_name, OnCallBack<AgencyBean> callBack) {
        // The keyword goes through Uri.encode, so spaces and non-ASCII characters reach the server
        // as percent-escapes; get_leagues below does the same.
        String url = agency() + "?keyword=" + Uri.encode(user_name);
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                AgencyBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, AgencyBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 搜索学派
     *
     * @param userName 搜索关键字
     */
    public static void get_leagues(String userName, OnCallBack<LeaguesBean> callBack) {
        String url = leagues() + "?keyword=" + Uri.encode(userName);

        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                LeaguesBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, LeaguesBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 搜索学校学院
     *
     * @param userName 搜索关键字
     */
    public static void get_school_leagues(String userName, String fid, OnCallBack<SchoolLeaguesBean> callBack) {
        // pagesize=100 is always first, so the optional keyword and fid can always be joined with
        // "&". The keyword is Uri-encoded; fid is appended as given. With both empty the URL is
        // just "school_leagues?pagesize=100".
        String url = UserRequest.school_leagues() + "?pagesize=100";
        if (!TextUtils.isEmpty(userName)) {
            url += "&keyword=" + Uri.encode(userName);
        }
        if (!TextUtils.isEmpty(fid)) {
            url += "&fid=" + fid;
        }
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                SchoolLeaguesBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, SchoolLeaguesBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取学校院系
     */
    public static void get_index_school_department(String fid, OnCallBack<DepartmentBean> callBack) {
        // fid is the last path segment; an empty fid leaves the URL ending in
        // "index/school_department/".
        String url = UserRequest.index_school_department() + fid;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                DepartmentBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, DepartmentBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 查询导师档案
     */
    public static void get_zcplan_threearchives(OnCallBack<ResultBean> callBack) {
        String url = zcplan_threearchives() + "?auth=1";
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, ResultBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取职位详情
     */
    public static void get_position_detail(int ids, int is_list, OnCallBack<UserPositionBean> callBack) {
        String url = position_detail();
        // The id is appended to the path as a decimal number, for example
        // ".../position/detail/42". is_list is not sent.
        HttpRequest.get(TYPE.USER, url + ids, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                UserPositionBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, UserPositionBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 判断是否符合职位要求
     */
    public static void getIsQualifiedPositionRequire(int positionId, OnCallBack<QualifiedBean> callBack) {
        // type=1 is fixed; only positionId varies. The reply is parsed whatever the status, as in
        // sendResume.
        String url = isQualifiedPositionRequire() + "?type=1&positionid=" + positionId;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                QualifiedBean bean = covertJson(result, QualifiedBean.class);
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取面试职位详情
     */
    public static void getInterviewPositionDetail(int companyResumeId, OnCallBack<DirectInterviewBean> callBack) {
        String url = interviewPositionDetail() + "?company_resume_id=" + companyResumeId;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                // Parses only on status 200, like the chat lookups above, and passes a null bean
                // otherwise.
                DirectInterviewBean bean = status == 200 ? covertJson(result, DirectInterviewBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 进入直播间 获取页面数据
     */
    public static void get_meeting_meeting_live(String meetingId, OnCallBack<LiveDetailBean> callBack) {
        // meetingId is appended to the path as given.
        String url = meeting_meeting_live() + meetingId;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                LiveDetailBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, LiveDetailBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 直播间群消息接口
     */
    public static String meeting_MeetingLiveGroup_message() {
        return newnormal + "meeting/MeetingLiveGroup_message/";
    }

    /**
     * 分页获取直播间群消息
     */
    public static void get_meeting_MeetingLiveGroup_message(String groupId, int page, OnCallBack<LiveMessageBean> callBack) {
        // groupId is a path segment and page a query parameter, for example
        // ".../MeetingLiveGroup_message/g1?page=2".
        String url = meeting_MeetingLiveGroup_message() + groupId + "?page=" + page;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                LiveMessageBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, LiveMessageBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 查询用户默认套餐信息
     */
    public static void get_user_newest_combo_vip(OnCallBack<VipPackageBean> callBack) {
        String url = user_newest_combo_vip();
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                VipPackageBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, VipPackageBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 修改简历中的微信号
     */
    public static void put_resume_base_wechat(String business_id, String wechat, OnCallBack<ResultBean> callBack) {
        // The body holds only the wechat field, for example {"wechat":"abc"}. It is sent with PUT
        // rather than POST.
        Map<String, Object> map = new HashMap<>();
        map.put("wechat", wechat);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(HttpRequest.JSON, json);
        // resume_base() has no trailing slash, hence the "/" before business_id.
        HttpRequest.put(TYPE.USER, resume_base() + "/" + business_id, HttpRequest.JSON, body, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, ResultBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 简历基本信息接口
     */
    public static String resume_base() {
        return newnormal + "resume/base";
    }

    /**
     * 提交用户评论
     */
    public static void post_product_comment(EvaluateBody body, OnCallBack<ResultBean> callBack) {
        // Writes type "2" into the caller's body before serializing, so the passed object is
        // changed and every comment posted from here carries that type.
        body.setType("2");
        String url = product_comment();
        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(HttpRequest.JSON, json);
        HttpRequest.post(TYPE.USER, url, HttpRequest.JSON, requestBody, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, ResultBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 提交用户评论
     */
    public static String product_comment() {
        return newnormal + "product/comment";
    }

    /**
     * 修改用户推广身份
     *
     * @param body
     */
    public static void post_user_setAuth(UserAuthBody body, OnCallBack<ResultBean> callBack) {
        String url = user_setAuth();
        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(HttpRequest.JSON, json);
        HttpRequest.post(TYPE.USER, url, HttpRequest.JSON, requestBody, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, ResultBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 处理线下协议
     *
     * @param id     记录id
     * @param status 处理状态
     */
    public static void post_handle_offline_protocol(String id, String status, OnCallBack<ResultBean> callBack) {
        // The body is {"id":…, "status":…} with both values as strings.
        String url = handle_offline_protocol();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(HttpRequest.JSON, json);
        HttpRequest.post(TYPE.USER, url, HttpRequest.JSON, requestBody, new HttpRequest.onRequest() {
            // Inside onResponse, status is the HTTP status of the reply, which hides the method's
            // status argument of the same name.
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, ResultBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 获取七牛视频信息
     *
     * @param qinui_id 视频id
     */
    public static void getQiniuInfo(String qinui_id, OnCallBack<QiniuVideoInfoBean> callBack) {
        // Both Qiniu lookups append qinui_id as given and parse only on status 200.
        String url = getVideoInfo() + "?qiniu_id=" + qinui_id;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                QiniuVideoInfoBean bean = status == 200 ? covertJson(result, QiniuVideoInfoBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 分享前查找七牛视频
     */
    public static void getShareQiniuLink(String qinui_id, OnCallBack<VideoInfoBean> callBack) {
        String url = getShareQiniuLink() + "?qiniu_id=" + qinui_id;
        HttpRequest.get(TYPE.USER, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                VideoInfoBean bean = status == 200 ? covertJson(result, VideoInfoBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 七牛视频信息接口
     */
    public static final String getVideoInfo() {
        return newnormal + "user/getVideoInfo";
    }

    /**
     * 分享前查找七牛视频
     */
    public static final String getShareQiniuLink() {
        return newnormal + "user/getShareQiniuLink";
    }

    /**
     * IM 群回调接口
     */
    public static String im_callback() {
        return newnormal + "im/callback";
    }

    /**
     * 存储聊天记录接口
     */
    public static String im_user_pushMessage() {
        return newnormal + "im/user/pushMessage";
    }

    /**
     * 发送群请求返回结果
     *
     * @param isNewMember 是否是新成员 true是 false不是
     * @param operator    操作人
     * @param member      目标人
     * @param callBack    回调 status ==200 成功
     */
    public static void postImCallback(boolean isNewMember, UserModel operator, UserModel member, OnCallBack<ResultBean> callBack) {
        try {
            // Returns without a request and without calling callBack when member is null or has
            // company_resume_id 0, so the caller hears nothing in those cases.
            if (member == null || member.company_resume_id == 0) return;
            if (TextUtils.isEmpty(member.group_id)) {
                // Fills a missing group_id from extGroupId on the caller's own member object, so
                // the change stays visible after the call.
                member.group_id = member.extGroupId;
            }
            reqImCallback(isNewMember, operator, member, callBack);
        } catch (Exception e) {
            // Any exception is printed and swallowed; callBack is not called in that case.
            e.printStackTrace();
        }
    }

    /**
     * 向服务器提交群成员加入或退出的回调
     */
    public static void reqImCallback(boolean isNewMember, UserModel operator, UserModel member, OnCallBack<ResultBean> callBack) {
        try {
            Map<String, Object> map = new HashMap<>();
            // Builds a map in the shape of an IM group member callback. Joins get
            // "Group.CallbackAfterNewMemberJoin" with JoinType "Apply" and a NewMemberList; exits
            // get "Group.CallbackAfterMemberExit" with ExitType "Quit" and an ExitMemberList. Each
            // list holds one entry with Member_Account.
            map.put("CallbackCommand", isNewMember ? "Group.CallbackAfterNewMemberJoin" : "Group.CallbackAfterMemberExit");
            map.put("Type", "ChatRoom");
            if (isNewMember) {
                map.put("JoinType", "Apply");
            } else {
                map.put("ExitType", "Quit");
            }

            if (isNewMember) {
                Map<String, Object> account = new HashMap<>();
                // A null member gives "" for Member_Account and GroupId, and a null operator gives
                // "" for Operator_Account, so the request is still sent.
                account.put("Member_Account", member == null ? "" : member.userId);
                map.put("NewMemberList", Collections.singletonList(account));
            } else {
                Map<String, Object> account = new HashMap<>();
                account.put("Member_Account", member == null ? "" : member.userId);
                map.put("ExitMemberList", Collections.singletonList(account));
            }
            // EventTime is the current time in milliseconds since the epoch, taken when the body
            // is built.
            map.put("EventTime", new Date().getTime());
            map.put("GroupId", member == null ? "" : member.group_id);
            map.put("Operator_Account", operator == null ? "" : operator.userId);

            String json = gson.toJson(map);
            RequestBody body = RequestBody.create(HttpRequest.JSON, json);
            HttpRequest.post(UserRequest.TYPE.USER, UserRequest.im_callback(), HttpRequest.JSON, body, new HttpRequest.onRequest() {
                @Override
                public void onResponse(int status, String msg, String result) {
                    if (callBack == null) return;
                    // The callback reply is parsed only on status 200; other statuses give a null
                    // bean.
                    ResultBean bean = status == 200 ? covertJson(result, ResultBean.class) : null;
                    callBack.onResult(status, msg, bean);
                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending are printed and swallowed, so callBack is not
            // called.
            e.printStackTrace();
        }
    }
}
