/*
 * Loads one image URL when run: first from BitmapCache, otherwise by an HTTP GET decoded with
 * BitmapFactory, which is then cached. Results go to an ImageLoadListener held through a
 * WeakReference, so the loader does not keep it alive. Each callback first checks that the
 * listener still exists.
 */
package carmodel.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drarono.root.image.ImageLoadListener;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoader implements  Runnable{

	private static AppLogger logger = AppLogger.getLogger(BitmapLoader.class.getName());
	WeakReference<ImageLoadListener> callbackRef = null ;
	private String url ;
	private  int type ;
	public BitmapLoader(int type , String url ,ImageLoadListener callback){
		this.callbackRef = new WeakReference<ImageLoadListener>(callback) ;
		this.url = url ;
		this.type = type ;
	}
	@Override
	public void run() {
		Bitmap map  = BitmapCache.getInstance().get(url);
		// The early return needs both a cached bitmap and a live listener. Otherwise the download
		// runs.
		if(map != null && this.callbackRef.get() !=null){
			this.callbackRef.get().onLoaded(200, map);
			return ;
		}

		HttpURLConnection httpCon = null;
		try {
			URL uRL = new URL(url);
			httpCon = (HttpURLConnection) uRL.openConnection();
			httpCon.setConnectTimeout(6000);
			httpCon.setReadTimeout(6000);
			httpCon.setDoInput(true);
			httpCon.setUseCaches(false);
			httpCon.connect();
			InputStream inputStream = httpCon.getInputStream();
			map = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			// A stream that does not decode yields null. Throwing sends it down the same
			// onFailed(-1) path as network errors.
			if(map == null){
				throw new Exception("bitmap decode returned null");
			}
			if(this.callbackRef.get() != null){
				// 200 is passed as a fixed code, not read from the connection.
				this.callbackRef.get().onLoaded(200,map);
			}
			BitmapCache.getInstance().put(url, map);
			
		} catch (Exception e) {
			logger.info("error while fetch bitmap");
			if(this.callbackRef.get() != null){
				this.callbackRef.get().onFailed(-1);
			}
		}finally{
			if(httpCon != null){
				try {
					httpCon.disconnect();
				} catch (Exception e) {
				}
			}

		}
		
	}

}
