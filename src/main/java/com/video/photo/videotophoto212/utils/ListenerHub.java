package com.video.photo.videotophoto212.utils;

import java.util.ArrayList;

/**
 * Resets the snapshot tab when the user leaves it.
 */
public class ListenerHub {
    private static final ListenerHub INSTANCE = new ListenerHub();
    private final ArrayList<SnapListener> listeners = new ArrayList<>();

    protected ListenerHub() {
    }

    public static ListenerHub getInstance() {
        return INSTANCE;
    }

    public void register(SnapListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onTabUnselected() {
        for (SnapListener listener : listeners) {
            listener.onReset();
        }
    }
}
