/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): presenter base.
 * Holds the attached view; getView() is null before attachView and after detachView.
 */
package com.huiteng.netexpand.base;

public class BasePresenter<V> {

    private V view;

    @SuppressWarnings("unchecked")
    public void attachView(IView view) {
        this.view = (V) view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
