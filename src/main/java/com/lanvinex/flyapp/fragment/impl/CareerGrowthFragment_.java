/*
 * Subclass of CareerGrowthFragment that inflates its layout and loads the two colors. It then
 * binds the pager and both buttons, connects each button to its click handler and runs initView.
 * Colors are read in onCreate, before any view exists. View binding waits for onViewCreated, which
 * fires the notifier registered during onCreate.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CareerGrowthFragment_
    extends CareerGrowthFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView stores the root view, and again after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching; the fragment manager places the returned view in its
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_career_growth, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier around init_ and super.onCreate makes
        // registerOnViewChangedListener target it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The host activity's resources are available here because the fragment is already
        // attached when onCreate runs.
        Resources resources_ = this.getActivity().getResources();
        // These are the fields setCurrentItem reads for the active and inactive button text
        // colors.
        green = resources_.getColor(R.color.bg_top_bar);
        white = resources_.getColor(R.color.white);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CareerGrowthFragment_.FragmentBuilder_ builder() {
        return new CareerGrowthFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vp_career_growth));
        btCareerCircle = ((Button) hasViews.findViewById(R.id.bt_career_circle));
        btCareerPlan = ((Button) hasViews.findViewById(R.id.bt_career_growth));
        // Each listener is attached only if its button is found in the layout.
        if (btCareerCircle != null) {
            btCareerCircle.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The circle button selects page 1, and the plan button below selects page 0.
                    CareerGrowthFragment_.this.onCareerCircleClick();
                }

            }
            );
        }
        if (btCareerPlan != null) {
            btCareerPlan.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CareerGrowthFragment_.this.onCareerPlanClick();
                }

            }
            );
        }
        // Called after the pager and buttons are assigned, because initView sets the pager's
        // adapter.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CareerGrowthFragment_.FragmentBuilder_, CareerGrowthFragment>
    {


        @Override
        public CareerGrowthFragment build() {
            CareerGrowthFragment_ fragment_ = new CareerGrowthFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
