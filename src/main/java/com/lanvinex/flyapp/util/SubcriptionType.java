package com.lanvinex.flyapp.util;

/**
 * 类说明  订阅内容类型
 */

public class SubcriptionType {

    /**
     * Subscription content type codes, compared as plain ints.
     */
    public static final int PIC_TEXT_TYPE = 0;//图文
    public static final int VOTE_TYPE = 1;//投票
    public static final int CARD_TYPE = 2;//翻牌


}
