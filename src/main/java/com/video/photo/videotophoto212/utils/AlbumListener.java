/*
 * ListenerRegistry implements this and repeats each call to every registered AlbumListener,
 * passing the same list and flag.
 */
package com.video.photo.videotophoto212.utils;

import com.video.photo.videotophoto212.model.SnapItem;

import java.util.ArrayList;

/**
 * Told the current list of snaps whenever a tab changes it.
 */
public interface AlbumListener {
    void onSnapItemsChanged(ArrayList<SnapItem> list, boolean isChecked);
}
