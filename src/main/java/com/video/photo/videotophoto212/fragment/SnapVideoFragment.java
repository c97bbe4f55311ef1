/*
 * Plays a video whose path comes from the host activity's intent and lets the user capture still
 * frames from it into a horizontal strip of snaps. Tapping play toggles playback and starts a
 * repeating handler that moves the seek bar and feeds progress listeners, which stop playback at
 * the end. Once the player is prepared, the view is sized to the video and the metadata retrievers
 * are opened. A snap tap then adds a placeholder item at the current position, and a background
 * task grabs, rotates and saves that frame before the adapter is updated. The snap list, adapter
 * and folder are shared by these steps and are cleared together on reset.
 */
package com.video.photo.videotophoto212.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.videotophoto212.TimeFormatter;
import com.video.photo.videotophoto212.adapter.SnapAdapter;
import com.video.photo.videotophoto212.model.SnapItem;
import com.video.photo.videotophoto212.model.SnapItem2;
import com.video.photo.videotophoto212.prefs.PrefsHelper;
import com.video.photo.videotophoto212.utils.AlbumListener;
import com.video.photo.videotophoto212.utils.DialogUtils;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto212.utils.ListenerHub;
import com.video.photo.videotophoto212.utils.ProgressListener;
import com.video.photo.videotophoto212.utils.BitmapRotator;
import com.video.photo.videotophoto212.utils.SnapListener;
import com.video.photo.videotophoto212.ui.SlideShowImageActivity;
import com.video.photo.videotophoto212.view.seekbartime.DynamicSeekBarView;
import com.video.photo.videotophoto687.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class SnapVideoFragment extends Fragment implements MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener, View.OnClickListener, SnapAdapter.PathCallback, SnapListener {
    /**
     * Message code shared by togglePlay, onPlaybackProgress and ProgressHandler, so that
     * removeMessages cancels a pending poll.
     */
    private static final int MSG_PROGRESS =2;
    View view;
    LinearLayout snapLayout;
    /**
     * Folder that saved snaps go into. It is null until the first save or onResume, and onReset
     * sets it back to null after deleting it, so the next save fetches it again.
     */
    private File snapFolder;
    RelativeLayout viewLayout;
    TextView endTimeText;
    VideoView videoView;
    ImageView playButton;
    LinearLayout snapCameraLayout;
     DynamicSeekBarView seekVideo;
    /**
     * Video length in milliseconds from initVideo. While it is 0, updateProgress does nothing,
     * which also keeps it from dividing by zero.
     */
    int duration = 0;
    String videoPath = "";
    AlbumListener albumListener;
     RecyclerView snapRecycler;

     FrameLayout videoLayout;
    ArrayList<SnapItem> snapList = new ArrayList<>();
    boolean firstPlay = true;
    /**
     * Tracks whether the last toggle started the video. It is cleared on completion, when polling
     * reaches the end and after a seek drag, so the next tap starts playback.
     */
    boolean playing = false;
    List<ProgressListener> progressListeners;
    /**
     * Frame size for grabbed snaps. onPrepared sets it to the player's size, and loadMetadata
     * replaces it with the metadata size when it can read that.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Rotation in degrees from the video metadata, or -1 when it could not be read, in which case
     * frames are saved without rotating.
     */
    int rotation;
     SnapAdapter snapAdapter;
    MediaMetadataRetriever metadataRetriever;
    /**
     * Opened in loadMetadata after preparation and null until then; onClick checks it before
     * taking a snap.
     */
    FFmpegMediaMetadataRetriever ffmpegRetriever;
    String snapFolderName;
    ArrayList<SnapItem2> frameList;
    public static ArrayList<SnapItem2> capturedFrames;
    SnapItem2 curentSnapItem;
    /**
     * Holds the fragment only through a weak reference, so a queued poll does not keep the
     * fragment from being collected.
     */
    final ProgressHandler progressHandler = new ProgressHandler(this);
    /**
     * Index where the next snap is inserted, so snaps line up in the order they were taken;
     * onReset sets it back to 0.
     */
    int snapCount = 0;
    /**
     * Called when playback reaches the end, and also after a player error, since onError returns
     * false.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            playButton.setImageResource(R.drawable.icon_play1);
            seekVideo.setProgress(0);
            // Resetting firstPlay lets the next toggle restore the play icon first, and playing is
            // cleared so that the next tap starts the video again.
            firstPlay = true;
            playing = false;
        }
    };
    /**
     * Only the end of a drag acts. The video pauses at the chosen position, so polling stops
     * rescheduling, and the next tap on play resumes from there.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            videoView.pause();
            videoView.seekTo(seekBar.getProgress());
            playButton.setImageResource(R.drawable.icon_play1);
            seekVideo.setInfo(TimeFormatter.formatTime(seekBar.getProgress()), seekBar.getProgress());
            playing = false;
        }
    };

    /**
     * The steps run in this order because initListeners and initVideo use the views found by
     * initViews, and initVideo needs videoPath. The host activity's intent must carry extras with
     * the KEY_INTENT_DETAIL_FOLDER string, which is parsed as the video's URI.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_snap_shoot, container, false);
        initViews();
        initListeners();
        Intent intent = getActivity().getIntent();
        videoPath = intent.getExtras().getString("KEY_INTENT_DETAIL_FOLDER");
        initVideo();
        initProgressListeners();
        return this.view;
    }

    /**
     * Fails at once with a ClassCastException naming the activity when the host does not implement
     * AlbumListener, which onClick reports new snaps to.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.albumListener = (AlbumListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement AlbumListener");
        }
    }

    /**
     * Adds one listener, which passes each polled position to onPlaybackProgress, the check for
     * reaching the end.
     */
    private void initProgressListeners() {
        this.progressListeners = new ArrayList<>();
        this.progressListeners.add(new ProgressListener() {
            @Override
            public void onProgress(int position, int duration, float percent) {
                SnapVideoFragment.this.onPlaybackProgress(position);
            }
        });
    }

    /**
     * The duration is read apart from the player, truncated to int milliseconds and shown as the
     * end-time label before playback starts.
     */
    private void initVideo() {
        this.videoView.setVideoURI(Uri.parse(this.videoPath));
        this.videoView.requestFocus();
        this.videoView.setOnCompletionListener(this.completionListener);
        this.duration = (int) TimeFormatter.getDuration(getContext(), Uri.parse(this.videoPath));
        this.endTimeText.setText(TimeFormatter.formatTime(this.duration));
    }

    // Stops playback and rewinds the seek bar once the end of the video is reached.
    private void onPlaybackProgress(int position) {
        // For example, with a duration of 9000 ms, a poll at 9005 ms stops here. The queued poll
        // is removed so that a late update cannot move the seek bar away from 0.
        if (this.videoView != null && position >= this.duration) {
            this.progressHandler.removeMessages(MSG_PROGRESS);

            this.videoView.pause();
            this.seekVideo.setProgress(0);
            this.seekVideo.setInfo(TimeFormatter.formatTime(0L), 0);
            this.playButton.setImageResource(R.drawable.icon_play1);
            this.playing = false;
        }
    }

    /**
     * Registers this fragment with the ListenerHub singleton as a SnapListener, which is how
     * onReset can be reached. The player's prepare and error callbacks go to onPrepared and
     * onError.
     */
    private void initListeners() {
        this.snapCameraLayout.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnErrorListener(this);
        ListenerHub.getInstance().register(this);
        this.seekVideo.setSeekBarChangeListener(this.seekListener);
    }

    private void initViews() {
        this.endTimeText = this.view.findViewById(R.id.txtTimeEndSnap);
        this.playButton = this.view.findViewById(R.id.imgPlay);
        this.videoView = this.view.findViewById(R.id.videoView);
        this.snapCameraLayout = this.view.findViewById(R.id.lnSnapCamera);
        this.videoLayout = this.view.findViewById(R.id.lnVideo);
        this.snapLayout = this.view.findViewById(R.id.lnSnap);
        this.snapRecycler = this.view.findViewById(R.id.rrcSnapShoot);
        this.seekVideo = this.view.findViewById(R.id.seekVideo);
        this.viewLayout = this.view.findViewById(R.id.layout_view);
        this.frameList = new ArrayList<>();
        capturedFrames = new ArrayList<>();
        this.curentSnapItem = new SnapItem2();
    }

    /**
     * On the first toggle after loading or completion, the icon is set to play before the branch
     * below picks the real one. playing flips only at the end, after the branch has read its old
     * value.
     */
    private void togglePlay() {
        if (this.firstPlay) {
            this.playButton.setImageResource(R.drawable.icon_play1);
            this.firstPlay = false;
        }
        if (!this.playing) {
            this.playButton.setImageResource(R.drawable.ic_pause);
            this.progressHandler.sendEmptyMessage(MSG_PROGRESS);
            this.videoView.start();
        } else {
            this.videoView.pause();
            this.playButton.setImageResource(R.drawable.icon_play1);
            this.progressHandler.removeMessages(MSG_PROGRESS);
        }
        this.playing = !this.playing;
    }

    /**
     * Returning false tells the player the error was not handled, so the completion listener runs
     * and resets the play button and seek bar.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onClick(View clicked) {
        int id = clicked.getId();
        if (id != R.id.imgPlay) {
            // Before onPrepared has opened the retriever there is no frame to take.
            if (id == R.id.lnSnapCamera && this.ffmpegRetriever != null) {

                // Formats the position as whole minutes and the seconds left over: 75300 ms gives
                // 1 minute and 75 - 60 = 15 seconds, so "01:15".
                String timeFormat = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(this.videoView.getCurrentPosition()),
                        (TimeUnit.MILLISECONDS.toSeconds(this.videoView.getCurrentPosition()) - TimeUnit.MINUTES
                                .toSeconds(TimeUnit.MILLISECONDS
                                        .toMinutes(this.videoView.getCurrentPosition()))));
                // The item starts with no path; CaptureTask fills it in once the frame is saved.
                SnapItem snapItem = new SnapItem(timeFormat,null);
                snapItem.setPosition(this.videoView.getCurrentPosition());
                // Inserting at snapCount and then incrementing it keeps the snaps in the order
                // they were taken.
                this.snapAdapter.insertItem(this.snapCount, snapItem);
                this.snapCount++;
                Log.d("##A",(String.valueOf(this.snapCount)));
                // The frame is grabbed off the main thread, so the item shows in the strip before
                // its image exists.
                new CaptureTask().execute(snapItem);
                // The host activity is told right after the placeholder is inserted, not after the
                // frame is saved.
                this.albumListener.onSnapItemsChanged(this.snapList, true);
            }
        } else {
            togglePlay();
        }
    }

    // Grabs the frame at the snap position in the background and saves it to disk.
    class CaptureTask extends AsyncTask<SnapItem, Void, SnapItem> {
        @Override
        public SnapItem doInBackground(SnapItem... snapItems) {
            return captureFrame(snapItems);
        }
        @Override
        public void onPostExecute(SnapItem item) {
            onFrameCaptured(item);
        }
        /**
         * Uses only the first item. The position in milliseconds is multiplied by 1000 because the
         * retriever takes microseconds, so a snap at 2500 ms asks for 2,500,000. OPTION_CLOSEST
         * asks for the frame nearest that time rather than a nearby key frame, scaled to
         * videoWidth by videoHeight.
         */
        public SnapItem captureFrame(SnapItem... snapItems) {
            long position = snapItems[0].getPosition();
            SnapItem snapItem = snapItems[0];
            Bitmap frame = SnapVideoFragment.this.ffmpegRetriever.getScaledFrameAtTime(position * 1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST, SnapVideoFragment.this.videoWidth, SnapVideoFragment.this.videoHeight);
            // When no frame can be read, the item comes back with a null path instead of the task
            // failing.
            if (frame == null) {
                snapItem.setPath(null);
                return snapItem;
            }
            if (SnapVideoFragment.this.rotation != -1) {
                frame = BitmapRotator.rotateBitmap(frame, SnapVideoFragment.this.rotation);
            }
            // The file is named after the position, so a snap at 2500 ms is saved as 2500 plus the
            // format's extension.
            snapItem.setPath(SnapVideoFragment.this.saveBitmap(frame, position + ""));
            return snapItem;
        }
        /**
         * Runs on the main thread through onPostExecute, so the adapter can be updated here. The
         * saved path is then passed to the media scanner so that the image is added to the
         * device's media store.
         */
        public void onFrameCaptured(SnapItem item) {
            super.onPostExecute(item);
            SnapVideoFragment.this.snapAdapter.updateItem(item);
            MediaScannerConnection.scanFile(SnapVideoFragment.this.getContext(), new String[]{item.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
    }

    /**
     * Opens the FFmpeg retriever that CaptureTask keeps using, and a short-lived platform
     * retriever used only for the frame size. The platform retriever is released in finally even
     * when reading fails.
     */
    private void loadMetadata() {
        // A second preparation replaces the retriever of the first.
        if (this.ffmpegRetriever != null) {
            this.ffmpegRetriever.release();
        }
        this.ffmpegRetriever = new FFmpegMediaMetadataRetriever();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            this.ffmpegRetriever.setDataSource(this.videoPath);
            mediaMetadataRetriever.setDataSource(this.videoPath);
            // Set only once both data sources have opened; saveBitmap uses it to find the folder
            // when snapFolder is null.
            this.snapFolderName = ".SnapImage";
            try {
                // A missing or non-numeric rotation tag makes parseInt throw, which gives -1.
                this.rotation = Integer.parseInt(this.ffmpegRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } catch (Exception e) {
                this.rotation = -1;
            }
            // If any step in the outer block fails, the exception is swallowed and width and height
            // keep the player's size that onPrepared set.
            this.videoWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            this.videoHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Opens the slideshow of snaps at the tapped position. Only the position and a fixed album key
     * are passed on, not the path or the flag.
     */
    @Override
    public void onPathSelected(String path, boolean flag, int position) {
        Intent intent = new Intent(getContext(), SlideShowImageActivity.class);
        intent.putExtra("KEY_SHOW_ALBUM", "KEY_SNAP");
        intent.putExtra("KRY_POSITION_LIBRATY", position);
        getContext().startActivity(intent);
    }

    /**
     * Moves the seek bar to the player's position and reports a whole-number percent: 4500 ms of
     * 9000 ms gives 4500 * 100 / 9000 = 50. ProgressHandler always passes true, so every listener
     * is called.
     */
    private void updateProgress(boolean allListeners) {
        if (this.duration != 0) {
            int currentPosition = this.videoView.getCurrentPosition();
            this.seekVideo.setProgress(currentPosition);
            this.seekVideo.setMax(this.duration);
            this.seekVideo.setInfo(TimeFormatter.formatTime(currentPosition), currentPosition);
            if (allListeners) {
                for (ProgressListener listener : this.progressListeners) {
                    listener.onProgress(currentPosition, this.duration, (currentPosition * 100) / this.duration);
                }
                return;
            }
            this.progressListeners.get(1).onProgress(currentPosition, this.duration, (currentPosition * 100) / this.duration);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Fits the video inside the layout while keeping its aspect ratio. A 1920x1080 video
        // (ratio 1.78) in a 1080x1920 view (ratio 0.56) is wider than the view, so it gets width
        // 1080 and height 1080 / 1.78 = 607. Metadata is loaded only after this point, so the snap
        // button takes nothing before preparation.
        float videoRatio = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        int width = this.viewLayout.getWidth();
        int height = this.viewLayout.getHeight();
        float viewWidth = width;
        float viewHeight = height;
        ViewGroup.LayoutParams layoutParams = this.videoView.getLayoutParams();
        if (videoRatio > viewWidth / viewHeight) {
            layoutParams.width = width;
            layoutParams.height = (int) (viewWidth / videoRatio);
        } else {
            layoutParams.width = (int) (videoRatio * viewHeight);
            layoutParams.height = height;
        }
        this.videoView.setLayoutParams(layoutParams);
        this.videoView.seekTo(0);
        this.videoWidth = mediaPlayer.getVideoWidth();
        this.videoHeight = mediaPlayer.getVideoHeight();
        loadMetadata();
    }

    /**
     * Clears all snaps. The count restarts so that new snaps insert at 0, and the folder is
     * deleted and forgotten so that saveBitmap fetches it again. The list is emptied and the
     * adapter redrawn, and the video goes back to the start with the play icon.
     */
    @Override
    public void onReset() {
        this.snapCount = 0;
        if (this.snapFolder != null) {
            FileUtils.delete(this.snapFolder);
            this.snapFolder = null;
        }
        this.snapList.clear();
        this.snapAdapter.notifyDataSetChanged();
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
        }
        this.videoView.seekTo(0);
        this.playButton.setImageResource(R.drawable.icon_play1);
        this.firstPlay = true;
        this.seekVideo.setProgress(0);
        this.seekVideo.setInfo(TimeFormatter.formatTime(0), 0);
    }

    /**
     * Builds a new adapter over the same snapList on every start, so it works over snaps kept from
     * before a stop. The retriever opened here is released in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.metadataRetriever = new MediaMetadataRetriever();
        this.metadataRetriever.setDataSource(this.videoPath);
        this.snapAdapter = new SnapAdapter(this.snapList, getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.snapRecycler.setLayoutManager(linearLayoutManager);
        this.snapRecycler.setAdapter(this.snapAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart opens a new retriever on every start.
        try {
            this.metadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the folder only when none is held, so a save right after onReset gets it again.
     */
    public String saveBitmap(Bitmap bitmap, String id) {
        if (this.snapFolder == null) {
            Log.d("##A", "SDsadsa");
            this.snapFolder = FileUtils.getFolder(this.snapFolderName);
        }
        return saveBitmap(getContext(), this.snapFolder, bitmap, id);
    }

    /**
     * Saves the bitmap into the folder in the format and quality of the settings; the auto-capture
     * tab saves through this too.
     */
    public static String saveBitmap(Context context, File folder, Bitmap bitmap, String id) {
        // Quality defaults to 100 and the format to jpg when the settings hold neither. The file
        // name is the id plus the format, such as 2500.jpg.
        int quality = PrefsHelper.getInt(context, "quality_image_2", 100);
        String format = PrefsHelper.loadString(context, "format_image", "jpg");
        File file = FileUtils.createFile(new File(folder, id + "." + format));
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Encoded as PNG when the format preference is "png", else as JPEG at the quality.
            bitmap.compress(format.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, since the exception above is only
        // printed.
        return String.valueOf(file);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the folder again on each resume, replacing whatever onReset or saveBitmap left
        // in the field.
        this.snapFolder = FileUtils.getFolder("/.SnapImage");
    }

    // Refreshes the seek bar every 10 ms while the video is playing.
    private static class ProgressHandler extends Handler {
        @NonNull
        private final WeakReference<SnapVideoFragment> fragmentRef;

        ProgressHandler(SnapVideoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            SnapVideoFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.videoView != null) {
                fragment.updateProgress(true);
                if (fragment.videoView.isPlaying()) {
                    sendEmptyMessageDelayed(MSG_PROGRESS, 10);
                }
            }
        }
    }
}
