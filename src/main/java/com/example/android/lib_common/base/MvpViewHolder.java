/*
 * Holds one view between attachView and detachView; getView returns null before the first attach
 * and after detach.
 */
package com.example.android.lib_common.base;

import com.huiteng.netexpand.base.IView;

public class MvpViewHolder<V extends IView> {

    private io.reactivex.disposables.Disposable disposable;
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

}
