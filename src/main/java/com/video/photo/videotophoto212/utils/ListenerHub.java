/*
 * Singleton set of SnapListeners kept in a WeakHashMap, so registering keeps no listener alive.
 * onTabUnselected calls onReset on every listener still present, in no set order. The protected
 * constructor lets SnapController subclass it and keep a separate set.
 */
package com.video.photo.videotophoto212.utils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Resets the snapshot tab when the user leaves it. Tabs of closed screens drop out by themselves.
 */
public class ListenerHub {
    private static final ListenerHub INSTANCE = new ListenerHub();
    private final Set<SnapListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    protected ListenerHub() {
    }

    public static ListenerHub getInstance() {
        return INSTANCE;
    }

    public void register(SnapListener listener) {
        listeners.add(listener);
    }

    public void onTabUnselected() {
        for (SnapListener listener : listeners) {
            listener.onReset();
        }
    }
}
