/*
 * Singleton fan-out that is itself an AlbumListener. A producer calls onSnapItemsChanged on it,
 * and it repeats the call to each registered listener with the same list object and flag. The weak
 * set lets a listener with no other strong reference drop out, and adding the same listener twice
 * keeps one entry.
 */
package com.video.photo.videotophoto212.utils;

import com.video.photo.videotophoto212.model.SnapItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hands the auto-capture tab's list on to the screens that registered for it; closed screens drop
 * out by themselves.
 */
public class ListenerRegistry implements AlbumListener {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    private final Set<AlbumListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(AlbumListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onSnapItemsChanged(ArrayList<SnapItem> list, boolean isChecked) {
        for (AlbumListener listener : listeners) {
            listener.onSnapItemsChanged(list, isChecked);
        }
    }
}
