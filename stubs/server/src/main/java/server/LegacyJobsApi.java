// Stand-in backend: the method-name calls of the older native screens (jobs, part-time jobs,
// career fairs, shake, companies, circles, evaluations, rankings), answered from the seed's
// "legacy" tables in the model.Result envelope (nFlag, strError, named payload keys).
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LegacyJobsApi {
    private final Store store;

    public LegacyJobsApi(Store store) {
        this.store = store;
    }

    /** The reply for a lower-cased method name, or null when the name is not one of these. */
    public Call.Reply handle(Call call, String name) {
        synchronized (store) {
            switch (name) {
                case "job.getjoblist":
                    return page(call, jobs(call), "arrJobList", "nPage", "nPageSize");
                case "job.getjobinfo":
                case "cooperation.gettopicjobinfo":
                    return one("arrJobInfo", find("jobs", "nPositionID", call.param("nPositionID")));
                case "job.jobcollect":
                case "cooperation.jobcollect":
                    return withOthers(call, "jobCollectslist");
                case "job.send":
                case "cooperation.send":
                    return withOthers(call, "othersSelJob");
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
                    Call.Reply r = page(call, match(table("fairs"), call.param("strKeyWord"), "strTitle", "schoolname"),
                            "positionFairList", "nPage", "nPageSize");
                    r.body.put("adList", new ArrayList<>());
                    return r;
                }
                case "fair.getfairinfo":
                    return one("fair_detail", find("fairs", "nId", call.param("id")));
                case "job.addfair": {
                    Map<String, Object> fair = find("fairs", "nId", call.param("fid"));
                    if (fair == null) {
                        return ok(LegacyApi.flag(0, "宣讲会不存在"));
                    }
                    fair.put("nApplyStatus", 1);
                    fair.put("nApplyCount", Store.num(fair, "nApplyCount") + 1);
                    Map<String, Object> body = LegacyApi.flag(1, "");
                    body.put("nApplyCount", fair.get("nApplyCount"));
                    return ok(body);
                }
                case "job.getcompanyinfo": {
                    String id = call.param("nCompanyID");
                    Call.Reply r = one("arrCompanyInfo", find("companies", "companyid", id));
                    r.body.put("arrJobList", where(table("jobs"), "companyid", id));
                    r.body.put("plData", where(table("evaluations"), "companyId", id));
                    return r;
                }
                case "resume.getcompanydetail":
                    return one("companydetailData", find("companies", "companyid", call.param("companyid")));
                case "resume.getpllist":
                    return page(call, where(table("evaluations"), "companyId", call.param("companyid")), "plData",
                            "Page", "PageCount");
                case "resume.getcompanylist":
                case "resumenew.getcompanylist":
                    return page(call, match(table("companies"), call.param("strCompanyName"), "companyname"),
                            "companyData", "Page", "PageCount");
                case "personal.mycircle": {
                    Call.Reply r = page(call, table("circles"), "myCircleList", "Page", "PageCount");
                    r.body.put("adList", new ArrayList<>());
                    return r;
                }
                case "resumenew.getpldetail":
                    return one("pldetailData", find("evaluations", "id", call.param("plid")));
                case "resume.getreplaylist":
                    return page(call, where(table("replies"), "plid", call.param("plid")), "replyData", "Page", "PageCount");
                case "companyrank.getcompanyrank":
                    return page(call, where(table("ranks"), "nType", call.param("nType")), "companyRankList", "nPage",
                            "nPageSize");
                case "job.companycollect": {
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
                    Call.Reply r = one("shakeData", find("shakes", "nActivityID", call.param("nShakeID")));
                    r.body.put("nTime", System.currentTimeMillis() / 1000);
                    r.body.put("nISJoin", 1);
                    return r;
                }
                case "cooperation.getshakeactivity": {
                    List<Map<String, Object>> shakes = table("shakes");
                    return one("shakeData", shakes.isEmpty() ? null : shakes.get(0));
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
                case "collect.collect":
                case "resumenew.likepl":
                case "resumenew.payattention":
                    return ok(LegacyApi.flag(1, ""));
                default:
                    return null;
            }
        }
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

    /** Job.getJobList: nType (one or "2,6"), nCompanyID, nTradeID, nAreaID, nSalaryID, strKeyWord, date (days), nTopicId. */
    private List<Map<String, Object>> jobs(Call call) {
        List<Map<String, Object>> rows = where(table("jobs"), "nType", call.param("nType"));
        rows = where(rows, "companyid", call.param("nCompanyID"));
        rows = where(rows, "nTradeID", call.param("nTradeID"));
        rows = where(rows, "nAreaID", call.param("nAreaID"));
        rows = where(rows, "nSalaryID", call.param("nSalaryID"));
        rows = match(rows, call.param("strKeyWord"), "strPositionName", "companyname");
        if (!call.param("nTopicId").isEmpty()) {
            Map<String, Object> topic = find("topics", "nTopicID", call.param("nTopicId"));
            rows = topic == null ? new ArrayList<>() : where(rows, "nPositionID", Store.str(topic, "jobs"));
        }
        if (!call.param("date").isEmpty()) {
            long since = System.currentTimeMillis() / 1000 - Long.parseLong(call.param("date")) * 86400;
            List<Map<String, Object>> recent = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                if (Store.num(r, "nTime") == 0 || Store.num(r, "nTime") >= since) {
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

    /** Collect / send of a job: the job's flag set, and two other jobs of the same type to recommend. */
    private Call.Reply withOthers(Call call, String key) {
        Map<String, Object> job = find("jobs", "nPositionID", call.param("nPositionID"));
        if (job == null) {
            return ok(LegacyApi.flag(0, "职位不存在"));
        }
        job.put(key.equals("othersSelJob") ? "nSendStatus" : "nCollectStatus", 1);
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
