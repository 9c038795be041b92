/*
 * Most methods here build one popup: inflate a layout into a Dialog, bind a click listener that
 * closes the dialog and forwards chosen clicks to the caller, size the content to a fraction of
 * the display width or to the full display anchored at the bottom, then show and return it.
 * Callers get results as the clicked view's tag: a share index, an EvaluateBody, the text typed
 * into createInputWechatDialog, a UserAuthBody, or the map setViewTag fills. The resume picker
 * keeps its selection in static fields that every createResumeDialog call resets first. The league
 * form chains a picker activity, a school-leagues request and createLeagueSelectorDialog.
 */
package com.tencent.qcloud.tim.uikit.component.dialog;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.SelectorActivity;
import com.tencent.qcloud.tim.uikit.helper.dialog.ProgressDialog;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.EvaluateBody;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;
import com.tencent.qcloud.tim.uikit.network.userbean.SchoolLeaguesBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserAuthBody;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建对话框
 */
public class DialogFactory {

    /**
     * Fractions of the display width for centered dialogs: the content view gets width
     * (int)(display width × fraction), truncated, while its height wraps. On a 1080-pixel-wide
     * display 0.787 gives 849, 0.78 gives 842 and 0.74 gives 799. This one is read by
     * createIconInfoDialog and createDayiDialog.
     */
    public static float dialogWidthIconMsg = 0.787f;
    /**
     * Read only by createInvitedDialog.
     */
    public static float dialogWidthInvite = 0.78f;
    /**
     * Read by createTipDialog, createMsgdDialog and createInputWechatDialog, so changing it
     * resizes all three.
     */
    public static float dialogWidthMsg = 0.74f;

    // 简历数据
    public static ResumeNewListBean.DataBean.ResumeListBean[] selectData = new ResumeNewListBean.DataBean.ResumeListBean[]{null, null};
    /**
     * selectData above: slot 0 holds the chosen online or attachment resume, slot 1 the chosen
     * video resume. Being static, it is cleared each time a resume dialog is created. This map
     * has capacity 2 for the two keys setViewTag writes.
     */
    public static Map<String, Object> viewTagObj = new HashMap<>(2);
    /**
     * Copied into the tag map under "is_top" each time setViewTag runs; this factory only reads
     * it, so a caller that changes it affects every later tag.
     */
    public static int is_top = 1;

    /**
     * Shared by every resume row built in addResumeItem; it prints year.month.day in the device's
     * default time zone.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");


    /**
     * 创建带确定按钮的消息对话框
     */
    public static Dialog createIconInfoDialog(final Activity activity, String title, String desc, String btnOK, final View.OnClickListener rightListener) {
        // The display is read first because the content width is derived from it once the view has
        // been set into the dialog.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_icon_info, null);
        //设置监听器
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss runs before forwarding. Both the close icon and the positive button
                // land here, and only btn_pos reaches rightListener.
                dialog.dismiss();
                if (v.getId() == R.id.btn_pos) {
                    if (rightListener != null) {
                        rightListener.onClick(v);
                    }
                }
            }
        };

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        // A null or empty desc hides the description row instead of leaving a blank line.
        if (!TextUtils.isEmpty(desc)) {
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            tvDesc.setText(desc);
        } else {
            view.findViewById(R.id.tv_desc).setVisibility(View.GONE);
        }

        Button btnPos = view.findViewById(R.id.btn_pos);
        // With no button text the layout's own label stays.
        if (!TextUtils.isEmpty(btnOK)) {
            btnPos.setText(btnOK);
        }

        btnPos.setOnClickListener(listener);
        view.findViewById(R.id.dialog_close).setOnClickListener(listener);

        // Back and outside taps close the dialog without calling rightListener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // setContentView gives the view match-parent params, so the sizing params below have to be
        // set after it; they are FrameLayout params with width display × dialogWidthIconMsg and
        // wrapped height.
        dialog.setContentView(view);

        //调整dialog背景大小
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (d.getWidth() * DialogFactory.dialogWidthIconMsg), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }












    /**
     * 创建带确定按钮的消息对话框
     */
    public static Dialog createTipDialog(final Activity activity, String title, String desc, String btnOK, final View.OnClickListener rightListener) {
        // Same flow as createIconInfoDialog, using the tip layout and the narrower dialogWidthMsg.
        // Only btn_pos gets a listener, so apart from that button the dialog closes through back
        // or an outside tap.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_tip, null);
        //设置监听器
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.btn_pos) {
                    if (rightListener != null) {
                        rightListener.onClick(v);
                    }
                }
            }
        };

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        if (!TextUtils.isEmpty(desc)) {
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            tvDesc.setText(desc);
        } else {
            view.findViewById(R.id.tv_desc).setVisibility(View.GONE);
        }

        Button btnPos = view.findViewById(R.id.btn_pos);
        // The theme color is applied only together with custom text; with null or empty btnOK the
        // button keeps both its layout label and its layout color.
        if (!TextUtils.isEmpty(btnOK)) {
            btnPos.setText(btnOK);
            btnPos.setTextColor(activity.getResources().getColor(R.color.chat_theme));
        }

        btnPos.setOnClickListener(listener);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        //调整dialog背景大小
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (d.getWidth() * DialogFactory.dialogWidthMsg), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }









    /**
     * 创建带确定取消按钮的消息对话框
     */
    public static Dialog createMsgdDialog(Activity activity, String title, String desc, String btnNeg, String btnPos, final View.OnClickListener rightListener, final View.OnClickListener leftListener) {
        // Passes 0 as the color, which the full overload reads as a request for
        // R.color.chat_theme.
        return createMsgdDialog(activity, title, desc, btnNeg, 0, btnPos, rightListener, leftListener);
    }

    /**
     * 创建带确定取消按钮的消息对话框
     */
    public static Dialog createMsgdDialog(Activity activity, String title, String desc, String btnNeg, int btnNegColor, String btnPos, final View.OnClickListener rightListener, final View.OnClickListener leftListener) {
        // Two-button variant. Each button dismisses first, then btn_pos goes to rightListener and
        // btn_neg to leftListener; either listener may be null, and then that button only closes
        // the dialog.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_msg, null);
        //设置监听器
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.btn_pos) {
                    if (rightListener != null) {
                        rightListener.onClick(v);
                    }
                }

                if (v.getId() == R.id.btn_neg) {
                    if (leftListener != null) {
                        leftListener.onClick(v);
                    }
                }
            }
        };

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        if (!TextUtils.isEmpty(desc)) {
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            tvDesc.setText(desc);
        } else {
            view.findViewById(R.id.tv_desc).setVisibility(View.GONE);
        }

        Button btnNegBtn = view.findViewById(R.id.btn_neg);
        if (!TextUtils.isEmpty(btnNeg)) {
            btnNegBtn.setText(btnNeg);
            // btnNegColor is a color resource id resolved through the activity's resources, and 0
            // falls back to the theme color. Neither color is applied when btnNeg is empty, so the
            // layout's color stays.
            if (btnNegColor != 0) {
                btnNegBtn.setTextColor(activity.getResources().getColor(btnNegColor));
            } else {
                btnNegBtn.setTextColor(activity.getResources().getColor(R.color.chat_theme));
            }
        }
        btnNegBtn.setOnClickListener(listener);


        Button btnPosBtn = view.findViewById(R.id.btn_pos);
        if (!TextUtils.isEmpty(btnPos)) {
            btnPosBtn.setText(btnPos);
        }
        btnPosBtn.setOnClickListener(listener);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        //调整dialog背景大小
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (d.getWidth() * DialogFactory.dialogWidthMsg), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }





    /**
     * 创建分享对话框
     */
    public static Dialog createShareDialog(final Activity activity, final View.OnClickListener listener) {
        // Share sheet: the tapped channel icon is tagged with its index before listener runs, so
        // callers read the channel from getTag().
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_share, null);
        //设置监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // -1 marks a non-channel view. Mapping: wechatcircle 0, wechat 1, qq 2, qzone 3.
                // Example: tapping icon_video_share_qq tags the view with 2 and calls listener.
                int index = -1;
                if (view.getId() == R.id.icon_video_share_wechatcircle) {
                    index = 0;
                } else if (view.getId() == R.id.icon_video_share_wechat) {
                    index = 1;
                } else if (view.getId() == R.id.icon_video_share_qq) {
                    index = 2;
                } else if (view.getId() == R.id.icon_video_share_qzone) {
                    index = 3;
                }
                // The tag is written even for the close views, but with index -1 the listener is
                // skipped, so callers only ever receive 0 to 3.
                view.setTag(index);
                if (listener != null && index != -1) {
                    listener.onClick(view);
                }
            }
        };

        view.findViewById(R.id.dialog_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.dialog_close_view).setOnClickListener(onClickListener);
        view.findViewById(R.id.icon_video_share_wechatcircle).setOnClickListener(onClickListener);
        view.findViewById(R.id.icon_video_share_wechat).setOnClickListener(onClickListener);
        view.findViewById(R.id.icon_video_share_qq).setOnClickListener(onClickListener);
        view.findViewById(R.id.icon_video_share_qzone).setOnClickListener(onClickListener);


        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // After setContentView the view is sized to the full display width and height with bottom
        // gravity, so it covers the whole screen.
        dialog.setContentView(view);
        //调整dialog背景大小
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(d.getWidth(), d.getHeight());
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        dialog.show();
        return dialog;
    }



















    /**
     * 创建简历对话框
     */
    public static Dialog createResumeDialog(final Activity activity, final ResumeStatus status, final int resumeId, final int defaultResumeId, final String videoQiniuId, final List<ResumeNewListBean.DataBean> data, final OnCallBack<ResumeNewListBean.DataBean.ResumeListBean> onCallBack, final View.OnClickListener listener) {
        // Resume picker. It fills up to three lists from data, preselects entries and keeps the
        // choice in selectData: slot 0 for an online or attachment resume, slot 1 for a video.
        // Every selection change re-tags sureView through setViewTag. status then decides the
        // texts, the visible sections, the click bindings and the enter animation.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_resume, null);
        // sureView is re-tagged on every selection change, so it already carries the selection map
        // when clicked.
        TextView sureView = view.findViewById(R.id.dialog_send);
        // The slots and previous-box pointers are static and outlive any earlier dialog, so they
        // are cleared before this dialog fills them.
        selectData[0] = null;
        selectData[1] = null;
        prCheckBox = null;
        prCheckBoxVideo = null;
        // Each pointer is cleared only while it still belongs to this dialog's view tree, so
        // dismissing an older dialog cannot wipe the pointer set by a newer one.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (prCheckBox != null && prCheckBox.getRootView() == view.getRootView()) {
                    prCheckBox = null;
                }
                if (prCheckBoxVideo != null && prCheckBoxVideo.getRootView() == view.getRootView()) {
                    prCheckBoxVideo = null;
                }
            }
        });
        //设置监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close views just close. Otherwise slot 0 must hold a choice and the first
                // data group must contain resumes; else the toast shows and the dialog stays open.
                // Only the send, complete and go-buy views reach listener, with the tag refreshed first.
                if (view.getId() == R.id.dialog_close || view.getId() == R.id.dialog_close_view) {
                    dialog.dismiss();
                } else if (selectData[0] == null || checkResumeNewListIsEmpty(data)) {
                    ToastUtil.toastShortMessage("请选择简历");
                } else {
                    dialog.dismiss();
                    if ((view.getId() == R.id.dialog_send || view.getId() == R.id.complete_btn || view.getId() == R.id.dialog_go_buy) && listener != null) {
                        setViewTag(view);
                        listener.onClick(view);
                    }
                }
            }
        };

        view.findViewById(R.id.dialog_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.dialog_close_view).setOnClickListener(onClickListener);
        sureView.setOnClickListener(onClickListener);

        ResumeNewListBean.DataBean typeOnline = null;  // 网申简历
        ResumeNewListBean.DataBean typeVideo = null;   // 视频简历
        ResumeNewListBean.DataBean typeAttach = null;  // 附件简历
        // Groups are matched on getType(). A later group of the same type replaces an earlier one,
        // and other types are ignored. data must be non-null here, since it is iterated directly.
        for (ResumeNewListBean.DataBean bBean : data) {
            if (TextUtils.equals("online", bBean.getType())) {
                typeOnline = bBean;
            } else if (TextUtils.equals("video", bBean.getType())) {
                typeVideo = bBean;
            } else if (TextUtils.equals("attach", bBean.getType())) {
                typeAttach = bBean;
            }
        }

        // After the loops this holds the completion percent of the last online resume, or 0 when
        // no online resume is listed. It drives the 80–89 prompt further down.
        int percent = 0;
        // All three groups must be present. If any type is missing, no list is filled and nothing
        // is preselected, so selectData[0] stays null and the send button only shows the toast.
        if (typeOnline != null && typeVideo != null && typeAttach != null) {

            /*
                网申简历
             */
            LinearLayout list1 = view.findViewById(R.id.list_1);
            // The layout may already hold rows, so each list is emptied before rows are added.
            list1.removeAllViews();

            if (typeOnline != null && typeOnline.getResumeList().size() > 0) {

                TextView list1Title = view.findViewById(R.id.list_title_1);
                list1Title.setVisibility(View.VISIBLE);
                list1Title.setText(typeOnline.getTitle());

                List<ResumeNewListBean.DataBean.ResumeListBean> listData = typeOnline.getResumeList();
                for (int j = 0; j < listData.size(); j++) {
                    ResumeNewListBean.DataBean.ResumeListBean item = listData.get(j);
                    percent = item.getComplete_percent();
                    View viewItem = addResumeItem(activity, item, onCallBack, false);
                    CompoundButton checkBox = addResumeCheck(viewItem, item);
                    // With defaultResumeId -1 the first online resume is preselected; otherwise
                    // only the online resume whose id matches. Example: -1 with three online
                    // resumes checks row 0.
                    if ((defaultResumeId == -1 && j == 0) || (defaultResumeId != -1 && defaultResumeId == item.getId())) {
                        selectData[0] = item;
                        setViewTag(sureView);
                        // The box is checked before its listener is attached, so presetting it
                        // does not run the listener.
                        checkBox.setChecked(true);
                        prCheckBox = checkBox;
                    }
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton cb, boolean checked) {
                            // A disabled box returns at once. The previous box is disabled while
                            // it is unchecked, so its own listener cannot clear the slot the new
                            // choice has just filled.
                            if (!cb.isEnabled()) {
                                return;
                            }

                            // Online and attachment rows share slot 0 and prCheckBox, so they form
                            // one single-choice group across both lists.
                            if (checked) {
                                selectData[0] = (ResumeNewListBean.DataBean.ResumeListBean) cb.getTag();
                                setViewTag(sureView);
                                if (prCheckBox != null) {
                                    prCheckBox.setEnabled(false);
                                    prCheckBox.setChecked(false);
                                    prCheckBox.setEnabled(true);
                                }
                                prCheckBox = cb;
                            } else {
                                // Unchecking the current choice empties the slot and forgets the
                                // box, so send then shows the toast.
                                selectData[0] = null;
                                setViewTag(sureView);
                                prCheckBox = null;
                            }
                        }
                    });
                    list1.addView(viewItem);
                }
            }


            /*
                视频简历
             */
            LinearLayout list2 = view.findViewById(R.id.list_2);
            list2.removeAllViews();
            if (typeVideo != null && typeVideo.getResumeList().size() > 0) {
                TextView list2Title = view.findViewById(R.id.list_title_2);
                list2Title.setVisibility(View.VISIBLE);
                list2Title.setText(typeVideo.getTitle());

                List<ResumeNewListBean.DataBean.ResumeListBean> listData = typeVideo.getResumeList();
                for (int j = 0; j < listData.size(); j++) {
                    ResumeNewListBean.DataBean.ResumeListBean item = listData.get(j);
                    View viewItem = addResumeItem(activity, item, onCallBack, true);
                    CompoundButton checkBox = addResumeCheck(viewItem, item);

                    View viewTag = viewItem.findViewById(R.id.tag);
                    // The badge shows on every video marked as the default, whether or not it is
                    // the one preselected.
                    viewTag.setVisibility(item.getDefaultSet() ? View.VISIBLE : View.GONE);
                    // && binds before ||. Without videoQiniuId every default-set video is checked;
                    // otherwise only the one whose getQiniuId() matches. If several match, the
                    // last one fills slot 1 and prCheckBoxVideo.
                    if (videoQiniuId == null && item.getDefaultSet() || videoQiniuId != null && TextUtils.equals(videoQiniuId, item.getQiniuId())) {
                        selectData[1] = item;
                        setViewTag(sureView);
                        checkBox.setChecked(true);
                        prCheckBoxVideo = checkBox;
                    }
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton cb, boolean checked) {
                            if (!cb.isEnabled()) {
                                return;
                            }

                            // Video rows repeat the online logic with slot 1 and prCheckBoxVideo,
                            // so choosing a video never touches slot 0.
                            if (checked) {
                                selectData[1] = (ResumeNewListBean.DataBean.ResumeListBean) cb.getTag();
                                setViewTag(sureView);
                                if (prCheckBoxVideo != null) {
                                    prCheckBoxVideo.setEnabled(false);
                                    prCheckBoxVideo.setChecked(false);
                                    prCheckBoxVideo.setEnabled(true);
                                }
                                prCheckBoxVideo = cb;
                            } else {
                                selectData[1] = null;
                                setViewTag(sureView);
                                prCheckBoxVideo = null;
                            }
                        }
                    });
                    list2.addView(viewItem);
                }
            }

            /*
                附件简历
             */
            LinearLayout list3 = view.findViewById(R.id.list_3);
            list3.removeAllViews();
            if (typeAttach != null && typeAttach.getResumeList().size() > 0) {
                TextView list3Title = view.findViewById(R.id.list_title_3);
                list3Title.setVisibility(View.VISIBLE);
                list3Title.setText(typeAttach.getTitle());

                List<ResumeNewListBean.DataBean.ResumeListBean> listData = typeAttach.getResumeList();
                for (int j = 0; j < listData.size(); j++) {
                    ResumeNewListBean.DataBean.ResumeListBean item = listData.get(j);
                    View viewItem = addResumeItem(activity, item, onCallBack, false);
                    CompoundButton checkBox = addResumeCheck(viewItem, item);
                    // Attachments are preselected only by an exact id match, never by the -1
                    // default. This list is built after the online one, so a match here overwrites
                    // slot 0 and prCheckBox.
                    if (defaultResumeId != -1 && defaultResumeId == item.getId()) {
                        selectData[0] = item;
                        setViewTag(sureView);
                        checkBox.setChecked(true);
                        prCheckBox = checkBox;
                    }
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton cb, boolean checked) {
                            if (!cb.isEnabled()) {
                                return;
                            }
                            if (checked) {
                                selectData[0] = (ResumeNewListBean.DataBean.ResumeListBean) cb.getTag();
                                setViewTag(sureView);
                                if (prCheckBox != null) {
                                    prCheckBox.setEnabled(false);
                                    prCheckBox.setChecked(false);
                                    prCheckBox.setEnabled(true);
                                }
                                prCheckBox = cb;
                            } else {
                                selectData[0] = null;
                                setViewTag(sureView);
                                prCheckBox = null;
                            }
                        }
                    });
                    list3.addView(viewItem);
                }
            }
        }

        /*
            按钮处理
         */
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            // Unlike onClickListener, this one forwards any view it is bound to without requiring
            // a selection, tagging it first.
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    setViewTag(view);
                    listener.onClick(view);
                }
            }
        };

        // 简历完善度在80%~90%之间时提示去完善
        if (status == ResumeStatus.Default || status == ResumeStatus.Home) {
            // 观察是否推顶
            view.findViewById(R.id.dialog_is_top_not).setVisibility(View.VISIBLE);
            // Default binds go-buy to the selection-checked listener, and Home binds it to the
            // unchecked one.
            if (status == ResumeStatus.Default) {
                view.findViewById(R.id.dialog_go_buy).setOnClickListener(onClickListener);
            } else {
                view.findViewById(R.id.dialog_go_buy).setOnClickListener(onClickListener1);
            }

            // 同岗位平均完善度取90~99之间的随机值
            int averagePercent = (int) (Math.random() * 10) + 90;
            // Only 80 to 89 shows the prompt: 85 shows it, while 79 and 90 do not.
            if (percent >= 80 && percent < 90) {
                // In the text, %s%% prints the number followed by a percent sign, for example 93%,
                // inside colored HTML.
                view.findViewById(R.id.complete_layout).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.complete_tip)).setText(Html.fromHtml(String.format("跟你一起竞聘该岗位的同学平均完善度为 <font color='#DF9423'>%s%%</font><br/>在完善下简历可提升面试邀约率哦～", averagePercent + "")));

                if (status == ResumeStatus.Default) {
                    view.findViewById(R.id.complete_btn).setOnClickListener(onClickListener);
                } else {
                    view.findViewById(R.id.complete_btn).setOnClickListener(onClickListener1);
                }
            }
        }

        // Save changes only texts; sureView keeps the selection-checked listener.
        if (status == ResumeStatus.Save) {
            sureView.setText("保存");
            ((TextView) view.findViewById(R.id.dialog_title)).setText("选择投递简历");

        } else if (status == ResumeStatus.NoComplete) {
            // NoComplete swaps the list for the not-complete panel and rebinds sureView to
            // onClickListener1. A view keeps one click listener, so this replaces the earlier
            // binding and sending needs no selection. The left button and the bottom area forward
            // too.
            view.findViewById(R.id.dialog_content).setVisibility(View.GONE);
            view.findViewById(R.id.dialog_nocomplete).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dialog_bottom).setVisibility(View.VISIBLE);
            TextView leftView = view.findViewById(R.id.dialog_left);
            leftView.setVisibility(View.VISIBLE);
            leftView.setText("暂不");
            sureView.setText("去完善");
            leftView.setOnClickListener(onClickListener1);
            sureView.setOnClickListener(onClickListener1);
            view.findViewById(R.id.dialog_bottom).setOnClickListener(onClickListener1);
        } else if (status == ResumeStatus.Home) {
            // Home forwards the left button and the bottom area, while sureView keeps the
            // selection check.
            view.findViewById(R.id.dialog_bottom).setVisibility(View.VISIBLE);
            TextView leftView = view.findViewById(R.id.dialog_left);
            leftView.setVisibility(View.VISIBLE);
            leftView.setOnClickListener(onClickListener1);
            view.findViewById(R.id.dialog_bottom).setOnClickListener(onClickListener1);
        } else if (status == ResumeStatus.SelectNoComplete) {
            sureView.setText("保存");
            ((TextView) view.findViewById(R.id.dialog_title)).setText("选择投递简历");
            // SelectNoComplete shows the same panel as NoComplete but hides the bottom area. The
            // later setText call wins, so the button reads 去完善.
            view.findViewById(R.id.dialog_content).setVisibility(View.GONE);
            view.findViewById(R.id.dialog_nocomplete).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dialog_bottom).setVisibility(View.GONE);
            TextView leftView = view.findViewById(R.id.dialog_left);
            leftView.setVisibility(View.VISIBLE);
            leftView.setText("暂不");
            sureView.setText("去完善");
            leftView.setOnClickListener(onClickListener1);
            sureView.setOnClickListener(onClickListener1);
        }

        // Default, Save and SelectNoComplete slide in from the bottom; Home and NoComplete slide
        // in from the right.
        if (status == ResumeStatus.Default || status == ResumeStatus.Save || status == ResumeStatus.SelectNoComplete) {
            dialog.getWindow().setWindowAnimations(R.style.AnimationBottom);
        } else {
            dialog.getWindow().setWindowAnimations(R.style.AnimationRight);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        //调整dialog背景大小
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(d.getWidth(), d.getHeight());
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        dialog.show();
        return dialog;
    }


    /**
     * These remember the checked box of each single-choice group across listener calls. They
     * are cleared when the dialog that set them is dismissed.
     */
    public static CompoundButton prCheckBox = null, prCheckBoxVideo = null;

    /*
        添加选择按钮
     */
    public static CompoundButton addResumeCheck(View item, ResumeNewListBean.DataBean.ResumeListBean data) {
        // The bean is stored as the box's tag, and the check-change listeners read it back to fill
        // selectData. No listener is attached here, so callers can preset the checked state
        // without side effects.
        CompoundButton checkBox = item.findViewById(R.id.cb);
        checkBox.setTag(data);

        return checkBox;
    }

    /*
        添加简历列表项
     */
    public static View addResumeItem(Activity activity, final ResumeNewListBean.DataBean.ResumeListBean item, final OnCallBack<ResumeNewListBean.DataBean.ResumeListBean> onCallBack, boolean isVideo) {
        View viewLine = LayoutInflater.from(activity).inflate(R.layout.view_dialog_resume_item, null);
        // The row is inflated without a parent, and the caller adds it to its list. edittime is in
        // seconds and is scaled to milliseconds for dateFormat. Rows with id 0 read "更新" (updated)
        // and all others read "上传" (uploaded).
        ImageView iconView = viewLine.findViewById(R.id.icon);

        // Video rows always use the video icon, and the row name comes from getVideoName(). Other
        // rows ask getIcon, and 0 leaves the layout's own background.
        int icon = isVideo ? R.drawable.icon_video : DialogFactory.getIcon(item);
        if (icon != 0) {
            iconView.setBackgroundResource(icon);
        }

        ((TextView) viewLine.findViewById(R.id.name)).setText(isVideo ? item.getVideoName() : item.getName());
        ((TextView) viewLine.findViewById(R.id.time)).setText(String.format(item.getId() == 0 ? "%s 更新" : "%s 上传", dateFormat.format(new Date(item.getEdittime() * 1000L))));
        // Preview sends the row's bean with op "preview" and leaves the check box and selectData
        // untouched.
        viewLine.findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallBack != null) {
                    onCallBack.onCall(item, "preview");
                }
            }
        });
        return viewLine;
    }

    /**
     * 创建评价对话框
     */
    public static Dialog createEvaluateDialog(final Activity activity, final View.OnClickListener listener) {
        // Feedback form with a star rating, complaint tags and a comment. The send button's
        // selected state shows whether the form is complete, and three listeners keep it current.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_evaluate, null);

        TagFlowLayout flowlayout = view.findViewById(R.id.id_flowlayout);
        EditText editText = view.findViewById(R.id.dialog_editor);
        RatingBar ratingBar = view.findViewById(R.id.ratingbar);
        // Tag positions from the flow layout index into this fixed list; the adapter is built from
        // the same list, so positions and labels stay aligned.
        List<String> listData = Arrays.asList("界面不好看", "答案看不懂", "操作不方便", "答非所问", "没解决问题", "花费时间长");

        //设置监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close views skip this branch and reach the dismiss at the end.
                if (view.getId() == R.id.dialog_sure_btn) {
                    if (listener != null) {
                        // && binds before ||, so the form is rejected when the comment is empty,
                        // or when the rating is 3 or less and no tag is chosen. Rejection returns
                        // before the dismiss, leaving the dialog open. Example: rating 4 with text
                        // and no tags passes.
                        if (TextUtils.isEmpty(editText.getText().toString()) || ratingBar.getRating() <= 3.0f && flowlayout.getSelectedList().size() == 0) {
                            ToastUtil.toastShortMessage("请填写评价");
                            return;
                        } else {
                            // Chosen labels are joined with commas and the trailing comma is cut:
                            // one tag at index 3 gives "答非所问", and no tags give "".
                            StringBuffer labtag = new StringBuffer();
                            for (Integer index : flowlayout.getSelectedList()) {
                                labtag.append(listData.get(index) + ",");
                            }
                            String tmplabtag = labtag.toString();
                            String strlabtag = labtag.length() > 0 ? tmplabtag.substring(0, labtag.length() - 1) : tmplabtag;
                            EvaluateBody evaluateBody = new EvaluateBody();
                            // The star count is rounded half up to a whole number and sent as a
                            // string: 3.5 becomes "4" and 2.5 becomes "3".
                            BigDecimal big = new BigDecimal(ratingBar.getRating());
                            evaluateBody.setStar(big.setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "");
                            evaluateBody.setLabel(strlabtag);
                            evaluateBody.setComment(editText.getText().toString());
                            view.setTag(evaluateBody);
                            listener.onClick(view);
                        }
                    }
                }
                // Also reached when listener is null, so without a listener the send button just
                // closes.
                dialog.dismiss();
            }
        };

        view.findViewById(R.id.dialog_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.dialog_close_view).setOnClickListener(onClickListener);
        Button dialogSure = view.findViewById(R.id.dialog_sure_btn);
        dialogSure.setOnClickListener(onClickListener);
        TextView inputNum = view.findViewById(R.id.input_num);

        LayoutInflater mInflater = LayoutInflater.from(activity);

        // Each tag is a TextView inflated from tag_item and labelled with its string from
        // listData.
        flowlayout.setAdapter(new TagAdapter<String>(listData) {

            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_item, null, false);
                tv.setText(t);
                return tv;
            }
        });

        // These three listeners each recompute the selected state from the current rating, text
        // and tags, so whichever input changed last decides it.
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (ratingBar.getRating() <= 3.0f) {
                    dialogSure.setSelected(editText.getText().length() > 0 & flowlayout.getSelectedList().size() > 0);
                } else {
                    dialogSure.setSelected(editText.getText().length() > 0);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ratingBar.getRating() <= 3.0f) {
                    dialogSure.setSelected(charSequence.length() > 0 && flowlayout.getSelectedList().size() > 0);
                } else {
                    dialogSure.setSelected(charSequence.length() > 0);
                }
                // The counter reads length/maxEms; for example, 12 characters with maxEms 100
                // shows "12/100". The limit comes from the EditText's maxEms.
                inputNum.setText(String.format("%s/" + editText.getMaxEms(), charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        TextView itemText2 = view.findViewById(R.id.item_text_2);
        TextView itemText3 = view.findViewById(R.id.item_text_3);
        TextView ratingText = view.findViewById(R.id.rating_text);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // A rating of 0 is pushed back to 1. setRating runs this listener again with 1,
                // and the rest of this call still runs with 0, which takes the same branches as 1.
                if (rating == 0) {
                    ratingBar.setRating(1);
                }

                // 不好不足也要填写
                if (rating <= 3.0f) {
                    // At 3 or fewer the tag section shows and the comment heading is numbered 3.
                    // Above 3 the tags hide and the heading becomes item 2.
                    itemText2.setVisibility(View.VISIBLE);
                    flowlayout.setVisibility(View.VISIBLE);
                    itemText3.setText("3、其他想对我们说的（最多100字）");
                } else {
                    itemText2.setVisibility(View.GONE);
                    flowlayout.setVisibility(View.GONE);
                    itemText3.setText("2、其他想对我们说的（最多100字）");
                }


                if (rating <= 3.0f) {
                    dialogSure.setSelected(editText.getText().length() > 0 && flowlayout.getSelectedList().size() > 0);
                } else {
                    dialogSure.setSelected(editText.getText().length() > 0);
                }

                String ratingStr;
                // Each label covers values up to its threshold: 2.5 reads 一般 and 3.5 reads 满意.
                if (rating <= 1.0f) {
                    ratingStr = "非常差";
                } else if (rating <= 2.0f) {
                    ratingStr = "差";
                } else if (rating <= 3.0f) {
                    ratingStr = "一般";
                } else if (rating <= 4.0f) {
                    ratingStr = "满意";
                } else {
                    ratingStr = "非常满意";
                }

                ratingText.setText(ratingStr);
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        //调整dialog背景大小
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(d.getWidth(), d.getHeight());
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        dialog.show();
        return dialog;
    }

    public interface OnCallBack<T> {
        void onCall(T data, String op);
    }

    public interface ISelectorListener<T> {
        void setActivityEventListener(OnCallBack<T> onComplete);
    }

    /**
     * 邀约推荐对话框
     */
    public static Dialog createInvitedDialog(Activity activity, String desc, final View.OnClickListener listener) {
        // Both the close view and send dismiss, and only dialog_send reaches listener. desc is
        // shown as plain text.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_invite, null);
        //设置监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (view.getId() == R.id.dialog_send) {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            }
        };
        TextView dialogContent = view.findViewById(R.id.dialog_content);
        dialogContent.setText(desc);
        view.findViewById(R.id.dialog_close_view).setOnClickListener(onClickListener);
        view.findViewById(R.id.dialog_send).setOnClickListener(onClickListener);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        //调整dialog背景大小
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (d.getWidth() * DialogFactory.dialogWidthInvite), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }

    /**
     * 输入微信号对话框
     */
    public static Dialog createInputWechatDialog(Activity activity, final View.OnClickListener listener) {
        // Text-input dialog whose confirm button hands the typed text to listener as the view's
        // tag.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_input_wechat, null);

        EditText editText = view.findViewById(R.id.dialog_editor);
        //设置监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog only when a listener was passed; without one, back or
                // an outside tap is the way out.
                if (view.getId() == R.id.btn_neg) {
                    if (listener != null) {
                        dialog.dismiss();
                    }
                }

                if (view.getId() == R.id.btn_pos) {
                    if (listener != null) {
                        String wechatStr = editText.getText().toString();
                        // Whitespace-only input is rejected with a toast and the dialog stays
                        // open. Accepted text is tagged untrimmed, so " abc " arrives with its
                        // spaces. The dismiss comes after the listener call.
                        if (TextUtils.isEmpty(wechatStr.trim())) {
                            ToastUtil.toastShortMessage("请输入微信号");
                        } else {
                            view.setTag(wechatStr);
                            listener.onClick(view);
                            dialog.dismiss();
                        }
                    }
                }
            }
        };
        view.findViewById(R.id.btn_neg).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_pos).setOnClickListener(onClickListener);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        //调整dialog背景大小
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (d.getWidth() * DialogFactory.dialogWidthMsg), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }

    /**
     * 判断简历集合是否为空
     *
     * @param resumeNewList 是要判断的简历集合
     */
    public static boolean checkResumeNewListIsEmpty(List<ResumeNewListBean.DataBean> resumeNewList) {
        // Only the first group is checked. The result is false only when the list, its element 0
        // and that element's resume list are all non-null and the resume list has items. Example:
        // a first group with 0 resumes and a second with 2 gives true.
        boolean flag = true;
        if (resumeNewList != null && !resumeNewList.isEmpty() && resumeNewList.get(0) != null && resumeNewList.get(0).getResumeList() != null && resumeNewList.get(0).getResumeList().size() != 0) {
            flag = false;
        }
        return flag;
    }

    public static ProgressDialog createProgressDialog(Activity activity) {
        // The loading dialog is created first, so the cancel settings below apply to it.
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.createLoadingDialog(activity);

        // 设置是否可以按下回退
        progressDialog.setCancelable(true);
        // 设置点击屏幕Dialog消失
        progressDialog.setCanceledOnTouchOutside(true);
        return progressDialog;
    }

    /**
     * 创建填写挂靠信息对话框
     */
    public static Dialog createLeagueDialog(final Activity activity, final int requestCode, String title, final ISelectorListener selectorListener, final View.OnClickListener listener) {
        // Affiliation form. One UserAuthBody is shared by every listener below: department and
        // number come from the two edits, agencyid from the school picker, and leagueid from the
        // college picker. The confirm button's selected state follows !body.isEmpty().
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_league, null);

        TextView titleView = view.findViewById(R.id.dialog_title);
        // A null or empty title gives the plain sentence. Otherwise title is placed in a green
        // font tag and the whole sentence is parsed as HTML.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("该职位由团委提供，请先填写真实的挂靠信息后再进行投递");
        } else {
            titleView.setText(Html.fromHtml("职位<font color='#02B28B'>" + title + "</font>由团委提供，请先填写真实的挂靠信息后再进行投递"));
        }

        final TextView schoolNameView = view.findViewById(R.id.school_name);
        final TextView collegeNameView = view.findViewById(R.id.college_name);
        final EditText professionEdit = view.findViewById(R.id.profession_name);
        final EditText studentIdEdit = view.findViewById(R.id.student_id);

        final View btn = view.findViewById(R.id.dialog_sure_btn);

        // Lives as long as the dialog's listeners, so values picked in nested screens and dialogs
        // accumulate here until confirm.
        final UserAuthBody body = new UserAuthBody();

        professionEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(@NonNull Editable editable) {
                // The body is updated on every edit, so confirm always reads the latest text.
                body.setDepartment(editable.toString());
                btn.setSelected(!body.isEmpty());
            }
        });

        studentIdEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(@NonNull Editable editable) {
                body.setNumber(editable.toString());
                btn.setSelected(!body.isEmpty());
            }
        });

        //设置监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.dialog_close || view.getId() == R.id.dialog_close_view) {
                    dialog.dismiss();
                }

                // 直接选择学校
                if (view.getId() == R.id.view_school_name) {
                    // The callback is handed to selectorListener before SelectorActivity starts
                    // with requestCode. When it gets a non-null Intent and the "name" extra
                    // differs from the current school, leagueid is cleared so an older college
                    // choice is dropped. The "name" and "id" extras then fill the school field and
                    // agencyid.
                    selectorListener.setActivityEventListener(new OnCallBack<Intent>() {
                        @Override
                        public void onCall(Intent data, String op) {
                            if (data != null) {
                                String dataName = data.getStringExtra("name");
                                if (!TextUtils.equals(dataName, schoolNameView.getText().toString())) {
                                    schoolNameView.setText("");
                                    body.setLeagueid("");
                                }
                                schoolNameView.setText(dataName);
                                body.setAgencyid(data.getStringExtra("id"));
                            }
                        }
                    });

                    // 打开学校选择页
                    Intent subIntent = new Intent(activity, SelectorActivity.class);
                    activity.startActivityForResult(subIntent, requestCode);
                }

                if (view.getId() == R.id.view_college_name) {
                    // A college lookup needs a school first. The request uses the agencyid stored
                    // by that pick.
                    String schoolName = schoolNameView.getText().toString().trim();
                    if (TextUtils.isEmpty(schoolName)) {
                        ToastUtil.toastShortMessage("请选择学校名称");
                        return;
                    }

                    UserRequest.get_school_leagues(null, body.getAgencyid(), new com.tencent.qcloud.tim.uikit.network.OnCallBack<SchoolLeaguesBean>() {
                        @Override
                        public void onResult(int code, String msg, SchoolLeaguesBean data) {
                            // The result is applied inside runOnUiThread because it updates views
                            // and opens another dialog.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<SchoolLeaguesBean.DataBeanX.DataBean> src = null;
                                    if (data != null && data.getData() != null) {
                                        src = data.getData().getData();
                                        data.getMessage();
                                    }
                                    // A null response, null inner data and an empty list all end
                                    // in the same toast.
                                    if (src == null || src.isEmpty()) {
                                        ToastUtil.toastShortMessage("未搜索到相关院系");
                                    } else {
                                        // The current college text goes to the selector as its
                                        // title. Picking an item fills the college field and
                                        // leagueid and refreshes the button state.
                                        createLeagueSelectorDialog(activity, collegeNameView.getText().toString(), src, new DepartmentAdapter.OnItemClickListener() {
                                            @Override
                                            public void onClick(SchoolLeaguesBean.DataBeanX.DataBean value) {
                                                collegeNameView.setText(value.getLabel());
                                                body.setLeagueid(value.getId() + "");
                                                btn.setSelected(!body.isEmpty());
                                            }
                                        });

                                    }
                                }
                            });
                        }
                    });
                }

                // With a null listener confirm does nothing. Otherwise a complete body is tagged
                // onto the button, forwarded, and the dialog closes; an incomplete one keeps the
                // dialog open and toasts the body's own message.
                if (view.getId() == R.id.dialog_sure_btn) {
                    if (listener != null) {
                        if (!body.isEmpty()) {
                            view.setTag(body);
                            listener.onClick(view);
                            dialog.dismiss();
                        } else {
                            ToastUtil.toastShortMessage(body.getMessage());
                        }
                    }
                }
            }
        };

        btn.setOnClickListener(onClickListener);
        // The button stays unselected until a text or college listener finds the body complete.
        btn.setSelected(false);
        view.findViewById(R.id.view_school_name).setOnClickListener(onClickListener);
        view.findViewById(R.id.view_college_name).setOnClickListener(onClickListener);
        view.findViewById(R.id.dialog_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.dialog_close_view).setOnClickListener(onClickListener);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        //调整dialog背景大小
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(d.getWidth(), d.getHeight());
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        dialog.show();
        return dialog;
    }


    public static Dialog createDayiDialog(final Activity activity, final View.OnClickListener rightListener, final View.OnClickListener setListener) {
        // Neither back nor an outside touch cancels this dialog, so it closes only through its
        // four clickable views. Close and btn_neg only dismiss, btn_pos goes to rightListener, and
        // btn_set goes to setListener, each after the dismiss.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_dayi, null);
        //设置监听器
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.btn_pos) {
                    if (rightListener != null) {
                        rightListener.onClick(v);
                    }
                }
                if (v.getId() == R.id.btn_set) {
                    if (setListener != null) {
                        setListener.onClick(v);
                    }
                }
            }
        };

        view.findViewById(R.id.dialog_close).setOnClickListener(listener);
        view.findViewById(R.id.btn_neg).setOnClickListener(listener);
        view.findViewById(R.id.btn_pos).setOnClickListener(listener);

        TextView set = view.findViewById(R.id.btn_set);
        // The link look of btn_set comes from the underline paint flag, not from markup in its
        // text.
        set.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        set.setOnClickListener(listener);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        //调整dialog背景大小
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (d.getWidth() * DialogFactory.dialogWidthIconMsg), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }


    /**
     * 创建院系选择器对话框
     */
    public static Dialog createLeagueSelectorDialog(final Activity activity, String title, final List<SchoolLeaguesBean.DataBeanX.DataBean> data, final DepartmentAdapter.OnItemClickListener itemClickListener) {
        // Full-screen list of departments from data; the adapter also receives title. Back, an
        // outside tap or dialog_close_view closes it without a choice.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        final Dialog dialog = new Dialog(activity, R.style.TUIKit_AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_league_selector, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);

        // Orientation 1 is vertical, so the bg_divider_27 drawable is drawn between rows.
        DividerItemDecoration divider = new DividerItemDecoration(activity, 1);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_divider_27));
        recyclerView.addItemDecoration(divider);

        DepartmentAdapter adapter = new DepartmentAdapter(activity, title, data);
        recyclerView.setAdapter(adapter);
        // A pick is forwarded first and the dialog is dismissed afterwards, so the caller's views
        // are updated before it closes.
        adapter.setOnItemClickListener(new DepartmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(SchoolLeaguesBean.DataBeanX.DataBean value) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(value);
                }
                dialog.dismiss();
            }
        });

        //设置监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };

        view.findViewById(R.id.dialog_close_view).setOnClickListener(onClickListener);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        //调整dialog背景大小
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(d.getWidth(), d.getHeight());
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * 简历状态列表
     */
    public enum ResumeStatus {
        /**
         * createResumeDialog reads these: Default and Home show the top tip and the 80–89 prompt,
         * and Default and Save keep the selection check on the send button.
         */
        Default, // 默认的
        Home, // 首页弹出
        NoComplete, // 没有完善的
        Save, // 保存
        SelectNoComplete // 选择的时候，没有完善的
    }

    /**
     * A null item gives 0, and id 0 gives the own-resume icon. Otherwise the text after the last
     * dot of ossfilepath picks the icon. The match is exact and case-sensitive: "cv.pdf" gives
     * icon_pdf, while "cv.PDF" or an unlisted extension gives 0, which addResumeItem treats as no
     * icon.
     */
    public static int getIcon(ResumeNewListBean.DataBean.ResumeListBean item) {
        if (item == null)
            return 0;

        if (item.getId() == 0)
            return R.drawable.icon_my_resume;

        String extStr = "";
        String osspath = item.getOssfilepath();
        // A path with no dot, or whose last dot is at index 0 such as ".pdf", keeps the empty
        // extension and so gets 0.
        if (osspath != null && osspath.lastIndexOf(".") > 0) {
            extStr = osspath.substring(osspath.lastIndexOf(".") + 1);
        }

        int icon = 0;
        switch (extStr) {
            case "pdf":
                icon = R.drawable.icon_pdf;
                break;
            case "txt":
                icon = R.drawable.icon_txt;
                break;
            case "png":
            case "bmp":
                icon = R.drawable.icon_png;
                break;
            case "jpg":
            case "jpeg":
                icon = R.drawable.icon_jpg;
                break;
            case "doc":
            case "docx":
                icon = R.drawable.icon_word;
                break;
            case "xls":
            case "xlsx":
                icon = R.drawable.icon_excel;
                break;
            case "ppt":
            case "pptx":
                icon = R.drawable.icon_ppt;
                break;
        }
        return icon;
    }

    /**
     * Every tagged view receives the same static map, which holds the selectData array itself. A
     * listener reading the tag later therefore sees the current selection, not the one at tagging
     * time.
     */
    public static void setViewTag(View view) {
        viewTagObj.put("selectData", selectData);
        viewTagObj.put("is_top", is_top);
        view.setTag(viewTagObj);
    }
}
