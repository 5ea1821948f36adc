/*
 * Background thread that drains TrackingQueue forever. It fires each URL as a GET through
 * RequestDispatcher and ignores the result.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.NetworkUtils;

public class TrackingUrlSender extends Thread {
    private static AppLogger logger = AppLogger.getLogger(TrackingUrlSender.class.getName());

    @Override
    public void run() {
        while (true) {
            try {
                // There is no pause between sends, so a full queue is dispatched as fast as the
                // loop can poll.
                while (true) {
                    // Wait a minute when there is nothing to send or no network.
                    if (TrackingQueue.getInstance().isEmpty() || !NetworkUtils.isNetworkAvailable()) {
                        sleep(60 * 1000);
                    } else {
                        String url = TrackingQueue.getInstance().poll();
                        logger.info("got one tracking url need to send" + url);
                        // isEmpty and poll are separate calls, so poll may still return null, and
                        // that round is skipped.
                        if (url != null) {
                            // A null body with typeOne means the click redirect branch in HttpTask
                            // is not taken. Failed URLs are not put back in the queue.
                            RequestDispatcher.sendRequest(AppConfig.typeOne, url, null, new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String responseBody) {

                                }

                                @Override
                                public void onError(String url, int errorCode) {

                                }
                            });
                        }
                    }
                }
            } catch (Exception ex) {
                // Any exception, including InterruptedException from sleep, is printed, and the
                // outer loop restarts, so an interrupt does not end the thread.
                ex.printStackTrace();
            }

        }
    }
}
