/**
 * Part of the backend stand-in: the paths that the mine part of the app calls. Each user has one
 * wallet record (backend.store "mine.wallet.USER"): balance, bound cards, pay password, deposits,
 * trade flow and schedule. What the screens post changes it; the lists are answered from it.
 * Orders are the ones study creates (backend.store "orders"). Amounts are in cents.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MineRoutes {
    private MineRoutes() {
    }

    /** Error codes the app's code reads. */
    public static final int WRONG_PASSWORD = 41207;
    public static final int NO_PASSWORD = 41206;
    public static final int NOT_ENOUGH = 41208;
    public static final int WRONG_CODE = 41209;
    public static final int BAD_REQUEST = 40001;
    /** How long an unpaid order may be paid after it is made. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000;

    private static final Random random = new Random();

    /** The wallet record of a user, made on first use (a fresh account: nothing in it). */
    public static JsonObject walletOf(MockBackend backend, String user) {
        return backend.keep("mine.wallet." + user, newWallet());
    }

    static JsonObject wallet(MockBackend backend, MockBackend.Request request) {
        return walletOf(backend, request.requireUser());
    }

    private static JsonObject newWallet() {
        JsonObject w = new JsonObject();
        w.addProperty("remainder_money", 0);
        w.add("cards", new JsonArray());
        w.add("deposits", new JsonArray());
        w.add("flow", new JsonArray());
        w.add("schedule", new JsonObject());
        w.addProperty("next_bid", 1);
        return w;
    }

    /** Money coming in from outside the app (a paid service): raises the balance, with its flow. */
    public static synchronized void credit(MockBackend backend, String user, int cents, String source) {
        JsonObject w = walletOf(backend, user);
        w.addProperty("remainder_money", w.get("remainder_money").getAsInt() + cents);
        addFlow(w, source, cents, false, 1);
    }

    /** A deposit the user paid to a store (made by the store, outside the app). */
    public static synchronized void addDeposit(MockBackend backend, String user, int storeId, String storeName,
                                               int depositMoney, int packageMoney, int paid) {
        JsonObject d = new JsonObject();
        d.addProperty("store_id", storeId);
        d.addProperty("store_name", storeName);
        d.addProperty("deposit_money", depositMoney);
        d.addProperty("package_deposit_money", packageMoney);
        d.addProperty("deposit_total", paid);
        d.addProperty("need_pay", Math.max(0, depositMoney + packageMoney - paid));
        walletOf(backend, user).getAsJsonArray("deposits").add(d);
    }

    /** The SMS code last sent to a phone (what the SMS gateway delivered), null if none. */
    public static String sentCode(MockBackend backend, String phone) {
        Object code = backend.store.get("mine.sms." + phone);
        return code == null ? null : code.toString();
    }

    private static void addFlow(JsonObject w, String source, int cents, boolean expense, int status) {
        JsonObject f = new JsonObject();
        f.addProperty("traSource", source);
        f.addProperty("traIncome", cents);
        f.addProperty("traExpenditure", expense ? 1 : 0);
        f.addProperty("traBalance", status);
        f.addProperty("traRemark", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        f.addProperty("month", new SimpleDateFormat("yyyy年MM月").format(new Date()));
        f.addProperty("itemType", 0);
        w.getAsJsonArray("flow").add(f);
    }

    private static String password(JsonObject w) {
        JsonElement p = w.get("password");
        return p == null || p.isJsonNull() ? null : p.getAsString();
    }

    private static void checkPassword(JsonObject w, String given) {
        String p = password(w);
        if (p == null) throw new MockBackend.ApiError(NO_PASSWORD, "请先设置提现密码");
        if (!p.equals(given)) throw new MockBackend.ApiError(WRONG_PASSWORD, "提现密码错误");
    }

    private static JsonObject empty() {
        return new JsonObject();
    }

    private static int intParam(MockBackend.Request r, String name, int fallback) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new MockBackend.ApiError(BAD_REQUEST, name + " 格式错误");
        }
    }

    private static String field(String text, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "=([^\\n\\r\\u0000]*)").matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String sendCode(MockBackend backend, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        backend.store.put("mine.sms." + phone, code);
        return code;
    }

    private static void checkCode(MockBackend backend, String phone, String code) {
        if (code == null || !code.equals(sentCode(backend, phone))) {
            throw new MockBackend.ApiError(WRONG_CODE, "验证码错误");
        }
        backend.store.remove("mine.sms." + phone);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders(MockBackend backend) {
        return (List<Map<String, Object>>) backend.store.computeIfAbsent("orders",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    private static int num(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> order(MockBackend backend, String user, String orderId) {
        synchronized (orders(backend)) {
            for (Map<String, Object> o : orders(backend)) {
                if (user.equals(o.get("user")) && String.valueOf(o.get("order_id")).equals(orderId)) return o;
            }
        }
        throw new MockBackend.ApiError(BAD_REQUEST, "订单不存在");
    }

    /** 2 once a payment went through (the order is paid), else 1: the pay stand-ins never report one. */
    private static int payStatus(Map<String, Object> o) {
        return num(o.get("status")) == 2 ? 2 : 1;
    }

    /** The time left to pay an unpaid order (ms): PAY_WINDOW_MS from its creation time. */
    private static int countDown(Map<String, Object> o) {
        if (num(o.get("status")) != 1) return 0;
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(o.get("create_time"))).getTime();
            return (int) Math.max(0, created + PAY_WINDOW_MS - System.currentTimeMillis());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An order as the order list reads it (ResultList2.Item2). */
    private static JsonObject orderRow(Map<String, Object> o) {
        JsonObject row = new JsonObject();
        row.addProperty("order_id", String.valueOf(o.get("order_id")));
        row.addProperty("create_time", String.valueOf(o.get("create_time")));
        row.addProperty("goods_type", String.valueOf(o.get("order_type")));
        row.addProperty("goods_name", String.valueOf(o.get("goods_name")));
        row.addProperty("status", num(o.get("status")));
        row.addProperty("pay_status", payStatus(o));
        row.addProperty("count_down", countDown(o));
        row.addProperty("goods_count", Math.max(1, num(o.get("number"))));
        row.addProperty("order_amount_total", num(o.get("order_amount_total")));
        JsonArray goods = new JsonArray();
        JsonObject g = new JsonObject();
        g.addProperty("goods_type", String.valueOf(o.get("order_type")));
        g.addProperty("goods_img", o.get("goods_img") == null ? "" : o.get("goods_img").toString());
        g.addProperty("goods_name", String.valueOf(o.get("goods_name")));
        g.addProperty("goods_price", num(o.get("goods_price")));
        g.addProperty("number", Math.max(1, num(o.get("number"))));
        g.addProperty("is_gift", false);
        goods.add(g);
        row.add("goods_list", goods);
        row.add("gift_list", new JsonArray());
        return row;
    }

    static void add(MockBackend backend) {
        // wallet
        backend.route("GET", "/api/trade/v1/aunt/moneybag/", r -> {
            String user = r.requireUser();
            JsonObject w = walletOf(backend, user);
            int noPay = 0;
            synchronized (orders(backend)) {
                for (Map<String, Object> o : orders(backend)) {
                    if (user.equals(o.get("user")) && num(o.get("status")) == 1) noPay += num(o.get("order_amount_total"));
                }
            }
            int deposit = 0;
            for (JsonElement d : w.getAsJsonArray("deposits")) deposit += d.getAsJsonObject().get("deposit_total").getAsInt();
            JsonObject a = new JsonObject();
            a.addProperty("remainder_money", w.get("remainder_money").getAsInt());
            a.addProperty("no_pay", noPay);
            a.addProperty("deposit_money", deposit);
            return a;
        });
        backend.route("GET", "/api/trade/v1/aunt/deposit_money/", r -> wallet(backend, r).getAsJsonArray("deposits"));
        // transfer a store's paid deposit into the balance
        backend.route("POST", "/api/trade/v1/aunt/deposit_money/", r -> {
            JsonObject w = wallet(backend, r);
            int storeId = intParam(r, "store_id", -1);
            synchronized (w) {
                for (JsonElement e : w.getAsJsonArray("deposits")) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("store_id").getAsInt() != storeId) continue;
                    int paid = d.get("deposit_total").getAsInt();
                    if (paid <= 0) throw new MockBackend.ApiError(NOT_ENOUGH, "暂无可转出的押金");
                    d.addProperty("deposit_total", 0);
                    d.addProperty("need_pay", d.get("deposit_money").getAsInt() + d.get("package_deposit_money").getAsInt());
                    w.addProperty("remainder_money", w.get("remainder_money").getAsInt() + paid);
                    addFlow(w, "押金转出", paid, false, 1);
                    return empty();
                }
            }
            throw new MockBackend.ApiError(BAD_REQUEST, "门店不存在");
        });
        backend.route("GET", "/api/trade/v1/aunt/trade_flow/", r -> {
            JsonObject w = wallet(backend, r);
            int page = intParam(r, "page", 1);
            int size = 10;
            List<JsonObject> all = new ArrayList<>();
            JsonArray flow = w.getAsJsonArray("flow");
            for (int i = flow.size() - 1; i >= 0; i--) all.add(flow.get(i).getAsJsonObject());
            JsonObject answer = new JsonObject();
            answer.addProperty("all_page", (all.size() + size - 1) / size);
            JsonArray items = new JsonArray();
            int from = (page - 1) * size;
            if (from < all.size()) {
                JsonObject group = new JsonObject();
                JsonArray children = new JsonArray();
                int income = 0;
                int expense = 0;
                for (int i = from; i < Math.min(all.size(), from + size); i++) {
                    JsonObject f = all.get(i);
                    children.add(f);
                    if (f.get("traExpenditure").getAsInt() == 1) expense += f.get("traIncome").getAsInt();
                    else income += f.get("traIncome").getAsInt();
                }
                group.addProperty("headerDate", all.get(from).get("month").getAsString());
                group.addProperty("headerIncome", income);
                group.addProperty("headerExpenditure", expense);
                group.add("children", children);
                items.add(group);
            }
            answer.add("items", items);
            return answer;
        });
        // bank cards
        backend.route("GET", "/api/trade/v1/aunt/bind_card/", r -> {
            JsonObject w = wallet(backend, r);
            JsonObject a = new JsonObject();
            a.addProperty("has_pass", password(w) == null ? -1 : 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("bid", c.get("bid").getAsInt());
                row.addProperty("bank_name", c.get("bank_name").getAsString());
                String num = c.get("card_num").getAsString();
                row.addProperty("card_num", num.substring(Math.max(0, num.length() - 4)));
                list.add(row);
            }
            a.add("card_list", list);
            return a;
        });
        backend.route("POST", "/api/trade/v1/aunt/bind_card/", r -> {
            JsonObject w = wallet(backend, r);
            String action = r.param("action", "");
            switch (action) {
                case "bind_card_cache": {
                    String card = r.param("card_num", "");
                    String phone = r.param("phone", "");
                    if (card.length() < 12 || phone.length() != 11) throw new MockBackend.ApiError(BAD_REQUEST, "银行卡信息不完整");
                    if (password(w) == null) {
                        String p = r.param("password", "");
                        if (!p.matches("\\d{6}")) throw new MockBackend.ApiError(NO_PASSWORD, "请先设置6位提现密码");
                    }
                    JsonObject pending = new JsonObject();
                    for (String k : new String[]{"bank_name", "card_num", "user", "id_card", "phone", "password"}) {
                        if (r.param(k) != null) pending.addProperty(k, r.param(k));
                    }
                    w.add("pending_card", pending);
                    return empty();
                }
                case "send_short_code": {
                    JsonElement pending = w.get("pending_card");
                    if (pending == null) throw new MockBackend.ApiError(BAD_REQUEST, "请先填写银行卡信息");
                    sendCode(backend, pending.getAsJsonObject().get("phone").getAsString());
                    return empty();
                }
                case "verify_phone": {
                    JsonElement pe = w.get("pending_card");
                    if (pe == null) throw new MockBackend.ApiError(BAD_REQUEST, "请先填写银行卡信息");
                    JsonObject pending = pe.getAsJsonObject();
                    checkCode(backend, pending.get("phone").getAsString(), r.param("code"));
                    if (password(w) == null && pending.has("password")) w.addProperty("password", pending.get("password").getAsString());
                    int bid = w.get("next_bid").getAsInt();
                    w.addProperty("next_bid", bid + 1);
                    pending.addProperty("bid", bid);
                    pending.remove("password");
                    w.getAsJsonArray("cards").add(pending);
                    w.remove("pending_card");
                    return empty();
                }
                default:
                    throw new MockBackend.ApiError(BAD_REQUEST, "未知操作");
            }
        });
        backend.route("POST", "/api/trade/v1/aunt/unbind_card/", r -> {
            JsonObject w = wallet(backend, r);
            checkPassword(w, r.param("password"));
            int bid = intParam(r, "bid", -1);
            JsonArray cards = w.getAsJsonArray("cards");
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getAsJsonObject().get("bid").getAsInt() == bid) {
                    cards.remove(i);
                    return empty();
                }
            }
            throw new MockBackend.ApiError(BAD_REQUEST, "银行卡不存在");
        });
        backend.route("GET", "/api/utils/v1/bank_name/", r -> {
            r.requireUser();
            String card = r.param("card_num", "");
            if (!card.matches("\\d{12,19}")) throw new MockBackend.ApiError(BAD_REQUEST, "请输入正确的银行卡号");
            // the issuer by the card's first digits, as a BIN table would tell it
            String bank = card.startsWith("62") ? "中国银联" : card.startsWith("4") ? "VISA" : "其他银行";
            JsonObject a = new JsonObject();
            a.addProperty("bank", bank);
            a.addProperty("card_type", card.startsWith("62") ? "借记卡" : "信用卡");
            return a;
        });
        // bank card OCR (stand-in of the OCR service): the picture file carries the card's fields as
        // text lines "银行卡号=...", "银行名称=...", "卡类型=借记卡|信用卡"; only what is found is answered
        backend.route("POST", "/rest/2.0/ocr/v1/bankcard", r -> {
            String key = r.query.get("access_token");
            if (key == null || !key.startsWith("ocr-") || !backend.tokens.containsKey(key.substring(4))) {
                throw new MockBackend.ApiError(110, "Access token invalid or no longer valid");
            }
            String image = r.param("image");
            if (image == null) throw new MockBackend.ApiError(216101, "param image not exist");
            String text = new String(java.util.Base64.getMimeDecoder().decode(image), java.nio.charset.StandardCharsets.UTF_8);
            JsonObject result = new JsonObject();
            String number = field(text, "银行卡号");
            if (number != null) result.addProperty("bank_card_number", number.replace(" ", ""));
            String bank = field(text, "银行名称");
            if (bank != null) result.addProperty("bank_name", bank);
            String type = field(text, "卡类型");
            result.addProperty("bank_card_type", "借记卡".equals(type) ? 1 : "信用卡".equals(type) ? 2 : 0);
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return backend.gson.toJson(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        // withdrawal and pay password
        backend.route("POST", "/api/trade/v1/aunt/cash_out/", r -> {
            JsonObject w = wallet(backend, r);
            synchronized (w) {
                checkPassword(w, r.param("password"));
                int bid = intParam(r, "bid", -1);
                boolean found = false;
                for (JsonElement e : w.getAsJsonArray("cards")) found |= e.getAsJsonObject().get("bid").getAsInt() == bid;
                if (!found) throw new MockBackend.ApiError(BAD_REQUEST, "请选择银行卡");
                int money = intParam(r, "money", 0);
                int balance = w.get("remainder_money").getAsInt();
                if (money <= 0) throw new MockBackend.ApiError(BAD_REQUEST, "请输入提现金额");
                if (money > balance) throw new MockBackend.ApiError(NOT_ENOUGH, "可提现余额不足");
                w.addProperty("remainder_money", balance - money);
                addFlow(w, "提现", money, true, 2);
            }
            return empty();
        });
        backend.route("PUT", "/api/trade/v1/aunt/cash_out_setup/", r -> {
            JsonObject w = wallet(backend, r);
            String action = r.param("action", "");
            switch (action) {
                case "change_password":
                    if (r.param("old_password") != null) {
                        checkPassword(w, r.param("old_password"));
                        w.addProperty("old_checked", true);
                    }
                    if (r.param("new_password") != null) {
                        if (w.get("old_checked") == null) throw new MockBackend.ApiError(WRONG_PASSWORD, "请先验证原密码");
                        String p = r.param("new_password");
                        if (!p.matches("\\d{6}")) throw new MockBackend.ApiError(BAD_REQUEST, "密码须为6位数字");
                        w.addProperty("password", p);
                        w.remove("old_checked");
                    }
                    return empty();
                case "verify_id_card": {
                    String id = r.param("id_card", "");
                    for (JsonElement e : w.getAsJsonArray("cards")) {
                        JsonObject c = e.getAsJsonObject();
                        if (c.has("id_card") && c.get("id_card").getAsString().equalsIgnoreCase(id)) {
                            w.addProperty("find_phone", c.get("phone").getAsString());
                            JsonObject a = new JsonObject();
                            a.addProperty("phone", c.get("phone").getAsString());
                            return a;
                        }
                    }
                    throw new MockBackend.ApiError(BAD_REQUEST, "身份证号与绑卡信息不一致");
                }
                case "send_short_code":
                    if (w.get("find_phone") == null) throw new MockBackend.ApiError(BAD_REQUEST, "请先验证身份证号");
                    sendCode(backend, w.get("find_phone").getAsString());
                    return empty();
                case "verify_phone":
                    if (w.get("find_phone") == null) throw new MockBackend.ApiError(BAD_REQUEST, "请先验证身份证号");
                    checkCode(backend, w.get("find_phone").getAsString(), r.param("code"));
                    w.addProperty("find_verified", true);
                    return empty();
                case "find_password": {
                    if (w.get("find_verified") == null) throw new MockBackend.ApiError(BAD_REQUEST, "请先验证手机号");
                    String p = r.param("password", "");
                    if (!p.matches("\\d{6}")) throw new MockBackend.ApiError(BAD_REQUEST, "密码须为6位数字");
                    w.addProperty("password", p);
                    w.remove("find_verified");
                    w.remove("find_phone");
                    return empty();
                }
                default:
                    throw new MockBackend.ApiError(BAD_REQUEST, "未知操作");
            }
        });
        // orders (created by study's routes)
        backend.route("GET", "/api/ordercenter/v1/aorderauntall/", r -> {
            String user = r.requireUser();
            int page = intParam(r, "page", 1);
            int size = intParam(r, "size", 10);
            boolean noPay = "true".equals(r.param("is_nopay")) || "1".equals(r.param("is_nopay"));
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (orders(backend)) {
                for (Map<String, Object> o : orders(backend)) {
                    if (user.equals(o.get("user")) && (!noPay || num(o.get("status")) == 1)) mine.add(0, o);
                }
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) items.add(orderRow(mine.get(i)));
            JsonObject a = new JsonObject();
            a.add("items", items);
            return a;
        });
        backend.route("GET", "/api/ordercenter/v1/aorderaunt/", r -> {
            String user = r.requireUser();
            Map<String, Object> o = order(backend, user, r.param("order_id", ""));
            int total = num(o.get("order_amount_total"));
            int status = num(o.get("status"));
            JsonObject a = new JsonObject();
            a.addProperty("order_id", String.valueOf(o.get("order_id")));
            a.addProperty("dt_create", String.valueOf(o.get("create_time")));
            a.addProperty("order_status", status);
            a.addProperty("order_from", num(o.get("order_from")));
            a.addProperty("shop_id", num(o.get("shop_id")));
            a.addProperty("goods_total", total);
            a.addProperty("goods_amount_total", total);
            a.addProperty("order_actual_amoun", status == 2 ? total : 0);
            a.addProperty("order_non_amoun", status == 1 ? total : 0);
            a.addProperty("count_down", countDown(o));
            JsonObject address = new JsonObject();
            address.addProperty("realname", user);
            address.addProperty("telphone", user);
            a.add("address_obj", address);
            JsonArray goods = new JsonArray();
            JsonObject g = new JsonObject();
            g.addProperty("goods_id", String.valueOf(o.get("goods_id")));
            g.addProperty("goods_img", o.get("goods_img") == null ? "" : o.get("goods_img").toString());
            g.addProperty("goods_name", String.valueOf(o.get("goods_name")));
            g.addProperty("goods_type", String.valueOf(o.get("order_type")));
            g.addProperty("goods_price", num(o.get("goods_price")));
            g.addProperty("number", Math.max(1, num(o.get("number"))));
            g.addProperty("subtotal", total);
            goods.add(g);
            a.add("goods", goods);
            a.add("gifts", new JsonArray());
            a.add("child_goods", new JsonArray());
            a.add("pay", new JsonArray());
            return a;
        });
        // cancel an unpaid order
        backend.route("PUT", "/api/ordercenter/v1/aorderaunt/", r -> {
            Map<String, Object> o = order(backend, r.requireUser(), r.param("order_id", ""));
            if (num(o.get("status")) != 1) throw new MockBackend.ApiError(BAD_REQUEST, "订单无法取消");
            o.put("status", 3);
            return empty();
        });
        // pay: methods, and the pay stand-ins (never paid here)
        backend.route("GET", "/api/trade/v1/aunt/pay_method/", r -> {
            r.requireUser();
            JsonArray list = new JsonArray();
            String[][] methods = {{"wechat", "微信支付"}, {"ali", "支付宝支付"}};
            for (String[] m : methods) {
                JsonObject item = new JsonObject();
                item.addProperty("type", m[0]);
                item.addProperty("name", m[1]);
                item.addProperty("desc", "");
                list.add(item);
            }
            return list;
        });
        MockBackend.Handler prepay = r -> {
            Map<String, Object> o = order(backend, r.requireUser(), r.param("order_id", ""));
            if (num(o.get("status")) != 1) throw new MockBackend.ApiError(BAD_REQUEST, "订单已支付或已关闭");
            String flow = "F" + System.nanoTime();
            o.put("flow_order", flow);
            JsonObject a = new JsonObject();
            a.addProperty("flow_order", flow);
            a.addProperty("prepay_id", "prepay-" + flow);
            a.addProperty("nonce_str", Long.toHexString(random.nextLong()));
            a.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            a.addProperty("params", "out_trade_no=" + flow + "&total_amount=" + num(o.get("order_amount_total")));
            return a;
        };
        backend.route("GET", "/api/trade/v1/wx/aunt/to_pay/", prepay);
        backend.route("GET", "/api/trade/v1/alipay/aunt/to_pay/", prepay);
        // the app reports a failed or cancelled payment: the order stays unpaid
        MockBackend.Handler payFailed = r -> {
            String user = r.requireUser();
            String flow = r.param("flow_order", "");
            synchronized (orders(backend)) {
                for (Map<String, Object> o : orders(backend)) {
                    if (user.equals(o.get("user")) && flow.equals(o.get("flow_order"))) o.remove("flow_order");
                }
            }
            return empty();
        };
        backend.route("POST", "/api/trade/v1/wx/aunt/to_pay/", payFailed);
        backend.route("POST", "/api/trade/v1/alipay/aunt/to_pay/", payFailed);
        // schedule: type 1 the month's free and taken days, type 2 the taken days
        backend.route("GET", "/api/auntinfo/v1/schedule/", r -> {
            JsonObject w = wallet(backend, r);
            int year = intParam(r, "year", 0);
            int month = intParam(r, "month", 0);
            JsonObject all = w.getAsJsonObject("schedule");
            JsonObject days = all.has(year + "-" + month) ? all.getAsJsonObject(year + "-" + month) : null;
            JsonArray free = days == null ? new JsonArray() : days.getAsJsonArray("no_order_dates");
            JsonArray taken = days == null ? new JsonArray() : days.getAsJsonArray("occupy_dates");
            JsonObject a = new JsonObject();
            a.addProperty("year", year);
            a.addProperty("month", month);
            JsonObject s = new JsonObject();
            s.add("no_order_dates", free);
            s.add("occupy_dates", taken);
            a.add("schedule", s);
            a.add("occupy_date", taken);
            return a;
        });
        // {"type": 0 not taking orders | 1 free again, "data_list": ["y-m-d", ...]}
        backend.route("PUT", "/api/auntinfo/v1/schedule/", r -> {
            JsonObject w = wallet(backend, r);
            int type = intParam(r, "type", -1);
            JsonElement list = r.body.get("data_list");
            if ((type != 0 && type != 1) || list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new MockBackend.ApiError(BAD_REQUEST, "请选择日期");
            }
            JsonObject all = w.getAsJsonObject("schedule");
            synchronized (w) {
                for (JsonElement e : list.getAsJsonArray()) {
                    String[] ymd = e.getAsString().split("-");
                    int year, month, day;
                    try {
                        year = Integer.parseInt(ymd[0]);
                        month = Integer.parseInt(ymd[1]);
                        day = Integer.parseInt(ymd[2]);
                    } catch (RuntimeException ex) {
                        throw new MockBackend.ApiError(BAD_REQUEST, "日期错误");
                    }
                    if (month < 1 || month > 12 || day < 1 || day > java.time.YearMonth.of(year, month).lengthOfMonth()) {
                        throw new MockBackend.ApiError(BAD_REQUEST, "日期错误");
                    }
                    String key = year + "-" + month;
                    if (!all.has(key)) {
                        JsonObject days = new JsonObject();
                        days.add("no_order_dates", new JsonArray());
                        days.add("occupy_dates", new JsonArray());
                        all.add(key, days);
                    }
                    JsonArray free = all.getAsJsonObject(key).getAsJsonArray("no_order_dates");
                    com.google.gson.JsonPrimitive d = new com.google.gson.JsonPrimitive(day);
                    if (type == 0 && !free.contains(d)) free.add(d);
                    if (type == 1) free.remove(d);
                }
            }
            return empty();
        });
    }
}
