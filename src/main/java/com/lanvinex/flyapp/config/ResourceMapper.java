/*
 * Maps numeric codes used across the app to display strings and drawable resources, and groups the
 * codes themselves as constants in nested classes. Each switch-based method has its own fallback
 * for unlisted codes, so two methods can treat the same code differently.
 */
package com.lanvinex.flyapp.config;

import android.content.Context;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ServerConfig;

public final class ResourceMapper {
	public static class Category {
		public static final int VALUE_0 = 0;
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
	}

	public static class GroupKey{
		public static final String GROUP = "group";
	}

	public static class Degree{
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
	}

	public static String getJobTypeText(Context context,int type){
		// Codes 0 to 4 map to the matching string, and code 6 maps to findplan_job_type_5; any
		// other code, 5 included, returns an empty string.
		String text = "";
		switch (type) {
		case 0:
			text = context.getString(R.string.findplan_job_type_0);
			break;
		case 1:
			text = context.getString(R.string.findplan_job_type_1);
			break;
		case 2:
			text = context.getString(R.string.findplan_job_type_2);
			break;
		case 3:
			text = context.getString(R.string.findplan_job_type_3);
			break;
		case 4:
			text = context.getString(R.string.findplan_job_type_4);
			break;
		case 6:
			text = context.getString(R.string.findplan_job_type_5);
			break;
		}
		return text;
	}

	public static int getJobTypeBackground(int type){
		// Unlisted codes return 0, which names no resource.
		int res = 0;
		switch(type){
			case 0:
				res = R.drawable.bg_corner_tran_yellow;
				break;
			case 1:
				res = R.drawable.bg_corner_tran_red;
				break;
			case 2:
				res = R.drawable.bg_corner_tran_greenlight;
				break;
			case 3:
				res = R.drawable.bg_corner_grass_green;
				break;
			case 4:
				res = R.drawable.bg_corner_light_roseate;
				break;
			// Codes 5 and 6 share the blue background.
			case 6:
			case 5:
				res = R.drawable.bg_corner_tran_blue;
				break;
		}
		return res;
	}
	public static class Level {
		/**
		 * These fields are not final, so they are not compile-time constants and cannot serve as
		 * switch case labels.
		 */
		public static int VALUE_1= 1;
		public static int VALUE_2=2;
		public static int VALUE_3 = 3;
		public static int VALUE_4 = 4;
		public static int VALUE_5 = 5;
		public static int VALUE_6 = 6;
		public static int VALUE_7 = 7;
	}
	/**
	 * Built once when the class is initialised, so it holds whatever ServerConfig.getDomain
	 * returned at that time.
	 */
	public static final String HELP_URL = ServerConfig.getDomain() + "index.php/MobileApi-Help-index.html";
	
	public static class Result2{
		public static final int VALUE_0 = 0;
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
	}
	
	public static class RecruitStatus{
		public static final int VALUE_0 = 0;
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_6 = 6;
		public static final int VALUE_10 = 10;
		/**
		 * Evaluates to the string "2,6".
		 */
		public static final String VALUE_LIST = VALUE_2 + "," + VALUE_6;
	}

	public static class Visibility{
		public static final int VALUE_0 = 0;
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
	}
	
	public static class Flag{
		public static final int VALUE_0 = 0;
	}
	
	public static class Action{
		public static final int VALUE_0 = 0;
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
	}
	
	public static final class Position {
		public static final int VALUE_0 = 0;
		public static final int VALUE_1 = 1;
		
		// same as VALUE_1
		public static final int VALUE_1_ALIAS = 1;
	}
	
	public static int getTagDrawable(int type){
		// The recruitment tag is the fallback for any code outside 0 to 4.
		int resId = R.drawable.tag_recruitment;
		switch (type) {
		case 0:
			resId = R.drawable.tag_fulltime;
			break;
		case 1:
			resId = R.drawable.tag_parttime;
			break;
		case 2:
			resId = R.drawable.tag_internship;
			break;
		case 3:
			resId = R.drawable.tag_twowings;
			break;
		case 4:
			resId = R.drawable.tag_publicwelfare;
			break;
		}
		return resId;
	}
	
	public static int getTagDrawableForType(int type){
        // Same mapping as getTagDrawable except that code 4 is not listed, so 4 falls back to the
        // recruitment tag here.
        int resId = R.drawable.tag_recruitment;
        switch (type) {
        case 0:
            resId = R.drawable.tag_fulltime;
            break;
        case 1:
            resId = R.drawable.tag_parttime;
            break;
        case 2:
            resId = R.drawable.tag_internship;
            break;
        case 3:
            resId = R.drawable.tag_twowings;
            break;
        }
        return resId;
    }
	
	public static String getAuthStatusText(int status, Context ctx) {
		String ret = "";
		switch (status) {
		case 0:
			ret = ctx.getString(R.string.authentication_status_text3);
			break;
		case 1:
			ret = ctx.getString(R.string.authentication_status_text2);
			break;
		case 2:
			ret = ctx.getString(R.string.authentication_status_text4);
			break;
		// -1 shares the default branch, so it and every unlisted status give
		// authentication_status_text1.
		case -1:
		default:
			ret = ctx.getString(R.string.authentication_status_text1);
			break;
		}
		return ret;
	}
	
	public static boolean isEnabledFlag(int flag){
		// Only exactly 1 counts as enabled; 0, 2 and negatives are all false.
		return flag == 1 ? true : false;
	}
	
	public static String getZcJobTypeText(Context context){
	    // Ignores any job type and always returns the same string.
	    return context.getString(R.string.findplan_job_type_zc);
	}
}
