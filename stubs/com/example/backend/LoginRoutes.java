/**
 * Part of the backend stand-in: the paths that the login and main parts of the app call.
 * Accounts are kept in backend.store "login.users" (phone -> account: phone, openid_app, unionid,
 * nick_name, registration_id). The SMS code "sent" to a phone is kept as "login.sms.PHONE" (a run
 * reads it there). A login makes a token (backend.tokens -> phone) and answers whether the account
 * is new; a fast login passes only for a phone that the one-tap token check verified (kept as
 * "login.verified", token -> phone). A new account is answered page -1 (the app opens its
 * first-entry screen), a known one model 1 and its work type as page. The news list is kept in
 * "main.news".
 */
package com.example.backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LoginRoutes {
    private LoginRoutes() {
    }

    private static final SecureRandom random = new SecureRandom();

    /** The SMS code last sent to a phone, null if none is waiting. */
    public static String smsCode(MockBackend backend, String phone) {
        return (String) backend.store.get("login.sms." + phone);
    }

    @SuppressWarnings("unchecked")
    static Map<String, JsonObject> users(MockBackend backend) {
        return backend.keep("login.users", new LinkedHashMap<String, JsonObject>());
    }

    /** The one-tap tokens checked and the phone each one verified (token -> phone). */
    static Map<String, String> verified(MockBackend backend) {
        return backend.keep("login.verified", new java.util.concurrent.ConcurrentHashMap<String, String>());
    }

    static void add(MockBackend backend) {
        // JIGUANG's token check: the one-tap token carries the SIM's phone number
        backend.route("POST", "/api/perm/v1/jgverify/", request -> {
            String token = request.param("token");
            String phone;
            try {
                String decoded = new String(Base64.getUrlDecoder().decode(token == null ? "" : token), StandardCharsets.UTF_8);
                phone = decoded.substring(0, decoded.indexOf(':'));
            } catch (RuntimeException e) {
                throw new MockBackend.ApiError(10800, "认证失败，请使用其它方式登录");
            }
            verified(backend).put(token, phone);
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", phone);
            return answer;
        });

        // the SMS gateway: the code is kept where a run can read it
        backend.route("POST", "/api/perm/v1/shortcode/", request -> {
            String phone = request.param("phone", "");
            if (!phone.matches("1\\d{10}")) throw new MockBackend.ApiError(40001, "请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1_000_000));
            backend.store.put("login.sms." + phone, code);
            return null;
        });

        backend.route("POST", "/api/perm/v1/aunt/login/", request -> {
            String vtype = request.param("vtype", "");
            String phone = request.param("phone", "");
            String openid = request.param("openid_app", "");
            Map<String, JsonObject> users = users(backend);
            synchronized (users) {
                switch (vtype) {
                    case "phone":
                        String code = request.param("code", "");
                        if (code.isEmpty()) throw new MockBackend.ApiError(40002, "请输入验证码");
                        if (!code.equals(smsCode(backend, phone))) throw new MockBackend.ApiError(40003, "验证码错误");
                        backend.store.remove("login.sms." + phone);
                        break;
                    case "fast":
                        // only a phone that the token check verified, once
                        if (!verified(backend).values().remove(phone)) throw new MockBackend.ApiError(10800, "认证失败，请使用其它方式登录");
                        break;
                    case "wechat":
                        if (openid.isEmpty()) throw new MockBackend.ApiError(40001, "参数错误");
                        phone = null;
                        for (JsonObject u : users.values()) {
                            if (openid.equals(string(u, "openid_app"))) phone = string(u, "phone");
                        }
                        if (phone == null) throw new MockBackend.ApiError(10801, "请绑定手机号");
                        break;
                    default:
                        throw new MockBackend.ApiError(40001, "参数错误");
                }
                JsonObject user = users.get(phone);
                boolean isNew = user == null;
                if (!openid.isEmpty() && !vtype.equals("wechat")) {
                    // binds the WeChat account to the phone's account
                    if (user != null && !string(user, "openid_app").isEmpty() && !openid.equals(string(user, "openid_app"))) {
                        throw new MockBackend.ApiError(40820, "该手机号已绑定其他微信");
                    }
                    for (JsonObject u : users.values()) {
                        if (openid.equals(string(u, "openid_app")) && !phone.equals(string(u, "phone"))) {
                            throw new MockBackend.ApiError(40821, "该微信已绑定其他手机号");
                        }
                    }
                }
                if (isNew) {
                    user = new JsonObject();
                    user.addProperty("phone", phone);
                    user.addProperty("openid_app", "");
                    users.put(phone, user);
                }
                if (!openid.isEmpty()) {
                    user.addProperty("openid_app", openid);
                    user.addProperty("unionid", request.param("unionid", ""));
                    user.addProperty("nick_name", request.param("nick_name", ""));
                }
                user.addProperty("registration_id", request.param("registration_id", ""));

                String token = UUID.randomUUID().toString().replace("-", "");
                backend.tokens.put(token, phone);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.addProperty("is_new", isNew);
                answer.addProperty("uid_md5", md5(phone));
                answer.addProperty("phone", phone);
                if (isNew) {
                    answer.addProperty("model", 0);
                    answer.addProperty("page", -1);
                } else {
                    answer.addProperty("model", 1);
                    answer.addProperty("page", JobRoutes.auntOf(backend, phone).get("work_type").getAsInt());
                }
                return answer;
            }
        });

        // the news list (juhe's toutiao/index): the rows the backend keeps
        backend.route("GET", "/toutiao/index", request -> {
            JsonObject answer = new JsonObject();
            answer.add("data", backend.gson.toJsonTree(news(backend)));
            return answer;
        });
        // a news row's page
        backend.route("GET", "/static/news/", request -> ("<html><body>" + request.path + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, String>> news(MockBackend backend) {
        return backend.keep("main.news", seedNews(backend));
    }

    private static List<Map<String, String>> seedNews(MockBackend backend) {
        List<Map<String, String>> rows = new ArrayList<>();
        String[][] seed = {
                {"月嫂上岗前要做哪些准备", "家政头条", "2020-06-01 09:00"},
                {"育儿嫂的一天：从早到晚的照护安排", "家政头条", "2020-06-02 10:30"},
                {"保姆服务标准解读", "行业资讯", "2020-06-03 15:20"},
        };
        for (int i = 0; i < seed.length; i++) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("uniquekey", "news" + (i + 1));
            row.put("title", seed[i][0]);
            row.put("author_name", seed[i][1]);
            row.put("category", "头条");
            row.put("date", seed[i][2]);
            row.put("url", backend.url() + "/static/news/" + (i + 1) + ".html");
            row.put("thumbnail_pic_s", backend.url() + "/static/sample.png");
            if (i == 0) {
                row.put("thumbnail_pic_s02", backend.url() + "/static/sample.png");
                row.put("thumbnail_pic_s03", backend.url() + "/static/sample.png");
            }
            rows.add(row);
        }
        return rows;
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
