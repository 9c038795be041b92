package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_activity_ing, binds the annotated views and clicks of
 * OngoingActivityFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class OngoingActivityFragment_
    extends OngoingActivityFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_activity_ing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OngoingActivityFragment_.FragmentBuilder_ builder() {
        return new OngoingActivityFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.actionbar_back_tv_title));
        activityIv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_act_ing_iv_act_content));
        nameTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_shop_name));
        enterTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_check));
        {
            View view = hasViews.findViewById(R.id.frag_act_ing_tv_check);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OngoingActivityFragment_.this.enter();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.actionbar_back_bt);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OngoingActivityFragment_.this.back();
                    }

                }
                );
            }
        }
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OngoingActivityFragment_.FragmentBuilder_, OngoingActivityFragment>
    {


        @Override
        public OngoingActivityFragment build() {
            OngoingActivityFragment_ fragment_ = new OngoingActivityFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
