/*
 * Base screen for the app's activities. onCreate registers the activity with AppManager and the
 * event bus, and builds a shared shell layout: title bar, content area and empty-state panel. It
 * inflates the subclass layout into that shell, creates and attaches the presenter, then calls
 * initData followed by initView. showEmptyState and hideEmptyState swap visibility between the
 * empty-state panel and the content area, and a lazily created loading dialog serves the IView
 * showLoading and hideLoading calls. onDestroy undoes the presenter attachment, the event-bus
 * registration and the AppManager entry. Around this sit helpers for fragment transactions,
 * navigation, keyboard hiding and saving bitmaps.
 */
package com.example.android.lib_common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.R;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.LoadDialog;
import com.example.android.lib_common.utils.LogHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.IView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The activity itself is the IView handed to the presenter, and it is the click listener for every
 * header and empty-state view wired in initViews.
 */
public abstract class BaseActivity<V extends IView, P extends BasePresenter<V>> extends RxAppCompatActivity implements View.OnClickListener, IView  {
    /**
     * Both context and activity are set to this inside initViews, so they are still null while
     * onBeforeInit runs.
     */
    protected Context context;

    protected Activity activity;
    /**
     * A subclass may assign this before onCreate reaches the presenter step, for example in
     * onBeforeInit; otherwise createPresenter fills it, and null is allowed.
     */
    protected P presenter;

    /**
     * True only between onResume and onPause.
     */
    public boolean resumed;
    protected LayoutInflater inflater;
    protected Toolbar toolbar;
    protected LinearLayout contentLayout;
    protected ImageView backButton;
    protected TextView titleView;
    protected TextView rightTextView;
    protected ImageView rightIconView;
    protected View titleLine;

    /**
     * Created anew for each activity instance in onCreate.
     */
    protected IWXAPI wxApi;//微信api
    protected RelativeLayout emptyLayout;
    protected ImageView emptyImage;
    protected TextView emptyText;
    protected Button emptyButton;
    protected ImageView backCloseButton;


    /**
     * Built on the first showLoading call and reused for the activity's lifetime.
     */
    private LoadDialog loadDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate, so the manager holds the activity even while the framework
        // is still creating it.
        AppManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so ARouter's autowired fields are already filled from the
        // intent when onBeforeInit, initData and initView read them.
        ARouter.getInstance().inject(this);
        LogHelper.error("lifecycle", " >>>" + getLocalClassName() + "  onCreate <<<");
        EventBus.getDefault().register(this);
        // Called before setContentView, so no shell views and no context or activity fields exist
        // yet at this point.
        onBeforeInit();
        // The new screen slides in from the right; finish plays the reverse pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        initViews();
        if (useImmersionBar()) {
            initImmersionBar();
        }

        // createPresenter is asked only when no presenter was set earlier.
        if (presenter == null) {
            presenter = createPresenter();
        }

        // A null presenter is allowed: attachView here and detachView in onDestroy are then both
        // skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // initData always runs before initView; subclasses such as the web view screen look up
        // views in initData and use them in initView.
        initData(savedInstanceState);
        initView();
    }

    private void initViews() {
        context = this;
        activity = this;
        // Every subclass lives inside this shell layout; the lookups below expect all these ids in
        // it, and each wired view then reports clicks to onClick.
        setContentView(R.layout.activity_base);
        toolbar = this.findViewById(R.id.toolbar_title);

        contentLayout = this.findViewById(R.id.view_base);
        backButton = this.findViewById(R.id.iv_back);
        titleView = this.findViewById(R.id.tv_title);
        rightTextView = this.findViewById(R.id.tv_right);
        rightIconView = this.findViewById(R.id.iv_right);
        titleLine = this.findViewById(R.id.view_title_line);
        emptyLayout = this.findViewById(R.id.rl_empty_prompt);
        emptyImage = this.findViewById(R.id.iv_empty_prompt);
        emptyText = this.findViewById(R.id.tv_empty_prompt);
        emptyButton = this.findViewById(R.id.bt_empty_prompt);
        backCloseButton = this.findViewById(R.id.iv_back_close);

        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightIconView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
        emptyButton.setOnClickListener(this);
        backCloseButton.setOnClickListener(this);

        // content
        inflater = LayoutInflater.from(this);
        // Inflating with attachToRoot false and adding the view afterwards lets the root's layout
        // params be built for contentLayout, while ButterKnife binds against the detached view
        // first.
        View baseView = inflater.inflate(getLayoutId(), contentLayout, false);
        // Bindings are scoped to the subclass layout, so bound ids must live in getLayoutId's
        // layout, not in the shell.
        ButterKnife.bind(this, baseView);
        contentLayout.addView(baseView);
        titleView.setSelected(true);
    }


    /**
     * 初始化沉浸式
     */

    protected void initImmersionBar() {
        // Any failure is only printed, so a status-bar setup problem never stops onCreate.
        try {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否使用沉浸式状态栏
     *
     * @return
     */
    protected boolean useImmersionBar() {
        // Override to return false to skip initImmersionBar entirely.
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two back buttons act here; clicks on the title, right text, right icon and
        // empty-state views do nothing unless a subclass overrides onClick. The keyboard can still
        // be hidden after finish because finish does not tear the window down immediately.
        if (id == R.id.iv_back || id == R.id.iv_back_close) {
            finish();
            hideKeyboard();
        }
    }

    /**
     * 设置中间标题
     *
     * @param title
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }


    @Override
    public void finish() {
        // Plays the reverse slide and drops the activity from AppManager; onDestroy removes it
        // again later.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        AppManager.getInstance().removeActivity(this);
    }

    public void showDefaultEmpty() {
        // Code 0 selects the generic no-content image and text.
        showEmptyState(0);
    }

    /**
     * 显示状态页面(使用错误状态图)
     */
    public void showEmptyState(int errorCode) {
        // The panel replaces the content area. Codes 0 to 6 pick an image and text. Any other code
        // still shows the panel, but keeps whatever image and text the previous call or the layout
        // left there.
        emptyLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        switch (errorCode) {

            case 0:
                emptyImage.setImageResource(R.mipmap.iv_empty_general);
                emptyText.setText("暂无内容");
                break;
            case 1:
                emptyImage.setImageResource(R.mipmap.iv_empty_network);
                emptyText.setText("加载失败，点击屏幕重试");
                break;
            case 2:
                emptyImage.setImageResource(R.mipmap.iv_empty_address);
                emptyText.setText("暂无地址");
                break;
            case 3:
                emptyImage.setImageResource(R.mipmap.iv_empty_order);
                emptyText.setText("暂无订单");
                break;
            case 4:
                emptyImage.setImageResource(R.mipmap.iv_empty_course);
                emptyText.setText("暂无课程");
                break;
            case 5:
                emptyImage.setImageResource(R.mipmap.iv_empty_msg);
                emptyText.setText("暂无消息");
                break;
            case 6:
                emptyImage.setImageResource(R.mipmap.iv_empty_bank);
                emptyText.setText("暂未添加");
                break;
            default:
                break;
        }
    }

    /**
     * 将结果分发给所有fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments held directly by this activity's support manager receive the result;
        // their child fragments are not reached by this loop.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void hideEmptyState() {
        // Exact inverse of showEmptyState's visibility swap.
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }

        // Skipped while the activity is finishing, and when the dialog is already up, so repeated
        // calls never stack dialogs.
        if (activity != null && !activity.isFinishing() && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call at any time, including before showLoading has ever created the dialog.
        if (activity != null && loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogHelper.error("lifecycle", " >>>" + getLocalClassName() + "  onDestroy <<<");
        // Runs after super.onDestroy. The presenter loses its view first, and hideLoading then
        // dismisses a still-showing dialog so it does not outlive the window.
        if (presenter != null) {
            presenter.detachView();
        }
        hideLoading();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);

    }

    /**
     * Empty hook; subclasses override it to react to request failures.
     */
    public void onRequestError(Throwable error) {
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
    }

    /**
     * 获取内容页布局资源id.
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 在 {@link BaseActivity#onCreate(Bundle)} 中初始化布局之前调用
     */
    protected void onBeforeInit() {
    }

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 创建Presenter
     *
     * @return
     */
    protected P createPresenter() {
        // The default of null means no presenter is attached.
        return null;
    }

    protected abstract void initView();


    /**
     * Constant default; nothing in this class reads it.
     */
    protected boolean isCustomToolbar() {
        return false;
    }

    /**
     * Constant default; nothing in this class reads it.
     */
    protected boolean isTitleVisible() {
        return true;
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        View currentFocus = getCurrentFocus();
        // Does nothing when no view has focus, because then there is no window token to hide the
        // keyboard from.
        if (inputMethodManager != null && currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 界面跳转
     *
     * @param activity
     */
    protected void openActivity(Class<? extends BaseActivity> activity) {
        // Uses the context field, so this only works once initViews has run.
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    protected void openActivityForResult(Class<? extends BaseActivity> activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finishing, the call still falls through to super, and super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finishSafely();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 安全关闭Activity
     */
    public void finishSafely() {
        // Avoids a second finish, which would replay the exit animation and the AppManager
        // removal.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through the normal back handling and always reports itself
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * 设置hint自定义大小
     *
     * @param hintText
     * @param textSize
     * @param et
     */
    protected void setHintWithSize(String hintText, int textSize, EditText et) {
        // The span covers the whole hint with dip false, so textSize is in pixels: 14 gives a 14
        // px hint while typed text keeps the EditText's own size.
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, false);
        ss.setSpan(absoluteSizeSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(new SpannedString(ss));
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is missing, so the method then returns
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 添加fragment
     *
     * @param fragment
     * @param containerId
     */
    protected void addFragment(BaseFragment fragment, @IdRes int containerId) {
        // The tag and the back-stack name are both the fragment's simple class name, for example
        // "HomeFragment", and pressing back undoes the add.
        ClipboardUtils.checkNotNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * 添加fragment，不加入返回栈
     *
     * @param fragment
     * @param containerId
     */
    protected void replaceFragment(BaseFragment fragment, @IdRes int containerId) {
        // This adds rather than replaces: earlier fragments stay in the container underneath, and
        // with no back-stack entry the back key does not undo it.
        ClipboardUtils.checkNotNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * 带动画添加fragment 并添加到栈
     *
     * @param fragment
     * @param containerId
     */
    protected void addFragmentWithAnim(BaseFragment fragment, @IdRes int containerId) {
        // The four animations are enter, exit, pop-enter and pop-exit, so going back plays the
        // mirrored slide.
        ClipboardUtils.checkNotNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * 替换fragment 并添加到任务栈
     *
     * @param fragment
     * @param containerId
     */
    protected void replaceFragmentWithStack(BaseFragment fragment, @IdRes int containerId) {
        // replace removes whatever the container holds; the back-stack entry lets the back key
        // restore it.
        ClipboardUtils.checkNotNull(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerId, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    /**
     * 替换Fragment 并不添加到任务栈
     *
     * @param fragment
     * @param containerId
     */
    protected void replaceFragmentNoStack(BaseFragment fragment, @IdRes int containerId) {
        // Without a back-stack entry, the replaced fragments cannot be brought back by the back
        // key.
        ClipboardUtils.checkNotNull(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName())
                .commit();
    }


    /**
     * 带动画替换fragment 并添加到栈
     *
     * @param fragment
     * @param containerId
     */
    protected void replaceFragmentWithAnim(BaseFragment fragment, @IdRes int containerId) {
        // Only enter and exit animations are given, so popping this entry back runs without
        // animation.
        ClipboardUtils.checkNotNull(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right)
                    .replace(containerId, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    /**
     * 隐藏fragment
     *
     * @param fragment
     */
    protected void hideFragment(BaseFragment fragment) {
        // Hide and show keep the fragment attached with its state and only toggle its view's
        // visibility.
        ClipboardUtils.checkNotNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .hide(fragment)
                .commit();
    }


    /**
     * 显示fragment
     *
     * @param fragment
     */
    protected void showFragment(BaseFragment fragment) {
        ClipboardUtils.checkNotNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .show(fragment)
                .commit();
    }


    /**
     * attach fragment
     *
     * @param fragment
     */
    protected void attachFragment(BaseFragment fragment) {
        // Re-attaches a detached fragment, rebuilding its view hierarchy.
        ClipboardUtils.checkNotNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .attach(fragment)
                .commit();
    }

    /**
     * remove fragment
     *
     * @param fragment
     */
    protected void removeFragment(BaseFragment fragment) {
        // Removed without a back-stack entry, so the removal is permanent.
        ClipboardUtils.checkNotNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commit();
    }

    /**
     * 返回键处理
     */

    protected void popBackOrFinish() {
        // With 2 entries one is popped and 1 remains; with 1 or 0 entries the activity finishes
        // instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * 获取到最上层活跃的fragment
     *
     * @return
     */
    public Fragment getVisibleFragment() {
        // Returns the first visible fragment in the manager's list order, or null when none is
        // visible.
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * bitmap 转file并保存返回存储路径
     *
     * @param bitmap
     * @param name
     */
    protected String saveBitmap(Bitmap bitmap, String name) {
        // The file goes into the app's external cache directory, which is created if it is absent.
        String dir = context.getExternalCacheDir().getPath();
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // A name such as "avatar" gives avatar.jpg; an existing file with that name is
        // overwritten, because the output stream truncates it.
        File file = new File(fileDir, name + ".jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Writes JPEG at quality 90 out of 100; the finally block closes the stream even
                // when compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        String fileUrl = file.getAbsolutePath();
        LogHelper.info("image_file_url", fileUrl);
        return fileUrl;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the resumed flag tracks foreground state.
        resumed = true;
        LogHelper.error("lifecycle", " >>>" + getLocalClassName() + "  onResume <<<");
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

}
