package com.lanvinex.flyapp.event;

/**
 * 个人中心－ 编辑简历 －个人中心icon的小红点
 */
public class EditResumeRedDotEvent {
}
