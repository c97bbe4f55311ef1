/*
 * Checks the two ways the home screen reaches a video: browsing the media store's videos by
 * folder, and recording a new one with the camera. A fake media store provider is registered under
 * the media store authority, and addVideo inserts rows with the columns the scanner would set. The
 * folder browser lists buckets, opens one to list its videos with durations, and opens the
 * snapshot screen on the chosen file's path. The recording tests feed capture results back to the
 * home screen, which accepts both content and file URIs.
 */
package com.video.photo.videotophoto212;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.video.photo.videotophoto212.ui.ListFolderVideoActivity;
import com.video.photo.videotophoto212.ui.MainActivity;
import com.video.photo.videotophoto212.ui.TakeAPhotoActivity;
import com.video.photo.videotophoto687.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import device.MediaStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoSourcesTest {
    private MainActivity home;

    @Before
    public void setUp() {
        // Registering the provider under MediaStore.AUTHORITY sends the app's media store queries
        // to it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops whatever the home screen started while opening, so later checks see only the
        // intents the test causes.
        shadowOf(home).clearNextStartedActivities();
    }

    /**
     * What the media scanner would write for a video.
     */
    private Uri addVideo(String path, String bucket, int bucketId, Integer durationMs, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Video.Media.BUCKET_ID, bucketId);
        // The title is the last path segment, so "/videos/dl/d.mp4" gets "d.mp4"; a null duration
        // is stored as null.
        values.put(MediaStore.Video.Media.TITLE, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, modified);
        return home.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private ListFolderVideoActivity openBrowser() throws Exception {
        // The extract button opens a dialog of sources, and its video library entry starts the
        // folder browser.
        home.findViewById(R.id.lnTrietXuat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnVideoLibrary).performClick();
        return TestSupport.startNext(home);
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }

    private static View tile(GridView grid, int position) {
        // A null convertView makes the adapter build a fresh tile, so no laid-out grid children
        // are needed.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void browsesFoldersAndOpensVideo() throws Exception {
        addVideo("/videos/camera/a.mp4", "Camera", 1, 65000, 300);
        addVideo("/videos/camera/b.mp4", "Camera", 1, 5000, 200);
        addVideo("/videos/dl/c.mp4", "Download", 2, 125400, 100);
        // Some videos are stored without a duration.
        addVideo("/videos/dl/d.mp4", "Download", 2, null, 50);
        ListFolderVideoActivity browser = openBrowser();
        GridView grid = browser.findViewById(R.id.gridViewFolder);

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Camera", text(tile(grid, 0), R.id.textView_path));
        // Each folder tile counts its videos: two in Camera and two in Download.
        assertEquals("2", text(tile(grid, 0), R.id.textViewSelectedItemCount));
        assertEquals("Download", text(tile(grid, 1), R.id.textView_path));
        assertEquals("2", text(tile(grid, 1), R.id.textViewSelectedItemCount));

        grid.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // Opening a folder switches the grid from two columns to three and shows the folder's name
        // as the title.
        assertEquals(3, grid.getNumColumns());
        assertEquals("Camera", ((TextView) browser.findViewById(R.id.txtTileFolder)).getText().toString());
        assertEquals(2, grid.getAdapter().getCount());
        // 65000 ms is 65 s, shown as 01:05.
        assertEquals("01:05", text(tile(grid, 0), R.id.txtDurationVideo));
        assertEquals("00:05", text(tile(grid, 1), R.id.txtDurationVideo));

        browser.findViewById(R.id.imgBackListFolder).performClick();
        ShadowLooper.idleMainLooper();
        // Back inside a folder returns to the two-column folder list instead of closing the
        // browser.
        assertEquals(2, grid.getNumColumns());
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(browser.isFinishing());

        grid.performItemClick(null, 1, 0);
        assertEquals("02:05", text(tile(grid, 0), R.id.txtDurationVideo));
        // 125400 ms shows as 02:05 with the fraction dropped, and the video stored without a
        // duration shows 00:00.
        assertEquals("00:00", text(tile(grid, 1), R.id.txtDurationVideo));
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(browser).getNextStartedActivity();
        assertEquals(TakeAPhotoActivity.class.getName(), open.getComponent().getClassName());
        // The snapshot screen gets the video's stored path as a plain string extra.
        assertEquals("/videos/dl/c.mp4", open.getStringExtra("KEY_INTENT_DETAIL_FOLDER"));

        // The first back, inside the Download folder, returns to the folder list; only the second
        // back finishes the browser.
        browser.onBackPressed();
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void emptyMediaStoreShowsEmptyGrid() throws Exception {
        ListFolderVideoActivity browser = openBrowser();
        assertEquals(0, ((GridView) browser.findViewById(R.id.gridViewFolder)).getAdapter().getCount());
    }

    @Test
    public void recordedVideoOpensSnapshotScreenAndCancelOpensNothing() {
        Uri recorded = addVideo("/videos/camera/new.mp4", "Camera", 1, 3000, 400);
        home.findViewById(R.id.lnTrietXuat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnNewVideo).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();

        // A cancelled capture starts nothing.
        shadowOf(home).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        // A content URI is matched to its media store row, so the snapshot screen gets that row's
        // stored path.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(recorded));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TakeAPhotoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("/videos/camera/new.mp4", open.getStringExtra("KEY_INTENT_DETAIL_FOLDER"));

        // Some camera apps hand back a file URI.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///videos/rec.mp4")));
        // With a file URI, the URI's own path is what reaches the snapshot screen.
        assertEquals("/videos/rec.mp4", shadowOf(home).getNextStartedActivity().getStringExtra("KEY_INTENT_DETAIL_FOLDER"));
    }
}
