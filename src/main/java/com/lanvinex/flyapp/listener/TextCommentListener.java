package com.lanvinex.flyapp.listener;

/**
 * <ul>
 * <li>Description: 文字评论处理监听器</li>
 * </ul>
 * 
 */
public interface TextCommentListener {

	/**
	 * Receives only the position of the item whose text comment was clicked.
	 */
	void onTextCommentClick(int position);
}
