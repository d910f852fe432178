/*
 * Clickable span for agreement text. A tap opens H5WebViewActivity on the stored URL with a fixed
 * title, and the text is drawn in a fixed colour with no underline.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.android.lib_common.view.activity.H5WebViewActivity;

public class AgreementClickableSpan extends ClickableSpan {

    private Context context;
    private String url;

    public AgreementClickableSpan(Context context, String url){
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick( @NonNull View widget) {
        H5WebViewActivity.startWithTitle(context,url,"服务条款");
    }

    @Override
    public void updateDrawState( @NonNull TextPaint ds) {
        // The super call applies the default link colour and underline first, so the two lines
        // after it must come later to override them.
        super.updateDrawState(ds);
        //去除下划线
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#ff7103"));
    }

}
