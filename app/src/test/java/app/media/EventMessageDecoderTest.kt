/*
 * Encodes an EventMessage with ExoPlayer's encoder and checks that EventMessageMetadataDecoder
 * turns the bytes back into an equal message, as the only Metadata entry.
 */
package app.media

import app.media.metadata.EventMessageMetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.emsg.EventMessageEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventMessageDecoderTest {
    // an emsg buffer decodes back into the EventMessage that was encoded
    @Test
    fun decodesAnEncodedEventMessage() {
        val message = EventMessage("urn:scte:scte35", "1", 3000, 42, byteArrayOf(1, 2, 3))
        val bytes = EventMessageEncoder().encode(message)
        val input = MetadataInputBuffer()
        input.ensureSpaceForWrite(bytes.size)
        // flip sets the limit to the written length and the position back to 0, so the decoder
        // reads exactly the encoded bytes.
        input.data!!.put(bytes).flip()

        val metadata = EventMessageMetadataDecoder().decode(input)!!
        assertEquals(1, metadata.length())
        assertEquals(message, metadata.get(0))
    }
}
