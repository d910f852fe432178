/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): base of the request classes.
 * GET sends params in the query; the others send body(String) as JSON, or params as a form.
 */
package com.huiteng.netexpand.request;

import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class HttpRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String method;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String body;

    protected HttpRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public HttpRequest params(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (e.getValue() != null) params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return this;
    }

    public HttpRequest body(String body) {
        this.body = body;
        return this;
    }

    public <T> void execute(RequestCallback<T> callback) {
        HttpManager.send(this, callback);
    }

    public String getPath() {
        return path;
    }

    /** The OkHttp request for this one against the given URL. */
    public Request build(HttpUrl url) {
        Request.Builder builder = new Request.Builder();
        if (method.equals("GET")) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) query.addQueryParameter(e.getKey(), e.getValue());
            return builder.url(query.build()).get().build();
        }
        RequestBody requestBody;
        if (body != null) {
            requestBody = RequestBody.create(JSON, body);
        } else if (!params.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            requestBody = form.build();
        } else {
            requestBody = method.equals("DELETE") ? null : RequestBody.create(null, new byte[0]);
        }
        return builder.url(url).method(method, requestBody).build();
    }
}
