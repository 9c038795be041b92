/*
 * Hosts four search pages in a ViewPager under a tab strip, with one search field shared by all of
 * them. The page index reported while scrolling decides both the field's hint and which child
 * fragment receives a typed keyword or a history-list visibility change. Clearing the field hides
 * the current child's history list, and searching shows it again. A SearchEvent posted on EventBus
 * fills the field; registration happens in init and ends in onDetach.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.SimplePageAdapter;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.event.SearchEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.util.KeyBoardControllerUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search)
public class SearchFragment extends SubBasicFragment implements TextView.OnEditorActionListener {
    @ViewById(R.id.frag_search_tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @ViewById(R.id.frag_search_vp)
    ViewPager viewPager;
    @ViewById(R.id.et_search_bar)
    EditText searchEt;
    /**
     * One map per tab with "title" and "frag" keys, in tab order, given to SimplePageAdapter.
     */
    ArrayList<Map<String, Object>> frags;
    SimplePageAdapter mSimplePageAdapter;
    /**
     * Last position from onPageScrolled; search and setVisible use it to pick the child fragment.
     */
    int index = 0;
    /**
     * True while the search field holds text.
     */
    private boolean isHide=true;
    /**
     * Tab positions, matching the order of fgs and titles; nType picks one of them as the opening
     * tab.
     */
    public static int INTERNSHIP = 0;
    public static int PARTTIME_JOB = 1;
    public static int CAMPUS_RECRUITMENT = 2;
    public static int BRIEFING = 3;
    /**
     * Falls back to the first tab when the argument is absent.
     */
    @FragmentArg("nType")
    int nType = SearchFragment.INTERNSHIP;
    List<Fragment> fgs;
    SearchInternshipFragment mSearchInternshipFragment;
    SearchPartTimeJobFragment mSearchPartTimeJobFragment;
    SearchCampusRecruitment mSearchCampusRecruitment;
    SearchBriefingFragment mSearchBriefingFragment;
    private String[] titles ;

    @AfterViews
    void init() {
        // Needed for onEvent to receive SearchEvent; the matching unregister is in onDetach.
        EventBus.getDefault().register(this);
        titles = new String[]{
                ResourceMapper.getJobTypeText(mContext,2),
                ResourceMapper.getJobTypeText(mContext,1),
                ResourceMapper.getJobTypeText(mContext,6),
                getString(R.string.job_fairs_or_briefing)
        };
        searchEt.setOnEditorActionListener(this);
        searchEt.setHint(R.string.job_or_keyword);
        // Each of the first three children gets the same type code used for its tab title; the
        // fourth is built without arguments.
        Bundle internshBundle =new Bundle();
        internshBundle.putInt("fragmentType",2);
        mSearchInternshipFragment =SearchInternshipFragment_.builder().arg(internshBundle).build();
        Bundle partTimeJobBundle =new Bundle();
        partTimeJobBundle.putInt("fragmentType", 1);
        mSearchPartTimeJobFragment =SearchPartTimeJobFragment_.builder().arg(partTimeJobBundle).build();
        Bundle campusRecruitmentBundle =new Bundle();
        campusRecruitmentBundle.putInt("fragmentType", 6);
        mSearchCampusRecruitment =SearchCampusRecruitment_.builder().arg(campusRecruitmentBundle).build();
        mSearchBriefingFragment =SearchBriefingFragment_.builder().build();
            frags = new ArrayList<>();
            fgs = new ArrayList<>();
            fgs.add(mSearchInternshipFragment);
            fgs.add(mSearchPartTimeJobFragment);
            fgs.add(mSearchCampusRecruitment);
            fgs.add(mSearchBriefingFragment);
            // titles[i] is paired with fgs.get(i), so both must keep four entries in the same
            // order or get throws IndexOutOfBoundsException.
            for (int i = 0; i < titles.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", titles[i]);
                map.put("frag", fgs.get(i));
                frags.add(map);
            }
            mSimplePageAdapter = new SimplePageAdapter(getChildFragmentManager(), frags);
            viewPager.setAdapter(mSimplePageAdapter);
            viewPager.setCurrentItem(0);
            // A limit of 20 exceeds the four pages, so none of them is destroyed when moving
            // between tabs.
            viewPager.setOffscreenPageLimit(20);
            mPagerSlidingTabStrip.setShouldExpand(true);
            mPagerSlidingTabStrip.setViewPager(viewPager);
            // onPageScrolled reports the leftmost visible page, so index follows the scroll:
            // dragging from tab 1 toward tab 2 keeps index at 1 until the page settles on 2.
            mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                    index = i;
                    int strId;
                    // The first three tabs share the job-or-keyword hint and the last tab uses the
                    // plain keyword hint.
                    switch (i) {
                        case 0:
                        case 1:
                        case 2:
                            strId= R.string.job_or_keyword;
                            break;
                        case 3:
                            strId = R.string.input_keyword;
                            break;
                        default:
                            strId= R.string.job_or_keyword;
                            break;
                    }
                    searchEt.setHint(strId);
                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                 // Only empty text calls setVisible(false), hiding the current child's history
                 // list; typing again does not reshow it, only search does.
                 isHide=editable.length()>0;
                LogUtil.info("editable.length()",""+(editable.length())+isHide);
                if (!isHide){
                    setVisible(isHide);
                }
            }
        });
        // Moves to the requested tab, overriding the earlier setCurrentItem(0).
        viewPager.setCurrentItem(nType);
    }

    @Click(2131427512)
    void search() {
        // The keyword is trimmed, so text made only of spaces counts as empty and only raises the
        // long toast.
        String strKeyWord = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(strKeyWord)) {
            ToastUtil.showToastLong(mContext, getString(R.string.tips_search_null));
        } else {
            // Each case shows the child's history list and passes it the keyword; an index outside
            // 0–3 does nothing.
            switch (index) {
                case 0:
                    mSearchInternshipFragment.setHistoryLvListViewVisible(true);
                    mSearchInternshipFragment.search(strKeyWord);
                    break;
                case 1:
                    mSearchPartTimeJobFragment.setHistoryLvListViewVisible(true);
                    mSearchPartTimeJobFragment.search(strKeyWord);
                    break;
                case 2:
                    mSearchCampusRecruitment.setHistoryLvListViewVisible(true);
                    mSearchCampusRecruitment.search(strKeyWord);
                    break;
                case 3:
                    mSearchBriefingFragment.setHistoryLvListViewVisible(true);
                    mSearchBriefingFragment.search(strKeyWord);
                    break;
            }
        }
    }
    /**
     * Forwards the history-list visibility to whichever child index points at.
     */
    private void setVisible(boolean isHide) {
        switch (index) {
            case 0:
                mSearchInternshipFragment.setHistoryLvListViewVisible(isHide);
                break;
            case 1:
                mSearchPartTimeJobFragment.setHistoryLvListViewVisible(isHide);
                break;
            case 2:
                mSearchCampusRecruitment.setHistoryLvListViewVisible(isHide);
                break;
            case 3:
                mSearchBriefingFragment.setHistoryLvListViewVisible(isHide);
                break;
        }
    }

    @Click(R.id.iv_back)
    void back() {
        onBackPressed();
        KeyBoardControllerUtil.Hide(mContext, searchEt);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the search action from this field triggers a search; returning false leaves the
        // default handling of every action in place.
        switch (v.getId()) {
            case R.id.et_search_bar:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardControllerUtil.Hide(mContext, searchEt);
                    search();
                }
                break;
        }
        return false;
    }
    /**
     * EventBus delivers SearchEvent here; a null or empty string clears the field, which also
     * hides the current child's history list through afterTextChanged.
     */
    public void onEvent(SearchEvent searchEvent) {
        if (mContext!=null&&searchEvent != null) {
            searchEt.setText(TextUtils.isEmpty(searchEvent.getSearchStr())?"":searchEvent.getSearchStr());
        }
    }

    @Override
    public void onDetach() {
        // Unregisters before the base detach so no event is delivered to a detached fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}
