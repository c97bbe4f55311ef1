/*
 * Reuses ListenerHub's weak listener set and onTabUnselected through its own singleton, so its
 * listeners never mix with ListenerHub's.
 */
package com.video.photo.videotophoto212.utils;

/**
 * Resets the auto-capture tab when the user leaves it; kept apart from the snapshot tab's hub.
 */
public class SnapController extends ListenerHub {
    private static final SnapController INSTANCE = new SnapController();

    public static SnapController getInstance() {
        return INSTANCE;
    }
}
