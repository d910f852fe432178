/*
 * Regroups the text after every change: it strips the separator, splits the rest into chunks whose
 * sizes come from pattern, and joins them with the separator. Nothing happens until setPattern is
 * called, or while the separator is empty.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 按分组格式输入的输入框，例如银行卡号 pattern {4,4,4,4,4,1}、分隔符 " " 显示为 "6222 0000 1111 ..."
 */
public class CustomEditText extends AppCompatEditText {
    private int[] pattern;
    private String separator = " ";
    /**
     * Set while the watcher rewrites the text, since replace fires afterTextChanged again and
     * would otherwise recurse.
     */
    private boolean formatting;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || pattern == null || separator.isEmpty()) {
                    return;
                }
                String formatted = format(s.toString().replace(separator, ""));
                // Rewriting only when the result differs avoids an extra edit and a second
                // callback when the text is already grouped.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    public void setPattern(int[] pattern) {
        this.pattern = pattern;
    }

    public void setSeparator(String separator) {
        this.separator = separator == null ? "" : separator;
    }

    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int index = 0;
        // With pattern {4,4} and raw "123456789", the loop takes "1234" and "5678", then stops
        // because the pattern has run out.
        for (int i = 0; i < pattern.length && index < raw.length(); i++) {
            int end = Math.min(index + pattern[i], raw.length());
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(raw, index, end);
            index = end;
        }
        // Characters beyond the pattern's total are appended without separators, so the example
        // above ends as "1234 56789".
        if (index < raw.length()) {
            out.append(raw.substring(index));
        }
        return out.toString();
    }
}
