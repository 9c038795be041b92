// Stand-in for the Bugtags SDK's MainFragment: the report page. It shows the screenshot
// ("file_path"; the screen is held in the orientation "ori" it was taken in), a tap on it marks the
// spot (an Annotation), and a text box takes the description. Confirm (the button, or the tick of
// the floating button) builds the issue with this screenshot and sends it; cancel drops it.
package com.bugtags.library.obfuscated;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bugtags.library.R;

import java.io.File;

public class MainFragment extends Fragment {
    /** Issue type of a user's report with a screenshot (the Annotation default type). */
    static final int TYPE_REPORT = 2;

    private String filePath;
    private ImageView shot;
    private View marker;
    private EditText description;
    private Annotation mark;
    private boolean done;
    private BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            filePath = args.getString("file_path");
            int ori = args.getInt("ori", Configuration.ORIENTATION_UNDEFINED);
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);

        FrameLayout frame = new FrameLayout(c);
        shot = new ImageView(c);
        shot.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (filePath != null && new File(filePath).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                shot.setImageBitmap(bitmap);
            }
        }
        shot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    markAt(event.getX(), event.getY());
                }
                return true;
            }
        });
        frame.addView(shot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int dot = FloatingMenu.itemSize > 0 ? FloatingMenu.itemSize / 3 : 24;
        marker = new View(c);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(0xccff3b30);
        marker.setBackground(red);
        marker.setVisibility(View.GONE);
        frame.addView(marker, new FrameLayout.LayoutParams(dot, dot));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        description = new EditText(c);
        description.setMinLines(2);
        description.setGravity(Gravity.TOP | Gravity.START);
        root.addView(description, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(c);
        Button cancel = new Button(c);
        cancel.setText(R.string.btg_global_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        Button confirm = new Button(c);
        confirm.setText(R.string.btg_global_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Marks the tapped point; the annotation holds it in screenshot (screen) pixels. */
    void markAt(float viewX, float viewY) {
        if (shot.getDrawable() == null) {
            return;
        }
        Matrix inverse = new Matrix();
        if (!shot.getImageMatrix().invert(inverse)) {
            return;
        }
        float[] p = {viewX, viewY};
        inverse.mapPoints(p);
        mark = new Annotation().setPx((long) p[0]).setPy((long) p[1]);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) marker.getLayoutParams();
        lp.leftMargin = (int) viewX - lp.width / 2;
        lp.topMargin = (int) viewY - lp.height / 2;
        marker.setLayoutParams(lp);
        marker.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SdkConfig.getConfirmAction().equals(intent.getAction())) {
                    submit();
                } else if (SdkConfig.getCancelAction().equals(intent.getAction())) {
                    cancel();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(SdkConfig.getConfirmAction());
        filter.addAction(SdkConfig.getCancelAction());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    void submit() {
        if (done) {
            return;
        }
        done = true;
        final String text = description.getText().toString();
        final String path = filePath;
        final Annotation annotation = mark;
        IssueReporter.getInstance().buildIssueAsync(TYPE_REPORT, new IssueBuildCallback() {
            @Override
            public void onIssueBuilt(IssueReporter reporter, Issue issue) {
                if (path != null && new File(path).exists()) {
                    Image image = new Image();
                    image.setPath(path);
                    if (annotation != null) {
                        image.addAnnotation(annotation.setDescription(text));
                    }
                    issue.setImage(image);
                }
                issue.setContent(text);
                reporter.sendIssueAsync(issue);
            }
        });
        close();
    }

    void cancel() {
        if (done) {
            return;
        }
        done = true;
        if (filePath != null) {
            new File(filePath).delete();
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
