package com.example.android.lib_common.test;

import a.aa;
import a.ae;
import a.af;
import a.w;
import a.x;

import android.content.Context;

import com.example.android.lib_common.utils.AssetUtils;
import com.example.android.lib_common.utils.LogHelper;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MockInterceptor implements w {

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
    public ae intercept(w.a_2 chain) throws IOException {
        //获取请求
        String url = chain.a().a().toString();
        //匹配请求url，并截取
        Matcher matcher = Pattern.compile("^http://(.+?)/(.+?)/(.+?)/.+?").matcher(url);
        if (matcher.find()) {
            int i = url.lastIndexOf("/");
            int j = url.lastIndexOf("?");
            // The query string is cut off, so the method name is the last path segment only.
            String methodName = url.substring(i + 1, j == -1 ? url.length() : j);
            String filePath = matcher.group(3) + "_" + methodName + ".json";
            LogHelper.debug(filePath);
            // 读取json文件内容
            String mockContent = AssetUtils.readAssetFile(context, filePath);
            //将Json字符串转换为ResponseBody
            af body = af.create(x.b("application/x-www-form-urlencoded"), mockContent);
            //自己构造一个Response对象
            return new ae.a_2().a(chain.a()).a(aa.HTTP_1_1).a("name").a(200).a(body).a();
        }
        return null;
    }
}
