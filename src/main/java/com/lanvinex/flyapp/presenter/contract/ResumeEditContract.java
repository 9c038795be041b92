/*
 * Declares the contract between the resume presenter and its view. The presenter is given a
 * Context and a ResumeData, loads the resume and can be detached. The view takes plain strings for
 * the basic fields. For each further section it has a call that takes a boolean and a setter for
 * that section's text or list.
 */
package com.lanvinex.flyapp.presenter.contract;

import android.content.Context;

import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.JobExperience;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumeSkill;
import com.lanvinex.flyapp.model.Simple;
import com.lanvinex.flyapp.model.UniversityExperience;

import java.util.List;

/**
 * The resume view screen: its presenter is handed the resume data and a context, and the view
 * gets one setter group for each resume section.
 */
public interface ResumeEditContract {

    interface Presenter {

        /**
         * Receives the Context the presenter works with, separately from the resume data.
         */
        void attachContext(Context context);

        void loadResume();

        void detach();

        void setResumeData2(ResumeData resumeData);
    }

    interface View2 extends PresenterView<Presenter> {

        /**
         * Hands over the whole ResumeData at once, in addition to the per-field setters below.
         */
        void setResumeData(ResumeData data);

        void showLoadingDialog(boolean show);

        void setAvatar(String avatar);

        void setUserName(String userName);

        void setAge(String age);

        void setCity(String city);

        void setSchool(String school);

        void setAcademic(String academic);

        void setEmail(String email);

        void setPhone(String phone);

        void setJobTv(String jobTv);

        void setIndustry(String industry);

        void hideDescriptionView(boolean visible);

        void setDescriptionContent(String des);

        void hideJobExperienceView(boolean visible);

        /**
         * Job experience is given to an adapter as a typed list, as are education, works, skills
         * and campus entries. Reward and certificate sections take plain text instead.
         */
        void setJobAdapterData(List<JobExperience> list);

        void hideEduExperienceView(boolean visible);

        void setEduAdapterData(List<EducationBackground> list);

        void hideWorksShowView(boolean visible);

        void setWorksAdapterData(List<Simple> list);

        void hideSkillView(boolean visible);

        void setSkillAdapterData(List<ResumeSkill> list);

        void hideRewardView(boolean visible);

        void setRewardContent(String content);

        void hideCampusExperienceView(boolean visible);

        void setCampusAdapterData(List<UniversityExperience> list);

        void hideCertificateView(boolean visible);

        void setCertificateContent(String content);

        /**
         * Base info arrives as one combined string, apart from the individual field setters above.
         */
        void setBaseInfo(String info);
    }
}
