package com.tencent.qcloud.tim.uikit.network;

import com.tencent.qcloud.tim.uikit.network.bean.UserIdsBody;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassConfigBean;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassOrganDetail;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassOrganList;

import okhttp3.RequestBody;

/**
 * 机构（课程）端接口，使用机构的凭证
 */
public class ClassRequest extends BaseRequest {
    public static final String TAG = "ClassRequest";

    public static final String newbase = "https://class-api.example/";
    public static final String newreadybase = "https://class-api-pre.example/";
    public static final String newtestbase = "https://class-api-test.example/";
    public static final String h5servierrelease = "https://class-h5.example/";
    public static final String h5servierpre = "https://class-h5-pre.example/";
    public static final String h5serviertest = "https://class-h5-test.example/";

    /**
     * Set by UserRequest.setRequestConfig.
     */
    public static String newnormal = newbase;
    public static String h5servier = h5servierrelease;

    /**
     * 专属老师配置接口
     */
    public static String exclusive_teacher() {
        return newnormal + "organ/exclusive_teacher";
    }

    /**
     * 机构详情接口
     */
    public static String organ_detail() {
        return newnormal + "organ/detail/";
    }

    /**
     * 按 IM 账号查机构列表接口
     */
    public static String im_organ_list() {
        return newnormal + "organ/im_organ_list";
    }

    /**
     * 获取专属老师配置（客服微信等）
     */
    public static void getExclusiveTeacher(OnCallBack<ClassConfigBean> callBack) {
        HttpRequest.get(TYPE.CLASS, exclusive_teacher(), null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ClassConfigBean bean = covertJson(result, ClassConfigBean.class);
                callBack.onResult(status, msg, bean == null ? new ClassConfigBean() : bean);
            }
        });
    }

    /**
     * 获取机构详情
     */
    public static void getOrganDetail(String organ_id, OnCallBack<ClassOrganDetail> callBack) {
        HttpRequest.get(TYPE.CLASS, organ_detail() + organ_id, null, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ClassOrganDetail bean = covertJson(result, ClassOrganDetail.class);
                callBack.onResult(status, msg, bean == null ? new ClassOrganDetail() : bean);
            }
        });
    }

    /**
     * 按机构老师的 IM 账号查所属机构
     */
    public static void getOrganList(UserIdsBody ids, OnCallBack<ClassOrganList> callBack) {
        RequestBody body = RequestBody.create(HttpRequest.JSON, gson.toJson(ids));
        HttpRequest.post(TYPE.CLASS, im_organ_list(), HttpRequest.JSON, body, new HttpRequest.onRequest() {
            @Override
            public void onResponse(int status, String msg, String result) {
                if (callBack == null) return;
                ClassOrganList bean = status == 200 ? covertJson(result, ClassOrganList.class) : null;
                callBack.onResult(status, msg, bean);
            }
        });
    }
}
