package app.media.metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import l9.w_2;

import p8.c;
import p8.e_2;

public final class EventMessageMetadataDecoder extends e_2 {
    @Override
    public final Metadata b(c inputBuffer, ByteBuffer buffer) {
        // buffer must be backed by an accessible array, or array() throws.
        byte[] array = buffer.array();
        int limit = buffer.limit();
        // Only bytes up to buffer.limit() are handed to the reader.
        w_2 reader = new w_2(array, limit);
        String firstText = reader.l();
        // Both strings are required; a null stops decoding with NullPointerException.
        Objects.requireNonNull(firstText);
        String secondText = reader.l();
        Objects.requireNonNull(secondText);
        long firstValue = reader.k();
        long secondValue = reader.k();
        // Arrays.copyOfRange copies, so the payload does not share the input buffer's array.
        byte[] payload = Arrays.copyOfRange(reader.a_4, reader.b, reader.c_3);
        Metadata.Entry[] entries = new Metadata.Entry[1];
        entries[0] = new EventMessage(firstText, secondText, firstValue, secondValue, payload);
        return new Metadata(entries);
    }
}
