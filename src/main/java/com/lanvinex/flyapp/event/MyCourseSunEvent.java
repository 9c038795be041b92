package com.lanvinex.flyapp.event;

/**
 * 我的课程－个人中心小太阳
 */
public class MyCourseSunEvent {
}
