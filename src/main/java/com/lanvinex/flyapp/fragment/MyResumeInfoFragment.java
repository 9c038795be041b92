/*
 * Shows the resume completion percentage and the offer-chance percentage, which come from the
 * server call Public.getCompletePercent. After views bind, the fragment creates the loading
 * dialog, registers on the default EventBus and loads data, and each RefreshResumeInfoEvent
 * triggers the same load again. A successful response writes both values to the two text views and
 * caches them in SharedPreferences. A failure falls back to those cached values. The review and
 * edit rows open SubActivity_ screens chosen by the FragmentID placed in the shared mBundle, and
 * onDetach unregisters from the bus and dismisses the dialog.
 */
package com.lanvinex.flyapp.fragment;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.event.RefreshResumeInfoEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.MyResume;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/***
 * 点击简历页面
 */
@EFragment(R.layout.fragment_resume_info_layout)
public class MyResumeInfoFragment extends SubBasicFragment{

    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;

    @ViewById(R.id.text_rl)
    public RelativeLayout text_rl;

    @ViewById(R.id.percent_resume)
    public TextView percent_resume;

    @ViewById(R.id.resume_opportunity)
    public TextView resume_opportunity;

    @ViewById(R.id.review_ll)
    public LinearLayout review_ll;

    @ViewById(R.id.edit_ll)
    public LinearLayout edit_ll;


    @FragmentArg("myresume")
    public MyResume myresume;

    private LoadingDialog mLoadingDialog;

    //-1:编辑简历，其他:返回上一页
    @FragmentArg("isEditResume")
    int isEditResume = -1;


    @AfterViews
    public void afterView(){
        // The dialog must exist before getData runs, because getData shows it; the registration
        // here pairs with the unregister in onDetach.
        mLoadingDialog = new LoadingDialog(mContext);
        EventBus.getDefault().register(this);
        getData();

    }

    /**
     * 刷新事件
     * @param refreshResumeInfoEvent
     */
    public void onEvent(RefreshResumeInfoEvent refreshResumeInfoEvent){
        // EventBus finds this handler by its onEvent name and parameter type, and the handler
        // reloads both percentages.
        getData();
    }

    private void getData(){
        // Without a context neither the dialog nor the request can be made, so the load is skipped
        // entirely.
        if(mContext==null){
            return;
        }

        mLoadingDialog.show();

        // The request carries no parameters, but an empty map is still passed.
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();

        HttpRequest.AsyncHttpRequest(mContext, "Public.getCompletePercent", treeMap,
                new AsyncHttpResponseListener() {

                    @Override
                    public void onSuccess(Result<Object> result) {
                        // A missing result or missing percentage list leaves the views and the
                        // cache unchanged.
                        if(mContext==null || result ==null || result.getCompletePercentList()==null ){
                            return;
                        }


                        //从网络获取数据，设置并存入缓存
                        int nCompletePercent = result.getCompletePercentList().getNCompletePercent();
                        // For example, a completion value of 85 is shown as "85%".
                        percent_resume.setText(nCompletePercent+"%");
                        int nOfferPercent = result.getCompletePercentList().getNOfferPercent();
                        resume_opportunity.setText(nOfferPercent+"%");
                        // Caching both values lets onFailure show the last fetched figures when a
                        // later request fails.
                        SharedPreferencesUtil.editInt(mContext,R.string.FlyApp_nCompletePercent, nCompletePercent);
                        SharedPreferencesUtil.editInt(mContext,R.string.FlyApp_nOfferPercent, nOfferPercent);
                    }
                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.showToastShort(mContext,failureMsg);
                        if(mContext!=null){
                            //如果获取失败，读缓存数据。设置到控件上。
                            int nCompletePercent = SharedPreferencesUtil.getInt(mContext, R.string.FlyApp_nCompletePercent);
                            // Before any successful load has been cached, these are whatever
                            // getInt returns for an absent key.
                            int nOfferPercent = SharedPreferencesUtil.getInt(mContext,R.string.FlyApp_nOfferPercent);
                            percent_resume.setText(nCompletePercent+"%");
                            resume_opportunity.setText(nOfferPercent+"%");
                        }
                        super.onFailure(failureMsg);
                    }
                    @Override
                    public void onFinish() {
                        if(mContext!=null){
                            // After detach mContext is null; onDetach has already dismissed the dialog.
                            mLoadingDialog.dismiss();
                        }

                        super.onFinish();
                    }
                });
    }

    /*查看简历点评*/
    @Click(R.id.review_ll)
    public void setReviewLl(){
        // mBundle is reused across clicks, so FragmentID here replaces the value from an earlier
        // click, while other keys such as isMyResumeInfo stay in the bundle.
        mBundle.putInt("fragmentType", 2);
        mBundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        SubActivity_.intent(this).bundle(mBundle).start();
    }

    /*编辑简历*/
    @Click(R.id.edit_ll)
    public void setEditLl(){
        //-1:编辑简历，其他:返回上一页
        if(isEditResume == -1) {
            // This branch runs only for the default -1; any other passed value, such as 0, makes
            // this row act as a back button.
            mBundle.putBoolean("isMyResumeInfo", true);
            mBundle.putInt("FragmentID", FragmentID.BIOGRAPHY_EDIT_FRAGMENT);
            SubActivity_.intent(mContext)
                    .bundle(mBundle)
                    .start();
        }else{
            onBackPressed();
        }
    }
    /*返回*/
    @Click(R.id.ibt_top_bar_back)
    public void setBack(){
        onBackPressed();
    }

    @Override
    public void onDetach() {
        // The dialog is dismissed here because onFinish skips its dismiss once mContext is null.
        EventBus.getDefault().unregister(this);
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
        super.onDetach();
    }
}
