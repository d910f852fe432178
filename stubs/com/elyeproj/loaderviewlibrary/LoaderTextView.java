// Stand-in for LoaderViewLibrary 1.5 (com.elyeproj.loaderviewlibrary; not served): a TextView that
// shows a grey placeholder bar while it has no text, and its text once set.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoaderTextView extends AppCompatTextView {

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoaderTextView(Context context) {
        this(context, null);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rectPaint.setColor(0xFFE0E0E0);
    }

    /** Shows the placeholder again (clears the text). */
    public void resetLoader() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(getText())) {
            float h = getHeight() - getPaddingTop() - getPaddingBottom();
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getPaddingTop() + h, rectPaint);
        } else {
            super.onDraw(canvas);
        }
    }
}
