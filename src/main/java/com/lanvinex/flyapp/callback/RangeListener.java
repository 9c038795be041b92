package com.lanvinex.flyapp.callback;

/**
 * cur is the position within total. The notifier supplies both values.
 */
public interface RangeListener {
    void onRangeChanged(int cur, int total);
}
