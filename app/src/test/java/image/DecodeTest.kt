/*
 * Robolectric tests for two Glide-based helpers in image.decode, run with native graphics so
 * ImageDecoder really decodes. A 200 by 100 PNG is decoded through DecodeHeaderListener with Glide
 * Options asking FIT_CENTER into 50 by 50, and the bitmap must keep the 2:1 ratio.
 * IdentityTransformation must return the very resource object it was given.
 */
package image

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import image.decode.DecodeHeaderListener
import image.decode.IdentityTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DecodeTest {
    // the decoder is sized by the Glide downsample strategy for the requested size
    @Test
    fun headerListenerScalesTheDecodeToTheRequestedSize() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val options = Options()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(DownsampleStrategy.OPTION, DownsampleStrategy.FIT_CENTER)
            .set(Downsampler.ALLOW_HARDWARE_CONFIG, false)

        val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png)),
            DecodeHeaderListener(50, 50, options))
        // FIT_CENTER scales 200 by 100 by min(50/200, 50/100) = 0.25, so the result is 50 wide and
        // 25 high.
        assertEquals(50, bitmap.width)
        assertEquals(25, bitmap.height)
    }

    // the no-op transformation hands back the very resource it got
    @Test
    fun identityTransformationReturnsTheSameResource() {
        val resource: Resource<String> = SimpleResource("cover")
        // The 10 by 10 target size is passed, yet the identical object must come back, which
        // assertSame checks by reference.
        val same = IdentityTransformation<String>().transform(RuntimeEnvironment.getApplication(), resource, 10, 10)
        assertSame(resource, same)
    }
}
