/*
 * Hosts a two-tab pager, snapshot first and auto capture second, in which swiping is turned off,
 * and saves chosen snaps as image files. Snap lists arrive through onSnapItemsChanged after the
 * activity registers itself with ListenerRegistry. The save button opens a confirmation dialog
 * that copies the checked snaps, or every snap when none is checked, into Movies/ImageDemo under
 * free SnapImage names in the format stored in preferences. After the copies the .SnapImage folder
 * is deleted and LibraryActivity starts in a cleared task. Going back also deletes that folder,
 * and onDestroy asks the media scanner to index the Movies directory.
 */
package com.video.photo.videotophoto212.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.video.photo.videotophoto212.adapter.TabPagerAdapter;
import com.video.photo.videotophoto212.fragment.AutoCaptureFragment;
import com.video.photo.videotophoto212.fragment.SnapVideoFragment;
import com.video.photo.videotophoto212.model.SnapItem;
import com.video.photo.videotophoto212.model.SnapItem2;
import com.video.photo.videotophoto212.model.SnapshotItem;
import com.video.photo.videotophoto212.prefs.PrefsHelper;
import com.video.photo.videotophoto212.utils.AlbumListener;
import com.video.photo.videotophoto212.utils.DialogUtils;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto212.utils.ListenerHub;
import com.video.photo.videotophoto212.utils.ListenerRegistry;
import com.video.photo.videotophoto212.utils.SnapController;
import com.video.photo.videotophoto212.utils.SnapListener;
import com.video.photo.videotophoto212.view.CusttomViewPager;
import com.video.photo.videotophoto687.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TakeAPhotoActivity extends AppCompatActivity implements View.OnClickListener, AlbumListener {

    String savedPath;
    File imageDir;
    ImageView snapBackButton;
    CusttomViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Set by onTabSelected and read by onTabUnselected to tell which fragment's controller must
     * hear that its tab was left.
     */
    boolean firstTabSelected;
    LinearLayout saveLayout;
    TabPagerAdapter pagerAdapter;
    ArrayList<SnapItem2> autoItems;
    ArrayList<SnapshotItem> snapshotItems;
    TextView saveButton;
    TextView cancelButton;
    boolean allChecked;
    /**
     * Names of the files found in ImageDemo when the activity was created; the list is rebuilt
     * only by loadFileNames.
     */
    private ArrayList<String> fileNames;
    /**
     * Both are rebuilt from snapItems at the start of each save, so a count or path from an
     * earlier save never carries over.
     */
    int checkedCount = 0;
    ArrayList<String> checkedPaths = new ArrayList<>();
    /**
     * Empty until onSnapItemsChanged hands over a list, so a save pressed before then only shows
     * the warning toast.
     */
    ArrayList<SnapItem> snapItems = new ArrayList<>();
    SnapListener snapListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takea_photo);
        bindViews();
        setListeners();
        // The adapter must be in place before setupWithViewPager so that the tabs are created from
        // its two page titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // The folder is created before it is listed, so a first run lists an empty directory
        // rather than a missing one.
        createImageFolder();
        loadFileNames();
    }

    private void setListeners() {
        snapBackButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        // Registration is what lets the fragments' snap lists reach onSnapItemsChanged.
        ListenerRegistry.getInstance().addListener(this);
    }

    private void bindViews() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        snapBackButton = findViewById(R.id.imgSnapBack);
        saveLayout = findViewById(R.id.lnSave);
        snapshotItems = new ArrayList<>();
        autoItems = new ArrayList<>();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is SnapVideoFragment, the first fragment added to the adapter.
                if (tab.getPosition() == 0) {
                    firstTabSelected = true;
                } else {
                    firstTabSelected = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected before the new one as selected, so
                // the flag still names the tab being left: leaving tab 0 notifies ListenerHub, any
                // other tab notifies SnapController.
                if (firstTabSelected) {
                    ListenerHub.getInstance().onTabUnselected();
                } else {
                    SnapController.getInstance().onTabUnselected();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SnapVideoFragment(), getString(R.string.snapshot));
        pagerAdapter.addFragment(new AutoCaptureFragment(), getString(R.string.auto_capture));
        viewPager.setAdapter(pagerAdapter);
        // With touches ignored by the pager, pages change only through the tab strip.
        this.viewPager.setPagingDisabled(true);
    }

    private void createImageFolder() {
        File imageFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES);
        // mkdir creates only this last level; if it fails the message is printed and later copies
        // into the folder fail through failSave.
        imageDir = new File(imageFolder, "ImageDemo");
        if (!imageDir.exists()) {
            if (!imageDir.mkdir()) {
                System.out.println("***Problem creating Image folder " + imageFolder);
            }
        }

    }

    private ArrayList<File> listFilesIn(File rootDir) {
        ArrayList<File> fileList = new ArrayList<File>();
        // listFiles returns null when the path is not a readable directory, which this turns into
        // an empty list.
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (File file : files) {
                fileList.add(file);
            }
        }
        return fileList;
    }

    private void loadFileNames() {
        String imageFilePathScreenShoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                + "/ImageDemo";

        fileNames = new ArrayList<>();

        // Only each entry's name is kept, in the order listFiles gives, which the API does not
        // sort.
        ArrayList<File> myScreenShootFile = listFilesIn(new File(imageFilePathScreenShoot));
        for (int i = 0; i < myScreenShootFile.size(); i++) {
            String formatVideoCreationDate = "dd/MM/yyyy";
            SimpleDateFormat formatterCreationDate =
                    new SimpleDateFormat(formatVideoCreationDate, Locale.getDefault());

            String videoCreatedDateFromFile = formatterCreationDate.format(new Date());

            File file = new File(myScreenShootFile.get(i).toString());
            String fileName = file.getName();

            fileNames.add(fileName);
        }
    }


    private void scanMedia(String path) {
        // From API 19 the Movies directory is sent to the media scanner; older versions get a
        // media-mounted broadcast for all of external storage.
        if (Build.VERSION.SDK_INT>=19){
            Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            Uri contentUri = Uri.fromFile(file);
            intent.setData(contentUri);
            sendBroadcast(intent);
        }else{
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
        }

        // Whichever branch ran, the given path is also scanned on its own.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Copies the file byte for byte in 1 KB chunks and overwrites any existing file at outputPath.
     * I/O errors go to the caller, with both files closed; the method returns inputPath.
     */
    public static String copyFile(String inputPath, String outputPath) throws IOException {
        try (InputStream in = new FileInputStream(inputPath);
             OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return inputPath;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgSnapBack:
                onBackPressed();
                break;
            case R.id.lnSave:
                // With no snaps received yet the save stops at a toast and no dialog opens.
                if (snapItems.size() == 0) {
                    Toast.makeText(this, getString(R.string.title_waring_snap), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    saveSelectedImages();
                }
                break;
        }
    }

    private void saveSelectedImages() {
        checkedCount = 0;
        checkedPaths.clear();
        // The format is read once per save and becomes the file extension of every copy made from
        // this dialog.
        String format = PrefsHelper.loadString(this, "format_image", "jpg");
        for (int i = 0; i < snapItems.size(); i++) {
            if (snapItems.get(i).isChecked()) {
                checkedCount++;
                checkedPaths.add(snapItems.get(i).getPath());
            }
        }
        // Checked snaps lead to a dialog that saves only them; when none is checked the other
        // dialog offers to save all snaps.
        if (checkedCount > 0 && checkedCount <= snapItems.size()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_save_snap);
            saveButton = dialog.findViewById(R.id.txtAcceptSave);
            cancelButton = dialog.findViewById(R.id.txtCancelSave);
            DialogUtils.showDialog(dialog);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies and the folder removal happen only while the .SnapImage folder
                    // exists; either way the lists are cleared and the library opens.
                    if (FileUtils.getFolder("/.SnapImage") != null) {
                        if (snapItems.size() > 0) {
                            // Paths were collected when the dialog opened, so check marks changed
                            // afterwards do not alter what is copied.
                            for (int i = 0; i < checkedPaths.size(); i++) {

                                try {
                                    // pick the first file name that is not taken yet
                                    File file = new File(imageDir, "SnapImage" + "." + format);
                                    // With SnapImage.jpg and SnapImage1.jpg present, x runs 1 then
                                    // 2 and the copy goes to SnapImage2.jpg.
                                    for (int x = 1; file.exists(); x++) {
                                        file = new File(imageDir, "SnapImage" + x + "." + format);
                                    }
                                    savedPath = file.getAbsolutePath();
                                    // Each copy exists before the next name search, so the next
                                    // snap in this loop gets the next free number.
                                    copyFile(checkedPaths.get(i), savedPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    failSave(dialog);
                                    // Returning here skips the folder deletion and keeps the
                                    // lists, so the source snaps survive for another try.
                                    return;
                                }
                            }
                        }
                        // The folder holding the source snaps is removed only after every copy has
                        // succeeded.
                        FileUtils.deleteFolder(FileUtils.getFolder("/.SnapImage"));
                    }

                    checkedPaths.clear();
                    snapItems.clear();
                    dialog.cancel();
                    Intent intent = new Intent(TakeAPhotoActivity.this, LibraryActivity.class);
                    // Clearing the task finishes this activity as well, which then reaches
                    // onDestroy and its media scan.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
        } else {
            // Reached when no snap is checked; this dialog's save copies every snap item instead.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_save_uncheck_snap);
            cancelButton = dialog.findViewById(R.id.txtCancelSaveUnCheck);
            saveButton = dialog.findViewById(R.id.txtSaveUnCheck);

            DialogUtils.showDialog(dialog);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FileUtils.getFolder("/.SnapImage") != null) {
                        if (snapItems.size() > 0) {
                            // Unlike the checked branch, this reads snapItems when the button is
                            // pressed, so a list handed over after the dialog opened is the one
                            // saved.
                            for (int i = 0; i < snapItems.size(); i++) {
                                try {
                                    // pick the first file name that is not taken yet
                                    File file = new File(imageDir, "SnapImage" + "." + format);
                                    for (int x = 1; file.exists(); x++) {
                                        file = new File(imageDir, "SnapImage" + x + "." + format);
                                    }
                                    savedPath = file.getAbsolutePath();
                                    copyFile(snapItems.get(i).getPath(), savedPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    failSave(dialog);
                                    return;
                                }
                            }
                        }
                        FileUtils.deleteFolder(FileUtils.getFolder("/.SnapImage"));
                    }
                    snapItems.clear();
                    dialog.cancel();
                    Intent intent = new Intent(TakeAPhotoActivity.this, LibraryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * A copy failed: the snaps and their folder stay, so the save can be tried again.
     */
    private void failSave(Dialog dialog) {
        // Only the dialog is closed; this activity stays open, showing the toast.
        dialog.cancel();
        Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The folder check runs after the back action has started, so the snaps are discarded
        // whenever the user backs out.
        if (FileUtils.getFolder("/.SnapImage") != null) {
            FileUtils.deleteFolder(FileUtils.getFolder("/.SnapImage"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Scans the Movies directory on external storage, the parent of ImageDemo, so the saved
        // copies can be indexed.
        scanMedia(Environment.getExternalStorageDirectory().toString() + "/Movies");
    }

    @Override
    public void onSnapItemsChanged(ArrayList<SnapItem> list, boolean isChecked) {
        // The caller's list object itself is kept, so the clear() calls after a save also empty
        // that caller's list.
        snapItems = list;
        allChecked = isChecked;
    }
}
