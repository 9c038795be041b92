/*
 * Holds shared integer codes, one per screen or pick action, plus a string key, so callers can tag
 * a request and tell its returned result apart. Each int value is distinct, covering 1 to 30 with
 * 17 unused.
 */
package com.lanvinex.flyapp.util.pickphoto;

public class RequestCode
{
    /**
     * Its name matches the class name, which Java allows, so it is referred to as
     * RequestCode.RequestCode.
     */
    public static final String RequestCode = "requestCode";

    public static final int ResumeEduAgency = 1;
    	// 机构选择
    public static final int ResumeEduDegree = 2;
    	// 学历选择
    public static final int LoginActivity = 3;
    /**
     * Codes are not declared in numeric order, so check the whole list for a clash before adding a
     * value; 10, 18, 19 and 22 sit further down.
     */
    public static final int Location_Show_Fragment = 20;
    public static final int PostCardSendWordActivity = 21;
    public static final int Country_Select_Fragment = 23;
    public static final int Select_Address_Fragment = 24;

    public static final int ResumeEduMajor = 4;
    public static final int MSG_DO_CAMERA_GET_PIC = 5; // 执行拍照
    public static final int MSG_DO_GALLERY_GET_PIC = 6; // 从相册选取
    public static final int MSG_DO_CUTOUT_GET_PIC = 7; // 执行截图
    public static final int PUBLIC_SELECT = 8;

    public static final int AccountArea = 9;
    public static final int SubcriptionFragment = 11;
    public static final int PublishSelectTopicFragment = 12;

    // JobFilterFragment
    public static final int JobFilterFragment_SALARY = 13;
    public static final int JobFilterFragment_AREA = 14;
    public static final int JobFilterFragment_TYPE = 15;
    public static final int JobFilterFragment_TRADE = 16;
    public static final int Select_Contact_Fragment = 19;
    public static final int PostCard_Recipients_AREA = 18;
    public static final int PublishSelectFriendFragment = 10;
    public static final int Select_Industry_Fragment = 25;
    public static final int Select_Career_Fragment = 26;
    public static final int Select_Edu_Bg_Fragment = 27;
    public static final int Select_School_Fragment = 28;
    //面试时间段
    public static final int Select_Time_Slot_Fragment = 29;

    public static final int Classify_Show_Fragment = 22;

    //薪资范围
    public static final int Select_Salary_Fragment = 30;


}
