/*
 * Lists the device's videos grouped by their MediaStore bucket, first as a two-column grid of
 * folders and then, after a tap, as a three-column grid of that folder's videos. loadVideos builds
 * one VideoFolder per bucket and appends one extra VideoFolder at the end whose folderItems holds
 * the folder tiles. The single adapter therefore switches levels just by swapping its items list.
 * atRootLevel and selectedFolderIndex record which level is shown. A tap on a video shows an ad
 * and then opens TakeAPhotoActivity with that video's file path.
 */
package com.video.photo.videotophoto212.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.photo.videotophoto212.adapter.GalleryGridAdapter;
import com.video.photo.videotophoto212.ads.AdCallback;
import com.video.photo.videotophoto212.ads.AdManager;
import com.video.photo.videotophoto212.ads.MyBaseActivityWithAds;
import com.video.photo.videotophoto212.model.FolderItem;
import com.video.photo.videotophoto212.model.VideoFolder;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto687.R;

import java.util.ArrayList;
import java.util.List;

public class ListFolderVideoActivity extends MyBaseActivityWithAds implements View.OnClickListener,  AdapterView.OnItemClickListener {

    List<Integer> selectedPositions;
    List<Integer> selectedIds;
    ArrayList<VideoFolder> folders = new ArrayList<>();
    public boolean isSelecting;
    ImageView addButton,backButton;
    GridView folderGrid;
    /**
     * True while the folder tiles are shown; onItemClick and onBackPressed both branch on it.
     */
    boolean atRootLevel;
    /**
     * Index into folders of the open bucket, meaningful only while atRootLevel is false.
     */
    int selectedFolderIndex;
    GalleryGridAdapter folderAdapter;
    TextView titleText;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_list_folder_video);
        // initState runs first to set atRootLevel, and loadVideos must finish before setupGrid,
        // which reads the last entry of folders.
        initState ();
        findViews ();
        bindClicks ();
        loadVideos ();
        setupGrid ();
    }



    private void setupGrid ( ) {
        // Starts at the top level by taking the extra last VideoFolder's tiles.
        folderAdapter = new GalleryGridAdapter (this, folders.get(folders.size()-1).folderItems, 10);
        folderGrid.setNumColumns (2);
        folderGrid.setVerticalSpacing (0);
        folderGrid.setHorizontalSpacing (getResources ().getDimensionPixelOffset (R.dimen.dimen_horizontal));
        folderGrid.setAdapter (folderAdapter);
        folderGrid.setOnItemClickListener (this);
    }

    private void loadVideos ( ) {
        folders = new ArrayList<> ();
        List<Integer> bucketIds = new ArrayList<>();
        // Newest-modified first, so the first row seen for each bucket is its most recently
        // modified video, which becomes that folder's cover.
        Cursor cursor = getContentResolver ().query (MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BUCKET_ID},
                null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");

        if (cursor != null) {
            int dataCol = cursor.getColumnIndex (MediaStore.Video.Media.DATA);
            int bucketNameCol = cursor.getColumnIndex (MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int bucketIdCol = cursor.getColumnIndex (MediaStore.Video.Media.BUCKET_ID);
            int titleCol = cursor.getColumnIndex (MediaStore.Video.Media.TITLE);
            int videoCol = cursor.getColumnIndex (MediaStore.Video.Media._ID);
            int durationCol = cursor.getColumnIndex (MediaStore.Video.Media.DURATION);

            while (cursor.moveToNext ()) {
                VideoFolder folder = new VideoFolder ();
                folder.bucketId = cursor.getInt (bucketIdCol);
                // bucketIds grows in step with folders, so a bucket id's index is also its
                // VideoFolder's index. With rows from buckets 7, 9, 7 the list ends as [7, 9] and
                // the third row goes into folders[0].
                if (bucketIds.contains (folder.bucketId)) {

                    int existingFolderIndex = bucketIds.indexOf (folder.bucketId);
                    VideoFolder existingFolder = folders.get (existingFolderIndex);
                    // The four lists are appended together, so index i in each describes the same
                    // video.
                    existingFolder.videoIds.add (cursor.getInt (videoCol));
                    existingFolder.videoPaths.add (cursor.getString (dataCol));
                    existingFolder.videoTitles.add (cursor.getString (titleCol));
                    // A video stored without a duration reads as 0.
                    existingFolder.videoDurations.add (cursor.getInt (durationCol));
                } else {
                    // First row of a bucket: it sets the cover fields and also starts the
                    // per-video lists with this video.
                    String bucketName = cursor.getString(bucketNameCol);
                    bucketIds.add (folder.bucketId);
                    folder.firstVideoPath = cursor.getString (dataCol);
                    folder.bucketName = bucketName;
                    folder.firstVideoId = cursor.getInt (videoCol);
                    folder.firstVideoTitle = cursor.getString (titleCol);
                    folder.videoIds.add (folder.firstVideoId);
                    folder.videoPaths.add (cursor.getString (dataCol));
                    folder.videoTitles.add (cursor.getString (titleCol));
                    folder.videoDurations.add (cursor.getInt (durationCol));
                    folders.add (folder);
                }
            }

            List<FolderItem> folderItems = new ArrayList<>();
            for (int i = 0; i < folders.size (); i++) {
                // Tiles are made in folders order, so top-level tile position p is folders index
                // p; the count passed is the number of videos in that bucket.
                folderItems.add (
                        new FolderItem (this, folders.get (i).firstVideoPath,
                                folders.get (i).bucketName,
                                folders.get (i).videoIds.size (),
                                folders.get (i).firstVideoTitle
                                ,   folders.get (i).firstVideoDuration));
            }
            // The extra last entry holds the top-level list of folders.
            folders.add (new VideoFolder ());
            folders.get (folders.size () - 1).folderItems = folderItems;
            // The bound stops before the extra last entry, which holds no videos of its own.
            for (int i = 0; i < folders.size () - 1; i++) {
                folders.get (i).folderItems = buildFolderItems (i);
            }
            // The cursor is closed only inside the null check, since there is nothing to close
            // otherwise.
            cursor.close ();
        }
    }

    @Override
    public void onBackPressed ( ) {

        // At the top level the activity closes normally; inside a folder, back returns to the
        // folder tiles instead.
        if (atRootLevel) {
            super.onBackPressed ();
        } else {
            // Reuses the same adapter and restores the two-column layout and title that setupGrid
            // set up.
            folderAdapter.items = folders.get(folders.size()-1).folderItems;
            folderGrid.setNumColumns (2);
            folderGrid.setVerticalSpacing (0);
            folderGrid.setHorizontalSpacing (getResources ().getDimensionPixelOffset (R.dimen.dimen_horizontal));
            folderAdapter.notifyDataSetChanged ();
            folderGrid.smoothScrollToPosition (0);
            atRootLevel = true;
            titleText.setText (getString (R.string.Title_list_folder));
        }

    }

    /**
     * Reads the four parallel lists by one index, so they must all have the same length; one tile
     * is made per video with an empty bucket name.
     */
    private List<FolderItem> buildFolderItems ( int folderIndex ) {

        List<FolderItem> items = new ArrayList<> ();
        VideoFolder folder = folders.get (folderIndex);
        List<String> folderVideoPaths = folder.videoPaths;
        List<String> folderVideoNames = folder.videoTitles;
        List<Integer> folderVideoIds = folder.videoIds;
        List<Integer> folderVideoDurations = folder.videoDurations;

        for (int i = 0; i < folderVideoIds.size (); i++) {
            int videoId = folderVideoIds.get (i);
            String videoPath = folderVideoPaths.get (i);
            String videoName = folderVideoNames.get (i);
            int videoDuration = folderVideoDurations.get (i);
            items.add (new FolderItem (this, videoPath, "", videoId, videoName, videoDuration));
        }
        return items;
    }

    private void initState ( ) {
        atRootLevel = true;
        isSelecting = false;
        selectedIds = new ArrayList<>();
        selectedPositions = new ArrayList<> ();
    }

    private void bindClicks ( ) {

        addButton.setOnClickListener (this);
        backButton.setOnClickListener (this);
    }

    private void findViews ( ) {
        folderGrid = findViewById (R.id.gridViewFolder);
        backButton = findViewById (R.id.imgBackListFolder);
        addButton = findViewById (R.id.imgAddListFolder);
        titleText = findViewById (R.id.txtTileFolder);
    }

    @Override
    public void onClick ( View view ) {
        // Only the back image is handled in this method.
        if (view.getId () == R.id.imgBackListFolder) {
            onBackPressed ();
        }
    }

    @Override
    public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
        if (atRootLevel) {
            // Position maps straight to folders because the top-level tiles were built in that
            // order; opening a folder switches to three columns with the dimen_horizontal2
            // spacing.
            folderAdapter.items = folders.get (position).folderItems;
            folderGrid.setNumColumns (3);
            folderGrid.setHorizontalSpacing (getResources ().getDimensionPixelOffset (R.dimen.dimen_horizontal2));
            folderGrid.setVerticalSpacing (getResources ().getDimensionPixelOffset (R.dimen.dimen_horizontal2));
            folderAdapter.notifyDataSetChanged ();
            folderGrid.smoothScrollToPosition (0);
            atRootLevel = false;
            selectedFolderIndex = position;
            titleText.setText (folders.get (position).bucketName);
        } else {
            // is listing items from a folder
            AdManager.showAd(new AdCallback () {
                @Override
                public void onAdResult(Object object, int result) {
                    // Runs once AdManager calls back, whatever result it passes; position indexes
                    // the open folder's videoIds because buildFolderItems kept the same order.
                    int videoId = folders.get (selectedFolderIndex).videoIds.get (position);
                    // Appending the id to the external video URI gives that row's content URI,
                    // e.g. id 42 gives the base URI followed by /42, which FileUtils turns into a
                    // file path.
                    Uri videoUri = Uri.withAppendedPath (MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.toString (videoId));
                    String videoPath = FileUtils.getPathFromUri (ListFolderVideoActivity.this, videoUri);
                    Intent intent = new Intent (getApplicationContext (), TakeAPhotoActivity.class);
                    intent.putExtra ("KEY_INTENT_DETAIL_FOLDER",videoPath);
                    startActivity (intent);
                }
            });


        }
    }

}
