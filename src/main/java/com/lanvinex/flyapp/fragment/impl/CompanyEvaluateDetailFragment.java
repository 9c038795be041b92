/*
 * Shows one company evaluation with its paged list of replies and lets the user post a reply to
 * it. The evaluation arrives either as a full object or as only an id, and in both cases
 * companyEvaluateId ends up holding the id that every request uses. Refresh reloads the header and
 * page 1, and load-more asks for the page after curPage; both feed the shared evaluateCommentList
 * behind the adapter. Tapping another user's reply turns the input into a reply to that user
 * through replyParentId, and touching the list turns it back into a plain comment. A reply that
 * posts successfully is added at the top of the list and sent out on EventBus as an EvaluateEvent.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.EvaluateCommentAdapter;
import com.lanvinex.flyapp.event.EvaluateEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.listener.TextCommentListener;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.EvaluateComment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.KeyBoardControllerUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CompanyEvaluateDetailHeadView;
import com.lanvinex.flyapp.view.CompanyEvaluateDetailHeadView_;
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
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_company_evaluate_detail)
public class CompanyEvaluateDetailFragment extends SubBasicFragment implements RefreshLoadLayout.OnRefreshListener,
        RefreshLoadLayout.OnLoadListener, TextCommentListener {

    /**
     * Parcelable evaluation passed in by the caller; when it is present, it takes priority over
     * the id argument.
     */
    @FragmentArg("data")
    CompanyEvaluate companyEvaluate;

    /**
     * Id-only argument, used when no evaluation object is passed; otherwise initView overwrites it
     * from the object, so it is the one id used for loading and posting.
     */
    @FragmentArg("id")
    String companyEvaluateId;

    @ViewById(R.id.lv_company_evaluate_detail)
    ListView lv;

    @ViewById(R.id.rfl_company_evaluate_detail)
    RefreshLoadLayout rfLL;

    @ViewById(R.id.et_comment)
    EditText etComment;

    CompanyEvaluateDetailHeadView headView;

    EvaluateCommentAdapter evaluateCommentAdapter;

    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    List<EvaluateComment> evaluateCommentList = new ArrayList<>();

    LoadingDialog LoadingDialog;
    
    /**
     * Last page number reported by the server, not the last one requested; load-more asks for
     * curPage + 1.
     */
    int curPage = 1;

    private final int pageSize = 10;

    /**
     * "0" marks a new top-level comment; otherwise it holds the id of the user being replied to,
     * and resetComment puts it back to "0".
     */
    String replyParentId = "0";

    @Click(R.id.iv_back)
    public void onBackClick() {

        onBackPressed();

    }

    @AfterViews
    @Override
    public void initView() {

        // Load-more starts enabled; the first response then switches it on or off from the
        // server's page counts.
        rfLL.setLoadDataEnable(true);
        rfLL.setOnRefreshListener(this);
        rfLL.setOnLoadListener(this);
        if (companyEvaluate != null) {
            headView = CompanyEvaluateDetailHeadView_.build(getActivity(), companyEvaluate);
            // The id is copied from the object so that later requests do not depend on the id
            // argument.
            companyEvaluateId = companyEvaluate.getId();
        } else {
            headView = CompanyEvaluateDetailHeadView_.build(getActivity(), companyEvaluateId);
        }
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        lv.addHeaderView(headView);
        evaluateCommentAdapter = new EvaluateCommentAdapter(getActivity(), evaluateCommentList,
                R.layout.item_company_evaluate_detail_comment);
        lv.setAdapter(evaluateCommentAdapter);
        evaluateCommentAdapter.setCommentClickListener(this);
        // The first page is requested through the refresh layout's loading task rather than by
        // calling getCommentList directly.
        rfLL.postLoadingTask();
        etComment.setHint(new StringBuilder(getString(R.string.warn_no_reply_content)).toString());
        // Any touch on the list, scrolling included, cancels a pending reply target; returning
        // false leaves the event to the list, so scrolling and item clicks still work.
        lv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                resetComment();

                return false;
            }
        });

    }

    @Click(R.id.iv_send)
    public void onSendReplyClick() {

        String replyContent = etComment.getText().toString();
        // TextUtils.isEmpty checks only null or zero length, so text made of spaces is still
        // posted.
        if (TextUtils.isEmpty(replyContent)) {
            ToastUtil.showToastShort(getActivity(), R.string.warn_no_reply_content);
        } else {
            postComment(companyEvaluateId, replyParentId, replyContent);
        }

    }

    @Override
    public void onTextCommentClick(int position) {

        // The position indexes evaluateCommentList directly, as reported by the adapter's comment
        // listener.
        EvaluateComment evaluateComment = evaluateCommentList.get(position);
        String userName = evaluateComment.getUsername();
        String userId = evaluateComment.getUserid();
        // Clicks on the user's own reply do nothing; for anyone else the hint becomes the reply
        // label, a colon and the name, or nothing after the colon when the name is empty.
        if (!HttpRequest.getUserID().equals(userId)) {
            etComment.setHint(new StringBuilder(getString(R.string.evaluate_comment_reply)).append(getString(R.string.evaluate_comment_colon))
                    .append(TextUtils.isEmpty(userName) ? "" : userName).toString());
            etComment.setText("");
            KeyBoardControllerUtil.show(getActivity(), etComment);
            // The parent sent with the next post is the user's id, not the comment's id.
            replyParentId = userId;
        }

    }

    @Override
    public void onLoad() {

        getCommentList(true);

    }

    @Override
    public void onRefresh() {

        // The header is reloaded together with page 1 of the replies.
        headView.refresh();
        getCommentList(false);

    }

    /**
     * 重置评论框提示信息
     */
    void resetComment() {

        etComment.setHint(new StringBuilder(getString(R.string.warn_no_reply_content)).toString());
        etComment.setText("");
        // Typed text is cleared as well, so touching the list discards an unfinished reply.
        KeyBoardControllerUtil.Hide(getActivity(), etComment);
        replyParentId = "0";

    }

    /**
     * 获取评论列表
     * 
     * @param isLoadMore 是否加载更多
     */
    private void getCommentList(final boolean isLoadMore) {

        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // Example: after page 1 has loaded, curPage is 1, so load-more sends Page 2; a refresh
        // always sends Page 1.
        treeMap.put("Page", isLoadMore ? (curPage + 1) : 1); // 页数
        treeMap.put("PageCount", pageSize);
        // Without an id, no request is made.
        if (companyEvaluateId != null) {
            treeMap.put("plid", companyEvaluateId);
            HttpRequest.AsyncHttpRequest(mContext, "Resume.getreplaylist", treeMap, new AsyncHttpResponseListener() {

                @Override
                public void onSuccess(Result<Object> result) {

                    if (result.getnFlag() == 1) {
                        List<EvaluateComment> evaluateComments = result.getReplyData();
                        if (evaluateComments != null) {
                            // A refresh replaces the list contents, and a load-more appends to
                            // them.
                            if (!isLoadMore) {
                                evaluateCommentList.clear();
                            }
                            evaluateCommentList.addAll(evaluateComments);
                            evaluateCommentAdapter.notifyDataSetChanged();
                            curPage = result.getnCurPage();
                            // Example: a reply with nCurPage 3 and nMaxPage 3 switches load-more
                            // off; with nMaxPage 4 it stays on.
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

                    // Ends the refresh or load indicator that the layout started for this request.
                    rfLL.finishLoading();

                }

            });

        }

    }

    /**
     * 提交公司点评回复
     * 
     * @param evaluateId 点评ID
     * @param parentId 回复人ID
     * @param replyContent 回复内容
     */
    private void postComment(final String evaluateId, String parentId, String replyContent) {

        // The dialog is created once and reused for later posts.
        if (LoadingDialog == null) {
            LoadingDialog = new LoadingDialog(getActivity());
        }
        LoadingDialog.show();
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // The poster is the current user as reported by HttpRequest.
        treeMap.put("userid", HttpRequest.getUserID());
        treeMap.put("plid", evaluateId);
        treeMap.put("parentid", parentId); // 当添加评论时值为0，回复时传回复人的ID
        treeMap.put("replay", replyContent);

        HttpRequest.AsyncHttpRequest(getActivity().getApplicationContext(), "Resume.insertCompanyplreplay", treeMap,
                new AsyncHttpResponseListener() {

                    @Override
                    public void onSuccess(Result<Object> result) {

                        if (result.getnFlag() == 1) {
                            List<EvaluateComment> evaluateComments = result.getReplyData();
                            if (evaluateComments != null && !evaluateComments.isEmpty()) {
                                // Replies returned by the server go to the top of the list, and
                                // the list scrolls to position 0 so the new reply is visible.
                                evaluateCommentList.addAll(0, evaluateComments);
                                evaluateCommentAdapter.notifyDataSetChanged();
                                lv.setSelection(0);
                                headView.refresh();
                                // The input is reset only after success, so a failed send keeps
                                // the typed text.
                                resetComment();

                                // 回传给公司列表界面评论数据
                                EvaluateEvent evaluateEvent = new EvaluateEvent();
                                evaluateEvent.setEvaluateId(evaluateId);
                                // Only the first returned reply is passed on, and the list screen
                                // shows it as the newest preview of this evaluation.
                                evaluateEvent.setEvaluateComment(evaluateComments.get(0));
                                EventBus.getDefault().post(evaluateEvent);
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

                        LoadingDialog.dismiss();

                    }

                });

    }

}
