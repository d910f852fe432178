/*
 * Gives activities and fragments a result-launching API by sharing one AvoidOnResultFragment per
 * activity. The helper finds that fragment by tag or adds it on first use. Every startForResult
 * overload delegates to it, and the Class overloads first build an explicit Intent with the
 * fragment's activity as context. The Observable overloads launch only once subscribed, while the
 * callback overloads launch immediately.
 */
package com.example.android.lib_common.utils.onresult;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import io.reactivex.Observable;

/***
 * 大体做了两件事儿：
 * 1.创建AvoidOnResultFragment，并且添加到当前Activity中
 * 2.持有AvoidOnResultFragment的引用，并调用他的startForResult，监听startActivityForResult返回的intent
 */
public class OnResultHelper {

    /**
     * Tag that identifies the headless fragment; any other fragment registered under this tag
     * would fail the cast in findFragment.
     */
    private static final String TAG = "AvoidOnResult";

    private AvoidOnResultFragment fragment;

    public OnResultHelper(Activity activity) {
        this.fragment = findOrAddFragment(activity);
    }

    public OnResultHelper(Fragment fragment) {
        // The fragment must already be attached, because its activity's fragment manager is used
        // to find or add the helper fragment.
        this(fragment.getActivity());
    }

    private AvoidOnResultFragment findOrAddFragment(Activity activity) {
        AvoidOnResultFragment fragment = findFragment(activity);
        if(fragment == null) {
            fragment = new AvoidOnResultFragment();
            FragmentManager fm = activity.getFragmentManager();
            // Adding with commitAllowingStateLoss lets the helper be created even after the
            // activity has saved its state.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            //立即提交，因为后面马上就需要调用fragment
            fm.executePendingTransactions();
        }
        return fragment;
    }

    private AvoidOnResultFragment findFragment(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        return (AvoidOnResultFragment) fragment;
    }

    public Observable<ActivityResult> startForResult(Intent intent) {
        return fragment.startForResult(intent);
    }

    public Observable<ActivityResult> startForResult(Class<?> clz) {
        return startForResult(new Intent(fragment.getActivity(), clz));
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        fragment.startForResult(intent, callback);
    }

    public void startForResult(Class<?> clz, ResultCallback callback) {
        startForResult(new Intent(fragment.getActivity(), clz), callback);
    }

    public interface ResultCallback {
        void onResult(int resultCode, Intent intent);
    }
}
