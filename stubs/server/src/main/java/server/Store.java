// Stand-in backend: the in-memory store, seeded from seed.json, that keeps what the app sends.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records are plain maps whose keys are the JSON keys the app reads. Callers lock the store
 * (synchronized (store)) around reads and writes.
 * <p>
 * Paid state (VIP packages, service packages, resume top, teacher services) lives in
 * {@link #paid}, which the seed never fills (a "paid" entry in the seed is dropped) and no
 * endpoint writes: every user is unpaid unless a test puts an entry there itself.
 */
public class Store {
    public final Map<String, Object> config = new LinkedHashMap<>();
    /** nUserID → user (account, password, strSalt, profile keys). */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** hr_id → HR (name, hr_position_name, companyid, password). */
    public final Map<String, Map<String, Object>> hrs = new LinkedHashMap<>();
    /** positionid → position, keys as UserPositionBean.DataBean. */
    public final Map<String, Map<String, Object>> positions = new LinkedHashMap<>();
    /** Resumes of the users: user_id, type (online / video / attach) and ResumeListBean keys. */
    public final List<Map<String, Object>> resumes = new ArrayList<>();
    /** organ_id → training organ, keys as ClassOrganDetail.DataBean plus its teachers' im_ids. */
    public final Map<String, Map<String, Object>> organs = new LinkedHashMap<>();
    /** Common sentences: id, owner ("user_1001" / "hr_15"), type, explain, status. */
    public final List<Map<String, Object>> sentences = new ArrayList<>();
    /** Chat records between a user and an HR, keys as UserChatBean.DataBean / HRChatBean.DataBean. */
    public final List<Map<String, Object>> conversations = new ArrayList<>();
    /** Resumes sent to positions (company resumes). */
    public final List<Map<String, Object>> deliveries = new ArrayList<>();
    /** id → live broadcast, keys as LiveDetailBean.DataBean (status 1 while the live is on). */
    public final Map<String, Map<String, Object>> lives = new LinkedHashMap<>();
    /** Messages of the live groups, oldest first, keys as LiveMessageBean.DataBeanX.DataBean. */
    public final List<Map<String, Object>> liveMessages = new ArrayList<>();
    /** Chat messages stored through im/user/pushMessage. */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** React Native bundle patches (appinterface/getBundle). */
    public final List<Map<String, Object>> bundles = new ArrayList<>();
    /** Published app versions (Personal.detectversion). */
    public final List<Map<String, Object>> versions = new ArrayList<>();
    /** Dictionary tables of the local database (Setting.rsyncDtaa): table name → rows. */
    public final Map<String, List<Map<String, Object>>> dictionary = new LinkedHashMap<>();
    /** Other seeded lists by name (professions of the career planning ...), rows as the app reads them. */
    public final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
    /** SMS codes sent (User.sendmobilecode): "countrycode-phone" → code; a test reads them as the SMS. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Legacy API sessions: nTokenID → {nUserID, strToken, strCoreToken}. */
    public final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    /** REST tokens: token → "user:ID" or "hr:ID". */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Paid state by user id; empty for everyone (see the class comment). */
    public final Map<String, Map<String, Object>> paid = new LinkedHashMap<>();
    /** Tables of the older native screens (jobs, fairs, companies, evaluations, ranks ...): name → rows. */
    public final Map<String, List<Map<String, Object>>> legacy = new LinkedHashMap<>();
    /** Records of the legacy "me" and resume calls (see LegacyMeApi), seeded from "legacyMe". */
    public final Map<String, Object> legacyMe = new LinkedHashMap<>();
    /** Push tokens by user id (Push.init). */
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Shares the app recorded (News.shareNews): the fields it sent. */
    public final List<Map<String, Object>> shares = new ArrayList<>();
    /** Issues the Bugtags library sent (POST /api/issues/). */
    public final List<Map<String, Object>> bugtagsIssues = new ArrayList<>();
    /** Every call received: "METHOD /path params". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Schools (fid 0) and their league (团委) departments (fid = the school's id), for the league check. */
    public final List<Map<String, Object>> schoolLeagues = new ArrayList<>();
    /** League records users gave (user/setAuth): user id → {agencyid, leagueid, department, number}. */
    public final Map<String, Map<String, Object>> leagueAuth = new LinkedHashMap<>();
    /** Video resumes by qiniu id: share link, cover, size and streams. */
    public final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    /** Pictures by path, the seed's and those the app uploaded; the server hands them out under /upload/. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Resumes HRs collected (admin/collect_resume): hr_id, resumeid. */
    public final List<Map<String, Object>> resumeCollects = new ArrayList<>();
    /** Ratings users gave a teacher's service (product/comment): user_id, teacher_id, star, label, comment, type. */
    public final List<Map<String, Object>> productComments = new ArrayList<>();

    private int nextId = 10000;
    private final SecureRandom random = new SecureRandom();

    public synchronized int nextId() {
        return ++nextId;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-256/CBC/PKCS5Padding, key = UTF-8 bytes of key padded with zeros to 32, zero IV, Base64. */
    public static String aesEncode(String text, String key) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 32), "AES"),
                    new javax.crypto.spec.IvParameterSpec(new byte[16]));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The patch file of a bundle entry (its seed "content" as UTF-8), or null when it has none. */
    public static byte[] bundleBytes(Map<String, Object> bundle) {
        return bundle.containsKey("content") ? str(bundle, "content").getBytes(StandardCharsets.UTF_8) : null;
    }

    /** The APK of a published version: its "content" (base64), or null. */
    public static byte[] versionBytes(Map<String, Object> version) {
        return version.containsKey("content") ? java.util.Base64.getDecoder().decode(str(version, "content")) : null;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String str(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    public static long num(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0 : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- look-ups (call with the store locked) ----

    /**
     * By id, or by phone with its country code: the older screens send "countrycode-phone"
     * (LoginActivity, RegisterActivity), a phone alone is one of 86, as is a user without countrycode.
     */
    public Map<String, Object> userByAccount(String account) {
        String code = countryCode(account);
        String phone = account.replaceFirst("^\\d+-", "");
        for (Map<String, Object> u : users.values()) {
            String userCode = str(u, "countrycode").isEmpty() ? "86" : str(u, "countrycode");
            if (account.equals(str(u, "nUserID")) || (phone.equals(str(u, "account")) && code.equals(userCode))) {
                return u;
            }
        }
        return null;
    }

    /** The country code of "countrycode-phone", "86" when there is none. */
    public static String countryCode(String account) {
        return account.matches("\\d+-.*") ? account.substring(0, account.indexOf('-')) : "86";
    }

    /** Whether the area (an id of the dictionary's 54qj_category_area) is the wanted one or lies in it. */
    public boolean inArea(String areaId, String wanted) {
        if (areaId.equals(wanted)) {
            return true;
        }
        for (Map<String, Object> a : dictionary.getOrDefault("54qj_category_area", Collections.emptyList())) {
            if (str(a, "id").equals(areaId) && (str(a, "parentid").equals(wanted) || str(a, "topid").equals(wanted))) {
                return true;
            }
        }
        return false;
    }

    /** The "name" of the row with that id in a dictionary table, "" when there is none. */
    public String dictionaryName(String table, String id) {
        return nameOf(dictionary.get(table), "id", id, "name");
    }

    /**
     * The name (nameKey) of the row whose idKey is id, among the rows or their "pList" children (the
     * sub-trades of the career trades); "" when there is none.
     */
    @SuppressWarnings("unchecked")
    public static String nameOf(List<Map<String, Object>> rows, String idKey, String id, String nameKey) {
        for (Map<String, Object> r : rows == null ? Collections.<Map<String, Object>>emptyList() : rows) {
            String name = str(r, idKey).equals(id) ? str(r, nameKey)
                    : r.get("pList") instanceof List ? nameOf((List<Map<String, Object>>) r.get("pList"), idKey, id, nameKey) : "";
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "";
    }

    /** Full years from a birthday "year-month-day" (the app sends "2001-5-12") to today, 0 when there is none. */
    public static int age(String birthday) {
        String[] ymd = birthday.trim().split("-");
        try {
            LocalDate born = LocalDate.of(Integer.parseInt(ymd[0]), ymd.length > 1 ? Integer.parseInt(ymd[1]) : 1,
                    ymd.length > 2 ? Integer.parseInt(ymd[2].replaceFirst("\\D.*", "")) : 1);
            return Math.max(0, Period.between(born, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The chat record of a user and an HR, or null. */
    public Map<String, Object> conversation(long userId, long hrId) {
        for (Map<String, Object> c : conversations) {
            if (num(c, "user_id") == userId && num(c, "hr_id") == hrId) {
                return c;
            }
        }
        return null;
    }

    public Map<String, Object> paidState(String userId) {
        Map<String, Object> p = paid.get(userId);
        return p == null ? Collections.emptyMap() : p;
    }

    // ---- seed ----

    /**
     * Reads the seed from the given file; with null, from the system property flyapp.seed, else
     * stubs/server/seed.json found from the working folder or the class location upwards, else
     * the class-path resource server/seed.json.
     */
    public static Store load(Path seed) {
        try {
            String text = null;
            if (seed == null && System.getProperty("flyapp.seed") != null) {
                seed = Paths.get(System.getProperty("flyapp.seed"));
            }
            if (seed == null) {
                seed = findSeed();
            }
            if (seed != null) {
                text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
            } else {
                try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                    if (in != null) {
                        text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
            if (text == null) {
                throw new IllegalStateException("seed.json not found (set -Dflyapp.seed=PATH)");
            }
            Store store = new Store();
            store.seed(Json.parseObject(text));
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed: " + e, e);
        }
    }

    private static Path findSeed() {
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                Path candidate = p.resolve("stubs/server/seed.json");
                if (Files.isRegularFile(candidate)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void seed(Map<String, Object> seed) {
        if (seed.get("config") instanceof Map) {
            config.putAll((Map<String, Object>) seed.get("config"));
        }
        if (seed.get("files") instanceof Map) {
            ((Map<String, Object>) seed.get("files")).forEach((path, base64) -> files.put(path, Base64.getDecoder().decode((String) base64)));
        }
        for (Map<String, Object> u : list(seed, "users")) {
            u.remove("paid");
            // Only the salted hash is kept, as the client computes it: md5(strSalt + password).
            if (!u.containsKey("strSalt")) {
                u.put("strSalt", randomHex(4));
            }
            u.put("hashedPassword", md5(str(u, "strSalt") + str(u, "password")));
            users.put(str(u, "nUserID"), u);
            if (!str(u, "token").isEmpty()) {
                tokens.put(str(u, "token"), "user:" + str(u, "nUserID"));
            }
        }
        for (Map<String, Object> h : list(seed, "hrs")) {
            hrs.put(str(h, "hr_id"), h);
            if (!str(h, "token").isEmpty()) {
                tokens.put(str(h, "token"), "hr:" + str(h, "hr_id"));
            }
        }
        for (Map<String, Object> p : list(seed, "positions")) {
            positions.put(str(p, "positionid"), p);
        }
        for (Map<String, Object> o : list(seed, "organs")) {
            organs.put(str(o, "organ_id"), o);
        }
        for (Map<String, Object> l : list(seed, "lives")) {
            lives.put(str(l, "id"), l);
        }
        liveMessages.addAll(list(seed, "live_messages"));
        if (seed.get("legacyMe") instanceof Map) {
            legacyMe.putAll((Map<String, Object>) seed.get("legacyMe"));
        }
        // More "me" records (user 1041): lists are added to the tables of the same name, maps merged.
        if (seed.get("legacyMeMore") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("legacyMeMore")).entrySet()) {
                Object had = legacyMe.get(e.getKey());
                if (had instanceof List && e.getValue() instanceof List) {
                    ((List<Object>) had).addAll((List<Object>) e.getValue());
                } else if (had instanceof Map && e.getValue() instanceof Map) {
                    ((Map<String, Object>) had).putAll((Map<String, Object>) e.getValue());
                } else {
                    legacyMe.put(e.getKey(), e.getValue());
                }
            }
        }
        resumes.addAll(list(seed, "resumes"));
        conversations.addAll(list(seed, "im_conversations"));
        schoolLeagues.addAll(list(seed, "school_leagues"));
        for (Map<String, Object> v : list(seed, "videos")) {
            videos.put(str(v, "qiniu_id"), v);
        }
        sentences.addAll(list(seed, "sentences"));
        bundles.addAll(list(seed, "bundles"));
        versions.addAll(list(seed, "versions"));
        if (seed.get("lists") instanceof Map) {
            for (String name : ((Map<String, Object>) seed.get("lists")).keySet()) {
                lists.put(name, list((Map<String, Object>) seed.get("lists"), name));
            }
        }
        if (seed.get("legacy") instanceof Map) {
            for (String table : ((Map<String, Object>) seed.get("legacy")).keySet()) {
                legacy.put(table, list((Map<String, Object>) seed.get("legacy"), table));
            }
        }
        if (seed.get("legacyTopics") instanceof Map) {
            for (String table : ((Map<String, Object>) seed.get("legacyTopics")).keySet()) {
                legacy.put(table, list((Map<String, Object>) seed.get("legacyTopics"), table));
            }
        }
        if (seed.get("dictionary") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("dictionary")).entrySet()) {
                dictionary.put(e.getKey(), list((Map<String, Object>) seed.get("dictionary"), e.getKey()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (m.get(key) instanceof List) {
            for (Object o : (List<Object>) m.get(key)) {
                if (o instanceof Map) {
                    out.add((Map<String, Object>) o);
                }
            }
        }
        return out;
    }
}
