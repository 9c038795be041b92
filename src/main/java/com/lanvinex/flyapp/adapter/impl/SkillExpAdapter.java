/*
 * Lists SkillExp skill names with the same row layout and holder pattern. Each new row is inflated
 * once from item_select_education, with its TextView cached in the tag, and recycled rows reuse
 * that holder. A null skills list reports zero rows and makes getSkill return null. getItem
 * delegates to getSkill, and the item id is the position.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SkillExp;

import java.util.List;

public class SkillExpAdapter extends BaseAdapter {
    private Context context;
    private List<SkillExp> skills;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getSkill(position);
    }

    private static class ViewHolder {
        private TextView nameText;
    }

    public SkillExpAdapter(Context context, List<SkillExp> skills) {
        this.context = context;
        this.skills = skills;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return skills != null ? skills.size() : 0;
    }

    public SkillExp getSkill(int position) {
        return skills != null ? skills.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is created only with a newly inflated row and is read back from the tag when
        // the row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_education, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.education_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(skills.get(position).getStrSkillName());
        return convertView;
    }
}
