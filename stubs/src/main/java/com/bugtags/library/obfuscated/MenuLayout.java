// Stand-in for the Bugtags SDK's MenuLayout: the views of the floating report button, shown over
// other apps' windows by the SDK service. One window holds the dim background (a tap closes the
// menu); a second holds the item column above the round button. The button can be dragged and
// docks to the nearer screen edge: state 0 is the right edge, 1 the left. Windows are added only
// when the app may draw overlays.
package com.bugtags.library.obfuscated;

import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bugtags.library.R;

public class MenuLayout {
    static final String FAB_TAG = "X-COM-BUGTAGS-FAB-VIEW-TAG";

    private final Service service;
    private final FloatingMenu menu;
    private final WindowManager windowManager;
    private final View background;
    private final LinearLayout panel;
    private final FrameLayout fab;
    private final ImageView fabIcon;
    private final ProgressBar secondary;
    private final Items items;
    private WindowManager.LayoutParams panelParams;
    private WindowManager.LayoutParams backgroundParams;
    private boolean attached;
    private boolean dirty;
    private int state;

    /** The item column; expand and collapse fade and slide its children. */
    public static class Items extends LinearLayout {
        public Items(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void addItem(View item, ViewGroup.LayoutParams params) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(params.width, params.height);
            lp.bottomMargin = params.height / 4;
            item.setTag(FAB_TAG);
            addView(item, lp);
        }

        public void removeAll() {
            removeAllViews();
        }

        public View getChild(int index) {
            return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
        }

        public void expand() {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                c.setAlpha(0f);
                c.setTranslationY(FloatingMenu.itemSize * (getChildCount() - i));
                c.animate().alpha(1f).translationY(0f).setDuration(200L).start();
            }
        }

        public void collapse() {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                c.animate().alpha(0f).translationY(FloatingMenu.itemSize * (getChildCount() - i)).setDuration(200L).start();
            }
        }
    }

    public MenuLayout(Service service, FloatingMenu menu) {
        this.service = service;
        this.menu = menu;
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        int size = FloatingMenu.itemSize;

        background = new View(service);
        background.setBackgroundColor(0x66000000);
        background.setTag(FAB_TAG);
        background.setVisibility(View.GONE);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuLayout.this.menu.onClose();
            }
        });

        items = new Items(service);
        items.setVisibility(View.GONE);

        fab = new FrameLayout(service);
        fab.setTag(FAB_TAG);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0xff2d9bf0);
        fab.setBackground(round);
        fabIcon = new ImageView(service);
        fabIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        fabIcon.setImageResource(R.drawable.btg_btn_fab);
        fab.addView(fabIcon, new FrameLayout.LayoutParams(size, size));
        secondary = new ProgressBar(service);
        secondary.setIndeterminate(true);
        secondary.setVisibility(View.GONE);
        fab.addView(secondary, new FrameLayout.LayoutParams(size, size));
        fab.setVisibility(View.GONE);
        fab.setOnTouchListener(new DragListener());

        panel = new LinearLayout(service);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setTag(FAB_TAG);
        panel.addView(items, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(fab, new LinearLayout.LayoutParams(size, size));
    }

    public void init() {
        if (attached) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(service)) {
            DebugLogger.warn("Bugtags: no permission to draw over other apps, floating button not shown");
            return;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        backgroundParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        panelParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        panelParams.x = FloatingMenu.itemSize / 4;
        panelParams.y = ScreenMetrics.getScreenHeight() / 4;
        panelParams.gravity = gravity();
        try {
            windowManager.addView(background, backgroundParams);
            windowManager.addView(panel, panelParams);
            attached = true;
        } catch (RuntimeException e) {
            DebugLogger.warn("Bugtags: floating button window refused: ", e);
        }
    }

    private int gravity() {
        return Gravity.BOTTOM | (state == 0 ? Gravity.RIGHT : Gravity.LEFT);
    }

    public View getFab() {
        return fab;
    }

    public ImageView getFabIcon() {
        return fabIcon;
    }

    public View getMenuBackground() {
        return background;
    }

    public Items getItems() {
        return items;
    }

    public View getSecondaryView() {
        return secondary;
    }

    public int getState() {
        return state;
    }

    public boolean isDirty() {
        return dirty;
    }

    /** After a rotation: keeps the button on the new screen. */
    public void onScreenChanged() {
        ScreenMetrics.refresh();
        if (panelParams != null) {
            int max = Math.max(0, ScreenMetrics.getScreenHeight() - 2 * FloatingMenu.itemSize);
            panelParams.y = Math.min(Math.max(0, panelParams.y), max);
            dirty = true;
        }
    }

    public void applyLayout() {
        if (attached && panelParams != null) {
            panelParams.gravity = gravity();
            try {
                windowManager.updateViewLayout(panel, panelParams);
            } catch (RuntimeException e) {
                DebugLogger.warn("Bugtags: floating button layout failed: ", e);
            }
        }
        dirty = false;
    }

    /** A tap toggles the menu; a drag moves the button and docks it to the nearer edge. */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int slop = ViewConfiguration.get(service).getScaledTouchSlop();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startY = panelParams != null ? panelParams.y : 0;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.abs(event.getRawY() - downY) + Math.abs(event.getRawX() - downX) > slop) {
                        dragging = true;
                    }
                    if (dragging && panelParams != null) {
                        panelParams.y = startY - (int) (event.getRawY() - downY);
                        dirty = true;
                        applyLayout();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        state = event.getRawX() < ScreenMetrics.getScreenWidth() / 2f ? 1 : 0;
                        onScreenChanged();
                        applyLayout();
                    } else {
                        menu.toggle();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
