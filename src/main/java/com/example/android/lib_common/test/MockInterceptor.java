/*
 * OkHttp interceptor that answers matching plain http requests from JSON asset files instead of
 * the network. A URL matching the pattern is turned into a file name from its third path segment
 * and its last segment, the asset is read, and a 200 response wrapping the request is returned.
 * Other requests go on down the chain.
 */
package com.example.android.lib_common.test;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.content.Context;

import com.example.android.lib_common.utils.AssetUtils;
import com.example.android.lib_common.utils.LogHelper;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MockInterceptor implements Interceptor {

    private String mockPrefix;

    private Context context;

    public MockInterceptor(String mockPrefix, Context context) {
        this.mockPrefix = mockPrefix;
        this.context = context;
    }

    public MockInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //获取请求
        String url = chain.request().url().toString();
        //匹配请求url，并截取
        Matcher matcher = Pattern.compile("^http://(.+?)/(.+?)/(.+?)/.+?").matcher(url);
        if (matcher.find()) {
            int i = url.lastIndexOf("/");
            int j = url.lastIndexOf("?");
            String methodName = url.substring(i + 1, j == -1 ? url.length() : j);
            String filePath = matcher.group(3) + "_" + methodName + ".json";
            LogHelper.debug(filePath);
            // 读取json文件内容
            String mockContent = AssetUtils.readAssetFile(context, filePath);
            //将Json字符串转换为ResponseBody
            ResponseBody body = ResponseBody.create(MediaType.parse("application/x-www-form-urlencoded"), mockContent);
            //自己构造一个Response对象
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("name").code(200).body(body).build();
        }
        // Unmatched URLs are sent through the chain unchanged.
        return chain.proceed(chain.request());
    }
}
