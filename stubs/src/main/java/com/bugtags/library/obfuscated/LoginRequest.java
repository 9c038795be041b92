// Stand-in for the Bugtags SDK's LoginRequest: POST {host}/api/login with the form fields email
// and password. The server answers {ret, msg, data: {access_token, user: {name, avatar}, members}}.
// The answer is cached (that is the kept sign-in) until logout clears it.
package com.bugtags.library.obfuscated;

public class LoginRequest implements CacheHelper.CacheableRequest {
    private static final long CACHE_TIME = 365L * 24 * 3600 * 1000;

    public LoginRequest() {
    }

    @Override
    public RequestConfig buildRequest(String appKey, String params) {
        return new RequestConfig.Builder()
                .setPath("/login")
                .setMethod(RequestConfig.POST)
                .setParams(params == null ? "app_key=" + appKey : "app_key=" + appKey + "&" + params)
                .setOptions(new RequestConfig.Options(CACHE_TIME))
                .build();
    }

    @Override
    public Object deserialize(Cache.CacheEntry entry) {
        return entry == null ? null : JsonObject.parse(new String(entry.data));
    }

    public static JsonObject getCachedLogin() {
        return (JsonObject) CacheHelper.loadCached(LoginRequest.class, SdkConfig.getAppKey(), null);
    }

    public static void clearCache() {
        CacheHelper.removeCached(LoginRequest.class, SdkConfig.getAppKey(), null);
    }

    public static void login(String email, String password, RequestCallbacks.SuccessListener success,
                             RequestCallbacks.ErrorListener error) {
        RequestConfig config = CacheHelper.createRequest(LoginRequest.class, SdkConfig.getAppKey(), null);
        FormRequest request = new FormRequest(config, success, error);
        request.addParam("email", email);
        request.addParam("password", password);
        CachedHttpManager.addRequest(request);
    }
}
