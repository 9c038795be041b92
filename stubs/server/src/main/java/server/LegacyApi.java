// Stand-in backend: the method-name API under server_method ("api/") that api.ApiClient,
// nets.HttpRequest and app.http.HttpClientUtil call.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Envelope of ApiClient / nets.HttpRequest (model.Result): nFlag 1 = success, 0 or -1 = error
 * with strError, payload under named keys (data, versionData, arrUpateData ...).
 * Envelope of HttpClientUtil.postBundle (httprequest.Result): code 0 = success with data,
 * 1 = message in strMessage.
 * Method names are matched without case (the app writes both User.getSalt and user.getsalt).
 */
public class LegacyApi {
    private static final String[] PROFILE = {"nUserID", "strRealName", "username", "picture", "sex", "birthday", "tel",
            "email", "agencyid", "agencyname", "educationid", "strEducationName", "isguide", "ishaveresume", "nAuthStatus",
            "nCompletePercent", "nIntegrity", "nIsShowZcplan", "nGuidepercent"};
    /** How far (seconds) the T of a login may lie from the server clock. */
    private static final int LOGIN_WINDOW = 300;

    private final Store store;
    private final BackendServer server;

    public LegacyApi(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
    }

    public Call.Reply handle(Call call, String name) {
        switch (name.toLowerCase()) {
            case "user.getsalt":
                return getSalt(call);
            case "user.login":
                return login(call);
            case "user.getinfo":
                return getInfo(call);
            case "personal.detectversion":
                return detectVersion(call);
            case "setting.rsyncdtaa":
                return rsyncData(call);
            case "appinterface/getbundle":
                return getBundle(call);
            case "push.init":
                return pushInit(call);
            case "init":
            case "members":
            case "login":
            case "files/upload":
            case "issues/":
                return bugtags(call, name.toLowerCase());
            default:
                Map<String, Object> body = flag(0, "未知接口: " + name);
                body.put("code", 404);
                body.put("strMessage", "未知接口: " + name);
                return new Call.Reply(404, body);
        }
    }

    static Map<String, Object> flag(int nFlag, String strError) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("nFlag", nFlag);
        body.put("strError", strError);
        return body;
    }

    private static Call.Reply ok(Map<String, Object> body) {
        return new Call.Reply(200, body);
    }

    /** strUserName → data.strSalt, data.nUserID, data.nTime (server clock, seconds). */
    private Call.Reply getSalt(Call call) {
        synchronized (store) {
            Map<String, Object> user = store.userByAccount(call.param("strUserName"));
            if (user == null) {
                return ok(flag(0, "该账号不存在"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("strSalt", Store.str(user, "strSalt"));
            data.put("nUserID", Store.str(user, "nUserID"));
            data.put("nTime", System.currentTimeMillis() / 1000);
            Map<String, Object> body = flag(1, "");
            body.put("data", data);
            return ok(body);
        }
    }

    /**
     * nUserID, strPassWord = md5(md5(strSalt + password) + T), T the client's time on the server
     * clock → a new session: data.nTokenID, strToken, strCoreToken, strRealName.
     */
    private Call.Reply login(Call call) {
        synchronized (store) {
            Map<String, Object> user = store.users.get(call.param("nUserID"));
            if (user == null) {
                return ok(flag(0, "该账号不存在"));
            }
            if (!passwordMatches(Store.str(user, "hashedPassword"), call.param("strPassWord"), call.param("T"))) {
                return ok(flag(0, "密码错误"));
            }
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("nUserID", Store.str(user, "nUserID"));
            session.put("nTokenID", String.valueOf(store.nextId()));
            session.put("strToken", store.randomHex(16));
            session.put("strCoreToken", store.randomHex(16));
            store.sessions.put(Store.str(session, "nTokenID"), session);
            Map<String, Object> data = new LinkedHashMap<>(session);
            data.put("strRealName", Store.str(user, "strRealName"));
            data.put("nTime", System.currentTimeMillis() / 1000);
            Map<String, Object> body = flag(1, "");
            body.put("data", data);
            return ok(body);
        }
    }

    private static boolean passwordMatches(String hashed, String sent, String t) {
        if (sent.isEmpty()) {
            return false;
        }
        if (!t.isEmpty() && sent.equalsIgnoreCase(Store.md5(hashed + t))) {
            return true;
        }
        long now = System.currentTimeMillis() / 1000;
        for (long s = now - LOGIN_WINDOW; s <= now + LOGIN_WINDOW; s++) {
            if (sent.equalsIgnoreCase(Store.md5(hashed + s))) {
                return true;
            }
        }
        return false;
    }

    /** The user of the session named by nTokenID (form) or TOKENID (header), or null. */
    private Map<String, Object> sessionUser(Call call) {
        String tokenId = call.param("nTokenID");
        if (tokenId.isEmpty()) {
            tokenId = call.header("TOKENID");
        }
        Map<String, Object> session = store.sessions.get(tokenId);
        if (session == null) {
            return null;
        }
        String uid = call.header("UID");
        if (!uid.isEmpty() && !uid.equals(Store.str(session, "nUserID"))) {
            return null;
        }
        return store.users.get(Store.str(session, "nUserID"));
    }

    /** → data: the profile of the logged-in user (isguide "1" once the guide is done). */
    private Call.Reply getInfo(Call call) {
        synchronized (store) {
            Map<String, Object> user = sessionUser(call);
            if (user == null) {
                return ok(flag(-1, "登录已失效，请重新登录"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : PROFILE) {
                if (user.containsKey(key)) {
                    data.put(key, user.get(key));
                }
            }
            Map<String, Object> body = flag(1, "");
            body.put("data", data);
            return ok(body);
        }
    }

    /**
     * nVersionCode → the newest published version above it in versionData, else nFlag 0 (the
     * client shows every success as an update).
     */
    private Call.Reply detectVersion(Call call) {
        String sent = call.param("nVersionCode");
        long code = sent.matches("\\d+") ? Long.parseLong(sent) : 0;
        synchronized (store) {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : store.versions) {
                if (Store.num(v, "nVersionCode") > code
                        && (newest == null || Store.num(v, "nVersionCode") > Store.num(newest, "nVersionCode"))) {
                    newest = v;
                }
            }
            if (newest == null) {
                return ok(flag(0, "当前已是最新版本"));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("strVersion", Store.str(newest, "strVersion"));
            info.put("strUpdateInfo", Store.str(newest, "strUpdateInfo"));
            info.put("strDownUrl", server.getUrl() + "/download/" + Store.str(newest, "file"));
            info.put("strMD5", Store.str(newest, "strMD5"));
            info.put("strFileSize", Store.str(newest, "strFileSize"));
            Map<String, Object> body = flag(1, "");
            body.put("versionData", info);
            return ok(body);
        }
    }

    /**
     * strTableJson {table: {updatetime, id}} → arrUpateData {table: rows newer than that}; a table
     * the client did not name gets all its rows.
     */
    private Call.Reply rsyncData(Call call) {
        Map<String, Object> have = Json.parseObject(call.param("strTableJson"));
        Map<String, Object> update = new LinkedHashMap<>();
        synchronized (store) {
            for (Map.Entry<String, List<Map<String, Object>>> table : store.dictionary.entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> last = have.get(table.getKey()) instanceof Map
                        ? (Map<String, Object>) have.get(table.getKey()) : null;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> row : table.getValue()) {
                    if (last == null || Store.num(row, "updatetime") > Store.num(last, "updatetime")
                            || (Store.num(row, "updatetime") == Store.num(last, "updatetime")
                            && Store.num(row, "id") > Store.num(last, "id"))) {
                        rows.add(row);
                    }
                }
                if (!rows.isEmpty()) {
                    update.put(table.getKey(), rows);
                }
            }
        }
        Map<String, Object> body = flag(1, "");
        body.put("arrUpateData", update);
        return ok(body);
    }

    /**
     * os_type, package_name, versionname → the bundle with the highest versioncode published for
     * that app version (code 0, data = BundleInfo), else code 1.
     */
    private Call.Reply getBundle(Call call) {
        Map<String, Object> best = null;
        synchronized (store) {
            for (Map<String, Object> b : store.bundles) {
                if (Store.str(b, "os_name").equalsIgnoreCase(call.param("os_type"))
                        && Store.str(b, "package_name").equals(call.param("package_name"))
                        && Store.str(b, "versionname").equals(call.param("versionname"))
                        && Store.num(b, "isdeleted") == 0
                        && (best == null || Store.num(b, "versioncode") > Store.num(best, "versioncode"))) {
                    best = b;
                }
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (best == null) {
            body.put("code", 1);
            body.put("strMessage", "当前已是最新版本");
            return ok(body);
        }
        Map<String, Object> data = new LinkedHashMap<>(best);
        data.remove("package_name");
        data.put("patch_file_path", server.getUrl() + "/download/");
        body.put("code", 0);
        body.put("strMessage", "");
        body.put("data", data);
        return ok(body);
    }

    /** nUserID, nPushID (the device's push token), nDeviceType, nPlatformType → kept in {@link Store#pushTokens}. */
    private Call.Reply pushInit(Call call) {
        synchronized (store) {
            store.pushTokens.put(call.param("nUserID"), call.param("nPushID"));
        }
        return ok(flag(1, ""));
    }

    /**
     * The Bugtags library's upload server (system property bugtags.host): envelope {ret: 0 = ok, data}.
     * init → members and settings (mode 2: the floating button); members → the members; login →
     * access_token and user; files/upload → the stored file's key; issues/ → the issue is kept in
     * {@link Store#bugtagsIssues}.
     */
    private Call.Reply bugtags(Call call, String name) {
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("list", new ArrayList<>());
        switch (name) {
            case "init":
                Map<String, Object> settings = new LinkedHashMap<>();
                settings.put("anon", 1);
                settings.put("mode", 2);
                settings.put("version", new LinkedHashMap<>());
                data.put("members", members);
                data.put("settings", settings);
                data.put("config", new LinkedHashMap<>());
                break;
            case "members":
                data = members;
                break;
            case "login":
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("name", call.param("email"));
                user.put("avatar", "");
                data.put("access_token", store.randomHex(16));
                data.put("user", user);
                data.put("members", members);
                break;
            case "files/upload":
                data.put("key", "files/" + store.nextId() + ".jpg");
                break;
            default:
                synchronized (store) {
                    store.bugtagsIssues.add(Json.parseObject(call.param("issue")));
                }
                data.put("id", store.bugtagsIssues.size());
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ret", 0);
        body.put("msg", "");
        body.put("data", data);
        return ok(body);
    }
}
