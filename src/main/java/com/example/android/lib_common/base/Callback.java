/*
 * Returns a result as data on success, or as a code and message on error.
 */
package com.example.android.lib_common.base;

public interface Callback<T> {
    void onSuccess(T data);

    void onError(int code, String message);
}
