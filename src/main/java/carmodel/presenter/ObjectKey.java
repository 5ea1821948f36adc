package carmodel.presenter;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * An opaque object that uniquely identifies some data.
 *
 * <p> The disk cache key is derived from the wrapped object's {@link Object#toString()}. </p>
 */
public final class ObjectKey implements Key {
  private final Object key;

  public ObjectKey(@NonNull Object key) {
    // A null key is rejected here, so equals, hashCode and toString never see null.
    this.key = Preconditions.checkNotNull(key);
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + key + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The disk key uses toString, while memory equality uses equals. Equal wrapped objects share a
    // disk entry only if their toString text matches too.
    messageDigest.update(key.toString().getBytes(CHARSET));
  }
}
