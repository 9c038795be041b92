/*
 * Click handler for one tag in a TagFlowLayout. It reports the click to the GrowingIO agent, asks
 * the layout to select the tag at the stored position, and then forwards the click to the layout's
 * tag-click listener if one is set.
 */
package app.tagflow.listener;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

public class TagClickListener implements View.OnClickListener{

        public final TagFlowLayout flowLayout;
        public final TagView tagView;
        public final int position;

        public TagClickListener(TagFlowLayout flowLayout, TagView tagView, int position) {

            this.flowLayout = flowLayout;
            this.tagView = tagView;
            this.position = position;

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);

            // Selection runs before the listener is called, so the listener runs after doSelect
            // has applied the new selection.
            flowLayout.doSelect(tagView, position);
            if (flowLayout.getOnTagClickListener() != null) {
                flowLayout.getOnTagClickListener().onTagClick(tagView, position, flowLayout);
            }
        }
    }
