package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.ResumeModuleEditAdapter;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.mode.impl.EditBaseInfoComplete;
import com.lanvinex.flyapp.mode.observer.ParcelableObserver;
import com.lanvinex.flyapp.model.Certificate;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.JobExperience;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumeSkill;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.Reward;
import com.lanvinex.flyapp.model.Simple;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.ResumeModuleDeleteDialog;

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

/**
 * 新版简历的模块条目列表（教育背景、校园经历、工作经历、获奖、证书、技能、作品），type 取
 * ResourceMapper.Level 的值。可打开条目编辑、新增，编辑模式下可删除。
 */
@EFragment(R.layout.fragment_resume_module_edit)
public class ResumeModuleEditFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.bt_top_bar_right)
    Button editBtn;
    @ViewById(R.id.frag_biography_lv)
    ListView listView;

    @FragmentArg("resumeData")
    ResumeData resumeData;
    @FragmentArg("type")
    int type;

    /**
     * 当前模块的条目
     */
    ModuleItems impl;
    ResumeModuleDeleteDialog dialog;
    private ResumeModuleEditAdapter adapter;
    /**
     * 教育经历(32)和校园经历(22)的编辑页经 EditBaseInfoComplete 带回数据，转成刷新事件
     */
    private final ParcelableObserver observer = new ParcelableObserver() {
        @Override
        public void update(int nId, Parcelable parcelable) {
            if (parcelable instanceof ResumeData) {
                EventBus.getDefault().post(new RefreshResumeModuleEvent((ResumeData) parcelable));
            }
        }

        @Override
        public void update() {
        }
    };

    @AfterViews
    void init() {
        EventBus.getDefault().register(this);
        EditBaseInfoComplete.getInstance().addObserver(observer);
        titleTv.setText(getString(titleOf(type)));
        editBtn.setText(getString(R.string.resume_experience_edit));
        impl = new ModuleItems();
        adapter = new ResumeModuleEditAdapter(mContext, impl.items, R.layout.listitem_resume_module, new ResumeModuleShowDialogListener(this));
        listView.setAdapter(adapter);
        impl.load(resumeData);
    }

    private static int titleOf(int type) {
        if (type == ResourceMapper.Level.VALUE_1) {
            return R.string.edit_edu_experience;
        } else if (type == ResourceMapper.Level.VALUE_2) {
            return R.string.other_experience;
        } else if (type == ResourceMapper.Level.VALUE_3) {
            return R.string.experience;
        } else if (type == ResourceMapper.Level.VALUE_4) {
            return R.string.me_resume_reward;
        } else if (type == ResourceMapper.Level.VALUE_5) {
            return R.string.me_resume_certificate;
        } else if (type == ResourceMapper.Level.VALUE_6) {
            return R.string.individual_skill;
        } else if (type == ResourceMapper.Level.VALUE_7) {
            return R.string.me_resume_works;
        }
        return R.string.resume_experience_edit;
    }

    /**
     * 编辑页提交后带回新的简历数据
     */
    public void onEvent(RefreshResumeModuleEvent event) {
        if (event.getResumeData() != null && impl != null) {
            resumeData = event.getResumeData();
            impl.load(resumeData);
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        EditBaseInfoComplete.getInstance().removeObserver(observer);
        super.onDetach();
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

    /**
     * 切换编辑模式：编辑模式下每行显示删除按钮
     */
    @Click(R.id.bt_top_bar_right)
    void edit() {
        adapter.setMode(adapter.getMode() == 1 ? 0 : 1);
        adapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.frag_biography_lv)
    void setItemClick(int position) {
        openEditor(position);
    }

    /**
     * 新增一条
     */
    @Click(R.id.frag_resume_tv_add_item)
    void addItem() {
        openEditor(-1);
    }

    /**
     * 每个模块打开自己的编辑页，position 为 -1 表示新增
     */
    private void openEditor(int position) {
        int fragmentId;
        if (type == ResourceMapper.Level.VALUE_1) {
            fragmentId = 32;
        } else if (type == ResourceMapper.Level.VALUE_2) {
            fragmentId = 22;
        } else if (type == ResourceMapper.Level.VALUE_3) {
            fragmentId = 76;
        } else if (type == ResourceMapper.Level.VALUE_4) {
            fragmentId = 71;
        } else if (type == ResourceMapper.Level.VALUE_5) {
            fragmentId = 72;
        } else if (type == ResourceMapper.Level.VALUE_6) {
            fragmentId = 73;
        } else if (type == ResourceMapper.Level.VALUE_7) {
            fragmentId = 75;
        } else {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("resumeData", resumeData);
        bundle.putInt("position", position);
        bundle.putInt("FragmentID", fragmentId);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    /**
     * 确认删除对话框；要删除的条目ID放在内容视图的 tag 中
     */
    final void showDialog(int position) {
        if (dialog == null) {
            dialog = new ResumeModuleDeleteDialog(mContext, new ResumeModuleDeleteConfirmListener(this));
        }
        dialog.getContentView().setTag(idOf(impl.items.get(position)));
        dialog.show();
    }

    /**
     * 条目的服务端ID；没有ID的条目返回 -1
     */
    static int idOf(Parcelable item) {
        if (item instanceof EducationBackground) {
            return toId(((EducationBackground) item).getnId());
        } else if (item instanceof UniversityExperience) {
            return toId(((UniversityExperience) item).getnId());
        } else if (item instanceof JobExperience) {
            return toId(((JobExperience) item).getnId());
        } else if (item instanceof Reward) {
            return toId(((Reward) item).getnId());
        } else if (item instanceof Certificate) {
            return toId(((Certificate) item).getnId());
        } else if (item instanceof Simple) {
            return toId(((Simple) item).getnId());
        } else if (item instanceof ResumeSkill) {
            return ((ResumeSkill) item).getnId();
        }
        return -1;
    }

    private static int toId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 当前模块的条目和删除请求
     */
    final class ModuleItems {
        final List<Parcelable> items = new ArrayList<>();
        /**
         * 简历数据中本模块的列表，删除时同步去掉
         */
        private List<? extends Parcelable> source;

        void load(ResumeData data) {
            items.clear();
            source = null;
            if (data != null) {
                List<? extends Parcelable> list = null;
                if (type == ResourceMapper.Level.VALUE_1) {
                    list = data.getUserEducation();
                } else if (type == ResourceMapper.Level.VALUE_2) {
                    list = data.getInSchool();
                } else if (type == ResourceMapper.Level.VALUE_3) {
                    list = data.getWorkHistory();
                } else if (type == ResourceMapper.Level.VALUE_4) {
                    list = data.getResumePrize();
                } else if (type == ResourceMapper.Level.VALUE_5) {
                    list = data.getUserCertificate();
                } else if (type == ResourceMapper.Level.VALUE_6) {
                    list = data.getResumeSkill();
                } else if (type == ResourceMapper.Level.VALUE_7) {
                    list = data.getResumeWorks();
                }
                if (list != null) {
                    items.addAll(list);
                    source = list;
                }
            }
            adapter.notifyDataSetChanged();
        }

        int findPosition(int id) {
            if (id == -1) {
                return -1;
            }
            for (int i = 0; i < items.size(); i++) {
                if (idOf(items.get(i)) == id) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 服务端删除成功后再从列表和简历数据中去掉
         */
        void removeItem(final int index) {
            final Parcelable item = items.get(index);
            String url;
            if (item instanceof EducationBackground) {
                url = "Resumenew.deleteEducation";
            } else if (item instanceof UniversityExperience) {
                url = "Resumenew.deleteSchool";
            } else if (item instanceof JobExperience) {
                url = "Resumenew.deleteWorkHistory";
            } else if (item instanceof Reward) {
                url = "Resumenew.deletePrize";
            } else if (item instanceof Certificate) {
                url = "Resumenew.deleteCertificate";
            } else if (item instanceof Simple) {
                url = "Resumenew.deleteWorks";
            } else {
                url = "Resumenew.deleteSkill";
            }
            TreeMap<String, Serializable> params = new TreeMap<>();
            params.put("id", idOf(item));
            ApiClient.sendAsync(mContext, url, params, new ApiCallbackAdapter() {
                @Override
                public void onSuccess(Result<Object> result) {
                    if (mContext == null) {
                        return;
                    }
                    items.remove(item);
                    if (source != null) {
                        source.remove(item);
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtil.show(mContext, getString(R.string.delete_success));
                    EventBus.getDefault().post(new RefreshResumeModuleEvent(resumeData));
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (mContext != null) {
                        ToastUtil.show(mContext, msg);
                    }
                }
            });
        }
    }
}
