/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): presenter interface of the MVP chain.
 */
package com.huiteng.netexpand.base;

public interface IPresenter {
}
