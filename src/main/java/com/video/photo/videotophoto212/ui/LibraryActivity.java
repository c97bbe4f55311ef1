/*
 * Shows the .jpg and .png files of the ImageDemo folder in a three-column grid and lets the user
 * pick some to share or delete. imageItems feeds the adapter, while selectedPaths holds the
 * absolute paths that count as chosen. Every load fills selectedPaths with all file paths, so
 * select mode starts with everything chosen. Each adapter toggle then reaches onSelectChanged,
 * which removes or re-adds one path. One onClick handles the toolbar buttons and the confirm
 * dialog's OK and Cancel. OK deletes each chosen path, reloads the folder and leaves select mode.
 */
package com.video.photo.videotophoto212.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.videotophoto212.adapter.LibraryAdapter;
import com.video.photo.videotophoto212.ads.MyBaseActivityWithAds;
import com.video.photo.videotophoto212.model.ImageItem;
import com.video.photo.videotophoto212.utils.DialogUtils;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto212.utils.ItemClickListener;
import com.video.photo.videotophoto687.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own click listener, select listener and item click listener, so every adapter built
 * here calls back into onSelectChanged and onImageClick of this instance.
 */
public class LibraryActivity extends MyBaseActivityWithAds implements View.OnClickListener, LibraryAdapter.OnSelectListener, ItemClickListener {
    RecyclerView imageRecycler;

    LibraryAdapter imageAdapter;
    /**
     * Rebuilt from selectedPaths each time Share is pressed and handed to DialogUtils.shareFiles.
     */
    ArrayList<File> selectedFiles;
    RelativeLayout selectBar;
    LinearLayout chooseBar, controlBar, shareButton, deleteButton;
    /**
     * Absolute paths counted as chosen; countText is set from its size after edit, choose-all and
     * each toggle.
     */
    ArrayList<String> selectedPaths;
    ImageView backButton, editButton, chooseAllButton, closeAllButton;
    TextView titleText, countText;
    ArrayList<ImageItem> imageItems;
    Dialog confirmDialog;
    TextView dialogOkButton, dialogCancelButton;
    ArrayList<ImageItem> allItems = new ArrayList<>();
    ArrayList<ImageItem> cachedItems = new ArrayList<>();
    /**
     * Replaced on each load with the listing from listImageFiles; its order sets the index each
     * ImageItem is given.
     */
    ArrayList<File> files = new ArrayList<>();


    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_library);
        // findViews must run first because bindClicks and setupGrid use the views it looks up, and
        // loadImages must fill imageItems before setupGrid hands that list to the adapter.
        findViews ();
        bindClicks (this);
        loadImages ();
        setupGrid ();
    }

    private void bindClicks ( LibraryActivity libraryActivity ) {
        editButton.setOnClickListener (libraryActivity);
        backButton.setOnClickListener (libraryActivity);
        closeAllButton.setOnClickListener (libraryActivity);
        chooseAllButton.setOnClickListener (libraryActivity);
        controlBar.setOnClickListener (this);
        shareButton.setOnClickListener (this);
        deleteButton.setOnClickListener (this);
    }

    private void findViews ( ) {
        // selectedFiles is created here rather than in loadImages, so reloads keep the same list
        // object.
        selectedFiles = new ArrayList<> ();
        imageRecycler = findViewById (R.id.rccLibrary);
        backButton = findViewById (R.id.imgBacKLibrary);
        editButton = findViewById (R.id.imgEditLibrary);
        chooseBar = findViewById (R.id.lnChooseImage);
        chooseAllButton = findViewById (R.id.imgChooseImageAll);
        closeAllButton = findViewById (R.id.imgCloseImageAll);
        controlBar = findViewById (R.id.lnControlChoseImage);
        shareButton = findViewById (R.id.lnShare);
        deleteButton = findViewById (R.id.lnDelete);
        selectBar = findViewById (R.id.rlSelectImage);
        titleText = findViewById (R.id.txtTitleToolbar);
        countText = findViewById (R.id.txtCountImage);
    }

    private void loadImages ( ) {
        imageItems = new ArrayList<> ();
        selectedPaths = new ArrayList<> ();
        // If listFiles yields nothing the list is empty, so the grid shows nothing and Edit only
        // shows a warning toast.
        files = listImageFiles (FileUtils.createFolder ("ImageDemo"));
        for (int fileIndex = 0; fileIndex < files.size (); fileIndex++) {
            if (!files.get (fileIndex).exists () && !files.get (fileIndex).mkdir ()) {
                imageItems.add (new ImageItem (files.get (fileIndex) + "", fileIndex));
            }
            // An ImageItem carrying the file's index is added and its absolute path goes into
            // selectedPaths, so right after loading every listed image counts as chosen.
            imageItems.add (new ImageItem (files.get (fileIndex) + "", fileIndex));
            selectedPaths.add (files.get (fileIndex).getAbsolutePath ());
        }
    }

    private void setupGrid ( ) {
        // The false flag builds the adapter in plain view mode, while setupSelectGrid passes true
        // for select mode; each call makes a new adapter and layout manager instead of refreshing
        // the old ones.
        imageAdapter = new LibraryAdapter (imageItems, this, this, false, this);
        GridLayoutManager layoutManager = new GridLayoutManager (this, 3);
        imageRecycler.setLayoutManager (layoutManager);
        imageRecycler.setAdapter (imageAdapter);
    }

    private void setupSelectGrid ( ) {
        // Uses the same imageItems list as view mode, so the selectable grid shows the same images
        // at the same positions.
        imageAdapter = new LibraryAdapter (imageItems, this, this, true, this);
        GridLayoutManager layoutManager = new GridLayoutManager (this, 3);
        imageRecycler.setLayoutManager (layoutManager);
        imageRecycler.setAdapter (imageAdapter);
    }

    /**
     * Clears imageItems and selectedPaths in place and builds a new adapter over imageItems. It
     * also hides chooseBar and shows editButton again, so callers need not do that.
     */
    private void reloadImages ( ) {
        imageItems.clear ();
        selectedPaths.clear ();
        files.clear ();
        // files is emptied and then reassigned from a fresh listing, so images deleted just before
        // are no longer listed.
        files = listImageFiles (FileUtils.createFolder ("ImageDemo"));
        for (int fileIndex = 0; fileIndex < files.size (); fileIndex++) {
            if (!files.get (fileIndex).exists () && !files.get (fileIndex).mkdir ()) {
                imageItems.add (new ImageItem (files.get (fileIndex) + "", fileIndex));
            }
            imageItems.add (new ImageItem (files.get (fileIndex) + "", fileIndex));
            selectedPaths.add (files.get (fileIndex).getAbsolutePath ());
        }
        // Always returns to view mode with the false flag, which is why the delete path needs no
        // separate setupGrid call.
        imageAdapter = new LibraryAdapter (imageItems, this, this, false, this);
        GridLayoutManager layoutManager = new GridLayoutManager (this, 3);
        imageRecycler.setLayoutManager (layoutManager);
        imageRecycler.setAdapter (imageAdapter);
        chooseBar.setVisibility (View.GONE);
        editButton.setVisibility (View.VISIBLE);
    }

    private ArrayList<File> listImageFiles ( File parentDir ) {
        ArrayList<File> inFiles = new ArrayList<> ();
        File[] files = parentDir.listFiles ();
        if (files != null) {
            for (File file : files) {
                // The suffix match is case-sensitive: with photo.jpg, photo.JPG and note.txt only
                // photo.jpg is kept. The contains check skips a File equal to one already added.
                if ((file.getName ().endsWith (".jpg") || file.getName ().endsWith (".png")) && !inFiles.contains (file)) {
                    inFiles.add (file);
                }
            }
        }
        // A null from listFiles, as for a path that is not a readable directory, gives an empty
        // list rather than null.
        return inFiles;
    }

    @Override
    public void onImageClick ( int position ) {
        // The slideshow receives the folder path with a trailing slash plus the tapped grid
        // position, not the file itself.
        Intent intent = new Intent (this, SlideShowImageActivity.class);
        intent.putExtra ("KEY_SHOW_ALBUM", "KEY_LIBRARY");
        intent.putExtra ("KEY_INTENT_ARRAY_URL", FileUtils.createFolder ("ImageDemo") + "/");
        intent.putExtra ("KRY_POSITION_LIBRATY", position);
        startActivity (intent);
    }

    @Override
    public void onImageLongClick ( int position ) {
    }

    @Override
    public void onBackPressed ( ) {
        // After the default finish, MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, so an
        // existing MainActivity in the task is brought forward with the activities above it
        // cleared.
        super.onBackPressed ();

        Intent intent = new Intent (this, MainActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity (intent);
    }

    @Override
    public void onClick ( View view ) {
        switch (view.getId ()) {
            case R.id.imgEditLibrary:
                // Select mode opens only when images exist; the count shown is selectedPaths'
                // size, which equals the image count after a load unless taps changed it.
                if (imageItems.size () > 0) {
                    setupSelectGrid ();
                    countText.setText (selectedPaths.size () + "");
                    chooseBar.setVisibility (View.VISIBLE);
                    editButton.setVisibility (View.GONE);
                    controlBar.setVisibility (View.VISIBLE);
                    titleText.setVisibility (View.GONE);
                    selectBar.setVisibility (View.VISIBLE);
                } else {
                    Toast.makeText (this, getResources ().getString (R.string.title_warning), Toast.LENGTH_SHORT).show ();
                }
                break;
            case R.id.imgBacKLibrary:
                onBackPressed ();
                break;
            case R.id.imgCloseImageAll:
                // Rebuilds the plain grid and reloads the folder, which refills selectedPaths with
                // every path, then puts the toolbar back into view mode.
                setupGrid ();
                selectedPaths.clear ();
                loadImages ();
                chooseBar.setVisibility (View.GONE);
                editButton.setVisibility (View.VISIBLE);
                controlBar.setVisibility (View.GONE);
                titleText.setVisibility (View.VISIBLE);
                selectBar.setVisibility (View.GONE);
                break;
            case R.id.imgChooseImageAll:
                // After the clear, loadImages adds every path back, so the count equals the number
                // of listed images, e.g. 5 files show 5.
                selectedPaths.clear ();
                setupSelectGrid ();
                loadImages ();
                countText.setText (selectedPaths.size () + "");
                break;

            case R.id.lnShare:
                if (selectedPaths.size () > 0) {
                    // Each share starts from an empty selectedFiles so files from an earlier share
                    // are not sent again.
                    selectedFiles.clear ();
                    for (int i = 0; i < selectedPaths.size (); i++) {
                        File selectFile = new File (selectedPaths.get (i));
                        selectedFiles.add (selectFile);
                    }
                    DialogUtils.shareFiles (selectedFiles, this);
                } else {
                    Toast.makeText (this, getResources ().getString (R.string.title_choose_image), Toast.LENGTH_LONG).show ();
                }
                break;
            case R.id.lnDelete:
                if (selectedPaths.size () > 0) {
                    // Deletion waits for the dialog; its OK and Cancel buttons come back through
                    // this same onClick as txtOK and txtCancel.
                    showConfirmDialog ();
                } else {
                    Toast.makeText (this, getResources ().getString (R.string.title_choose_image_delete), Toast.LENGTH_LONG).show ();
                }
                break;
            case R.id.txtOK:
                // Every chosen path is deleted one by one, then reloadImages lists the folder from
                // disk again, so the grid shows only what remains.
                for (int i = 0; i < selectedPaths.size (); i++) {
                    DialogUtils.deleteImage (this, selectedPaths.get (i));
                }
                reloadImages ();
                controlBar.setVisibility (View.GONE);
                titleText.setVisibility (View.VISIBLE);
                selectBar.setVisibility (View.GONE);
                dismissConfirmDialog ();
                break;
            case R.id.txtCancel:
                dismissConfirmDialog ();
                break;
        }
    }

    private void showConfirmDialog ( ) {

        // A new non-cancelable Dialog is built on each call, so back press and outside taps do not
        // close it; only OK or Cancel end it.
        confirmDialog = new Dialog (this);
        confirmDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView (R.layout.dialog_confirm);
        confirmDialog.setCancelable (false);
        confirmDialog.getWindow ().setLayout (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogOkButton = confirmDialog.findViewById (R.id.txtOK);
        dialogCancelButton = confirmDialog.findViewById (R.id.txtCancel);
        dialogCancelButton.setOnClickListener (this);
        dialogOkButton.setOnClickListener (this);
        confirmDialog.show ();
    }

    private void dismissConfirmDialog ( ) {
        // Call only after showConfirmDialog has set confirmDialog; the isShowing check keeps a
        // second dismiss from running on a closed dialog.
        if (confirmDialog.isShowing ()) {
            confirmDialog.dismiss ();
        }
    }

    @Override
    public void onSelectChanged ( boolean selected, String path, int position ) {

        // A true flag removes path and false adds it: with 4 chosen paths, one removal shows 3 and
        // adding it back shows 4. Adding does not check for duplicates, and removing an absent
        // path leaves the count unchanged. The loops only write the current list to Logcat.
        if (selected) {
            Log.d ("##A", position + "    trương hơp true");
            selectedPaths.remove (path);
            countText.setText (selectedPaths.size () + "");
            for (int i = 0; i < selectedPaths.size (); i++) {
                Log.d ("##A", selectedPaths.get (i) + " log path true");

            }
        } else {

            Log.d ("##A", position + "    trường hợp fasles");
            selectedPaths.add (path);
            countText.setText (selectedPaths.size () + "");
            for (int i = 0; i < selectedPaths.size (); i++) {
                Log.d ("##A", selectedPaths.get (i) + " log pate else");

            }
        }
    }
}
