package com.video.photo.videotophoto212.model;

/**
 * A page of the slideshow.
 */
public class ImageItem2 {
    private final String path;

    public ImageItem2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
