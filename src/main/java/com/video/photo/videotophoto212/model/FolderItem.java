/*
 * Holds what one tile of the video browser needs, filled once by the constructor. folderName is
 * fixed, while the thumbnail path, count and duration stay public and writable.
 */
package com.video.photo.videotophoto212.model;

import android.content.Context;

/**
 * A tile of the video browser: a folder (with its name and video count) or a video (no folder
 * name, with its duration).
 */
public class FolderItem {
    public String thumbnailPath;
    public int itemCount;
    /**
     * An int, matching the element type of VideoFolder's duration lists.
     */
    public int duration;
    private final String folderName;

    public FolderItem(Context context, String thumbnailPath, String folderName, int itemCount, String title, int duration) {
        this.thumbnailPath = thumbnailPath;
        this.folderName = folderName;
        this.itemCount = itemCount;
        this.duration = duration;
    }

    public String getFolderName() {
        return folderName;
    }
}
