package com.video.photo.videotophoto212.utils;

import com.video.photo.videotophoto212.model.SnapItem;

import java.util.ArrayList;

/**
 * Hands the auto-capture tab's list on to the screens that registered for it.
 */
public class ListenerRegistry implements AlbumListener {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    private final ArrayList<AlbumListener> listeners = new ArrayList<>();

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
