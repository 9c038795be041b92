/*
 * Holds string constants for the HTTP layer: a user-type value, names of third-party login types,
 * names of verification-code purposes, relative path fragments, and the path of the bundle-fetch
 * API.
 */
package app.http;

public class ApiConstants {

    public static final String USER_TYPE_COMMON = "CommonUser";

    public static final String LOGIN_WECHAT = "Wechat";
    public static final String LOGIN_WEIBO = "microblog";
    public static final String LOGIN_QQ = "QQ";

    public static final String REGISTER_CODE_TYPE = "RegisterCode";
    public static final String LOGIN_CODE_TYPE = "LoginCode";
    public static final String SIGNUP_CODE_TYPE = "SignUpCode";
    public static final String RESET_PASSWORD_TYPE = "ResetPassword";

    public static final String USERS_PATH = "users/";
    public static final String DOWNLOAD_PATH = "download/";


    public static final String GET_BUNDLE_PATH = "/appinterface/getBundle";

}
