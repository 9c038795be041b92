/*
 * API callback for the personal message request: on success it stores the message count in user
 * preferences and posts a PushEvent on the default EventBus. A null result stores nothing and
 * posts no event. Errors show a toast before the adapter handles them; failures go straight to the
 * adapter.
 */
package com.lanvinex.flyapp;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.PushEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class PersonalMessageCallback extends ApiCallbackAdapter{

    private final MainActivity activity;

    PersonalMessageCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Result<Object> message) {
        if (message != null) {
            // Saved before the event is posted, so subscribers reading the preference see the new
            // count.
            UserPreferenceUtil.putInt(activity.getApplicationContext(), R.string.FlyApp_message_count, message.getMessageCount());
            EventBus.getDefault().post(new PushEvent());
        }
    }

    @Override
    public void onError(String failureMsg) {
        if (activity != null) {
            ToastUtil.show(activity, failureMsg);
        }
        super.onError(failureMsg);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
    }

}
