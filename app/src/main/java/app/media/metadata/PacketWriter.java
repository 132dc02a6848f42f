/*
 * Pairs a growable byte buffer, initially 512 bytes, with a DataOutputStream whose big-endian
 * writes accumulate in it.
 */
package app.media.metadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class PacketWriter {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
    public final DataOutputStream output = new DataOutputStream(bytes);
}
