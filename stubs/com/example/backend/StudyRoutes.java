/**
 * Part of the backend stand-in: the paths that the study part of the app calls. Seed data is the
 * course catalogue a fresh account sees (types, tags, banners, goods, their specs and gifts).
 * Orders that the study screens create are kept in store "orders" (one map per order, see
 * {@link #newOrder}), which the mine part lists and pays.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StudyRoutes {
    private StudyRoutes() {
    }

    /** Course types: id and name; ids 1, 5, 20, 15, 10 sit on pages 0, 1, 3, 4, 5 as the study tab maps them. */
    static final Object[][] TYPES = {{1, "月嫂"}, {5, "育婴师"}, {25, "养老护理"}, {20, "小儿推拿"}, {15, "催乳师"}, {10, "保姆"}};
    static final Object[][] TAGS = {{1, "热门"}, {2, "入门"}, {3, "进阶"}};
    /** Goods per tag within a type; tag 1 has more than one page of 10. */
    static final int[] GOODS_PER_TAG = {12, 3, 2};
    /** The study category the app asks for; its goods are free (40) or paid (41). */
    static final int CLASSED_STUDY = 40;
    static final int CLASSED_PAID = 41;

    static void add(MockBackend backend) {
        seed(backend);

        backend.route("GET", "/api/goods/v1/aunt_course_type/", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] t : TYPES) list.add(item("id", t[0], "value", t[1]));
            return list;
        });
        backend.route("GET", "/api/goods/v1/aunt_course_tag/", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] t : TAGS) list.add(item("id", t[0], "value", t[1]));
            return list;
        });
        backend.route("GET", "/api/goods/v1/aunt_course_banner/", r -> {
            int typeId = intParam(r, "type_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                list.add(item("id", typeId * 10 + i,
                        "img_url", backend.url() + "/static/study/banner_" + typeId + "_" + i + ".png",
                        "url", backend.url() + "/static/study/banner_" + typeId + "_" + i + ".html",
                        "jump_func", i == 1 ? 1 : 0));
            }
            return list;
        });
        backend.route("GET", "/api/goods/v1/aunt_goods/", r -> goodsPage(backend, r));
        backend.route("GET", "/api/goods/v1/aunt_course/", r -> courseDetail(backend, r, goodsById(backend, idFromPath(r))));
        backend.route("GET", "/api/goods/v1/aunt_goods_models/", r -> goodsModels(backend, goodsById(backend, idFromPath(r))));
        backend.route("GET", "/api/goods/v1/app_goods_give/", r -> gifts(backend, intParam(r, "goods_ids", 0)));
        backend.route("POST", "/api/ordercenter/v1/azeroorder/", r -> zeroOrder(backend, r));
        backend.route("POST", "/api/ordercenter/v1/aorderaunt/", r -> createOrder(backend, r));
        backend.route("POST", "/api/ordercenter/v1/aorderqrpayaunt/", r -> qrPay(backend, r));
        backend.route("POST", "/api/auntinfo/v1/clue/", r -> {
            String user = r.requireUser();
            List<Map<String, Object>> clues = backend.keep("clues", Collections.synchronizedList(new ArrayList<>()));
            Map<String, Object> clue = item("user", user, "body", r.body.toString());
            clues.add(clue);
            return item("order_id", "C" + clues.size());
        });
        // pictures (covers, banners, avatars, gifts, specs, order QR codes) and pages
        byte[] picture = CommonRoutes.solidPng(64, 64, 0xFFB74D);
        backend.route("GET", "/static/study/", r -> r.path.endsWith(".png") ? picture
                : ("<html><body>" + r.path + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The catalogue: goods by id (LinkedHashMap keeps type/tag order) and spec model id -> goods id. */
    private static void seed(MockBackend backend) {
        Map<Integer, Map<String, Object>> goods = backend.keep("goods", Collections.synchronizedMap(new LinkedHashMap<>()));
        Map<Integer, Integer> models = backend.keep("goodsModels", Collections.synchronizedMap(new LinkedHashMap<>()));
        backend.keep("orders", Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        if (!goods.isEmpty()) return;
        int id = 1000;
        for (Object[] type : TYPES) {
            for (int t = 0; t < TAGS.length; t++) {
                for (int n = 0; n < GOODS_PER_TAG[t]; n++) {
                    id++;
                    // in each type and tag: the first course is free, the second costs nothing, the rest are paid
                    boolean free = n == 0;
                    boolean zero = n == 1;
                    int price = free || zero ? 0 : 19900 + n * 10000;
                    Map<String, Object> g = item("id", id,
                            "name", type[1] + TAGS[t][1].toString() + "课程" + (n + 1),
                            "cover_img", backend.url() + "/static/study/cover_" + id + ".png",
                            "old_price", price == 0 ? 9900 : price + 10000,
                            "new_price", price,
                            "read_num", 100 + id % 97 * 13,
                            "tag_list", free ? "免费" : zero ? "0元学" : "",
                            "classed_id", free ? CLASSED_STUDY : CLASSED_PAID,
                            "itemType", 0);
                    g.put("type_id", type[0]);
                    g.put("tag_id", TAGS[t][0]);
                    g.put("azero", zero);
                    goods.put(id, g);
                    for (int k = 1; k <= 4; k++) models.put(id * 10 + k, id);
                }
            }
        }
    }

    private static Map<String, Object> goodsPage(MockBackend backend, MockBackend.Request r) {
        int typeId = intParam(r, "type_id", 0);
        int tagId = intParam(r, "tag_id", 0);
        int classedId = intParam(r, "classed_id", 0);
        int pageNum = Math.max(1, intParam(r, "page_num", 1));
        int pageSize = Math.max(1, intParam(r, "page_size", 10));
        Map<Integer, Map<String, Object>> goods = backend.keep("goods", null);
        List<Map<String, Object>> matching = new ArrayList<>();
        synchronized (goods) {
            for (Map<String, Object> g : goods.values()) {
                if (typeId != 0 && !g.get("type_id").equals(typeId)) continue;
                if (tagId != 0 && !g.get("tag_id").equals(tagId)) continue;
                int c = (Integer) g.get("classed_id");
                if (classedId == CLASSED_STUDY ? c != CLASSED_STUDY && c != CLASSED_PAID : classedId != 0 && c != classedId) continue;
                matching.add(g);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) {
            Map<String, Object> g = new LinkedHashMap<>(matching.get(i));
            g.remove("type_id");
            g.remove("tag_id");
            g.remove("azero");
            page.add(g);
        }
        return item("page_num", pageNum, "page_size", pageSize, "total_num", matching.size(),
                "total_size", (matching.size() + pageSize - 1) / pageSize, "data_list", page);
    }

    private static Map<String, Object> courseDetail(MockBackend backend, MockBackend.Request r, Map<String, Object> g) {
        int id = (Integer) g.get("id");
        boolean paid = g.get("classed_id").equals(CLASSED_PAID);
        boolean purchased = r.user != null && bought(backend, r.user, id);
        Map<String, Object> base = item("id", id, "goods_id", id, "name", g.get("name"),
                "cover_img", g.get("cover_img"), "price", g.get("new_price"),
                "present", paid && !(Boolean) g.get("azero") ? "购课赠送课程礼包" : "",
                "consult_url", backend.url() + "/static/study/consult_" + id + ".html",
                "watch_num", g.get("read_num"), "classed_id", g.get("classed_id"),
                // a zero-price order can be made until the course is bought
                "is_azero", (Boolean) g.get("azero") && !purchased,
                "is_purchased", purchased,
                "is_enrolled", false, "is_on_sale", true);
        List<Map<String, Object>> discounts = new ArrayList<>();
        if (paid && !(Boolean) g.get("azero")) {
            discounts.add(item("name", "满减", "desc", "满500减100", "desc_list", null,
                    "coupon_names", List.of("满500减100优惠券")));
            discounts.add(item("name", "赠品", "desc", null, "desc_list", List.of("买1送2", "课程礼包"),
                    "coupon_names", null));
        }
        List<Map<String, Object>> lessons = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            lessons.add(item("video_name", "第" + n + "节", "duration", (10 + n) + ":00",
                    "video_view", n == 1 ? 1 : 0,
                    "video_url", backend.url() + "/static/study/lesson_" + id + "_" + n + ".mp4", "select", false));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        if ((Integer) g.get("tag_id") == 1) {
            List<Map<String, Object>> ranks = List.of(item("title", "月嫂三星A档", "color_code", "#FF7103"));
            comments.add(item("user", item("avatar", backend.url() + "/static/study/avatar_1.png", "name", "高女士",
                    "score", 5, "rank_list", ranks), "content", "课程实用，讲得清楚"));
            comments.add(item("user", item("avatar", backend.url() + "/static/study/avatar_2.png", "name", "黄女士",
                    "score", 4, "rank_list", ranks), "content", "学完就上户了"));
        }
        return item("base_info", base, "discounts", discounts,
                "introduction", "<p>" + g.get("name") + "：课程介绍</p>",
                "comment_list", comments, "comment_count", comments.size(), "is_comment", false,
                "ppt", item("ppt_url", paid ? backend.url() + "/static/study/ppt_" + id + ".html" : ""),
                "lesson_list", lessons);
    }

    private static Map<String, Object> goodsModels(MockBackend backend, Map<String, Object> g) {
        int id = (Integer) g.get("id");
        int price = (Integer) g.get("new_price");
        List<Map<String, Object>> specs = List.of(
                item("title", "班型", "value_list", List.of(
                        item("name", "网课班", "label", "", "field_name", "g_model"),
                        item("name", "线下班", "label", "热", "field_name", "g_model"))),
                item("title", "时长", "value_list", List.of(
                        item("name", "30天", "label", "", "field_name", "g_type"),
                        item("name", "90天", "label", "", "field_name", "g_type"))));
        List<Map<String, Object>> models = new ArrayList<>();
        String[] model = {"网课班", "网课班", "线下班", "线下班"};
        String[] type = {"30天", "90天", "30天", "90天"};
        for (int k = 1; k <= 4; k++) {
            models.add(item("id", id * 10 + k, "price", price + (k - 1) * 5000,
                    "url", backend.url() + "/static/study/model_" + (id * 10 + k) + ".png",
                    "g_model", model[k - 1], "g_type", type[k - 1]));
        }
        return item("ret_list", specs, "goods_model_list", models);
    }

    /** Paid courses come with one gift group "buy 1, get 2"; free ones with none. */
    private static Map<String, Object> gifts(MockBackend backend, int goodsId) {
        Map<String, Object> g = goodsOrModel(backend, goodsId);
        List<Map<String, Object>> groups = new ArrayList<>();
        if (g != null && g.get("classed_id").equals(CLASSED_PAID) && !(Boolean) g.get("azero")) {
            List<Map<String, Object>> details = new ArrayList<>();
            for (int n = 1; n <= 2; n++) {
                details.add(item("item_name", "赠送课程" + n, "note", backend.url() + "/static/study/gift_" + n + ".png",
                        "quantity", 9900 * n, "start_time", "网课班", "end_time", "限时30天"));
            }
            groups.add(item("rank", 2, "details", details));
        }
        return item("ret_list", groups);
    }

    private static Map<String, Object> zeroOrder(MockBackend backend, MockBackend.Request r) {
        String user = r.requireUser();
        Map<String, Object> g = goodsById(backend, intParam(r, "goods_id", 0));
        if (!(Boolean) g.get("azero")) throw new MockBackend.ApiError(40001, "该课程不是0元课程");
        if (bought(backend, user, (Integer) g.get("id"))) throw new MockBackend.ApiError(40002, "您已购买该课程");
        Map<String, Object> order = newOrder(backend, user, r, g, (Integer) g.get("id"), 0, 1);
        order.put("status", 2);
        return item("order_id", order.get("order_id"));
    }

    private static Map<String, Object> createOrder(MockBackend backend, MockBackend.Request r) {
        String user = r.requireUser();
        int goodsId = intParam(r, "goods_id", 0);
        Map<String, Object> g = goodsOrModel(backend, goodsId);
        if (g == null) throw new MockBackend.ApiError(40400, "商品不存在");
        if (bought(backend, user, (Integer) g.get("id"))) throw new MockBackend.ApiError(40002, "您已购买该课程");
        int number = Math.max(1, intParam(r, "number", 1));
        Map<String, Object> order = newOrder(backend, user, r, g, goodsId, unitPrice(backend, goodsId) * number, number);
        return item("order_id", order.get("order_id"));
    }

    /** The QR pay stand-in: it records the request and answers a code to scan; the order stays unpaid. */
    private static Map<String, Object> qrPay(MockBackend backend, MockBackend.Request r) {
        String user = r.requireUser();
        Map<String, Object> order = orderById(backend, user, r.param("order_id"));
        if (!order.get("status").equals(1)) throw new MockBackend.ApiError(40003, "订单状态不可支付");
        order.put("price_type", r.param("price_type"));
        return item("order_id", order.get("order_id"), "code_url", backend.url() + "/static/study/qr_" + order.get("order_id") + ".png");
    }

    /**
     * An order as kept in store "orders": order_id, user, goods_id (the course or its spec model),
     * course_id, goods_name, goods_img, number, goods_price (unit, fen), order_amount_total (fen),
     * order_type, order_from, shop_id, gift_id_list, status (1 unpaid, 2 paid), create_time.
     */
    private static Map<String, Object> newOrder(MockBackend backend, String user, MockBackend.Request r,
                                                Map<String, Object> g, int goodsId, int amount, int number) {
        List<Map<String, Object>> orders = backend.keep("orders", null);
        Map<String, Object> order = new LinkedHashMap<>();
        synchronized (orders) {
            order.put("order_id", String.valueOf(202600000L + orders.size() + 1));
            order.put("user", user);
            order.put("goods_id", goodsId);
            order.put("course_id", g.get("id"));
            order.put("goods_name", g.get("name"));
            order.put("goods_img", g.get("cover_img"));
            order.put("number", number);
            order.put("goods_price", number == 0 ? 0 : amount / number);
            order.put("order_amount_total", amount);
            order.put("order_type", intParam(r, "order_type", 1));
            order.put("order_from", intParam(r, "order_from", 2));
            order.put("shop_id", intParam(r, "shop_id", 0));
            List<Integer> gifts = new ArrayList<>();
            JsonElement list = r.body.get("gift_id_list");
            if (list != null && list.isJsonArray()) for (JsonElement e : (JsonArray) list) gifts.add(e.getAsInt());
            order.put("gift_id_list", gifts);
            order.put("status", amount == 0 ? 2 : 1);
            order.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            orders.add(order);
        }
        return order;
    }

    private static boolean bought(MockBackend backend, String user, int courseId) {
        List<Map<String, Object>> orders = backend.keep("orders", null);
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                if (user.equals(o.get("user")) && o.get("course_id").equals(courseId) && o.get("status").equals(2)) return true;
            }
        }
        return false;
    }

    private static Map<String, Object> orderById(MockBackend backend, String user, String orderId) {
        List<Map<String, Object>> orders = backend.keep("orders", null);
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                if (o.get("order_id").equals(orderId) && user.equals(o.get("user"))) return o;
            }
        }
        throw new MockBackend.ApiError(40401, "订单不存在");
    }

    private static int unitPrice(MockBackend backend, int goodsId) {
        Map<Integer, Map<String, Object>> goods = backend.keep("goods", null);
        if (goods.containsKey(goodsId)) return (Integer) goods.get(goodsId).get("new_price");
        int k = goodsId % 10;
        return (Integer) goodsOrModel(backend, goodsId).get("new_price") + (k - 1) * 5000;
    }

    /** A course by its id, or the course that a spec model id belongs to; null if neither. */
    private static Map<String, Object> goodsOrModel(MockBackend backend, int id) {
        Map<Integer, Map<String, Object>> goods = backend.keep("goods", null);
        Map<Integer, Integer> models = backend.keep("goodsModels", null);
        if (goods.containsKey(id)) return goods.get(id);
        Integer course = models.get(id);
        return course == null ? null : goods.get(course);
    }

    private static Map<String, Object> goodsById(MockBackend backend, int id) {
        Map<Integer, Map<String, Object>> goods = backend.keep("goods", null);
        Map<String, Object> g = goods.get(id);
        if (g == null) throw new MockBackend.ApiError(40400, "课程不存在");
        return g;
    }

    private static int idFromPath(MockBackend.Request r) {
        String rest = r.rest.replace("/", "");
        try {
            return Integer.parseInt(rest);
        } catch (NumberFormatException e) {
            throw new MockBackend.ApiError(40400, "课程不存在");
        }
    }

    private static int intParam(MockBackend.Request r, String name, int fallback) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new MockBackend.ApiError(40000, "参数错误: " + name);
        }
    }

    private static Map<String, Object> item(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
