/*
 * Responds to ImageDecoder's header callback by applying decode options captured in the
 * constructor. It picks a hardware or software allocator, applies a low-RAM policy for RGB_565,
 * makes partial images fail, scales the target size by the downsample strategy and sets a target
 * color space. The size step needs the header's real dimensions, so all settings are applied here
 * rather than up front.
 */
package image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/**
 * Configures allocator, memory policy, target size and color space of an {@link ImageDecoder}
 * once the image header is known, following the requested size and the decode options.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class DecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampler;
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;
    public final HardwareConfigState bitmapPool;

    public DecodeHeaderListener(
            int requestedWidth, int requestedHeight, @NonNull Options options) {
        // Lazily creates the shared instance.
        bitmapPool = HardwareConfigState.getInstance();
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        this.downsampler = options.get(DownsampleStrategy.OPTION);
        // The option may be unset; a null value counts as false instead of being unboxed and
        // throwing.
        this.allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
                && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        this.colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info,
                                @NonNull ImageDecoder.Source source) {
        // The hardware allocator is used only when the shared HardwareConfigState allows it for
        // the requested size and the option flag, with the last argument passed as false.
        if (bitmapPool.isHardwareConfigAllowed(
                requestedWidth, requestedHeight, allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // Every other format keeps the decoder's default memory policy.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        // Returning false makes an incomplete image fail the decode instead of being kept.
        decoder.setOnPartialImageListener(
                new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
                        return false;
                    }
                });

        Size size = info.getSize();
        // Integer.MIN_VALUE asks for the original size, so that dimension falls back to the
        // header's.
        int targetWidth =
                requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight =
                requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
        float exactScaleFactor =
                downsampler.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);

        // One factor scales both sides, which keeps the aspect ratio. A 4000x3000 source with a
        // 1000x1000 target and a strategy returning the smaller ratio gives 0.25, so the result is
        // 1000x750.
        int overriddenTargetWidth = Math.round(exactScaleFactor * size.getWidth());
        int overriddenTargetHeight = Math.round(exactScaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            // Only reads the source size; nothing is logged.
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(overriddenTargetWidth, overriddenTargetHeight);

        // Display P3 is used only when it is preferred and the source is itself wide gamut; any
        // other preference gets sRGB, and a null preference leaves the decoder's color space
        // unchanged.
        if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            boolean useP3 =
                    colorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null
                            && info.getColorSpace().isWideGamut();
            decoder.setTargetColorSpace(
                    ColorSpace.get(
                            useP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        } else if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
