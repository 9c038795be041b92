/*
 * AndroidAnnotations subclass of MeFragment that carries out its @ViewById and @Click annotations.
 * onCreate installs this instance's OnViewChangedNotifier and registers the fragment with it.
 * onCreateView inflates fragment_me if the superclass returns no view. onViewCreated then fires
 * the notifier, which calls onViewChanged to look up every bound view, attach a listener to each
 * clickable row and finally run afterView. MeFragmentBuilder creates instances carrying an
 * arguments bundle.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragment_
    extends MeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onViewCreated fires it so that onViewChanged runs only once the
     * layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view kept from onCreateView and cleared in onDestroyView; findViewById searches only
     * inside it.
     */
    private View contentView_;

    public MeFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers with it rather than with
        // whichever notifier was current. The previous notifier is restored afterwards, so other
        // components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int i) {
        // Returns null before onCreateView and after onDestroyView. A lookup also returns null for
        // an id missing from the layout, which is why the listener wiring checks each row for
        // null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes priority. Otherwise fragment_me is inflated
        // with attachToRoot false, because the fragment manager adds the returned view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_me, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root makes findViewById return null until a new view is created, and stops
        // the old view tree being held here.
        contentView_ = null;
        super.onDestroyView();
    }

    /**
     * Runs inside onCreate while this fragment's notifier is current, so the registration goes to
     * that notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The superclass handles the new view first; then the bindings in onViewChanged run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a new builder on each call.
     */
    public static MeFragment_.MeFragmentBuilder builder() {
        return new MeFragment_.MeFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarSdv = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_touxiang_pic));
        user_resume_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_resume_rl));
        user_collect_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_collect_rl));
        user_authentication_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_authentication_rl));
        user_setting_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_setting_rl));
        integrityTv = ((TextView) hasViews.findViewById(R.id.user_resume_tv_integrity));
        user_info_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_info_rl));
        viewBottom = hasViews.findViewById(R.id.auth_view_bottom);
        user_agreement_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_agreement_rl));
        userNameTv = ((TextView) hasViews.findViewById(R.id.user_name));
        viewTop = hasViews.findViewById(R.id.auth_view_top);
        userEduTv = ((TextView) hasViews.findViewById(R.id.user_edu));
        user_job_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_job_rl));
        user_messgae_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_messgae_rl));
        userAuthenticationTv = ((TextView) hasViews.findViewById(R.id.user_authentication_tv_integrity));
        user_group_rl = ((RelativeLayout) hasViews.findViewById(R.id.user_group_rl));
        vNotify = ((TextView) hasViews.findViewById(R.id.v_notify_user_message));
        identificationStateIv = ((TextView) hasViews.findViewById(R.id.identification_state_iv));
        userSchoolTv = ((TextView) hasViews.findViewById(R.id.user_school));
        if (user_group_rl != null) {
            user_group_rl.setOnClickListener(new MeFragment_.MeGroupClickListener(this));
        }
        if (user_setting_rl != null) {
            user_setting_rl.setOnClickListener(new MeFragment_.MeFragmentUserSettingClickListener(this));
        }
        if (user_collect_rl != null) {
            user_collect_rl.setOnClickListener(new MeFragment_.MeFragmentMyCollectClickListener(this));
        }
        if (user_agreement_rl != null) {
            user_agreement_rl.setOnClickListener(new MeFragment_.MeFragmentUserAgreementClickListener(this));
        }
        if (user_job_rl != null) {
            user_job_rl.setOnClickListener(new MeFragment_.MeFragmentUserJobClickListener(this));
        }
        if (user_resume_rl != null) {
            user_resume_rl.setOnClickListener(new MeFragment_.MeFragmentUserResumeClickListener(this));
        }
        if (user_info_rl != null) {
            user_info_rl.setOnClickListener(new MeFragment_.MeFragmentEditUserInfoClickListener(this));
        }
        if (user_messgae_rl != null) {
            user_messgae_rl.setOnClickListener(new MeFragment_.MeFragmentMessageClickListener(this));
        }
        if (user_authentication_rl != null) {
            user_authentication_rl.setOnClickListener(new MeFragment_.MeFragmentUserAuthenticationClickListener(this));
        }
        afterView();
    }

    /**
     * Each listener is a static nested class holding the fragment in a field. Its onClick ignores
     * the clicked view and forwards to one MeFragment method, here toMessage.
     */
    private static class MeFragmentMessageClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentMessageClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.toMessage();
        }

    }

    /**
     * Forwards clicks on the job row to setuser_job_rl.
     */
    private static class MeFragmentUserJobClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentUserJobClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.setuser_job_rl();
        }

    }

    /**
     * Forwards to setUser_authentication_rl; it does not fire while MeFragment has made the row
     * unclickable.
     */
    private static class MeFragmentUserAuthenticationClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentUserAuthenticationClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.setUser_authentication_rl();
        }

    }

    /**
     * Forwards clicks on the collect row to toMyCollect.
     */
    private static class MeFragmentMyCollectClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentMyCollectClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.toMyCollect();
        }

    }

    /**
     * Forwards clicks on the resume row to setUser_resume_rl.
     */
    private static class MeFragmentUserResumeClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentUserResumeClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.setUser_resume_rl();
        }

    }

    /**
     * Forwards clicks on the agreement row to setUser_agreement_rl.
     */
    private static class MeFragmentUserAgreementClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentUserAgreementClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.setUser_agreement_rl();
        }

    }

    /**
     * Forwards clicks on the setting row to setUser_setting_rl.
     */
    private static class MeFragmentUserSettingClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentUserSettingClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.setUser_setting_rl();
        }

    }

    /**
     * Forwards clicks on the group row to setUser_group_rl.
     */
    private static class MeGroupClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeGroupClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.setUser_group_rl();
        }

    }

    /**
     * Forwards clicks on the info row to toEditUserInfo.
     */
    private static class MeFragmentEditUserInfoClickListener
        implements OnClickListener
    {

        private final MeFragment_ fragment;

        private MeFragmentEditUserInfoClickListener(MeFragment_ fragment) {
            super();
            this.fragment = fragment;
        }


        @Override
        public void onClick(View view) {
            fragment.toEditUserInfo();
        }

    }

    /**
     * build returns a new MeFragment_, typed as MeFragment, with the collected args as its
     * arguments. Building through this class therefore gives an instance with the view binding
     * above.
     */
    public static class MeFragmentBuilder
        extends FragmentBuilder<MeFragmentBuilder, MeFragment>
    {


        @Override
        public MeFragment build() {
            MeFragment_ meFragment_ = new MeFragment_();
            meFragment_.setArguments(args);
            return meFragment_;
        }

    }

}
