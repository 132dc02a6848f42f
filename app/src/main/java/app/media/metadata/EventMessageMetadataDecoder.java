/*
 * Decodes an emsg sample into one EventMessage: two null-terminated strings, two big-endian longs,
 * then the remaining bytes as message data.
 */
package app.media.metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class EventMessageMetadataDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        byte[] array = buffer.array();
        int limit = buffer.limit();
        // Parsing starts at index 0 of the backing array and runs up to limit, and array() throws
        // for buffers without an accessible array.
        ParsableByteArray reader = new ParsableByteArray(array, limit);
        String firstText = reader.readNullTerminatedString();
        // readNullTerminatedString returns null once no bytes remain, so a truncated buffer fails
        // here with NullPointerException.
        Objects.requireNonNull(firstText);
        String secondText = reader.readNullTerminatedString();
        Objects.requireNonNull(secondText);
        long firstValue = reader.readLong();
        long secondValue = reader.readLong();
        // For example, strings "a" and "b" take 4 bytes and the longs 16, so message data starts
        // at offset 20. It is empty if nothing follows.
        byte[] payload = Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit());
        Metadata.Entry[] entries = new Metadata.Entry[1];
        entries[0] = new EventMessage(firstText, secondText, firstValue, secondValue, payload);
        return new Metadata(entries);
    }
}
