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
    private final LegacyMeApi meApi;

    public LegacyApi(Store store, BackendServer server) {
        this.store = store;
        this.server = server;
        this.meApi = new LegacyMeApi(store);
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
            case "user.sendmobilecode":
                return sendMobileCode(call);
            case "user.registerapp":
                return registerApp(call);
            case "user.getpassword":
                return resetPassword(call);
            case "public.professionlist":
                return page(call, "professionList", "professions");
            case "public.endguide":
                return endGuide(call);
            case "public.characterlist":
                return page(call, "characterList", "characters");
            case "resumenew.geteducation":
                return whole("educationData", "educations");
            case "resumenew.getclass":
                return whole("classData", "classes");
            case "appinterface/getbundle":
                return getBundle(call);
            case "push.init":
                return pushInit(call);
            case "user.open_login":
                return openLogin(call);
            case "news.sharenews":
                return shareNews(call);
            // The career-planning wizard (C4-C6) and the resume pickers (D11, D12).
            case "public.tradelist":
                return withSelected(page(call, "tradeList", "careerTrades"), "nSelectedNum", 0);
            case "public.gettradechild":
                return tradeChild(call);
            case "public.trade_analyse":
                return whole("trData", "careerTrades");
            case "public.job_analyse":
                keep(call, "nTradeId", "careerTradeIds");
                return withSelected(page(call, "jaData", "careerJobs"), "arrSelectedJobs", new ArrayList<>());
            case "public.job_select":
                keep(call, "nPositionIds", "careerPositionIds");
                keep(call, "strDiyPosition", "careerDiyPositions");
                return page(call, "jsData", "careerCompanies");
            case "public.companyselect":
                return keep(call, "strCompanys", "careerCompanyIds") ? ok(flag(1, "")) : ok(flag(-1, "登录已失效，请重新登录"));
            case "resume.getcategorytrade":
                return whole("tradeData", "categoryTrades");
            case "resumenew.getcategoryposition":
                return children(call, "positionData", "categoryPositions");
            case "resumenew.getcategorypost":
                return children(call, "postData", "categoryPosts");
            case "init":
            case "members":
            case "login":
            case "files/upload":
            case "issues/":
                return bugtags(call, name.toLowerCase());
            default:
                Map<String, Object> user = sessionUser(call);
                Call.Reply jobs = new LegacyJobsApi(store).handle(call, name.toLowerCase(), user);
                if (jobs != null) {
                    return jobs;
                }
                Call.Reply me = meApi.handle(call, name, user);
                if (me != null) {
                    return me;
                }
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
            // The core token goes out locked with strToken (AES-256/CBC, as nets.AES256Cipher unlocks it).
            data.put("strCoreToken", Store.aesEncode(Store.str(session, "strCoreToken"), Store.str(session, "strToken")));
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
        if (session == null || !signatureMatches(call, session)) {
            return null;
        }
        String uid = call.header("UID");
        if (!uid.isEmpty() && !uid.equals(Store.str(session, "nUserID"))) {
            return null;
        }
        return store.users.get(Store.str(session, "nUserID"));
    }

    /**
     * The strHash of ApiClient.sendAsync / nets.HttpRequest.AsyncHttpRequest (sent with nTokenID and
     * T): md5(nTokenID + core token + T + UID + "k=v&..." of the other non-empty fields in key order,
     * values URL-encoded, without the last "&"). Calls without these fields are not checked.
     */
    private static boolean signatureMatches(Call call, Map<String, Object> session) {
        if (!call.form.containsKey("strHash") || !call.form.containsKey("nTokenID") || !call.form.containsKey("T")) {
            return true;
        }
        StringBuilder sb = new StringBuilder(call.param("nTokenID")).append(Store.str(session, "strCoreToken"))
                .append(call.param("T")).append(call.header("UID"));
        StringBuilder fields = new StringBuilder();
        for (Map.Entry<String, String> e : new java.util.TreeMap<>(call.form).entrySet()) {
            if (!e.getKey().equals("strHash") && !e.getKey().equals("nTokenID") && !e.getKey().equals("T")
                    && !e.getValue().isEmpty()) {
                fields.append(fields.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(e.getValue(), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return call.param("strHash").equalsIgnoreCase(Store.md5(sb.append(fields).toString()));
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
     * strMobile ("86-138..."), strType register / getpassword → a 6-digit code kept in
     * store.smsCodes (register needs a new number, getpassword a known one).
     */
    private Call.Reply sendMobileCode(Call call) {
        String mobile = call.param("strMobile");
        synchronized (store) {
            boolean known = store.userByAccount(mobile) != null;
            if ("register".equals(call.param("strType")) && known) {
                return ok(flag(0, "该手机号已注册"));
            }
            if ("getpassword".equals(call.param("strType")) && !known) {
                return ok(flag(0, "该账号不存在"));
            }
            store.smsCodes.put(mobile, String.valueOf(100000 + store.nextId() % 900000));
            return ok(flag(1, ""));
        }
    }

    private boolean codeMatches(Call call) {
        String code = store.smsCodes.get(call.param("strMobile"));
        return code != null && code.equals(call.param("strMobileCode"));
    }

    /** strMobile, strMobileCode, strPassWord → a new user (not yet guided) with that account. */
    private Call.Reply registerApp(Call call) {
        String mobile = call.param("strMobile");
        synchronized (store) {
            if (!codeMatches(call)) {
                return ok(flag(0, "验证码错误"));
            }
            if (store.userByAccount(mobile) != null) {
                return ok(flag(0, "该手机号已注册"));
            }
            Map<String, Object> user = new LinkedHashMap<>();
            String id = String.valueOf(store.nextId());
            user.put("nUserID", id);
            user.put("account", mobile.replaceFirst("^\\d+-", ""));
            user.put("countrycode", Store.countryCode(mobile));
            user.put("tel", user.get("account"));
            user.put("strSalt", store.randomHex(3));
            user.put("hashedPassword", Store.md5(Store.str(user, "strSalt") + call.param("strPassWord")));
            user.put("isguide", "0");
            store.users.put(id, user);
            store.smsCodes.remove(mobile);
            return ok(flag(1, ""));
        }
    }

    /** strMobile, strMobileCode, strPassWord → the user's new password. */
    private Call.Reply resetPassword(Call call) {
        String mobile = call.param("strMobile");
        synchronized (store) {
            Map<String, Object> user = store.userByAccount(mobile);
            if (user == null) {
                return ok(flag(0, "该账号不存在"));
            }
            if (!codeMatches(call)) {
                return ok(flag(0, "验证码错误"));
            }
            user.put("hashedPassword", Store.md5(Store.str(user, "strSalt") + call.param("strPassWord")));
            store.smsCodes.remove(mobile);
            return ok(flag(1, ""));
        }
    }

    /** The logged-in user has been through the career-planning guide: isguide "1". */
    private Call.Reply endGuide(Call call) {
        synchronized (store) {
            Map<String, Object> user = sessionUser(call);
            if (user == null) {
                return ok(flag(-1, "登录已失效，请重新登录"));
            }
            user.put("isguide", "1");
            return ok(flag(1, ""));
        }
    }

    /** → the whole seeded list under key. */
    private Call.Reply whole(String key, String seedList) {
        synchronized (store) {
            Map<String, Object> body = flag(1, "");
            body.put(key, new ArrayList<>(store.lists.getOrDefault(seedList, new ArrayList<>())));
            return ok(body);
        }
    }

    /** nPage, nPageSize → one page of a seeded list under key, with nCurPage and nMaxPage. */
    private Call.Reply page(Call call, String key, String seedList) {
        int size = (int) Math.max(1, Store.num(java.util.Collections.singletonMap("v", call.param("nPageSize")), "v"));
        int nPage = (int) Math.max(1, Store.num(java.util.Collections.singletonMap("v", call.param("nPage")), "v"));
        synchronized (store) {
            List<Map<String, Object>> all = store.lists.getOrDefault(seedList, new ArrayList<>());
            int from = Math.min(all.size(), (nPage - 1) * size);
            Map<String, Object> body = flag(1, "");
            body.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            body.put("nCurPage", nPage);
            body.put("nMaxPage", Math.max(1, (all.size() + size - 1) / size));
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
            byte[] apk = Store.versionBytes(newest);
            info.put("strMD5", apk != null ? Store.md5(apk) : Store.str(newest, "strMD5"));
            info.put("strFileSize", apk != null ? String.valueOf(apk.length) : Store.str(newest, "strFileSize"));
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
        data.remove("content");
        byte[] patch = Store.bundleBytes(best);
        if (patch != null) {
            // The patch file is built from the seed's content; its md5 and length are computed here.
            data.putIfAbsent("file_md5", Store.md5(patch));
            data.put("file_length", patch.length);
            data.put("file_size", String.valueOf(patch.length));
        }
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

    /** Keeps what the logged-in user sent under param on the user as key; false without a session. */
    private boolean keep(Call call, String param, String key) {
        synchronized (store) {
            Map<String, Object> user = sessionUser(call);
            if (user != null && call.form.containsKey(param)) {
                user.put(key, call.param(param));
            }
            return user != null;
        }
    }

    private static Call.Reply withSelected(Call.Reply reply, String key, Object value) {
        reply.body.put(key, value);
        return reply;
    }

    /** nTid → tradeChild: the sub-trades (pList) of that career trade. */
    private Call.Reply tradeChild(Call call) {
        synchronized (store) {
            Map<String, Object> body = flag(1, "");
            body.put("tradeChild", new ArrayList<>());
            for (Map<String, Object> t : store.lists.getOrDefault("careerTrades", new ArrayList<>())) {
                if (Store.str(t, "nTid").equals(call.param("nTid"))) {
                    body.put("tradeChild", t.get("pList"));
                }
            }
            body.put("nCurPage", 1);
            body.put("nMaxPage", 1);
            return ok(body);
        }
    }

    /** id → the rows of a seeded list whose parent is that id, under key. */
    private Call.Reply children(Call call, String key, String seedList) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> row : store.lists.getOrDefault(seedList, new ArrayList<>())) {
                if (Store.str(row, "parent").equals(call.param("id"))) {
                    rows.add(row);
                }
            }
        }
        Map<String, Object> body = flag(1, "");
        body.put(key, rows);
        return ok(body);
    }

    /**
     * info = {openid, nickname, gender, photo, usertype, nTime} from a platform sign-in → the user
     * bound to that openid and usertype (a new, not yet guided one the first time) gets a session:
     * data.nUserID, nTokenID, strToken, strCoreToken (locked as in User.login), nTime.
     */
    private Call.Reply openLogin(Call call) {
        Map<String, Object> info = Json.parseObject(call.param("info"));
        synchronized (store) {
            Map<String, Object> user = null;
            for (Map<String, Object> u : store.users.values()) {
                if (!Store.str(info, "openid").isEmpty() && Store.str(u, "openid").equals(Store.str(info, "openid"))
                        && Store.str(u, "usertype").equals(Store.str(info, "usertype"))) {
                    user = u;
                }
            }
            if (user == null) {
                if (Store.str(info, "openid").isEmpty()) {
                    return ok(flag(0, "授权信息不完整"));
                }
                user = new LinkedHashMap<>();
                user.put("nUserID", String.valueOf(store.nextId()));
                user.put("openid", Store.str(info, "openid"));
                user.put("usertype", Store.str(info, "usertype"));
                user.put("strRealName", Store.str(info, "nickname"));
                user.put("username", Store.str(info, "nickname"));
                user.put("picture", Store.str(info, "photo"));
                user.put("sex", Store.str(info, "gender"));
                user.put("isguide", "0");
                store.users.put(Store.str(user, "nUserID"), user);
            }
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("nUserID", Store.str(user, "nUserID"));
            session.put("nTokenID", String.valueOf(store.nextId()));
            session.put("strToken", store.randomHex(16));
            session.put("strCoreToken", store.randomHex(16));
            store.sessions.put(Store.str(session, "nTokenID"), session);
            Map<String, Object> data = new LinkedHashMap<>(session);
            data.put("strCoreToken", Store.aesEncode(Store.str(session, "strCoreToken"), Store.str(session, "strToken")));
            data.put("nTime", System.currentTimeMillis() / 1000);
            Map<String, Object> body = flag(1, "");
            body.put("data", data);
            return ok(body);
        }
    }

    /** nUserID, nNewsID, nClass (job, fair, preach, company), nType (platform) → kept in {@link Store#shares}. */
    private Call.Reply shareNews(Call call) {
        synchronized (store) {
            store.shares.add(new LinkedHashMap<>(call.form));
        }
        return ok(flag(1, ""));
    }
}
