package app.modules.login.data;

/**
 * The extra values one-key login hands to JS with the carrier token: the carrier SDK's app id and app key. The real
 * ones are not in the tree; placeholders stand for them.
 */
public class LoginConstants {
    public static String extraOne = "YOUR_ONE_KEY_LOGIN_APP_ID";
    public static String extraTwo = "YOUR_ONE_KEY_LOGIN_APP_KEY";
}
