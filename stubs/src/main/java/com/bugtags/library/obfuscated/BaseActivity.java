// Stand-in for the Bugtags SDK's BaseActivity: the SDK screen's base, which shows its pages as a
// FragmentStack over the content view. Back pops a page; the subclass is told when none is left.
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public class BaseActivity extends Activity implements FragmentStack.Listener {
    private FragmentStack fragmentStack;

    public FragmentStack getFragmentStack() {
        if (fragmentStack == null) {
            fragmentStack = new FragmentStack(this, android.R.id.content, this);
        }
        return fragmentStack;
    }

    public void pushFragmentToPushStack(Class<? extends Fragment> cls, Bundle args, boolean animated, int enterAnim) {
        getFragmentStack().push(cls, args, animated, enterAnim);
    }

    public void popFragment() {
        getFragmentStack().pop();
    }

    @Override
    public void onBackPressed() {
        if (getFragmentStack().size() > 0) {
            popFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStackEmpty(FragmentStack stack) {
    }
}
