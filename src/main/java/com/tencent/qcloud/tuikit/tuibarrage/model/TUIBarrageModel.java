/*
 * Pairs a parsed barrage message with its text and extra string metadata.
 */
package com.tencent.qcloud.tuikit.tuibarrage.model;

import java.util.HashMap;

public class TUIBarrageModel {
    public MsgData msgData;
    public String message;
    public HashMap<String, String> extInfo = new HashMap<>();
}
