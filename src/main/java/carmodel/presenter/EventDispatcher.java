/*
 * Process-wide event bus built on java.util.Observable, lazily created as a singleton. Events are
 * arbitrary objects, such as the string constants below or ItemsBeen. Alongside Observable's own
 * registry it keeps a private observer list, and notifyObservers dispatches from that list only.
 * Dispatch copies the list under the lock and calls observers outside it, so an observer may add
 * or remove observers during update without breaking the loop.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EventDispatcher extends Observable {
    public static final String OPEN_SUMMARIZE_ACTIVITY = "openSummarizeActivity";
    public static final String KOBEI_VOICE_ATTENTION = "KOBEI_VOICE_ATTENTION";
    public static final String SUMMARIZE_CAR_PRICE_4 = "SUMMARIZE_CAR_PRICE_4";
    public static final String HEADER_STOP_VOICE = "HEADER_STOP_VOICE";
    public static final String SUMMARIZE_CAR_PRICE_1 = "SUMMARIZE_CAR_PRICE_1";
    public static final String SUMMARIZE_CAR_FILTER_CONDITION = "SUMMARIZE_CAR_FILTER_CONDITION";
    public static final String SUMMARIZE_KOBEI_LIST_VOICE = "SUMMARIZE_KOBEI_LIST_VOICE";
    public static final String KOBEI_AUDIT_ITEM = "KOBEI_AUDIT_ITEM";
    public static final String KOBEI_VIDEO_COMPLETION = "KOBEI_VIDEO_COMPLETION";
    public static final String KOBEI_DETAIL_JUMP = "KOBEI_DETAIL_JUMP";

    /**
     * Volatile so that, under double-checked locking, no thread can see a partly built instance.
     */
    private static volatile EventDispatcher sInstance;

    /**
     * Guarded by this. Registration and removal are synchronized methods, and dispatch copies the
     * list inside synchronized(this).
     */
    private List<Observer> observers = new ArrayList<>();


    /**
     * The overriding notifyObservers does not check the changed flag, so every post reaches all
     * registered observers.
     */
    public void postEvent(Object event) {
        setChanged();
        notifyObservers(event);
    }

    public void postItems(ItemsBeen event) {
        setChanged();
        notifyObservers(event);
    }


    public static EventDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (EventDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new EventDispatcher();
                }
            }

        }
        return sInstance;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        // Unlike Observable's own registry, this list accepts duplicates. An observer added twice
        // gets each event twice and needs two deleteObserver calls before it stops.
        observers.add(observer);
    }

    @Override
    public void notifyObservers(Object arg) {
        Observer[] snapshot;
        synchronized (this) {
            // With no observers the event is dropped.
            if (CollectionUtils.isEmpty(observers)) return;
            snapshot = observers.toArray(new Observer[0]);
        }
        for (Observer observer : snapshot) {
            observer.update(this, arg);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        if (observers.contains(o)) {
            observers.remove(o);
        }

    }
}
