/*
 * Shows the signed-in user's resume as an editable page: the header, job expectations, education,
 * in-school experience and certificates. init builds the three list adapters over fragment-owned
 * lists and then requests "Resume.getMyResumeDetail"; success hands the returned ResumeData to one
 * setter per section. The same setters run when the EditBaseInfoComplete observer delivers an
 * updated ResumeData tagged 101 to 105, so editing screens can refresh one section. Navigation
 * passes resumeData in a Bundle to SubActivity_, and does nothing while it is null. Education and
 * in-school rows open a shared edit-or-delete dialog whose delete call also removes the row
 * locally.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.ResumeExperienceSkillAdapter;
import com.lanvinex.flyapp.adapter.impl.StringCommaAdapter;
import com.lanvinex.flyapp.event.RefreshResumeInfoEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.mode.impl.EditBaseInfoComplete;
import com.lanvinex.flyapp.mode.observer.ParcelableObserver;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.Expectations;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumePersonalInfo;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.model.Certificate;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.ListViewForScrollView;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.ResumeEditDialog;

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

/**
* 编辑简历
*/

@EFragment(R.layout.fragment_biography)
public class ResumeEditFragment extends SubBasicFragment{

    @ViewById(R.id.frag_top_llyt_edu)
    LinearLayout edullyt;
    @ViewById(R.id.frag_top_llyt_contact)
    LinearLayout contactLlyt;
    @ViewById(R.id.frag_top_tv_name)
    TextView userNameTv; 
    @ViewById(R.id.frag_top_tv_school)
    TextView schoolTv; 
    @ViewById(R.id.frag_top_tv_identify)
    TextView identifyTv;
    @ViewById(R.id.frag_top_tv_phone)
    TextView phoneTv;
    @ViewById(R.id.frag_top_tv_email)
    TextView emailTv;
    @ViewById(R.id.ibt_top_bar_back)
    ImageButton backIb; // 返回
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv; // 标题
    @ViewById(R.id.fragment_resume_job_expectations_tv_address)
    TextView addressTv; // 期望地点
    @ViewById(R.id.fragment_resume_job_expectations_tv_industry)
    TextView industryTv; // 期望行业
    @ViewById(R.id.fragment_resume_job_expectations_tv_post)
    TextView postTv; // 期望职位
    @ViewById(R.id.item_resume_cfl_trade)
    CustomizeFlowLayout tradeCfl; // 期望行业自定义流式布局
    @ViewById(R.id.item_resume_cfl_position)
    CustomizeFlowLayout positionCfl; // 期望职位自定义流式布局
    @ViewById(R.id.frag_top_sdv_avatar)
    SimpleDraweeView avatarSdv; // 头像
    @ViewById(R.id.frag_top_iv_edit)
    ImageView editInfoIb; // 编辑基本信息
    @ViewById(R.id.fragment_resume_job_expectations_iv_edit)
    ImageView editJobIv; // 编辑工作期望
    @ViewById(R.id.frag_biography_edu_experience_include)
    View eduExperienceView; // 教育经历
    @ViewById(R.id.frag_biography_other_experience_include)
    View otherExperienceView; // 其他经历
    @ViewById(R.id.frag_biography_skill_include)
    View skillView; // 技能
    @ViewById(R.id.frag_biography_scrollview)
    ScrollView mScrollView;
    @ViewById(R.id.frag_biography_bt)
    Button toMyResumeBt;

    private TextView eduTagTv; // 教育经历标签
    private TextView otherTagTv; // 其他经历标签
    private TextView skillTagTv; // 技能标签
    private ListViewForScrollView eduLv; // 教育经历列表
    private ListViewForScrollView otherLv; // 其他经历列表
    private ListViewForScrollView skillLv; // 个人技能
    private LinearLayout eduAddItemLlyt, otherAddItemLlyt, skillAddItemLlyt; // 添加一项
    private TextView eduAddItemTv, otherAddItemTv, skillAddItemTv;
    /**
     * Passed to mResumeUserEducationAdapter in init; setUserEducation refills this same list
     * object, so the list must not be replaced, only cleared and refilled.
     */
    private List<Parcelable> educationDatas; // 教育经历数据列表
    /**
     * Shared with mResumeInSchoolAdapter and refilled in place by setInSchool.
     */
    private List<Parcelable> inSchoolDatas; // 最近在校经历数据列表
    /**
     * Shared with mResumeSkillAdapter and refilled in place by setUserCertificate with Certificate
     * items.
     */
    private List<Parcelable> skillDatas; // 个人技能数据列表
    private StringCommaAdapter tradeAdapter; // 期望行业适配器
    private StringCommaAdapter positionAdapter; // 期望职位适配器
    private List<SelectMoreModel> mIndustryList; // 期望行业
    private List<SelectMoreModel> mPositionList; // 期望职位

    /**
     * Filled from the fragment argument of the same name; it decides whether toMyResume opens the
     * resume info screen or posts a refresh event and goes back.
     */
    @FragmentArg("isMyResumeInfo")
    boolean isMyResumeInfo = false;
    /**
     * Each of these five fields holds the section last read from resumeData by its setter.
     */
    private ResumePersonalInfo Abstract;
    private Expectations Want;
    private List<EducationBackground> UserEducation;
    private List<UniversityExperience> InSchool;
    private List<Certificate> UserCertificate;
    /**
     * Shared by the initial load and by deletes; each request shows it and dismisses it in
     * onFinish.
     */
    LoadingDialog mLoadingDialog;
    /**
     * The latest resume from the server or the observer. Every edit or add action is gated on it
     * being non-null, and it is the Parcelable passed to the editing screens.
     */
    ResumeData resumeData;
    /**
     * Set by showDialog and read later by onEdit as the "FragmentID" of the screen to open.
     */
    int fragmentId = -1;
    /**
     * Server method name used by onDelete, chosen in showDialog by which list was tapped.
     */
    String deleteUrl;
    /**
     * nId of the tapped item, sent as "id" by onDelete.
     */
    String itemId;
    // 对话框当前操作的列表项
    private int dialogPosition;
    /**
     * Built once on first use and reused; its listener reads the fields above at click time, so
     * showDialog must set them before showing it.
     */
    ResumeEditDialog dialog;
    private ResumeExperienceSkillAdapter mResumeUserEducationAdapter;
    private ResumeExperienceSkillAdapter mResumeInSchoolAdapter;
    private ResumeExperienceSkillAdapter mResumeSkillAdapter;
    /**
     * Registered with the EditBaseInfoComplete singleton in init and removed in onDetach.
     */
    private ParcelableObserver observier=new ParcelableObserver() {

        @Override
        public void update(int updateId, Parcelable obtion) {
            // resumeData is cleared before the type check, so a null or non-ResumeData payload
            // leaves it null and the edit and add actions do nothing until a later ResumeData
            // arrives.
            resumeData = null;
            if (obtion != null && obtion instanceof ResumeData) {
                resumeData = (ResumeData) obtion;
                // The update id picks the single section to redraw; 103 and 104 are also the codes
                // showDialog and deleteSuccess use for the education and in-school lists.
                switch (updateId) {
                case 101: // 个人信息
                    setAbstract(resumeData);
                    break;
                case 102: // 期望工作
                    setWant(resumeData);
                    break;
                case 103: // 教育经历
                    setUserEducation(resumeData);
                    break;
                case 104: // 最近在校经历
                    setInSchool(resumeData);
                    break;
                case 105: // 技能证书
                    setUserCertificate(resumeData);
                    break;
                default:
                    break;
                }
            }
        }

        @Override
        public void update() {
        }
    };
    /**
     * Records which list the dialog is acting on (103 education, 104 in-school); onDelete's
     * success handler reads it when the response arrives to pick the list in deleteSuccess.
     */
    int mResumeStaticValue = 103;
    @AfterViews
    void init(){
        mLoadingDialog = new LoadingDialog(mContext);
        // Registered before the first load, so edits made in other screens can update this page
        // while it is alive.
        EditBaseInfoComplete.getInstance().addObserver(observier);
    	  initView();
        educationDatas = new ArrayList<Parcelable>();
        inSchoolDatas = new ArrayList<Parcelable>();
        skillDatas = new ArrayList<Parcelable>();
        // All three adapters use the same row layout; setAdapterStyle below decides how each one
        // renders its items.
        mResumeUserEducationAdapter = new ResumeExperienceSkillAdapter(mContext, educationDatas, R.layout.listitem_biography_edu_experience);
        mResumeInSchoolAdapter = new ResumeExperienceSkillAdapter(mContext, inSchoolDatas, R.layout.listitem_biography_edu_experience);
        mResumeSkillAdapter = new ResumeExperienceSkillAdapter(mContext, skillDatas, R.layout.listitem_biography_edu_experience);
        
        // Editable mode is set on all three adapters because this is the editing view of the
        // resume.
        mResumeUserEducationAdapter.setEditable(true);
        mResumeInSchoolAdapter.setEditable(true);
        mResumeSkillAdapter.setEditable(true);
        mResumeUserEducationAdapter.setAdapterStyle(ResumeExperienceSkillAdapter.AdapterStyle.EDUCATION);
        mResumeInSchoolAdapter.setAdapterStyle(ResumeExperienceSkillAdapter.AdapterStyle.UNIVERSITY);
        mResumeSkillAdapter.setAdapterStyle(ResumeExperienceSkillAdapter.AdapterStyle.SKILL);
        eduLv.setAdapter(mResumeUserEducationAdapter);
        otherLv.setAdapter(mResumeInSchoolAdapter);
        skillLv.setAdapter(mResumeSkillAdapter);
        
        edullyt.setVisibility(View.VISIBLE);
        contactLlyt.setVisibility(View.VISIBLE);
        toMyResumeBt.setVisibility(View.VISIBLE);
       // Each flow layout adapter wraps a list that setWant clears on every update.
       mIndustryList = new ArrayList<SelectMoreModel>();
        tradeAdapter = new StringCommaAdapter(mContext, mIndustryList, R.layout.item_text_comma);
        tradeCfl.setAdapter(tradeAdapter);
        mPositionList = new ArrayList<SelectMoreModel>();
        positionAdapter = new StringCommaAdapter(mContext, mPositionList, R.layout.item_text_comma);
        positionCfl.setAdapter(positionAdapter);
        titleTv.setText(mContext.getResources().getString(R.string.individual_resume));
        // Last step, so every adapter and listener is in place when the response arrives.
        getBiography();
    }
    
    /**
     * Requests the full resume with an empty parameter map; the loading dialog shown here is
     * dismissed in onFinish.
     */
    private void getBiography(){
     	TreeMap<String,Serializable> treeMap=new TreeMap<>();
     	mLoadingDialog.show();
     	HttpRequest.AsyncHttpRequest(mContext, "Resume.getMyResumeDetail", treeMap, new AsyncHttpResponseListener(){

 			@Override
 			public void onSuccess(Result<Object> dataResult) {
 					success(dataResult);
 			}
 			
 			@Override
 			public void onFailure(String msg) {
 			    // Failure messages from the server are shown as a toast before the base handling
 			    // runs.
 			    ToastUtil.showToastShort(mContext, msg);
 				super.onFailure(msg);
 			}
 			
 			@Override
 			public void onError(int error, String msg) {
 				super.onError(error, msg);
 			}
 			
 			@Override
 			public void onFinish() {
 			 mLoadingDialog.dismiss();
 				super.onFinish();
 			}
 		});
    }
    
    /**
     * Takes the raw Result and does nothing if it holds no ResumeData; otherwise all five sections
     * are redrawn, the page scrolls back to the top, and the completion percent is saved to
     * SharedPreferences under FlyApp_nCompletePercent.
     */
    void success(Result result) {
      resumeData = result.getResumeData();
        if (resumeData != null) {
          setAbstract(resumeData);
          setWant(resumeData);
          setUserEducation(resumeData);
          setInSchool(resumeData);
          setUserCertificate(resumeData);
          mScrollView.smoothScrollTo(0, 0);
          SharedPreferencesUtil.editInt(mContext, R.string.FlyApp_nCompletePercent, resumeData.getnCompletePercent());
        }
    }
    
    /**
     * Fills the header from the Abstract section, choosing the avatar and the icon beside the name
     * from the sex code. A missing Abstract leaves the header as it was.
     */
    void setAbstract(ResumeData resumeData){
    	Abstract = resumeData.getAbstract();
        if (Abstract != null) {
            String name = Abstract.getStrNickName();
            String school = Abstract.getStrAgencyName();
            String identify = Abstract.getStrClassName();
            String phone = Abstract.getStrTel();
            String email = Abstract.getStrEmail();
            String avatar = Abstract.getStrPicture();
            String sex = Abstract.getnSex();// 0为女性1为男性
            // With no picture URL a bundled default avatar is used: sex "0" picks the girl image,
            // "1", any other number or an empty value keep the boy image. A non-numeric sex string
            // would make Integer.valueOf throw NumberFormatException.
            if (TextUtils.isEmpty(avatar)) {
                int photoId = R.drawable.icon_avatar_defult_boy; // 默认男
                if (!TextUtils.isEmpty(sex)) { // [0 = female] [1 = male]
                    // 防止空指针
                    switch (Integer.valueOf(sex)) {
                    case 0:
                        photoId = R.drawable.icon_avatar_defult_girl;
                        break;
                    case 1:
                        photoId = R.drawable.icon_avatar_defult_boy;
                        break;
                    default:
                        photoId = R.drawable.icon_avatar_defult_boy;
                        break;
                    }
                }

                if (getActivity() != null) {
                    String uri = "res://" + getActivity().getPackageName().toString() + "/" + photoId;
                    avatarSdv.setImageURI(Uri.parse(uri));
                }
            } else {
                // A picture URL is loaded through a Fresco controller with autoplay enabled, so
                // animated images start playing on their own.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatar)).build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                                                    .setImageRequest(request)
                                                    .setAutoPlayAnimations(true)
                                                    .build();
                avatarSdv.setController(controller);
            }
            // The icon next to the name follows the same rule as the avatar: "0" gives the woman
            // icon, anything else the man icon.
            int drawableId = R.drawable.icon_white_man;
            if (!TextUtils.isEmpty(sex)) {
                switch (Integer.valueOf(sex)) {
                case 0:
                    drawableId = R.drawable.icon_white_woman;
                    break;
                case 1:
                    drawableId = R.drawable.icon_white_man;
                    break;
                default:
                    drawableId = R.drawable.icon_white_man;
                    break;
                }
            }
            // 昵称的图标设置
            if (getActivity() != null) {
                Drawable drawable = getActivity().getResources().getDrawable(drawableId);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The icon is placed on the right of the name text.
                userNameTv.setCompoundDrawables(null, null, drawable, null);
            }
            // Null or empty values are shown as empty text rather than the literal "null".
            userNameTv.setText(TextUtils.isEmpty(name) ? "" : name);
            schoolTv.setText(TextUtils.isEmpty(school) ? "" : school);
            identifyTv.setText(TextUtils.isEmpty(identify) ? "" : identify);
            phoneTv.setText(TextUtils.isEmpty(phone) ? "" : phone);
            emailTv.setText(TextUtils.isEmpty(email) ? "" : email);
        }
    }
    
    /**
     * Fills the expected address, industries and positions from the Want section; a missing Want
     * leaves that part of the page unchanged.
     */
    void setWant(ResumeData resumeData){
    	Want = resumeData.getWant();
        if (Want != null) {
            String address = "";
            // The address is built only when both province and area name are present. Equal values
            // are shown once, so "北京" and "北京" give "北京"; different ones are joined with no
            // separator.
            if (!TextUtils.isEmpty(Want.getProvince()) && !TextUtils.isEmpty(Want.getAreaname())) {
                if (Want.getProvince().equals(Want.getAreaname())) {
                    address = Want.getProvince();
                } else {
                    address = Want.getProvince()+ Want.getAreaname();
                }
            }

            if (mContext != null) {
                addressTv.setText(TextUtils.isEmpty(address) ? "" : address);
            }
            List<Expectations.TradelistEntity> industryList = Want.getTradelist();
            List<Expectations.PositionlistEntity> positionList = Want.getPositionlist();

            // The industry text joins each entry's trade name with a full-width comma, skipping
            // null entries and entries with an empty trade id.
            mIndustryList.clear();
            if (industryList != null) {
                String industryStr = "";
                for (int i = 0; i < industryList.size(); i++) {
                    if (industryList.get(i) == null || TextUtils.isEmpty(industryList.get(i).getTradeid())) {

                    } else {
                        industryStr+= industryList.get(i).getTrade()+"，";
                    }
                }
                if (!TextUtils.isEmpty(industryStr) && mContext != null) {
                    // The trailing comma is cut off: trades A and B build "A，B，", which is shown
                    // as "A，B". If no entry qualifies, industryTv keeps its previous text.
                    industryTv.setText(industryStr.substring(0, industryStr.length()-1));
                }
            }
            // Positions follow the same rule as industries, keyed on position id and showing
            // position names.
            mPositionList.clear();
            if (positionList != null) {
                String postStr = "";
                for (int i = 0; i < positionList.size(); i++) {
                    if (positionList.get(i) == null || TextUtils.isEmpty(positionList.get(i).getPositionid())) {

                    } else {
                        postStr+= positionList.get(i).getPositionname()+"，";
                    }
                }
                 if (!TextUtils.isEmpty(postStr) && mContext != null) {
                    postTv.setText(postStr.substring(0, postStr.length()-1));
                }
            }
        }
    }
   
    /**
     * Copies the server's education list into the adapter's list and refreshes it. The section
     * list must be non-null, since addAll of a null collection throws NullPointerException.
     */
    void setUserEducation(ResumeData resumeData){
    	UserEducation = resumeData.getUserEducation();
    	educationDatas.clear();
        educationDatas.addAll(UserEducation);
        mResumeUserEducationAdapter.notifyDataSetChanged();
    }
    
    /**
     * Same refill as setUserEducation for the in-school list.
     */
    void setInSchool(ResumeData resumeData){
    	InSchool = resumeData.getInSchool();
    	inSchoolDatas.clear();
         inSchoolDatas.addAll(InSchool);
       mResumeInSchoolAdapter.notifyDataSetChanged();
    }
    
    /**
     * Same refill for certificates; the debug log also reads size, so a null list fails here
     * first.
     */
    void setUserCertificate(ResumeData resumeData){
    	UserCertificate = resumeData.getUserCertificate();
    	LogUtil.debug("data", "size = "+UserCertificate.size());
    	skillDatas.clear();
         skillDatas.addAll(UserCertificate);
       mResumeSkillAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        editInfoIb.setVisibility(View.VISIBLE);
        eduTagTv = (TextView) eduExperienceView.findViewById(R.id.frag_biography_tv_tag);
        otherTagTv = (TextView) otherExperienceView.findViewById(R.id.frag_biography_tv_tag);
        otherTagTv.setText(mContext.getResources().getString(R.string.other_experience));
        skillTagTv = (TextView) skillView.findViewById(R.id.frag_biography_tv_tag);
        skillTagTv.setText(mContext.getResources().getString(R.string.individual_skill));
        
        eduLv = (ListViewForScrollView) eduExperienceView.findViewById(R.id.frag_biography_lv);
        otherLv = (ListViewForScrollView) otherExperienceView.findViewById(R.id.frag_biography_lv);
        skillLv = (ListViewForScrollView) skillView.findViewById(R.id.frag_biography_lv);

        // 添加一项
        eduAddItemLlyt = (LinearLayout) eduExperienceView.findViewById(R.id.frag_resume_llyt_add_item);
        // The add-item rows are made visible in each section because this view allows adding
        // entries.
        eduAddItemLlyt.setVisibility(View.VISIBLE);
        otherAddItemLlyt = (LinearLayout) otherExperienceView.findViewById(R.id.frag_resume_llyt_add_item);
        otherAddItemLlyt.setVisibility(View.VISIBLE);
        skillAddItemLlyt = (LinearLayout) skillView.findViewById(R.id.frag_resume_llyt_add_item);
        skillAddItemLlyt.setVisibility(View.VISIBLE);

        eduAddItemTv = (TextView) eduExperienceView.findViewById(R.id.frag_resume_tv_add_item);
        otherAddItemTv = (TextView) otherExperienceView.findViewById(R.id.frag_resume_tv_add_item);
        skillAddItemTv = (TextView) skillView.findViewById(R.id.frag_resume_tv_add_item);
        otherAddItemTv.setText(mContext.getResources().getString(R.string.add_other_experience));
        skillAddItemTv.setText(mContext.getResources().getString(R.string.add_individual_skill));
        
        editJobIv.setVisibility(View.VISIBLE);

        // Called last, because the listeners are attached to the views found above.
        setListener();
    }
    /**
     * Wires the add rows and the list rows. Add rows and skill rows open the matching editing
     * screen with resumeData; education and in-school rows open the edit-or-delete dialog instead.
     */
    private void setListener() {
        eduAddItemLlyt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (resumeData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("resumeData", resumeData);
                    bundle.putInt("FragmentID", FragmentID.EDIT_EDUCATION_EXPERIENCE_FRAGMENT);
                    SubActivity_.intent(mContext).bundle(bundle).start();
                }
            }
        });
        otherAddItemLlyt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (resumeData != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("resumeData", resumeData);
                    mBundle.putInt("FragmentID", FragmentID.RESUME_EXPERIENCE_FRAGMENT);
                    SubActivity_.intent(mContext).bundle(mBundle).start();
                }
            }
        });
        skillAddItemLlyt.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (resumeData != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("resumeData", resumeData);
                    mBundle.putInt("FragmentID", FragmentID.RESUME_ADD_SKILL_FRAGMENT);
                    SubActivity_.intent(mContext).bundle(mBundle).start();
                }
            }
        });
        eduLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// 103 marks the education list in showDialog, so the tapped position indexes
            	// resumeData's education list.
            	showDialog(103, position);
            }
        });
        otherLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// 104 marks the in-school list.
            	showDialog(104, position);
            }
        });
        skillLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// Tapping a skill row does not open the dialog; it goes to the same add-skill
            	// screen as the add row, with no position.
            	if (resumeData != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("resumeData", resumeData);
                    mBundle.putInt("FragmentID", FragmentID.RESUME_ADD_SKILL_FRAGMENT);
                    SubActivity_.intent(mContext).bundle(mBundle).start();
                }
            }
        });
    }
    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }
    @Click(R.id.frag_biography_bt)
    void toMyResume(){
    	if (!isMyResumeInfo) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("FragmentID", FragmentID.RESUME_INFO_FRAGMENT);
            mBundle.putInt("isEditResume", 1);
            SubActivity_.intent(mContext).bundle(mBundle).start();
        } else {
            // 多加一次刷新一下
            EventBus.getDefault().post(new RefreshResumeInfoEvent());
            onBackPressed();
        }
    }
    
    @Click(R.id.frag_top_iv_edit)
    void editInfo(){
    	if (resumeData != null) {
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("resumeData", resumeData);
            mBundle.putInt("FragmentID", FragmentID.RESUME_BASE_INFO_FRAGMENT);
            SubActivity_.intent(mContext).bundle(mBundle).start();
        }
    }
    
    @Click(R.id.frag_biography_llyt_expectations)
    void toEditJobExpectations(){
    	if (resumeData != null) {
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("resumeData", resumeData);
            mBundle.putInt("FragmentID", FragmentID.RESUME_JOB_EXPECTATIONS);
            SubActivity_.intent(mContext).bundle(mBundle).start();
        }
    }
    /**
     * @说明     编辑对话框（编辑或删除）
     * @参数     @param value
     * @参数     @param position
     */
    public void showDialog(int value, final int position) {
        if (resumeData == null) {
            return;
        }
    	dialogPosition = position;
    	switch (value) {
    	case 103:
    		mResumeStaticValue = 103;
    		fragmentId = 32;
            deleteUrl = "Resume.deleteEducation";
    		// The position indexes resumeData's list directly, which works because the adapter
    		// list is copied from it in the same order.
    		itemId = resumeData.getUserEducation().get(position).getnId();
    		break;
        case 104:
        	mResumeStaticValue = 104;
    		fragmentId = 22;
        	deleteUrl = "Resume.deleteSchool";
    		itemId = resumeData.getInSchool().get(position).getnId();
        	break;    	
		default:
			break;
		}
    	// The listener is created once, so it must read dialogPosition, fragmentId and the other
    	// fields on each click rather than capture them.
    	if (dialog == null) {
    		 dialog = new ResumeEditDialog(mContext,new ResumeEditDialog.EditActionListener() {

                 @Override
                 public void onEdit() {
                     if (resumeData != null) {
                         Bundle mBundle = new Bundle();
                         mBundle.putParcelable("resumeData", resumeData);
                         mBundle.putInt("FragmentID",fragmentId);
                         // The editing screen receives the row position along with the whole
                         // resume, so it can find the entry to edit.
                         mBundle.putInt("position", dialogPosition);
                         SubActivity_.intent(mContext).bundle(mBundle).start();
                         dialog.dismiss();
                     }
                 }

                 @Override
                 public void onDelete() {
                 	// The position is copied into a local before the asynchronous request, so a
                 	// later showDialog call cannot change which row this response removes.
                 	final int deletePosition = dialogPosition;
                 	TreeMap<String,Serializable> treeMap=new TreeMap<>();
                 	treeMap.put("id", itemId);
                 	// The dialog is closed before the request starts, and the loading dialog
                 	// covers the wait instead.
                 	dialog.dismiss();
                 	mLoadingDialog.show();
                 	HttpRequest.AsyncHttpRequest(mContext, deleteUrl, treeMap, new AsyncHttpResponseListener(){

             			@Override
             			public void onSuccess(Result<Object> dataResult) {
                           ToastUtil.showToastShort(mContext, getString(R.string.delete_success));
                          // The row is removed locally instead of reloading the whole resume, and
                          // the completion percent from the delete response replaces the stored
                          // one.
                          deleteSuccess(mResumeStaticValue, deletePosition);
                          SharedPreferencesUtil.editInt(mContext, R.string.FlyApp_nCompletePercent, dataResult.getnCompletePercent());
             			}
             			
             			@Override
             			public void onFailure(String msg) {
             			    ToastUtil.showToastShort(mContext, msg);
             				super.onFailure(msg);
             			}
             			
             			@Override
             			public void onFinish() {
             			    // The loading dialog is only dismissed while mContext is still set.
             			    if (mContext != null) {
             			        mLoadingDialog.dismiss();
                        }
             				super.onFinish();
             			}
             		});
                 }
             });
    	}
    	// Guards against showing the same dialog twice when rows are tapped quickly.
    	if (!dialog.isShowing()) {
    		dialog.show();
    	}
    }
    /**
     * Removes the deleted entry from resumeData, then refills the adapter list through the section
     * setter. The size check ignores stale positions: with 3 entries, position 2 removes the last
     * one and position 3 does nothing.
     */
    void deleteSuccess(int value, int position){
    	switch (value) {
    	case 103:
    		if (resumeData.getUserEducation().size() > position) {
    			resumeData.getUserEducation().remove(position);
    			setUserEducation(resumeData);
			}
    		break;
        case 104:
        	if (resumeData.getInSchool().size() > position) {
        		resumeData.getInSchool().remove(position);
        		setInSchool(resumeData);
			}
        	break;    	
		default:
			break;
		}
    }
    @Override
    public void onDetach() {
        EditBaseInfoComplete.getInstance().removeObserver(observier);
        super.onDetach();
    }
}
