/*
 * Shows a menu of four company ranking entries, and each one opens a screen in SubActivity_ using
 * the inherited mBundle. Three rows open the enterprise rank screen with LIST_NTYPE set to 1, 2 or
 * 3. The salary row opens the top-ten salary screen. The same mBundle is reused, so a key set by
 * an earlier click stays in it.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.util.FragmentID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_company_rank_main_layout)
public class CompanyRankMainFragment extends SubBasicFragment{
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    @ViewById(R.id.company_favorite_ll)
    public LinearLayout company_favorite_ll;
    @ViewById(R.id.company_student_ll)
    public LinearLayout company_student_ll;
    @ViewById(R.id.company_rank_salary_ll)
    public LinearLayout company_rank_salary_ll;
    @ViewById(R.id.company_rank_best_ll)
    public LinearLayout company_rank_best_ll;

    @AfterViews
    public void afterView(){

    }

    @Click(R.id.company_favorite_ll)
    public void setReviewLl()
    {
        mBundle.putInt("FragmentID", FragmentID.ENTERPRISE_RANK_FRAGMENT);
        // LIST_NTYPE 1 marks the list opened from the favorite row.
        mBundle.putInt(EnterpriseRankFragment.LIST_NTYPE, 1);
        SubActivity_.intent(mContext).bundle(mBundle).start();
    }

    @Click(R.id.company_student_ll)
    public void setEditLl()
    {
        mBundle.putInt("FragmentID", FragmentID.ENTERPRISE_RANK_FRAGMENT);
        // LIST_NTYPE 2 marks the list opened from the student row.
        mBundle.putInt(EnterpriseRankFragment.LIST_NTYPE, 2);
        SubActivity_.intent(mContext).bundle(mBundle).start();
    }

    @Click(R.id.company_rank_best_ll)
    public void toEnterpriseRank()
    {
        mBundle.putInt("FragmentID", FragmentID.ENTERPRISE_RANK_FRAGMENT);
        mBundle.putInt(EnterpriseRankFragment.LIST_NTYPE, 3);
        // LIST_NTYPE 3 marks the list opened from the best-company row.
        SubActivity_.intent(mContext).bundle(mBundle).start();
    }

    @Click(R.id.company_rank_salary_ll)
    public void toSalaryRank(){
        // LIST_NTYPE is not set here. If another row was clicked earlier, its value is still in
        // mBundle when this screen starts.
        mBundle.putInt("FragmentID", FragmentID.ENTERPRISE_SALARY_TOP_TEN_FRAGMENT);
        SubActivity_.intent(mContext).bundle(mBundle).start();
    }

    @Click(R.id.ibt_top_bar_back)
    public void setBack(){
        onBackPressed();
    }
}
