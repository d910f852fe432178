/*
 * Holds one shared counting resource named "GLOBAL" behind static methods, so app code and tests
 * use the same counter; tests register getIdlingResource with Espresso.
 */
package com.example.android.lib_common.test;

/**
 * 计数器Idling，单例（静态的方式）
 */

public class IdlingResourceHolder {

    private static final String RESOURCE_NAME = "GLOBAL";

    private static CountingIdlingResource idlingResource = new CountingIdlingResource(RESOURCE_NAME);

    public static void increment() {
        idlingResource.increment();
    }

    public static void decrement() {
        idlingResource.decrement();
    }

    public static androidx.test.espresso.IdlingResource getIdlingResource() {
        return idlingResource;
    }
}
