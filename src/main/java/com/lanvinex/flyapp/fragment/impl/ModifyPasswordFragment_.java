/*
 * Subclass of ModifyPasswordFragment that inflates fragment_modify_password, binds its fields and
 * wires their listeners, then hands control to the parent's init(). onCreate installs this
 * fragment's own OnViewChangedNotifier and registers the fragment with it. onViewCreated fires
 * that notifier, which calls onViewChanged with this fragment as the view source. View lookups go
 * through contentView_, which is set in onCreateView and cleared in onDestroyView.
 * ModifyPasswordFragmentBuilder creates instances and attaches the builder's arguments.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyPasswordFragment_
    extends ModifyPasswordFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, and
     * findViewById relies on that to return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ModifyPasswordFragment_() {
    }

    public void onCreate(Bundle bundle)
    {
        // The fragment's notifier is swapped in only for the span of the parent's onCreate, so the
        // registration in init_ attaches to it. Restoring the previous notifier keeps the swap
        // scoped to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Ids are resolved against this fragment's inflated root rather than the activity. When no
     * view exists yet the result is null.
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
        // A view from the parent is preferred. The layout is inflated only when the parent returns
        // null, with attachToRoot false because the fragment manager adds the view to the
        // container.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_modify_password, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        // Cleared before the parent call, so any lookup after teardown returns null instead of
        // touching a detached hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        // The parent runs first, then the notifier calls onViewChanged, so fields are bound only
        // once the hierarchy exists.
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ModifyPasswordFragmentBuilder builder()
    {
        return new ModifyPasswordFragmentBuilder();
    }

    /**
     * Binds three EditTexts and two CheckBoxes by id, then attaches a listener only to each view
     * that was found. A layout missing an id leaves that field null and skips its listener instead
     * of throwing. init() runs last, after every field has been assigned.
     */
    public void onViewChanged(HasViews hasviews)
    {
        newPswCb = (CheckBox)hasviews.findViewById(R.id.frag_modify_password_cb_new_psw);
        confirmPswCb = (CheckBox)hasviews.findViewById(R.id.frag_modify_password_cb_confirm_psw);
        confirmPswEdt = (EditText)hasviews.findViewById(R.id.frag_modify_password_et_confirm_psw);
        currentPswEdt = (EditText)hasviews.findViewById(R.id.frag_modify_password_et_current_psw);
        newPswEdt = (EditText)hasviews.findViewById(R.id.frag_modify_password_et_new_psw);
        View view1 = hasviews.findViewById(R.id.frag_modify_password_bt_confirm);
        if(view1 != null)
            view1.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    confirm();
                }

            }
);
        View view = hasviews.findViewById(R.id.ibt_top_bar_back);
        if(view != null)
            view.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    setBackBtn();
                }

            }
);
        // On each password CheckBox, a check change forwards the button and its new state to the
        // matching parent handler.
        if(confirmPswCb != null)
            confirmPswCb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
                {
                    onConfirmPswCheckedChanged(compoundbutton, flag);
                }

            }
);
        if(newPswCb != null)
            newPswCb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
                {
                    onNewPswCheckedChanged(compoundbutton, flag);
                }

            }
);
        init();
    }

    public static class ModifyPasswordFragmentBuilder extends FragmentBuilder<ModifyPasswordFragmentBuilder, ModifyPasswordFragment>
    {

        /**
         * Builds the subclass rather than the parent so the view binding above applies, and passes
         * the accumulated args bundle to it.
         */
        public ModifyPasswordFragment buildFragment()
        {
            ModifyPasswordFragment modifypasswordfragment_ = new ModifyPasswordFragment_();
            modifypasswordfragment_.setArguments(args);
            return modifypasswordfragment_;
        }

        public ModifyPasswordFragment build() {
            return buildFragment();
        }
    }

}
