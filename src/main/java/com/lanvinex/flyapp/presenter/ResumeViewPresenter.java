/*
 * Renders a full resume into a ResumeEditContract view, one section at a time. The resume is
 * handed in through setResumeData2 and drawn when attachContext supplies the Context, so
 * setResumeData2 must come first or nothing is shown. showResumeData passes the data to one helper
 * per section. Each helper either fills its part of the view or tells the view to hide that part
 * when the section is empty. loadResume sends a resume-detail request with a ResumeViewCallback,
 * which reads the package-private detached, view and context fields.
 */
package com.lanvinex.flyapp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.Certificate;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.Expectations;
import com.lanvinex.flyapp.model.JobExperience;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumePersonalInfo;
import com.lanvinex.flyapp.model.ResumeSkill;
import com.lanvinex.flyapp.model.Reward;
import com.lanvinex.flyapp.model.Simple;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.presenter.contract.ResumeEditContract;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class ResumeViewPresenter implements ResumeEditContract.Presenter {
    /**
     * Set by detach; ResumeViewCallback checks it before touching the view or the context.
     */
    boolean detached = false;

    ResumeEditContract.View2 view;

    Context context;

    private ResumeData resumeData;
    private ResumePersonalInfo personalInfo;
    private Expectations expectation;

    /**
     * Registers with the view; a null view is allowed, and every later view call is guarded.
     */
    public ResumeViewPresenter(ResumeEditContract.View2 view) {
        this.view = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    @Override
    public void attachContext(Context context) {
        // Must be set before loadResume or any rendering, since both pass on or dereference this
        // context.
        this.context = context;
        if (view != null) {
            // Draws whatever setResumeData2 stored; if nothing is stored, showResumeData returns
            // at once.
            showResumeData(resumeData);
        }
    }

    @Override
    public void loadResume() {
        // The request sends no parameters of its own.
        TreeMap<String, Serializable> params = new TreeMap<>();
        if (view != null) {
            view.showLoadingDialog(true);
        }

        ApiClient.sendAsync(context, "Resumenew.getMyResumeDetail", params, new ResumeViewCallback(this));
    }

    @Override
    public void detach() {
        detached = true;
    }

    @Override
    public void setResumeData2(ResumeData resumeData) {
        // Only stores the data; it is rendered on the next attachContext.
        this.resumeData = resumeData;
    }

    private void showResumeData(ResumeData resumeData) {
        // This null check also covers showPersonalInfo and showExpectations, which call methods on
        // resumeData without checking it themselves.
        if (resumeData != null) {
            if (view != null) {
                view.setResumeData(resumeData);
            }
            showPersonalInfo(resumeData);
            showExpectations(resumeData);
            showEducation(resumeData);
            showCampus(resumeData);
            showJobExperience(resumeData);
            showRewards(resumeData);
            showCertificates(resumeData);
            showSkills(resumeData);
            showDescription(resumeData);
            showWorks(resumeData);
            // Written even when there is no view, so the saved completion percentage follows the
            // latest data.
            UserPreferenceUtil.putInt(context, R.string.FlyApp_nCompletePercent,
                    resumeData.getnCompletePercent());
        }
    }

    private void showDescription(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            String description = resumeData.getStrDescription();
            // hideDescriptionView gets true when there is text and false when it is empty,
            // matching the other sections, which pass false when they have nothing to show.
            view.setDescriptionContent(TextUtils.isEmpty(description) ? "" : description);
            view.hideDescriptionView(!TextUtils.isEmpty(description));
        }
    }

    private void showJobExperience(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            List<JobExperience> jobExperienceList = resumeData.getWorkHistory();
            // A null or empty list hides the section instead of giving the adapter an empty list.
            if (jobExperienceList != null && jobExperienceList.size() > 0 && view != null) {
                view.setJobAdapterData(jobExperienceList);
            } else {
                view.hideJobExperienceView(false);
            }
        }
    }

    private void showWorks(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            List<Simple> works = resumeData.getResumeWorks();
            if (works != null && works.size() > 0 && view != null) {
                view.setWorksAdapterData(works);
            } else {
                view.hideWorksShowView(false);
            }
        }
    }

    private void showRewards(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            List<Reward> rewards = resumeData.getResumePrize();
            if (rewards != null && rewards.size() > 0 && view != null) {
                String rewardStr = "";
                // Every name gets a comma in front, so rewards A and B give ",A,B"; the leading
                // comma is then cut to give "A,B".
                for (int i = 0; i < rewards.size(); i++) {
                    rewardStr = rewardStr + "," + rewards.get(i).getStrName();
                }
                // Always true here because the list is not empty, so exactly one leading comma is
                // removed.
                if (rewardStr.contains(",")) {
                    rewardStr = rewardStr.substring(1, rewardStr.length());
                }
                view.setRewardContent(rewardStr);
            } else {
                view.hideRewardView(false);
            }

        }
    }

    private void showPersonalInfo(ResumeData resumeData) {
        // The caller has already checked resumeData for null.
        ResumePersonalInfo personInfo = resumeData.getAbstract();
        if (personInfo != null && view != null) {
            String name = TextUtils.isEmpty(personInfo.getStrNickName()) ?
                    "" : personInfo.getStrNickName();

            // Only an empty value or exactly "1" picks the male label; any other value picks the
            // female label.
            String sex = !TextUtils.isEmpty(personInfo.getnSex()) && !personInfo.getnSex().equals("1") ?
                    context.getString(R.string.resume_female) : context.getString(R.string.resume_man);

            String age = String.valueOf(personInfo.getnAge());
            String nexperience = personInfo.getStrClassName();
            String school = TextUtils.isEmpty(personInfo.getStrAgencyName()) ?
                    "" : personInfo.getStrAgencyName();

            String academic = TextUtils.isEmpty(personInfo.getStrEducationName()) ?
                    "" : personInfo.getStrEducationName();

            String city = TextUtils.isEmpty(personInfo.getStrCityName()) ?
                    "" : personInfo.getStrCityName();

            String phone = TextUtils.isEmpty(personInfo.getStrTel()) ? "" : personInfo.getStrTel();

            String email = TextUtils.isEmpty(personInfo.getStrEmail()) ? "" : personInfo.getStrEmail();

            String avatar = TextUtils.isEmpty(personInfo.getStrPicture()) ? "" : personInfo.getStrPicture();

            view.setUserName(name);
            view.setSchool(school);
            // Parts are always joined with "  |  " and never checked for empty text; e.g. age 30
            // and class Y give the sex label + "  |  30" + the age suffix + "  |  Y".
            view.setAge(sex + "  |  " + age + context.getString(R.string.resume_age) + "  |  " +
                    nexperience);
            view.setAcademic(academic);
            view.setCity(city);
            view.setPhone(phone);
            view.setEmail(email);
            view.setAvatar(avatar);
        }
    }

    private void showExpectations(ResumeData resumeData) {
        // Also kept in the expectation field, besides being used below.
        this.expectation = resumeData.getWant();
        if (expectation != null) {
            if (view != null) {
                String salary;
                String workType;
                String addr = "";
                List<Expectations.TradelistEntity> tradeList;

                List<Expectations.PositionlistEntity> positionlists;

                if (TextUtils.isEmpty(expectation.getStrSalaryName())) {
                    salary = "";
                } else {
                    salary = expectation.getStrSalaryName();
                }
                if (TextUtils.isEmpty(expectation.getStrWorkType())) {
                    workType = "";
                } else {
                    workType = expectation.getStrWorkType();
                }
                // An address is built only when both parts are non-empty. Equal parts keep one
                // copy; otherwise they are joined with no separator, e.g. "P" and "A" give "PA".
                if (!TextUtils.isEmpty(expectation.getProvince()) && !TextUtils.isEmpty(expectation.getAreaname())) {
                    if (expectation.getProvince().equals(expectation.getAreaname())) {
                        addr = expectation.getProvince();
                    } else {
                        addr = expectation.getProvince() + expectation.getAreaname();
                    }
                }
                tradeList = expectation.getTradelist();
                positionlists = expectation.getPositionlist();
                // Empty parts are dropped along with their separator, but the first separator
                // stays even when addr is empty, so work type W and salary S with no address give
                // "  |  W  |  S".
                String basicInfo = (TextUtils.isEmpty(addr) ? "" : addr)
                        + (TextUtils.isEmpty(workType) ? "" : "  |  " + workType)
                        + (TextUtils.isEmpty(salary) ? "" : "  |  " + salary);

                view.setBaseInfo(basicInfo);


                // A null trade list leaves the industry text untouched; an empty list, or one with
                // no usable ids, sets it to "".
                if (tradeList != null) {
                    String trade = "";
                    for (int i = 0; i < tradeList.size(); i++) {
                        // Null entries and entries with an empty trade id are skipped. Each kept
                        // name gets a trailing comma, so T1 and T2 give "T1,T2,", and the comma is
                        // then cut to leave "T1,T2".
                        if (tradeList.get(i) != null
                                && !TextUtils.isEmpty(tradeList.get(i).getTradeid())) {
                            trade = trade + tradeList.get(i).getTrade() + ",";
                        }
                    }
                    if (trade.contains(",")) {
                        trade = trade.substring(0, trade.length() - 1);
                    }
                    view.setIndustry(trade);
                }

                // Same rules as the trade list, keyed on the position id and built from position
                // names.
                if (positionlists != null) {
                    String positionName = "";
                    for (int i = 0; i < positionlists.size(); i++) {
                        if (positionlists.get(i) != null
                                && !TextUtils.isEmpty(positionlists.get(i).getPositionid())) {
                            positionName = positionName + positionlists.get(i).getPositionname() + ",";
                        }
                    }
                    if (positionName.contains(",")) {
                        positionName = positionName.substring(0, positionName.length() - 1);
                    }
                    view.setJobTv(positionName);
                }
            }
        }

    }

    private void showEducation(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            List<EducationBackground> educationBackgrounds = resumeData.getUserEducation();
            // A null or empty education list hides that section.
            if (educationBackgrounds != null && educationBackgrounds.size() > 0
                    && view != null) {
                view.setEduAdapterData(educationBackgrounds);
            } else {
                view.hideEduExperienceView(false);
            }
        }
    }

    private void showCampus(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            List<UniversityExperience> universityExperiences = resumeData.getInSchool();
            if (universityExperiences != null && universityExperiences.size() > 0 && view != null) {
                view.setCampusAdapterData(universityExperiences);
            } else {
                view.hideCampusExperienceView(false);
            }
        }
    }

    private void showCertificates(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            List<Certificate> certificates = resumeData.getUserCertificate();
            if (certificates != null && certificates.size() > 0 && view != null) {
                String cerStr = "";
                for (int i = 0; i < certificates.size(); i++) {
                    // Joined like the rewards: a comma goes before each name and the first one is
                    // removed, e.g. C1 and C2 give "C1,C2".
                    cerStr = cerStr + "," + certificates.get(i).getStrName();
                }
                if (cerStr.contains(",")) {
                    cerStr = cerStr.substring(1, cerStr.length());
                }
                view.setCertificateContent(cerStr);
            } else {
                view.hideCertificateView(false);
            }

        }
    }

    private void showSkills(ResumeData resumeData) {
        if (resumeData != null && view != null) {
            List<ResumeSkill> skills = resumeData.getResumeSkill();
            // The skill list goes to the adapter unchanged; otherwise the skill section is hidden.
            if (skills != null && skills.size() > 0 && view != null) {
                view.setSkillAdapterData(skills);
            } else {
                view.hideSkillView(false);
            }
        }
    }

}
