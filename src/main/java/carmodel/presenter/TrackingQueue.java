/*
 * Process-wide thread-safe FIFO of tracking URLs, drained one at a time by TrackingUrlSender. The
 * holder class creates the single instance on first use.
 */
package carmodel.presenter;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TrackingQueue {
    private int maxSize = 1000;
    private ConcurrentLinkedQueue<String> urls = new ConcurrentLinkedQueue<String>();

    private static class InstanceHolder {
        private static final TrackingQueue instance = new TrackingQueue();
    }

    private TrackingQueue() {
    }

    public static TrackingQueue getInstance() {
        return InstanceHolder.instance;
    }

    public void add(String url) {
        // The check lets size 1000 pass, so the queue can reach 1001 entries, and later adds are
        // dropped silently. Under concurrent adds the bound is approximate.
        if (urls.size() <= maxSize) {
            urls.add(url);
        }
    }

    public String poll() {
        return urls.poll();
    }

    public boolean isEmpty() {
        return urls.isEmpty();
    }


}
