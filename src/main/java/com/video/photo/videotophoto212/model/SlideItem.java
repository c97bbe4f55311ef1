/*
 * Immutable holder of one slideshow image path, set once by its constructor.
 */
package com.video.photo.videotophoto212.model;

/**
 * A page of the slideshow.
 */
public class SlideItem {
    private final String path;

    public SlideItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
