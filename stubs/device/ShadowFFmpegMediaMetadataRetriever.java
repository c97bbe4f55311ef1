/*
 * Each call reopens the stored path with JCodec; a frame is turned to RGB, sampled to the asked
 * size and returned as PNG.
 */
package device;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Stand-in for FFmpegMediaMetadataRetriever's native decoder, which is built for devices only.
 * The library's own Java runs as it is; its native calls come here, and JCodec decodes the video.
 * Frames go back as PNG bytes, which the library decodes with BitmapFactory.
 */
@Implements(value = FFmpegMediaMetadataRetriever.class, isInAndroidSdk = false)
public class ShadowFFmpegMediaMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
    }

    /**
     * Answers the rotation ("0", "90", "180" or "270"); other keys have no value here.
     */
    @Implementation
    protected String extractMetadata(String key) throws Exception {
        if (!FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION.equals(key)) {
            return null;
        }
        try (SeekableByteChannel channel = NIOUtils.readableChannel(new File(path))) {
            return FrameGrab.createFrameGrab(channel).getVideoTrack().getMeta().getOrientation().name().substring(2);
        }
    }

    @Implementation
    protected byte[] _getFrameAtTime(long timeUs, int option) throws Exception {
        return _getScaledFrameAtTime(timeUs, option, 0, 0);
    }

    /**
     * The frame at the time, scaled to width x height (the video's own size where they are 0).
     */
    @Implementation
    protected byte[] _getScaledFrameAtTime(long timeUs, int option, int width, int height) throws Exception {
        Picture frame;
        try (SeekableByteChannel channel = NIOUtils.readableChannel(new File(path))) {
            // The option is ignored and the seek is always exact, while the library uses it to
            // choose a sync frame or the closest frame.
            frame = FrameGrab.createFrameGrab(channel).seekToSecondPrecise(timeUs / 1e6).getNativeFrame();
        }
        Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
        int sourceWidth = frame.getCroppedWidth();
        int sourceHeight = frame.getCroppedHeight();
        int outWidth = width > 0 ? width : sourceWidth;
        int outHeight = height > 0 ? height : sourceHeight;
        BufferedImage image = new BufferedImage(outWidth, outHeight, BufferedImage.TYPE_INT_RGB);
        byte[] data = rgb.getPlaneData(0);
        for (int y = 0; y < outHeight; y++) {
            for (int x = 0; x < outWidth; x++) {
                // JCodec keeps samples signed: -128 stands for 0.
                int i = 3 * ((y * sourceHeight / outHeight) * rgb.getWidth() + x * sourceWidth / outWidth);
                image.setRGB(x, y, (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
