package com.lanvinex.flyapp.callback;

/**
 * notifyProgress takes a tag instead of a current value, while RangeListener only has
 * onRangeChanged.
 */
public interface RangeNotifier {

    void addListener(RangeListener listener);

    boolean removeListener(RangeListener listener);

    void notifyRange(int cur, int total);

    void notifyProgress(int tag, int total);
}
