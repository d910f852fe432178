/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): entry point.
 * Holds the OkHttp client settings (base URL, interceptors) and sends requests, parsing the
 * {"errcode","errmsg","data"} envelope and calling back on the main thread.
 */
package com.huiteng.netexpand;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.HttpRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static Config config = new Config();
    private static OkHttpClient client;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = new Config();
        client = null;
    }

    public static synchronized Config config() {
        return config;
    }

    public static HttpRequest request(HttpRequest request) {
        return request;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor i : config.interceptors) builder.addInterceptor(i);
            for (Interceptor i : config.networkInterceptors) builder.addNetworkInterceptor(i);
            client = builder.build();
        }
        return client;
    }

    /** Sends the request; called by {@link HttpRequest#execute}. */
    public static <T> void send(HttpRequest request, final RequestCallback<T> callback) {
        Request call;
        try {
            call = request.build(url(request.getPath()));
        } catch (RuntimeException e) {
            error(callback, -1, String.valueOf(e.getMessage()));
            return;
        }
        client().newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                error(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JsonObject envelope = null;
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) envelope = parsed.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: handled below
                }
                if (envelope == null || !envelope.has("errcode")) {
                    if (!response.isSuccessful()) error(callback, response.code(), response.message());
                    else error(callback, -1, "unexpected answer: " + text);
                    return;
                }
                int errcode = envelope.get("errcode").getAsInt();
                JsonElement msg = envelope.get("errmsg");
                String errmsg = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                if (errcode != 0) {
                    error(callback, errcode, errmsg);
                    return;
                }
                final T data;
                try {
                    data = GsonProvider.getGson().fromJson(envelope.get("data"), callback.getType());
                } catch (RuntimeException e) {
                    error(callback, -1, String.valueOf(e.getMessage()));
                    return;
                }
                MAIN.post(() -> callback.onSuccess(data));
            }
        });
    }

    private static void error(final RequestCallback<?> callback, final int code, final String msg) {
        MAIN.post(() -> callback.onError(code, msg));
    }

    private static HttpUrl url(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return HttpUrl.get(path);
        String base = config.baseUrl;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return HttpUrl.get(base + (path.startsWith("/") ? path : "/" + path));
    }

    /** Client settings; changes take effect for the next request. */
    public static class Config {
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Interceptor> networkInterceptors = new ArrayList<>();

        public Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Config addInterceptor(Interceptor interceptor) {
            synchronized (HttpManager.class) {
                interceptors.add(interceptor);
                client = null;
            }
            return this;
        }

        public Config addNetworkInterceptor(Interceptor interceptor) {
            synchronized (HttpManager.class) {
                networkInterceptors.add(interceptor);
                client = null;
            }
            return this;
        }
    }
}
