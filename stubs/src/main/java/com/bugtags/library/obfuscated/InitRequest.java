// Stand-in for the Bugtags SDK's InitRequest: GET {host}/api/init, the app's start-up call. The
// server answers {ret, data: {members, settings: {anon, mode, version: {m}}, config: {my}}}; the
// answer is cached, so the next start can apply it before the new one arrives.
package com.bugtags.library.obfuscated;

public class InitRequest implements CacheHelper.CacheableRequest {
    private static final long CACHE_TIME = 30L * 24 * 3600 * 1000;

    public InitRequest() {
    }

    @Override
    public RequestConfig buildRequest(String appKey, String params) {
        return new RequestConfig.Builder()
                .setPath("/init")
                .setMethod(RequestConfig.GET)
                .setParams(params == null ? "app_key=" + appKey : "app_key=" + appKey + "&" + params)
                .setOptions(new RequestConfig.Options(CACHE_TIME))
                .build();
    }

    @Override
    public Object deserialize(Cache.CacheEntry entry) {
        return entry == null ? null : JsonObject.parse(new String(entry.data));
    }

    public static JsonObject getCachedInit() {
        return (JsonObject) CacheHelper.loadCached(InitRequest.class, SdkConfig.getAppKey(), null);
    }

    public static void sendInitStats(RequestCallbacks.SuccessListener success, RequestCallbacks.ErrorListener error) {
        RequestConfig config = CacheHelper.createRequest(InitRequest.class, SdkConfig.getAppKey(), null);
        CachedHttpManager.addRequest(new JsonRequest(config, success, error));
    }
}
