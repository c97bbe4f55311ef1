/*
 * Declares tap and long-press callbacks for an item, identified by its position.
 */
package com.video.photo.videotophoto212.utils;

public interface ItemClickListener {
    void onImageClick(int position);

    void onImageLongClick(int position);
}
