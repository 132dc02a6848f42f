package image.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A transformation that does nothing and returns the same exact resource it was provided.
 *
 * @param <T> The type of {@link Resource} that will be passed to and returned from the {@link
 *            #transform(Context, Resource, int, int)} method.
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    public static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

    // Intentionally empty.
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
