// Stand-in backend: the legacy (/api/<Method>) calls of the "me" area and the resume screens.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Same envelope as {@link LegacyApi} (nFlag, strError, payload under the key the client's
 * model.Result reads). Records live in {@link Store#legacyMe}: "favorites" (collected items with
 * user_id and the tab of my collection, see {@link LegacyJobsApi}), "sentJobs" (jobs the user
 * sent), "feedback" (what users sent), "resumes" (user id → resume detail), "subscriptions"
 * (user id → job preference).
 */
class LegacyMeApi {
    private final Store store;

    LegacyMeApi(Store store) {
        this.store = store;
    }

    /** The reply of a call this class answers, or null. */
    @SuppressWarnings("unchecked")
    Call.Reply handle(Call call, String name, Map<String, Object> user) {
        if (name.toLowerCase().matches("resume(new)?\\.(getskill|selectskill|insertskill|editskill|(add|edit)("
                + String.join("|", ITEMS.keySet()) + ")|delete(" + String.join("|", ITEMS.keySet()) + "|school|skill))")) {
            return user == null ? ok(LegacyApi.flag(-1, "登录已失效，请重新登录"))
                    : resumeItem(call, name.toLowerCase(), Store.str(user, "nUserID"));
        }
        switch (name.toLowerCase()) {
            case "user.editpassword":
            case "personal.feedback":
            case "public.getcompletepercent":
            case "personal.favoriteinfo":
            case "personal.uncollect":
            case "user.eituserinfo":
            case "resume.getmyresumedetail":
            case "resumenew.getmyresumedetail":
            case "resumenew.editresume":
            case "resume.editwant":
            case "resumenew.editdescription":
            case "personal.getsubscription":
            case "personal.subscription":
            case "personal.delsubscription":
            case "personal.message":
            case "cooperation.getuserjoblist":
            case "personal.protocollist":
            case "personal.getuserjoblist":
            case "personal.pushuserjoblist":
            case "user.setauth":
            case "resume.deleteeducation":
            case "resume.deleteschool":
                break;
            default:
                return null;
        }
        if (user == null) {
            return ok(LegacyApi.flag(-1, "登录已失效，请重新登录"));
        }
        String uid = Store.str(user, "nUserID");
        Map<String, Object> body = LegacyApi.flag(1, "");
        synchronized (store) {
            switch (name.toLowerCase()) {
                case "user.editpassword":
                    if (!call.param("strOldPassWord").equals(Store.str(user, "password"))) {
                        return ok(LegacyApi.flag(0, "原密码错误"));
                    }
                    user.put("password", call.param("strPassWord"));
                    user.put("hashedPassword", Store.md5(Store.str(user, "strSalt") + call.param("strPassWord")));
                    break;
                case "personal.feedback": {
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("user_id", uid);
                    f.put("content", call.param("content"));
                    f.put("email", call.param("email"));
                    f.put("imageBytes", call.files.containsKey("image") ? call.files.get("image").length : 0);
                    table("feedback").add(f);
                    break;
                }
                case "public.getcompletepercent": {
                    // Computed from the user's resume; the offer chance follows the completion.
                    Map<String, Object> percents = new LinkedHashMap<>();
                    int complete = completePercent((Map<String, Object>) map("resumes").get(uid));
                    percents.put("nCompletePercent", complete);
                    percents.put("nOfferPercent", Math.round(complete * 0.7f));
                    body.put("completePercentList", percents);
                    break;
                }
                case "personal.favoriteinfo": {
                    // The tab nType: 2 companies, 3 and 4 fairs, else jobs.
                    String tab = call.param("nType");
                    List<Object> items = new ArrayList<>();
                    for (Map<String, Object> f : table("favorites")) {
                        if (Store.str(f, "user_id").equals(uid) && Store.str(f, "tab").equals(tab)) {
                            items.add(f);
                        }
                    }
                    body.put(tab.equals("2") ? "arrCompanyList" : tab.matches("[34]") ? "positionFairList" : "arrJobList",
                            items);
                    body.put("nCurPage", 1);
                    body.put("nMaxPage", 1);
                    break;
                }
                case "personal.uncollect":
                    // isAll 1 clears the whole tab (nType), else the item "id".
                    table("favorites").removeIf(f -> Store.str(f, "user_id").equals(uid)
                            && Store.str(f, "tab").equals(call.param("nType"))
                            && ("1".equals(call.param("isAll")) || Store.str(f, "id").equals(call.param("id"))));
                    break;
                case "user.eituserinfo":
                    putIf(user, "strRealName", call.param("strRealName"));
                    putIf(user, "birthday", call.param("strBirthDay"));
                    putIf(user, "tel", call.param("nTel"));
                    putIf(user, "email", call.param("strEmail"));
                    putIf(user, "sex", call.param("nGender"));
                    putIf(user, "agencyid", call.param("nAgencyId"));
                    putIf(user, "educationid", call.param("nEducationId"));
                    if (call.files.containsKey("file")) {
                        String picture = "/upload/head/" + uid + "-" + store.nextId() + ".jpg";
                        store.files.put(picture, call.files.get("file"));
                        user.put("picture", picture);
                    }
                    break;
                case "resume.getmyresumedetail":
                case "resumenew.getmyresumedetail": {
                    // The job expectations ("want") are answered empty until the user gives them.
                    Map<String, Object> resume = (Map<String, Object>) map("resumes").get(uid);
                    if (resume != null) {
                        resume = new LinkedHashMap<>(resume);
                        resume.putIfAbsent("want", new LinkedHashMap<>());
                        if (resume.get("abstract") instanceof Map) {
                            resume.put("abstract", withAge((Map<String, Object>) resume.get("abstract")));
                        }
                    }
                    body.put("resumeData", resume);
                    break;
                }
                case "resumenew.editresume": {
                    Map<String, Object> a = section(uid, "abstract");
                    putIf(a, "strNickName", call.param("username"));
                    putIf(a, "nSex", call.param("sex"));
                    putIf(a, "strTel", call.param("tel"));
                    putIf(a, "strEmail", call.param("email"));
                    putIf(a, "strBirthDay", call.param("birthday"));
                    putIf(a, "nCityId", call.param("nCityId"));
                    putIf(a, "nClassId", call.param("nClassId"));
                    putIf(a, "agencyid", call.param("agencyid"));
                    putIf(a, "educationid", call.param("educationid"));
                    putIf(a, "period", call.param("period"));
                    // The ids picked are read back by their names: the city and school from the
                    // dictionary, education and class from the lists their pickers load.
                    putIf(a, "strCityName", store.dictionaryName("54qj_category_area", call.param("nCityId")));
                    putIf(a, "strAgencyName", store.dictionaryName("category_deu_agency_mobile_2014_6_4", call.param("agencyid")));
                    putIf(a, "strEducationName", Store.nameOf(store.lists.get("educations"), "nId", call.param("educationid"), "strName"));
                    putIf(a, "strClassName", Store.nameOf(store.lists.get("classes"), "nid", call.param("nClassId"), "name"));
                    if (call.files.containsKey("file")) {
                        String picture = "/upload/head/" + uid + "-" + store.nextId() + ".jpg";
                        store.files.put(picture, call.files.get("file"));
                        a.put("strPicture", picture);
                    }
                    body.put("resumeDetail", withAge(a));
                    break;
                }
                case "resumenew.editdescription":
                    section(uid, "abstract");
                    ((Map<String, Object>) map("resumes").get(uid)).put("strDescription", call.param("description"));
                    break;
                case "resume.editwant": {
                    // A known area also names itself and its province, as the want is read back.
                    Map<String, Object> w = section(uid, "want");
                    putIf(w, "areaid", call.param("areaid"));
                    putIf(w, "positionid", call.param("positionid"));
                    putIf(w, "tradeid", call.param("tradeid"));
                    // The lists the screens show, named as the pickers name them (Public.tradeList and
                    // its children, Public.job_analyse), else as the want named them before.
                    if (!call.param("tradeid").isEmpty()) {
                        w.put("tradelist", named(call.param("tradeid"), w.get("tradelist"), "careerTrades", "nTid", "strTrade", "tradeid", "trade"));
                    }
                    if (!call.param("positionid").isEmpty()) {
                        w.put("positionlist", named(call.param("positionid"), w.get("positionlist"), "careerJobs", "nPositionID",
                                "strPositionName", "positionid", "positionname"));
                    }
                    for (Map<String, Object> a : store.dictionary.getOrDefault("54qj_category_area", new ArrayList<>())) {
                        if (Store.str(a, "id").equals(call.param("areaid"))) {
                            w.put("areaname", Store.str(a, "name"));
                            w.put("province", Store.str(a, "name"));
                            for (Map<String, Object> p : store.dictionary.get("54qj_category_area")) {
                                if (Store.str(p, "id").equals(Store.str(a, "parentid"))) {
                                    w.put("province", Store.str(p, "name"));
                                }
                            }
                        }
                    }
                    break;
                }
                case "personal.getsubscription":
                    body.put("getsubscription", map("subscriptions").get(uid));
                    break;
                case "personal.subscription": {
                    // Only the ids the app sends; names stay as they were.
                    Map<String, Object> s = (Map<String, Object>) map("subscriptions").computeIfAbsent(uid, k -> new LinkedHashMap<>());
                    for (String k : new String[]{"nLocationID", "nTradeID", "nCategoryProfessionID", "nCategorySalaryID", "nClassID"}) {
                        putIf(s, k, call.param(k));
                    }
                    break;
                }
                case "personal.delsubscription":
                    map("subscriptions").remove(uid);
                    break;
                case "personal.message":
                    return page(call, mine("messages", uid), "message");
                case "cooperation.getuserjoblist":
                    return page(call, mine("flyplanDeliveries", uid), "arrJobList");
                case "personal.getuserjoblist":
                    return page(call, mine("sentJobs", uid), "arrJobList");
                case "personal.pushuserjoblist":
                    return page(call, pushedJobs(uid), "arrJobList");
                case "personal.protocollist": {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Map<String, Object> r : mine("agreements", uid)) {
                        rows.add(LegacyJobsApi.onHost(call, r, "url"));
                    }
                    return page(call, rows, "arrJobList");
                }
                case "user.setauth": {
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("user_id", uid);
                    for (String k : new String[]{"agencyid", "majorid", "department", "starttime", "number"}) {
                        a.put(k, call.param(k));
                    }
                    byte[] file = call.files.get("file");
                    a.put("fileSize", file == null ? 0 : file.length);
                    table("auths").add(a);
                    body.put("strResult", "提交成功，请等待审核");
                    break;
                }
                case "resume.deleteeducation":
                case "resume.deleteschool": {
                    section(uid, "abstract");
                    Map<String, Object> resume = (Map<String, Object>) map("resumes").get(uid);
                    Object entries = resume.get(name.toLowerCase().endsWith("school") ? "inSchool" : "userEducation");
                    if (entries instanceof List) {
                        ((List<Map<String, Object>>) entries).removeIf(e -> Store.str(e, "nId").equals(call.param("id")));
                    }
                    resume.put("nCompletePercent", completePercent(resume));
                    body.put("nCompletePercent", resume.get("nCompletePercent"));
                    break;
                }
                default:
                    return null;
            }
        }
        return ok(body);
    }

    /** A copy of the resume's base info with the age (nAge) from its birthday. */
    private static Map<String, Object> withAge(Map<String, Object> a) {
        Map<String, Object> copy = new LinkedHashMap<>(a);
        copy.put("nAge", Store.age(Store.str(a, "strBirthDay")));
        return copy;
    }

    /**
     * Entries {idKey, nameKey} of comma-joined ids, each named from a seeded list (its id and name
     * keys), else from the entry of that id in the list the want had.
     */
    @SuppressWarnings("unchecked")
    private List<Object> named(String ids, Object had, String list, String listId, String listName, String idKey, String nameKey) {
        List<Object> entries = new ArrayList<>();
        for (String id : ids.split(",")) {
            String name = Store.nameOf(store.lists.get(list), listId, id, listName);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put(idKey, id);
            e.put(nameKey, name.isEmpty() && had instanceof List ? Store.nameOf((List<Map<String, Object>>) had, idKey, id, nameKey) : name);
            entries.add(e);
        }
        return entries;
    }

    /**
     * The jobs pushed to the user: those in the area and trades of his job preference, else of the
     * expectations of his resume; none while he has given neither.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> pushedJobs(String uid) {
        Map<String, Object> s = (Map<String, Object>) map("subscriptions").get(uid);
        Map<String, Object> r = (Map<String, Object>) map("resumes").get(uid);
        Map<String, Object> w = r != null && r.get("want") instanceof Map ? (Map<String, Object>) r.get("want") : null;
        String area = s != null ? Store.str(s, "nLocationID") : Store.str(w, "areaid");
        String trades = s != null ? Store.str(s, "nTradeID") : Store.str(w, "tradeid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> j : store.legacy.getOrDefault("jobs", new ArrayList<>())) {
            if ((!area.isEmpty() || !trades.isEmpty()) && (area.isEmpty() || store.inArea(Store.str(j, "nAreaID"), area))
                    && (trades.isEmpty() || java.util.Arrays.asList(trades.split(",")).contains(Store.str(j, "nTradeID")))) {
                rows.add(j);
            }
        }
        return rows;
    }

    /**
     * The completion of a resume: the weight of each part that holds something, 100 when all do
     * (0 without a resume).
     */
    @SuppressWarnings("unchecked")
    static int completePercent(Map<String, Object> r) {
        if (r == null) {
            return 0;
        }
        Object want = r.get("want");
        int percent = r.get("abstract") instanceof Map && !((Map<String, Object>) r.get("abstract")).isEmpty() ? 25 : 0;
        percent += want instanceof Map && !Store.str((Map<String, Object>) want, "areaid").isEmpty() ? 15 : 0;
        percent += filled(r, "userEducation") ? 20 : 0;
        percent += filled(r, "inSchool") ? 10 : 0;
        percent += Store.str(r, "strDescription").isEmpty() ? 0 : 15;
        percent += filled(r, "workHistory") ? 5 : 0;
        percent += filled(r, "resumeSkill") || filled(r, "userCertificate") ? 5 : 0;
        percent += filled(r, "resumePrize") || filled(r, "resumeWorks") ? 5 : 0;
        return percent;
    }

    private static boolean filled(Map<String, Object> r, String list) {
        return r.get(list) instanceof List && !((List<?>) r.get(list)).isEmpty();
    }

    private List<Map<String, Object>> mine(String key, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : table(key)) {
            if (Store.str(r, "user_id").equals(uid)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** Page nPage (size nPageSize, default 10) of rows under key, with nCurPage and nMaxPage. */
    private static Call.Reply page(Call call, List<Map<String, Object>> rows, String key) {
        int page = Math.max(1, call.param("nPage").isEmpty() ? 1 : Integer.parseInt(call.param("nPage")));
        int size = call.param("nPageSize").isEmpty() ? 10 : Integer.parseInt(call.param("nPageSize"));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> body = LegacyApi.flag(1, "");
        body.put(key, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        body.put("nCurPage", page);
        body.put("nMaxPage", Math.max(1, (rows.size() + size - 1) / size));
        return ok(body);
    }

    /**
     * Items of a resume list: add/edit suffix → {list key, key of the add result, "param=key" ...}.
     * Old calls (Resume.*) edit by "id", new ones (Resumenew.*) by "position".
     */
    private static final Map<String, String[]> ITEMS = new LinkedHashMap<>();
    static {
        ITEMS.put("inschool", new String[] {"inSchool", "inschoolAddReturn", "schoolname=strSchoolName",
                "position_award=strPosition_Award", "description=strDescription", "begintime=strBeginTime", "endtime=strEndTime"});
        ITEMS.put("education", new String[] {"userEducation", "addEducationResult", "schoolname=strSchoolName",
                "professionname=strProfessionName", "educationid=educationid", "begintime=strBeginTime", "endtime=strEndTime"});
        ITEMS.put("prize", new String[] {"resumePrize", "addPrizeResult", "name=strName"});
        ITEMS.put("certificate", new String[] {"userCertificate", "addCertificateResult", "name=strName", "cname=strCname"});
        ITEMS.put("works", new String[] {"resumeWorks", "addWorksResult", "url=strUrl", "description=strDescription"});
        ITEMS.put("workhistory", new String[] {"workHistory", "addWorkHistoryResult", "companyname=strCompanyName",
                "positionname=strPositionName", "worktype=strWorkType", "begintime=strBeginTime", "endtime=strEndTime",
                "description=strDescription"});
    }

    /**
     * The resume item calls of both resume versions. Skills: the catalogue "skills" (five groups
     * with sonData) plus the user's own ("customSkills"); the old version keeps the chosen ones in
     * userCertificate (strCname), the new one in resumeSkill (strInfo).
     */
    @SuppressWarnings("unchecked")
    private Call.Reply resumeItem(Call call, String m, String uid) {
        Map<String, Object> body = LegacyApi.flag(1, "");
        boolean old = m.startsWith("resume.");
        String op = m.substring(m.indexOf('.') + 1);
        String chosenKey = old ? "userCertificate" : "resumeSkill";
        synchronized (store) {
            Map<String, Object> r = (Map<String, Object>) map("resumes").computeIfAbsent(uid, k -> new LinkedHashMap<>());
            List<Map<String, Object>> custom = list(r, "customSkills");
            if (op.equals("getskill")) {
                List<Object> chosen = new ArrayList<>();
                list(r, chosenKey).forEach(s -> chosen.add(Store.str(s, "nId")));
                List<Object> groups = new ArrayList<>();
                for (Map<String, Object> g : table("skills")) {
                    Map<String, Object> copy = new LinkedHashMap<>(g);
                    List<Object> sons = new ArrayList<>();
                    List<Map<String, Object>> all = new ArrayList<>((List<Map<String, Object>>) g.get("sonData"));
                    if (groups.size() == table("skills").size() - 1) {
                        all.addAll(custom);
                    }
                    for (Map<String, Object> s : all) {
                        Map<String, Object> c = new LinkedHashMap<>(s);
                        c.put("nIsSelect", chosen.contains(Store.str(s, "nId")) ? 1 : 0);
                        sons.add(c);
                    }
                    copy.put("sonData", sons);
                    groups.add(copy);
                }
                body.put("skillData", groups);
            } else if (op.equals("selectskill")) {
                List<Object> picked = new ArrayList<>();
                for (String id : call.param("ids").split(",")) {
                    for (Map<String, Object> s : allSkills(custom)) {
                        if (Store.str(s, "nId").equals(id)) {
                            Map<String, Object> c = new LinkedHashMap<>();
                            c.put("nId", s.get("nId"));
                            c.put(old ? "strCname" : "strInfo", s.get("strName"));
                            picked.add(c);
                        }
                    }
                }
                r.put(chosenKey, picked);
            } else if (op.equals("insertskill")) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("nId", store.nextId());
                s.put("strName", call.param("name"));
                custom.add(s);
                body.put("strReturn", s);
            } else if (op.equals("editskill")) {
                for (Map<String, Object> s : custom) {
                    if (Store.str(s, "nId").equals(call.param("id"))) {
                        s.put("strName", call.param("name"));
                        body.put("strData", s);
                    }
                }
                if (!body.containsKey("strData")) {
                    return ok(LegacyApi.flag(0, "只能修改自己添加的技能"));
                }
            } else if (op.startsWith("delete")) {
                String kind = op.substring("delete".length());
                String key = kind.equals("school") ? "inSchool" : kind.equals("skill") ? "resumeSkill" : ITEMS.get(kind)[0];
                list(r, key).removeIf(i -> Store.str(i, "nId").equals(call.param("id")));
            } else {
                String[] spec = ITEMS.get(op.replaceFirst("^(add|edit)", ""));
                List<Map<String, Object>> items = list(r, spec[0]);
                Map<String, Object> item = null;
                if (op.startsWith("add")) {
                    item = new LinkedHashMap<>();
                    item.put("nId", store.nextId());
                    items.add(0, item);
                } else if (old) {
                    for (Map<String, Object> i : items) {
                        item = Store.str(i, "nId").equals(call.param("id")) ? i : item;
                    }
                } else if (call.param("position").matches("\\d+") && Integer.parseInt(call.param("position")) < items.size()) {
                    item = items.get(Integer.parseInt(call.param("position")));
                }
                if (item == null) {
                    return ok(LegacyApi.flag(0, "条目不存在"));
                }
                for (int k = 2; k < spec.length; k++) {
                    String[] pk = spec[k].split("=");
                    item.put(pk[1], call.param(pk[0]));
                }
                body.put(spec[1], item);
            }
            r.put("nCompletePercent", completePercent(r));
            body.put("nCompletePercent", r.get("nCompletePercent"));
        }
        return ok(body);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> allSkills(List<Map<String, Object>> custom) {
        List<Map<String, Object>> all = new ArrayList<>(custom);
        table("skills").forEach(g -> all.addAll((List<Map<String, Object>>) g.get("sonData")));
        return all;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> r, String key) {
        return (List<Map<String, Object>>) r.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static void putIf(Map<String, Object> m, String key, String v) {
        if (!v.isEmpty()) {
            m.put(key, v);
        }
    }

    /** A part of the user's resume (abstract, want ...), made when missing. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String uid, String key) {
        Map<String, Object> r = (Map<String, Object>) map("resumes").computeIfAbsent(uid, k -> new LinkedHashMap<>());
        return (Map<String, Object>) r.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> table(String key) {
        return (List<Map<String, Object>>) store.legacyMe.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(String key) {
        return (Map<String, Object>) store.legacyMe.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    private static Call.Reply ok(Map<String, Object> body) {
        return new Call.Reply(200, body);
    }
}
