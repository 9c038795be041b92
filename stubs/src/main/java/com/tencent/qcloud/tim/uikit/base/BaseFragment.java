// Stand-in for TUIKit's BaseFragment: the fragment the chat screen is built on. It carries a
// one-shot flag that tells the next onResume not to rebuild the screen (set before starting a
// screen whose result comes back to the chat).
package com.tencent.qcloud.tim.uikit.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    public boolean noResume = false;

    public boolean isNoResume() {
        return noResume;
    }

    public void setNoResume(boolean noResume) {
        this.noResume = noResume;
    }
}
