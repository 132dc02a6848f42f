package assetio;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Bundled files read whole. */
public final class AssetReader {
    private AssetReader() {}

    /** The bytes of asset dir + separator + name; the last argument names the read for errors. */
    public static byte[] readBytes(String dir, String separator, String name, AssetManager assets, String what) {
        try (InputStream in = assets.open(dir + separator + name)) {
            return kotlin.io.ByteStreamsKt.readBytes(in);
        } catch (IOException e) {
            throw new UncheckedIOException(what, e);
        }
    }
}
