/*
 * Holds the state enums for the player view: State chooses between plain playback and link mode,
 * PlayStatus marks pull start and stop, and LinkState lists each step of a link request, from idle
 * through send, cancel, accept or reject and push, to stop or timeout.
 */
package com.tencent.qcloud.tuikit.tuiplayer;

public class TUIState {
    public enum LinkState {
        //空闲状态，初始状态
        LINK_IDLE,
        //请求连麦状态
        LINK_REQ_SEND,
        //请求连麦成功
        LINK_REQ_SEND_SUCCESS,
        //请求连麦失败
        LINK_REQ_SEND_FAIL,
        //取消连麦请求
        LINK_CANCEL_SEND,
        //取消请求成功
        LINK_CANCEL_SUCCESS,
        //取消请求失败
        LINK_CANCEL_FAIL,
        //接受连麦请求
        LINK_ACCAPT,
        //拒绝连麦请求
        LINK_REJECT,
        //开始推流
        LINK_PUSH_SEND,
        //推流成功
        LINK_PUSH_SEND_SUCCESS,
        //推流失败
        LINK_PUSH_SEND_FAIL,
        //停止推流
        LINK_STOP,
        //请求超时
        LINK_TIMEOUT,
    }

    public enum PlayStatus {
        //开始拉流
        START_PLAY,
        //停止拉流
        STOP_PLAY,

    }

    public enum State {
        // 拉流状态
        PLAY,
        // 连麦状态
        LINK,
    }
}
