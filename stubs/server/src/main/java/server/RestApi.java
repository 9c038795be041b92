// Stand-in backend: the REST API that TUIKit's network.UserRequest / HRRequest / ClassRequest call.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Envelope: {"code": 200, "message": "success", "data": ...} with HTTP status 200; errors carry
 * the same code as HTTP status and in "code", with the text in "message". The caller is named by
 * the headers UID and token (a token from login, or one the seed gives a user or HR).
 */
public class RestApi {
    private final Store store;

    public RestApi(Store store) {
        this.store = store;
    }

    static Call.Reply ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("message", "success");
        if (data != null) {
            body.put("data", data);
        }
        return new Call.Reply(200, body);
    }

    static Call.Reply error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        return new Call.Reply(code, body);
    }

    public Call.Reply handle(Call call, String path) {
        synchronized (store) {
            // Open to everyone.
            if (path.equals("login") && call.method.equals("POST")) {
                return login(call);
            }
            if (path.startsWith("position/detail/")) {
                return positionDetail(path.substring("position/detail/".length()));
            }
            if (path.equals("organ/exclusive_teacher")) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("im_wechat", Store.str(store.config, "im_wechat"));
                return ok(data);
            }
            if (path.startsWith("organ/detail/")) {
                Map<String, Object> organ = store.organs.get(path.substring("organ/detail/".length()));
                return organ == null ? error(404, "机构不存在") : ok(organPublic(organ));
            }
            if (path.startsWith("meeting/meeting_live/")) {
                Map<String, Object> live = store.lives.get(path.substring("meeting/meeting_live/".length()));
                return live == null ? error(404, "直播不存在") : ok(live);
            }
            if (path.startsWith("meeting/MeetingLiveGroup_message/")) {
                return liveMessages(path.substring("meeting/MeetingLiveGroup_message/".length()), call);
            }
            if (path.equals("organ/im_organ_list")) {
                return organList(call);
            }
            // The HR side.
            if (path.startsWith("admin/")) {
                String hrId = caller(call, "hr");
                if (hrId == null) {
                    return error(401, "登录已失效，请重新登录");
                }
                if (path.startsWith("admin/position/detail/")) {
                    return hrPositionDetail(path.substring("admin/position/detail/".length()));
                }
                if (path.startsWith("admin/resume_info/")) {
                    return hrResumeInfo(hrId, path.substring("admin/resume_info/".length()));
                }
                if (path.startsWith("admin/company_resume_detail/")) {
                    return companyResumeDetail(hrId, path.substring("admin/company_resume_detail/".length()));
                }
                switch (path) {
                    case "admin/collect_resume":
                    case "admin/cancel_collect_resume":
                        return collectResume(hrId, call.param("resumeid"), path.equals("admin/collect_resume"));
                    case "admin/resumemanage":
                        return resumeManage(hrId, call);
                    default:
                        return error(404, "未知接口: " + path);
                }
            }
            if (path.startsWith("im/admin/")) {
                String hrId = caller(call, "hr");
                if (hrId == null) {
                    return error(401, "登录已失效，请重新登录");
                }
                switch (path) {
                    case "im/admin/get_conversation_data":
                        return hrConversation(hrId, call);
                    case "im/admin/update_user_extra":
                        return hrUpdateExtra(hrId, call);
                    case "im/admin/common_sentence":
                        return commonSentence("hr_" + hrId, call);
                    default:
                        return error(404, "未知接口: " + path);
                }
            }
            // An HR keeps a WeChat id too: the chat sends no resume id on the HR side.
            if (path.startsWith("resume/base/") && call.method.equals("PUT") && caller(call, "hr") != null) {
                return hrWechat(caller(call, "hr"), call);
            }
            // The job seeker's side.
            String userId = caller(call, "user");
            if (userId == null) {
                return error(401, "登录已失效，请重新登录");
            }
            switch (path) {
                case "im/user/get_conversation_data":
                case "im/user/register_user":
                    return userConversation(userId, call);
                case "im/user/update_user_extra":
                    return userUpdateExtra(userId, call);
                case "im/user/get_user_extra":
                    return userExtra(userId, call);
                case "im/user/pushMessage":
                    return pushMessage(userId, call);
                case "im/user/common_sentence":
                    return commonSentence("user_" + userId, call);
                case "user/resume":
                    return userHome(userId);
                case "user/send_new_resume_list":
                    return resumeList(userId);
                case "user/resume/is_exist_resume_top":
                    return resumeTop(userId);
                case "user/user_newest_combo_vip":
                    return comboVip(userId);
                case "user/isQualifiedPositionRequire":
                    return qualified(call);
                case "yszf/im/get_conversation":
                    return teacherConversation(userId, call);
                case "product/comment":
                    return productComment(userId, call);
                case "zcplan/threearchives":
                    return ok(store.leagueAuth.containsKey(userId) ? 0 : 1);
                case "school_leagues":
                    return schoolLeagues(call);
                case "user/setAuth":
                    return setAuth(userId, call);
                case "user/getShareQiniuLink":
                case "user/getVideoInfo":
                    return store.videos.containsKey(call.param("qiniu_id")) ? ok(store.videos.get(call.param("qiniu_id"))) : error(404, "视频不存在");
                default:
                    if (path.startsWith("user/send/")) {
                        return sendResume(userId, path.substring("user/send/".length()), call);
                    }
                    if (path.startsWith("resume/base/") && call.method.equals("PUT")) {
                        return resumeWechat(userId, path.substring("resume/base/".length()), call);
                    }
                    return error(404, "未知接口: " + path);
            }
        }
    }

    static final int LIVE_MESSAGES_PER_PAGE = 10;

    /** One page of a live group's messages, oldest first ("page" from 1), in the Laravel page shape. */
    Call.Reply liveMessages(String groupId, Call call) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : store.liveMessages) {
            if (groupId.equals(Store.str(m, "im_group_id"))) {
                all.add(m);
            }
        }
        long page = Math.max(1, Store.num(call.query, "page"));
        int lastPage = Math.max(1, (all.size() + LIVE_MESSAGES_PER_PAGE - 1) / LIVE_MESSAGES_PER_PAGE);
        int from = (int) Math.min(all.size(), (page - 1) * LIVE_MESSAGES_PER_PAGE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("last_page", lastPage);
        data.put("per_page", String.valueOf(LIVE_MESSAGES_PER_PAGE));
        data.put("total", all.size());
        data.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + LIVE_MESSAGES_PER_PAGE))));
        return ok(data);
    }

    /** The id of the caller when UID and token name a signed-in account of that kind, else null. */
    private String caller(Call call, String kind) {
        String subject = store.tokens.get(call.header("token"));
        String uid = call.header("UID");
        if (subject == null || !subject.startsWith(kind + ":")) {
            return null;
        }
        String id = subject.substring(kind.length() + 1);
        return uid.isEmpty() || uid.equals(id) ? id : null;
    }

    /**
     * account, password = Base64(AES/ECB/PKCS5(password, key md5(appsecret))) → userid, token.
     */
    private Call.Reply login(Call call) {
        Map<String, Object> user = store.userByAccount(call.param("account"));
        String password;
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(Store.str(store.config, "appsecret").getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            password = new String(cipher.doFinal(Base64.getDecoder().decode(call.param("password"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return error(400, "密码格式错误");
        }
        if (user == null || !password.equals(Store.str(user, "password"))) {
            return error(400, "账号或密码错误");
        }
        String token = store.randomHex(16);
        store.tokens.put(token, "user:" + Store.str(user, "nUserID"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userid", Store.str(user, "nUserID"));
        data.put("token", token);
        return ok(data);
    }

    /**
     * The position as the cards show it: areaid, educationid and salaryid answered by their names
     * (the area dictionary, the degrees of Resumenew.getEducation, the salary range).
     */
    private Call.Reply positionDetail(String id) {
        Map<String, Object> position = store.positions.get(id);
        if (position == null) {
            return error(404, "职位不存在或已下线");
        }
        Map<String, Object> data = new LinkedHashMap<>(position);
        data.put("areaid", store.dictionaryName("54qj_category_area", Store.str(position, "areaid")));
        data.put("educationid", Store.nameOf(store.lists.get("educations"), "nId", Store.str(position, "educationid"), "strName"));
        if (Store.num(position, "maxsalary") > 0) {
            data.put("salaryid", Store.num(position, "minsalary") + "-" + Store.num(position, "maxsalary"));
        }
        Map<String, Object> hr = store.hrs.get(Store.str(position, "hr_id"));
        data.put("commentNum", 0);
        data.put("hr_name", Store.str(hr, "name"));
        return ok(data);
    }

    /** The HR's view of a position: as the public one, with the labels joined by commas. */
    @SuppressWarnings("unchecked")
    private Call.Reply hrPositionDetail(String id) {
        Call.Reply reply = positionDetail(id);
        Object data = reply.body.get("data");
        if (data instanceof Map && ((Map<String, Object>) data).get("label") instanceof List) {
            ((Map<String, Object>) data).put("label", String.join(",", (List<String>) ((Map<String, Object>) data).get("label")));
        }
        return reply;
    }

    private static Map<String, Object> organPublic(Map<String, Object> organ) {
        Map<String, Object> data = new LinkedHashMap<>(organ);
        data.remove("teachers");
        return data;
    }

    /** ids = IM ids of organ teachers → list of {im_id, organ_id, organ_name, organ_abbreviation, organ_logo}. */
    @SuppressWarnings("unchecked")
    private Call.Reply organList(Call call) {
        List<Object> ids = call.json.get("ids") instanceof List ? (List<Object>) call.json.get("ids") : new ArrayList<>();
        List<Object> list = new ArrayList<>();
        for (Object id : ids) {
            for (Map<String, Object> organ : store.organs.values()) {
                Object teachers = organ.get("teachers");
                if (teachers instanceof List && ((List<Object>) teachers).contains(id)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("im_id", id);
                    for (String key : new String[]{"organ_id", "organ_name", "organ_abbreviation", "organ_logo"}) {
                        item.put(key, organ.get(key));
                    }
                    list.add(item);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    // ---- chat records ----

    /** The record of this user and HR, made on first contact; a given position is set on it. */
    private Object[] openConversation(String userId, String hrId, String positionId) {
        if (!store.users.containsKey(userId)) {
            return new Object[]{error(404, "用户不存在")};
        }
        Map<String, Object> hr = store.hrs.get(hrId);
        if (hr == null) {
            return new Object[]{error(404, "HR不存在")};
        }
        Map<String, Object> position = null;
        if (!positionId.isEmpty() && !positionId.equals("0")) {
            position = store.positions.get(positionId);
            if (position == null) {
                return new Object[]{error(404, "职位不存在或已下线")};
            }
        }
        Map<String, Object> c = store.conversation(Long.parseLong(userId), Long.parseLong(hrId));
        if (c == null) {
            c = new LinkedHashMap<>();
            c.put("id", store.nextId());
            c.put("user_id", Long.parseLong(userId));
            c.put("hr_id", Long.parseLong(hrId));
            for (String key : new String[]{"type", "is_reply", "is_invitation", "is_no_interest", "company_resume_id",
                    "company_resume_status", "resume_id", "position_id", "position_type", "user_exchange_mobile",
                    "user_exchange_wechat", "admin_exchange_mobile", "admin_exchange_wechat", "user_is_top",
                    "admin_is_top", "user_source"}) {
                c.put(key, key.contains("_exchange_") ? -1 : 0);
            }
            c.put("position_name", "");
            // The short name the positions of the HR's company give.
            c.put("shortname", Store.nameOf(new ArrayList<>(store.positions.values()), "companyid", Store.str(hr, "companyid"), "shortname"));
            c.put("hr_position_name", Store.str(hr, "hr_position_name"));
            c.put("user_source_name", "");
            c.put("last_interview_time", "");
            c.put("create_time", Store.now());
            c.put("update_time", Store.now());
            store.conversations.add(c);
        }
        if (position != null) {
            setPosition(c, position);
        }
        return new Object[]{null, c};
    }

    private void setPosition(Map<String, Object> c, Map<String, Object> position) {
        c.put("position_id", Store.num(position, "positionid"));
        c.put("position_name", Store.str(position, "positionname"));
        c.put("position_type", Store.num(position, "positiontype"));
        c.put("shortname", Store.str(position, "shortname"));
        c.put("update_time", Store.now());
    }

    /** hr_id, positionid → UserChatBean data. */
    private Call.Reply userConversation(String userId, Call call) {
        Object[] r = openConversation(userId, call.param("hr_id"), call.param("positionid"));
        return r[0] != null ? (Call.Reply) r[0] : ok(r[1]);
    }

    /** user_id, positionid → HRChatBean data. */
    private Call.Reply hrConversation(String hrId, Call call) {
        Object[] r = openConversation(call.param("user_id"), hrId, call.param("positionid"));
        return r[0] != null ? (Call.Reply) r[0] : ok(r[1]);
    }

    /** Copies the numeric fields of the body that are given onto the record. */
    private static void copyFlags(Call call, Map<String, Object> c, String... keys) {
        for (String key : keys) {
            String v = call.json.get(key) == null ? "" : Store.str(call.json, key);
            if (!v.isEmpty() && !v.equals("null")) {
                try {
                    c.put(key, Long.parseLong(v));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        c.put("update_time", Store.now());
    }

    /** UserExtraBody (hr_id, flags, position_id) → the updated record. */
    private Call.Reply userUpdateExtra(String userId, Call call) {
        String hrId = Store.str(call.json, "hr_id");
        Map<String, Object> c = hrId.matches("\\d+") ? store.conversation(Long.parseLong(userId), Long.parseLong(hrId)) : null;
        if (c == null) {
            return error(404, "会话不存在");
        }
        return updateExtra(c, call, "is_no_interest", "is_reply", "type", "user_exchange_mobile",
                "user_exchange_wechat", "user_is_top", "user_source");
    }

    /** HRExtraBody (user_id, flags, position_id) → the updated record. */
    private Call.Reply hrUpdateExtra(String hrId, Call call) {
        String userId = Store.str(call.json, "user_id");
        Map<String, Object> c = userId.matches("\\d+") ? store.conversation(Long.parseLong(userId), Long.parseLong(hrId)) : null;
        if (c == null) {
            return error(404, "会话不存在");
        }
        return updateExtra(c, call, "admin_is_top", "type", "is_reply", "is_invitation", "admin_exchange_mobile",
                "admin_exchange_wechat");
    }

    private Call.Reply updateExtra(Map<String, Object> c, Call call, String... flags) {
        String positionId = Store.str(call.json, "position_id");
        if (positionId.matches("\\d+") && !positionId.equals("0") && Store.num(c, "position_id") != Long.parseLong(positionId)) {
            Map<String, Object> position = store.positions.get(positionId);
            if (position == null) {
                return error(404, "职位不存在或已下线");
            }
            setPosition(c, position);
        }
        copyFlags(call, c, flags);
        return ok(c);
    }

    /** ids = IM ids ("hr_15" for this user's HRs) → map id → record; ids with no record are left out. */
    @SuppressWarnings("unchecked")
    private Call.Reply userExtra(String userId, Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (call.json.get("ids") instanceof List) {
            for (Object o : (List<Object>) call.json.get("ids")) {
                String id = String.valueOf(o);
                if (id.matches("hr_\\d+")) {
                    Map<String, Object> c = store.conversation(Long.parseLong(userId), Long.parseLong(id.substring(3)));
                    if (c != null) {
                        data.put(id, c);
                    }
                }
            }
        }
        return ok(data);
    }

    /** ImUserBody (hr_id, message, sync_other_machine) → stored as a message from the user. */
    private Call.Reply pushMessage(String userId, Call call) {
        String hrId = Store.str(call.json, "hr_id");
        if (!store.hrs.containsKey(hrId)) {
            return error(404, "HR不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", store.nextId());
        m.put("from", "user_" + userId);
        m.put("to", "hr_" + hrId);
        m.put("message", Store.str(call.json, "message"));
        m.put("sync_other_machine", Store.str(call.json, "sync_other_machine"));
        m.put("create_time", Store.now());
        store.messages.add(m);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", m.get("id"));
        return ok(data);
    }

    /** GET ?type= → the owner's sentences of that type; POST {explain, status, type} adds one. */
    private Call.Reply commonSentence(String owner, Call call) {
        if (call.method.equals("POST")) {
            String explain = Store.str(call.json, "explain").trim();
            if (explain.isEmpty()) {
                return error(400, "常用语不能为空");
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", store.nextId());
            s.put("owner", owner);
            s.put("type", Store.str(call.json, "type"));
            s.put("explain", explain);
            s.put("status", Store.num(call.json, "status"));
            store.sentences.add(s);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", s.get("id"));
            return ok(data);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : store.sentences) {
            if (owner.equals(Store.str(s, "owner")) && Store.str(s, "type").equals(call.param("type"))) {
                Map<String, Object> item = new LinkedHashMap<>(s);
                item.remove("owner");
                list.add(item);
            }
        }
        return ok(list);
    }

    // ---- resumes and positions ----

    private List<Map<String, Object>> resumesOf(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.resumes) {
            if (Store.str(r, "user_id").equals(userId) && Store.num(r, "isdeleted") == 0) {
                out.add(r);
            }
        }
        return out;
    }

    /** → data.resumeid of the online resume ("" when there is none). */
    private Call.Reply userHome(String userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("resumeid", "");
        for (Map<String, Object> r : resumesOf(userId)) {
            if (Store.str(r, "type").equals("online")) {
                data.put("resumeid", Store.str(r, "resumeid"));
                break;
            }
        }
        return ok(data);
    }

    /** → [{title, type: online / video / attach, resumeList}], groups with no resume left out. */
    private Call.Reply resumeList(String userId) {
        String[][] groups = {{"online", "在线简历"}, {"video", "视频简历"}, {"attach", "附件简历"}};
        List<Object> data = new ArrayList<>();
        boolean none = true;
        for (String[] g : groups) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : resumesOf(userId)) {
                if (Store.str(r, "type").equals(g[0])) {
                    Map<String, Object> item = new LinkedHashMap<>(r);
                    item.remove("type");
                    item.put("userid", Store.num(r, "user_id"));
                    item.remove("user_id");
                    list.add(item);
                }
            }
            // The app's resume dialog expects all three groups, empty ones included.
            none &= list.isEmpty();
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", g[1]);
            group.put("type", g[0]);
            group.put("resumeList", list);
            data.add(group);
        }
        return new Call.Reply(200, messageBody(none ? "您还没有简历，请先创建简历" : "success", none ? new ArrayList<>() : data));
    }

    private static Map<String, Object> messageBody(String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("message", message);
        body.put("data", data);
        return body;
    }

    /** Resume top (置顶) is bought: is_exist is 1 only with a paid top in the user's paid state. */
    private Call.Reply resumeTop(String userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_exist", Store.num(store.paidState(userId), "resume_top") > 0 ? 1 : 0);
        return ok(data);
    }

    /** The user's combo VIP: is_combo_vip 0 and no combo_vip_info unless the paid state holds one. */
    private Call.Reply comboVip(String userId) {
        Map<String, Object> paid = store.paidState(userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", Long.parseLong(userId));
        data.put("is_combo_vip", Store.num(paid, "is_combo_vip"));
        data.put("combo_vip_info", paid.get("combo_vip_info"));
        return ok(data);
    }

    /** type, positionid → is_freshman: the position is a campus (school) recruitment. */
    private Call.Reply qualified(Call call) {
        Map<String, Object> position = store.positions.get(call.param("positionid"));
        if (position == null) {
            return error(404, "职位不存在或已下线");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_freshman", Store.num(position, "is_freshman") == 1);
        return ok(data);
    }

    /**
     * position id, attachment_id (the chosen resume's id), qiniu_id, is_top, deliery_* →
     * a company resume, linked to the chat with the position's HR. The app always asks is_top=1; the
     * resume goes on top only with a bought top, otherwise it is delivered plainly.
     */
    @SuppressWarnings("unchecked")
    private Call.Reply sendResume(String userId, String positionId, Call call) {
        Map<String, Object> position = store.positions.get(positionId);
        if (position == null) {
            return error(404, "职位不存在或已下线");
        }
        for (Map<String, Object> d : store.deliveries) {
            if (Store.str(d, "user_id").equals(userId) && Store.str(d, "position_id").equals(positionId)) {
                return error(400, "您已投递过该职位");
            }
        }
        boolean top = call.param("is_top").equals("1") && Store.num(store.paidState(userId), "resume_top") > 0;
        String attachment = call.param("attachment_id");
        Map<String, Object> resume = null;
        for (Map<String, Object> r : resumesOf(userId)) {
            if (attachment.isEmpty() ? Store.str(r, "type").equals("online") : Store.str(r, "id").equals(attachment)) {
                resume = r;
                break;
            }
        }
        if (resume == null) {
            return error(400, "请先选择要投递的简历");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", store.nextId());
        d.put("user_id", Long.parseLong(userId));
        d.put("position_id", Long.parseLong(positionId));
        d.put("hr_id", Store.num(position, "hr_id"));
        d.put("resume_id", Store.num(resume, "resumeid"));
        d.put("attachment_id", attachment);
        d.put("qiniu_id", call.param("qiniu_id"));
        d.put("is_top", top ? 1 : 0);
        d.put("deliery_source", call.param("deliery_source"));
        d.put("deliery_channel", call.param("deliery_channel"));
        d.put("specific_source", call.param("specific_source"));
        d.put("status", 0);
        d.put("create_time", Store.now());
        store.deliveries.add(d);
        Object[] r = openConversation(userId, Store.str(position, "hr_id"), positionId);
        if (r[0] == null) {
            Map<String, Object> c = (Map<String, Object>) r[1];
            c.put("company_resume_id", d.get("id"));
            c.put("company_resume_status", 0);
            c.put("resume_id", d.get("resume_id"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("company_resume_id", d.get("id"));
        return ok(data);
    }

    /**
     * teacher_id → is_show_comment 1 only when the user bought a service of that teacher and has
     * not rated it yet.
     */
    private Call.Reply teacherConversation(String userId, Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("teacher_id", call.param("teacher_id"));
        String teacherId = call.param("teacher_id");
        data.put("is_show_comment", bought(userId, teacherId) && rating(userId, teacherId) == null ? 1 : 0);
        return ok(data);
    }

    @SuppressWarnings("unchecked")
    private boolean bought(String userId, String teacherId) {
        Object services = store.paidState(userId).get("services");
        return services instanceof List && ((List<Object>) services).contains(teacherId);
    }

    private Map<String, Object> rating(String userId, String teacherId) {
        for (Map<String, Object> c : store.productComments) {
            if (Store.str(c, "user_id").equals(userId) && Store.str(c, "teacher_id").equals(teacherId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * EvaluateBody {teacher_id, star 1-5, label, comment, type} → kept in {@link Store#productComments}
     * once a user and teacher, for a bought service; code 0 on success (as the chat reads it).
     */
    private Call.Reply productComment(String userId, Call call) {
        String teacherId = Store.str(call.json, "teacher_id");
        if (!bought(userId, teacherId)) {
            return error(403, "购买服务后才能评价");
        }
        if (rating(userId, teacherId) != null) {
            return error(400, "您已评价过");
        }
        if (!Store.str(call.json, "star").matches("[1-5]") || Store.str(call.json, "comment").trim().isEmpty()) {
            return error(400, "请填写评价");
        }
        Map<String, Object> c = new LinkedHashMap<>(call.json);
        c.put("user_id", userId);
        c.put("create_time", Store.now());
        store.productComments.add(c);
        Map<String, Object> body = messageBody("评价成功", null);
        body.put("code", 0);
        return new Call.Reply(200, body);
    }

    /**
     * resume id → the HR's view of the resume: its owner's name, sex, picture and WeChat id, collected
     * or not, and from the owner's resume the city, class, education and expected salary names (left
     * out when it has none) and the age from the birthday.
     */
    private Call.Reply hrResumeInfo(String hrId, String resumeId) {
        for (Map<String, Object> r : store.resumes) {
            if (Store.str(r, "type").equals("online") && Store.str(r, "resumeid").equals(resumeId)) {
                Map<String, Object> user = store.users.get(Store.str(r, "user_id"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("resumeid", Store.num(r, "resumeid"));
                data.put("userid", Store.num(r, "user_id"));
                data.put("username", Store.str(user, "strRealName"));
                data.put("sex", Store.num(user, "sex"));
                data.put("picture_name", Store.str(user, "picture"));
                data.put("wechat", Store.str(r, "wechat"));
                Map<String, Object> base = resumePart(Store.str(r, "user_id"), "abstract");
                putName(data, "location_name", Store.str(base, "strCityName"));
                putName(data, "classid_name", Store.str(base, "strClassName"));
                putName(data, "educationid_name", Store.str(base, "strEducationName"));
                putName(data, "salaryid_name", Store.str(resumePart(Store.str(r, "user_id"), "want"), "strSalaryName"));
                String birthday = Store.str(base, "strBirthDay");
                data.put("age", Store.age(birthday.isEmpty() ? Store.str(user, "birthday") : birthday));
                data.put("isCollect", resumeCollect(hrId, resumeId) != null ? 1 : 0);
                return ok(data);
            }
        }
        return error(404, "简历不存在");
    }

    private static void putName(Map<String, Object> data, String key, String name) {
        if (!name.isEmpty()) {
            data.put(key, name);
        }
    }

    /** A part (abstract, want) of the user's resume as the legacy resume calls keep it, or an empty map. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> resumePart(String userId, String part) {
        Object resumes = store.legacyMe.get("resumes");
        Object resume = resumes instanceof Map ? ((Map<String, Object>) resumes).get(userId) : null;
        Object p = resume instanceof Map ? ((Map<String, Object>) resume).get(part) : null;
        return p instanceof Map ? (Map<String, Object>) p : new LinkedHashMap<>();
    }

    /** PUT {wechat} on the caller's online resume (its resumeid) → kept there; the HR's view of the resume reads it. */
    private Call.Reply resumeWechat(String userId, String resumeId, Call call) {
        String wechat = Store.str(call.json, "wechat").trim();
        if (wechat.isEmpty()) {
            return error(400, "请输入微信号");
        }
        for (Map<String, Object> r : resumesOf(userId)) {
            if (Store.str(r, "type").equals("online") && Store.str(r, "resumeid").equals(resumeId)) {
                r.put("wechat", wechat);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("resumeid", Store.num(r, "resumeid"));
                data.put("wechat", wechat);
                return ok(data);
            }
        }
        return error(404, "简历不存在");
    }

    /** PUT {wechat} from an HR → kept on the HR. */
    private Call.Reply hrWechat(String hrId, Call call) {
        String wechat = Store.str(call.json, "wechat").trim();
        if (wechat.isEmpty()) {
            return error(400, "请输入微信号");
        }
        store.hrs.get(hrId).put("wechat", wechat);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wechat", wechat);
        return ok(data);
    }

    private Map<String, Object> resumeCollect(String hrId, String resumeId) {
        for (Map<String, Object> c : store.resumeCollects) {
            if (Store.str(c, "hr_id").equals(hrId) && Store.str(c, "resumeid").equals(resumeId)) {
                return c;
            }
        }
        return null;
    }

    /** A resume sent to one of this HR's positions, by its company resume id, or null. */
    private Map<String, Object> delivery(String hrId, String companyResumeId) {
        for (Map<String, Object> d : store.deliveries) {
            if (Store.str(d, "id").equals(companyResumeId) && Store.str(d, "hr_id").equals(hrId)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Status of a sent resume (company_resume_status of its chat): 0 sent, 2 opened by the HR, 1
     * collected (kept for a closer look), 3 refused (不合适).
     */
    private void resumeStatus(Map<String, Object> d, long status) {
        d.put("status", status);
        for (Map<String, Object> c : store.conversations) {
            if (Store.num(c, "company_resume_id") == Store.num(d, "id")) {
                c.put("company_resume_status", status);
                c.put("update_time", Store.now());
            }
        }
    }

    /** company resume id → the HR's view of the resume sent; the first look marks it opened (2). */
    private Call.Reply companyResumeDetail(String hrId, String companyResumeId) {
        Map<String, Object> d = delivery(hrId, companyResumeId);
        if (d == null) {
            return error(404, "简历不存在");
        }
        if (Store.num(d, "status") == 0) {
            resumeStatus(d, 2);
        }
        Call.Reply reply = hrResumeInfo(hrId, Store.str(d, "resume_id"));
        if (reply.body.get("data") instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) reply.body.get("data");
            data.put("positionid", Store.num(d, "position_id"));
            data.put("status", Store.str(d, "status"));
        }
        return reply;
    }

    /**
     * resumeid → the HR's collection of that resume (or its end); the resumes the user sent to this
     * HR's positions become collected (1), or opened (2) again, unless refused.
     */
    private Call.Reply collectResume(String hrId, String resumeId, boolean collect) {
        Map<String, Object> had = resumeCollect(hrId, resumeId);
        if (collect && had == null) {
            store.resumeCollects.add(new LinkedHashMap<>(Map.of("hr_id", hrId, "resumeid", resumeId)));
        } else if (!collect) {
            store.resumeCollects.remove(had);
        }
        for (Map<String, Object> d : store.deliveries) {
            if (Store.str(d, "hr_id").equals(hrId) && Store.str(d, "resume_id").equals(resumeId)
                    && Store.num(d, "status") != 3) {
                resumeStatus(d, collect ? 1 : 2);
            }
        }
        return new Call.Reply(200, messageBody(collect ? "收藏成功" : "已取消收藏", null));
    }

    /** company_resume_id, status (3 不合适) → the status of that resume sent to this HR. */
    private Call.Reply resumeManage(String hrId, Call call) {
        Map<String, Object> d = delivery(hrId, call.param("company_resume_id"));
        if (d == null) {
            return error(404, "简历不存在");
        }
        if (!call.param("status").matches("\\d+")) {
            return error(400, "状态有误");
        }
        resumeStatus(d, Long.parseLong(call.param("status")));
        return new Call.Reply(200, messageBody("操作成功", null));
    }

    /** keyword → schools whose name holds it; fid → that school's league departments; as {data: {data: [...]}}. */
    private Call.Reply schoolLeagues(Call call) {
        String keyword = call.param("keyword"), fid = call.param("fid");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : store.schoolLeagues) {
            if (fid.isEmpty() ? Store.num(l, "fid") == 0 && Store.str(l, "label").contains(keyword) : Store.str(l, "fid").equals(fid)) {
                list.add(l);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return ok(data);
    }

    /** UserAuthBody {agencyid, leagueid, department, number} → kept as the user's league; code 0 on success. */
    private Call.Reply setAuth(String userId, Call call) {
        String agency = Store.str(call.json, "agencyid"), league = Store.str(call.json, "leagueid");
        for (Map<String, Object> l : store.schoolLeagues) {
            if (Store.str(l, "id").equals(league) && Store.str(l, "fid").equals(agency)
                    && !Store.str(call.json, "department").isEmpty() && !Store.str(call.json, "number").isEmpty()) {
                store.leagueAuth.put(userId, new LinkedHashMap<>(call.json));
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", 0);
                body.put("message", "挂靠成功");
                return new Call.Reply(200, body);
            }
        }
        return error(400, "挂靠信息有误");
    }
}
