/*
 * Lists the evaluations of one company under a company header, with paged loading, a dialog for
 * publishing a new evaluation, and live updates sent from other screens. Refresh first fetches the
 * company detail again and reloads page 1 of the evaluations only after that fetch succeeds, so
 * the header and the list update together; load-more fetches the page after curPage. Tapping an
 * item opens the detail screen with that evaluation passed as a parcel. The fragment registers
 * with EventBus in initView and unregisters in onDestroy. While registered, CompanyEvaluate events
 * update like state, and EvaluateEvent updates comment counts and previews; both find their target
 * by id in the shared companyEvaluates list.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CompanyEvaluateAdapter;
import com.lanvinex.flyapp.event.EvaluateEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.EvaluateComment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.DialogTool;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CompanyEvaluateListHeadView;
import com.lanvinex.flyapp.view.CompanyEvaluateListHeadView_;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_company_evaluate_list)
public class CompanyEvaluateListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener,
        RefreshLoadLayout.OnRefreshListener {

    /**
     * Company passed in as an argument; getCompanyDetail replaces it with the server's copy, and
     * its company id keys every request.
     */
    @FragmentArg("data")
    Company company;

    @ViewById(R.id.rfl_company_evaluate_list)
    RefreshLoadLayout rfLL;

    @ViewById(R.id.lv_company_evaluate_list)
    ListView lv;

    CompanyEvaluateAdapter evaluateAdapter;

    /**
     * Header view; setCompany keeps it in step after each refresh.
     */
    public CompanyEvaluateListHeadView companyEvaluateListHeadView;

    /**
     * Backing list shared with the adapter and searched by the event handlers, so it must stay the
     * same instance.
     */
    List<CompanyEvaluate> companyEvaluates = new ArrayList<>();

    LoadingDialog loadingDialog;

    Dialog publishDialog;

    private OnClickListener onClickListener;

    private TextView tvPublish;

    private TextView tvCancle;

    EditText etAdvantage;

    EditText etDisAdvantage;

    /**
     * Last page number reported by the server; load-more asks for curPage + 1.
     */
    int curPage = 1;

    private final int pageSize = 10;

    @AfterViews
    @Override
    public void initView() {

        // Registering here lets the onEvent methods receive posts such as the EvaluateEvent sent
        // from the detail screen.
        EventBus.getDefault().register(this);
        // Load-more stays off until a page response reports that more pages remain.
        rfLL.setLoadDataEnable(false);
        rfLL.setOnRefreshListener(this);
        rfLL.setOnLoadListener(this);
        companyEvaluateListHeadView = CompanyEvaluateListHeadView_.build(getActivity(), company);
        lv.addHeaderView(companyEvaluateListHeadView);
        evaluateAdapter = new CompanyEvaluateAdapter(getActivity(), companyEvaluates, R.layout.item_company_evaluate);
        lv.setAdapter(evaluateAdapter);
        // The first load is handed to the refresh layout's loading task.
        rfLL.postLoadingTask();

    }

    @Click(R.id.iv_back)
    public void onBackClick() {

        onBackPressed();

    }

    @Click(R.id.iv_publish)
    public void onPublishClick() {

        showPublishDialog();

    }

    @ItemClick(R.id.lv_company_evaluate_list)
    public void onItemClick(CompanyEvaluate companyEvaluate) {

        if (companyEvaluate != null) {
            Bundle bundle = new Bundle();
            // The "data" key matches the detail fragment's FragmentArg, and the detail screen's
            // FragmentID constant travels in the same bundle.
            bundle.putParcelable("data", companyEvaluate);
            bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_DETAIL_FRAGMENT);
            SubActivity_.intent(mContext).bundle(bundle).start();

        }

    }

    @Override
    public void onLoad() {

        getCompanyEvaluateList(true);

    }

    @Override
    public void onRefresh() {

        // Without a company nothing is requested, because the evaluation list is reloaded only
        // from the company response.
        if (company != null) {
            getCompanyDetail(company.getCompanyid());
        }

    }

    /**
     * 更新点评点赞状态和点赞数
     */
    public void onEvent(CompanyEvaluate newCompanyEvaluate) {

        if (newCompanyEvaluate != null) {
            // The event's copy is matched by id, and only its like flag and like count are copied
            // onto the list's own object.
            CompanyEvaluate companyEvaluate = findCompanyEvaluate(newCompanyEvaluate.getId());
            if (companyEvaluate != null) {
                companyEvaluate.setIsLike(newCompanyEvaluate.getIsLike());
                companyEvaluate.setLikeCount(newCompanyEvaluate.getLikeCount());
                evaluateAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * 更新点评评论数和更新最新评论数据
     */
    public void onEvent(EvaluateEvent evaluateEvent) {

        if (evaluateEvent != null) {
            String id = evaluateEvent.getEvaluateId();
            EvaluateComment evaluateComment = evaluateEvent.getEvaluateComment();
            if (!TextUtils.isEmpty(id) && evaluateComment != null) {
                CompanyEvaluate companyEvaluate = findCompanyEvaluate(id);
                if (companyEvaluate != null) {
                    List<EvaluateComment> commentList = companyEvaluate.getReplyData();
                    if (commentList == null) {
                        commentList = new ArrayList<EvaluateComment>();
                        companyEvaluate.setReplyData(commentList);
                    }
                    // Keeps at most the two newest replies as a preview. Example: for [a, b],
                    // adding c gives [c, a, b]; the size 3 is greater than 2, so the last one is
                    // removed, leaving [c, a].
                    commentList.add(0, evaluateComment);
                    int size = commentList.size();
                    if (size > 2) {
                        commentList.remove(size - 1);
                    }
                    // The count is kept as a string, so "5" becomes "6"; an empty count is left
                    // unchanged.
                    String commentCount = companyEvaluate.getCommentCount();
                    if (!TextUtils.isEmpty(commentCount)) {
                        commentCount = Integer.toString(Integer.parseInt(commentCount) + 1);
                        companyEvaluate.setCommentCount(commentCount);
                    }
                    evaluateAdapter.notifyDataSetChanged();

                }

            }

        }

    }

    /**
     * 从公司点评信息列表里面根据id遍历找出CompanyEvaluate对象
     */
    private CompanyEvaluate findCompanyEvaluate(String id) {

        // Linear scan that returns the first match; a null or empty id returns null.
        if (!TextUtils.isEmpty(id)) {
            for (CompanyEvaluate companyEvaluate : companyEvaluates) {
                if (id.equals(companyEvaluate.getId())) {

                    return companyEvaluate;
                }

            }
        }

        return null;
    }

    /**
     * 获取公司详情
     */
    private void getCompanyDetail(String id) {

        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        treeMap.put("companyid", id);

        HttpRequest.AsyncHttpRequest(mContext, "Resume.getCompanyDetail", treeMap, new AsyncHttpResponseListener() {

            @Override
            public void onSuccess(Result<Object> result) {

                // Skips all UI work when mContext is null.
                if (mContext != null) {
                    Company companyTemp = result.getCompanydetailData();
                    if (companyTemp != null) {
                        // The company is replaced, and the evaluation list is reloaded from here
                        // only when a non-null company arrives.
                        company = companyTemp;
                        companyEvaluateListHeadView.setCompany(company);
                        getCompanyEvaluateList(false);
                    }
                }

            };

            @Override
            public void onFinish() {
                // Ends the indicator for the detail request; the chained list request ends it
                // again in its own onFinish.
                super.onFinish();
                if (mContext != null) {
                    rfLL.finishLoading();
                }
            }

        });

    }

    /**
     * 获取评论点评列表
     * 
     * @param isLoadMore 是否加载更多
     */
    void getCompanyEvaluateList(final boolean isLoadMore) {

        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // Example: with curPage 2, load-more sends Page 3; a refresh always sends Page 1.
        treeMap.put("Page", isLoadMore ? (curPage + 1) : 1); // 页数
        treeMap.put("PageCount", pageSize);
        // Needs a non-null company, because its id is read unconditionally.
        treeMap.put("companyid", company.getCompanyid());

        HttpRequest.AsyncHttpRequest(mContext, "Resume.getpllist", treeMap, new AsyncHttpResponseListener() {

            @Override
            public void onSuccess(Result<Object> result) {

                if (result.getnFlag() == 1) {
                    List<CompanyEvaluate> companyEvaluateList = result.getPlData();
                    if (companyEvaluateList != null) {
                        // A refresh replaces the list contents, and a load-more appends to them.
                        if (!isLoadMore) {
                            companyEvaluates.clear();
                        }
                        companyEvaluates.addAll(companyEvaluateList);
                        evaluateAdapter.notifyDataSetChanged();
                        curPage = result.getnCurPage();
                        // Example: nCurPage 2 with nMaxPage 2 turns load-more off; nCurPage 2 with
                        // nMaxPage 5 keeps it on.
                        rfLL.setLoadDataEnable(curPage >= result.getnMaxPage() ? false : true);
                    }
                }

            };

            @Override
            public void onFailure(String failureMsg) {

                ToastUtil.showToastShort(getActivity(), failureMsg);

            }

            @Override
            public void onError(int statusCode, String errorMsg) {

                ToastUtil.showToastShort(getActivity(), statusCode + "---" + errorMsg);

            }

            @Override
            public void onFinish() {

                rfLL.finishLoading();

            }

        });

    }

    /**
     * 提交公司点评
     */
    private void postPublish() {

        String adventage = etAdvantage.getText().toString();
        String disAdventage = etDisAdvantage.getText().toString();
        // The advantage field is checked first, so when both fields are empty only the advantage
        // toast appears.
        if (TextUtils.isEmpty(adventage)) {
            ToastUtil.showToastShort(getActivity(), "优点不能为空!");
        } else if (TextUtils.isEmpty(disAdventage)) {
            ToastUtil.showToastShort(getActivity(), "缺点不能为空!");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.show();
            TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
            // Sends the current user's id and the company id together with the two texts.
            treeMap.put("userid", HttpRequest.getUserID());
            treeMap.put("good", adventage);
            treeMap.put("nogood", disAdventage);
            treeMap.put("companyid", company.getCompanyid());

            HttpRequest.AsyncHttpRequest(getActivity().getApplicationContext(), "Resume.insertCompanypl", treeMap,
                    new AsyncHttpResponseListener() {

                        @Override
                        public void onSuccess(Result<Object> result) {

                            if (result.getnFlag() == 1) {
                                ToastUtil.showToastShort(getActivity(), R.string.errcode_success);
                                // On success the dialog closes, both fields are cleared and the
                                // list reloads through the refresh layout, so the new evaluation
                                // can appear.
                                publishDialog.dismiss();
                                etAdvantage.setText("");
                                etDisAdvantage.setText("");
                                rfLL.postLoadingTask();
                            }
                            loadingDialog.dismiss();

                        };

                        @Override
                        public void onFailure(String failureMsg) {

                            ToastUtil.showToastShort(getActivity(), failureMsg);

                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {

                            ToastUtil.showToastShort(getActivity(), statusCode + "---" + errorMsg);

                        }

                        @Override
                        public void onFinish() {

                            loadingDialog.dismiss();

                        }

                    });

        }

    }

    /**
     * 展现提交点评对话框
     */
    private void showPublishDialog() {

        // The dialog and its views are built once and reused, so typed text stays between openings
        // unless a successful publish clears it.
        if (publishDialog == null) {
            publishDialog = DialogTool.createCustomDialog(getActivity(),
                    View.inflate(getActivity().getApplicationContext(), R.layout.dialog_add_evaluate, null));
            // Touches outside the dialog do not close it; only the cancel button or a successful
            // publish does.
            publishDialog.setCanceledOnTouchOutside(false);
            tvCancle = (TextView) publishDialog.findViewById(R.id.cancel_btn);
            tvPublish = (TextView) publishDialog.findViewById(R.id.ok_btn);
            etAdvantage = (EditText) publishDialog.findViewById(R.id.et_dialog_advantage);
            etDisAdvantage = (EditText) publishDialog.findViewById(R.id.et_dialog_disadvantage);
            etAdvantage.requestFocus();
            // Both fields request focus in turn, so focus ends on the disadvantage field.
            etDisAdvantage.requestFocus();
            onClickListener = new OnClickListener();
            tvPublish.setOnClickListener(onClickListener);
            tvCancle.setOnClickListener(onClickListener);
        }
        if (!publishDialog.isShowing()) {
            publishDialog.show();
        }

    }

    /**
     * One listener is shared by both dialog buttons and acts on the clicked view's id.
     */
    private class OnClickListener implements View.OnClickListener {

        public OnClickListener() {

        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.cancel_btn:
                    // Cancelling hides the reused dialog but keeps whatever was typed.
                    publishDialog.cancel();
                    break;
                case R.id.ok_btn:

                    postPublish();

                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Balances the register call in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);

    }
}
