/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): request callback.
 * The answer's data is parsed into the type argument of the (anonymous) subclass; both methods
 * run on the main thread.
 */
package com.huiteng.netexpand.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class RequestCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);

    /** The type argument T as written by the subclass, Object when it is not written. */
    public Type getType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) return ((ParameterizedType) type).getActualTypeArguments()[0];
        return Object.class;
    }
}
