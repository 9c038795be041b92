/*
 * Receives card clicks with room and nickname data, and message clicks with a group id.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.view.View;

public interface OnCardClickListener {

     void onClick(View view, String roomId, String nickName,Object robData);

     void onMessageClick(View view, String group_id);

}
