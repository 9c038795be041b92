// Stand-in for TUIKit's ITitleBarLayout: the title bar used on the chat screen.
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.LinearLayout;

public interface ITitleBarLayout {
    /**
     * MIDDLE is the main title, TIP the smaller line under it.
     */
    enum POSITION {
        MIDDLE,
        TIP
    }

    void setTitle(String title, POSITION position);

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setRightIcon(int resId);

    LinearLayout getRightGroup();
}
