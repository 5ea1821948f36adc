/*
 * Builds a cache key from a mime type, a modification time and an orientation. equals, hashCode
 * and the disk cache digest all use these same three values, so a change in any one gives a
 * different key.
 */
package carmodel.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * The signature used when the cache needs invalidation according to media change time.
 */
public class MediaSignature implements Key {

  @NonNull
  private final String mimeType;
  private final long dateModified;
  private final int orientation;

  public MediaSignature(@Nullable String mimeType, long dateModified, int orientation) {
    // A null mime type is stored the same as an empty one, so the two give equal keys.
    this.mimeType = mimeType == null? "" : mimeType;
    this.dateModified = dateModified;
    this.orientation = orientation;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MediaSignature that = (MediaSignature) o;

    if (dateModified != that.dateModified) {
      return false;
    }
    if (orientation != that.orientation) {
      return false;
    }
    return mimeType.equals(that.mimeType);

  }

  @Override
  public int hashCode() {
    int result = mimeType.hashCode();
    // Folds the 64-bit time into an int by xoring its high and low halves.
    result = 31 * result + (int) (dateModified ^ (dateModified >>> 32));
    result = 31 * result + orientation;
    return result;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // 12 bytes hold the 8-byte time followed by the 4-byte orientation; the mime bytes in Key's
    // CHARSET are digested after them.
    ByteBuffer buffer = ByteBuffer.allocate(12);
    buffer.putLong(dateModified).putInt(orientation);
    messageDigest.update(buffer.array());
    messageDigest.update(mimeType.getBytes(CHARSET));
  }
}
