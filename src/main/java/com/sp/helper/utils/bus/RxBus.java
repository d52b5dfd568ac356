/*
 * register scans the object's public methods once and keeps those marked Subscribe whose single
 * parameter accepts a MsgEvent. send walks every registered object and invokes each kept method,
 * either directly or, for ThreadMode.MAIN sent off the main thread, posted to the main looper. The
 * map is concurrent and send iterates a copy, so registering during a send does not disturb the
 * loop.
 */
package com.sp.helper.utils.bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App-wide event bus: registered objects receive each sent {@link MsgEvent} in their public
 * {@link Subscribe} methods. Objects without such methods may register and get nothing.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Keyed by the subscriber object, so registering the same or an equal object again replaces
     * its method list instead of adding a second entry.
     */
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isAssignableFrom(MsgEvent.class)) {
                methods.add(method);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void send(MsgEvent event) {
        for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(subscribers.entrySet())) {
            for (Method method : entry.getValue()) {
                ThreadMode mode = method.getAnnotation(Subscribe.class).threadMode();
                if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(() -> deliver(entry.getKey(), method, event));
                } else {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    private void deliver(Object subscriber, Method method, MsgEvent event) {
        // A posted delivery can run after unRegister; this check drops it then.
        if (!subscribers.containsKey(subscriber)) {
            return;
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
