/*
 * Drives the photo screen under Robolectric with a video opened by TestSupport from three colours.
 * The assertions expect one colour per second of video. The tests check that showing the
 * auto-capture tab saves one frame per second, that tapping a frame opens the slideshow there,
 * that save copies the frames into the library, and that leaving the tab resets it.
 */
package com.video.photo.videotophoto212;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.video.photo.videotophoto212.ui.SlideShowImageActivity;
import com.video.photo.videotophoto212.ui.TakeAPhotoActivity;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto687.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.video.photo.videotophoto212.SnapshotTest.BLUE;
import static com.video.photo.videotophoto212.SnapshotTest.GREEN;
import static com.video.photo.videotophoto212.SnapshotTest.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoCaptureTest {
    private TakeAPhotoActivity screen;
    private TabLayout tabs;
    private RecyclerView frames;

    @Before
    public void openVideo() throws Exception {
        screen = TestSupport.openVideo(RED, GREEN, BLUE);
        tabs = screen.findViewById(R.id.tab_layout);
        frames = screen.findViewById(R.id.rrcAutoCapture);
    }

    private void showTabAndWait() throws InterruptedException {
        // Selecting the second tab makes the fragment visible, which starts CaptureTask in the
        // background.
        tabs.getTabAt(1).select();
        // Polls until onPostExecute has filled the grid; three items match positions 0, 1000 and
        // 2000.
        TestSupport.waitFor(() -> frames.getAdapter().getItemCount() == 3);
    }

    @Test
    public void showingTabCapturesEverySecondAndSaveCopiesThem() throws Exception {
        // Nothing is captured until the tab is shown.
        assertEquals(0, frames.getAdapter().getItemCount());
        showTabAndWait();

        File snaps = FileUtils.createFolder(".SnapImage");
        // Each saved frame is named by its position in ms and holds that second's colour.
        assertTrue(TestSupport.hasColor(new File(snaps, "0.jpg"), RED));
        assertTrue(TestSupport.hasColor(new File(snaps, "1000.jpg"), GREEN));
        assertTrue(TestSupport.hasColor(new File(snaps, "2000.jpg"), BLUE));
        // Idling the main looper lets the RecyclerView lay out its rows before children are read.
        ShadowLooper.idleMainLooper();
        // The third row is position 2000, which formatTime labels "00:02".
        assertEquals("00:02", ((TextView) frames.getChildAt(2).findViewById(R.id.txtTimeSnap)).getText().toString());
        frames.getChildAt(2).findViewById(R.id.imgItemSnap).performClick();
        SlideShowImageActivity slideshow = TestSupport.startNext(screen);
        ViewPager pager = slideshow.findViewById(R.id.vpSlideShow);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds every frame and opens at the tapped frame's index.
        assertEquals(2, pager.getCurrentItem());

        screen.findViewById(R.id.lnSave).performClick();
        // Saving through the unchecked option copies all three frames into ImageDemo.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSaveUnCheck).performClick();
        File library = FileUtils.createFolder("ImageDemo");
        assertEquals(3, library.list().length);
        // The blue frame is third, index 2, so its copy is SnapImage2.jpg.
        assertTrue(TestSupport.hasColor(new File(library, "SnapImage2.jpg"), BLUE));
    }

    @Test
    public void leavingTabEmptiesItAndShowingItAgainCapturesAgain() throws Exception {
        showTabAndWait();
        tabs.getTabAt(0).select();
        // Leaving the tab runs onReset through SnapController: the grid empties and the .SnapImage
        // folder is deleted.
        assertEquals(0, frames.getAdapter().getItemCount());
        assertFalse(FileUtils.createFolder(".SnapImage").exists());

        showTabAndWait();
        // Showing the tab again captures afresh into a newly made folder.
        assertTrue(new File(FileUtils.createFolder(".SnapImage"), "2000.jpg").exists());
    }
}
