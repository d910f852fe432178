/**
 * Part of the backend stand-in: the paths that the job part of the app calls. Each user has one
 * aunt record (kept in backend.store as "job.aunt.USER"); what the job screens post is written into
 * it, and the resume and the lists are answered from it.
 */
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class JobRoutes {
    private JobRoutes() {
    }

    /** Approve status of a resume: 10 not yet approved (editable), 20 approved. */
    public static final int NOT_APPROVED = 10;
    public static final int APPROVED = 20;

    private static final AtomicInteger ids = new AtomicInteger(100);

    /** The aunt record of the user of the request, made on first use (a fresh account). */
    static JsonObject aunt(MockBackend backend, MockBackend.Request request) {
        String user = request.requireUser();
        return backend.keep("job.aunt." + user, newAunt(user));
    }

    /** The aunt record of a user, as the backend keeps it (made on first use). */
    public static JsonObject auntOf(MockBackend backend, String user) {
        return backend.keep("job.aunt." + user, newAunt(user));
    }

    private static JsonObject newAunt(String user) {
        JsonObject a = new JsonObject();
        a.addProperty("approve_status", NOT_APPROVED);
        a.addProperty("work_type", 0);
        a.addProperty("phone", user);
        a.add("skills", new JsonArray());
        a.add("services", new JsonArray());
        a.add("work_images", new JsonArray());
        a.add("documents", new JsonObject());
        a.add("certificates", new JsonArray());
        a.add("serves", new JsonArray());
        return a;
    }

    /** The survey questions and choice lists every account sees (the backend's settings). */
    private static JsonObject question(int id, String title, int choices, Object... options) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("title", title);
        q.addProperty("choices", choices);
        JsonArray content = new JsonArray();
        for (int i = 0; i < options.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) options[i]);
            o.addProperty("value", (String) options[i + 1]);
            content.add(o);
        }
        q.add("content", content);
        return q;
    }

    private static final Map<Integer, String> SKILLS = named(1, "催乳", 2, "产后修复", 3, "辅食制作", 4, "早教", 5, "小儿推拿");
    private static final Map<Integer, String> SERVICES = named(11, "照顾新生儿", 12, "照顾产妇", 13, "做饭", 14, "保洁", 15, "接送孩子");
    private static final Map<Integer, String> CERTIFICATES = named(1, "母婴护理证", 2, "育婴师证", 3, "催乳师证", 4, "营养师证");

    private static Map<Integer, String> named(Object... pairs) {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((Integer) pairs[i], (String) pairs[i + 1]);
        return map;
    }

    private static JsonArray list(Map<Integer, String> map) {
        JsonArray array = new JsonArray();
        for (Map.Entry<Integer, String> e : map.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getValue());
            array.add(o);
        }
        return array;
    }

    private static JsonObject choices(Map<Integer, String> map) {
        Object[] options = new Object[map.size() * 2];
        int i = 0;
        for (Map.Entry<Integer, String> e : map.entrySet()) {
            options[i++] = e.getKey();
            options[i++] = e.getValue();
        }
        return question(0, "", 0, options);
    }

    private static JsonObject body(MockBackend.Request request) {
        if (request.body.size() > 0) return request.body;
        String text = new String(request.raw, java.nio.charset.StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        throw new MockBackend.ApiError(40001, "参数错误");
    }

    private static String id(MockBackend.Request request) {
        String rest = request.rest == null ? "" : request.rest.replace("/", "");
        if (rest.isEmpty()) throw new MockBackend.ApiError(40001, "参数错误");
        return rest;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean filled(JsonObject o, String name) {
        String s = str(o, name);
        return s != null && !s.isEmpty();
    }

    private static JsonObject section(boolean content, JsonObject into) {
        into.addProperty("allow_add", true);
        into.addProperty("allow_edit", content);
        return into;
    }

    /** The resume as ResumeActivity reads it, made from the aunt record. */
    static JsonObject resume(MockBackend backend, JsonObject a) {
        JsonObject r = new JsonObject();
        int status = a.get("approve_status").getAsInt();
        r.addProperty("approve_status", status);
        JsonObject content = new JsonObject();
        content.addProperty("status_name", status == APPROVED ? "已认证" : "未认证");
        r.add("resume_content", content);

        JsonObject work = new JsonObject();
        work.addProperty("work_type", a.get("work_type").getAsInt());
        r.add("resume_work", section(a.get("work_type").getAsInt() != 0, work));

        JsonObject inf = new JsonObject();
        boolean hasInf = filled(a, "actual_name") || filled(a, "birthplace");
        if (hasInf) {
            JsonObject base = new JsonObject();
            base.addProperty("actual_name", str(a, "actual_name"));
            base.addProperty("gender", "男".equals(str(a, "gender")));
            base.addProperty("nationality", str(a, "nationality"));
            base.addProperty("birth", str(a, "birth"));
            base.addProperty("birthplace", str(a, "birthplace"));
            base.addProperty("zodiac", 0);
            base.addProperty("constellation", 0);
            base.addProperty("phone", str(a, "phone"));
            inf.add("base_info", base);
        }
        r.add("resume_inf", section(hasInf, inf));

        JsonObject intro = new JsonObject();
        for (String k : new String[]{"avatar", "self_evaluation"}) intro.addProperty(k, str(a, k));
        intro.addProperty("experience_id", a.has("experience_id") ? a.get("experience_id").getAsInt() : 0);
        intro.addProperty("service_family_num", a.has("service_family_num") ? a.get("service_family_num").getAsInt() : 0);
        r.add("resume_int", section(filled(a, "avatar") || filled(a, "self_evaluation"), intro));

        JsonObject documents = a.getAsJsonObject("documents");
        JsonObject doc = new JsonObject();
        doc.addProperty("health_document", documents.has("1"));
        doc.addProperty("medical_examination", documents.has("5"));
        r.add("resume_document", section(documents.size() > 0, doc));

        JsonArray certs = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("certificates")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("certificate_name", str(c, "certificate_name"));
            item.addProperty("certificate_img", c.getAsJsonArray("url_list").size() > 0);
            certs.add(item);
        }
        JsonObject cert = new JsonObject();
        cert.add("certificate", certs);
        r.add("resume_certificate", section(certs.size() > 0, cert));

        JsonObject skill = new JsonObject();
        skill.add("master_skills", pick(SKILLS, a.getAsJsonArray("skills")));
        skill.add("service_content", pick(SERVICES, a.getAsJsonArray("services")));
        r.add("resume_skill", section(a.getAsJsonArray("skills").size() + a.getAsJsonArray("services").size() > 0, skill));

        JsonObject images = new JsonObject();
        images.add("workimages", a.getAsJsonArray("work_images"));
        r.add("resume_work_img", section(a.getAsJsonArray("work_images").size() > 0, images));

        boolean[] parts = {a.get("work_type").getAsInt() != 0, hasInf, intro.get("allow_edit").getAsBoolean(),
                documents.size() > 0, certs.size() > 0, skill.get("allow_edit").getAsBoolean(),
                a.getAsJsonArray("work_images").size() > 0};
        int done = 0;
        for (boolean p : parts) if (p) done++;
        JsonObject title = new JsonObject();
        int resumes = 0;
        for (String key : backend.store.keySet()) if (key.startsWith("job.aunt.")) resumes++;
        title.addProperty("number", resumes);
        title.addProperty("proportion", done * 100 / parts.length);
        r.add("resume_title", title);
        return r;
    }

    private static JsonArray pick(Map<Integer, String> names, JsonArray ids) {
        JsonArray array = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getAsInt());
            o.addProperty("name", names.get(e.getAsInt()));
            array.add(o);
        }
        return array;
    }

    private static JsonObject only(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray urls(JsonObject posted) {
        JsonArray out = new JsonArray();
        JsonElement list = posted.get("url_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject u = new JsonObject();
                u.addProperty("url", e.isJsonObject() ? str(e.getAsJsonObject(), "url") : e.getAsString());
                out.add(u);
            }
        }
        return out;
    }

    private static JsonObject certificate(JsonObject a, String id) {
        for (JsonElement e : a.getAsJsonArray("certificates")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new MockBackend.ApiError(40404, "证书不存在");
    }

    static void add(MockBackend backend) {
        // the object store (OSS, path "/oss/BUCKET/NAME"): what is put is kept and got back
        backend.route("PUT", "/oss/", request -> {
            backend.store.put("oss:" + request.path, request.raw);
            return new byte[0];
        });
        backend.route("GET", "/oss/", request -> {
            Object data = backend.store.get("oss:" + request.path);
            if (data == null) throw new MockBackend.ApiError(404, "NoSuchKey");
            return data;
        });
        // the poster of the job tab's sample video (WorkTypeFragment)
        byte[] poster = CommonRoutes.solidPng(64, 36, 0x8D6E63);
        backend.route("GET", "/jzvd-pic/", request -> poster);

        // survey of a new user: experience and certificates, then what she considers
        backend.route("GET", "/api/auntinfo/v1/experience_certificate/", request -> {
            request.requireUser();
            JsonArray questions = new JsonArray();
            questions.add(question(1, "您从事家政工作多久了？", 0, 1, "1年以下", 2, "1-3年", 3, "3-5年", 4, "5年以上"));
            Object[] certs = new Object[CERTIFICATES.size() * 2 + 2];
            int i = 0;
            for (Map.Entry<Integer, String> e : CERTIFICATES.entrySet()) {
                certs[i++] = e.getKey();
                certs[i++] = e.getValue();
            }
            certs[i++] = 0;
            certs[i] = "无证书";
            questions.add(question(2, "您有哪些证书？", 1, certs));
            return questions;
        });
        backend.route("POST", "/api/auntinfo/v1/experience_certificate/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            if (!posted.has("work_type_id") || !posted.has("experience_id") || !posted.has("certificate_id")) {
                throw new MockBackend.ApiError(40001, "参数错误");
            }
            a.addProperty("work_type", posted.get("work_type_id").getAsInt());
            a.addProperty("experience_id", posted.get("experience_id").getAsInt());
            a.add("survey_certificates", posted.get("certificate_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("model", 1);
            answer.addProperty("page", a.get("work_type").getAsInt());
            return answer;
        });
        backend.route("GET", "/api/auntinfo/v1/base_info/", request -> {
            request.requireUser();
            JsonArray questions = new JsonArray();
            questions.add(question(1, "您的年龄是？", 0, 1, "30岁以下", 2, "30-40岁", 3, "40-50岁", 4, "50岁以上"));
            questions.add(question(2, "能否住家？", 0, 1, "可以住家", 2, "不住家"));
            questions.add(question(3, "是否喜欢小宝宝？", 0, 1, "喜欢", 2, "一般"));
            return questions;
        });
        backend.route("PUT", "/api/auntinfo/v1/base_info/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            for (String k : new String[]{"age_interval_id", "accept_home_id", "like_baby_id"}) {
                if (!posted.has(k)) throw new MockBackend.ApiError(40001, "参数错误");
                a.add(k, posted.get(k));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("model", 1);
            answer.addProperty("page", a.get("work_type").getAsInt());
            return answer;
        });

        // the resume and its parts
        backend.route("GET", "/api/auntinfo/v1/aunt_resume/", request -> resume(backend, aunt(backend, request)));
        backend.route("GET", "/api/auntinfo/v1/approve/", request -> {
            // the picture is fetched as other pictures are, without a login
            if ("qrcode.png".equals(request.rest)) return CommonRoutes.solidPng(8, 8, 0xFF7103);
            JsonObject a = aunt(backend, request);
            JsonObject link = new JsonObject();
            link.addProperty("title", a.get("approve_status").getAsInt() == APPROVED ? "已认证" : "扫码添加认证顾问");
            link.addProperty("url", backend.url() + "/api/auntinfo/v1/approve/qrcode.png");
            return link;
        });
        backend.route("POST", "/api/auntinfo/v1/worktype/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            if (!posted.has("work_type_id")) throw new MockBackend.ApiError(40001, "参数错误");
            a.addProperty("work_type", posted.get("work_type_id").getAsInt());
            return null;
        });
        backend.route("PUT", "/api/auntinfo/v1/access/", request -> {
            JsonObject a = aunt(backend, request);
            String name = body(request).has("actual_name") ? str(body(request), "actual_name") : null;
            if (name == null || name.isEmpty()) throw new MockBackend.ApiError(40001, "姓名不能为空");
            a.addProperty("actual_name", name);
            return null;
        });
        backend.route("PUT", "/api/auntinfo/v1/aunt_info/", request -> {
            JsonObject a = aunt(backend, request);
            String place = str(body(request), "birthplace");
            if (place == null || place.isEmpty()) throw new MockBackend.ApiError(40001, "籍贯不能为空");
            a.addProperty("birthplace", place);
            return null;
        });
        // the OCR key, then the ID card form (9 fields read from the card and the 2 picture keys)
        backend.route("GET", "/api/auntinfo/v1/access/", request -> {
            request.requireUser();
            return only("access_token", new com.google.gson.JsonPrimitive("ocr-" + request.token));
        });
        // ID card OCR (stand-in of the OCR service): the picture file carries the card's fields as
        // text lines "姓名=...", "公民身份号码=..." (e.g. in a PNG text chunk); each one found is
        // answered as a recognized field, nothing else is made up
        backend.route("POST", "/rest/2.0/ocr/v1/idcard", request -> {
            String key = request.query.get("access_token");
            if (key == null || !key.startsWith("ocr-") || !backend.tokens.containsKey(key.substring(4))) {
                throw new MockBackend.ApiError(110, "Access token invalid or no longer valid");
            }
            String image = request.param("image");
            if (image == null) throw new MockBackend.ApiError(216101, "param image not exist");
            byte[] picture = Base64.getMimeDecoder().decode(image);
            String text = new String(picture, java.nio.charset.StandardCharsets.UTF_8);
            String[] fields = "front".equals(request.param("id_card_side"))
                    ? new String[]{"姓名", "公民身份号码", "住址", "民族", "出生", "性别"}
                    : new String[]{"签发机关", "签发日期", "失效日期"};
            JsonObject words = new JsonObject();
            for (String field : fields) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile(field + "=([^\\n\\r\\u0000]*)").matcher(text);
                if (m.find()) words.add(field, only("words", new com.google.gson.JsonPrimitive(m.group(1).trim())));
            }
            JsonObject answer = new JsonObject();
            answer.add("words_result", words);
            answer.addProperty("words_result_num", words.size());
            return backend.gson.toJson(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        backend.route("POST", "/api/auntinfo/v1/access/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            String[] fields = {"actual_name", "id_number", "gender", "birth", "nationality", "address",
                    "issuing_authority", "validity_period_start", "validity_period_end", "id_card_positive", "id_card_negative"};
            for (String f : fields) {
                if (!filled(posted, f)) throw new MockBackend.ApiError(40001, "身份信息不完整");
            }
            for (String f : fields) a.addProperty(f, str(posted, f));
            return null;
        });
        backend.route("POST", "/api/auntinfo/v1/self_introduction/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            a.addProperty("avatar", str(posted, "avatar"));
            a.addProperty("self_evaluation", str(posted, "self_evaluation"));
            String exp = str(posted, "experience_id");
            if (exp != null && !exp.isEmpty()) a.addProperty("experience_id", Integer.parseInt(exp));
            String num = str(posted, "service_family_num");
            a.addProperty("service_family_num", num == null || num.isEmpty() ? 0 : Integer.parseInt(num));
            return null;
        });

        // skills: the choice lists and what the aunt has
        backend.route("GET", "/api/auntinfo/v1/aunt_work_info/", request -> {
            request.requireUser();
            JsonObject q = question(0, "选择工作年限", 0, 1, "1年以下", 2, "1-3年", 3, "3-5年", 4, "5年以上");
            return q;
        });
        backend.route("GET", "/api/auntinfo/v1/certificates/", request -> {
            request.requireUser();
            return choices(CERTIFICATES);
        });
        backend.route("GET", "/api/auntinfo/v1/tag/", request -> {
            request.requireUser();
            String type = id(request);
            if (type.equals("2")) return list(SKILLS);
            if (type.equals("3")) return list(SERVICES);
            throw new MockBackend.ApiError(40404, "没有该标签");
        });
        backend.route("GET", "/api/auntinfo/v1/aunt_skills/", request -> resume(backend, aunt(backend, request)));
        backend.route("POST", "/api/auntinfo/v1/aunt_skills/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            JsonArray skills = posted.getAsJsonArray("skill_id");
            JsonArray services = posted.getAsJsonArray("service_id");
            if (skills == null || services == null) throw new MockBackend.ApiError(40001, "参数错误");
            for (JsonElement e : skills) if (!SKILLS.containsKey(e.getAsInt())) throw new MockBackend.ApiError(40001, "没有该技能");
            for (JsonElement e : services) if (!SERVICES.containsKey(e.getAsInt())) throw new MockBackend.ApiError(40001, "没有该服务");
            a.add("skills", skills);
            a.add("services", services);
            return null;
        });

        // work photos
        backend.route("GET", "/api/auntinfo/v1/work_images/", request -> resume(backend, aunt(backend, request)));
        backend.route("POST", "/api/auntinfo/v1/work_images/", request -> {
            JsonObject a = aunt(backend, request);
            JsonArray images = a.getAsJsonArray("work_images");
            for (JsonElement u : urls(body(request))) {
                if (images.size() >= 9) throw new MockBackend.ApiError(40001, "最多上传9张照片");
                JsonObject image = new JsonObject();
                image.addProperty("id", ids.incrementAndGet());
                image.addProperty("location", str(u.getAsJsonObject(), "url"));
                images.add(image);
            }
            return null;
        });
        backend.route("DELETE", "/api/auntinfo/v1/work_images/", request -> {
            JsonObject a = aunt(backend, request);
            String id = id(request);
            JsonArray images = a.getAsJsonArray("work_images");
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    images.remove(i);
                    return null;
                }
            }
            throw new MockBackend.ApiError(40404, "照片不存在");
        });

        // health (type 1) and physical examination (type 5) certificates
        backend.route("GET", "/api/auntinfo/v1/aunt_document/", request -> {
            JsonObject a = aunt(backend, request);
            if (request.rest == null || request.rest.replace("/", "").isEmpty()) return resume(backend, a);
            JsonObject doc = a.getAsJsonObject("documents").getAsJsonObject(id(request));
            if (doc == null) throw new MockBackend.ApiError(40404, "证书不存在");
            return doc;
        });
        backend.route("POST", "/api/auntinfo/v1/aunt_document/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            String type = str(posted, "type");
            if (type == null || !(type.equals("1") || type.equals("5")) || !filled(posted, "date")) {
                throw new MockBackend.ApiError(40001, "参数错误");
            }
            JsonObject doc = new JsonObject();
            doc.addProperty("date", str(posted, "date"));
            doc.add("url_list", urls(posted));
            a.getAsJsonObject("documents").add(type, doc);
            return null;
        });
        backend.route("PUT", "/api/auntinfo/v1/aunt_document/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject doc = a.getAsJsonObject("documents").getAsJsonObject(id(request));
            if (doc == null) throw new MockBackend.ApiError(40404, "证书不存在");
            JsonObject posted = body(request);
            if (filled(posted, "date")) doc.addProperty("date", str(posted, "date"));
            if (posted.has("url_list")) doc.add("url_list", urls(posted));
            return null;
        });

        // qualification certificates
        backend.route("GET", "/api/auntinfo/v1/aunt_certificate/", request -> {
            JsonObject a = aunt(backend, request);
            if (request.rest == null || request.rest.replace("/", "").isEmpty()) return resume(backend, a);
            return certificate(a, id(request));
        });
        backend.route("POST", "/api/auntinfo/v1/aunt_certificate/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject posted = body(request);
            String certId = str(posted, "certificate_id");
            if (certId == null || !CERTIFICATES.containsKey(Integer.parseInt(certId))) throw new MockBackend.ApiError(40001, "请选择证书");
            for (JsonElement e : a.getAsJsonArray("certificates")) {
                if (certId.equals(str(e.getAsJsonObject(), "certificate_id"))) throw new MockBackend.ApiError(40002, "该证书已被添加");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", ids.incrementAndGet());
            c.addProperty("certificate_id", certId);
            c.addProperty("certificate_name", CERTIFICATES.get(Integer.parseInt(certId)));
            c.addProperty("certificate_number", str(posted, "certificate_number"));
            c.addProperty("certificate_date", str(posted, "certificate_date"));
            c.add("url_list", urls(posted));
            a.getAsJsonArray("certificates").add(c);
            return null;
        });
        backend.route("PUT", "/api/auntinfo/v1/aunt_certificate/", request -> {
            JsonObject c = certificate(aunt(backend, request), id(request));
            JsonObject posted = body(request);
            for (String k : new String[]{"certificate_number", "certificate_date"}) {
                if (posted.has(k)) c.addProperty(k, str(posted, k));
            }
            if (posted.has("url_list")) c.add("url_list", urls(posted));
            return null;
        });
        backend.route("DELETE", "/api/auntinfo/v1/aunt_certificate/", request -> {
            JsonObject a = aunt(backend, request);
            JsonObject c = certificate(a, id(request));
            a.getAsJsonArray("certificates").remove(c);
            return null;
        });

        // go home: the aunt's service records, started and ended by her
        backend.route("GET", "/api/ordercenter/v1/auntserver/", request ->
                only("server_info", aunt(backend, request).getAsJsonArray("serves")));
        backend.route("GET", "/api/ordercenter/v1/auntstart/", request -> {
            JsonObject serve = serve(aunt(backend, request), request.param("serve_id"));
            if (!"0".equals(str(serve, "status_code"))) throw new MockBackend.ApiError(40003, "服务已开始");
            serve.addProperty("status_code", "1");
            serve.addProperty("serve_status", "结束服务");
            serve.addProperty("aunt_address", request.param("aunt_address", ""));
            serve.addProperty("real_start_dt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return null;
        });
        backend.route("GET", "/api/ordercenter/v1/auntend/", request -> {
            JsonObject serve = serve(aunt(backend, request), request.param("serve_id"));
            if (!"1".equals(str(serve, "status_code"))) throw new MockBackend.ApiError(40003, "服务未开始");
            serve.addProperty("status_code", "2");
            serve.addProperty("serve_status", "已完成");
            serve.addProperty("real_end_dt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return only("phone", new com.google.gson.JsonPrimitive(str(serve, "server_phone")));
        });
        // employment: every service record, paged
        backend.route("GET", "/api/ordercenter/v1/employment/", request -> {
            JsonArray serves = aunt(backend, request).getAsJsonArray("serves");
            int page = Integer.parseInt(request.param("page", "1"));
            int size = Integer.parseInt(request.param("size", "10"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(serves.size(), page * size); i++) out.add(serves.get(i));
            return only("server_info", out);
        });
        backend.route("GET", "/api/ordercenter/v1/employmentdetails/", request ->
                serve(aunt(backend, request), request.param("serve_id")));
    }

    private static JsonObject serve(JsonObject a, String serveId) {
        for (JsonElement e : a.getAsJsonArray("serves")) {
            if (e.getAsJsonObject().get("serve_id").getAsString().equals(serveId)) return e.getAsJsonObject();
        }
        throw new MockBackend.ApiError(40404, "服务单不存在");
    }

    /**
     * A service order assigned to the user's aunt record (what the order center does when a
     * customer's order is matched to her); status "0" waits for her to go home.
     */
    public static JsonObject assignServe(MockBackend backend, String user, String item, String start, String end, String address) {
        JsonObject a = auntOf(backend, user);
        JsonObject s = new JsonObject();
        String id = String.valueOf(ids.incrementAndGet());
        s.addProperty("serve_id", id);
        s.addProperty("order_id", "O" + id);
        s.addProperty("contract_id", "C" + id);
        s.addProperty("serve_item", item);
        s.addProperty("serve_status", "开始服务");
        s.addProperty("status_code", "0");
        s.addProperty("serve_start", start);
        s.addProperty("serve_end", end);
        s.addProperty("serve_cycle", (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(start), java.time.LocalDate.parse(end)));
        s.addProperty("address", address);
        s.addProperty("user_name", "客户");
        s.addProperty("user_phone", "13800000000");
        s.addProperty("server_phone", "4000000000");
        a.getAsJsonArray("serves").add(s);
        return s;
    }
}
