// Stand-in for TUIKit's BaseInputFragment: the fragment the panels under the chat input bar
// (common phrases, voice) are built on.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.support.v4.app.Fragment;

public class BaseInputFragment extends Fragment {
}
