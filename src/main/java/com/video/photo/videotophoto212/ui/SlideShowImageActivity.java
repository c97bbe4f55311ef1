/*
 * Shows a folder's images in a ViewPager, with arrow, auto-play, share and delete controls over
 * it. onCreate reads the start index and album key from the intent, binds views, fills the pager
 * from disk and sends every click to onClick. The position field is the shared cursor: the arrows,
 * the slide timer and delete each set it from the pager or push it into the pager. Auto-play
 * starts on the first play tap, with a Timer thread posting a Runnable to the main-thread Handler.
 * The paused flag freezes the slides without stopping the timer.
 */
package com.video.photo.videotophoto212.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.video.photo.videotophoto212.adapter.SlidePagerAdapter;
import com.video.photo.videotophoto212.model.SlideItem;
import com.video.photo.videotophoto212.utils.DialogUtils;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto687.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Pages through the .jpg and .png files of one folder, picked by the "KEY_SHOW_ALBUM" extra.
 * Share and delete act on the page the pager shows.
 */
public class SlideShowImageActivity extends AppCompatActivity implements View.OnClickListener {

    ViewPager viewPager;
    ArrayList<SlideItem> imageItems;
    SlidePagerAdapter adapter;
    /**
     * Index of the page last recorded; the arrows, loadImages and the slide runnable each keep it
     * in step with the pager.
     */
    int position;
    /**
     * Created with the activity and cancelled in onDestroy; a cancelled Timer cannot be scheduled
     * again, so it serves one slide show per activity.
     */
    private Timer timer = new Timer();

    /**
     * Built on the main thread while the activity is constructed, so runnables posted from the
     * timer thread run there, where the pager may be touched.
     */
    final Handler handler = new Handler();
    Runnable slideRunnable;
    ImageView previousButton, nextButton, slideBackButton;
    RelativeLayout shareLayout, deleteLayout;

    ArrayList<File> imageFiles;
    ImageView pauseButton, playButton;
    boolean paused = false;
    String album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show_image);
        initViews();
        loadImages();
        setClickListeners();
    }

    private void setClickListeners() {
        slideBackButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

    }

    private void initViews() {
        Intent intent = getIntent();
        // Defaults to page 0 when the extra is absent.
        position = intent.getIntExtra("KRY_POSITION_LIBRATY", 0);
        // Only "KEY_SNAP" selects the .SnapImage folder; any other value uses ImageDemo.
        album = intent.getStringExtra("KEY_SHOW_ALBUM");
        Log.d("DDD", "" + position);

        viewPager = findViewById(R.id.vpSlideShow);
        slideBackButton = findViewById(R.id.imgSlideBack);
        pauseButton = findViewById(R.id.imgPauseSlide);
        playButton = findViewById(R.id.imgPlaySlide);
        previousButton = findViewById(R.id.imgBackSlide);
        nextButton = findViewById(R.id.imgNextSlide);
        deleteLayout = findViewById(R.id.rlDelete);
        shareLayout = findViewById(R.id.rlShareImage);
    }

    /**
     * Rebuilds the list and adapter from disk on every call, so after a delete the pager no longer
     * shows the removed file. It then returns to position, or the last page if position is past it.
     */
    private void loadImages() {
        imageItems = new ArrayList<>();
        imageItems.clear();

        if (album.equals("KEY_SNAP")) {
            imageFiles = listImageFiles(FileUtils.createFolder(".SnapImage"));
        } else {
            imageFiles = listImageFiles(FileUtils.createFolder("ImageDemo"));
        }
        for (int i = 0; i < imageFiles.size(); i++) {
            // Each file becomes one SlideItem holding its absolute path, so page i matches
            // imageFiles index i.
            imageItems.add(new SlideItem(imageFiles.get(i).getAbsolutePath() + ""));
        }
        adapter = new SlidePagerAdapter(imageItems, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        position = viewPager.getCurrentItem();
    }


    /**
     * position follows the pager after each arrow tap, so it stays put at the ends.
     */
    public void onRightClick(View view) {
        viewPager.arrowScroll(View.FOCUS_RIGHT);
        position = viewPager.getCurrentItem();
    }

    public void onLeftClick(View view) {
        viewPager.arrowScroll(View.FOCUS_LEFT);
        position = viewPager.getCurrentItem();
    }


    /**
     * listFiles returns null when the folder cannot be read, which yields an empty list. Names are
     * matched case-sensitively, so ".JPG" is skipped, and the order is whatever listFiles gives.
     */
    private ArrayList<File> listImageFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                    if (!inFiles.contains(file)) inFiles.add(file);
                }
            }

        }
        return inFiles;
    }

    private void startSlideShow() {
        // Advances to the next image unless paused, wrapping back to the first one at the end
        slideRunnable = new Runnable() {
            public void run() {
                if (album.equals("KEY_SNAP")) {
                    // The folder is listed again on each tick, so the count follows deletions.
                    // With 5 images the cursor goes 3, 4, 5, then resets to 0; at 5 the pager
                    // stays on the last page because setCurrentItem clamps the index.
                    if (position >= listImageFiles(FileUtils.createFolder(".SnapImage")).size()) {
                        position = 0;
                    } else {
                        if (!paused) position = position + 1;
                        else {
                            // While paused the cursor holds, yet the pager is still sent back to
                            // it on each tick.
                            position = position;
                        }
                    }
                } else {
                    if (position >= listImageFiles(FileUtils.createFolder("ImageDemo")).size()) {
                        position = 0;
                    } else {
                        if (!paused) position = position + 1;
                        else {
                            position = position;
                        }
                    }
                }

                viewPager.setCurrentItem(position, true);
            }
        };
        // The first tick comes after 2000 ms, then one every 3000 ms, on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        }, 2000, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer thread would go on posting ticks to the closed screen.
        timer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Removes only a tick already queued; the timer keeps posting new ones afterwards.
            handler.removeCallbacks(slideRunnable);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSlideBack:
                onBackPressed();
                break;
            case R.id.imgPauseSlide:
                paused = true;
                DialogUtils.selectPause(pauseButton, playButton);
                break;
            case R.id.imgPlaySlide:
                // The timer is scheduled once; a later play only ends the pause.
                if (slideRunnable == null) {
                    startSlideShow();
                }
                paused = false;
                DialogUtils.selectPlay(pauseButton, playButton);
                break;
            case R.id.imgBackSlide:
                onLeftClick(previousButton);
                break;
            case R.id.imgNextSlide:
                onRightClick(nextButton);
                break;

            case R.id.rlShareImage:
                // Share and delete use the pager's current item rather than position, since a
                // swipe changes the page without updating that field.
                DialogUtils.shareImage(this, imageItems.get(viewPager.getCurrentItem()).getPath());
                break;
            case R.id.rlDelete:
                Dialog dialog = new Dialog(SlideShowImageActivity.this);
                dialog.setContentView(R.layout.dialog_delete_slide);
                // The dialog is shown first and its buttons are wired after; nothing is deleted
                // unless the accept button is tapped.
                DialogUtils.showDialog(dialog);
                TextView cancelView = dialog.findViewById(R.id.txtCancelSlide);
                TextView acceptView = dialog.findViewById(R.id.txtAcceptSlide);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                acceptView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the file shown and stays at its index, where the next file moves
                        // in, then reloads from disk so the list and pager match the folder.
                        DialogUtils.deleteImage(SlideShowImageActivity.this, imageItems.get(viewPager.getCurrentItem()).getPath());
                        position = viewPager.getCurrentItem();
                        loadImages();
                        dialog.cancel();
                    }
                });
                break;
        }
    }


}
