/*
 * A vertical LinearLayout that adds pull-down-to-refresh and pull-up-to-load-more to an
 * AdapterView or ScrollView child placed between an inflated header and footer. The header starts
 * hidden by a top margin equal to minus its height, and every drag in either direction only
 * changes that one margin: pulling down raises it toward 0, and pulling up pushes it below
 * -headerHeight so the footer slides into view. onInterceptTouchEvent claims a mostly vertical
 * drag once canPull finds the child at its edge and sets pullDirection. onTouchEvent then moves
 * the margin and, on release, either starts a refresh that calls the registered listener or snaps
 * back. Callers end a refresh with refreshComplete, loadMoreComplete or restoreRefreshState, which
 * return the margin to -headerHeight.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * <p>下拉刷新,上拉加载更多</p>
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * Called from startHeaderRefresh and startFooterRefresh; either may be null, and the
     * refreshing UI is still shown.
     */
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    /**
     * Raw screen coordinates of the last processed touch. onTouchEvent overwrites touchDownY on
     * every move, so each delta is the step since the previous event.
     */
    private int touchDownY = 0;
    private int touchDownX = 0;

    /**
     * Arrow flips shared by header and footer: the up flip rotates from 0 to -180 degrees and the
     * down flip rotates back.
     */
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;

    //方向
    private static final int DIRECTION_HEADER = 1;
    /**
     * Set by canPull and read by onTouchEvent and calculateTopMargin to decide which edge is being
     * pulled.
     */
    private static final int DIRECTION_FOOTER = 0;
    private int pullDirection;

    //状态
    private static final int STATE_PULL_FOOTER = 2;
    /**
     * STATE_PULL_FOOTER and STATE_PULL share the value 2, so a footer refresh recorded in
     * refreshState is handled by the STATE_PULL case of restoreRefreshState.
     */
    private static final int STATE_DONE = 1;
    private static final int STATE_PULL = 2;
    private static final int STATE_RELEASE = 3;
    private static final int STATE_REFRESHING = 4;

    //上一次刷新完成时的状态
    private int refreshState = 0;

    /**
     * When true, onTouchEvent consumes events without moving the header or footer.
     */
    private boolean touchLocked;

    //状态
    private int headerState;
    /**
     * Like headerState, this moves between STATE_PULL, STATE_RELEASE and STATE_REFRESHING; canPull
     * refuses a new drag while either side is STATE_REFRESHING.
     */
    private int footerState;

    //界面
    private Context context;
    private View headerView;
    private View footerView;
    private AdapterView<?> adapterView;
    private ScrollView scrollView;
    private LayoutInflater inflater;
    private ImageView headerArrow;
    private ImageView footerArrow;
    private TextView headerText;
    private TextView footerText;
    private TextView updatedAtText;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;

    /**
     * Measured once at creation. headerHeight is the hidden offset, and headerHeight +
     * footerHeight is the margin magnitude at which a pull-up is armed.
     */
    private int headerHeight;
    private int footerHeight;

    //是否允许进行下拉刷新操作
    private boolean enablePullRefresh = true;
    //是否允许加载更多数据
    private boolean enableLoadMore = true;

    public PullToRefreshView(Context context) {
        super(context);
        this.context = context;
        initAnimations();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAnimations();
    }

    /**
     * Builds the two 100 ms arrow rotations around the arrow's centre; setFillAfter keeps the
     * arrow at its final angle. It also creates the inflater and the header, so the header is
     * added before any XML children and becomes child 0.
     */
    private void initAnimations() {
        flipUpAnimation = new RotateAnimation(0, -180F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(100L);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180F, 0.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(100L);
        flipDownAnimation.setFillAfter(true);
        inflater = LayoutInflater.from(getContext());
        initHeader();
    }

    /**
     * Inflates the header, measures it before layout to learn its natural height, and hides it
     * with a top margin of minus that height; for example, a 120 px header gets topMargin -120.
     */
    private void initHeader() {
        headerView = inflater.inflate(R.layout.refresh_header, this, false);
        headerArrow = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
        headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        updatedAtText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
        measureChildView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = -headerHeight;
        headerView.setLayoutParams(lp);
        addView(headerView, lp);
    }

    /**
     * Runs from onFinishInflate, after the XML children are added, so the footer becomes the last
     * child; its height is fixed at the measured value.
     */
    private void initFooter() {
        footerView = inflater.inflate(R.layout.refresh_footer, this, false);
        footerArrow = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
        footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
        measureChildView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        addView(footerView, lp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer must be appended before findScrollableChild runs, because its count check
        // expects header, content and footer.
        initFooter();
        findScrollableChild();
    }

    /**
     * Requires at least three children and scans every child except the last one, which is the
     * footer. If several children qualify, the last AdapterView and the last ScrollView seen are
     * kept. Throws IllegalArgumentException when neither kind is found.
     */
    private void findScrollableChild() {
        int index = getChildCount();
        if (index < 3) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        for (int i = 0; i < index - 1; i++) {
            View view = getChildAt(i);
            if (view instanceof AdapterView<?>) {
                adapterView = (AdapterView<?>) view;
            }
            if (view instanceof ScrollView) {
                scrollView = (ScrollView) view;
            }
        }
        if (adapterView == null && scrollView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }
    }

    /**
     * Measures a view that has not been laid out so getMeasuredHeight can be read. A positive
     * layout height is measured exactly; otherwise the height is unconstrained, so the view
     * reports its wrap-content height.
     */
    private void measureChildView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int heightSpec;
        if (lpHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
    }

    /**
     * Takes the gesture from the child only when the move is mostly vertical and canPull allows
     * it. For example, dy 30 with dx 15 is intercepted because 30 > 22.5, while dy 20 with dx 15
     * is not. Once this returns true, later events go to onTouchEvent, which starts from the
     * touchDownY recorded here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        int x = (int) e.getRawX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = y;
                touchDownX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - touchDownY;
                int deltaX = x - touchDownX;
                if (Math.abs(deltaY) > Math.abs(deltaX) * 1.5 && canPull(deltaY)) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Each move shifts the header margin by the step since the last event. Release or cancel
     * decides between starting a refresh and snapping back to -headerHeight.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = true;
        if (!touchLocked) {
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int deltaY = y - touchDownY;
                    if (pullDirection == DIRECTION_HEADER) {
                        movePullDownHeader(deltaY);
                    } else if (pullDirection == DIRECTION_FOOTER) {
                        movePullUpFooter(deltaY);
                    }
                    touchDownY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int topMargin = getHeaderTopMargin();
                    if (pullDirection == DIRECTION_HEADER) {
                        // A margin of 0 or more means the whole header has been pulled into view.
                        if (topMargin >= 0) {
                            startHeaderRefresh();
                        } else {
                            setHeaderTopMargin(-headerHeight);
                        }
                    } else if (pullDirection == DIRECTION_FOOTER) {
                        // During a pull-up the margin is negative; for example, a 120 px header
                        // and 80 px footer need the margin at -200 or lower to load more.
                        int pullHeight = Math.abs(topMargin);
                        int all = headerHeight + footerHeight;
                        if (pullHeight >= all) {
                            startFooterRefresh();
                        } else {
                            setHeaderTopMargin(-headerHeight);
                        }
                    }
                    break;
            }
            flag = super.onTouchEvent(event);
        }
        return flag;
    }


    /**
     * <p>判断当前的滑动是否可以触发下拉刷新 or 加载更多操作</p>
     *
     * @param deltaY 偏移量
     * @return true:可以操作</br>
     * false:不可以操作
     */
    private boolean canPull(int deltaY) {
        // Both branches set pullDirection as a side effect, and onTouchEvent relies on it. For an
        // AdapterView, pulling down is allowed when it has no children, or when position 0 is
        // first and its top is at 0 or within 11 px of the top padding. Pulling up needs the last
        // child's bottom within this layout's height and the last adapter item visible.
        boolean flag = false;
        if (headerState != STATE_REFRESHING && footerState != STATE_REFRESHING) {
            if (adapterView != null) {
                if (deltaY > 0) {
                    if (!enablePullRefresh) {
                        return false;
                    }
                    View childView = adapterView.getChildAt(0);
                    if (childView == null) {
                        pullDirection = DIRECTION_HEADER;
                        return true;
                    }
                    if (adapterView.getFirstVisiblePosition() == 0 && childView.getTop() == 0) {
                        pullDirection = DIRECTION_HEADER;
                        return true;
                    }
                    int top = childView.getTop();
                    int padding = adapterView.getPaddingTop();
                    if ((adapterView.getFirstVisiblePosition() == 0) && (Math.abs(top - padding) <= 11)) {
                        pullDirection = DIRECTION_HEADER;
                        return true;
                    }
                } else if (deltaY < 0) {
                    if (!enableLoadMore) {
                        return false;
                    }
                    View childView = adapterView.getChildAt(adapterView.getChildCount() - 1);
                    if (childView == null) {
                        return false;
                    }
                    if (childView.getBottom() <= getHeight()) {
                        if (adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {
                            pullDirection = DIRECTION_FOOTER;
                            return true;
                        }
                    }
                }
            }
            // A ScrollView qualifies for pulling down at scroll offset 0. It qualifies for pulling
            // up once its content height is no more than this layout's height plus the scroll
            // offset, that is, when it is scrolled to the bottom.
            if (scrollView != null) {
                View childView = scrollView.getChildAt(0);
                if (deltaY > 0 && scrollView.getScrollY() == 0) {
                    if (enablePullRefresh) {
                        pullDirection = DIRECTION_HEADER;
                        flag = true;
                    }
                } else if (deltaY < 0 && childView.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) {
                    if (enableLoadMore) {
                        pullDirection = DIRECTION_FOOTER;
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * <p>根据偏移量调整下拉刷新头部的高度</p>
     *
     * @param deltaY 偏移量
     */
    private void movePullDownHeader(int deltaY) {
        // The 0.3 rate makes the header trail the finger; for example, margin -120 and a 50 px
        // step give -105.
        int topMargin = calculateTopMargin(deltaY, 0.3F);
        // Reaching 0 or above arms the release state once. Dropping back between -headerHeight and
        // 0 flips the arrow down only if it had been armed.
        if (topMargin >= 0 && headerState != STATE_RELEASE) {
            headerText.setText(R.string.pull_to_refresh_release_label);
            updatedAtText.setVisibility(View.VISIBLE);
            headerArrow.clearAnimation();
            headerArrow.startAnimation(flipUpAnimation);
            headerState = STATE_RELEASE;
        } else if (topMargin < 0 && topMargin > -headerHeight) {
            if (headerState == STATE_RELEASE) {
                headerArrow.clearAnimation();
                headerArrow.startAnimation(flipDownAnimation);
            }
            headerText.setText(R.string.pull_to_refresh_pull_label);
            headerState = STATE_PULL;
        }
    }

    /**
     * <p>根据偏移量调整加载更多头部的高度</p>
     *
     * @param deltaY 偏移量
     */
    private void movePullUpFooter(int deltaY) {
        // Footer pulls move the margin one-to-one with the finger.
        int topMargin = calculateTopMargin(deltaY, 1.0F);
        if (Math.abs(topMargin) >= headerHeight + footerHeight && footerState != STATE_RELEASE) {
            footerText.setText(R.string.pull_to_refresh_footer_release_label);
            footerArrow.clearAnimation();
            footerArrow.startAnimation(flipUpAnimation);
            footerState = STATE_RELEASE;
        } else if (Math.abs(topMargin) < headerHeight + footerHeight) {
            if (footerState == STATE_RELEASE) {
                footerArrow.clearAnimation();
                footerArrow.startAnimation(flipDownAnimation);
            }
            footerText.setText(R.string.pull_to_refresh_footer_pull_label);
            footerState = STATE_PULL;
        }
    }

    /**
     * Adds deltaY times marginRate to the header's top margin and returns the result. The margin
     * is left unchanged when a drag reverses past the resting position: a downward step during a
     * footer pull while the margin is within headerHeight of zero, or an upward step during a
     * header pull while the margin is at or below -headerHeight.
     */
    private int calculateTopMargin(int deltaY, float marginRate) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        float margin = 0.0F;
        margin = lp.topMargin + deltaY * marginRate;
        if (deltaY > 0 && pullDirection == DIRECTION_FOOTER && Math.abs(lp.topMargin) <= headerHeight) {
            return lp.topMargin;
        }
        if (deltaY < 0 && pullDirection == DIRECTION_HEADER && Math.abs(lp.topMargin) >= headerHeight) {
            return lp.topMargin;
        }
        // The cast truncates the float margin toward zero.
        lp.topMargin = (int) margin;
        headerView.setLayoutParams(lp);
        invalidate();
        return lp.topMargin;
    }


    /**
     * 开始下拉刷新操作
     */
    public void startHeaderRefresh() {
        // Public so callers can start a refresh from code. A margin of 0 holds the header fully
        // open while the progress bar replaces the arrow.
        headerState = STATE_REFRESHING;
        setHeaderTopMargin(0);
        headerArrow.setVisibility(View.GONE);
        headerArrow.clearAnimation();
        headerArrow.setImageDrawable(null);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText(R.string.pull_to_refresh_refreshing_label);
        // refreshState is recorded after the listener returns, so restoreRefreshState can later
        // close the header.
        if (headerListener != null) {
            headerListener.onRefresh(this);
        }
        refreshState = STATE_DONE;
    }

    /**
     * 开始加载更多操作
     */
    private void startFooterRefresh() {
        footerState = STATE_REFRESHING;
        // Holds the content shifted up by exactly the footer's height, below the hidden header.
        setHeaderTopMargin(-(headerHeight + footerHeight));
        footerArrow.setVisibility(View.GONE);
        footerArrow.clearAnimation();
        footerArrow.setImageDrawable(null);
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
        if (footerListener != null) {
            footerListener.onRefresh(this);
        }
        refreshState = STATE_PULL_FOOTER;
    }

    /**
     * The header's top margin is the only position state; changing it moves the header, content
     * and footer together.
     */
    private void setHeaderTopMargin(int topMargin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        lp.topMargin = topMargin;
        headerView.setLayoutParams(lp);
        invalidate();
    }

    /**
     * Closes the header, restores the arrow and progress views, and writes an updated-at label
     * from the current time.
     */
    private void onHeaderRefreshComplete() {
        setHeaderTopMargin(-headerHeight);
        headerArrow.setVisibility(View.VISIBLE);
        headerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow);
        headerText.setText(R.string.pull_to_refresh_pull_label);
        headerProgress.setVisibility(View.GONE);
        headerState = STATE_PULL;
        Calendar calendar = Calendar.getInstance();
        long today = calendar.getTimeInMillis();
        long now = System.currentTimeMillis();
        // The Calendar time minus the current time is compared with 86,400,000 ms, which is one
        // day. Below that the label uses a time-of-day pattern; otherwise it uses a date pattern.
        long nowTime = today - now;
        String format = "yyyy-MM-dd";
        if (nowTime < 86400000) {
            format = "HH:mm:ss";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        CharSequence time = dateFormat.format(System.currentTimeMillis());
        // The label resource is a format string that receives the formatted time.
        String refreshTime = String.format(context.getString(R.string.pull_to_refresh_refresh_time_label), time);
        setLastUpdated(refreshTime);
    }

    /**
     * Sets the given label, then closes the header through onHeaderRefreshComplete, which calls
     * setLastUpdated again with a generated time label.
     */
    public void refreshComplete(CharSequence timeLabel) {
        setLastUpdated(timeLabel);
        onHeaderRefreshComplete();
    }

    /**
     * Closes the footer by returning the margin to -headerHeight and resets its arrow, text and
     * progress.
     */
    private void onFooterRefreshComplete() {
        setHeaderTopMargin(-headerHeight);
        footerArrow.setVisibility(View.VISIBLE);
        footerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
        footerText.setText(R.string.pull_to_refresh_footer_pull_label);
        footerProgress.setVisibility(GONE);
        footerState = STATE_PULL;
    }

    /**
     * A size of 0 or less hides the footer view; otherwise the footer is shown. The rest of the
     * footer UI is reset as in onFooterRefreshComplete.
     */
    public void loadMoreComplete(int size) {
        if (size > 0) {
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
        setHeaderTopMargin(-headerHeight);
        footerArrow.setVisibility(View.VISIBLE);
        footerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
        footerText.setText(R.string.pull_to_refresh_footer_pull_label);
        footerProgress.setVisibility(View.GONE);
        footerState = STATE_PULL;
    }

    /**
     * Finishes whichever refresh refreshState last recorded. STATE_DONE (1) comes from
     * startHeaderRefresh and the value 2 from startFooterRefresh; any other value, including the
     * initial 0, does nothing.
     */
    public void restoreRefreshState() {
        switch (refreshState) {
            case STATE_DONE:
                //上次操作未完成
                onHeaderRefreshComplete();
                break;
            case STATE_PULL:
                //上次操作未完成
                onFooterRefreshComplete();
                break;
            default:
                break;
        }
    }

    /**
     * A null label hides the updated-at line instead of clearing its text.
     */
    public void setLastUpdated(CharSequence lastUpdated) {
        if (lastUpdated != null) {
            updatedAtText.setVisibility(View.VISIBLE);
            updatedAtText.setText(lastUpdated);
        } else {
            updatedAtText.setVisibility(View.GONE);
        }
    }

    private int getHeaderTopMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        return lp.topMargin;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * canPull checks these flags before allowing a drag in each direction; changing them does not
     * stop a refresh that is already running.
     */
    public boolean isEnablePullTorefresh() {
        return enablePullRefresh;
    }

    public void setEnablePullTorefresh(boolean enablePullTorefresh) {
        this.enablePullRefresh = enablePullTorefresh;
    }

    public boolean isEnablePullLoadMoreDataStatus() {
        return enableLoadMore;
    }

    public void setEnablePullLoadMoreDataStatus(boolean enablePullLoadMoreDataStatus) {
        this.enableLoadMore = enablePullLoadMoreDataStatus;
    }

    public interface OnFooterRefreshListener {
        public void onRefresh(PullToRefreshView view);
    }


    public interface OnHeaderRefreshListener {
        public void onRefresh(PullToRefreshView view);
    }

}
