/*
 * Exercises the library screen over files in the ImageDemo folder under Movies. It checks which
 * files are listed, the slideshow launch, select mode with its count and tick marks, and sharing
 * and deleting the chosen files. It also checks the warnings shown when the library is empty or
 * nothing is chosen. Every test reaches the screen through the home screen's lnLibrary entry. Each
 * click is followed by idling the main looper, so the grid has laid out its rows before they are
 * read.
 */
package com.video.photo.videotophoto212;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.videotophoto212.ui.LibraryActivity;
import com.video.photo.videotophoto212.ui.MainActivity;
import com.video.photo.videotophoto212.ui.SlideShowImageActivity;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto687.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Only the path is built here; the tests fill it through TestSupport.saveImages, and the
     * screen lists it.
     */
    private final File folder = FileUtils.createFolder("ImageDemo");
    private LibraryActivity library;
    private RecyclerView grid;

    private void openLibrary() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.lnLibrary).performClick();
        library = TestSupport.startNext(home);
        grid = library.findViewById(R.id.rccLibrary);
        // Lets the grid load and lay out its rows before the test reads them.
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        library.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void clickItem(int position, int id) {
        grid.getChildAt(position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String count() {
        // Text of txtCountImage, the number of images currently chosen.
        return ((TextView) library.findViewById(R.id.txtCountImage)).getText().toString();
    }

    @Test
    public void gridShowsImagesOpensSlideshowAndBackReturnsHome() throws Exception {
        TestSupport.saveImages("a.jpg", "b.png", "c.jpg");
        // notes.txt sits in the folder, yet the grid shows three items, so only image files are
        // listed.
        new File(folder, "notes.txt").createNewFile();
        openLibrary();

        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Tapping the second row starts the slideshow at position 1 with the KEY_LIBRARY album
        // key; the capture tab passes KEY_SNAP instead.
        grid.getChildAt(1).performClick();
        Intent slideshow = shadowOf(library).getNextStartedActivity();
        assertEquals(SlideShowImageActivity.class.getName(), slideshow.getComponent().getClassName());
        assertEquals(1, slideshow.getIntExtra("KRY_POSITION_LIBRATY", -1));
        assertEquals("KEY_LIBRARY", slideshow.getStringExtra("KEY_SHOW_ALBUM"));

        // Back both finishes the library and starts MainActivity.
        click(R.id.imgBacKLibrary);
        assertTrue(library.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectModeCountsChecksAndCloses() throws Exception {
        TestSupport.saveImages("a.jpg", "b.png", "c.jpg");
        openLibrary();
        // Entering select mode ticks every image: the count reads 3 and each row shows
        // imgCheckAll.
        click(R.id.imgEditLibrary);
        assertEquals(View.VISIBLE, library.findViewById(R.id.rlSelectImage).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgCheckAll).getVisibility());
        assertEquals("3", count());

        // imgCheckAll is the ticked mark, and tapping it unticks: two rows off, so 3 minus 2 gives
        // 1.
        clickItem(0, R.id.imgCheckAll);
        clickItem(1, R.id.imgCheckAll);
        assertEquals("1", count());
        // imgChecK is the unticked mark, and tapping it ticks row 0 again, giving 2.
        clickItem(0, R.id.imgChecK);
        assertEquals("2", count());
        // Choose-all ticks every image again, back to 3.
        click(R.id.imgChooseImageAll);
        assertEquals("3", count());

        // Closing leaves select mode, brings back the edit button and hides the marks.
        click(R.id.imgCloseImageAll);
        assertEquals(View.GONE, library.findViewById(R.id.rlSelectImage).getVisibility());
        assertEquals(View.VISIBLE, library.findViewById(R.id.imgEditLibrary).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgCheckAll).getVisibility());
    }

    @Test
    public void rowsScrolledIntoViewShowTheirOwnMarks() throws Exception {
        // Thirty images at three per row need scrolling, so row views are recycled.
        String[] names = new String[30];
        for (int i = 0; i < names.length; i++) {
            names[i] = i + ".jpg";
        }
        TestSupport.saveImages(names);
        openLibrary();
        click(R.id.imgEditLibrary);
        // Only position 0 is unticked; the rest stay ticked from entering select mode.
        clickItem(0, R.id.imgCheckAll);
        // With row 0 off screen, every shown row must be ticked, so a reused view still showing
        // row 0's mark would fail here.
        grid.scrollToPosition(29);
        ShadowLooper.idleMainLooper();
        assertMarks(false);
        // Scrolling back shows row 0 again, which must still be unticked.
        grid.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        assertMarks(true);
    }

    /**
     * Each row shown has one mark: unticked for the first row if it is shown and was tapped off,
     * ticked for every other.
     */
    private void assertMarks(boolean firstShown) {
        // Also asserts whether row 0 is laid out, so each call knows which case it is checking.
        assertEquals(firstShown, grid.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            // Matched by adapter position, because after scrolling child index 0 is not adapter
            // position 0.
            boolean unticked = grid.getChildAdapterPosition(row) == 0;
            assertEquals(unticked ? View.GONE : View.VISIBLE, row.findViewById(R.id.imgCheckAll).getVisibility());
            assertEquals(unticked ? View.VISIBLE : View.GONE, row.findViewById(R.id.imgChecK).getVisibility());
        }
    }

    @Test
    public void editOfEmptyLibraryWarns() throws Exception {
        openLibrary();
        click(R.id.imgEditLibrary);
        // With no images, edit shows the title_warning toast and select mode stays hidden.
        assertEquals(library.getString(R.string.title_warning), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, library.findViewById(R.id.rlSelectImage).getVisibility());
    }

    @Test
    public void shareSendsSelectedFilesTogetherOrWarnsWithNone() throws Exception {
        TestSupport.saveImages("a.jpg", "b.png", "c.jpg");
        openLibrary();
        click(R.id.imgEditLibrary);
        // Unticking row 2 leaves rows 0 and 1 chosen.
        clickItem(2, R.id.imgCheckAll);
        click(R.id.lnShare);
        Intent send = shadowOf(library).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Both chosen files go in one ACTION_SEND_MULTIPLE inside the chooser.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        // A second share sends the same two files, so sharing keeps the selection.
        click(R.id.lnShare);
        send = shadowOf(library).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // With every row unticked, share and delete each warn by toast, and no file is removed.
        clickItem(0, R.id.imgCheckAll);
        clickItem(1, R.id.imgCheckAll);
        click(R.id.lnShare);
        assertEquals(library.getString(R.string.title_choose_image), ShadowToast.getTextOfLatestToast());
        click(R.id.lnDelete);
        assertEquals(library.getString(R.string.title_choose_image_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(3, folder.list().length);
    }

    @Test
    public void deleteAsksThenRemovesSelectedFiles() throws Exception {
        TestSupport.saveImages("a.jpg", "b.png", "c.jpg");
        openLibrary();
        click(R.id.imgEditLibrary);
        clickItem(0, R.id.imgCheckAll);
        click(R.id.lnDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Delete asks first; cancel closes the dialog and keeps all three files.
        confirm.findViewById(R.id.txtCancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(3, folder.list().length);

        click(R.id.lnDelete);
        // OK removes the two chosen files from disk and from the grid, leaving one.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOK).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, folder.list().length);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Entering select mode again ticks and counts the one remaining image.
        click(R.id.imgEditLibrary);
        assertEquals("1", count());
    }
}
