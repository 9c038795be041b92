package lib.core.common.widget.barrage;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuibarrage.view.OnItemAdapter;
import com.tencent.qcloud.tuikit.tuibarrage.view.OnTouchScrollListener;

/**
 * Pages a barrage list: when a scroll comes to rest on the last row, asks for more. Touches on the list are passed on
 * and not consumed.
 */
public class BarrageTouchListener extends OnTouchScrollListener {
    private final OnItemAdapter items;
    private final Callback callback;

    public BarrageTouchListener(OnItemAdapter items, Callback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (items.getItemCount() > 0 && last >= items.getItemCount() - 1) {
                callback.loadMore();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        callback.onTouch(event);
        return false;
    }

    public interface Callback {
        void loadMore();

        void onTouch(MotionEvent event);
    }
}
