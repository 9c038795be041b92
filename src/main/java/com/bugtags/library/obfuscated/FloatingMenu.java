/*
 * Drives a floating action button menu owned by a Service, showing and hiding the button, its
 * background and its item container (all held by MenuLayout) and rotating the button icon as the
 * menu expands or collapses. Two item sets are swapped in: the main set (mode 0) and the publish
 * set (mode 1), and item clicks collapse the menu and broadcast app-scoped intents whose actions
 * come from SdkConfig. A lock flag freezes show, hide and reset while keeping the last visibility,
 * so unlock can restore it. One Handler runs the delayed steps, and expand and collapse clear its
 * queue so stale delayed work does not fire later.
 */
package com.bugtags.library.obfuscated;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bugtags.library.R;
import com.bugtags.library.core.ui.rounded.CircleImageView;

public class FloatingMenu {
    private String avatarUrl;
    private boolean expanded;
    private Handler handler;
    private boolean initialized;
    private boolean locked;
    /**
     * 0 while the main items are in use, 1 once the publish flow starts; onMainClicked sets 1
     * before the delayed buildPublishItems has run, so repeat taps are ignored at once.
     */
    private int mode;
    MenuLayout menuLayout;
    /**
     * Set by setHidePending and setShowPending, and cleared together by clearPending, which also
     * turns the button invisible.
     */
    private boolean pendingHide;
    private boolean pendingShow;
    private Service service;
    private boolean visible;
    /**
     * Static and overwritten by each constructor; it is the width and height of every item and the
     * size passed when building the avatar URL.
     */
    static int itemSize = 0;

    public FloatingMenu(Service service) {
        this.service = service;
        itemSize = this.service.getResources().getDimensionPixelSize(R.dimen.btg_fab_menu_item_size);
        this.handler = new Handler();
        this.menuLayout = new MenuLayout(this.service, this);
    }

    /**
     * Safe to call repeatedly: menuLayout.init() runs only on the first call.
     */
    public void initMenu() {
        if (!isInitialized()) {
            this.menuLayout.init();
            this.initialized = true;
        }
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * expand() returns early when already expanded, so this only shows in that case.
     */
    public void setShowPending(boolean pending) {
        this.pendingShow = pending;
        show();
        expand();
    }

    /**
     * Routed through onMainClicked, so in mode 1 only the flag changes; in mode 0 it opens the
     * portal or starts the report flow.
     */
    public void setHidePending(boolean pending) {
        this.pendingHide = pending;
        onMainClicked();
    }

    /**
     * hide() must run before locked is set, because it is a no-op while locked; it clears visible,
     * so the saved value is put back for unlock to restore.
     */
    public void lock() {
        if (!this.locked) {
            boolean wasVisible = this.visible;
            hide();
            this.visible = wasVisible;
            this.locked = true;
        }
    }

    /**
     * locked is cleared first because show() and hide() do nothing while it is set.
     */
    public void unlock() {
        if (this.locked) {
            this.locked = false;
            if (this.visible) {
                show();
            } else {
                hide();
            }
        }
    }

    /**
     * Background and items are only shown when expanded; when collapsed they keep whatever
     * visibility they had.
     */
    public void show() {
        if (!this.locked) {
            this.menuLayout.getFab().setVisibility(View.VISIBLE);
            if (this.expanded) {
                this.menuLayout.getMenuBackground().setVisibility(View.VISIBLE);
                this.menuLayout.getItems().setVisibility(View.VISIBLE);
            }
            this.visible = true;
        }
    }

    public void hide() {
        if (!this.locked) {
            this.menuLayout.getFab().setVisibility(View.GONE);
            this.menuLayout.getMenuBackground().setVisibility(View.GONE);
            this.menuLayout.getItems().setVisibility(View.GONE);
            this.visible = false;
        }
    }

    /**
     * Leaves the menu in mode 0 with the main items, collapsed and with no pending flags.
     */
    public void reset() {
        if (!this.locked) {
            buildMainItems();
            collapse();
            clearPending();
        }
    }

    public void setSecondaryVisible(boolean secondaryVisible) {
        if (this.menuLayout.getSecondaryView() != null) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.menuLayout.getSecondaryView().setVisibility(secondaryVisible ? 0 : 8);
        }
    }

    private void clearPending() {
        if (this.pendingShow || this.pendingHide) {
            // The button disappears but keeps its space in the layout.
            this.menuLayout.getFab().setVisibility(View.INVISIBLE);
            this.pendingShow = false;
            this.pendingHide = false;
        }
    }

    public void toggle() {
        if (!this.expanded) {
            expand();
        } else {
            collapse();
        }
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    private void expand() {
        if (!this.expanded) {
            this.menuLayout.getMenuBackground().setVisibility(View.VISIBLE);
            // Cancels a collapse's delayed hide of the items (otherwise a quick re-expand within
            // 200 ms would lose the items) and any publish-items rebuild queued by onMainClicked.
            this.handler.removeCallbacksAndMessages(null);
            this.menuLayout.getItems().setVisibility(View.VISIBLE);
            this.menuLayout.getItems().expand();
            // Target angle depends on the layout's state: 45 degrees when it is 0, otherwise -135;
            // collapse always returns to 0.
            PropertyAnimator animator = PropertyAnimator.of(this.menuLayout.getFabIcon(), "rotation", this.menuLayout.getState() == 0 ? 45.0f : -135.0f);
            animator.setDuration(300L);
            animator.start();
            this.expanded = true;
        }
    }

    private void collapse() {
        if (this.expanded) {
            this.menuLayout.getMenuBackground().setVisibility(View.GONE);
            this.handler.removeCallbacksAndMessages(null);
            // The items stay visible for 200 ms while getItems().collapse() runs, then are hidden;
            // an expand in between cancels this.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FloatingMenu.this.menuLayout.getItems().setVisibility(View.GONE);
                }
            }, 200L);
            this.menuLayout.getItems().collapse();
            PropertyAnimator animator = PropertyAnimator.of(this.menuLayout.getFabIcon(), "rotation", 0.0f);
            animator.setDuration(100L);
            animator.start();
            this.expanded = false;
        }
    }

    /**
     * Child 0 is the report button and child 1 the avatar CircleImageView; setAvatarUrl depends on
     * that index while mode is 0.
     */
    private void buildMainItems() {
        if (this.menuLayout.getFabIcon() != null) {
            this.menuLayout.getFabIcon().setImageResource(R.drawable.btg_btn_fab);
        }
        this.menuLayout.getItems().removeAll();
        ImageView dog = new ImageView(this.service);
        dog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        dog.setImageResource(R.drawable.btg_btn_report);
        dog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingMenu.this.onMainClicked();
            }
        });
        dog.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                FloatingMenu.this.onMainLongClicked();
                // Returning true consumes the long press, so the short-click handler does not fire
                // as well.
                return true;
            }
        });
        this.menuLayout.getItems().addItem(dog, new ViewGroup.LayoutParams(itemSize, itemSize));
        CircleImageView portal = new CircleImageView(this.service);
        portal.setBorderColor(0);
        // Null or empty avatarUrl gives the default user icon with no border; otherwise a 10-pixel
        // border and an image loaded at itemSize.
        if (TextUtils.isEmpty(this.avatarUrl)) {
            portal.setBorderWidth(0);
            portal.setImageResource(R.drawable.btg_btn_user);
        } else {
            portal.setBorderWidth(10);
            CachedHttpManager.loadImage(portal, AvatarUrlBuilder.build(this.avatarUrl, itemSize));
        }
        portal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingMenu.this.onPortalClicked();
            }
        });
        this.menuLayout.getItems().addItem(portal, new ViewGroup.LayoutParams(itemSize, itemSize));
        this.mode = 0;
    }

    /**
     * Child 0 confirms and child 1 cancels; both collapse before broadcasting.
     */
    final void buildPublishItems() {
        if (this.menuLayout.getFabIcon() != null) {
            this.menuLayout.getFabIcon().setImageResource(R.drawable.btg_btn_publish);
        }
        this.menuLayout.getItems().removeAll();
        ImageView confirm = new ImageView(this.service);
        confirm.setImageResource(R.drawable.btg_btn_tick);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingMenu.this.onPublishConfirmed();
            }
        });
        this.menuLayout.getItems().addItem(confirm, new ViewGroup.LayoutParams(itemSize, itemSize));
        ImageView cancel = new ImageView(this.service);
        cancel.setImageResource(R.drawable.btg_btn_cross);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingMenu.this.onCancel();
            }
        });
        this.menuLayout.getItems().addItem(cancel, new ViewGroup.LayoutParams(itemSize, itemSize));
        this.mode = 1;
    }

    final void onPublishConfirmed() {
        collapse();
        this.service.sendBroadcast(appIntent(SdkConfig.getConfirmAction()));
    }

    final void onCancel() {
        collapse();
        this.service.sendBroadcast(appIntent(SdkConfig.getCancelAction()));
    }

    final void onMainLongClicked() {
        collapse();
        this.service.sendBroadcast(appIntent(SdkConfig.getRestartLogAction()));
        // Pending flags are only cleared from the main set; in the publish flow they are kept.
        if (this.mode == 0) {
            clearPending();
        }
    }

    final void onPortalClicked() {
        collapse();
        this.service.sendBroadcast(appIntent(SdkConfig.getPortalAction()));
        if (this.mode == 0) {
            clearPending();
        }
    }

    /**
     * Does nothing in mode 1. Without the invoke flag, with no access token and network enabled,
     * it sends the portal action instead; otherwise it collapses, broadcasts the report action and
     * queues the publish items.
     */
    final void onMainClicked() {
        if (this.mode != 1) {
            if (!SdkConfig.isInvokeFlag() && TextUtils.isEmpty(SdkConfig.getAccessToken()) && SdkConfig.isNetworkEnabled()) {
                onPortalClicked();
                return;
            }
            collapse();
            // Runs 300 ms later; an expand() before then clears the handler queue and the rebuild
            // never happens, while mode stays 1.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FloatingMenu.this.buildPublishItems();
                }
            }, 300L);
            this.service.sendBroadcast(appIntent(SdkConfig.getReportAction()));
            this.mode = 1;
        }
    }

    /**
     * Setting the package keeps the broadcast inside this app.
     */
    private Intent appIntent(String action) {
        return new Intent(action).setPackage(this.service.getPackageName());
    }

    public void rebuildItems() {
        buildMainItems();
    }

    public void onClose() {
        collapse();
        if (this.mode == 0) {
            clearPending();
        }
    }

    /**
     * Only the item at index 1 of the main set is updated; in mode 1 the URL is just stored and
     * applied by the next buildMainItems.
     */
    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
        if (!TextUtils.isEmpty(this.avatarUrl)) {
            if (this.mode == 0 && this.menuLayout.getItems() != null) {
                CircleImageView portal = (CircleImageView) this.menuLayout.getItems().getChild(1);
                if (portal != null) {
                    portal.setBorderWidth(10);
                    CachedHttpManager.loadImage(portal, AvatarUrlBuilder.build(this.avatarUrl, itemSize));
                }
            }
        } else if (this.mode == 0 && this.menuLayout.getItems() != null) {
            CircleImageView portal2 = (CircleImageView) this.menuLayout.getItems().getChild(1);
            if (portal2 != null) {
                portal2.setBorderWidth(0);
                portal2.setImageResource(R.drawable.btg_btn_user);
            }
        }
    }

    /**
     * A screen change always ends a lock, restoring the visibility remembered by lock().
     */
    public void onScreenChanged() {
        this.menuLayout.onScreenChanged();
        if (this.locked) {
            unlock();
        }
    }

    public void refreshLayout() {
        if (this.menuLayout.isDirty()) {
            this.menuLayout.applyLayout();
        }
    }

    public boolean isPublishMode() {
        return this.mode == 1;
    }
}
