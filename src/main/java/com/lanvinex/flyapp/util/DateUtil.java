/*
 * Turns Unix timestamps in seconds into display text and checks year-month values against the
 * current calendar. Labels and month names come from app resources through AppContextHolder.
 * initStrings must run before bindDateViews, because bindDateViews indexes monthNames, which only
 * initStrings fills. The relative formatters compare calendar fields (year, day of month, hour,
 * minute) of two instants one at a time instead of subtracting elapsed time, and the first field
 * that differs picks the text. Calendar.getInstance and SimpleDateFormat both use the device's
 * default time zone, so results depend on it.
 */
package com.lanvinex.flyapp.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理工具类
 */
public class DateUtil {
    /**
     * Pattern strings for SimpleDateFormat; any of them can be passed as the pattern argument of
     * formatTimestamp.
     */
    public static final String dotDatePattern = "yyyy.MM.dd";

    public static final String dashDatePattern = "yyyy-MM-dd";

    public static final String monthPattern = "yyyy-MM";

    public static final String dotMinutePattern = "yyyy.MM.dd HH:mm";

    public static final String dashSecondPattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * These three labels stay null until initStrings loads them.
     */
    public static String monthDayText;

    public static String yearMonthDayText;

    public static String customDateText;

    /**
     * bindDateViews indexes this array with the zero-based Calendar.MONTH value, so index 0 is
     * read for January and index 11 for December.
     */
    private static String[] monthNames;

    /**
     * Reads every value once from the application context and caches it, so later resource changes
     * are not picked up until this runs again.
     */
    public static void initStrings() {
        monthDayText = AppContextHolder.getInstance().getContext().getString(R.string.date_month_day);
        yearMonthDayText = AppContextHolder.getInstance().getContext().getString(R.string.date_year_month_day);
        customDateText = AppContextHolder.getInstance().getContext().getString(R.string.date_custom);
        monthNames = AppContextHolder.getInstance().getContext().getResources().getStringArray(R.array.month);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp(int timestamp, String pattern) {
        String date = "";
        if (timestamp != -1) {
            // The cast to long comes before the multiply, so a value such as 2,000,000,000 becomes
            // 2,000,000,000,000 ms instead of overflowing int.
            Date creatDate = new Date((long) timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            date = sdf.format(creatDate);
        }
        return date;
    }

    /**
     * 计算两个年份差，结果小于0返回0
     */
    public static int yearsSince(int timestamp) {
        int yearSpace = 0;
        // A timestamp of 0 skips the calculation and returns 0.
        if (timestamp != 0) {
            Date creatDate = new Date((long) timestamp * 1000);
            Calendar today = Calendar.getInstance();
            Calendar createTime = Calendar.getInstance();
            createTime.setTime(creatDate);
            // Only calendar years are compared, so an instant in the last days of the previous
            // year gives 1 even if it is a few hours old.
            yearSpace = today.get(Calendar.YEAR) - createTime.get(Calendar.YEAR);
            if (yearSpace <= 0) {
                yearSpace = 0;
            }
        }

        return yearSpace;
    }

    /**
     * Labels timestamp relative to baseTimestamp, both in seconds. Each difference is timestamp's
     * field minus the base's field, checked from year down to minute, and the first nonzero one
     * picks the text. A positive value gets the tianqian, xiaoshiqian or fenzhongqian resource. A
     * negative hour or minute value is negated and gets the xiaoshihou or fenzhonghou resource.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDate(int timestamp, int baseTimestamp) {

        Calendar c = Calendar.getInstance();
        // Long.parseLong(String.valueOf(...)) only widens the int to long before the multiply by
        // 1000.
        Date date = new Date((Long.parseLong(String.valueOf(baseTimestamp)) * 1000));
        c.setTime(date);

        Calendar d = Calendar.getInstance();
        Date date2 = new Date((Long.parseLong(String.valueOf(timestamp)) * 1000));
        d.setTime(date2);

        // The day-of-month difference ignores the month, so two instants with the same day number
        // in different months of the same year give 0 here and fall through to the hour
        // comparison.
        int d2 = d.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
        int d3 = d.get(Calendar.HOUR_OF_DAY) - c.get(Calendar.HOUR_OF_DAY);
        int d4 = d.get(Calendar.MINUTE) - c.get(Calendar.MINUTE);
        String dateStr = "";

        int yearSpace = d.get(Calendar.YEAR) - c.get(Calendar.YEAR);
        // Any year difference shows the full yyyy-MM-dd text of c, the base instant.
        if (yearSpace != 0) {
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        } else if (d2 != 0) {
            // Only differences of 1 to 3 get a count. For example, timestamp on the 12th and base
            // on the 10th gives "2" followed by tianqian_text. Negative values and values of 4 or
            // more show the base date.
            if (d2 > 0 && d2 < 4) {
                dateStr = d2 + AppContextHolder.getInstance().getContext().getString(R.string.tianqian_text);
            } else {
                dateStr = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
        } else if (d3 != 0) {
            if (d3 > 0) {
                dateStr = d3 + AppContextHolder.getInstance().getContext().getString(R.string.xiaoshiqian_text);
            } else {
                // Negating keeps the shown number positive: d3 = -2 gives "2" followed by
                // xiaoshihou_text.
                dateStr = -d3 + AppContextHolder.getInstance().getContext().getString(R.string.xiaoshihou_text);
            }
        } else if (d4 != 0) {
            if (d4 > 0) {
                dateStr = d4 + AppContextHolder.getInstance().getContext().getString(R.string.fenzhongqian_text);
            } else {
                dateStr = -d4 + AppContextHolder.getInstance().getContext().getString(R.string.fenzhonghou_text);
            }
        } else {
            // Year, day, hour and minute all match, so seconds are ignored and the ganggang_text
            // resource is returned.
            dateStr = AppContextHolder.getInstance().getContext().getString(R.string.ganggang_text);
        }

        return dateStr;
    }

    /**
     * 绑定日期到视图
     */
    @SuppressLint("SimpleDateFormat")
    public static void bindDateViews(int timestamp, int baseTimestamp, TextView tvDay, TextView tvMonth,
            TextView tvYear) {
        // Uses the same field-by-field comparison as formatRelativeDate, but only the year and day
        // differences choose what the three views show.
        Calendar c = Calendar.getInstance();
        Date date = new Date((Long.parseLong(String.valueOf(baseTimestamp)) * 1000));
        c.setTime(date);

        Calendar d = Calendar.getInstance();
        Date date2 = new Date((Long.parseLong(String.valueOf(timestamp)) * 1000));
        d.setTime(date2);

        int d2 = d.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
        int d3 = d.get(Calendar.HOUR_OF_DAY) - c.get(Calendar.HOUR_OF_DAY);
        int d4 = d.get(Calendar.MINUTE) - c.get(Calendar.MINUTE);

        int yearSpace = d.get(Calendar.YEAR) - c.get(Calendar.YEAR);
        // A different year fills all three views (day, month name and year), all taken from c, the
        // base instant.
        if (yearSpace != 0) {
            String dayStr = new SimpleDateFormat("dd").format(c.getTime());
            String monthStr = monthNames[c.get(Calendar.MONTH)];
            String yearStr = new SimpleDateFormat("yyyy").format(c.getTime());
            setDateTexts(dayStr, monthStr, yearStr, tvDay, tvMonth, tvYear);
        } else if (d2 != 0) {
            // Only a difference of exactly 1 shows the yesterday string. Passing null for month
            // and year hides those views.
            if (d2 > 0 && d2 < 2) {
                String dayStr = AppContextHolder.getInstance().getContext().getString(R.string.yesterday);
                setDateTexts(dayStr, null, null, tvDay, tvMonth, tvYear);
            } else {
                // Any other day difference, including negative ones, shows day and month name with
                // the year view hidden.
                String dayStr = new SimpleDateFormat("dd").format(c.getTime());
                String monthStr = monthNames[c.get(Calendar.MONTH)];
                setDateTexts(dayStr, monthStr, null, tvDay, tvMonth, tvYear);
            }
        } else {
            String dateStr = AppContextHolder.getInstance().getContext().getString(R.string.today);
            setDateTexts(dateStr, null, null, tvDay, tvMonth, tvYear);
        }
    }

    /**
     * Null or empty month or year text hides that view with GONE so it takes no layout space.
     * Non-empty text sets the view VISIBLE again, undoing a hide from an earlier call on the same
     * views. The day view is always written and never hidden.
     */
    private static void setDateTexts(String textDay, String textMonth, String textYear, TextView tvDay, TextView tvMonth,
            TextView tvYear) {
        if (TextUtils.isEmpty(textMonth)) {
            tvMonth.setVisibility(View.GONE);
        } else {
            tvMonth.setVisibility(View.VISIBLE);
            tvMonth.setText(textMonth);
        }

        if (TextUtils.isEmpty(textYear)) {
            tvYear.setVisibility(View.GONE);
        } else {
            tvYear.setVisibility(View.VISIBLE);
            tvYear.setText(textYear);
        }

        tvDay.setText(textDay);
    }

    /**
     * 计算两个日期相关天数
     */
    public static String daysBetween(int timestamp, int baseTimestamp) {
        Calendar c = Calendar.getInstance();
        Date date = new Date((Long.parseLong(String.valueOf(baseTimestamp)) * 1000));
        c.setTime(date);

        Calendar d = Calendar.getInstance();
        Date date2 = new Date((Long.parseLong(String.valueOf(timestamp)) * 1000));
        d.setTime(date2);

        // Adding 1 makes a timestamp on the 5th against a base on the 3rd give "3", and the same
        // day give "1". Month and year are not compared.
        int d2 = d.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH) + 1;
        return String.valueOf(d2);
    }

    /**
     * 获取简短时间显示
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatShortTime(int timestamp) {

        // Here c is the current time, and every difference runs now minus timestamp, the reverse
        // direction from formatRelativeDate.
        Calendar c = Calendar.getInstance();

        Calendar d = Calendar.getInstance();
        Date date2 = new Date((Long.parseLong(String.valueOf(timestamp)) * 1000));
        d.setTime(date2);

        int d2 = c.get(Calendar.DAY_OF_MONTH) - d.get(Calendar.DAY_OF_MONTH);
        int d3 = c.get(Calendar.HOUR_OF_DAY) - d.get(Calendar.HOUR_OF_DAY);
        int d4 = c.get(Calendar.MINUTE) - d.get(Calendar.MINUTE);
        String dateStr = "";

        int yearSpace = c.get(Calendar.YEAR) - d.get(Calendar.YEAR);
        int monthSpace = c.get(Calendar.MONTH) - d.get(Calendar.MONTH);

        // Same year and month with d2 below 1 is handled as the same-day case, so a timestamp
        // later in the current month (d2 negative) also lands here.
        if (yearSpace == 0 && monthSpace == 0 && d2 < 1) {

            // Any hour difference shows the timestamp's HH:mm; a minute count is used only within
            // the same hour. For example, now 14:30 and a timestamp at 14:25 give "5" followed by
            // fenzhongqian_text.
            if (d3 != 0) {
                dateStr = new SimpleDateFormat("HH:mm").format(d.getTime());
            } else if (d4 != 0) {
                if (d4 > 0) {
                    dateStr = d4 + AppContextHolder.getInstance().getContext().getString(R.string.fenzhongqian_text);
                } else {
                    dateStr = -d4 + AppContextHolder.getInstance().getContext().getString(R.string.fenzhonghou_text);
                }
            } else {
                dateStr = AppContextHolder.getInstance().getContext().getString(R.string.ganggang_text);
            }
        } else {
            // Earlier days, months or years show the timestamp's own yyyy-MM-dd.
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(d.getTime());
        }

        return dateStr;
    }

    /**
     * 割取日期部分
     */
    public static String getDatePart(String fullDateStr) {

        try {
            String[] arr;
            // Returns the text before the first space, e.g. the date part of a dashSecondPattern
            // string. Null input throws inside the try, is caught, and null is returned. A string
            // of only spaces splits to an empty array and is returned unchanged.
            arr = fullDateStr.split(" ");
            if (arr != null && arr.length > 0) {
                return arr[0];
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return fullDateStr;
    }

    public static long parseSlashDateToMillis(String dateTime) {
        // Parses yyyy/MM/dd as midnight in the default time zone and returns epoch milliseconds,
        // unlike the second-based timestamps used elsewhere. Unparsable text returns 0.
        // SimpleDateFormat is lenient by default, so a month of 13 rolls into the next year
        // instead of failing.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        try {
            date = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    /**
     * 检查传入的当前日期是否本月
     * 
     * @return true 等于本月 false 未到达本月或 >本月
     */
    public static boolean isCurrentYearMonth(int year, int month) {

        Calendar c = Calendar.getInstance();

        LogUtil.verbose("data", "年: " + c.get(Calendar.YEAR));
        LogUtil.verbose("data", "月: " + (c.get(Calendar.MONTH) + 1));

        boolean a = year == c.get(Calendar.YEAR);
        // The month argument counts from 1, while Calendar.MONTH counts from 0, so 1 is added
        // before comparing.
        boolean b = month == c.get(Calendar.MONTH) + 1;

        return a && b;

    }

    /**
     * 检查传入的当前日期是否本月或之后
     * 
     * @param ym
     *            "yyyy-MM" 格式的年月
     * @return true 日期为本月或之后 false 日期在本月前
     */
    public static boolean isValidYearMonth(String ym) {

        boolean valid = true;

        // "0000-00" is taken as no value and returns true. A null ym throws NullPointerException
        // at this check.
        if (!ym.equals("0000-00")) {
            String[] cym = ym.split("-");

            Calendar c = Calendar.getInstance();

            LogUtil.verbose("data", "年: " + c.get(Calendar.YEAR));
            LogUtil.verbose("data", "月: " + (c.get(Calendar.MONTH) + 1));

            // Text without '-' gives one element and returns false. Non-numeric parts make
            // Integer.valueOf throw NumberFormatException, which is not caught here.
            if (cym.length >= 2) {
                int year = Integer.valueOf(cym[0]);
                int month = Integer.valueOf(cym[1]);
                // Any later year passes regardless of month. The current year needs a month no
                // earlier than now: in calendar month 6, months "06" and "07" pass and "05" fails.
                valid = year > c.get(Calendar.YEAR)
                        || (year == c.get(Calendar.YEAR) && month >= c.get(Calendar.MONTH) + 1);
            } else
                valid = false;
        }

        return valid;

    }

}
