/*
 * Subclass of MoreSettingFragment that inflates fragment_more_setting_layout, assigns the parent's
 * view fields and routes clicks and switch changes to the parent's handler methods. onCreate
 * installs a notifier and registers this fragment with it, and onViewCreated fires it, so binding
 * happens only after the view exists. findViewById is scoped to contentView_, which lives from
 * onCreateView to onDestroyView. MoreSettingFragmentBuilder produces this subclass with the
 * builder's arguments.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.SwitchButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreSettingFragment_ extends MoreSettingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view held between onCreateView and onDestroyView. While it is null, findViewById
     * returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MoreSettingFragment_() {
    }

    public void onCreate(Bundle bundle)
    {
        // The fragment's notifier is active only while the parent's onCreate runs, so init_
        // registers with it. The earlier notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups search only this fragment's root view, not the activity, and yield null before
     * inflation or after teardown.
     */
    public View findViewById(int i)
    {
        if(contentView_ == null)
            return null;
        else
            return contentView_.findViewById(i);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Falls back to inflating fragment_more_setting_layout when the parent supplies no view.
        // attachToRoot is false because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_more_setting_layout, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        // Nulled before the parent call so later lookups cannot reach the old hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        // Binding is triggered here, after the parent's onViewCreated, which is the first point
        // where the inflated views can be found.
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MoreSettingFragmentBuilder builder()
    {
        return new MoreSettingFragmentBuilder();
    }

    /**
     * Assigns all eleven view fields first, then attaches listeners. Each attachment is guarded,
     * so an id absent from the layout leaves its field null and wires nothing for it.
     */
    public void onViewChanged(HasViews hasviews)
    {
        backBtn = (ImageButton)hasviews.findViewById(R.id.ibt_top_bar_back);
        share_to_friend_rl = (RelativeLayout)hasviews.findViewById(R.id.share_to_friend_rl);
        exitAppRl = (RelativeLayout)hasviews.findViewById(R.id.exit_app_rl);
        update_app_rl = (RelativeLayout)hasviews.findViewById(R.id.update_app_rl);
        about_us_rl = (RelativeLayout)hasviews.findViewById(R.id.about_us_rl);
        message_told_btn = (SwitchButton)hasviews.findViewById(R.id.message_told_btn);
        switchTypefaceRlyt = (RelativeLayout) hasviews.findViewById(R.id.switch_typeface_rlyt);
        feedback_rl = (RelativeLayout)hasviews.findViewById(R.id.feedback_rl);
        change_pwd_rl = (RelativeLayout)hasviews.findViewById(R.id.change_pwd_rl);
        remove_cash_rl = (RelativeLayout)hasviews.findViewById(R.id.remove_cash_rl);
        new_help_rl = (RelativeLayout)hasviews.findViewById(R.id.new_help_rl);
        // Each row listener only forwards to the parent's @Click method with the same target, such
        // as exitAppRl to setExit_app_rl.
        if(exitAppRl != null)
            exitAppRl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    setExit_app_rl();
                }

            }
);
        if(backBtn != null)
            backBtn.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    setBackBtn();
                }

            }
);
        if(remove_cash_rl != null)
            remove_cash_rl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    clearCache();
                }

            }
);
        if(update_app_rl != null)
            update_app_rl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    setUpdate_app_rl();
                }

            }
);
        if(switchTypefaceRlyt!=null){
            switchTypefaceRlyt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTypeface();
                }
            });
        }
        if(new_help_rl != null)
            new_help_rl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    setNew_help_rl();
                }

            }
);
        if(change_pwd_rl != null)
            change_pwd_rl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    toModifyPsw();
                }

            }
);
        if(about_us_rl != null)
            about_us_rl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    setAbout_us_rl();
                }

            }
);
        if(share_to_friend_rl != null)
            share_to_friend_rl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    shareToFriend();
                }

            }
);
        if(feedback_rl != null)
            feedback_rl.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    setFeedback_rl();
                }

            }
);
        // Only the new checked state is forwarded; setMessage_told_btn stores it inverted.
        if(message_told_btn != null)
            message_told_btn.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
                {
                    setMessage_told_btn(flag);
                }

            }
);
        // Runs after every field is set, because afterView calls setChecked on message_told_btn
        // without a null check.
        afterView();
    }

    public static class MoreSettingFragmentBuilder extends FragmentBuilder<MoreSettingFragmentBuilder, MoreSettingFragment>
    {

        public MoreSettingFragment buildFragment()
        {
            // Builds the subclass so the binding and listener wiring above take effect, and hands
            // it the builder's args.
            MoreSettingFragment moresettingfragment_ = new MoreSettingFragment_();
            moresettingfragment_.setArguments(args);
            return moresettingfragment_;
        }

        public MoreSettingFragment build() {
            return buildFragment();
        }
    }

}
