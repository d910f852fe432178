/*
 * Espresso idling resource that reports idle while an atomic counter is zero. Code under test
 * calls increment before background work and decrement after it, and the callback Espresso
 * registers is told when decrement brings the counter back to zero.
 */
package com.example.android.lib_common.test;

import com.example.android.lib_common.utils.ClipboardUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 计数器Idling
 */

public final class CountingIdlingResource implements androidx.test.espresso.IdlingResource {

    private final AtomicInteger counter = new AtomicInteger(0);

    private final String name;

    /**
     * Volatile because Espresso sets it on one thread while decrement may read it on another.
     */
    private volatile androidx.test.espresso.IdlingResource.ResourceCallback callback;

    public CountingIdlingResource(String name) {
        this.name = ClipboardUtils.checkNotNull(name);
    }

    /**
     * 返回一个名字，用于描述资源是做什么的。
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * 如果当前处于空闲状态（计数为0），则返回true。
     */
    @Override
    public boolean isIdleNow() {
        return counter.get() == 0;
    }

    /**
     * 注册回调，当资源变为空闲时会被调用。
     */
    @Override
    public void registerIdleTransitionCallback(ResourceCallback resourceCallback) {
        this.callback = resourceCallback;
    }

    public void increment() {
        counter.getAndIncrement();
    }

    public void decrement() {
        // decrementAndGet returns the new value, so exactly one caller sees the step to zero and
        // fires the callback.
        int counterVal = counter.decrementAndGet();
        if (counterVal == 0 && callback != null) {
            // we've gone from non-zero to zero. That means we're idle now!
            callback.onTransitionToIdle();
        }

        // Runs after the callback check: a decrement with no matching increment takes 0 to -1 and
        // throws, and the counter stays negative, so isIdleNow is false from then on.
        if (counterVal < 0) {
            throw new IllegalArgumentException("Counter has been corrupted!");
        }
    }
}
