/**
 * Part of the backend stand-in: the paths that the common part of the app calls.
 */
package com.example.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class CommonRoutes {
    private CommonRoutes() {
    }

    static void add(MockBackend backend) {
        // the sample picture of the fixed lists (UserInfoHolder.getImageUrl)
        byte[] sample = solidPng(64, 64, 0xFFB74D);
        backend.route("GET", "/static/sample.png", request -> sample);

        // the update download (UpdateVersionDialog -> UpdateService): the published APK's bytes
        backend.route("GET", "/links/", request -> backend.keep("apk", publishedApk()));

        // WeChat's OAuth answers (WXEntryActivity), plain JSON as WeChat writes it, errcode on failure.
        // WeChat itself hands out the codes: "wx.codes" (code -> openid) and the users "wx.users"
        // (openid -> profile) are filled by whoever plays WeChat in a run.
        backend.route("GET", "/sns/oauth2/access_token", request -> {
            Map<String, String> codes = backend.keep("wx.codes", new ConcurrentHashMap<>());
            // Only code is read here; appid, secret and grant_type, which WeChat's endpoint also
            // requires and checks, are ignored in this stub.
            String openid = codes.remove(request.param("code", ""));
            if (openid == null) return wxJson(backend, wxError(40029, "invalid code"));
            String token = "wxtoken" + UUID.randomUUID().toString().replace("-", "");
            Map<String, String> tokens = backend.keep("wx.tokens", new ConcurrentHashMap<>());
            tokens.put(token, openid);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("access_token", token);
            answer.put("expires_in", 7200);
            answer.put("refresh_token", "wxrefresh" + UUID.randomUUID().toString().replace("-", ""));
            answer.put("openid", openid);
            answer.put("scope", "snsapi_userinfo");
            return wxJson(backend, answer);
        });
        backend.route("GET", "/sns/userinfo", request -> {
            Map<String, String> tokens = backend.keep("wx.tokens", new ConcurrentHashMap<>());
            // Tokens in this stub never expire, although the answer gives expires_in as 7200
            // seconds; WeChat refuses an access_token once that time has passed.
            String openid = tokens.get(request.param("access_token", ""));
            if (openid == null || !openid.equals(request.param("openid"))) {
                return wxJson(backend, wxError(40001, "invalid credential, access_token is invalid or not latest"));
            }
            Map<String, Map<String, Object>> users = backend.keep("wx.users", new ConcurrentHashMap<>());
            Map<String, Object> user = users.get(openid);
            if (user == null) return wxJson(backend, wxError(46004, "user not exist"));
            Map<String, Object> answer = new LinkedHashMap<>(user);
            answer.put("openid", openid);
            return wxJson(backend, answer);
        });
    }

    private static Map<String, Object> wxError(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errcode", code);
        error.put("errmsg", message);
        return error;
    }

    private static byte[] wxJson(MockBackend backend, Object answer) {
        return backend.gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    /** The APK the update check offers: a zip holding the package's manifest entry (256 KiB). */
    private static byte[] publishedApk() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.setLevel(Deflater.NO_COMPRESSION);
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                byte[] body = new byte[256 * 1024];
                for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31);
                zip.write(body);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of one colour (0xRRGGBB). */
    static byte[] solidPng(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer));
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
