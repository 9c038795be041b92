/*
 * Shows a list of entries passed in at construction, colours each literal occurrence of the
 * keyword in their labels, and passes taps to an OnItemClickListener. The adapter gives its
 * listener to every Departmentholder it binds. The holder then reports the item it last bound when
 * its row is tapped. The keyword and the list stay fixed after construction, because neither field
 * is reassigned anywhere else in the class.
 */
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.network.userbean.SchoolLeaguesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.Departmentholder> {
    public String keyword;
    public List<SchoolLeaguesBean.DataBeanX.DataBean> list = new ArrayList<>();
    public Context mContext;
    public OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so clear() also empties the caller's list.
     */
    public DepartmentAdapter(Context context, String keyword, List<SchoolLeaguesBean.DataBeanX.DataBean> list) {
        mContext = context;
        this.keyword = keyword;
        this.list = list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentAdapter.Departmentholder holder, int position) {
        SchoolLeaguesBean.DataBeanX.DataBean item = list.get(position);
        // Handing the listener over at bind time means a listener set later reaches a row only
        // once that row is bound again.
        holder.onItemClickListener = onItemClickListener;
        holder.onBindViewHolder(keyword, item, position);
    }

    @NonNull
    @Override
    public Departmentholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_agency, parent, false);
        return new DepartmentAdapter.Departmentholder(view);
    }

    public interface OnItemClickListener {
        void onClick(SchoolLeaguesBean.DataBeanX.DataBean item);
    }

    class Departmentholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SchoolLeaguesBean.DataBeanX.DataBean item;
        public TextView textView;
        public DepartmentAdapter.OnItemClickListener onItemClickListener;

        public Departmentholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
        }

        /**
         * Rebuilds the label as HTML, with each keyword occurrence in colour and all label text
         * escaped. A null label is shown as empty.
         */
        public void onBindViewHolder(String keyword, SchoolLeaguesBean.DataBeanX.DataBean item, int position) {
            this.item = item;
            String tmp = item.getLabel() == null ? "" : item.getLabel();
            // Pattern.quote makes the keyword match literally, so "." is not a regex wildcard.
            // Limit -1 keeps trailing empty parts, so a match at the end still yields a part after
            // it: "A.B." split on "." gives ["A", "B", ""].
            String[] parts = tmp.split(Pattern.quote(keyword), -1);
            // Every piece is passed through htmlEncode, so characters such as < or & in the label
            // show as text rather than as markup. The first part has no match in front of it.
            StringBuilder sb = new StringBuilder(TextUtils.htmlEncode(parts[0]));
            // Each later part follows exactly one match, so "A.B." becomes A, coloured ".", B,
            // coloured ".", then the empty tail.
            for (int i = 1; i < parts.length; i++) {
                sb.append("<font color='#02B28B'>").append(TextUtils.htmlEncode(keyword)).append("</font>")
                        .append(TextUtils.htmlEncode(parts[i]));
            }
            tmp = sb.toString();
            textView.setText(Html.fromHtml(tmp));
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Taps before a listener is set are ignored.
            if (null != onItemClickListener) {
                onItemClickListener.onClick(item);
            }
        }
    }
}
