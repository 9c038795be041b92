/*
 * Shows the signed-in user's profile page from values stored in UserPreferenceUtil: the name with
 * a sex icon beside it, school, education, avatar, resume completion percentage, photo review
 * status and an unread-message badge. afterView runs once the views are bound; it registers with
 * EventBus and fills the page. setData and refreshIntegrity run again on onResume and when the
 * fragment is shown after being hidden. EventBus posts refresh parts of the page: Data redraws the
 * header, PushEvent the badge, AuthStatusEvent the review row and IntHolder the percentage. Each
 * row click starts SubActivity_ with a Bundle whose "FragmentID" int selects the screen to open.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.event.IntHolder;
import com.lanvinex.flyapp.event.PushEvent;
import com.lanvinex.flyapp.event.AuthStatusEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_me)
public class MeFragment extends SubBasicFragment {

    /**
     * Shared by toMessage, setUser_group_rl and toMyCollect. Each of them puts the same
     * "FragmentID" key, so the latest put replaces the earlier one. The field is created in
     * afterView, so those clicks rely on afterView having run.
     */
    private Bundle bundle;
    @ViewById(R.id.user_resume_rl)
    public RelativeLayout user_resume_rl;
    @ViewById(R.id.user_collect_rl)
    public RelativeLayout user_collect_rl;
    @ViewById(R.id.user_authentication_rl)
    public RelativeLayout user_authentication_rl;
    @ViewById(R.id.user_setting_rl)
    public RelativeLayout user_setting_rl;
    @ViewById(R.id.user_resume_tv_integrity)
    public TextView integrityTv;
    @ViewById(R.id.user_info_rl)
    public RelativeLayout user_info_rl;
    @ViewById(R.id.user_agreement_rl)
    public RelativeLayout user_agreement_rl;
    @ViewById(R.id.auth_view_bottom)
    public View viewBottom;
    @ViewById(R.id.user_name)
    public TextView userNameTv;
    @ViewById(R.id.auth_view_top)
    public View viewTop;
    @ViewById(R.id.user_school)
    public TextView userSchoolTv;
    @ViewById(R.id.user_edu)
    public TextView userEduTv;
    @ViewById(R.id.iv_touxiang_pic)
    public SimpleDraweeView avatarSdv;//头像

    @ViewById(R.id.user_job_rl)
    public RelativeLayout user_job_rl;
    @ViewById(R.id.user_messgae_rl)
    public RelativeLayout user_messgae_rl;
    @ViewById(R.id.user_authentication_tv_integrity)
    public TextView userAuthenticationTv;
    @ViewById(R.id.user_group_rl)
    public RelativeLayout user_group_rl;
    @ViewById(R.id.v_notify_user_message)
    public TextView vNotify;
    @ViewById(R.id.identification_state_iv)
    public TextView identificationStateIv;

    /**
     * Photo review status, read in setData. 0 and 2 show a status label, 1 hides the review row,
     * and -1 is only the value before the first read.
     */
    public int authStatus = -1;
    /**
     * Read in setData. 0 hides the agreement row; any other value leaves the row as laid out.
     */
    public int nIsShowZcplan = -1;

    @AfterViews
    public void afterView() {
        // afterView runs each time the view is rebuilt, and only onDetach unregisters, so the
        // check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bundle = new Bundle();
        setData();
        refreshIntegrity();
        showOrHideNotify();
    }

    /**
     * Empty preference values become "" so that old text is cleared. The stored sex string is
     * parsed as an int: "0" gives the female icon, "1" the male icon and any other number the
     * female icon. A non-numeric value makes Integer.valueOf throw NumberFormatException.
     */
    public void setData() {
        String itemValue = UserPreferenceUtil.getString(mContext, R.string.FlyApp_username);
        String sex = UserPreferenceUtil.getString(mContext, R.string.FlyApp_sex);
        String schoolValue = UserPreferenceUtil.getString(mContext, R.string.FlyApp_agencyname);
        String education = UserPreferenceUtil.getString(mContext, R.string.FlyApp_strEducationName);
        authStatus = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nAuthStatus);
        nIsShowZcplan = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nIsShowZcplan);
        userNameTv.setText(TextUtils.isEmpty(itemValue) ? "" : itemValue);
        userSchoolTv.setText(TextUtils.isEmpty(schoolValue) ? "" : schoolValue);
        userEduTv.setText(TextUtils.isEmpty(education) ? "" : education);
        //添加性别标识
        if (!TextUtils.isEmpty(sex)) {
            Drawable sexDrawable = null;
            switch (Integer.valueOf(sex)) {
                case 0: // 女
                    sexDrawable = getActivity().getResources().getDrawable(R.drawable.female_big_logo);
                    break;
                case 1: // 男
                    sexDrawable = getActivity().getResources().getDrawable(R.drawable.man_big_logo);
                    break;
                default:
                    sexDrawable = getActivity().getResources().getDrawable(R.drawable.female_big_logo);
                    break;
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first. The icon goes to the right of the name.
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(),
                    sexDrawable.getMinimumHeight());
            userNameTv.setCompoundDrawables(null, null, sexDrawable, null);

        }
        //设置头像
        String avatar = UserPreferenceUtil.getString(mContext, R.string.FlyApp_picture);
        // With no stored picture, the default avatar depends on sex: "0" gives the girl image and
        // any other number the boy image. If sex is also empty, nothing is loaded and the view
        // keeps its previous image.
        if (TextUtils.isEmpty(avatar)) {
            int avatarDefaultRes = 0;
            if (!TextUtils.isEmpty(sex)) {
                switch (Integer.valueOf(sex)) {
                    case 0:
                        avatarDefaultRes = R.drawable.icon_avatar_defult_girl;
                        break;
                    case 1:
                        avatarDefaultRes = R.drawable.icon_avatar_defult_boy;
                        break;
                    default:
                        avatarDefaultRes = R.drawable.icon_avatar_defult_boy;
                        break;
                }
                StringBuilder defaultAvatar = new StringBuilder();
                defaultAvatar.append("res://")
                        .append(getActivity().getPackageName().toString())
                        .append("/")
                        .append(avatarDefaultRes);
                ImageLoader.loadUri(Uri.parse(defaultAvatar.toString()), avatarSdv);
            }

        } else {
            ImageLoader.loadImage(avatar, avatarSdv);
        }

        //照片审核状态显示
        if (authStatus == 0 || authStatus == 2) {
            userAuthenticationTv.setText(ResourceMapper.getAuthStatusText(authStatus, mContext));
        }
        if (authStatus == 1) {
            user_authentication_rl.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            viewTop.setVisibility(View.GONE);
            identificationStateIv.setText(mContext.getString(R.string.authentication_status_text2));
            identificationStateIv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_2small_half_green_line));
            identificationStateIv.setTextColor(getResources().getColor(R.color.white));
        }
        // While the status is 0, the row cannot be clicked, so the authentication screen cannot be
        // opened from it.
        if (authStatus == 0) {// 审核状态，不能点击
            user_authentication_rl.setClickable(false);
        }
        if (nIsShowZcplan == 0) {
            user_agreement_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the message screen, then zeroes the stored count and read flag and posts a PushEvent.
     * This fragment receives that event too, so onEvent(PushEvent) reruns showOrHideNotify, which
     * hides the badge because the count is now 0.
     */
    @Click(R.id.user_messgae_rl)
    public void toMessage() {
        bundle.putInt("FragmentID", FragmentID.MY_MESSAGE_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        UserPreferenceUtil.putInt(getActivity().getApplicationContext(), R.string.FlyApp_message_count, 0);
        UserPreferenceUtil.putBoolean(getActivity().getApplicationContext(), R.string.push_message_read_state, false);
        //发送信息
        EventBus.getDefault().post(new PushEvent());
    }

    @Click(R.id.user_group_rl)
    public void setUser_group_rl() {
        bundle.putInt("FragmentID", FragmentID.PERSONAL_MY_COMPANY_GROUP_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.user_collect_rl)
    public void toMyCollect() {
        bundle.putInt("FragmentID", FragmentID.PERSONAL_MY_COLLECT_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    /**
     * Uses a fresh local Bundle that shadows the field, and passes the screen id as a literal
     * rather than a FragmentID constant.
     */
    @Click(R.id.user_resume_rl)
    public void setUser_resume_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 68);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.user_job_rl)
    public void setuser_job_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.PERSONAL_MY_JOB_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.user_info_rl)
    public void toEditUserInfo() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.PERSONAL_INDIVIDUAL_INFO_EDIT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.user_setting_rl)
    public void setUser_setting_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.PERSONAL_MORE_SETTING_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    /**
     * Same pattern with a literal screen id. setData and onEvent(AuthStatusEvent) can make this
     * row unclickable, so this method then does not fire.
     */
    @Click(R.id.user_authentication_rl)
    public void setUser_authentication_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 64);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    /**
     * Same pattern. The row is hidden when nIsShowZcplan is 0, so this method only fires when that
     * value is not 0.
     */
    @Click(R.id.user_agreement_rl)
    public void setUser_agreement_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 63);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    /**
     * EventBus handler for Data posts. An empty username falls back to setData, which reloads
     * everything from preferences. Otherwise the header is taken from the event with the same
     * sex-icon rules as setData. This path leaves the review status alone and writes the
     * percentage text without checking FlyApp_ishaveresume.
     */
    public void onEvent(Data event) {
        if (TextUtils.isEmpty(event.getUsername())) {
            setData();
        } else {
            String itemValue = event.getUsername();
            String sex = event.getSex();
            String schoolValue = event.getAgencyname();
            String education = event.getStrEducationName();
            userNameTv.setText(TextUtils.isEmpty(itemValue) ? "" : itemValue);
            userSchoolTv.setText(TextUtils.isEmpty(schoolValue) ? "" : schoolValue);
            userEduTv.setText(TextUtils.isEmpty(education) ? "" : education);
            if (!TextUtils.isEmpty(sex)) {
                Drawable sexDrawable = null;
                switch (Integer.valueOf(sex)) {
                    case 0: // 女
                        sexDrawable = getActivity().getResources().getDrawable(R.drawable.female_big_logo);
                        break;
                    case 1: // 男
                        sexDrawable = getActivity().getResources().getDrawable(R.drawable.man_big_logo);
                        break;
                    default:
                        sexDrawable = getActivity().getResources().getDrawable(R.drawable.female_big_logo);
                        break;
                }
                sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
                userNameTv.setCompoundDrawables(null, null, sexDrawable, null);
            }

            //设置头像
            String avatar = event.getPicture();
            // The default-avatar URI replaces avatar here, so the single loadUri call below covers
            // both cases. A picture from the event goes through Uri.parse and loadUri, not
            // loadImage as in setData.
            if (TextUtils.isEmpty(avatar)) {
                if (!TextUtils.isEmpty(sex)) {
                    int avatarDefaultRes = 0;
                    switch (Integer.valueOf(sex)) {
                        case 0:
                            avatarDefaultRes = R.drawable.icon_avatar_defult_girl;//女
                            break;
                        case 1:
                            avatarDefaultRes = R.drawable.icon_avatar_defult_boy;//男
                            break;
                        default:
                            avatarDefaultRes = R.drawable.icon_avatar_defult_boy;
                            break;
                    }
                    StringBuilder defaultAvatar = new StringBuilder();
                    defaultAvatar.append("res://")
                            .append(getActivity().getPackageName().toString())
                            .append("/")
                            .append(avatarDefaultRes);
                    avatar = defaultAvatar.toString();
                }
            }
            // avatar is still empty only when both picture and sex were empty; the avatar view is
            // then left unchanged.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.loadUri(Uri.parse(avatar), avatarSdv);
            }
            LogUtil.verbose("FlyApp_nCompletePercent", "!!!" + UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent));
            // Writes the integrity label followed by the stored percentage, e.g. 75 gives the
            // label, then "75%".
            integrityTv.setText(getString(R.string.integrity) + UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent) + "%");
        }
    }

    /**
     * Redraws the badge from stored values whenever any PushEvent is posted, including the one
     * toMessage posts.
     */
    public void onEvent(PushEvent event) {
        showOrHideNotify();
    }

    /**
     * First disables the row and sets the label as for status 0, then rereads the stored status
     * into the field. If the store still holds 0, the row stays disabled. Any other stored value
     * changes only the field and leaves the label and clickability as they were just set.
     */
    public void onEvent(AuthStatusEvent event) {
        authStatus = 0;
        user_authentication_rl.setClickable(false);
        userAuthenticationTv.setText(ResourceMapper.getAuthStatusText(authStatus, mContext));
        authStatus = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nAuthStatus);
        if (authStatus == 0) {// 审核状态，不能点击
            user_authentication_rl.setClickable(false);
        }
    }

    /**
     * Only the event type matters: any non-null IntHolder triggers a reread of the completion
     * percentage.
     */
    public void onEvent(IntHolder intHolder) {
        if (intHolder != null) {
            refreshIntegrity();
        }
    }

    @Override
    public void onDetach() {
        // Pairs with the register in afterView, so that the bus stops delivering events to this
        // fragment once it leaves its activity.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        // A percentage stored while another screen was in front is shown when the user returns.
        refreshIntegrity();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with hide and show get no onResume, so becoming visible again reloads
        // the whole header and the percentage.
        if (!hidden) {
            setData();
            refreshIntegrity();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * The badge text is the stored count, e.g. 3 shows "3". The count-based setVisibility runs
     * last, so that call decides the final state: a count of 0 hides the badge and any other count
     * shows it.
     */
    private void showOrHideNotify() {
        vNotify.setText("" + UserPreferenceUtil.getInt(mContext, R.string.FlyApp_message_count));
        vNotify.setVisibility(UserPreferenceUtil.getBoolean(getActivity().getApplicationContext(), R.string.push_message_read_state) ? View.VISIBLE : View.GONE);
        vNotify.setVisibility(UserPreferenceUtil.getInt(mContext, R.string.FlyApp_message_count) == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing while mContext is null. When FlyApp_ishaveresume is 1, shows the integrity
     * label plus the stored percentage, e.g. 40 gives the label, then "40%". Any other value shows
     * the create_resume prompt instead.
     */
    public void refreshIntegrity() {
        if (mContext != null) {
            LogUtil.verbose("FlyApp_nCompletePercent", "@@@" + UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent));
            String string = "";
            if (UserPreferenceUtil.getInt(mContext, R.string.FlyApp_ishaveresume) == 1) {
                string = getString(R.string.integrity) + UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent) + "%";
            } else {
                string = getString(R.string.create_resume);
            }
            integrityTv.setText(string);
        }
    }
}
