/*
 * Lets the user pick a post in two steps inside one ViewFlipper. After the views are bound, init
 * reads an industry id from the fragment arguments and requests that industry's career categories.
 * Tapping a category flips to the second list and requests the posts in that category. Tapping a
 * post puts its id and name into the host activity's result and leaves. success and successPost
 * take a server Result and refill the two lists, and the callbacks given to ApiClient receive this
 * fragment. nCurrentPage tracks which list is shown, so back first returns from the post list to
 * the category list unless a post was already chosen.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Career;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.Post;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 职业选择碎片
 * 
 */
@EFragment(R.layout.fragment_common_select_tree)
public class CareerSelectFragment extends SubBasicFragment
{
    /**
     * Title bar text: it holds the post string on the category list and the chosen category's name
     * on the post list.
     */
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;

    /**
     * Holds both lists; showNext and showPrevious keep nCurrentPage in step with the child on
     * screen.
     */
    @ViewById(R.id.vf_edu)
    ViewFlipper viewFlipper;

    @ViewById(R.id.frag_common_lv_one)
    ListView careerStylesLv;

    @ViewById(R.id.frag_common_lv_two)
    ListView careersLv;

    /**
     * Handed to careerStylesAdapter in init and later cleared and refilled in place, so the
     * adapter keeps the same list object.
     */
    private ArrayList<CommonSelect> careerStyles;
    private ResumeJobExpectationsAdapter careerStylesAdapter;
    /**
     * Backing list for careersAdapter, cleared and refilled in place by successPost for each
     * chosen category.
     */
    private ArrayList<CommonSelect> careers;
    private ResumeJobExpectationsAdapter careersAdapter;

    LoadingDialog mLoadingDialog;

    /**
     * Extra keys under which the chosen post's name and id are returned in the result Intent; code
     * reading the result must use the same keys.
     */
    public static String NAME_KEY = "Name_Key";
    public static String ID_KEY = "Id_Key";

    /**
     * Created once in init and reused when the result is set.
     */
    private Intent mIntent;
    private Bundle mBundle;

    /**
     * 该界面返回时是否已经请求好数据的执行动作了，如果为真直接返回到上一个界面
     */
    private boolean isSelect = false;
    /*
     * bundle获取行业id
     */
    private Bundle mBeforeBundle;
    /**
     * -1 means the arguments held no industry id; initData then sends no request and the category
     * list stays empty.
     */
    int industryId = -1;

    /**
     * 当前显示listView
     * 
     * 1为ListView显示 2为listviews显示
     */
    private int nCurrentPage = 1;

    /**
     * Lists are created before the adapters that receive them, and the adapters are attached
     * before initData can start a request whose result fills them.
     */
    @AfterViews
    void init()
    {
        mLoadingDialog = new LoadingDialog(mContext);
        careerStyles = new ArrayList<CommonSelect>();
        careers = new ArrayList<CommonSelect>();

        mIntent = new Intent();
        mBundle = new Bundle();
        mBeforeBundle = getArguments();

        careerStylesAdapter = new ResumeJobExpectationsAdapter(mContext, careerStyles,
                R.layout.listitem_resume_job_expectatons);
        // Category rows use the CUSTOM arrow style and post rows use NONE, which presumably marks
        // which list leads to a further level.
        careerStylesAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.CUSTOM);
        careerStylesAdapter.setValueVisible(false);
        careerStylesLv.setAdapter(careerStylesAdapter);

        careersAdapter = new ResumeJobExpectationsAdapter(mContext, careers,
                R.layout.listitem_resume_job_expectatons);
        careersAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.NONE);
        careersAdapter.setValueVisible(false);
        careersLv.setAdapter(careersAdapter);

        initData();
    }

    private void initData()
    {
        /*
         * 获取上一层传递来的行业id
         */
        if (mBeforeBundle.containsKey(IndustrySelectFragment.INDUSTRY_ID_KEY))
        {
            // Replaces the -1 default only when the previous screen supplied the key.
            industryId = mBeforeBundle.getInt(IndustrySelectFragment.INDUSTRY_ID_KEY);
        }

        titleTv.setText(getResources().getString(R.string.post));

        LogUtil.debug("CareerSelectFragment", "" + industryId);

        /*
         * 根据id获取职位
         */
        if (industryId != -1)
        {
            // Fetches the categories only when a real industry id arrived.
            getPosition(industryId);
        }

    }

    /**
     * 获取职位
     * 
     * @param categoryId
     */
    private void getPosition(int categoryId)
    {
        // The request carries a single "id" parameter, the industry id.
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
        params.put("id", categoryId);

        // Shown before the async request goes out, so progress is visible while the reply is
        // pending.
        mLoadingDialog.show();

        ApiClient.sendAsync(mContext, "Resumenew.getCategoryPosition", params, new CareerSelectCallback(this));
    }

    /**
     * Maps each Career to a CommonSelect with its id and name. The list is cleared first, so a
     * null or empty reply leaves no categories in the backing list. The adapter is notified only
     * when at least one item arrived.
     */
    final void success(Result<Object> result)
    {
        List<Career> careerList = result.getPositionData();

        careerStyles.clear();
        if (careerList != null && careerList.size() >= 1)
        {
            for (Career career : careerList)
            {
                CommonSelect commonSelect = new CommonSelect();
                commonSelect.setId(Integer.valueOf(career.getnId()));
                commonSelect.setName(career.getStrName());

                careerStyles.add(commonSelect);
            }

            careerStylesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips first, so nCurrentPage goes from 1 to 2 and the post list is shown while its data
     * loads. The title then takes the category name.
     */
    @ItemClick(R.id.frag_common_lv_one)
    void onCareerStylesItemClick(CommonSelect commonSelect)
    {
        /*
         * 切换显示与交换顶端
         */
        showNext();
        titleTv.setText(commonSelect.getName());

        /*
         * 根据职业类别id获取二级列表
         */
        getPostTask(commonSelect.getId());
    }

    /**
     * 获取职位
     * 
     * @param caterId
     */
    private void getPostTask(int caterId)
    {
        // Same parameter shape as getPosition, but the id is a category id and the method name
        // differs.
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
        params.put("id", caterId);

        mLoadingDialog.show();

        ApiClient.sendAsync(mContext, "Resumenew.getCategoryPost", params, new CareerPostCallback(this));
    }

    /**
     * Builds one CommonSelect per Post, the same way success does for categories.
     */
    final void successPost(Result<Object> result)
    {
        careersLv.setVisibility(View.VISIBLE);

        careers.clear();
        List<Post> postList = result.getPostData();
        if (postList != null && postList.size() >= 1)
        {
            for (Post post : postList)
            {
                CommonSelect commonSelect = new CommonSelect();
                commonSelect.setId(Integer.valueOf(post.getnId()));
                commonSelect.setName(post.getStrName());

                careers.add(commonSelect);
            }
        }

        // 列表已清空，无数据时也要刷新
        careersAdapter.notifyDataSetChanged();

    }

    /**
     * Setting isSelect before onBackPressed makes the back logic leave the screen instead of
     * flipping to the category list. The caller gets RESULT_OK with ID_KEY and NAME_KEY.
     */
    @ItemClick(R.id.frag_common_lv_two)
    void onCityItemClick(CommonSelect commonSelect)
    {
        isSelect = true;

        mBundle.putInt(ID_KEY, commonSelect.getId());
        mBundle.putString(NAME_KEY, commonSelect.getName());

        mIntent.putExtras(mBundle);
        getActivity().setResult(Activity.RESULT_OK, mIntent);

        onBackPressed();
    }

    /**
     * Example: with isSelect false and nCurrentPage 2, it flips back to page 1 and restores the
     * post title. Pressing back again with nCurrentPage 1 calls super.onBackPressed. With isSelect
     * true it always calls super.
     */
    @Override
    public void onBackPressed()
    {
        LogUtil.debug("CareerSelectFragment", isSelect + "  " + nCurrentPage);

        if (isSelect)
        {
            super.onBackPressed();
        }
        else
        {
            switch (nCurrentPage)
            {
            // 如果当前界面为第一个职业类别界面
                case 1:
                    super.onBackPressed();
                    break;

                // 如果当前界面位第二个界面　也就是职位选择界面　则移除当前界面
                case 2:
                    showPrevious();
                    titleTv.setText(getResources().getString(R.string.post));
                    break;
                default:
                    super.onBackPressed();
                    break;
            }
        }
    }

    /**
     * The top bar's back button goes through the same paging logic as the system back key.
     */
    @Click(R.id.ibt_top_bar_back)
    void back()
    {
        onBackPressed();
    }

    /**
     * 显示之前界面
     */
    private void showPrevious()
    {
        // Must stay paired with showNext so the counter matches the flipper's displayed child.
        nCurrentPage--;
        viewFlipper.showPrevious();
    }

    /**
     * 显示下一个界面
     */
    private void showNext()
    {
        nCurrentPage++;
        viewFlipper.showNext();
    }

    @Override
    public void onDetach()
    {
        // Cancels pending requests tied to mContext before the fragment detaches.
        ApiClient.cancelRequests(mContext);
        super.onDetach();
    }

}
