/*
 * Wraps the path of one library image, fixed at construction, with a checked flag that callers can
 * read.
 */
package com.video.photo.videotophoto212.model;

/**
 * An image of the library.
 */
public class ImageItem {
    private final String path;
    private boolean checked;

    public ImageItem(String path, int index) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }
}
