/*
 * Click listener whose onClick does nothing, holding a ClassifyAdapter that onClick does not use.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ClassifyAdapter adapter;

    EmptyClickListener(ClassifyAdapter classifyAdapter) {
        this.adapter = classifyAdapter;
    }

    public void onClick(View view) {
    }
}
