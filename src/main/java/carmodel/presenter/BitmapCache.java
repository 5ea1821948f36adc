/*
 * Process-wide in-memory cache of decoded bitmaps keyed by URL, read and filled by BitmapLoader.
 * The holder class creates the single instance on the first getInstance call.
 */
package carmodel.presenter;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
	private static AppLogger logger = AppLogger.getLogger(BitmapCache.class.getName());
	private  static  class InstanceHolder {
		  private static final BitmapCache instance = new BitmapCache();
	   }
	
	private LruCache<String, Bitmap> cache = null ;
	/**
	 * 2 << 20 is 2,097,152. Since sizeOf counts bitmap bytes, the cache holds about 2 MiB of
	 * pixels before it evicts least recently used entries.
	 */
	int maxCacheSize = 2 << 20 ;

	private BitmapCache(){
		initCache();
	}
	public static BitmapCache getInstance() {
	    return InstanceHolder.instance;
	}
	private void initCache() {
		cache = new LruCache<String, Bitmap>( maxCacheSize) {

			protected int sizeOfBitmap(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}

			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return sizeOfBitmap(key, bitmap);
			}

		};
	}
	/**
	 * A null URL gets null back, and null keys or bitmaps are not stored, since LruCache does not
	 * accept nulls.
	 */
	public Bitmap get(String url) {
		if(url != null){
			return cache.get(url);
		}
		return null ;
	}
	public void put(String url , Bitmap bitmap){
		if(url != null && bitmap != null){
			cache.put(url, bitmap);
		}
	}
	
}
