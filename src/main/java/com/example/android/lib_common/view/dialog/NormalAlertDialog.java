/*
 * Centered alert dialog with a title, a message, and either left/right buttons or a single middle
 * button. The nested Builder holds every text, color, size, ratio and listener. build() hands it
 * to the constructor, which inflates the layout, sizes the window from screen ratios and copies
 * the Builder values onto the views. Clicks go through onClick back to the Builder's listeners,
 * which are read at click time. bindWindowListener can null those listeners once the window
 * detaches.
 */
package com.example.android.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.example.android.lib_common.R;
import com.example.android.lib_common.listener.ButtonClickListener;
import com.example.android.lib_common.utils.ScreenUtils;

/**
 * 一个通用的Dialog封装类，支持控制触摸外部是否可以关闭
 * 提供左右按钮或者直接单个按钮
 */
public class NormalAlertDialog implements View.OnClickListener {

    /**
     * Kept so that onClick reads the listeners live, which means later changes to the Builder's
     * listeners take effect without rebuilding.
     */
    private Builder builder;
    /**
     * The only window show, dismiss and isShowing act on; setDialog replaces it, but the inflated
     * views stay inside the dialog made here.
     */
    private Dialog dialog;
    private TextView titleView;
    private Button rightButton;
    private Button leftButton;
    private Button midButton;
    private TextView dividerLine;
    private TextView contentView;
    private View rootView;

    public NormalAlertDialog(Builder builder){
        this.builder = builder;
        Context context = builder.getContext();
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        rootView =  View.inflate(context, R.layout.widget_dialog_normal, null);
        titleView = (TextView) rootView.findViewById(R.id.dialog_normal_title);
        contentView = (TextView) rootView.findViewById(R.id.dialog_normal_content);
        leftButton = (Button) rootView.findViewById(R.id.dialog_normal_leftbtn);
        rightButton = (Button) rootView.findViewById(R.id.dialog_normal_rightbtn);
        midButton = (Button) rootView.findViewById(R.id.dialog_normal_midbtn);
        dividerLine = (TextView) rootView.findViewById(R.id.dialog_normal_line);
        // The minimum height is a fraction of screen height: with the default ratio 0.23 on a 1920
        // px tall screen, (int) 441.6 gives 441 px.
        rootView.setMinimumHeight((int)(ScreenUtils.getScreenHeight(context) *
                builder.getHeightRatio()));
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is a fraction of screen width, so 0.65 on a 1080 px wide screen gives 702 px.
        // The height grows with the content, starting from the minimum set above.
        lp.width = (int)(ScreenUtils.getScreenWidth(context) * builder.getWidthRatio());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Runs last, because it needs the views found above.
        applyBuilder(builder);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Copies the Builder state onto the views and routes all three buttons to this object's
     * onClick.
     */
    private void applyBuilder(Builder builder){
        dialog.setCanceledOnTouchOutside(builder.isCancelOnTouchOutside());

        if (builder.isShowTitle()) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // When singleButton is false, the visibility of the four button views is left as the
        // layout inflated them.
        if (builder.isSingleButton()) {
            midButton.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
        titleView.setText(builder.getTitle());
        titleView.setTextColor(builder.getTitleColor());
        // TextView.setTextSize(float) treats the number as scaled pixels (sp), so the default 16
        // means 16sp.
        titleView.setTextSize(builder.getTitleSize());
        contentView.setText(builder.getContent());
        contentView.setTextColor(builder.getContentColor());
        contentView.setTextSize(builder.getContentSize());
        leftButton.setText(builder.getLeftText());
        leftButton.setTextColor(builder.getLeftColor());
        leftButton.setTextSize(builder.getButtonSize());
        rightButton.setText(builder.getRightText());
        rightButton.setTextColor(builder.getRightColor());
        rightButton.setTextSize(builder.getButtonSize());
        midButton.setText(builder.getMidText());
        midButton.setTextColor(builder.getMidColor());
        midButton.setTextSize(builder.getButtonSize());

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        midButton.setOnClickListener(this);
    }

    /**
     * None of the buttons closes the dialog by itself. A click with no listener set does nothing,
     * so any listener that wants the dialog gone must call dismiss.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.dialog_normal_leftbtn) {
            if (builder.getLeftListener() != null) {
                builder.getLeftListener().onLeftClick(leftButton);
                return;
            }
        } else if (vId == R.id.dialog_normal_rightbtn) {
            // The right button is also served by the left listener, because ButtonClickListener
            // carries both onLeftClick and onRightClick.
            if (builder.getLeftListener() != null) {
                builder.getLeftListener().onRightClick(rightButton);
                return;
            }
        } else if (vId == R.id.dialog_normal_midbtn) {
            if (builder.getMidListener() != null) {
                builder.getMidListener().onClick(midButton);
                return;
            }
        }
    }

    /**
     * Mutable settings holder with chained setters. The constructor fills defaults, so build()
     * works without calling any setter.
     */
    public static class Builder {
        private Context context;
        private String title;
        private int titleColor;
        private String content;
        private int contentColor;
        private boolean singleButton;
        private String midText;
        private int midColor;
        private String leftText;
        private int leftColor;
        private String rightText;
        private int rightColor;
        private ButtonClickListener leftListener;
        private View.OnClickListener midListener;
        private boolean showTitle;
        private boolean cancelOnTouchOutside;
        private float heightRatio;
        private float widthRatio;
        private int contentSize;
        private int titleSize;
        private int buttonSize;

        /**
         * Defaults: the title text is set but hidden, the content is empty, there are two buttons,
         * an outside touch cancels, the window is 65% of screen width and at least 23% of screen
         * height, and all text uses the same color resource.
         */
        public Builder(Context context){
            this.context = context;
            title = "温馨提示";
            titleColor = ContextCompat.getColor(this.context, R.color.black_light);
            content = "";
            contentColor = ContextCompat.getColor(this.context, R.color.black_light);
            singleButton = false;
            midText = "确定";
            midColor = ContextCompat.getColor(this.context, R.color.black_light);
            leftText = "取消";
            leftColor = ContextCompat.getColor(this.context, R.color.black_light);
            rightText = "确定";
            rightColor = ContextCompat.getColor(this.context, R.color.black_light);
            leftListener = null;
            midListener = null;
            showTitle = false;
            cancelOnTouchOutside = true;
            heightRatio = 0.23F;
            widthRatio = 0.65F;
            titleSize = 16;
            contentSize = 14;
            buttonSize = 14;
        }

        //窗口分离时清空监听器
        public void addWindowAttachListener(final Dialog dialog){
            // OnWindowAttachListener exists only from API 18 on, so on older systems nothing is
            // registered and the listeners are never cleared.
            if (Build.VERSION.SDK_INT >= 18) {
                dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(
                        new ViewTreeObserver.OnWindowAttachListener() {
                    @Override
                    public void onWindowAttached() {
                    }
                    @Override
                    public void onWindowDetached() {
                        // Once cleared, all three buttons fall into onClick's null checks and do
                        // nothing. This applies to every dialog built from this same Builder.
                        Builder.this.leftListener = null;
                        Builder.this.midListener = null;
                    }

                });
            }
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getTitleColor() {
            return titleColor;
        }

        /**
         * The color resource is resolved right away with the current context, so the stored value
         * is a color int, not a resource id, and a later setContext does not re-resolve it.
         */
        public Builder setTitleColor(@ColorRes int titleColor) {
            this.titleColor = ContextCompat.getColor(this.context, titleColor);
            return this;
        }

        public String getContent() {
            return content;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public int getContentColor() {
            return contentColor;
        }

        public Builder setContentColor(@ColorRes int contentColor) {
            this.contentColor = ContextCompat.getColor(this.context, contentColor);
            return this;
        }

        public boolean isSingleButton() {
            return singleButton;
        }

        public Builder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        public String getMidText() {
            return midText;
        }

        public Builder setMidText(String midText) {
            this.midText = midText;
            return this;
        }

        public int getMidColor() {
            return midColor;
        }

        public Builder setMidColor(@ColorRes int midColor) {
            this.midColor = ContextCompat.getColor(this.context, midColor);
            return this;
        }

        public String getLeftText() {
            return leftText;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public Builder setLeftColor(@ColorRes int leftColor) {
            this.leftColor = ContextCompat.getColor(this.context, leftColor);
            return this;
        }

        public String getRightText() {
            return rightText;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public int getRightColor() {
            return rightColor;
        }

        public Builder setRightColor(@ColorRes int rightColor) {
            this.rightColor = ContextCompat.getColor(this.context, rightColor);
            return this;
        }

        public ButtonClickListener getLeftListener() {
            return leftListener;
        }

        public Builder setLeftListener(ButtonClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public View.OnClickListener getMidListener() {
            return midListener;
        }

        public Builder setMidListener(View.OnClickListener midListener) {
            this.midListener = midListener;
            return this;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public boolean isCancelOnTouchOutside() {
            return cancelOnTouchOutside;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public int getContentSize() {
            return contentSize;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public int getButtonSize() {
            return buttonSize;
        }

        public Builder setButtonSize(int buttonSize) {
            this.buttonSize = buttonSize;
            return this;
        }

        public float getHeightRatio() {
            return heightRatio;
        }

        /**
         * Applied only at construction, so changing the ratio after build() has no effect on an
         * existing dialog.
         */
        public Builder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        public float getWidthRatio() {
            return widthRatio;
        }

        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        /**
         * Used by the constructor for inflation, the dialog theme and the screen metrics.
         */
        public Context getContext() {
            return context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this Builder, including its listeners.
         */
        public NormalAlertDialog build(){
            return new NormalAlertDialog(this);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    //窗口分离后释放Builder中的监听器
    public void bindWindowListener(){
        this.builder.addWindowAttachListener(dialog);
    }

}
