// Stand-in for the TRTC calling demo's TRTCVideoCallActivity: the video call screen. No TRTC engine or peer can be had here,
// so the screen shows whom it calls and stays in the calling state until the hang-up button closes it. startService
// keeps the call view the floating window shows while the screen is minimised.
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.login.UserModel;

import java.util.ArrayList;
import java.util.List;

public class TRTCVideoCallActivity extends Activity {

    public static final String PARAM_USER_LIST = "user_model_list";
    public static final String PARAM_GROUP_ID = "group_id";

    private static View callView;

    public static void startCallSomePeople(Context context, List<UserModel> models, String groupId) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(PARAM_USER_LIST, new ArrayList<>(models));
        intent.putExtra(PARAM_GROUP_ID, groupId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startService(View trtcView) {
        callView = trtcView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        List<String> names = new ArrayList<>();
        Object extra = getIntent().getSerializableExtra(PARAM_USER_LIST);
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                UserModel model = (UserModel) item;
                names.add(TextUtils.isEmpty(model.userName) ? model.userId : model.userName);
            }
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setText("视频通话：正在呼叫 " + TextUtils.join("、", names));
        layout.addView(title);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(hangUp);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        callView = null;
        super.onDestroy();
    }
}
