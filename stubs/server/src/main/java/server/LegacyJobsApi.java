// Stand-in backend: the method-name calls of the older native screens (jobs, part-time jobs,
// career fairs, shake, companies, circles, evaluations, rankings), answered from the seed's
// "legacy" tables in the model.Result envelope (nFlag, strError, named payload keys).
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a user does to these rows is kept per user in {@link Store#legacyMe}: "favorites" (a copy
 * of the item with user_id, tab and id; tab 1 jobs, 2 companies, 3 and 4 fairs, 5 fly-plan jobs),
 * "sentJobs" and "flyplanDeliveries" (jobs sent), "fairApplies", "follows" and "likes"; the rows
 * a user reads carry his flags (nCollectStatus, nSendStatus, nApplyStatus, bIsAttention, isLike).
 */
public class LegacyJobsApi {
    private final Store store;

    public LegacyJobsApi(Store store) {
        this.store = store;
    }

    /**
     * The reply for a lower-cased method name, or null when the name is not one of these; user is
     * the session's user (null without one: the calls that keep something then answer nFlag -1).
     */
    public Call.Reply handle(Call call, String name, Map<String, Object> user) {
        String uid = user == null ? "" : Store.str(user, "nUserID");
        synchronized (store) {
            switch (name) {
                case "job.getjoblist":
                    return page(call, jobs(call), "arrJobList", "nPage", "nPageSize");
                case "job.getjobinfo":
                case "cooperation.gettopicjobinfo":
                    return one("arrJobInfo", job(find("jobs", "nPositionID", call.param("nPositionID")), uid));
                case "job.jobcollect":
                case "cooperation.jobcollect":
                    return user == null ? signIn()
                            : withOthers(call, "jobCollectslist", uid, name.startsWith("job") ? 1 : 5, null);
                case "job.send":
                case "cooperation.send":
                    return user == null ? signIn()
                            : withOthers(call, "othersSelJob", uid, 0, name.startsWith("job") ? "sentJobs" : "flyplanDeliveries");
                case "job.hotsearchword": {
                    Map<String, Object> body = LegacyApi.flag(1, "");
                    List<Object> words = new ArrayList<>();
                    for (Map<String, Object> w : table("hotwords")) {
                        words.add(Store.str(w, "word"));
                    }
                    body.put("keyWordList", words);
                    return ok(body);
                }
                case "fair.getfairlist": {
                    Call.Reply r = page(call, fairs(call, uid), "positionFairList", "nPage", "nPageSize");
                    r.body.put("adList", where(table("ads"), "place", "fairs"));
                    return r;
                }
                case "fair.getfairinfo":
                    return one("fair_detail", fair(find("fairs", "nId", call.param("id")), uid));
                case "job.addfair": {
                    Map<String, Object> fair = find("fairs", "nId", call.param("fid"));
                    if (user == null) {
                        return signIn();
                    }
                    if (fair == null) {
                        return ok(LegacyApi.flag(0, "宣讲会不存在"));
                    }
                    if (record("fairApplies", uid, "fid", call.param("fid")) == null) {
                        records("fairApplies").add(new LinkedHashMap<>(Map.of("user_id", uid, "fid", call.param("fid"))));
                        fair.put("nApplyCount", Store.num(fair, "nApplyCount") + 1);
                    }
                    Map<String, Object> body = LegacyApi.flag(1, "");
                    body.put("nApplyCount", fair.get("nApplyCount"));
                    return ok(body);
                }
                case "job.getcompanyinfo": {
                    String id = call.param("nCompanyID");
                    Call.Reply r = one("arrCompanyInfo", company(find("companies", "companyid", id), uid));
                    r.body.put("arrJobList", where(table("jobs"), "companyid", id));
                    r.body.put("plData", evaluations(where(table("evaluations"), "companyId", id), uid));
                    return r;
                }
                case "resume.getcompanydetail":
                    return one("companydetailData", company(find("companies", "companyid", call.param("companyid")), uid));
                case "resume.getpllist":
                    return page(call, evaluations(where(table("evaluations"), "companyId", call.param("companyid")), uid),
                            "plData", "Page", "PageCount");
                case "resume.getcompanylist":
                case "resumenew.getcompanylist":
                    return page(call, match(table("companies"), call.param("strCompanyName"), "companyname"),
                            "companyData", "Page", "PageCount");
                case "personal.mycircle": {
                    // The circles of the companies the user follows, in the order he followed them.
                    if (user == null) {
                        return signIn();
                    }
                    List<Map<String, Object>> circles = new ArrayList<>();
                    for (Map<String, Object> f : records("follows")) {
                        Map<String, Object> c = Store.str(f, "user_id").equals(uid)
                                ? find("companies", "companyid", Store.str(f, "companyid")) : null;
                        if (c != null) {
                            Map<String, Object> circle = new LinkedHashMap<>();
                            circle.put("circleid", c.get("companyid"));
                            circle.put("circlename", c.get("companyname"));
                            circle.put("picture", c.get("logo"));
                            circle.put("strDescription", c.get("strDescription"));
                            circle.put("companyid", c.get("companyid"));
                            circle.put("type", 1);
                            circle.put("members", c.get("members"));
                            circle.put("topics", c.get("topics"));
                            circles.add(circle);
                        }
                    }
                    Call.Reply r = page(call, circles, "myCircleList", "Page", "PageCount");
                    r.body.put("adList", where(table("ads"), "place", "circles"));
                    return r;
                }
                case "resumenew.getpldetail": {
                    Map<String, Object> pl = find("evaluations", "id", call.param("plid"));
                    return one("pldetailData", pl == null ? null : evaluations(List.of(pl), uid).get(0));
                }
                case "resume.getreplaylist":
                    return page(call, where(table("replies"), "plid", call.param("plid")), "replyData", "Page", "PageCount");
                case "companyrank.getcompanyrank":
                    return page(call, where(table("ranks"), "nType", call.param("nType")), "companyRankList", "nPage",
                            "nPageSize");
                case "job.companycollect": {
                    Map<String, Object> company = find("companies", "companyid", call.param("companyid"));
                    if (user == null) {
                        return signIn();
                    }
                    if (company == null) {
                        return ok(LegacyApi.flag(0, "企业不存在"));
                    }
                    collect(uid, 2, call.param("companyid"), company);
                    Map<String, Object> body = LegacyApi.flag(1, "");
                    List<Map<String, Object>> others = new ArrayList<>();
                    for (Map<String, Object> c : table("companies")) {
                        if (!Store.str(c, "companyid").equals(call.param("companyid"))) {
                            others.add(c);
                        }
                    }
                    body.put("moreLikeComs", others);
                    body.put("plList", new ArrayList<>());
                    return ok(body);
                }
                case "resume.insertcompanypl": {
                    Map<String, Object> pl = new java.util.LinkedHashMap<>();
                    pl.put("id", store.nextId());
                    pl.put("userId", call.param("userid"));
                    pl.put("companyId", call.param("companyid"));
                    pl.put("good", call.param("good"));
                    pl.put("noGood", call.param("nogood"));
                    pl.put("createTime", System.currentTimeMillis() / 1000);
                    table("evaluations").add(0, pl);
                    return ok(LegacyApi.flag(1, ""));
                }
                case "resume.insertcompanyplreplay": {
                    Map<String, Object> reply = new java.util.LinkedHashMap<>(call.form);
                    reply.put("createtime", System.currentTimeMillis() / 1000);
                    table("replies").add(0, reply);
                    Map<String, Object> body = LegacyApi.flag(1, "");
                    body.put("replyData", List.of(reply));
                    return ok(body);
                }
                case "cooperation.gongyishake": {
                    Call.Reply r = one("shakeData", onHost(call, find("shakes", "nActivityID", call.param("nShakeID")), "strUrl"));
                    r.body.put("nTime", System.currentTimeMillis() / 1000);
                    r.body.put("nISJoin", 1);
                    return r;
                }
                case "cooperation.getshakeactivity": {
                    List<Map<String, Object>> shakes = table("shakes");
                    return one("shakeData", shakes.isEmpty() ? null : onHost(call, shakes.get(0), "strUrl"));
                }
                case "cooperation.shakegongyiaction": {
                    Map<String, Object> shake = find("shakes", "nActivityID", call.param("nShakeID"));
                    Map<String, Object> job = shake == null ? null : find("jobs", "nPositionID", Store.str(shake, "prizeJob"));
                    if (job == null) {
                        return ok(LegacyApi.flag(0, "活动不存在"));
                    }
                    Map<String, Object> prize = new java.util.LinkedHashMap<>();
                    prize.put("positionid", job.get("nPositionID"));
                    prize.put("positionname", job.get("strPositionName"));
                    Map<String, Object> body = LegacyApi.flag(1, "");
                    body.put("shakeResult", prize);
                    body.put("nIsCanShake", 1);
                    return ok(body);
                }
                case "cooperation.getcooperationdetail":
                    return one("cooperationdetailData", find("cooperations", "nId", call.param("nTopicId")));
                case "cooperation.gettopicinfo":
                    return one("topicData", find("topics", "nTopicID", call.param("nTopicId")));
                case "cooperation.gettopicbanner": {
                    Map<String, Object> body = LegacyApi.flag(1, "");
                    Map<String, Object> topic = find("topics", "nTopicID", call.param("nTopicId"));
                    body.put("adList", topic == null ? new ArrayList<>() : topic.get("adList"));
                    return ok(body);
                }
                case "cooperation.gettopicjoblist": {
                    Call.Reply r = page(call, jobs(call), "arrJobList", "nPage", "nPageSize");
                    r.body.put("nShakeID", Store.num(find("topics", "nTopicID", call.param("nTopicId")), "nShakeID"));
                    return r;
                }
                case "collect.collect": {
                    // A fair of type 1 (宣讲会) goes to the tab 3 of my collection, one of type 2 (招聘会) to tab 4.
                    Map<String, Object> fair = find("fairs", "nId", call.param("id"));
                    if (user == null) {
                        return signIn();
                    }
                    if (fair == null) {
                        return ok(LegacyApi.flag(0, "宣讲会不存在"));
                    }
                    collect(uid, Store.num(fair, "nType") == 1 ? 3 : 4, call.param("id"), fair);
                    return ok(LegacyApi.flag(1, ""));
                }
                case "resumenew.likepl": {
                    // One like a user; the evaluation counts it.
                    Map<String, Object> pl = find("evaluations", "id", call.param("plid"));
                    if (user == null) {
                        return signIn();
                    }
                    if (pl == null || record("likes", uid, "plid", call.param("plid")) != null) {
                        return ok(LegacyApi.flag(0, pl == null ? "评价不存在" : "您已赞过"));
                    }
                    records("likes").add(new LinkedHashMap<>(Map.of("user_id", uid, "plid", call.param("plid"))));
                    pl.put("likeCount", Store.num(pl, "likeCount") + 1);
                    return ok(LegacyApi.flag(1, ""));
                }
                case "resumenew.payattention": {
                    // Follows the company, or stops following it when the user already does.
                    if (user == null) {
                        return signIn();
                    }
                    Map<String, Object> follow = record("follows", uid, "companyid", call.param("companyid"));
                    if (follow != null) {
                        records("follows").remove(follow);
                    } else {
                        records("follows").add(new LinkedHashMap<>(Map.of("user_id", uid, "companyid",
                                call.param("companyid"))));
                    }
                    return ok(LegacyApi.flag(1, ""));
                }
                default:
                    return null;
            }
        }
    }

    private static Call.Reply signIn() {
        return ok(LegacyApi.flag(-1, "登录已失效，请重新登录"));
    }

    /** A table of {@link Store#legacyMe} whose rows have a user_id. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> records(String name) {
        return (List<Map<String, Object>>) store.legacyMe.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The user's row of that table whose key holds the value, or null. */
    private Map<String, Object> record(String name, String uid, String key, String value) {
        for (Map<String, Object> r : records(name)) {
            if (Store.str(r, "user_id").equals(uid) && Store.str(r, key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    private boolean collected(String uid, int tab, String id) {
        for (Map<String, Object> f : records("favorites")) {
            if (Store.str(f, "user_id").equals(uid) && Store.num(f, "tab") == tab && Store.str(f, "id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps a copy of the item in the user's collection (once), newest first. */
    private void collect(String uid, int tab, String id, Map<String, Object> item) {
        if (!collected(uid, tab, id)) {
            Map<String, Object> f = new LinkedHashMap<>(item);
            f.put("user_id", uid);
            f.put("tab", tab);
            f.put("id", id);
            records("favorites").add(0, f);
        }
    }

    /** A copy of the job with the user's nCollectStatus and nSendStatus (null stays null). */
    private Map<String, Object> job(Map<String, Object> row, String uid) {
        if (row == null) {
            return null;
        }
        String id = Store.str(row, "nPositionID");
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put("nCollectStatus", collected(uid, 1, id) || collected(uid, 5, id) ? 1 : 0);
        copy.put("nSendStatus", record("sentJobs", uid, "nPositionID", id) != null
                || record("flyplanDeliveries", uid, "nPositionID", id) != null ? 1 : 0);
        return copy;
    }

    /** A copy of the company with the user's nCollectStatus and bIsAttention. */
    private Map<String, Object> company(Map<String, Object> row, String uid) {
        if (row == null) {
            return null;
        }
        String id = Store.str(row, "companyid");
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put("nCollectStatus", collected(uid, 2, id) ? 1 : 0);
        copy.put("bIsAttention", record("follows", uid, "companyid", id) != null ? 1 : 0);
        return copy;
    }

    /** A copy of the fair with the user's nCollectStatus and nApplyStatus. */
    private Map<String, Object> fair(Map<String, Object> row, String uid) {
        if (row == null) {
            return null;
        }
        String id = Store.str(row, "nId");
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put("nCollectStatus", collected(uid, 3, id) || collected(uid, 4, id) ? 1 : 0);
        copy.put("nApplyStatus", record("fairApplies", uid, "fid", id) != null ? 1 : 0);
        return copy;
    }

    /** Copies of the evaluations with the user's isLike. */
    private List<Map<String, Object>> evaluations(List<Map<String, Object>> rows, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.put("isLike", record("likes", uid, "plid", Store.str(r, "id")) != null ? 1 : 0);
            out.add(copy);
        }
        return out;
    }

    /**
     * Fair.getFairList: strKeyWord (title or school), nSchoolID (the fair's school), nAreaID (the
     * fair's city nAreaid, or the area of its school when it names none, or an area above it),
     * date (days: the fair is on between now and that many days from now); 0 is no pick.
     */
    private List<Map<String, Object>> fairs(Call call, String uid) {
        String school = call.param("nSchoolID").replaceAll("^0$", "");
        String area = call.param("nAreaID").replaceAll("^0$", "");
        String date = call.param("date").replaceAll("^0$", "");
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : match(table("fairs"), call.param("strKeyWord"), "strTitle", "schoolname")) {
            String fairArea = Store.str(f, "nAreaid");
            for (Map<String, Object> s : store.dictionary.getOrDefault("category_deu_agency_mobile_2014_6_4", List.of())) {
                fairArea = fairArea.isEmpty() && Store.str(s, "id").equals(Store.str(f, "nSchoolid"))
                        ? Store.str(s, "cityid") : fairArea;
            }
            if ((school.isEmpty() || school.equals(Store.str(f, "nSchoolid")))
                    && (area.isEmpty() || store.inArea(fairArea, area))
                    && (!date.matches("\\d+") || (Store.num(f, "nEnddate") >= now
                    && Store.num(f, "nStartdate") <= now + Long.parseLong(date) * 86400))) {
                out.add(fair(f, uid));
            }
        }
        return out;
    }

    /**
     * The seed gives times as seconds before the start (nTimeAgo, nPubdateAgo), so they stay
     * recent: each becomes nTime / nPubdate on the server clock, in the legacy tables and the
     * users' records. Called once, when the store has loaded.
     */
    @SuppressWarnings("unchecked")
    static void dateRows(Store store) {
        long now = System.currentTimeMillis() / 1000;
        synchronized (store) {
            List<Object> tables = new ArrayList<>(store.legacy.values());
            tables.addAll(store.legacyMe.values());
            for (Object t : tables) {
                for (Object r : t instanceof List ? (List<Object>) t : List.of()) {
                    if (r instanceof Map) {
                        Map<String, Object> row = (Map<String, Object>) r;
                        for (String key : new ArrayList<>(row.keySet())) {
                            if (key.endsWith("Ago")) {
                                row.put(key.substring(0, key.length() - 3), now - Store.num(row, key));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A copy of the row whose key (a shake activity's strUrl, an agreement's url), a page of this
     * server, is on the address the app called.
     */
    static Map<String, Object> onHost(Call call, Map<String, Object> row, String key) {
        if (row == null || !Store.str(row, key).startsWith("/")) {
            return row;
        }
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put(key, "http://" + call.header("Host") + Store.str(row, key));
        return copy;
    }

    private List<Map<String, Object>> table(String name) {
        return store.legacy.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private Map<String, Object> find(String table, String key, String value) {
        List<Map<String, Object>> rows = where(table(table), key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (value.isEmpty() || Arrays.asList(value.split(",")).contains(Store.str(r, key))) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> match(List<Map<String, Object>> rows, String word, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            boolean hit = word.isEmpty();
            for (String k : keys) {
                hit |= Store.str(r, k).contains(word);
            }
            if (hit) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Job.getJobList: nType (one or "2,6"), nCompanyID, nTradeID, nAreaID (the job's city or an
     * area above it), nSalaryID (the part-time type of a part-time job), strKeyWord, date (days),
     * nTopicId.
     */
    private List<Map<String, Object>> jobs(Call call) {
        List<Map<String, Object>> rows = where(table("jobs"), "nType", call.param("nType"));
        rows = where(rows, "companyid", call.param("nCompanyID"));
        rows = where(rows, "nTradeID", call.param("nTradeID"));
        rows = where(rows, "nSalaryID", call.param("nSalaryID"));
        if (!call.param("nAreaID").isEmpty()) {
            List<Map<String, Object>> inArea = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                if (store.inArea(Store.str(r, "nAreaID"), call.param("nAreaID"))) {
                    inArea.add(r);
                }
            }
            rows = inArea;
        }
        rows = match(rows, call.param("strKeyWord"), "strPositionName", "companyname");
        if (!call.param("nTopicId").isEmpty()) {
            Map<String, Object> topic = find("topics", "nTopicID", call.param("nTopicId"));
            rows = topic == null ? new ArrayList<>() : where(rows, "nPositionID", Store.str(topic, "jobs"));
        }
        if (!call.param("date").isEmpty()) {
            long since = System.currentTimeMillis() / 1000 - Long.parseLong(call.param("date")) * 86400;
            List<Map<String, Object>> recent = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                if (Store.num(r, "nTime") >= since) {
                    recent.add(r);
                }
            }
            rows = recent;
        }
        return rows;
    }

    /** One page of rows under key, with nCurPage and nMaxPage. */
    private static Call.Reply page(Call call, List<Map<String, Object>> rows, String key, String pageParam,
                                   String sizeParam) {
        int page = Math.max(1, (int) Store.num(Map.of("v", call.param(pageParam)), "v"));
        int size = (int) Store.num(Map.of("v", call.param(sizeParam)), "v");
        size = size <= 0 ? 10 : size;
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> body = LegacyApi.flag(1, "");
        body.put(key, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        body.put("nCurPage", page);
        body.put("nMaxPage", Math.max(1, (rows.size() + size - 1) / size));
        return ok(body);
    }

    private static Call.Reply one(String key, Map<String, Object> row) {
        if (row == null) {
            return ok(LegacyApi.flag(0, "数据不存在"));
        }
        Map<String, Object> body = LegacyApi.flag(1, "");
        body.put(key, row);
        return ok(body);
    }

    /**
     * Collect (into the user's collection tab 1 or 5) or send (tab 0: into the user's sentJobs, or
     * flyplanDeliveries for a co-operation job) of a job, and two other jobs of the same type to
     * recommend.
     */
    private Call.Reply withOthers(Call call, String key, String uid, int tab, String sent) {
        Map<String, Object> job = find("jobs", "nPositionID", call.param("nPositionID"));
        if (job == null) {
            return ok(LegacyApi.flag(0, "职位不存在"));
        }
        String id = Store.str(job, "nPositionID");
        if (tab != 0) {
            collect(uid, tab, id, job);
        } else if (record(sent, uid, "nPositionID", id) == null) {
            Map<String, Object> d = new LinkedHashMap<>(job);
            d.put("user_id", uid);
            d.put("nSendStatus", 1);
            d.put("status", 0);
            d.put("isread", 0);
            d.put("nTime", System.currentTimeMillis() / 1000);
            records(sent).add(0, d);
        }
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> r : where(table("jobs"), "nType", Store.str(job, "nType"))) {
            if (r != job && others.size() < 2) {
                others.add(r);
            }
        }
        Map<String, Object> body = LegacyApi.flag(1, "");
        body.put(key, others);
        body.put("plList", new ArrayList<>());
        return ok(body);
    }

    private static Call.Reply ok(Map<String, Object> body) {
        return new Call.Reply(200, body);
    }

}
