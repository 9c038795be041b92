package com.lanvinex.flyapp.util;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.model.Result;

/**
 * 导航图片请求的回调：保存返回的 JSON，并标记有新的导航图片。
 */
class GuideCallback extends ApiCallbackAdapter {

    final AppLaunchGuideContext owner;

    GuideCallback(AppLaunchGuideContext owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        if (result == null) {
            return;
        }
        owner.saveImagesJson(JsonParser.toJson(result), AppLaunchGuideContext.Type.GUIDE);
        owner.saveImagesState(true, AppLaunchGuideContext.Type.GUIDE);
    }
}
