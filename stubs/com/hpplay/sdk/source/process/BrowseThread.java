// Part of the Lebo cast SDK stand-in: the thread that runs device browses for LelinkSdkService.
package com.hpplay.sdk.source.process;

/**
 * Each startBrowse runs one browse of SdkServiceManager on this thread; stopBrowse ends the
 * thread, so the next browse starts a new one.
 */
public class BrowseThread extends Thread {
    private final boolean localServer;
    private final boolean remoteServer;
    private boolean pending;
    private boolean stopped;

    public BrowseThread(boolean localServer, boolean remoteServer) {
        super("lelink-browse");
        setDaemon(true);
        this.localServer = localServer;
        this.remoteServer = remoteServer;
    }

    public synchronized void startBrowse() {
        pending = true;
        stopped = false;
        notifyAll();
    }

    public synchronized void stopBrowse() {
        pending = false;
        stopped = true;
        notifyAll();
    }

    @Override
    public void run() {
        while (true) {
            synchronized (this) {
                while (!pending) {
                    if (stopped) {
                        return;
                    }
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                pending = false;
            }
            SdkServiceManager.getInstance().browse(localServer, remoteServer);
        }
    }
}
