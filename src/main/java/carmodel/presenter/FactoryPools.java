package carmodel.presenter;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factories for commonly used objects.
 */
public final class FactoryPools {
  private static final String TAG = "FactoryPools";
  /**
   * The pool keeps up to 20 released lists. Any more are not kept.
   */
  private static final int DEFAULT_POOL_SIZE = 20;
  private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  /**
   * Objects whose recycled state is tracked while they are pooled.
   */
  public interface Poolable {

    @NonNull
    StateVerifier getStateVerifier();
  }

  /**
   * A factory used to instantiate new instances of the objects to pool.
   *
   * @param <T> The type of object that will be produced by this factory.
   */
  public interface Factory<T> {
    /**
     * Returns a new instance of the appropriate type for the given pool.
     */
    T create();
  }

  /**
   * Allows reseting internal state for objects before they are returned to the pool.
   *
   * @param <T> The type of object being reset.
   */
  public interface Resetter<T> {
    /**
     * Cleans up the given object so it can be safely reused.
     *
     * @param object The object to reset.
     */
    void reset(@NonNull T object);
  }

  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size,
      @NonNull Factory<T> factory) {
    // This pool is for use from one thread. The synchronized variant below is for sharing across
    // threads.
    return createPool(new Pools.SimplePool<T>(size), factory);
  }

  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size,
      @NonNull  Factory<T> factory) {
    return createPool(new Pools.SynchronizedPool<T>(size), factory);
  }


  @NonNull
  public static <T> Pools.Pool<List<T>> createListPool() {
    return createListPoolWithSize(DEFAULT_POOL_SIZE);
  }

  @NonNull
  public static <T> Pools.Pool<List<T>> createListPoolWithSize(int size) {
    // Lists are cleared on release so a reused list starts empty.
    return createPool(new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            object.clear();
          }
        });
  }

  @NonNull
  private static <T extends Poolable> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool,
      @NonNull Factory<T> factory) {
    // Poolable objects get no reset step. Their state verifier marks recycling instead.
    Resetter<T> resetter = FactoryPools.getNoOpResetter();
    return createPool(pool, factory, resetter);
  }

  @NonNull
  private static <T> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool,
      @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  private static <T> Resetter<T> getNoOpResetter() {
    // The cast holds for any T because this resetter never uses its argument.
    return (Resetter<T>) NOOP_RESETTER;
  }

  private FactoryPools() {
    // Prevents instantiation.
  }

  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final Pools.Pool<T> pool;

    FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
        @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // When the pool is empty, a new object is created, so acquire never returns null.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Marked not recycled on the way out, matching the recycled mark set in release.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The object is marked recycled and reset before it goes back. The return value reports
      // whether the pool kept it.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
