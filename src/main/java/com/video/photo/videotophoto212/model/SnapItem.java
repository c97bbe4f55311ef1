/*
 * Mutable holder that the capture tabs fill. The time label is fixed, while the path, the checked
 * flag and the position can be set after construction. AutoCaptureFragment sets the position in
 * milliseconds right after building each item.
 */
package com.video.photo.videotophoto212.model;

/**
 * A frame taken from the video: its time label, its saved file once captured, and its position in
 * milliseconds.
 */
public class SnapItem {
    private final String time;
    private String path;
    private boolean checked;
    /**
     * Stays 0 until setPosition is called, which looks the same as a frame at the start of the
     * video.
     */
    private long position;

    public SnapItem(String time, String path) {
        this.time = time;
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
