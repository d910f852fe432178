/*
 * Base class for dialog fragments that act as the view of a presenter. onAttach takes the host as
 * a BaseActivity, builds the presenter through createPresenter and registers this instance on the
 * event bus. onCreateView inflates getLayoutId, binds views, then runs initView and initData
 * before the lazy-load check, and onStart caches the dialog window and its measured size.
 * onDestroyView and onDestroy undo these steps, and the immersion bar proxy receives each
 * lifecycle event after super has run. The fragment helpers delegate to the host activity, so they
 * work only while attached.
 */
package com.example.android.lib_common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.android.lib_common.R;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.LoadDialog;
import com.example.android.lib_common.utils.LogHelper;
import com.example.android.lib_common.utils.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.IView;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import java.util.Objects;

public abstract class BaseDialogFragment<V extends IView,P extends BasePresenter<V>> extends RxAppCompatDialogFragment implements ImmersionOwner,IView {

    protected BaseActivity activity;
    protected Window window;

    protected Context context;
    /**
     * Filled in onStart and refreshed on a configuration change from ScreenUtils.getScreenSize;
     * null before the first onStart.
     */
    public Integer[] windowMetrics;

    protected P presenter;
    private Unbinder unbinder;
    @Override
    public boolean immersionBarEnabled() { return true; }
    /**
     * Each overridden lifecycle callback below passes its event on to this proxy after calling
     * super.
     */
    private ImmersionProxy immersionDelegate = new ImmersionProxy(this);
    private LoadDialog loadDialog;
    /**
     * viewCreated holds lazy loading back until the view exists; lazyLoaded records that onVisible
     * already ran for the current view. Both are reset in onDestroyView.
     */
    protected boolean viewCreated = false;
    protected boolean lazyLoaded = false;

    @Override
    public void initImmersionBar(){
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * Subclasses override this to supply a presenter; the default null means no presenter is ever
     * attached or detached.
     */
    protected P createPresenter()
    {
        return null;
    }

    /**
     * Runs from both setUserVisibleHint and onCreateView, so onVisible fires on whichever comes
     * last: a visible hint that arrives before the view exists is ignored here and picked up once
     * onCreateView sets viewCreated. Once onVisible has run, later calls go to onInvisible.
     */
    private void lazyLoadIfVisible() {
        if (!viewCreated) {
            return;
        }

        if (getUserVisibleHint() && !lazyLoaded) {
            onVisible();
            lazyLoaded = true;
        } else if (lazyLoaded) {
            onInvisible();
        }
    }

    @Override
    public void showError(int code, String message) {
        LogHelper.error(getClass().getName() + message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless the host is a BaseActivity, which every
        // fragment helper below relies on.
        activity = (BaseActivity) context;
        // createPresenter is called only while no presenter is held, so a kept presenter is
        // reattached instead of rebuilt.
        if (this.presenter == null) {
            this.presenter = createPresenter();
        }
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        lazyLoadIfVisible();
        immersionDelegate.setUserVisibleHint(visible);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set before the dialog is created, which is why it is set here and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
        immersionDelegate.onCreate(bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        immersionDelegate.onActivityCreated(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Gives the dialog window a fully transparent background so only the inflated layout
        // shows; requireNonNull throws when getDialog() is null, that is, when the fragment is not
        // shown as a dialog.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        initView(view,savedInstanceState);
        initData();
        // Set only after initView and initData, so onVisible never runs against a half-initialized
        // view.
        viewCreated = true;
        lazyLoadIfVisible();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // Touching outside the dialog cancels it.
        Objects.requireNonNull(dialog).setCanceledOnTouchOutside(true);
        // window is first assigned here, so until the first onStart, onConfigurationChanged passes
        // null to ScreenUtils.
        window = dialog.getWindow();
        windowMetrics = ScreenUtils.getScreenSize(window);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        windowMetrics = ScreenUtils.getScreenSize(window);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Clearing both flags lets a recreated view lazy-load again; hideLoading runs before
        // unbind so the loading dialog is dismissed with the view.
        lazyLoaded = false;
        hideLoading();
        // Requires onCreateView to have run; unbinder is null otherwise.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here drops the presenter's reference to this view.
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        immersionDelegate.onDestroy();
    }

    protected BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * The add, replace, show, hide and remove helpers reject a null fragment through
     * ClipboardUtils.checkNotNull, then hand it to the host activity; replace uses the back-stack
     * variant.
     */
    protected void addFragment(BaseFragment fragment, @IdRes int fragmentContainerResId) {
        ClipboardUtils.checkNotNull(fragment);
        getBaseActivity().addFragment(fragment, fragmentContainerResId);
    }

    protected void replaceFragment(BaseFragment fragment, @IdRes int fragmentContainerId) {
        ClipboardUtils.checkNotNull(fragment);
        getBaseActivity().replaceFragmentWithStack(fragment, fragmentContainerId);
    }

    protected void showFragment(BaseFragment fragment) {
        ClipboardUtils.checkNotNull(fragment);
        getBaseActivity().showFragment(fragment);

    }

    protected void hideFragment(BaseFragment fragment) {
        ClipboardUtils.checkNotNull(fragment);
        getBaseActivity().hideFragment(fragment);

    }

    protected void removeFragment(BaseFragment fragment) {
        ClipboardUtils.checkNotNull(fragment);
        getBaseActivity().removeFragment(fragment);
    }

    protected void closeCurrentPage() {
        getBaseActivity().popBackOrFinish();
    }

    /**
     * Logs the class name followed directly by the throwable's text, with no separator.
     */
    public void onError(Throwable errorMsg) {
        LogHelper.error(getClass().getName() + errorMsg);
    }

    @Override
    public void showLoading() {
        // The loading dialog is built once, on the host activity, and reused across calls.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this.activity);
        }
        // Skips showing while the activity is finishing or when the dialog is already up, so
        // repeated calls show a single dialog.
        if (this.activity != null && !this.activity.isFinishing() && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.activity != null && this.loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onLazyBeforeView() { }

    @Override
    public void onLazyAfterView() { }

    @Override
    public void onVisible() { }

    @Override
    public void onInvisible() { }

    /**
     * Starts the activity through the attached context; the result variant below goes through this
     * fragment so that its onActivityResult receives the result.
     */
    protected void openActivity(Class<? extends BaseActivity> activity) {
        this.context.startActivity(new Intent(this.getActivity(), activity));
    }

    protected void openActivityForResult(Class<? extends BaseActivity> activity, int requestcode) {
        this.startActivityForResult(new Intent(this.getActivity(), activity) , requestcode);
    }

    /** 加载layout*/
    protected abstract int getLayoutId();

    /** 初始化界面*/
    protected abstract void initView(View view, Bundle savedInstanceState);

    /** 初始化数据*/
    protected abstract void initData();
}
