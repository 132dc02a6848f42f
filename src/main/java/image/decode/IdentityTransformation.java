package image.decode;

import resource.Resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.i_2;

import java.security.MessageDigest;

import options.Transformation;

/**
 * A transformation that does nothing and returns the same exact resource it was provided.
 *
 * @param <T> The type of {@link Resource} that will be passed to and returned from the {@link
 *            #transform(i_2, Resource, int, int)} method.
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    public static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

    // Intentionally empty.
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull i_2 context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
