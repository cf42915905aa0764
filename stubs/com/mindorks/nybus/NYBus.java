// Stand-in for the NYBus library (com.mindorks.nybus), which no registry here serves: a working channel event
// bus. post(event, channel) calls, on the posting thread, every @Subscribe(channelId = channel) method with one
// parameter that accepts the event, on each object registered for that channel. The class hierarchy is scanned
// and a method overridden in a subclass runs once.
package com.mindorks.nybus;

import android.util.Log;

import com.mindorks.nybus.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NYBus {
    private static final NYBus INSTANCE = new NYBus();

    private final Map<String, List<Object>> subscribers = new HashMap<>();
    private volatile boolean logging;

    private NYBus() {
    }

    public static NYBus get() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber, String... channelIds) {
        for (String channel : channelIds) {
            List<Object> list = subscribers.get(channel);
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(channel, list);
            }
            if (indexOf(list, subscriber) < 0) list.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber, String... channelIds) {
        for (String channel : channelIds) {
            List<Object> list = subscribers.get(channel);
            if (list == null) continue;
            int i = indexOf(list, subscriber);
            if (i >= 0) list.remove(i);
            if (list.isEmpty()) subscribers.remove(channel);
        }
    }

    public void post(Object event, String channelId) {
        List<Object> targets;
        synchronized (this) {
            List<Object> list = subscribers.get(channelId);
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        if (logging) Log.d("NYBus", "post " + event + " on " + channelId + " to " + targets.size() + " subscriber(s)");
        for (Object target : targets) {
            for (Method method : subscriberMethods(target.getClass(), channelId, event)) {
                try {
                    method.invoke(target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                }
            }
        }
    }

    public void enableLogging() {
        logging = true;
    }

    private static List<Method> subscriberMethods(Class<?> type, String channelId, Object event) {
        List<Method> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscribe subscribe = m.getAnnotation(Subscribe.class);
                if (subscribe == null || m.getParameterTypes().length != 1) continue;
                // The subclass is scanned first; invoking its method covers the overridden one too.
                if (!seen.add(m.getName() + "(" + m.getParameterTypes()[0].getName() + ")")) continue;
                if (subscribe.channelId().equals(channelId) && m.getParameterTypes()[0].isInstance(event)) {
                    m.setAccessible(true);
                    result.add(m);
                }
            }
        }
        return result;
    }

    private static int indexOf(List<Object> list, Object subscriber) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == subscriber) return i;
        }
        return -1;
    }
}
