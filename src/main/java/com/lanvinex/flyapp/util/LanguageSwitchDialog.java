/*
 * Shows a four-row language picker and applies the chosen language. show() inflates the layout and
 * reads the stored language number (0 default, 1 simplified Chinese, 2 English, 3 Taiwan) to mark
 * the current row. It then wires each row and the OK button to listeners that share a one-element
 * array holding the current pick. setLanguage maps a pick to a Locale. Only when that pick's
 * number differs from the stored one does it save the number, apply the configuration, start the
 * loading screen and finish the activities. checkIcon and dialog are package-visible so the row
 * listeners can reach them.
 */
package com.lanvinex.flyapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.LoadingActivity_;

import java.util.Locale;

public class LanguageSwitchDialog {
    private Context context;
    private Resources resources;
    /**
     * Taken once from resources; setLanguage changes its locale in place and then pushes it back
     * with updateConfiguration.
     */
    private Configuration configuration;
    private DisplayMetrics displayMetrics;
    private View dialogView;
    Dialog dialog;
    /**
     * Check mark drawn at the right edge of the selected row, shared with every row listener
     * through the owner reference.
     */
    Drawable checkIcon;

    public LanguageSwitchDialog(Context context) {
        this.context = context;
        checkIcon = this.context.getResources().getDrawable(R.drawable.time_press);
        // Bounds are set once to the drawable's minimum size, because setCompoundDrawables shows
        // nothing for a drawable with empty bounds.
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());

        resources = context.getResources();
        configuration = resources.getConfiguration();
        displayMetrics = resources.getDisplayMetrics();
    }

    public void show() {
        // A one-element array lets every row listener change the pick after show() returns, since
        // they all hold this same reference; it starts as DEFAULT.
        final LanguageOption[] option = new LanguageOption[1];
        option[0] = LanguageOption.DEFAULT;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_switch_typeface, null);
        dialog = DialogUtil.createDialog(context, dialogView);
        TextView btnOK = (TextView) dialogView.findViewById(R.id.confirm);
        TextView defaultTv = (TextView) dialogView.findViewById(R.id.dialog_switch_typeface_default);
        TextView simplifiedTv = (TextView) dialogView.findViewById(R.id.dialog_switch_typeface_rcn);
        TextView taiwanTv = (TextView) dialogView.findViewById(R.id.dialog_switch_typeface_rhk);
        TextView englishTv = (TextView) dialogView.findViewById(R.id.dialog_switch_typeface_en);

        //初始化选中状态
        int language = UserPreferenceUtil.getInt(context, R.string.language);
        LogUtil.verbose("language", language + "");
        // The stored numbers mirror those written by setLanguage. Any other value keeps the pick
        // as DEFAULT but checks no row.
        switch (language) {
            case 0:
                option[0] = LanguageOption.DEFAULT;
                defaultTv.setCompoundDrawables(null, null, checkIcon, null);
                break;
            case 1:
                option[0] = LanguageOption.SIMPLIFIED_CHINESE;
                simplifiedTv.setCompoundDrawables(null, null, checkIcon, null);
                break;
            //英文
            case 2:
                option[0] = LanguageOption.ENGLISH;
                englishTv.setCompoundDrawables(null, null, checkIcon, null);
                break;
            //中文
            case 3:
                option[0] = LanguageOption.TAIWAN;
                taiwanTv.setCompoundDrawables(null, null, checkIcon, null);
                break;
        }

        // Each listener gets its own row first and the other three after it, so it can check one
        // row and clear the rest.
        defaultTv.setOnClickListener(new DefaultOptionClickListener(this, option, defaultTv, simplifiedTv, taiwanTv, englishTv));
        simplifiedTv.setOnClickListener(new SimplifiedOptionClickListener(this, option, simplifiedTv, defaultTv, taiwanTv, englishTv));
        taiwanTv.setOnClickListener(new LanguageTaiwanClickListener(this, option, taiwanTv, defaultTv, simplifiedTv, englishTv));
        englishTv.setOnClickListener(new LanguageEnglishClickListener(this, option, englishTv, defaultTv, taiwanTv, simplifiedTv));
        dialog.show();
        // The OK listener is attached after the dialog is shown and gets the same array, so it
        // receives whatever the last tapped row stored.
        btnOK.setOnClickListener(new ConfirmLanguageClickListener(this, option));

    }

    /**
     * 更改当前的语言设置
     *
     * @param type
     */
    final void setLanguage(LanguageOption type) {
        // refresh becomes true only when the pick's number differs from the stored one. For
        // example, with 1 stored, ENGLISH sets language to 2 and refresh to true, while
        // SIMPLIFIED_CHINESE again leaves refresh false and nothing is saved or restarted.
        boolean refresh = false;
        int language = UserPreferenceUtil.getInt(context, R.string.language);

        switch (type) {
            case TAIWAN:
                // The locale is always written to the configuration, but it only reaches the
                // resources through updateConfiguration inside the refresh branch.
                configuration.locale = Locale.TAIWAN;
                if (language != 3) {
                    language = 3;
                    refresh = true;
                }
                break;
            case SIMPLIFIED_CHINESE:
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                if (language != 1) {
                    language = 1;
                    refresh = true;
                }
                break;

            case ENGLISH:
                configuration.locale = Locale.ENGLISH;
                if (language != 2) {
                    language = 2;
                    refresh = true;
                }
                break;
            case DEFAULT:
                // DEFAULT takes the JVM default locale at the moment of the call instead of a
                // fixed one.
                configuration.locale = Locale.getDefault();
                if (language != 0) {
                    language = 0;
                    refresh = true;
                }
                break;
        }
        //刷新页面
        if (refresh) {
            //保存当前语言设置
            UserPreferenceUtil.putInt(context, R.string.language, language);
            // The number is saved before the configuration is applied and the loading screen is
            // started, so anything reading the preference from then on sees the new value.
            resources.updateConfiguration(configuration, displayMetrics);
            // The next line casts the context to Activity, so this dialog must be built with an
            // Activity context or a ClassCastException follows.
            LoadingActivity_.intentBuilder(context).start();
            ((Activity) context).finish();//销毁当前页面
            AppManager.getInstance().finishAll();
        }
    }

    //语言选项的枚举
    enum LanguageOption {
        //繁体中文
        TAIWAN,
        //简体中文
        SIMPLIFIED_CHINESE,
        //英文
        ENGLISH,
        //系统默认
        DEFAULT
    }
}
