/*
 * Keeps one shared registry mapping each registered object to its @Subscribe methods that take
 * exactly one parameter, collected by reflection when the object registers. post hands an event to
 * deliver, calling it directly on the main looper and otherwise queueing it through a main-thread
 * Handler, so subscriber methods run on the main thread. deliver copies the registry under the
 * lock, then calls each method whose parameter type accepts the event, in registration order
 * because the map is a LinkedHashMap. register, unregister and that copy share the object's
 * monitor; the calls run outside it, so a subscriber may unregister or post from inside its
 * method.
 */
package com.example.android.lib_common.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用事件总线: delivers posted events to the @Subscribe methods of registered objects whose
 * parameter type accepts the event, on the main thread.
 */
public class EventBus {

    /**
     * Volatile so that double-checked getDefault never hands another thread a half-built instance.
     */
    private static volatile EventBus instance;

    /**
     * Keyed by the subscriber object through equals/hashCode, so registering an equal object again
     * keeps the first method list; insertion order is delivery order.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    /**
     * Bound to the main looper, so posts from any thread run deliver on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        // Walks up the class chain so that methods declared in superclasses are found too;
        // getDeclaredMethods includes private ones, hence the setAccessible call below.
        for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            // Stops at the first JDK, android or androidx class, so only app classes are scanned.
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                // An annotated method with zero or several parameters is skipped without any
                // error.
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        // An object with no matching methods is still stored with an empty list, so a second
        // register returns early.
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        // On the main thread delivery finishes before post returns; from other threads post
        // returns at once and delivery happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            // Iterates over a copy, so register or unregister during delivery cannot cause a
            // ConcurrentModificationException on the live map.
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : targets) {
            for (Method method : entry.getValue()) {
                // isInstance also matches subclasses, so a method taking Object receives every
                // event.
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                synchronized (this) {
                    // A subscriber unregistered by an earlier delivery of this event gets no more.
                    if (!subscribers.containsKey(entry.getKey())) {
                        // Leaves only this subscriber's method loop; the outer loop goes on with
                        // the next copied entry.
                        break;
                    }
                }
                try {
                    method.invoke(entry.getKey(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // as greenrobot's bus: a failing subscriber is logged and the others still get the event
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    // For InvocationTargetException the logged throwable is what the subscriber
                    // threw, not the reflection wrapper.
                    Log.e("EventBus", "Could not dispatch event: " + event.getClass() + " to subscribing class "
                            + entry.getKey().getClass(), cause);
                }
            }
        }
    }
}
