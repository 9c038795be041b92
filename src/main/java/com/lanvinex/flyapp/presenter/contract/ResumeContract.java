/*
 * Groups the two sides of the resume screen. Presenter covers picking a photo, saving and
 * submitting the resume, starting, and returning the current ResumeData. View2 receives that
 * presenter through PresenterView and offers a setter for the whole resume, a loading-dialog
 * toggle and one string setter per basic field.
 */
package com.lanvinex.flyapp.presenter.contract;

import android.content.Context;

import com.lanvinex.flyapp.model.ResumeData;

public class ResumeContract{

    public interface Presenter {

        void pickPhoto(Context context);

        void saveResume(ResumeData resume);

        void start();

        void submit();

        ResumeData getResumeData();
    }

    public interface View2 extends PresenterView<Presenter> {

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

    }
}
