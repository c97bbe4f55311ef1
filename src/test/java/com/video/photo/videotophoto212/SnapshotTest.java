/*
 * Exercises the snapshot screen over a three-second video made of a red, a green and a blue
 * second. The tests cover playing and pausing, seeking and snapping frames that are saved in the
 * background, checking snaps, and saving them into the library or discarding them. Each test gets
 * a fresh screen from TestSupport.openVideo with the player already prepared. snapAt moves the
 * seek bar, snaps, and polls until the saved file's path is set. Frame colours show which second a
 * file came from, and the file's bytes show the format and quality chosen in the settings screen.
 */
package com.video.photo.videotophoto212;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.video.photo.videotophoto212.adapter.SnapAdapter;
import com.video.photo.videotophoto212.model.SnapItem;
import com.video.photo.videotophoto212.ui.LibraryActivity;
import com.video.photo.videotophoto212.ui.SetUpActivity;
import com.video.photo.videotophoto212.ui.SlideShowImageActivity;
import com.video.photo.videotophoto212.ui.TakeAPhotoActivity;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto212.view.seekbartime.DynamicSeekBarView;
import com.video.photo.videotophoto687.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnapshotTest {
    /**
     * Each colour fills one second of the video, so a snap at 500 ms is red, at 1500 ms green and
     * at 2500 ms blue.
     */
    static final int RED = 0xdc2020, GREEN = 0x20dc20, BLUE = 0x2020dc;
    private TakeAPhotoActivity screen;
    private RecyclerView snaps;

    @Before
    public void openVideo() throws Exception {
        screen = TestSupport.openVideo(RED, GREEN, BLUE);
        snaps = screen.findViewById(R.id.rrcSnapShoot);
    }

    private int playIcon() {
        // Reads which drawable resource the play button shows, so the tests can tell the play and
        // pause states apart.
        return shadowOf(((ImageView) screen.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId();
    }

    private void playAndPause() {
        screen.findViewById(R.id.imgPlay).performClick();
        // Runs what playback posted to the main thread before pausing, so the video has been
        // started and then stopped once.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.imgPlay).performClick();
    }

    /**
     * Moves the bar to the time and snaps, then waits for the frame to be saved.
     */
    private SnapItem snapAt(int ms) throws Exception {
        SeekBar bar = screen.findViewById(R.id.seekBar);
        bar.setProgress(ms);
        // Setting progress does not call the stop-tracking callback, which is where the screen
        // seeks, so the test calls it directly.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        screen.findViewById(R.id.lnSnapCamera).performClick();
        SnapAdapter adapter = (SnapAdapter) snaps.getAdapter();
        // A new snap is appended, so the last item is the one just taken; its path stays null
        // until the background save finishes.
        SnapItem item = (SnapItem) adapter.getItemAt(adapter.getItemCount() - 1);
        TestSupport.waitFor(() -> item.getPath() != null);
        return item;
    }

    private static File snapFolder() {
        return FileUtils.createFolder(".SnapImage");
    }

    private static File library() {
        return FileUtils.createFolder("ImageDemo");
    }

    /**
     * The first value of the JPEG's first quantization table: 1 at quality 100.
     */
    private static int firstQuantizer(File jpeg) throws IOException {
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        // Looks for the JPEG quantization-table marker 0xFF 0xDB. The table's first value sits
        // five bytes on, after the two marker bytes, two length bytes and one precision-and-id
        // byte.
        for (int i = 0; i + 5 < bytes.length; i++) {
            if ((bytes[i] & 0xff) == 0xff && (bytes[i + 1] & 0xff) == 0xdb) {
                return bytes[i + 5] & 0xff;
            }
        }
        // No table was found, as happens for a file that is not JPEG.
        return -1;
    }

    private void clickCheckbox(int position) {
        // Lets the list lay out its rows first, so getChildAt finds the row for the position.
        ShadowLooper.idleMainLooper();
        snaps.getChildAt(position).findViewById(R.id.imgBox).performClick();
    }

    @Test
    public void snapSavesFrameAtPositionInSettingsFormatAndQuality() throws Exception {
        assertEquals("00:03", ((TextView) screen.findViewById(R.id.txtTimeEndSnap)).getText().toString());
        VideoView video = screen.findViewById(R.id.videoView);
        screen.findViewById(R.id.imgPlay).performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.ic_pause, playIcon());
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.imgPlay).performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.icon_play1, playIcon());
        screen.findViewById(R.id.imgPlay).performClick();
        // The end of the video must put the play icon back even though no button was clicked.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(R.drawable.icon_play1, playIcon());
        screen.findViewById(R.id.imgPlay).performClick();
        assertTrue(video.isPlaying());

        // 1500 ms falls in the second second, so the saved frame is green and the time reads
        // 00:01, with the half second dropped.
        SnapItem snap = snapAt(1500);
        assertEquals(1500, video.getCurrentPosition());
        assertEquals("00:01", ((TextView) screen.findViewById(R.id.tvInfo)).getText().toString());
        assertEquals("00:01", snap.getTime());
        File saved = new File(snapFolder(), "1500.jpg");
        assertEquals(saved.getPath(), snap.getPath());
        assertTrue(TestSupport.hasColor(saved, GREEN));
        // A first quantizer of 1 shows that the default settings save JPEG at full quality.
        assertEquals(1, firstQuantizer(saved));

        ShadowLooper.idleMainLooper();
        assertEquals("00:01", ((TextView) snaps.getChildAt(0).findViewById(R.id.txtTimeSnap)).getText().toString());
        clickCheckbox(0);
        assertTrue(snap.isChecked());
        ShadowLooper.idleMainLooper();
        snaps.getChildAt(0).findViewById(R.id.imgItemSnap).performClick();
        // Clicking a snap's image opens the slideshow on the snaps rather than the library, at the
        // clicked position.
        Intent slideshow = shadowOf(screen).getNextStartedActivity();
        assertEquals(SlideShowImageActivity.class.getName(), slideshow.getComponent().getClassName());
        assertEquals("KEY_SNAP", slideshow.getStringExtra("KEY_SHOW_ALBUM"));
        assertEquals(0, slideshow.getIntExtra("KRY_POSITION_LIBRATY", -1));
        SlideShowImageActivity snapshots = TestSupport.start(slideshow);
        // Only one snap exists, so the snap slideshow has one page.
        assertEquals(1, ((ViewPager) snapshots.findViewById(R.id.vpSlideShow)).getAdapter().getCount());

        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        settings.findViewById(R.id.rlFormatImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rdPNG).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOkeFormatImage).performClick();
        settings.findViewById(R.id.rlQualityImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rdLow).performClick();
        // The PNG format and low quality chosen here apply to the next snap taken on the
        // still-open snapshot screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOkeQuality).performClick();

        // The same time now gives 1500.png, and the file's first eight bytes must be the PNG
        // signature.
        File png = new File(snapAt(1500).getPath());
        assertEquals("1500.png", png.getName());
        assertTrue(TestSupport.hasColor(png, GREEN));
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'},
                Arrays.copyOf(Files.readAllBytes(png.toPath()), 8));
    }

    @Test
    public void seekBarKeepsItsProgressAndTheLabelItsText() {
        playAndPause();
        SeekBar bar = screen.findViewById(R.id.seekBar);
        bar.setProgress(2000);
        // Half a second of looper time with the video paused must not move the bar off 2000, so
        // nothing rewrites the progress from the player while it is not playing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2000, bar.getProgress());
        ((DynamicSeekBarView) screen.findViewById(R.id.seekVideo)).setInfo("00:01", 1000);
        assertEquals("00:01", ((TextView) screen.findViewById(R.id.tvInfo)).getText().toString());
    }

    @Test
    public void snapBeforeTheVideoIsReadyTakesNothing() throws Exception {
        // A second screen from the same intent never gets onPrepared, so its video is not ready
        // and a snap adds no item.
        TakeAPhotoActivity unready = TestSupport.start(screen.getIntent());
        unready.findViewById(R.id.lnSnapCamera).performClick();
        assertEquals(0, ((RecyclerView) unready.findViewById(R.id.rrcSnapShoot)).getAdapter().getItemCount());
    }

    @Test
    public void checkingASnapWhileAnotherIsBeingSavedChecksIt() throws Exception {
        playAndPause();
        SnapItem saved = snapAt(500);
        ArrayList<Runnable> held = new ArrayList<>();
        // From here on, background tasks are queued and never run, so the next snap stays unsaved
        // while the saved snap's checkbox is clicked.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        screen.findViewById(R.id.lnSnapCamera).performClick();
        clickCheckbox(0);
        assertTrue(saved.isChecked());
    }

    @Test
    public void saveCopiesCheckedSnapsToFreeNamesAndOpensLibrary() throws Exception {
        playAndPause();
        snapAt(500);
        snapAt(1500);
        snapAt(2500);
        clickCheckbox(0);
        // Clicking the middle box twice unchecks it again, leaving only the red and the blue snaps
        // checked.
        clickCheckbox(1);
        clickCheckbox(1);
        clickCheckbox(2);

        screen.findViewById(R.id.lnSave).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.txtAcceptSave).performClick();

        String[] names = library().list();
        Arrays.sort(names);
        // Copies take the first free names, SnapImage.jpg and then SnapImage1.jpg, in the order of
        // the checked snaps: red, then blue.
        assertArrayEquals(new String[]{"SnapImage.jpg", "SnapImage1.jpg"}, names);
        assertTrue(TestSupport.hasColor(new File(library(), "SnapImage.jpg"), RED));
        assertTrue(TestSupport.hasColor(new File(library(), "SnapImage1.jpg"), BLUE));
        // After the copy, the hidden snap folder is gone, the dialog is closed and the library
        // screen is started.
        assertFalse(snapFolder().exists());
        assertFalse(save.isShowing());
        assertEquals(LibraryActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithNoneCheckedAsksThenSavesEverySnap() throws Exception {
        playAndPause();
        snapAt(500);
        snapAt(1500);

        screen.findViewById(R.id.lnSave).performClick();
        Dialog all = ShadowDialog.getLatestDialog();
        // With nothing checked the screen asks whether to save every snap; cancelling closes the
        // dialog and copies nothing.
        all.findViewById(R.id.txtCancelSaveUnCheck).performClick();
        assertFalse(all.isShowing());
        assertEquals(0, library().list().length);

        // A copy that fails keeps the snaps for another try.
        library().delete();
        screen.findViewById(R.id.lnSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSaveUnCheck).performClick();
        // The failure shows the save_failed toast, and no library screen is started.
        assertEquals(screen.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(2, snapFolder().list().length);
        assertNull(shadowOf(screen).getNextStartedActivity());
        library().mkdir();

        screen.findViewById(R.id.lnSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSaveUnCheck).performClick();
        // With the folder back, saving all copies both snaps and then removes the snap folder.
        assertEquals(2, library().list().length);
        assertTrue(new File(library(), "SnapImage1.jpg").exists());
        assertFalse(snapFolder().exists());
    }

    @Test
    public void saveWithoutSnapsWarnsAndBackDeletesSnaps() throws Exception {
        screen.findViewById(R.id.lnSave).performClick();
        // With no snaps at all, save only shows a warning.
        assertEquals(screen.getString(R.string.title_waring_snap), ShadowToast.getTextOfLatestToast());
        assertEquals(0, library().list().length);

        playAndPause();
        snapAt(1500);
        // Going back finishes the screen and removes the snaps taken so far.
        screen.findViewById(R.id.imgSnapBack).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(snapFolder().exists());
    }

    @Test
    public void leavingTabEmptiesItAndRewinds() throws Exception {
        playAndPause();
        SnapItem snap = snapAt(1500);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();

        // Selecting the second tab cleared the snaps, deleted their files and rewound the video to
        // the start.
        assertEquals(0, snaps.getAdapter().getItemCount());
        assertFalse(new File(snap.getPath()).exists());
        assertEquals(0, ((VideoView) screen.findViewById(R.id.videoView)).getCurrentPosition());
        RecyclerView auto = screen.findViewById(R.id.rrcAutoCapture);
        // The auto-capture list fills in the background, so the test polls until it holds three
        // items.
        TestSupport.waitFor(() -> auto.getAdapter().getItemCount() == 3);
    }
}
