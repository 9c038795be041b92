/*
 * Extends SwipeRefreshLayout with load-more for a ListView or GridViewWithHeaderAndFooter child.
 * findAbsListView locates the child, and setupScrollListener attaches a footer container and a
 * scroll listener to it. canLoadMore requires three things: the last item is reached, nothing is
 * already loading, and the finger travelled upward by at least touchSlop as recorded by
 * dispatchTouchEvent. setLoading(true) shows the footer and calls the OnLoadListener, while
 * finishLoading or setLoading(false) hides it. Swipe refreshes reach the nested OnRefreshListener
 * through this class's own onRefresh.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;

/**
 * 下拉刷新、加载更多控件
 */
public class RefreshLoadLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    /**
     * Public loading flag read by canLoadMore; setLoading(false) and hideFooter clear it.
     */
    public boolean isLoading = false;
    private boolean loadDataEnabled = false;
    private OnLoadListener loadListener;
    /**
     * The type of this field is the nested OnRefreshListener declared below, not the one from
     * SwipeRefreshLayout.
     */
    OnRefreshListener refreshListener;
    private final int touchSlop;
    private LayoutInflater inflater;
    private GridViewWithHeaderAndFooter gridView;
    /**
     * footerContainer wraps footerView so the container can stay attached as a list footer while
     * only footerView is shown or hidden.
     */
    private LinearLayout footerContainer;
    private View footerView;
    /**
     * Raw Y positions of the last down and up events; their difference is the upward travel that
     * isPullUpEnough checks.
     */
    private float touchUpY;
    private float touchDownX;
    private float touchDownY;
    ScrollCallback scrollCallback;

    public RefreshLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        inflater = LayoutInflater.from(context);
        footerContainer = new LinearLayout(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams
                .MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        footerContainer.setLayoutParams(params);
        footerView = inflater.inflate(R.layout.refresh_load_layout_listview_footer, null, false);
        footerContainer.addView(footerView, lp);
        footerView.setVisibility(View.GONE);
        setColorSchemeResources(R.color.holo_blue);
        // Registers this object as the SwipeRefreshLayout listener. onRefresh forwards to the
        // OnRefreshListener set through the overload below.
        super.setOnRefreshListener(this);
    }

    public RefreshLoadLayout(Context context) {
        this(context, null);
    }

    /**
     * Declines to intercept once the finger has moved horizontally more than touchSlop plus 60 px
     * from the down point, which leaves horizontal gestures to the children. Otherwise
     * SwipeRefreshLayout decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                if (Math.abs(moveX - touchDownX) > touchSlop + 60) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * Finding a ListView stops the search. A GridView child is cast to
     * GridViewWithHeaderAndFooter, so a plain GridView throws ClassCastException.
     */
    public void findAbsListView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                listView = (ListView) getChildAt(i);
                setupScrollListener(listView);
                break;
            } else if (getChildAt(i) instanceof GridView) {
                gridView = (GridViewWithHeaderAndFooter) getChildAt(i);
                setupScrollListener(gridView);
            }
        }
    }

    /**
     * Adds the footer through the listView and gridView fields rather than the argument, so those
     * fields must already hold the same view, as findAbsListView ensures. The footer container is
     * added only when the list has no footer yet.
     */
    public void setupScrollListener(AbsListView absListView) {
        if (absListView != null) {
            if (absListView instanceof ListView) {
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerContainer);
                }
                listView.setOnScrollListener(new RefreshLoadScrollListener(this, absListView));
            } else if (absListView instanceof GridView) {
                if (gridView.getFooterViewCount() == 0) {
                    gridView.addFooterView(footerContainer);
                }
                gridView.setOnScrollListener(new RefreshLoadScrollListenerAlt(this, absListView));
            }
        }
    }

    /**
     * Records touch positions before normal dispatch, so they are captured even when a child
     * consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                touchUpY = event.getRawY();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean canLoadMore(AbsListView view) {
        return isAtBottom(view) && !isLoading && isPullUpEnough();
    }

    /**
     * True when the list has items, the last adapter position is visible, and the last child's
     * bottom lies within the view's height.
     */
    private boolean isAtBottom(AbsListView view) {
        if (view == null) {
            return false;
        }
        boolean flag = false;
        if (view instanceof ListView) {
            flag = listView.getCount() > 0
                    && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1
                    && listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight();
        } else if (view instanceof GridView) {
            flag = gridView.getCount() > 0
                    && gridView.getLastVisiblePosition() == gridView.getAdapter().getCount() - 1
                    && gridView.getChildAt(gridView.getChildCount() - 1).getBottom() <= gridView.getHeight();
        }
        return flag;
    }

    /**
     * For example, a down at 900 and an up at 850 give 50 px of upward travel, which passes when
     * touchSlop is 50 or less.
     */
    private boolean isPullUpEnough() {
        return touchDownY - touchUpY >= touchSlop;
    }

    /**
     * Starts loading only when a load listener exists and loading was enabled through
     * setLoadDataEnable.
     */
    public void refreshLoadState() {
        if (loadListener != null && loadDataEnabled) {
            setLoading(true);
        } else {
            setLoading(false);
        }
    }

    /**
     * Turning loading on first stops any swipe refresh, re-adds the footer if it is missing, and
     * jumps the ListView to its last adapter item before calling onLoad. Turning it off zeroes
     * both touch positions, so a new gesture must be recorded before isPullUpEnough passes again.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (loading) {
            LogUtil.verbose("reff", "loading true");
            if (isRefreshing()) {
                setRefreshing(false);
            }
            if (listView != null && listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerContainer);
            }
            if (gridView != null && gridView.getFooterViewCount() == 0) {
                gridView.addFooterView(footerContainer);
            }
            footerView.setVisibility(View.VISIBLE);
            if (listView != null) {
                listView.setSelection(listView.getAdapter().getCount() - 1);
            }
            if (loadListener != null) {
                loadListener.onLoad();
            }
        } else {
            LogUtil.verbose("reff", "loading false");
            footerView.setVisibility(View.GONE);
            touchDownY = 0.0F;
            touchUpY = 0.0F;
            isLoading = false;
        }
    }

    public void hideFooter() {
        footerView.setVisibility(View.GONE);
        isLoading = false;
    }

    public void setLoadDataEnable(boolean loadDataEnabled) {
        this.loadDataEnabled = loadDataEnabled;
    }

    /**
     * Also runs findAbsListView, so call it after the child list is attached. A null listener
     * leaves the previous one in place.
     */
    public void setOnLoadListener(OnLoadListener loadListener) {
        findAbsListView();
        if (loadListener != null) {
            this.loadListener = loadListener;
        }
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        if (refreshListener != null) {
            this.refreshListener = refreshListener;
        }
    }

    /**
     * SwipeRefreshLayout calls this because the constructor registered this object, and it
     * forwards the call to the nested listener.
     */
    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Queues a RefreshLayoutRunnable for this layout on the view's message queue.
     */
    public void postLoadingTask() {
        post(new RefreshLayoutRunnable(this));
    }

    public void finishLoading() {
        setRefreshing(false);
        hideFooter();
    }

    public interface OnLoadListener {
        public void onLoad();
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public interface LoadCompleteCallback {
        public void run();
    }

    public interface ScrollCallback {
        public void run();
    }

}
