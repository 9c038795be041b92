/*
 * Groups distinct int codes, 101 through 115, so that resume sections and selection kinds can each
 * be told apart by a single number.
 */
package com.lanvinex.flyapp.mode.impl;

public class ResumeStaticValue {
    public static final int BASEINFO = 101;
    public static final int WANT = 102;
    public static final int EDUCATION = 103;

    public static final int INSCHOOL = 104;
    public static final int SKILL = 105;

    /**
     * The codes jump from 105 to 107, so 106 is unassigned; a new constant should take a value no
     * other constant uses.
     */
    public static final int SELECT_TIME = 107;
    public static final int SELECT_HEAD_PIC = 108;

    public static final int SELECT_EDUCATION = 109;
    public static final int SELECT_SEX = 110;
    public static final int SELECT_WORKTIME = 111;

    public static final int SELECT_SCHOOL = 112;
    public static final int SELECT_TRADE = 113;
    public static final int SELECT_JOB = 114;
    public static final int SELECT_COMPANY = 115;
}
