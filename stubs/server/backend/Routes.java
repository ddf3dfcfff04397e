/* Stand-in for the consultation service's backend (/liveService/api): one dispatcher per path group
 * (anchor, arrange, evaluate, onetoone, message, cash, common, version) working on the Store's records. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static backend.Store.*;

class Routes {
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("anchor/anchorLogin", "common/getSmsVerCode",
            "common/valiVerCode", "common/modifypwd", "common/uptoken", "common/getFlashPic", "common/getIndexPicList", "common/getSysDict"));
    private final BackendServer server;
    private final Store db;
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    final Map<String, String[]> sms = new ConcurrentHashMap<>(); // phone -> {code, expiry millis}
    private final SecureRandom random = new SecureRandom();

    Routes(BackendServer server, Store db) {
        this.server = server;
        this.db = db;
    }

    JsonObject call(String path, JsonObject p, String token, String base) {
        try {
            if (!PUBLIC.contains(path) && (token == null || !tokens.containsKey(token))) throw new Fail(401, "登录已过期，请重新登录");
            int k = path.indexOf('/');
            String group = k < 0 ? path : path.substring(0, k), name = path.substring(k + 1);
            JsonObject r;
            switch (group) {
                case "anchor": r = anchor(name, p); break;
                case "arrange": r = arrange(name, p); break;
                case "evaluate": case "onetoone": r = evaluate(name, p); break;
                case "message": r = message(name, p); break;
                case "cash": r = cash(name, p); break;
                case "common": r = common(name, p, base); break;
                case "version": r = version(name, p); break;
                default: r = null;
            }
            if (r == null) throw new Fail(404, "接口不存在：" + path);
            return r;
        } catch (Fail f) {
            return put(ok(null), "code", f.code, "msg", f.getMessage());
        }
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) r.add(e.getAsJsonObject());
        return r;
    }

    private static JsonObject all(List<JsonObject> l) {
        return page(l, put(new JsonObject(), "pageSize", Math.max(1, l.size())));
    }

    private static String required(JsonObject p, String key, String msg) {
        String v = s(p, key).trim();
        if (v.isEmpty()) throw new Fail(500, msg);
        return v;
    }

    private static long parseTime(JsonElement e) {
        String v = e.getAsString().trim();
        if (v.matches("\\d+")) return Long.parseLong(v);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f).parse(v).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new Fail(500, "时间格式错误：" + v);
    }

    private JsonObject arrangeAt(long t, String except) {
        for (JsonObject a : db.t("arranges")) if (l(a, "book_start_time") == t && !s(a, "id").equals(except)) return a;
        return null;
    }

    // ---- anchor/... ----
    private JsonObject anchor(String name, JsonObject p) {
        JsonObject a = db.acc();
        long now = System.currentTimeMillis();
        switch (name) {
            case "anchorLogin": {
                if (!s(p, "telephone").equals(s(a, "telephone"))) throw new Fail(500, "用户不存在");
                if (!s(p, "pwd").equalsIgnoreCase(s(a, "pwd"))) throw new Fail(500, "密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, a);
                JsonObject u = db.info();
                u.addProperty("access_token", token);
                return ok(u);
            }
            case "getAnchorInfo":
                return ok(db.info());
            case "getAnchorAccountInfo": {
                Set<String> users = new HashSet<>();
                int current = 0, total = 0, done = 0;
                for (JsonObject b : db.t("bookings")) {
                    users.add(s(b, "user_id"));
                    if (i(b, "book_status") == 2 && l(b, "book_end_time") >= day(now)) current++;
                    if (i(b, "book_status") != 4) total++;
                    if (i(b, "book_status") == 5) done++;
                }
                for (JsonObject c : db.t("calls")) if (!s(c, "user_id").isEmpty()) users.add(s(c, "user_id"));
                return ok(put(new JsonObject(), "total_coin", sum(db.incomes(), o -> true), "withdraw_coin", db.withdrawable(),
                        "current_order_num", current, "book_order_num", total, "austomer_num", users.size(), "consult_num", done + db.t("calls").size()));
            }
            case "setAnchorStatus": {
                int st = i(p, "status");
                if (st < 1 || st > 5) throw new Fail(500, "状态错误");
                a.addProperty("status", st);
                return ok(null);
            }
            case "setOneToOnePrice": {
                if (d(p, "price") <= 0) throw new Fail(500, "请输入正确的金额");
                a.addProperty("call_price", s(p, "price").trim());
                return ok(null);
            }
            case "updateAnchorPwd": {
                if (!s(p, "oldPwd").equalsIgnoreCase(s(a, "pwd"))) throw new Fail(500, "原密码错误");
                a.addProperty("pwd", required(p, "newPwd", "请输入新密码"));
                return ok(null);
            }
            case "editAnchorInfo": {
                a.addProperty("real_name", required(p, "real_name", "请输入姓名"));
                for (String k : new String[]{"head_pic", "bg_pic", "introduce", "signature"}) if (p.has(k)) a.addProperty(k, s(p, k));
                if (p.has("sex")) a.addProperty("sex", i(p, "sex"));
                if (p.has("tags")) a.addProperty("tag_id", s(p, "tags").replace(",", ";"));
                if (p.has("licenses") && p.get("licenses").isJsonArray()) {
                    JsonArray ls = new JsonArray();
                    for (JsonObject x : list(p.getAsJsonArray("licenses"))) {
                        ls.add(put(new JsonObject(), "license_name", s(x, "license_name"), "license_pic", s(x, "license_pic")));
                    }
                    a.add("licenses", ls);
                }
                return ok(null);
            }
            case "getIncomeAccount": {
                List<JsonObject> in = db.incomes();
                long today = day(now), month = zero(now, Calendar.DATE);
                return ok(put(new JsonObject(), "income_total_sum", money(sum(in, o -> true)), "income_day_sum", money(sum(in, o -> l(o, "create_date") >= today)),
                        "income_month_sum", money(sum(in, o -> l(o, "create_date") >= month)), "income_account", money(db.withdrawable())));
            }
            case "getIncomeList": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject o : db.incomes()) {
                    if (inRange(l(o, "create_date"), p) && (i(p, "type") <= 0 || i(o, "scene_type") == i(p, "type"))) r.add(o);
                }
                return page(r, p);
            }
            case "getAnchorFans": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject f : db.where("fans", o -> true, "create_time", true)) {
                    r.add(put(f.deepCopy(), "user_id", "f" + s(f, "id"), "nick_name", f.get("user_name"), "sex", f.get("user_sex"),
                            "head_pic", "${base}/files/fan_" + s(f, "id") + ".png"));
                }
                return page(r, p);
            }
            default:
                return null;
        }
    }

    // ---- arrange/... (service items, schedules, bookings) ----
    private JsonObject arrange(String name, JsonObject p) {
        long now = System.currentTimeMillis();
        switch (name) {
            case "getServiceItemType":
                return page(db.where("types", o -> true, "id", false), p);
            case "getAnchorServiceItem":
                return page(db.where("items", o -> true, "id", false), p);
            case "getServiceItemById": {
                JsonObject r = db.need("items", "id", s(p, "item_id"), "服务项目不存在").deepCopy();
                return ok(put(r, "value", db.typeName(s(r, "item_type")), "anchor_id", s(db.acc(), "id")));
            }
            case "createServiceItem":
            case "updateServiceItem": {
                String n = required(p, "item_name", "请输入项目名称");
                db.need("types", "id", s(p, "item_type"), "请选择项目类型");
                JsonObject it;
                if (name.equals("createServiceItem")) {
                    it = put(new JsonObject(), "id", db.nextId(), "create_time", now, "is_disable", 0);
                    db.t("items").add(it);
                } else {
                    it = db.need("items", "id", s(p, "item_id"), "服务项目不存在");
                }
                put(it, "item_name", n, "item_type", i(p, "item_type"), "item_introduce", s(p, "item_introduce"),
                        "item_status", p.has("item_status") ? i(p, "item_status") : 1, "update_time", now,
                        "price_standard", p.has("price_standard") && p.get("price_standard").isJsonArray() ? p.get("price_standard") : new JsonArray());
                return ok(null);
            }
            case "disableServiceItem": {
                JsonObject it = db.need("items", "id", s(p, "item_id"), "服务项目不存在");
                put(it, "item_status", i(p, "status"), "is_disable", i(p, "status") == 0 ? 1 : 0, "update_time", now);
                return ok(null);
            }
            case "deleteServiceItem": {
                JsonObject it = db.need("items", "id", s(p, "item_id"), "服务项目不存在");
                db.t("items").remove(it);
                db.t("arranges").removeIf(a -> s(a, "item_id").equals(s(it, "id")) && !db.booked(a) && l(a, "book_start_time") > now);
                return ok(null);
            }
            case "getAnchorArrange": {
                long from = l(p, "start_Date") > 0 ? day(l(p, "start_Date")) : 0;
                Map<String, JsonArray> days = new LinkedHashMap<>();
                for (JsonObject a : db.where("arranges", o -> l(o, "book_start_time") >= from, "book_start_time", false)) {
                    JsonObject o = db.arrange(a);
                    if (!s(p, "service_item_id").isEmpty() && !s(p, "service_item_id").equals(s(o, "item_id"))) continue;
                    if (!s(p, "arrange_status").isEmpty() && !s(p, "arrange_status").equals(s(o, "arrange_status"))) continue;
                    days.computeIfAbsent(fmt(l(o, "book_start_time"), "yyyy-MM-dd"), k -> new JsonArray()).add(o);
                }
                List<JsonObject> groups = new ArrayList<>();
                for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                    groups.add(put(new JsonObject(), "date", e.getKey(), "list", e.getValue()));
                }
                return page(groups, p);
            }
            case "getArrangeAnchorCanSelect": {
                List<JsonObject> r = new ArrayList<>();
                long end = l(p, "end_Date") > 0 ? l(p, "end_Date") : l(p, "start_Date");
                for (long day = day(l(p, "start_Date")); day <= end && r.size() < 31 * 12; day = day(day + D + 2 * H)) {
                    for (int h = 9; h < 21; h++) {
                        long t = day + h * H;
                        JsonObject a = arrangeAt(t, null);
                        r.add(put(new JsonObject(), "id", i(a, "id"), "item_id", i(a, "item_id"), "item_name", s(db.find("items", "id", s(a, "item_id")), "item_name"),
                                "book_start_time", t, "book_end_time", t + H, "arrange_status", a == null ? 0 : db.booked(a) ? 2 : 1));
                    }
                }
                return all(r);
            }
            case "createArrange": {
                JsonObject it = db.need("items", "id", s(p, "item_id"), "请选择项目");
                JsonElement e = p.get("book_start_time");
                JsonArray times = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
                if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) times.add(e);
                if (times.size() == 0) throw new Fail(500, "请选择排期时间段");
                List<Long> starts = new ArrayList<>();
                for (JsonElement x : times) {
                    long t = parseTime(x);
                    if (t < now) throw new Fail(500, "排期时间已过：" + fmt(t, "MM-dd HH:mm"));
                    if (arrangeAt(t, null) != null || starts.contains(t)) throw new Fail(500, "该时间段已有排期：" + fmt(t, "MM-dd HH:mm"));
                    starts.add(t);
                }
                for (long t : starts) {
                    db.t("arranges").add(put(new JsonObject(), "id", db.nextId(), "item_id", i(it, "id"), "book_start_time", t, "book_end_time", t + H, "create_time", now));
                }
                return ok(null);
            }
            case "updateArrange": {
                JsonObject a = db.need("arranges", "id", s(p, "arrange_id"), "排期不存在");
                if (db.booked(a)) throw new Fail(500, "该排期已被预约，不能修改");
                JsonObject it = s(p, "item_id").isEmpty() ? null : db.need("items", "id", s(p, "item_id"), "服务项目不存在");
                long t = s(p, "book_start_time").isEmpty() ? l(a, "book_start_time") : parseTime(p.get("book_start_time"));
                if (t < now) throw new Fail(500, "排期时间已过");
                if (arrangeAt(t, s(a, "id")) != null) throw new Fail(500, "该时间段已有排期");
                put(a, "item_id", it != null ? i(it, "id") : i(a, "item_id"), "book_start_time", t, "book_end_time", t + H);
                return ok(null);
            }
            case "deleteArrange": {
                List<JsonObject> gone = new ArrayList<>();
                for (String id : s(p, "ids").split(",")) {
                    JsonObject a = db.need("arranges", "id", id.trim(), "排期不存在");
                    if (db.booked(a)) throw new Fail(500, "该排期已被预约，不能删除");
                    gone.add(a);
                }
                db.t("arranges").removeAll(gone);
                return ok(null);
            }
            case "getBookList": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject b : db.where("bookings", o -> true, "book_start_time", i(p, "order") != 1)) {
                    if (!inRange(l(b, "book_start_time"), p)) continue;
                    if (!s(p, "book_status").isEmpty() && !s(p, "book_status").equals(s(b, "book_status"))) continue;
                    if (!s(p, "user_id").isEmpty() && !s(p, "user_id").equals(s(b, "user_id"))) continue;
                    r.add(db.book(b));
                }
                return page(r, p);
            }
            case "getBookDetail":
                return ok(db.book(db.need("bookings", "id", s(p, "book_id"), "预约不存在")));
            case "getCallRecord":
                db.need("bookings", "id", s(p, "book_id"), "预约不存在");
                return all(db.where("records", o -> s(o, "book_id").equals(s(p, "book_id")), "create_time", false));
            case "getBookEvaluation": {
                db.need("bookings", "id", s(p, "book_id"), "预约不存在");
                JsonObject e = db.find("ratings", "book_id", s(p, "book_id"));
                return ok(e == null ? null : db.rating(e));
            }
            case "getBookPayInfo": {
                JsonObject b = db.need("bookings", "id", s(p, "book_id"), "预约不存在");
                int st = i(b, "book_status");
                double price = d(b, "book_price"), anchor = st == 5 ? r2(price * d(db.one, "share")) : 0;
                return ok(put(new JsonObject(), "bookNo", b.get("book_no"), "bookTime", b.get("create_time"), "userToAdminCoin", price,
                        "adminToAnchorCoin", anchor, "withdrawToPlatform", st == 5 ? r2(price - anchor) : 0, "withdrawToUser", st == 4 ? price : 0,
                        "withdrawToAnchor", money(0), "withdrawTime", st == 4 ? l(b, "update_time") : 0, "closeTime", st == 2 ? 0 : l(b, "update_time")));
            }
            default:
                return null;
        }
    }

    // ---- evaluate/... and onetoone/... ----
    private JsonObject evaluate(String name, JsonObject p) {
        switch (name) {
            case "getEvaluateAccount": {
                int good = 0, bad = 0;
                double stars = 0;
                for (JsonObject e : db.t("ratings")) {
                    stars += d(e, "star");
                    if (d(e, "star") >= 3) good++;
                    else bad++;
                }
                return ok(put(new JsonObject(), "total_evaluate", good + bad, "good_evaluate", good, "bad_evaluate", bad,
                        "avg_star", good + bad == 0 ? 0 : Math.round(stars * 10 / (good + bad)) / 10.0));
            }
            case "getEvaluationList": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject e : db.where("ratings", o -> true, "evaluate_time", true)) {
                    JsonObject o = db.rating(e);
                    if (i(p, "evaluate_type") <= 0 || i(p, "evaluate_type") == i(o, "evaluate_type")) r.add(o);
                }
                return page(r, p);
            }
            case "evaluateBack": {
                JsonObject e = db.need("ratings", "id", s(p, "eval_id"), "评价不存在");
                put(e, "eval_back", required(p, "eval_back", "请输入回复内容"), "back_time", System.currentTimeMillis());
                return ok(null);
            }
            case "getOneToOneList": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject c : db.where("calls", o -> true, "create_time", true)) {
                    if (s(p, "user_id").isEmpty() || s(p, "user_id").equals(s(c, "user_id"))) r.add(db.withCustomer(c, s(c, "user_id")));
                }
                return page(r, p);
            }
            case "getOneToOneDetail": {
                JsonObject c = db.need("calls", "call_id", s(p, "call_id"), "通话记录不存在");
                return ok(db.withCustomer(c, s(c, "user_id")));
            }
            case "getOnetooneEvaluate": {
                db.need("calls", "call_id", s(p, "call_id"), "通话记录不存在");
                JsonObject e = db.find("ratings", "call_id", s(p, "call_id"));
                return ok(e == null ? null : db.rating(e));
            }
            case "getOnetoonePayInfo": {
                double fee = d(db.need("calls", "call_id", s(p, "call_id"), "通话记录不存在"), "call_fee");
                return ok(put(new JsonObject(), "userToAdminCoin", money(fee), "adminToAnchorCoin", money(r2(fee * d(db.one, "share")))));
            }
            default:
                return null;
        }
    }

    // ---- message/... ----
    private JsonObject message(String name, JsonObject p) {
        switch (name) {
            case "getPersonalMessage": {
                List<JsonObject> r = new ArrayList<>();
                for (int type = 1; type <= 3; type++) {
                    final int ty = type;
                    List<JsonObject> ms = db.where("messages", o -> i(o, "message_type") == ty, "create_time", true);
                    JsonObject last = ms.isEmpty() ? null : db.message(ms.get(0));
                    int unread = 0;
                    for (JsonObject m : ms) if (i(m, "message_status") == 0) unread++;
                    r.add(put(new JsonObject(), "message_type", type, "message_title", TITLES[type - 1], "unread_num", unread,
                            "message_content", last == null ? "暂无消息" : s(last, "message_content"),
                            "create_time", l(last, "create_time"), "book_start_time", l(last, "book_start_time")));
                }
                return all(r);
            }
            case "getPersonalMessageByType": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject m : db.where("messages", o -> s(p, "type").isEmpty() || s(o, "message_type").equals(s(p, "type")), "create_time", true)) {
                    r.add(db.message(m));
                }
                return page(r, p);
            }
            case "setMessageRead":
                for (JsonObject m : db.t("messages")) m.addProperty("message_status", 1);
                return ok(null);
            case "setMessageReadById": {
                JsonObject m = db.need("messages", "id", s(p, "id"), "消息不存在");
                put(m, "message_status", 1, "update_time", System.currentTimeMillis());
                return ok(null);
            }
            default:
                return null;
        }
    }

    // ---- cash/... (payout accounts, withdrawals) ----
    private JsonObject cash(String name, JsonObject p) {
        long now = System.currentTimeMillis();
        switch (name) {
            case "getRechargeAccountList": {
                JsonObject r = new JsonObject();
                JsonArray banks = new JsonArray();
                for (JsonObject a : db.where("accounts", o -> true, "id", false)) {
                    int type = i(a, "recharge_account_type");
                    JsonObject o = put(a.deepCopy(), "value", type == 2 ? "支付宝" : type == 3 ? "微信" : s(a, "recharge_account_bank"));
                    if (type == 1) banks.add(o);
                    else r.add(type == 2 ? "ali" : "weixin", o);
                }
                r.add("bank", banks);
                return ok(r);
            }
            case "createRechargeAccount":
            case "updateRechargeAccount": {
                int type = i(p, "recharge_account_type");
                if (type < 1 || type > 3) throw new Fail(500, "账户类型错误");
                String user = required(p, "recharge_account_user", "请输入姓名"), no = required(p, "recharge_account_no", "请输入账号");
                if (type == 1) required(p, "recharge_account_bank", "请选择开户银行");
                JsonObject a;
                if (name.startsWith("create")) {
                    if (type != 1) db.t("accounts").removeIf(o -> i(o, "recharge_account_type") == type);
                    a = put(new JsonObject(), "id", db.nextId(), "create_time", now, "user_id", s(db.acc(), "id"), "is_disable", "0");
                    db.t("accounts").add(a);
                } else {
                    a = db.need("accounts", "id", s(p, "id"), "账户不存在");
                }
                put(a, "recharge_account_type", type, "recharge_account_user", user, "recharge_account_no", no,
                        "recharge_account_bank", type == 1 ? s(p, "recharge_account_bank") : "", "update_time", now);
                return ok(null);
            }
            case "deleteRechargeAccount": {
                List<JsonObject> gone = new ArrayList<>();
                for (String id : s(p, "ids").split(",")) gone.add(db.need("accounts", "id", id.trim(), "账户不存在"));
                db.t("accounts").removeAll(gone);
                return ok(null);
            }
            case "getCashOrderList": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject c : db.where("cash", o -> inRange(l(o, "create_time"), p), "create_time", true)) {
                    if (!s(p, "cash_status").isEmpty() && !s(p, "cash_status").equals(s(c, "cash_status"))) continue;
                    if (!s(p, "cash_pay_type").isEmpty() && !s(p, "cash_pay_type").equals(s(c, "cash_pay_type"))) continue;
                    r.add(c);
                }
                return page(r, p);
            }
            case "getCashOrderDeatail":
                return ok(db.need("cash", "id", s(p, "cash_id"), "提现记录不存在"));
            case "createCashOrder": {
                double m = d(p, "cash_money");
                if (m <= 0) throw new Fail(500, "请输入提现金额");
                if (m > db.withdrawable()) throw new Fail(500, "提现金额超过可提现上限");
                required(p, "cash_account", "请选择收款账户");
                JsonObject c = put(new JsonObject(), "id", String.valueOf(db.nextId()), "cash_money", new java.math.BigDecimal(s(p, "cash_money").trim()),
                        "cash_pay_type", i(p, "cash_pay_type"), "cash_status", "0", "create_time", now, "update_time", now, "real_name", s(p, "real_name"),
                        "cash_account", s(p, "cash_account"), "bank_name", s(p, "bank_name"), "result_desc", "");
                db.fillCash(c);
                db.t("cash").add(c);
                db.addMessage(3, s(c, "id"));
                return ok(c);
            }
            default:
                return null;
        }
    }

    // ---- common/... ----
    private JsonObject common(String name, JsonObject p, String base) {
        switch (name) {
            case "getSmsVerCode": {
                String phone = required(p, "phone", "请输入手机号");
                if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式错误");
                if ("findpwd".equals(s(p, "type")) && !phone.equals(s(db.acc(), "telephone"))) throw new Fail(500, "用户不存在");
                String code = String.format("%06d", random.nextInt(1_000_000));
                sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * MIN)});
                // The code is printed to standard output instead of being sent by SMS. Only
                // callers that read this output or lastSmsCode can learn it.
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "valiVerCode":
                checkCode(p);
                return ok(null);
            case "modifypwd": {
                checkCode(p);
                if (!s(p, "phone").equals(s(db.acc(), "telephone"))) throw new Fail(500, "用户不存在");
                db.acc().addProperty("pwd", required(p, "pwd", "请输入新密码"));
                sms.remove(s(p, "phone"));
                return ok(null);
            }
            case "uptoken":
                return ok(put(new JsonObject(), "upToken", server.upToken(), "imageUrl", base + "/files/"));
            case "getFlashPic":
                return ok(db.one.get("splash"));
            case "getIndexPicList":
                return page(db.where("banners", o -> s(p, "banner_type").isEmpty() || s(p, "banner_type").equals(s(o, "banner_type")), "id", false), p);
            case "getSysDict": {
                JsonElement dict = db.one.getAsJsonObject("dicts").get(s(p, "keyWord"));
                return all(dict == null ? new ArrayList<>() : list(dict.getAsJsonArray()));
            }
            default:
                return null;
        }
    }

    private void checkCode(JsonObject p) {
        String[] c = sms.get(s(p, "phone"));
        if (c == null || !c[0].equals(s(p, "code").trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail(500, "验证码错误");
        }
    }

    // ---- version/... ----
    private JsonObject version(String name, JsonObject p) {
        if (!name.equals("checkVersionUpdate")) return null;
        JsonObject v = db.one.getAsJsonObject("version");
        String[] mine = s(p, "version_num").split("\\."), last = s(v, "versionNum").split("\\.");
        for (int k = 0; k < Math.max(mine.length, last.length); k++) {
            int a = k < mine.length ? num(mine[k]) : 0, b = k < last.length ? num(last[k]) : 0;
            if (a < b) return ok(v);
            if (a > b) break;
        }
        // no newer version: the app's own version, with no link to fetch
        JsonObject same = new JsonObject();
        same.addProperty("versionNum", s(p, "version_num"));
        same.addProperty("updateLink", "");
        return ok(same);
    }

    private static int num(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
