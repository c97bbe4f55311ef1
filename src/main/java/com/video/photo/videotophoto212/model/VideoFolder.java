/*
 * Groups a bucket's id and name, its first video's details, and parallel lists. Index i of
 * videoIds, videoPaths, videoTitles and videoDurations describes the same video, so each entry
 * must go into all four lists together.
 */
package com.video.photo.videotophoto212.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One media store bucket and its videos, the lists kept in step.
 */
public class VideoFolder {
    public int bucketId;
    public String bucketName;
    public String firstVideoPath;
    public int firstVideoId;
    public String firstVideoTitle;
    public int firstVideoDuration;
    public List<Integer> videoIds = new ArrayList<>();
    public List<String> videoPaths = new ArrayList<>();
    public List<String> videoTitles = new ArrayList<>();
    public List<Integer> videoDurations = new ArrayList<>();
    public List<FolderItem> folderItems = new ArrayList<>();
}
