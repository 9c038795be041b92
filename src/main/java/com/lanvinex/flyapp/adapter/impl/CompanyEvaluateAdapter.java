/*
 * Renders company evaluation rows: publisher portrait and name, relative publish time, pros and
 * cons text, comment and like counts, the like icon, and the evaluation's replies inflated into a
 * nested LinearLayout. Tapping the like icon goes through EvaluateLikeClickListener to
 * likeEvaluate, which sends the "Resumenew.likepl" request. LikeResultCallback then marks the same
 * CompanyEvaluate as liked, raises its like count and calls notifyDataSetChanged, so convert
 * redraws the row from the changed item. Counts and timestamps arrive as strings and are parsed
 * here, so when not empty they must hold decimal integers.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.EvaluateComment;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class CompanyEvaluateAdapter extends CommonAdapter<CompanyEvaluate> {
    private final String emptyText = "";
    /**
     * Shown in place of any comment or like count of 100 or more.
     */
    private final String maxCountText;
    /**
     * Reply and colon labels used to build each reply's line in renderComments.
     */
    private String replyLabel;
    private String colonLabel;

    public CompanyEvaluateAdapter(Context context, List<CompanyEvaluate> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        replyLabel = context.getResources().getString(R.string.evaluate_comment_reply);
        colonLabel = context.getResources().getString(R.string.evaluate_comment_colon);
        maxCountText = context.getResources().getString(R.string.h_plus_plus);
    }

    @Override
    public void convert(ViewHolder helper, CompanyEvaluate item, int position) {
        SimpleDraweeView userPortraitView = helper.getView(R.id.iv_publisher_company_evaluate_head);
        TextView userView = helper.getView(R.id.tv_publisher_name_company_evaluate_head);
        TextView publishTimeView = helper.getView(R.id.tv_publish_time_company_evaluate_head);
        TextView advantageView = helper.getView(R.id.tv_advantage_company_evaluate_head);
        TextView disadvantageView = helper.getView(R.id.tv_disadvantage_company_evaluate_head);
        TextView commentView = helper.getView(R.id.tv_comment_company_evaluate_head);
        TextView likeView = helper.getView(R.id.tv_like_company_evaluate_head);
        ImageView likeIcon = helper.getView(R.id.iv_like_company_evaluate_head);
        LinearLayout commentsView = helper.getView(R.id.ll_comments_company_evaluate);

        String portrait = item.getUserpic();
        String user = item.getUsername();
        String commentCountText = item.getCommentCount();
        String likeCountText = item.getLikeCount();
        String advantage = item.getGood();
        String disadvantage = item.getNogood();
        String publishTimeText = item.getCreatetime();
        // createtime holds epoch seconds, so the current time is cut from milliseconds to seconds
        // before DateUtil.formatRelativeDate compares the two; an empty value shows no time.
        publishTimeText = !TextUtils.isEmpty(publishTimeText) ? DateUtil.formatRelativeDate((int) (System.currentTimeMillis() / 1000), Integer.parseInt(publishTimeText)) : emptyText;

        // An empty string, not null, reaches loadImage when there is no portrait.
        ImageLoader.loadImage(TextUtils.isEmpty(portrait) ? emptyText : portrait, userPortraitView);
        userView.setText(TextUtils.isEmpty(user) ? emptyText : user);
        publishTimeView.setText(publishTimeText);
        advantageView.setText(TextUtils.isEmpty(advantage) ? emptyText : advantage);
        disadvantageView.setText(TextUtils.isEmpty(disadvantage) ? emptyText : disadvantage);
        // The count is parsed only to compare it with 100, and below that the original text is
        // shown. Example: "99" shows "99", "100" or "250" shows maxCountText, and empty shows
        // nothing.
        if (!TextUtils.isEmpty(commentCountText)) {
            int commentCount = Integer.parseInt(commentCountText);
            commentCountText = commentCount >= 100 ? maxCountText : commentCountText;
            commentView.setText(commentCountText);
        } else {
            commentView.setText(emptyText);
        }
        // Same capping rule as the comment count.
        if (!TextUtils.isEmpty(likeCountText)) {
            int likeCount = Integer.parseInt(likeCountText);
            likeCountText = likeCount >= 100 ? maxCountText : likeCountText;
            likeView.setText(likeCountText);
        } else {
            likeView.setText(emptyText);
        }

        // Only isLike 1 shows the checked icon; any other value shows the unchecked one.
        likeIcon.setImageResource(item.getIsLike() == 1 ? R.drawable.icon_up_checked : R.drawable.icon_up_check_no);

        List<EvaluateComment> comments = item.getReplyData();
        renderComments(commentsView, comments);

        // A new listener on every bind ties the tap to the item now in this row, since row views
        // are reused for other items.
        likeIcon.setOnClickListener(new EvaluateLikeClickListener(this, item));
    }

    /**
     * Rebuilds the reply list for one row. The container is hidden first, so a row with null or no
     * replies ends up hidden; otherwise the old child views are removed and one
     * item_company_evaluate_comment view is inflated per reply, in list order.
     */
    private void renderComments(LinearLayout container, List<EvaluateComment> comments) {
        container.setVisibility(View.GONE);
        if (comments == null || comments.isEmpty()) {
            return;
        }
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        int size = comments.size();
        for (int i = 0; i < size; i++) {
            EvaluateComment comment = comments.get(i);
            View commentItem = View.inflate(context, R.layout.item_company_evaluate_comment, null);
            commentItem.setBackgroundColor(context.getResources().getColor(R.color.bg));
            SimpleDraweeView commentView = (SimpleDraweeView) commentItem.findViewById(R.id.iv_photo_comment_evaluate);
            TextView replyTimeView = (TextView) commentItem.findViewById(R.id.tv_reply_time_comment_evaluate);
            TextView userView = (TextView) commentItem.findViewById(R.id.tv_user_comment_evaluate);
            View divide = commentItem.findViewById(R.id.view_divide_user_comment_evaluate);

            // 最后一个不显示分割线
            if (i == size - 1) {
                divide.setVisibility(View.GONE);
            } else {
                divide.setVisibility(View.VISIBLE);
            }

            String commentContentPortrait = comment.getPhoto();
            String user = comment.getUsername();
            String commentContent = comment.getReplay();
            String parentUser = comment.getParentuser();
            String parentId = comment.getParentid();
            String replyTimeText = comment.getCreatetime();
            // Same seconds-based relative time as the publish time; an empty value stays empty.
            replyTimeText = TextUtils.isEmpty(replyTimeText) ? emptyText : DateUtil.formatRelativeDate((int) (System.currentTimeMillis() / 1000), Integer.parseInt(replyTimeText));

            commentContentPortrait = TextUtils.isEmpty(commentContentPortrait) ? emptyText : commentContentPortrait;
            // The fallback above means Uri.parse always gets a non-null string.
            ImageLoader.loadUri(Uri.parse(commentContentPortrait), commentView);
            replyTimeView.setText(replyTimeText);
            user = TextUtils.isEmpty(user) ? emptyText : user;
            parentUser = TextUtils.isEmpty(parentUser) ? emptyText : parentUser;
            commentContent = TextUtils.isEmpty(commentContent) ? emptyText : commentContent;

            SpannableStringBuilder sb = new SpannableStringBuilder();
            // parentId是反馈id,回复的反馈id为0,否则为姓名+回复+colon+内容
            if (TextUtils.isEmpty(parentId) || "0".equals(parentId)) {
                SpannableString s1 = new SpannableString(new StringBuilder(user).append(colonLabel));
                s1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Black and enlarged by 1.2/1.05, about 1.14 times, covering both name and colon
                // in this branch.
                s1.setSpan(new RelativeSizeSpan(1.2f / 1.05f), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(s1).append(commentContent);
            } else {
                SpannableString s1 = new SpannableString(user);
                s1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Here only the replier's name is styled; the reply label, parent name, colon and
                // content keep the default look.
                s1.setSpan(new RelativeSizeSpan(1.2f / 1.05f), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(s1).append(replyLabel).append(parentUser).append(colonLabel).append(commentContent);
            }
            userView.setText(user);
            // The styled builder is the text that stays on the view.
            userView.setText(sb);
            container.addView(commentItem);
        }
    }

    /**
     * Called by EvaluateLikeClickListener and does nothing when the evaluation has no id. The
     * TreeMap keeps the parameters sorted by key, plid before userid. The reply goes to a
     * LikeResultCallback holding this adapter and the same item, which it changes in place on
     * success.
     */
    void likeEvaluate(CompanyEvaluate item) {
        String id = item.getId();
        if (!TextUtils.isEmpty(id)) {
            TreeMap<String, Serializable> params = new TreeMap<>();
            params.put("plid", id);
            params.put("userid", ApiClient.getUserId());
            ApiClient.sendAsync(context, "Resumenew.likepl", params, new LikeResultCallback(this, item));
        }
    }
}
