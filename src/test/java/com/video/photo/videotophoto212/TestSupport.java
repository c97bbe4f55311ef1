/*
 * makeVideo encodes a real MP4 with jcodec and registers its duration and size with Robolectric's
 * metadata retriever. openVideo then opens the snapshot screen on that video and marks the player
 * prepared. start and startNext turn intents into running activities, and waitFor polls while
 * idling the main looper. hasColor reads saved frames back with ImageIO, and saveImages fills the
 * library folder that the slideshow and library screens list.
 */
package com.video.photo.videotophoto212;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.widget.VideoView;

import com.video.photo.videotophoto212.ui.TakeAPhotoActivity;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto687.R;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens from intents as the device does, waits for the app's background work, and makes
 * the videos and images that the device would hold.
 */
public class TestSupport {

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class name picks the activity class, and setup
        // takes that activity through create, start and resume.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The screen the activity asked for last, started from that intent.
     */
    public static <T extends Activity> T startNext(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper each round so results posted from
     * background work get delivered; the assertion fails the test at the deadline.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The snapshot screen over a video of the colours, opened as the video sources open it, with
     * the player's part done: the video is ready.
     */
    public static TakeAPhotoActivity openVideo(int... colors) throws Exception {
        // Makes sure the public Movies folder exists before the screen starts.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).mkdirs();
        File video = makeVideo(colors);
        TakeAPhotoActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), TakeAPhotoActivity.class)
                .putExtra("KEY_INTENT_DETAIL_FOLDER", video.getPath()));
        // Robolectric's VideoView never prepares on its own, so the test calls the prepared
        // listener with a new player to mark the video ready.
        shadowOf((VideoView) screen.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer());
        return screen;
    }

    /**
     * A 64x48 video in the camera folder, one second of each solid colour (0xRRGGBB), and what the
     * device's own retriever reports of it.
     */
    public static File makeVideo(int... colors) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        File video = new File(folder, "clip.mp4");
        // At 5 frames per second, the five frames written per colour make one second each, so
        // three colours give three seconds.
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(video, 5);
        for (int color : colors) {
            Picture picture = Picture.create(64, 48, ColorSpace.RGB);
            byte[] data = picture.getPlaneData(0);
            for (int i = 0; i < data.length; i += 3) {
                // The RGB plane holds each channel as a signed byte shifted down by 128, so for
                // 0xdc2020 red is written as 220 - 128 = 92, and green and blue as 32 - 128 = -96.
                data[i] = (byte) ((color >> 16 & 0xff) - 128);
                data[i + 1] = (byte) ((color >> 8 & 0xff) - 128);
                data[i + 2] = (byte) ((color & 0xff) - 128);
            }
            for (int frame = 0; frame < 5; frame++) {
                encoder.encodeNativeFrame(picture);
            }
        }
        encoder.finish();
        // The retriever can be handed either the file path or a URI parsed from it, so the
        // metadata is registered under both sources.
        for (DataSource source : new DataSource[]{DataSource.toDataSource(video.getPath()),
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath()))}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(colors.length * 1000));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        }
        return video;
    }

    /**
     * Whether the image's centre has the colour, within what video and JPEG coding change.
     */
    public static boolean hasColor(File image, int color) throws IOException {
        BufferedImage read = ImageIO.read(image);
        int rgb = read.getRGB(read.getWidth() / 2, read.getHeight() / 2);
        // Checks blue, green and red in turn, and each must be within 48 of the wanted value; for
        // green 0x20dc20, the centre's red must be between 0 and 80.
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((rgb >> shift & 0xff) - (color >> shift & 0xff)) > 48) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes small images into the library folder, as a save does.
     */
    public static void saveImages(String... names) throws IOException {
        File folder = FileUtils.createFolder("ImageDemo");
        folder.mkdirs();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Names ending in .png are written as PNG and all others as JPEG at quality 90,
                // each an 8x8 solid red image.
                bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }
}
