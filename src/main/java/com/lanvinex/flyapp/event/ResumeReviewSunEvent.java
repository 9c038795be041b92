package com.lanvinex.flyapp.event;

/**
 * 求职－简历审核er－个人中心小太阳
 */
public class ResumeReviewSunEvent {
}
