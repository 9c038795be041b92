// Stand-in for the SuperLikeLayout library's SuperLikeLayout, the view that plays "like" animations. The code only
// names the type (as the view of a React prop setter), so this is the plain view with its constructors.
package com.sum.slike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SuperLikeLayout extends View {

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
