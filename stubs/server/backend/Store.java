/* Stand-in for the consultation service's backend (/liveService/api): the in-memory record store loaded from
 * seed.json (times in the seed are offsets from "now"), with the joins and figures the answers are built from. */
package backend;

import com.google.gson.*;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    static final long MIN = 60_000L, H = 60 * MIN, D = 24 * H;
    static final String[] TITLES = {"预约订单消息", "预约到时提醒", "提现消息"};
    // "@-3d10:00" = 10:00 three days ago, "@2d" = now + 2 days, "@0d~" = later today (half way to midnight),
    // "@+1h" = this hour + 1, "@-10m" = now - 10 minutes
    private static final Pattern AT = Pattern.compile("@([+-]?\\d+)([dhm])(?:(\\d\\d):(\\d\\d)|(~))?");

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject one = new JsonObject();
    private int seq = 1000;

    Store(String json) {
        long now = System.currentTimeMillis();
        JsonObject root = times(JsonParser.parseString(json), now).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().equals("eval_tags")) {
                one.add(e.getKey(), e.getValue());
                continue;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) list.add(x.getAsJsonObject());
            tables.put(e.getKey(), list);
        }
        JsonObject a = acc();
        a.addProperty("pwd", md5(a.remove("password").getAsString()));
        for (JsonObject b : t("bookings")) {
            long st = l(b, "book_start_time"), end = st + i(b, "book_duration") * MIN;
            JsonObject item = find("items", "id", s(b, "item_id"));
            put(b, "book_end_time", end, "create_time", Math.min(st, now) - 2 * D,
                    "update_time", i(b, "book_status") == 2 ? Math.min(st, now) - 2 * D : Math.min(end, now),
                    "book_no", "YY" + fmt(st, "yyyyMMdd") + (1000 + i(b, "id")), "anchor_id", s(a, "id"),
                    "service_item_name", s(item, "item_name"), "item_type", i(item, "item_type"),
                    "item_introduce", s(item, "item_introduce"), "book_price", money(price(item, s(b, "book_duration"))));
            JsonElement parts = b.remove("parts");
            long at = st + MIN;
            int total = 0;
            for (JsonElement sec : parts == null ? new JsonArray() : parts.getAsJsonArray()) {
                int id = t("records").size() + 1;
                t("records").add(put(new JsonObject(), "id", id, "book_id", i(b, "id"), "create_time", at, "end_time", at + sec.getAsInt() * 1000L,
                        "call_duration", sec.getAsInt(), "file_url", "[\"${base}/files/rec_" + s(b, "id") + "_" + id + ".wav\"]"));
                total += sec.getAsInt();
                at += sec.getAsInt() * 1000L + MIN;
            }
            b.addProperty("call_duration", total);
        }
        for (JsonObject c : t("calls")) {
            if (!c.has("call_price")) c.addProperty("call_price", d(a, "call_price"));
            int sec = i(c, "call_duration");
            put(c, "end_time", l(c, "create_time") + sec * 1000L, "call_fee", r2(Math.ceil(sec / 60.0) * d(c, "call_price")),
                    "call_no", "C" + fmt(l(c, "create_time"), "yyyyMMddHHmm") + s(c, "call_id"),
                    "file_url", "[\"${base}/files/call_" + s(c, "call_id") + ".wav\"]", "anchor_id", s(a, "id"));
        }
        for (JsonObject e : t("ratings")) {
            JsonObject src = e.has("book_id") ? find("bookings", "id", s(e, "book_id")) : find("calls", "call_id", s(e, "call_id"));
            e.addProperty("evaluate_time", l(src, e.has("book_id") ? "book_end_time" : "end_time") + 2 * H);
            e.addProperty("user_id", s(src, "user_id"));
        }
        for (JsonObject c : t("cash")) fillCash(c);
    }

    private static JsonElement times(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(times(x.getValue(), now));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) a.set(k, times(a.get(k), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = AT.matcher(e.getAsString());
            if (m.matches()) {
                int n = Integer.parseInt(m.group(1).replace("+", ""));
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(now);
                if (m.group(2).equals("m")) {
                    c.add(Calendar.MINUTE, n);
                } else if (m.group(2).equals("h")) {
                    c.setTimeInMillis(zero(now, Calendar.MINUTE));
                    c.add(Calendar.HOUR_OF_DAY, n);
                } else {
                    c.add(Calendar.DATE, n);
                    if (m.group(5) != null) {
                        long t = c.getTimeInMillis();
                        c.setTimeInMillis((t + (day(t) + D - t) / 2) / MIN * MIN);
                    } else if (m.group(3) != null) {
                        c.setTimeInMillis(zero(c.getTimeInMillis(), Calendar.HOUR_OF_DAY));
                        c.add(Calendar.MINUTE, Integer.parseInt(m.group(3)) * 60 + Integer.parseInt(m.group(4)));
                    }
                }
                return new JsonPrimitive(c.getTimeInMillis());
            }
        }
        return e;
    }

    // ---- small helpers ----

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject acc() {
        return one.getAsJsonObject("account");
    }

    int nextId() {
        return ++seq;
    }

    /** Adds key/value pairs (numbers, strings, booleans, JSON elements, null) to o. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            String v = s(o, k).trim();
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    /** Start of the day (field HOUR_OF_DAY), of the hour (MINUTE) or of the month (DATE). */
    static long zero(long t, int from) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        if (from == Calendar.DATE) c.set(Calendar.DATE, 1);
        if (from != Calendar.MINUTE) c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long day(long t) {
        return zero(t, Calendar.HOUR_OF_DAY);
    }

    /** start_Date / end_Date filter; an end date at midnight (a picked day) covers that whole day. */
    static boolean inRange(long t, JsonObject p) {
        long st = l(p, "start_Date"), en = l(p, "end_Date");
        if (en > 0 && en == day(en)) en += D - 1;
        return (st <= 0 || t >= st) && (en <= 0 || t <= en);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) sb.append(String.format("%02X", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject find(String table, String key, String val) {
        for (JsonObject o : t(table)) if (s(o, key).equals(val)) return o;
        return null;
    }

    JsonObject need(String table, String key, String val, String msg) {
        JsonObject o = find(table, key, val);
        if (o == null) throw new Fail(500, msg);
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> keep, String sortKey, boolean desc) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : t(table)) if (keep.test(o)) r.add(o);
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> d(o, sortKey));
        r.sort(desc ? c.reversed() : c);
        return r;
    }

    static JsonObject ok(JsonElement entity) {
        return put(new JsonObject(), "code", 200, "msg", "操作成功", "entity", entity);
    }

    static JsonObject page(List<JsonObject> all, JsonObject p) {
        int n = Math.max(1, i(p, "pageNum")), size = i(p, "pageSize") > 0 ? i(p, "pageSize") : 20;
        JsonArray a = new JsonArray();
        for (int k = (n - 1) * size; k < Math.min(all.size(), n * size); k++) a.add(all.get(k));
        return put(ok(a), "pageEntity", a, "total", all.size());
    }

    // ---- joins and figures ----

    static double price(JsonObject item, String minutes) {
        if (item != null) for (JsonElement e : item.getAsJsonArray("price_standard")) {
            if (s(e.getAsJsonObject(), "standard_duration").equals(minutes)) return d(e.getAsJsonObject(), "standard_price");
        }
        return 0;
    }

    String typeName(String id) {
        return s(find("types", "id", id), "tag_name");
    }

    JsonObject withCustomer(JsonObject o, String userId) {
        JsonObject r = o.deepCopy(), c = find("customers", "user_id", userId);
        if (c != null) for (Map.Entry<String, JsonElement> e : c.entrySet()) r.add(e.getKey(), e.getValue());
        if (!r.has("head_pic")) r.addProperty("head_pic", "${base}/files/user_" + userId + ".png");
        int n = 0;
        for (JsonObject b : t("bookings")) if (!userId.isEmpty() && s(b, "user_id").equals(userId)) n++;
        for (JsonObject b : t("calls")) if (!userId.isEmpty() && s(b, "user_id").equals(userId)) n++;
        r.addProperty("total_service_num", n);
        return r;
    }

    JsonObject book(JsonObject b) {
        JsonObject r = withCustomer(b, s(b, "user_id"));
        return put(r, "user_age", r.get("birthday"), "item_type_name", typeName(s(b, "item_type")), "anchor_name", s(acc(), "real_name"));
    }

    JsonObject rating(JsonObject e) {
        JsonObject r = withCustomer(e, s(e, "user_id"));
        JsonArray tags = new JsonArray();
        JsonArray names = one.getAsJsonArray("eval_tags");
        for (JsonElement id : e.getAsJsonArray("tags")) tags.add(put(new JsonObject(), "id", id, "value", names.get(id.getAsInt() - 1)));
        JsonObject b = find("bookings", "id", s(e, "book_id"));
        return put(r, "tags", tags, "evaluate_type", d(e, "star") >= 3 ? 1 : 2, "service_item_name", b == null ? "1对1咨询" : s(b, "service_item_name"));
    }

    boolean booked(JsonObject arrange) {
        for (JsonObject b : t("bookings")) {
            if (s(b, "arrange_id").equals(s(arrange, "id")) && i(b, "book_status") != 4) return true;
        }
        return false;
    }

    JsonObject arrange(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.addProperty("item_name", s(find("items", "id", s(a, "item_id")), "item_name"));
        r.addProperty("arrange_status", booked(a) ? 2 : 1);
        for (JsonObject b : t("bookings")) {
            if (s(b, "arrange_id").equals(s(a, "id")) && i(b, "book_status") != 4) {
                r.addProperty("book_id", i(b, "id"));
                r.addProperty("user_name", s(find("customers", "user_id", s(b, "user_id")), "user_name"));
            }
        }
        return r;
    }

    /** Income rows: the consultant's share of every finished booking and 1-to-1 call. */
    List<JsonObject> incomes() {
        List<JsonObject> r = new ArrayList<>();
        double share = d(one, "share");
        for (JsonObject b : t("bookings")) {
            if (i(b, "book_status") == 5) r.add(income(1, b, "id", l(b, "book_end_time"), d(b, "book_price") * share));
        }
        for (JsonObject c : t("calls")) r.add(income(2, c, "call_id", l(c, "end_time"), d(c, "call_fee") * share));
        r.sort(Comparator.comparingLong((JsonObject o) -> l(o, "create_date")).reversed());
        return r;
    }

    private JsonObject income(int scene, JsonObject src, String idKey, long time, double coin) {
        JsonObject c = find("customers", "user_id", s(src, "user_id"));
        return put(new JsonObject(), "id", scene * 10000 + i(src, idKey), "type", 1, "type_num", 1, "status", 1, "scene_type", scene,
                "scene_type_id", s(src, idKey), "source_username", c == null ? s(src, "user_name") : s(c, "user_name"),
                "target_username", s(acc(), "real_name"), "create_date", time, "coin", money(r2(coin)));
    }

    static double sum(List<JsonObject> rows, Predicate<JsonObject> keep) {
        double v = 0;
        for (JsonObject o : rows) if (keep.test(o)) v += d(o, "coin");
        return r2(v);
    }

    /** Income minus every withdrawal not refused (status 2 gives the money back). */
    double withdrawable() {
        double v = sum(incomes(), o -> true);
        for (JsonObject c : t("cash")) if (!"2".equals(s(c, "cash_status"))) v -= d(c, "cash_money");
        return r2(v);
    }

    void fillCash(JsonObject c) {
        double m = d(c, "cash_money"), fee = r2(m * d(one, "cash_fee_rate"));
        put(c, "order_no", "TX" + fmt(l(c, "create_time"), "yyyyMMddHHmmss") + s(c, "id"), "cash_fee", fee, "arrive_money", r2(m - fee),
                "cash_scale", d(one, "cash_fee_rate"), "convert_ratio", 1, "cash_to", 1, "anchor_id", s(acc(), "id"));
    }

    JsonObject message(JsonObject m) {
        JsonObject r = m.deepCopy();
        int type = i(m, "message_type");
        String text;
        if (type == 3) {
            JsonObject c = find("cash", "id", s(m, "connect_id"));
            for (String k : new String[]{"cash_status", "cash_money", "result_desc"}) r.add(k, c == null ? null : c.get(k));
            String st = s(c, "cash_status");
            text = "您申请的提现【金额：" + s(c, "cash_money") + "元】" + ("0".equals(st) ? "正在处理中" : "1".equals(st) ? "已放款，请留意查收！" : "平台已拒绝放款");
        } else {
            JsonObject b = find("bookings", "id", s(m, "connect_id"));
            JsonObject full = b == null ? new JsonObject() : book(b);
            for (String k : new String[]{"user_name", "head_pic", "book_start_time", "service_item_name", "item_type_name"}) {
                if (full.has(k)) r.add(k, full.get(k));
            }
            String when = fmt(l(full, "book_start_time"), "MM月dd日 HH:mm");
            text = type == 1 ? s(full, "user_name") + "预约了您" + when + "的咨询服务" : "您与" + s(full, "user_name") + "预约的" + when + "的咨询服务即将开始";
        }
        if (!r.has("update_time")) r.add("update_time", m.get("create_time"));
        return put(r, "message_title", TITLES[Math.max(1, Math.min(3, type)) - 1], "message_content", text, "message_target", s(acc(), "id"), "is_disable", 0);
    }

    void addMessage(int type, String connectId) {
        t("messages").add(put(new JsonObject(), "id", nextId(), "message_type", type, "connect_id", connectId, "message_status", 0,
                "create_time", System.currentTimeMillis()));
    }

    /** The profile with the figures computed from the records. */
    JsonObject info() {
        JsonObject r = acc().deepCopy();
        r.remove("pwd");
        StringBuilder tags = new StringBuilder();
        for (String id : s(r, "tag_id").split(";")) {
            String n = typeName(id);
            if (!n.isEmpty()) tags.append(tags.length() > 0 ? "," : "").append(n);
        }
        r.addProperty("tag", tags.toString());
        int done = 0, active = 0, good = 0, unread = 0;
        for (JsonObject b : t("bookings")) {
            if (i(b, "book_status") == 5) done++;
            if (i(b, "book_status") != 4) active++;
        }
        for (JsonObject e : t("ratings")) if (d(e, "star") >= 3) good++;
        for (JsonObject m : t("messages")) if (i(m, "message_status") == 0) unread++;
        return put(r, "fans", String.valueOf(t("fans").size()), "total_call_count", String.valueOf(done + t("calls").size()),
                "consult_num", String.valueOf(done + t("calls").size()), "call_book_count", String.valueOf(active),
                "good_evaluate", String.valueOf(good), "unreads", unread, "total_coin", sum(incomes(), o -> true), "withdraw_coin", withdrawable());
    }
}
