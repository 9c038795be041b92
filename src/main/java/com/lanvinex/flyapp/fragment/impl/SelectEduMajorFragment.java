package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.dao.EduMajorDao;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 选择专业：从本地专业表逐级选择，选到没有下级的专业时返回它的ID和名称
 */
@EFragment(R.layout.fragment_common_select_tree)
public class SelectEduMajorFragment extends SubBasicFragment {

    @ViewById(R.id.frag_common_lv_two)
    ListView majorLv;
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;

    public static String ID_KEY = "Id_Key";
    public static String NAME_KEY = "Name_Key";

    private ArrayList<CommonSelect> majors;
    private ResumeJobExpectationsAdapter majorAdapter;
    /**
     * 已进入的上级专业，用于返回上一级
     */
    private LinkedList<CommonSelect> parents = new LinkedList<>();

    @AfterViews
    void init() {
        majors = new ArrayList<>();
        titleTv.setText(getString(R.string.carreer_planing_choose_major));
        majorAdapter = new ResumeJobExpectationsAdapter(mContext, majors, R.layout.listitem_resume_job_expectatons);
        majorAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.CUSTOM);
        majorAdapter.setValueVisible(false);
        majorLv.setAdapter(majorAdapter);
        // The majors fill the picker layout's second list: show that page of its flipper.
        ((android.widget.ViewFlipper) majorLv.getParent()).setDisplayedChild(1);
        getMajorTask(0);
    }

    /**
     * 读取 pid 下未删除的专业，按 sort 排序，并标出哪些还有下级
     */
    @Background
    void getMajorTask(int pid) {
        List<CommonSelect> list = new ArrayList<>();
        Cursor cursor = DaoMasterManager.getInstance().getDaoSession().getDatabase().rawQuery(
                "SELECT m.id, m.name, (SELECT COUNT(*) FROM " + EduMajorDao.TABLENAME + " c WHERE c.parentid = m.id AND c.isdeleted = 0)"
                        + " FROM " + EduMajorDao.TABLENAME + " m WHERE m.parentid = ? AND m.isdeleted = 0 ORDER BY m.sort",
                new String[]{String.valueOf(pid)});
        try {
            while (cursor.moveToNext()) {
                CommonSelect select = new CommonSelect();
                select.setId(cursor.getInt(0));
                select.setName(cursor.getString(1));
                select.setIsArrowVisible(cursor.getInt(2) > 0);
                list.add(select);
            }
        } finally {
            cursor.close();
        }
        showMajors(list);
    }

    @UiThread
    void showMajors(List<CommonSelect> list) {
        majors.clear();
        majors.addAll(list);
        majorAdapter.notifyDataSetChanged();
        majorLv.setSelection(0);
    }

    /**
     * 有下级的专业进入下一级，否则把选中的专业返回给调用方
     */
    @ItemClick(R.id.frag_common_lv_two)
    void onCityItemClick(CommonSelect major) {
        if (major.isArrowVisible()) {
            parents.push(major);
            titleTv.setText(major.getName());
            getMajorTask(major.getId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(ID_KEY, major.getId());
            bundle.putString(NAME_KEY, major.getName());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            parents.clear();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (parents.isEmpty()) {
            super.onBackPressed();
        } else {
            parents.pop();
            titleTv.setText(parents.isEmpty() ? getString(R.string.carreer_planing_choose_major) : parents.peek().getName());
            getMajorTask(parents.isEmpty() ? 0 : parents.peek().getId());
        }
    }

    @Click(R.id.tv_top_bar_back)
    void back() {
        onBackPressed();
    }
}
