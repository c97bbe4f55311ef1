/*
 * Builds a three-column grid of captured frames. When the tab is shown while the fragment is
 * resumed, CaptureTask decodes one frame per 1000 ms off the main thread and saves each under
 * .SnapImage. Its onPostExecute then appends the frames, refreshes the grid and broadcasts the
 * list through ListenerRegistry. The fragment registers with SnapController, whose onTabUnselected
 * calls onReset to delete the folder and empty the list. The adapter holds the same list object,
 * so changing that list in place and calling notifyDataSetChanged is how the grid follows. Tapping
 * a frame opens SlideShowImageActivity at that frame's position.
 */
package com.video.photo.videotophoto212.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.videotophoto212.TimeFormatter;
import com.video.photo.videotophoto212.adapter.SnapAdapter;
import com.video.photo.videotophoto212.model.SnapItem;
import com.video.photo.videotophoto212.ui.SlideShowImageActivity;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto212.utils.ListenerRegistry;
import com.video.photo.videotophoto212.utils.BitmapRotator;
import com.video.photo.videotophoto212.utils.SnapController;
import com.video.photo.videotophoto212.utils.SnapListener;
import com.video.photo.videotophoto687.R;

import java.io.File;
import java.util.ArrayList;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Second tab: each time it is shown, it takes a frame for every second of the video, saves each
 * as a snapshot is saved, and reports the list to the screen through ListenerRegistry. Leaving the
 * tab empties it through SnapController.
 */
public class AutoCaptureFragment extends Fragment implements SnapAdapter.PathCallback, SnapListener {
    /**
     * Shared by reference with SnapAdapter and with every ListenerRegistry listener, so it is
     * changed in place; being final, it is never replaced.
     */
    private final ArrayList<SnapItem> snapList = new ArrayList<>();
    private SnapAdapter snapAdapter;
    /**
     * Taken from the host activity's KEY_INTENT_DETAIL_FOLDER extra; CaptureTask uses it both as a
     * file path and, parsed, as a URI.
     */
    private String videoPath;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_auto_capture, container, false);
        videoPath = getActivity().getIntent().getStringExtra("KEY_INTENT_DETAIL_FOLDER");
        snapAdapter = new SnapAdapter(snapList, getContext(), this);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setAdapter(snapAdapter);
        // Lets SnapController.onTabUnselected reach onReset; the hub holds listeners weakly, so a
        // fragment that is gone drops out without unregistering.
        SnapController.getInstance().register(this);
        return recycler;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A resumed fragment has already run onCreateView, so videoPath and snapAdapter are set;
        // every hint with visibility true starts a new task.
        if (isVisibleToUser && isResumed()) {
            // Only the application context goes to the task, for the duration read and for saving
            // frames.
            new CaptureTask(getContext().getApplicationContext()).execute(videoPath);
        }
    }

    @Override
    public void onReset() {
        // createFolder only builds the path, and delete removes the folder and all it holds;
        // getFolder makes it again on the next capture.
        FileUtils.delete(FileUtils.createFolder(".SnapImage"));
        snapList.clear();
        snapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPathSelected(String path, boolean flag, int position) {
        // The path and flag arguments go unused; only the position is passed on, so the slideshow
        // opens at the tapped frame.
        Intent intent = new Intent(getContext(), SlideShowImageActivity.class);
        // KEY_SNAP names the snap album as the slideshow's source, while the library passes
        // KEY_LIBRARY.
        intent.putExtra("KEY_SHOW_ALBUM", "KEY_SNAP");
        intent.putExtra("KRY_POSITION_LIBRATY", position);
        startActivity(intent);
    }

    // Takes and saves the frames in the background, then lists them on the main thread.
    class CaptureTask extends AsyncTask<String, Void, ArrayList<SnapItem>> {
        /**
         * The application context handed over by setUserVisibleHint.
         */
        private final Context context;

        CaptureTask(Context context) {
            this.context = context;
        }

        @Override
        protected ArrayList<SnapItem> doInBackground(String... paths) {
            ArrayList<SnapItem> items = new ArrayList<>();
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(paths[0]);
            // The rotation tag comes back as text in degrees, or null when the stream has none.
            String rotation = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // The duration comes from the platform retriever with the path parsed as a URI; if
            // reading fails it is 0, the loop runs zero times and the list comes back empty.
            long duration = TimeFormatter.getDuration(context, Uri.parse(paths[0]));
            File folder = FileUtils.getFolder(".SnapImage");
            // Steps through whole seconds from 0 up to but not including the duration: a 3000 ms
            // video gives positions 0, 1000 and 2000, never 3000.
            for (long position = 0; position < duration; position += 1000) {
                // The retriever takes microseconds.
                Bitmap frame = retriever.getFrameAtTime(position * 1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST);
                // A position whose frame cannot be decoded is skipped, so the list can have gaps
                // in time.
                if (frame != null) {
                    if (rotation != null) {
                        // Turns each frame clockwise by the stored degrees before it is saved.
                        frame = BitmapRotator.rotateBitmap(frame, Integer.parseInt(rotation));
                    }
                    // The file is named by the position in ms, so 1000 becomes "1000" (the test
                    // finds 1000.jpg), and the label is formatTime of the same value, "00:01".
                    SnapItem item = new SnapItem(TimeFormatter.formatTime(position), SnapVideoFragment.saveBitmap(context, folder, frame, position + ""));
                    // The constructor takes only the label and path, so the position in ms is set
                    // separately.
                    item.setPosition(position);
                    items.add(item);
                }
            }
            retriever.release();
            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<SnapItem> items) {
            // Runs on the main thread; new items are added after any already listed, and only
            // onReset empties the list, which is why the test leaves the tab before capturing
            // again.
            snapList.addAll(items);
            snapAdapter.notifyDataSetChanged();
            // Every registered AlbumListener receives this same snapList object, with false as the
            // checked flag.
            ListenerRegistry.getInstance().onSnapItemsChanged(snapList, false);
        }
    }
}
