// Stand-in for the Bugtags SDK's ReportFragment: the sign-in page the SDK shows when reporting
// needs an account and no one is signed in. It sends email and password (LoginRequest); on
// success it keeps the access token, user and members, and hands the avatar to the service.
package com.bugtags.library.obfuscated;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bugtags.library.BugtagsService;
import com.bugtags.library.R;

public class ReportFragment extends Fragment {
    private EditText email;
    private EditText password;
    private TextView message;
    private Button confirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        email = new EditText(c);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(email);
        password = new EditText(c);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(password);
        message = new TextView(c);
        message.setTextColor(0xffd0021b);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(c);
        Button cancel = new Button(c);
        cancel.setText(R.string.btg_global_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        confirm = new Button(c);
        confirm.setText(R.string.btg_global_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    void login() {
        String mail = email.getText().toString().trim();
        String pass = password.getText().toString();
        if (mail.length() == 0 || pass.length() == 0) {
            return;
        }
        confirm.setEnabled(false);
        message.setText("");
        LoginRequest.login(mail, pass, new RequestCallbacks.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                onLogin((JsonObject) response);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(RequestError error) {
                DebugLogger.error("Bugtags Login Error: ", error);
                if (isAdded()) {
                    confirm.setEnabled(true);
                    message.setText(error.getMessage());
                }
            }
        });
    }

    void onLogin(JsonObject response) {
        JsonObject data = response.optJsonObject("data");
        if (response.optInt("ret") != 0 || data.optString("access_token").length() == 0) {
            if (isAdded()) {
                confirm.setEnabled(true);
                message.setText(response.optString("msg"));
            }
            return;
        }
        SdkConfig.saveAccessToken(data.optString("access_token"));
        SessionManager.getInstance().setUser(data.optJsonObject("user"));
        SessionManager.getInstance().setMembers(data.optJsonObject("members"));
        Context context = SdkConfig.getApplication();
        if (context != null) {
            Intent i = new Intent(context, BugtagsService.class);
            i.putExtra("start_type", 100);
            i.putExtra("url", data.optJsonObject("user").optString("avatar"));
            try {
                context.startService(i);
            } catch (Exception e) {
                DebugLogger.warn("start BugtagsService failed: ", e);
            }
        }
        close();
    }

    private void close() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).popFragment();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
