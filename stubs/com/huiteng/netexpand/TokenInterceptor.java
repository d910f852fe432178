/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): adds the login token.
 * Sends "Authorization: <token>" while the supplied token is non-empty.
 */
package com.huiteng.netexpand;

import java.io.IOException;
import java.util.function.Supplier;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private final Supplier<String> token;

    public TokenInterceptor(Supplier<String> token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String value = token.get();
        if (value != null && !value.isEmpty()) {
            request = request.newBuilder().header("Authorization", value).build();
        }
        return chain.proceed(request);
    }
}
