package com.lanvinex.flyapp.util;

/**
 * 类说明   模板需要保存的数据
 */
public class TemplateUtil {


    /**
     * 学校
     */
    public static final String POST_SCHOOL = "post_school";
    /**
     * 姓名
     */
    public static final String POST_NAME = "post_name";
    /**
     * 联系方式
     */
    public static final String POST_CONTACT = "post_contact";
    /**
     * 联系地址
     */
    public static final String POST_ADDRESS = "post_address";


    /**
     * 邮编
     */
    public static final String POST_CONTENT = "post_content";


    /**
     * 省份
     */
    public static final String POST_PROVINCE = "post_province";


    /**
     * 填写地址
     */
    public static final String POST_REVERSE = "post_reverse";

    /**
     * 图片
     */
    public static final String POST_IMG = "post_img";

    /**
     * 模板1
     */
    public static final int TEMPLATE_ONE = 1;
    /**
     * 模板2
     */
    public static final int TEMPLATE_TWO = 2;
    /**
     * 模板3
     */
    public static final int TEMPLATE_THREE = 3;




    /**
     * 传给裁剪页面的模板key
     */
    public static final String TEMPLATE_KEY = "template_key";


    /**
     * 明信片比例
     */
    public static final float SCALE = 0.625f;

    /**
     * 裁剪图片比例
     */
    public static final float SCALE_MAX = 0.8f;
    /**
     * 明信片模板名称
     */
    public static final String TEMPLATE_FILE = "template_file.jpg";
}
