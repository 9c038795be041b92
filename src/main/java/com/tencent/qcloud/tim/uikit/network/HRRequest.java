package com.tencent.qcloud.tim.uikit.network;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.network.bean.CommonSentenceBean;
import com.tencent.qcloud.tim.uikit.network.bean.CommonSentenceBody;
import com.tencent.qcloud.tim.uikit.network.bean.ResultBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRChatBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRExtraBody;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRPositionBean;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRResumeInfoBean;

import okhttp3.RequestBody;

/**
 * HR 端接口，使用 HR 账号的凭证
 */
public class HRRequest extends BaseRequest {
    public static final String TAG = "HRRequest";

    public static final String hr_loginrelease = "https://hr.example/";
    public static final String hr_loginpre = "https://hr-pre.example/";
    public static final String hr_logintest = "https://hr-test.example/";
    public static final String loginrelease = "https://login.example/";
    public static final String loginpre = "https://login-pre.example/";
    public static final String logintest = "https://login-test.example/";

    /**
     * Set by UserRequest.setRequestConfig and, for an HR login, by ChatFactory.setNet.
     */
    public static String newnormal = UserRequest.newbase;
    public static String hr_loginserver = hr_loginrelease;
    public static String loginserver = loginrelease;

    /**
     * 获取会话资料接口
     */
    public static String get_conversation_data() {
        return newnormal + "im/admin/get_conversation_data";
    }

    /**
     * 更新 HR 拓展资料接口
     */
    public static String update_user_extra() {
        return newnormal + "im/admin/update_user_extra";
    }

    /**
     * 常用语接口
     */
    public static String common_sentence() {
        return newnormal + "im/admin/common_sentence";
    }

    /**
     * 收藏简历接口
     */
    public static String collect_resume() {
        return newnormal + "admin/collect_resume";
    }

    /**
     * 取消收藏简历接口
     */
    public static String cancel_collect_resume() {
        return newnormal + "admin/cancel_collect_resume";
    }

    /**
     * 简历处理（标记不合适）接口
     */
    public static String resumemanage() {
        return newnormal + "admin/resumemanage";
    }

    /**
     * 同意/拒绝修改实习协议接口
     */
    public static String zcplanadmin_accept() {
        return newnormal + "zcplan/admin/accept";
    }

    public static String zcplanadmin_deny() {
        return newnormal + "zcplan/admin/deny";
    }

    /**
     * 职位详情接口
     */
    public static String position_detail() {
        return newnormal + "admin/position/detail/";
    }

    /**
     * 简历详情接口
     */
    public static String resume_info() {
        return newnormal + "admin/resume_info/";
    }

    /**
     * 投递简历详情接口
     */
    public static String company_resume_detail() {
        return newnormal + "admin/company_resume_detail/";
    }

    /**
     * 获取会话资料；positionid 为空时不传
     */
    public static void get_conversation_data(String user_id, String positionid, OnCallBack<HRChatBean> callBack) {
        String url = get_conversation_data() + "?user_id=" + user_id;
        if (!TextUtils.isEmpty(positionid)) {
            url += "&positionid=" + positionid;
        }
        HttpRequest.get(TYPE.HR, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                HRChatBean bean = status == 200 ? covertJson(result, HRChatBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 创建 HR 聊天拓展，实际请求会话资料
     */
    public static void register_user(String user_id, String positionid, OnCallBack<HRChatBean> callBack) {
        get_conversation_data(user_id, positionid, callBack);
    }

    /**
     * 更新 HR 拓展资料
     */
    public static void update_user_extra(HRExtraBody body, OnCallBack<ResultBean> callBack) {
        RequestBody postBody = RequestBody.create(HttpRequest.JSON, gson.toJson(body));
        HttpRequest.post(TYPE.HR, update_user_extra(), HttpRequest.JSON, postBody, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                callBack.onResult(status, msg, covertJson(result, ResultBean.class));
            }
        });
    }

    /**
     * 获取常用语
     */
    public static void get_common_sentence(String type, OnCallBack<CommonSentenceBean> callBack) {
        HttpRequest.get(TYPE.HR, common_sentence() + "?type=" + type, null, new HttpRequest.onRequest() {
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
        CommonSentenceBody body = new CommonSentenceBody();
        body.setExplain(explain);
        body.setStatus(0);
        body.setType("hr_im_common_sentence");
        RequestBody requestBody = RequestBody.create(HttpRequest.JSON, gson.toJson(body));
        HttpRequest.post(TYPE.HR, common_sentence(), HttpRequest.JSON, requestBody, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ResultBean bean = status == 200 ? covertJson(result, ResultBean.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }

    /**
     * 收藏简历
     */
    public static void collectResume(int resumeid, OnCallBack<ResultBean> callBack) {
        getResult(collect_resume() + "?resumeid=" + resumeid, callBack);
    }

    /**
     * 取消收藏简历
     */
    public static void cancelCollectResume(int resumeid, OnCallBack<ResultBean> callBack) {
        getResult(cancel_collect_resume() + "?resumeid=" + resumeid, callBack);
    }

    /**
     * 把投递的简历标记为不合适（status 3）
     */
    public static void set_resumemanage(int company_resume_id, OnCallBack<ResultBean> callBack) {
        getResult(resumemanage() + "?company_resume_id=" + company_resume_id + "&status=3", callBack);
    }

    /**
     * 同意修改实习协议
     */
    public static void zcplanadmin_accept(String id, OnCallBack<ResultBean> callBack) {
        getResult(zcplanadmin_accept() + "?id=" + id, callBack);
    }

    /**
     * 拒绝修改实习协议
     */
    public static void zcplanadmin_deny(String id, OnCallBack<ResultBean> callBack) {
        getResult(zcplanadmin_deny() + "?id=" + id, callBack);
    }

    /**
     * 获取职位详情
     */
    public static void get_position_detail(int positionid, int positiontype, OnCallBack<HRPositionBean> callBack) {
        String url = position_detail() + positionid + "?positiontype=" + positiontype;
        HttpRequest.get(TYPE.HR, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                HRPositionBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, HRPositionBean.class);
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
     * 获取简历详情
     */
    public static void hr_resume_info(String resume_id, OnCallBack<HRResumeInfoBean> callBack) {
        getResumeInfo(resume_info() + resume_id, callBack);
    }

    /**
     * 获取投递简历详情
     */
    public static void hr_compnay_resume_detail(String company_resume_id, OnCallBack<HRResumeInfoBean> callBack) {
        getResumeInfo(company_resume_detail() + company_resume_id, callBack);
    }

    static void getResumeInfo(String url, OnCallBack<HRResumeInfoBean> callBack) {
        HttpRequest.get(TYPE.HR, url, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                HRResumeInfoBean bean = null;
                if (status == 200) {
                    bean = covertJson(result, HRResumeInfoBean.class);
                    if (bean == null) {
                        status = 201;
                        msg = "数据解析错误";
                    }
                }
                callBack.onResult(status, msg, bean);
            }
        });
    }

    static void getResult(String url, OnCallBack<ResultBean> callBack) {
        HttpRequest.get(TYPE.HR, url, null, new HttpRequest.onRequest() {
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
}
