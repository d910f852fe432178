/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): view interface of the MVP chain.
 */
package com.huiteng.netexpand.base;

public interface IView {

    void showLoading();

    void hideLoading();

    void showError(int code, String msg);
}
