/*
 * Drives the image slideshow over three images that are written into the library folder before
 * each test. One test walks the next and back buttons, shares and deletes the page shown, then
 * closes the slideshow. The other runs timed playback on several slideshows at once, using sleeps
 * and a main-looper idle so the ticks land. It checks pause, the wrap after the last page, and
 * that a destroyed slideshow stops advancing.
 */
package com.video.photo.videotophoto212;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.video.photo.videotophoto212.ui.SlideShowImageActivity;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto687.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {
    @Before
    public void saveImages() throws Exception {
        // Each test starts with a.jpg, b.jpg and c.jpg, so the pager always holds three pages at
        // first.
        TestSupport.saveImages("a.jpg", "b.jpg", "c.jpg");
    }

    /**
     * The slideshow as the library opens it, at the position.
     */
    private SlideShowImageActivity open(int position) throws Exception {
        return TestSupport.start(slideshow(position));
    }

    private static Intent slideshow(int position) {
        // The album key picks the library's images and the position extra picks the first page
        // shown; both key strings must match, spelling included, the ones the slideshow reads.
        return new Intent(RuntimeEnvironment.getApplication(), SlideShowImageActivity.class)
                .putExtra("KEY_SHOW_ALBUM", "KEY_LIBRARY").putExtra("KRY_POSITION_LIBRATY", position);
    }

    private static ViewPager pager(SlideShowImageActivity slideshow) {
        return slideshow.findViewById(R.id.vpSlideShow);
    }

    @Test
    public void movesSharesAndDeletesThePageShownAndCloses() throws Exception {
        // The pages follow the folder's listing, as the slideshow reads it.
        File[] pages = FileUtils.createFolder("ImageDemo").listFiles();
        // Starting at page 1, the first next goes to 2 and the second next stays there, so the
        // pager ends at 2.
        SlideShowImageActivity slideshow = open(1);
        ViewPager pager = pager(slideshow);
        assertEquals(1, pager.getCurrentItem());
        slideshow.findViewById(R.id.imgNextSlide).performClick();
        slideshow.findViewById(R.id.imgNextSlide).performClick();
        assertEquals(2, pager.getCurrentItem());
        slideshow.findViewById(R.id.rlShareImage).performClick();
        // Share starts a chooser that wraps a send intent; that intent's stream URI must have the
        // path of the third file in the listing.
        Intent send = shadowOf(slideshow).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(pages[2], new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));

        slideshow.findViewById(R.id.imgBackSlide).performClick();
        slideshow.findViewById(R.id.imgBackSlide).performClick();
        assertEquals(0, pager.getCurrentItem());
        slideshow.findViewById(R.id.rlDelete).performClick();
        // Delete only asks first; the file goes once the dialog's accept is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAcceptSlide).performClick();
        assertFalse(pages[0].exists());
        assertTrue(pages[1].exists() && pages[2].exists());
        assertEquals(2, pager.getAdapter().getCount());
        // The next image has moved into the deleted one's place and is shown.
        assertEquals(0, pager.getCurrentItem());

        slideshow.findViewById(R.id.imgSlideBack).performClick();
        assertTrue(slideshow.isFinishing());
    }

    @Test
    public void playAdvancesEveryThreeSecondsWrapsAndPauseHolds() throws Exception {
        SlideShowImageActivity atLast = open(2);
        SlideShowImageActivity paused = open(0);
        // Kept as a controller so the test can pause, stop and destroy this slideshow after its
        // playback starts.
        ActivityController<SlideShowImageActivity> left = Robolectric.buildActivity(SlideShowImageActivity.class, slideshow(0)).setup();
        // Next on the last page stays there.
        atLast.findViewById(R.id.imgNextSlide).performClick();
        atLast.findViewById(R.id.imgPlaySlide).performClick();
        paused.findViewById(R.id.imgPlaySlide).performClick();
        paused.findViewById(R.id.imgPauseSlide).performClick();
        // Play, pause, play leaves this one running, so its pause button is the one shown.
        paused.findViewById(R.id.imgPlaySlide).performClick();
        assertTrue(paused.findViewById(R.id.imgPauseSlide).isShown());
        left.get().findViewById(R.id.imgPlaySlide).performClick();
        // Tears this slideshow down while its playback is running.
        left.pause().stop().destroy();

        // Ticks come at about 2 s and 5 s; each check falls between them.
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
        // After 3.5 s only the tick at about 2 s has come: the running slideshow went from 0 to 1,
        // and the one at the last page stayed at 2.
        assertEquals(1, pager(paused).getCurrentItem());
        assertEquals(2, pager(atLast).getCurrentItem());
        // The slideshow destroyed while playing is still at 0, so its ticks stop with the screen.
        assertEquals(0, pager(left.get()).getCurrentItem());
        // The tick has moved position past the last page, which stays shown; share takes that page.
        atLast.findViewById(R.id.rlShareImage).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(atLast).getNextStartedActivity().getAction());
        paused.findViewById(R.id.imgPauseSlide).performClick();
        assertTrue(paused.findViewById(R.id.imgPlaySlide).isShown());

        Thread.sleep(3000);
        ShadowLooper.idleMainLooper();
        // At 6.5 s the tick at about 5 s has passed: the paused slideshow held 1, while the one
        // past the last page wrapped to 0.
        assertEquals(1, pager(paused).getCurrentItem());
        assertEquals(0, pager(atLast).getCurrentItem());
    }
}
