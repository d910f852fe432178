/*
 * Base class for regular fragments that act as a presenter's view, with the same attach,
 * view-creation and lazy-load flow as the dialog base. It also records each instance in
 * FragmentStack from onCreate to onDestroy, reports page start and end to the analytics agent on
 * resume and pause, and logs view creation and destruction. Event bus registration spans onCreate
 * to onDestroy, and the presenter is attached in onAttach and detached in onDestroy.
 * initImmersionBar is left empty, and only activity creation, visibility, hidden, configuration
 * and destroy events are forwarded to the simple proxy.
 */
package com.example.android.lib_common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.LoadDialog;
import com.example.android.lib_common.utils.LogHelper;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.IView;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment<V extends IView,P extends BasePresenter<V>> extends RxFragment implements SimpleImmersionOwner, IView {

    protected BaseActivity activity;
    /**
     * Both are set in onAttach; openActivity and the loading dialog use hostActivity, while the
     * fragment helpers and the loading guards use activity.
     */
    protected Activity hostActivity;

    @Override
    public boolean immersionBarEnabled() { return true; }

    protected P presenter;
    private Unbinder unbinder;
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);
    private LoadDialog loadDialog;
    protected boolean viewCreated = false;
    protected boolean lazyLoaded = false;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        lazyLoadIfVisible();
        immersionDelegate.setUserVisibleHint(visible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
        // The cast requires a BaseActivity host; attaching to any other host throws
        // ClassCastException.
        activity = (BaseActivity) context;
        // createPresenter is called only while no presenter is held, so a kept presenter is
        // reattached instead of rebuilt.
        if (this.presenter == null) {
            this.presenter = createPresenter();
        }
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Pushed before super.onCreate and removed in onDestroy, so FragmentStack holds this
        // instance, in creation order, for as long as it is created.
        FragmentStack.getInstance().push(this);
        super.onCreate(bundle);
        // Registered here rather than in onAttach, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        immersionDelegate.onActivityCreated(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name serves as the page name; onPause ends that same page, so each
        // resume is matched by one pause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    protected void openActivity(Class<? extends BaseActivity> activity) {
        // Uses hostActivity, so this works only after onAttach has set it.
        hostActivity.startActivity(new Intent(this.getActivity(), activity));
    }

    protected void openActivityForResult(Class<? extends BaseActivity> activity, int requestcode) {
        this.startActivityForResult(new Intent(this.getActivity(), activity) , requestcode);
    }

    protected P createPresenter()
    {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogHelper.error("lifecycle"," >>>" + getClass().getSimpleName() + "  onCreateView <<<");
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before initView, and viewCreated is set only after initData, so lazy
        // loading sees a fully initialized view.
        unbinder = ButterKnife.bind(this, view);
        initView(view,savedInstanceState);
        initData();
        viewCreated = true;
        lazyLoadIfVisible();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Clearing both flags lets a recreated view run onVisible again.
        lazyLoaded = false;
        hideLoading();
        // Requires onCreateView to have run; unbinder is null otherwise.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.error("lifecycle", " >>>" + getClass().getSimpleName() + "  onDestroy <<<");
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        immersionDelegate.onDestroy();
        // Removal from FragmentStack comes last; FragmentStack.clear and destroyAllExceptTop call
        // onDestroy directly, which reaches this removal.
        FragmentStack.getInstance().remove(this);
    }

    /**
     * Left empty, so this base applies no status bar style of its own.
     */
    @Override
    public void initImmersionBar() { }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    protected BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Each helper rejects null through checkNotNull, then delegates to the host BaseActivity;
     * replace uses its back-stack variant.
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
    public void showError(int code, String message) {
        LogHelper.error(getClass().getName() + message);
    }

    @Override
    public void showLoading() {
        if (loadDialog == null) {
            // Created once, on the host activity, and reused across calls.
            loadDialog = new LoadDialog(this.hostActivity);
        }

        // Does not show while the activity is finishing or when the dialog is already up.
        if (this.activity != null && !this.activity.isFinishing() && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this also runs while the activity finishes, but it needs
        // isVisible(). While the fragment is not visible, the dialog is left as it is.
        if (this.activity != null && this.loadDialog != null && isVisible() && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /** 加载layout*/
    protected abstract int getLayoutId();

    /** 初始化界面*/
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /** 初始化数据*/
    protected abstract void initData();

    /**
     * Lazy-load hooks for subclasses; onVisible runs once per view, after initData.
     */
    protected void onVisible() {}
    protected void onInvisible()  {}

    /**
     * Runs from both setUserVisibleHint and onCreateView, so onVisible fires on the later of the
     * two: a visible hint that arrives before the view exists is ignored here and caught once
     * viewCreated is set. Once onVisible has run, later calls go to onInvisible.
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

}
