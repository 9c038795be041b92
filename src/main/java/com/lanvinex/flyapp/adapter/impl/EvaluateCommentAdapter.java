/*
 * Binds one comment row on an evaluation detail page: avatar, user name, a relative time and a
 * text line. The text line reads "user: text", or names the parent user when the comment is a
 * reply. Each bound text view gets a CommentClickListener carrying its position, and that listener
 * calls back through commentClickListener on this adapter. The reply and colon labels are loaded
 * once from string resources in the constructor.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.listener.TextCommentListener;
import com.lanvinex.flyapp.model.EvaluateComment;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 评价详情页面评论的适配器
 *
 */
public class EvaluateCommentAdapter extends CommonAdapter<EvaluateComment> {

	/**
	 * Loaded once in the constructor, so a language change takes effect only in a new adapter.
	 */
	private String replyLabel;
	private String colonLabel;
	private final String emptyText = "";

	/**
	 * Package-private so CommentClickListener can read it at click time; it stays null until
	 * setCommentClickListener is called.
	 */
	TextCommentListener commentClickListener;

	/**
	 * Set only from the list size passed to the constructor; later changes to the list do not
	 * update it.
	 */
	private int replyCount = 0;

	public EvaluateCommentAdapter(Context context, List<EvaluateComment> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);

		replyLabel = context.getResources().getString(R.string.evaluate_comment_reply);
		colonLabel = context.getResources().getString(R.string.evaluate_comment_colon);
		if (mDatas != null){
			replyCount = mDatas.size();
		}
	}

	@Override
	public void convert(ViewHolder helper, EvaluateComment item, final int position) {
		SimpleDraweeView photoView = helper.getView(R.id.iv_photo_comment_evaluate_detail);
		TextView repayTimeView = helper.getView(R.id.tv_reply_time_comment_evaluate_detail);
		TextView userNameView = helper.getView(R.id.tv_user_name_comment_evaluate_detail);
		TextView contentView = helper.getView(R.id.tv_comment_evaluate_detail);
		View viewTopContainer = helper.getView(R.id.item_company_evaluate_detail_comment_view_top);
		viewTopContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);//设置最上面的分割线，只有在第一个的时候存在

		String strImage = item.getPhoto();
		String strUserName = item.getUsername();
		String strReply = item.getReplay();
		String strParentUser = item.getParentuser();
		String strParentId = item.getParentid();
		String strCreateTime = item.getCreatetime();

		String strCommentTime = "";
		// createtime is taken as whole seconds, like curTime; a non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		if (!TextUtils.isEmpty(strCreateTime)){
			int createTime = Integer.parseInt(strCreateTime);
			// Milliseconds divided by 1000 gives the current time in seconds, cast to int to match
			// createTime.
			int curTime = (int) (System.currentTimeMillis() / 1000);
			strCommentTime = DateUtil.formatRelativeDate(curTime,createTime);
		}

		// 设置数据
		ImageLoader.loadUri(Uri.parse(TextUtils.isEmpty(strImage) ? emptyText : strImage),photoView);
		userNameView.setText(TextUtils.isEmpty(strUserName) ? emptyText : strUserName);
		repayTimeView.setText(strCommentTime);
		// An empty parent id or "0" both mean a top-level comment. Example: user A with reply "hi"
		// and no parent gives "A" + colonLabel + "hi". With parent user B it gives "A" +
		// replyLabel + "B" + colonLabel + "hi".
		if (TextUtils.isEmpty(strParentId) || "0".equals(strParentId)){
			//没有回复对象的评论
			contentView.setText(new StringBuilder(TextUtils.isEmpty(strUserName) ? emptyText : strUserName).
					append(colonLabel).
					append(TextUtils.isEmpty(strReply) ? emptyText : strReply));
		}else{
			//回复对象存在
			contentView.setText(new StringBuilder(new StringBuilder(TextUtils.isEmpty(strUserName) ? emptyText : strUserName).
					append(replyLabel).
					append(TextUtils.isEmpty(strParentUser) ? emptyText : strParentUser).
					append(colonLabel)).
					append(TextUtils.isEmpty(strReply) ? emptyText : strReply));
		}

		// A new listener is made on every bind, so a recycled view always reports the position it
		// was last bound to.
		contentView.setOnClickListener(new CommentClickListener(this, position));
	}

	public void setCommentClickListener(TextCommentListener commentClickListener) {
		this.commentClickListener = commentClickListener;
	}
}
