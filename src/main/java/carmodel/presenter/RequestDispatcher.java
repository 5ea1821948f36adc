/*
 * Entry points that wrap an image load in a BitmapLoader, or a request in an HttpTask, and hand it
 * to ExecutorHolder.execute. Callbacks fire from inside the task's run.
 */
package carmodel.presenter;

import com.drarono.root.image.ImageLoadListener;

public class RequestDispatcher {

	
	public static void loadImage(int requestType , String url , ImageLoadListener listener){
		ExecutorHolder.execute(new BitmapLoader(requestType,url,listener));
		
	}
	public static void sendRequest(int type , String url, String body, HttpCallback callback) {
		ExecutorHolder.execute(new HttpTask(type,url,body,callback));
	}
}
