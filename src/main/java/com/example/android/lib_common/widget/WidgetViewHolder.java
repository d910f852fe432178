/*
 * Contract for a holder of an icon image and three text views: title, message and button. Each
 * text part has setters for its text, for styling by suffix, colour and size, and for visibility.
 * The getters expose the views themselves for anything the setters do not cover.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View持有者
 */
public interface WidgetViewHolder {

    /** 设置图片URL */
    void setImageUrl(Context context, String url);

    /** 设置标题Text */
    void setTitleText(String value);

    /** 设置标题Text属性 */
    void setTitleTextStyled(String suffix, int textColor, int textSize);

    /** 设置标题是否可见 */
    void setTitleVisible(boolean visible);

    /** 设置消息Text */
    void setMessageText(String value);

    /** 设置消息Text属性 */
    void setMessageTextStyled(String suffix,int textColor, int textSize);

    /** 设置消息是否可见 */
    void setMessageVisible(boolean visible);

    /** 设置按钮TEXT */
    void setButtonText(String value);

    /** 设置按钮Text属性 */
    void setButtonTextStyled(String suffix, int textColor, int textSize);

    /** 设置按钮是否可见 */
    void setButtonVisible(boolean visible);

    /** 设置图标(IconView)是否可见 */
    void setIconVisible(boolean visible);

    void setSpannableText(SpannableString spannableString,int startIndex, int endIndex);

    ImageView getIconView();

    TextView getTitleView();

    TextView getMessageView();

    TextView getButtonView();
}
