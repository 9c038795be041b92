/*
 * Binds barrage messages into a RecyclerView, building each row as one styled line: an optional
 * label image, the coloured sender name and the content. Send and preview card messages also get
 * an action word, a type icon, the role name and a tag icon. Icons work by writing placeholder
 * text into the line and covering it with ImageSpans, so each span range comes from the lengths of
 * the pieces concatenated before it. Row 0 is the official message and gets its own background and
 * no click handling; other rows open ActionsUtil on long press and notify the listener on tap.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tuikit.tuibarrage.R;
import com.tencent.qcloud.tuikit.tuibarrage.core.TUIBarrageExtension;
import com.tencent.qcloud.tuikit.tuibarrage.model.MsgData;
import com.tencent.qcloud.tuikit.tuibarrage.view.BitmapCacheUtils;
import com.tencent.qcloud.tuikit.tuibarrage.view.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TUIBarrageMsgListAdapter extends RecyclerView.Adapter<TUIBarrageMsgListAdapter.ViewHolder> {

    private static final String TAG = "TUIBarrageMsgListAdapter";

    private List<TUIBarrageMsgEntity> mMsgEntityList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, card rows omit the trailing tag icon and long press shows no menu. The field is
     * read on every bind and on every long press.
     */
    private boolean isTagHide;

    public TUIBarrageMsgListAdapter(Context context, List<TUIBarrageMsgEntity> msgEntityList, OnItemClickListener onItemClickListener) {
        mMsgEntityList = msgEntityList;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mMsgEntityList.size();
    }

    public void setTagHide(boolean isTagHide) {
        this.isTagHide = isTagHide;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mMsgEntityList.get(position), position, mOnItemClickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuibarrage_item_msg, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvMsgContent;
        private TextView mBtnMsgAgree;

        public ViewHolder(View itemView) {
            super(itemView);

            initView(itemView);
        }

        private void initView(View itemView) {
            mTvMsgContent = itemView.findViewById(R.id.tv_msg_content);
            mBtnMsgAgree = itemView.findViewById(R.id.btn_msg_agree);
        }

        public void bind(final TUIBarrageMsgEntity model, final int position, final OnItemClickListener listener) {
            Bitmap mBitmap = null;

            String nickName = "";
            String positionName = "";

            int type = 0;
            String action = "";

            String roleName = "";
            String admin = "";
            String tag = "";

            // Strips the prefix so the key matches roleLabelMap; for example "user_42" becomes
            // "42". A null userId gives an empty key.
            String uid = (model.userId == null ? "" : model.userId.replace("user_", ""));
            boolean isMe = TextUtils.equals(model.userId, UserInfo.getInstance().getUserId());

            String url = BitmapCacheUtils.roleLabelMap.get(uid);

            MsgData msgData = model.msgData;
            if (msgData != null) {
                MsgData.DataBean extension = msgData.extension;
                // A label image inside the message overrides the cached url. A path starting with
                // uploads/ gets the OSS base from UserRequest prefixed, an http or https URL is
                // used as is, and anything else keeps the cached url.
                if (extension != null) {
                    String labelImg = extension.label_img;
                    if (!TextUtils.isEmpty(labelImg)) {
                        if (labelImg.startsWith("uploads/")) {
                            url = UserRequest.getAliyuncsOss() + labelImg;
                        } else if (labelImg.startsWith("https://") || labelImg.startsWith("http://")) {
                            url = labelImg;
                        }

                    }
                }
            }

            List<String> itemList = new ArrayList<>();

            LogLog.e(TAG, "" + model.userId);
            LogLog.e(TAG, "" + url);
            // Row 0 always gets the official label drawn from a resource. Other rows get a label
            // only when a url was found and its bitmap is already cached.
            if (position == 0) {
                admin = "官方";
            } else if (!TextUtils.isEmpty(url)) {
                mBitmap = BitmapCacheUtils.bitmaplMap.get(url);
                if (mBitmap != null) {
                    // The userId text becomes the placeholder that the bitmap span covers, so the
                    // image replaces exactly that many characters.
                    admin = model.userId == null ? "" : model.userId;
                } else {
                    // The bitmap is not cached yet, so this bind shows no label and only starts
                    // the load keyed by uid.
                    admin = "";
                    BitmapCacheUtils.load(uid, url);
                }
            }

            // Report is offered only on other users' text messages that carry no label url.
            if (!model.isSelf()) {
                if (model.msgData != null) {
                    if (model.msgData.isText()) {
                        if (TextUtils.isEmpty(url)) {
                            itemList.add("投诉");
                        }
                    }
                }
            }

            nickName = StringUtils.getUserNameShort(model.userName);


            if (position == 0) {
                nickName = model.userName;
            }

            nickName = TextUtils.isEmpty(nickName) ? "" : nickName;
            nickName += "：";

            // Send and preview card messages replace the sender line with an action sentence. The
            // name, action and type come from the JSON in msgData.data.
            if (model.msgData != null && (model.msgData.isSend() || model.msgData.isPreview())) {
                if (!isTagHide) {
                    // The tag placeholder is added only when tags are shown, the message is from
                    // someone else, getData() is non-null and the message is not a preview.
                    if (!isMe && model.getData() != null && !model.msgData.isPreview()) {
                        tag = "职位";
                    }
                }

                // If data is not a String or not valid JSON, roleName, action and type keep their
                // defaults: no action word appears and type 0 picks the default icons.
                try {
                    JSONObject jsonObject = new JSONObject((String) model.msgData.data);
                    roleName = jsonObject.optString("name");

                    action = jsonObject.optString("action");
                    if (TextUtils.isEmpty(action)) {
                        action = "投递了";
                    }

                    type = jsonObject.optInt("type");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 岗位
                positionName = "职位";
                // card messages show neither the label nor the sender name
                admin = "";
                // With admin empty, no label span is set and no space is prepended below.
                nickName = "";
            }


            // A space separates the label image from the name only when a label is present.
            if (!TextUtils.isEmpty(admin)) {
                nickName = " " + nickName;
            }

            // Example for row 0 with userName "Ann" and content "hi": admin "官方" (2 chars) plus
            // nickName " Ann：" (5 chars) gives "官方 Ann：hi". The label span then covers [0,2) and
            // the name colour covers [2,7).
            String name = admin + nickName + model.content + action;

            name = name + positionName;

            name = name + roleName;
            name = name + tag;

            SpannableStringBuilder style = new SpannableStringBuilder(name);

            // 管理员
            if (!TextUtils.isEmpty(admin)) {
                ImageSpan image;
                if (position == 0) {
                    Drawable drawable = itemView.getContext().getResources().getDrawable(TUIBarrageExtension.getUserLabel(admin));
                    int height = ScreenUtil.dip2px(18);
                    // Scales the drawable to 18dp high while keeping its aspect ratio; for
                    // example, an intrinsic size of 60x20 gives a width three times the height.
                    int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                    drawable.setBounds(0, 0, width, height);
                    image = new ImageSpan(drawable);
                } else {
                    image = new ImageSpan(itemView.getContext(), mBitmap);
                }

                style.setSpan(image, 0, 0 + admin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            //名字
            ForegroundColorSpan userNameSpan = new ForegroundColorSpan(TUIBarrageExtension.getUserColor(admin, model.color));
            // Covers the name with its leading space and trailing colon. For card rows both admin
            // and nickName are empty, so the range is [0,0).
            style.setSpan(userNameSpan, admin.length(), admin.length() + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //岗位
            ImageSpan positionSpan = new ImageSpan(itemView.getContext(), R.drawable.icon_live_msg_position);
            // Types 1, 2 and 3 pick specific icons; 0 or any other value keeps the default
            // position icon.
            if (type == 1) {
                positionSpan = new ImageSpan(itemView.getContext(), R.drawable.icon_live_msg_course);
            } else if (type == 2) {
                positionSpan = new ImageSpan(itemView.getContext(), R.drawable.icon_live_msg_yszf);
            } else if (type == 3) {
                positionSpan = new ImageSpan(itemView.getContext(), R.drawable.icon_live_msg_camp);
            }
            // Covers the two placeholder characters of positionName, which is empty for non-card
            // messages. Example for a card: a 3-char content and a 3-char action give [6,8); a
            // 3-char roleName then takes [8,11).
            style.setSpan(positionSpan, (admin + nickName + model.content + action).length(), (admin + nickName + model.content + action + positionName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //角色
            ForegroundColorSpan roleNameSpan = new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.white));
            style.setSpan(roleNameSpan, (admin + nickName + model.content + action + positionName).length(), (admin + nickName + model.content + action + positionName + roleName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            //标签
            ImageSpan tagSpan = new ImageSpan(itemView.getContext(), R.drawable.icon_live_tag_post);

            if (type == 1 || type == 2 || type == 3) {
                tagSpan = new ImageSpan(itemView.getContext(), R.drawable.icon_live_tag_look);
            }

            // Types 1 to 3 use the look icon instead of the post icon. The range is empty whenever
            // tag was not set, such as for previews, own messages or hidden tags.
            style.setSpan(tagSpan, (admin + nickName + model.content + action + positionName + roleName).length(), (admin + nickName + model.content + action + positionName + roleName + tag).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            FaceManager.handlerEmojiText(mTvMsgContent, style, false);

            mTvMsgContent.setBackgroundResource(position == 0 ? R.drawable.tuibarrage_bg_msg_item_8 : R.drawable.tuibarrage_bg_msg_item);


            if (position != 0) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        if (!isTagHide) {
                            ActionsUtil.show(itemView.getContext(), mTvMsgContent, itemList, position, model, listener);
                        }
                        return true;
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (listener != null) {
                            // Taps on one's own messages are ignored, but long press still opens
                            // the menu on them.
                            if (!isMe) {
                                listener.onItemClick(v, position, model);
                            }
                        }
                    }
                });
            } else {
                itemView.setOnLongClickListener(null);
                itemView.setOnClickListener(null);
                itemView.setLongClickable(false);
                itemView.setClickable(false);
            }
        }
    }

    /**
     * onItemLongClick fires from the popup's reply item, not directly from the long press;
     * onItemClick fires on taps of other users' messages.
     */
    public interface OnItemClickListener {
        void onItemLongClick(View view, int index, TUIBarrageMsgEntity model);

        void onItemClick(View view, int index, TUIBarrageMsgEntity model);
    }
}
