/*
 * Subclass that wires SubActivity into the AndroidAnnotations runtime. It copies the caller's
 * Bundle out of the intent into extras, sets the sub_activity layout, and calls onViewsReady
 * whenever a content view is set. onCreate fixes the order: extras are loaded and the view
 * listener is registered first, the parent's onCreate runs next, and the layout comes last, so
 * showFragment sees both the Bundle and the container. The nested IntentBuilder_ lets callers
 * start the activity from a Context or from either kind of Fragment, always storing the Bundle
 * under one intent key.
 */
package com.lanvinex.flyapp.activity.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubActivity_
    extends SubActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The intent extra key that carries the whole Bundle. withBundle, bundle and extras on the
     * builder all write to this key, because withBundle's literal "bundle" is the same string.
     */
    public final static String BUNDLE_KEY = "bundle";
    /**
     * One notifier per activity instance. It is swapped in as the static current notifier during
     * onCreate so that the registration in init_ lands on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after the parent onCreate, so the swap
        // affects only this activity's setup. The layout is set after the restore, and this still
        // works because the setContentView overrides call onViewChangedNotifier_ directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
            .replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so extras is already loaded before any parent setup code
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes last because it triggers onViewChanged and then showFragment, which needs both the
        // loaded extras and the R.id.sub_content container.
        setContentView(R.layout.sub_activity);
    }

    private void init_(Bundle savedInstanceState) {
        loadExtrasFromIntent();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires on every setContentView, so each new layout shows the screen again through
        // onViewsReady.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SubActivity_ .IntentBuilder_ builderForContext(Context context) {
        return new SubActivity_ .IntentBuilder_(context);
    }

    public static SubActivity_ .IntentBuilder_ builderForFragment(Fragment fragment) {
        return new SubActivity_ .IntentBuilder_(fragment);
    }

    public static SubActivity_ .IntentBuilder_ builderForFragment(android.support.v4.app.Fragment supportFragment) {
        return new SubActivity_ .IntentBuilder_(supportFragment);
    }

    public static SubActivity_ .IntentBuilder_ intent(Context context) {
        return new SubActivity_ .IntentBuilder_(context);
    }

    public static SubActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SubActivity_ .IntentBuilder_(supportFragment);
    }

    public static SubActivity_ .IntentBuilder_ intentBuilder(Context context) {
        return new SubActivity_ .IntentBuilder_(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists only from API level 5, so older platforms get it through the key
        // event instead. A repeat count of 0 limits this to the first press of a held key, and the
        // event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If the intent has no extras or lacks BUNDLE_KEY, extras keeps its current value. On a first
     * launch that value is null, so showFragment then calls finish.
     */
    private void loadExtrasFromIntent() {
        Intent intent_ = getIntent();
        android.os.Bundle extras_ = intent_.getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BUNDLE_KEY)) {
                extras = extras_.getBundle(BUNDLE_KEY);
            }
        }
    }

    /**
     * Reloads extras from the new intent but does not rebuild the fragment. The shown screen
     * changes only if showFragment runs again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtrasFromIntent();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SubActivity_ .IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, SubActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is taken from fragment.getActivity(), so the fragment must already be
            // attached to an activity when the builder is created.
            super(fragment.getActivity(), SubActivity_ .class);
            fragment_ = fragment;
        }

        /**
         * Same as the platform-Fragment constructor, except the fragment is kept as a support
         * Fragment so startForResult routes the result back to it.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SubActivity_ .class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The overload that takes launch options exists only from Jelly Bean, so
                    // lastOptions is dropped on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public SubActivity_ .IntentBuilder_ withBundle(Bundle bundle) {
            return super.extra("bundle", bundle);
        }

        public SubActivity_ .IntentBuilder_ bundle(Bundle bundle) {
            return super.extra(BUNDLE_KEY, bundle);
        }

        public SubActivity_ .IntentBuilder_ extras(Bundle extras) {
            return super.extra(BUNDLE_KEY, extras);
        }

    }

	@Override
	public void onViewChanged(HasViews hasViews) {
		onViewsReady();		
	}

}
