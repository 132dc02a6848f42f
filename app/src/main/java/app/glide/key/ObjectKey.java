package app.glide.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

/**
 * A simple key that wraps an object, uses its equals and hashCode and represents itself to the
 * {@link MessageDigest} by a toString of the object.
 */
public final class ObjectKey implements Key {

  public final Object value;

  public ObjectKey(@NonNull Object object) {
    Preconditions.checkNotNull(object);
    value = object;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Digest bytes come from toString, so values that are equal must also render the same string
    // for keys to agree.
    messageDigest.update(value.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Delegates to the wrapped value, consistent with hashCode below.
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + value + '}';
  }
}
