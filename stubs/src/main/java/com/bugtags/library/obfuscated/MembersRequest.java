// Stand-in for the Bugtags SDK's MembersRequest: GET {host}/api/members, the project members
// (possible assignees). The server answers {ret, data: members}; the answer is cached.
package com.bugtags.library.obfuscated;

public class MembersRequest implements CacheHelper.CacheableRequest {
    private static final long CACHE_TIME = 30L * 24 * 3600 * 1000;

    public MembersRequest() {
    }

    @Override
    public RequestConfig buildRequest(String appKey, String params) {
        return new RequestConfig.Builder()
                .setPath("/members")
                .setMethod(RequestConfig.GET)
                .setParams(params == null ? "app_key=" + appKey : "app_key=" + appKey + "&" + params)
                .setOptions(new RequestConfig.Options(CACHE_TIME))
                .build();
    }

    @Override
    public Object deserialize(Cache.CacheEntry entry) {
        return entry == null ? null : JsonObject.parse(new String(entry.data));
    }

    public static void fetchMembers(RequestCallbacks.SuccessListener success, RequestCallbacks.ErrorListener error) {
        RequestConfig config = CacheHelper.createRequest(MembersRequest.class, SdkConfig.getAppKey(), null);
        CachedHttpManager.addRequest(new JsonRequest(config, success, error));
    }

    public static void clearCache() {
        CacheHelper.removeCached(MembersRequest.class, SdkConfig.getAppKey(), null);
    }
}
