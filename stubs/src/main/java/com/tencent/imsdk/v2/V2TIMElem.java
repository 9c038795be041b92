// Stand-in for the Tencent IM SDK's V2TIMElem: one element of a message; further elements hang
// off it through getNextElem.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    V2TIMElem nextElem;

    public V2TIMElem getNextElem() {
        return nextElem;
    }
}
