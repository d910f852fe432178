/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): model interface of the MVP chain.
 */
package com.huiteng.netexpand.base;

public interface IModel {

    default void onDestroy() {
    }
}
