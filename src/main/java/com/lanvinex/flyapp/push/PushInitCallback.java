/*
 * Callback for the token upload that PushRegistry sends. It keeps the registry that created it and
 * ignores successful results, leaving other outcomes to ApiCallbackAdapter.
 */
package com.lanvinex.flyapp.push;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;

class PushInitCallback extends ApiCallbackAdapter {
    final PushRegistry registry;

    /**
     * 构造用户推送信息注册回调类。
     * @param inMyRegistry 当前的推送信息注册类的实体
     */
    PushInitCallback(PushRegistry inMyRegistry) {
        super();
        this.registry = inMyRegistry;
    }

    @Override
    public void onSuccess(Result<Object> result) {
    }
}
