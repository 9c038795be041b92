package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.util.AppLaunchGuideContext;
import com.lanvinex.flyapp.util.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_guide)
public class GuideActivity extends BaseUMActivity {
    private List<String> pageUrls = new ArrayList<String>();
    private static String ITEM_PREFIX = "item_guide_";
    /**
     * Only its length, 3, is used: it sets how many drawable names initPages looks up.
     */
    private static int[] guidePages = new int[3];

    @ViewById(R.id.vp_guide)
    ViewPager pager;

    @AfterViews
    public void initPages() {
        AppLaunchGuideContext appLaunchGuideContext = AppLaunchGuideContext.getInstance();
        // Cleared first so that a repeated call does not duplicate pages.
        pageUrls.clear();
        if (!appLaunchGuideContext.hasMultipleGuides()) {
            try {
                Field field = null;
                String pageItemName = null;
                int id = 0;
                int num = 0;
                for (int i = 0; i < guidePages.length; i++) {
                    // Names start at 10: i = 0, 1, 2 gives item_guide_10, item_guide_11,
                    // item_guide_12.
                    num = i + 10;
                    pageItemName = ITEM_PREFIX + num;
                    field = R.drawable.class.getField(pageItemName);
                    // The field is static, so the object passed to getInt is ignored and the
                    // result is the drawable's resource id.
                    id = field.getInt(field.getName());
                    // create resource url with fresco
                    pageUrls.add("res://" + getPackageName() + "/" + id);
                }
            } catch (Exception e) {
                // A failed lookup ends the loop but keeps the pages already added.
                e.printStackTrace();
            }
        }
        // Empty when multiple guides are reported or the first lookup failed; the guide is then
        // skipped.
        if (pageUrls.isEmpty()) {
            enterApp();
        } else {
            GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
            pager.setAdapter(pagerAdapter);
        }
    }

    final void enterApp() {
        // A stored user id of 0 counts as not logged in.
        boolean isLogin = FlyApp.getUserId(getApplicationContext()) != 0;
        if (isLogin) {
            GuideActivity.this.startActivity(new Intent(GuideActivity.this, MainActivity.class));
        } else {
            LoginActivity_.intentBuilder(GuideActivity.this).start();
        }
        // Called on both branches before finish, whichever screen was opened.
        AppLaunchGuideContext.getInstance().saveImagesState(false, AppLaunchGuideContext.Type.GUIDE);
        GuideActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pages' views are detached before the image cache is cleared.
        pager.removeAllViews();
        pager = null;
        releaseMemory();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        releaseMemory();
    }

    private void releaseMemory() {
        ImageLoader.clearMemoryCache();
        // System.gc only requests a collection; it does not force one.
        System.gc();
    }

    class GuidePagerAdapter extends PagerAdapter {
        final GuideActivity activity = GuideActivity.this;
        // 布局填充器
        private LayoutInflater inflater = LayoutInflater.from(GuideActivity.this);

        @Override
        public int getCount() {
            return pageUrls == null ? 0 : pageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so the key object and the view are the
            // same instance.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object obj) {
            view.removeView((View) obj);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            String url = pageUrls.get(position);
            // Inflated without attaching, then added explicitly below so that the returned view is
            // the one in the container.
            View itemView = inflater.inflate(R.layout.item_guide, view, false);

            SimpleDraweeView itemImg = (SimpleDraweeView) itemView
                    .findViewById(R.id.iv_guide);
            final Button itemBtn = (Button) itemView.findViewById(R.id.bt_guide);

            ImageLoader.loadImage(url, itemImg);

            // 若是最后一个页面，展示进入应用的按钮
            if (position == getCount() - 1) {
                itemBtn.setVisibility(View.VISIBLE);
                itemBtn.setClickable(true);
                itemBtn.setOnClickListener(new GuideSkipClickListener(this));
            } else {
                itemBtn.setVisibility(View.GONE);
                itemBtn.setClickable(false);
            }
            view.addView(itemView);
            return itemView;
        }
    }
}
