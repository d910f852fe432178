/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): the shared Gson.
 */
package com.huiteng.netexpand.util;

import com.google.gson.Gson;

public class GsonProvider {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
