/*
 * Builds cache entries from HTTP responses, and looks up or evicts cached responses for request
 * types. Each lookup helper creates a CacheableRequest from a Class by reflection and asks it for
 * a RequestConfig. It then uses that config's cache key against the cache held by
 * CachedHttpManager's request queue. loadCached hands the stored entry back to the same instance
 * to deserialize. parseCacheHeaders turns a NetworkResponse into a CacheEntry, letting request
 * options override the HTTP caching headers, and the reflective helpers swallow every exception.
 */
package com.bugtags.library.obfuscated;

import java.util.Map;

public class CacheHelper {

    /**
     * Implemented by request types whose responses can be cached. The class needs an accessible
     * no-argument constructor, because every helper here creates it with Class.newInstance.
     */
    public interface CacheableRequest {
        RequestConfig buildRequest(String appKey, String params);

        Object deserialize(Cache.CacheEntry entry);
    }

    /**
     * Returns null instead of throwing when cls cannot be instantiated, when it does not implement
     * CacheableRequest (the cast fails), or when buildRequest throws.
     */
    public static RequestConfig createRequest(Class cls, String appKey, String params) {
        try {
            CacheableRequest req = (CacheableRequest) cls.newInstance();
            RequestConfig config = req.buildRequest(appKey, params);
            return config;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Object loadCached(Class cls, String appKey, String params) {
        try {
            CacheableRequest req = (CacheableRequest) cls.newInstance();

            RequestConfig config = req.buildRequest(appKey, params);
            // The lookup uses the config's cache key, so appKey and params must match the values
            // the response was stored under.
            Cache.CacheEntry entry = CachedHttpManager.getInstance().getRequestQueue().getCache().get(config.getCacheKey());

            return req.deserialize(entry);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void removeCached(Class cls, String appKey, String params) {
        try {
            CacheableRequest req = (CacheableRequest) cls.newInstance();
            RequestConfig config = req.buildRequest(appKey, params);
            CachedHttpManager.getInstance().getRequestQueue().getCache().remove(config.getCacheKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when Cache-Control contains no-cache or no-store. Otherwise softTtl and ttl are
     * absolute times built from System.currentTimeMillis(). Both stay 0 when neither request
     * options, Cache-Control nor a usable Date/Expires pair applies.
     */
    public static Cache.CacheEntry parseCacheHeaders(RequestConfig config, NetworkResponse networkResponse) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = networkResponse.headers;
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag = null;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpDateParser.parseDateAsEpoch(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = HttpDateParser.parseDateAsEpoch(headerValue);
        }

        serverEtag = headers.get("ETag");

        // A cache time set on the request overrides the response headers
        if (config.getOptions() != null) {
            // getCacheTime() is added to now directly and used as both the soft and the hard
            // expiry. Cache-Control directives, including no-store, are not consulted in this
            // branch.
            maxAge = config.getOptions().getCacheTime() + now;
            softExpire = maxAge;
        } else {
            // Cache-Control takes precedence over an Expires header, even if both exist and Expires
            // is more restrictive.
            headerValue = headers.get("Cache-Control");
            if (headerValue != null) {
                hasCacheControl = true;
                String[] tokens = headerValue.split(",");

                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        return null;
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // A malformed value is ignored and maxAge stays 0, which makes
                            // softExpire equal to now.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
            }

            headerValue = headers.get("Expires");
            if (headerValue != null) {
                serverExpires = HttpDateParser.parseDateAsEpoch(headerValue);
            }

            if (hasCacheControl) {
                // Example: max-age=60 and stale-while-revalidate=30 at now=1,000,000 give softTtl
                // 1,060,000 and ttl 1,090,000. Adding must-revalidate makes ttl equal softTtl,
                // 1,060,000.
                softExpire = now + maxAge * 1000;
                if (mustRevalidate) {
                    maxAge = softExpire;
                } else {
                    maxAge = softExpire + staleWhileRevalidate * 1000;
                }
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                // Default semantic for Expire header in HTTP specification is softExpire.
                maxAge = now + (serverExpires - serverDate);
                softExpire = maxAge;
            }
        }

        Cache.CacheEntry entry = new Cache.CacheEntry();
        entry.data = networkResponse.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = maxAge;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return entry;
    }

    public static String buildKey(String httpMethod,String url,String postBody) {
        // Joins the parts with dashes, and a null postBody becomes the text null, e.g. ("GET",
        // "/a", null) gives GET-/a-null.
        return httpMethod + "-" + url + "-" + postBody;
    }

}
