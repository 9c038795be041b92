// Stand-in for the Bugtags SDK's FragmentStack: the pages of the SDK screen as a stack of
// fragments in one container. Only the top page is shown; popping the last one tells the listener.
// Pages are tagged by depth, so the stack is found again after the activity is recreated.
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import java.util.ArrayList;

public class FragmentStack {

    public interface Listener {
        void onStackEmpty(FragmentStack stack);
    }

    private static final String TAG_PREFIX = "btg-stack-";

    private final Activity activity;
    private final int containerId;
    private final Listener listener;
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentStack(Activity activity, int containerId, Listener listener) {
        this.activity = activity;
        this.containerId = containerId;
        this.listener = listener;
        FragmentManager fm = activity.getFragmentManager();
        for (int i = 0; ; i++) {
            Fragment f = fm.findFragmentByTag(TAG_PREFIX + i);
            if (f == null) {
                break;
            }
            fragments.add(f);
        }
    }

    public Fragment push(Class<? extends Fragment> cls, Bundle args, boolean animated, int enterAnim) {
        Fragment fragment;
        try {
            fragment = cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("can't create " + cls, e);
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentTransaction t = activity.getFragmentManager().beginTransaction();
        if (animated) {
            t.setCustomAnimations(enterAnim != 0 ? enterAnim : android.R.animator.fade_in, android.R.animator.fade_out);
        }
        if (!fragments.isEmpty()) {
            t.hide(fragments.get(fragments.size() - 1));
        }
        t.add(containerId, fragment, TAG_PREFIX + fragments.size());
        t.commitAllowingStateLoss();
        fragments.add(fragment);
        return fragment;
    }

    public void pop() {
        if (fragments.isEmpty()) {
            listener.onStackEmpty(this);
            return;
        }
        Fragment top = fragments.remove(fragments.size() - 1);
        FragmentTransaction t = activity.getFragmentManager().beginTransaction();
        t.remove(top);
        if (!fragments.isEmpty()) {
            t.show(fragments.get(fragments.size() - 1));
        }
        t.commitAllowingStateLoss();
        if (fragments.isEmpty()) {
            listener.onStackEmpty(this);
        }
    }

    public int size() {
        return fragments.size();
    }
}
