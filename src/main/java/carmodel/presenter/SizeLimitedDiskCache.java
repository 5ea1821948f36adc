/*
 * Keeps a directory of string entries, one file per URL named by the URL's digest, and bounds
 * their number by evicting the least recently used file. An in-memory map from file to last-use
 * time and an atomic counter are shared by the constructor's directory scan, both save paths,
 * touchFile and evictOldest. Reads through touchFile refresh an entry's time, so it is evicted
 * later. save does its bookkeeping inside a Runnable given to ThreadUtils.execute, and saveAsync
 * does the same inside an RxJava Observable that can report completion.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.DigestUtils;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ThreadUtils;
import com.drarono.library.ylog.YLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SizeLimitedDiskCache {
    private static final String TAG=SizeLimitedDiskCache.class.getSimpleName();
    /**
     * Returned by evictOldest when the map is empty, so the save loop stops even if the count
     * stays over the limit.
     */
    private static final int NOTHING_TO_EVICT = -1;

    /**
     * Shared across worker threads; iterating over it requires holding its lock, which evictOldest
     * does.
     */
    private final Map<File, Long> fileTimes = Collections
            .synchronizedMap(new HashMap<File, Long>());
    /**
     * Compared with currentSize, which sizeOf turns into a file count.
     */
    private final int maxSize;
    private final AtomicInteger currentSize;

    protected File dir;

    public SizeLimitedDiskCache( File dir ,int maxSize) {
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();

        this.dir=dir;
        // Only starts the scan, so the instance can be used before existing files have been added
        // to the map and the count.
        loadExistingFiles();
    }

    private void loadExistingFiles() {
        ThreadUtils.execute( new Runnable() {
            @Override
            public void run() {
                int size = 0;
                // listFiles returns null when dir is missing or unreadable, and then nothing is
                // counted.
                File files[] = dir.listFiles();
                if(files != null) {
                    for(File file : files) {
                        size += sizeOf(file);
                        fileTimes.put(file, file.lastModified());
                    }
                    currentSize.addAndGet(size);
                }
            }
        });
    }
    public void save(final String url, final String content) {


        ThreadUtils.execute( new Runnable() {
            @Override
            public void run() {
                int size=0;
                try {
                    File f = new File(dir, DigestUtils.digest(url));
                    // Checked before the file is created, since afterwards exists would always be
                    // true and would hide whether the entry is new.
                    boolean existed = f.exists();
                    if(!dir.exists()){
                        ErrorLogger.log(TAG, "save new detail cache make dir");
                        // The directory is made before createNewFile, which fails when the parent
                        // does not exist.
                        dir.mkdirs();
                    }
                    if (!f.exists()){
                        ErrorLogger.log(TAG, "save new detail cache create url");
                        f.createNewFile();
                    }
                    BufferedWriter bw = new BufferedWriter(new FileWriter( f));
                    try {
                        bw.write(content);
                    } finally {
                        bw.close();
                    }
                     size = sizeOf(f);
                    // An existing file is already counted; untracking it keeps eviction off it.
                    fileTimes.remove(f);
                    // An overwrite takes its old unit off here and adds it back below, so the
                    // count stays the same: 1000 drops to 999, the loop is skipped, and the count
                    // returns to 1000.
                    if(existed) {
                        currentSize.addAndGet(-size);
                    }
                    int currentSizeValue = currentSize.get();
                    // For a new file with 1000 of 1000 counted: 1000 + 1 > 1000, one eviction
                    // frees 1 to give 999, the loop stops, and adding 1 brings the count back to
                    // 1000.
                    while(currentSizeValue + size > maxSize) {
                        int freedSized = evictOldest();
                        if(freedSized == NOTHING_TO_EVICT) {
                            break;
                        }
                        currentSizeValue = currentSize.addAndGet(-freedSized);
                    }
                    currentSize.addAndGet(size);

                    Long now = Long.valueOf(System.currentTimeMillis());
                    // The file timestamp and the map entry get the same value, so a later
                    // directory scan orders files the same way this instance did.
                    f.setLastModified(now);
                    fileTimes.put(f, now);
                    ErrorLogger.log(TAG, "save new detail cache to  dir");


                } catch (Exception e) {
                    // Failures are only printed; the caller of save gets no signal.
                    e.printStackTrace();

                }
            }
        });

    }

    public void saveAsync(final String url, final String content, @Nullable final SaveCallback callback) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                int size=0;
                File f = new File(dir, DigestUtils.digest(url));
                boolean existed = f.exists();
                if(!dir.exists()){
                    ErrorLogger.log(TAG, "save new detail cache make dir");
                    dir.mkdirs();
                }
                if (!f.exists()){
                    ErrorLogger.log(TAG, "save new detail cache create url");
                    f.createNewFile();
                }
                BufferedWriter bw = new BufferedWriter(new FileWriter( f));
                try {
                    bw.write(content);
                } finally {
                    bw.close();
                }
                size = sizeOf(f);
                fileTimes.remove(f);
                if(existed) {
                    currentSize.addAndGet(-size);
                }
                int currentSizeValue = currentSize.get();
                while(currentSizeValue + size > maxSize) {
                    int freedSized = evictOldest();
                    if(freedSized == NOTHING_TO_EVICT) {
                        break;
                    }
                    currentSizeValue = currentSize.addAndGet(-freedSized);
                }
                currentSize.addAndGet(size);

                Long now = Long.valueOf(System.currentTimeMillis());
                f.setLastModified(now);
                fileTimes.put(f, now);
                YLog.info(TAG,"save new detail cache to  dir");
                emitter.onNext(true);
            }
        }).compose(SchedulerUtils.threadPoolTransformer()).subscribe(new ResultConsumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only a log line is written, and callback is not invoked.
                YLog.info((Object) ("save data error"  + throwable.toString()));
            }
        });
    }



    /**
     * Returns the entry's file without checking that it exists. A missing entry is still stamped
     * and added to the map, and evictOldest later drops it without counting it as freed.
     */
    public File touchFile(String url){
        File f = new File(dir , DigestUtils.digest(url));

        Long now = Long.valueOf(System.currentTimeMillis());
        f.setLastModified(now);
        fileTimes.put(f, now);
        return f;
    }
    public String readContent(String url){
        File f=touchFile(url);
        // When no bytes are read, this returns an empty string rather than null.
        byte[] bytes = f == null ? null : FileUtils2.readFileBytes(f.getAbsolutePath());
        if(bytes!=null){
            String ss=new String(bytes);
            ErrorLogger.log(TAG, "get chache url==" + url + " content==" + ss);
            return ss;
        }
      return "";
    }

    /**
     * Only the in-memory state is reset; files stay in dir but are no longer tracked or counted,
     * so this instance never evicts them.
     */
    public void clear() {
        fileTimes.clear();
        currentSize.set(0);
    }

    private int evictOldest() {
        if(fileTimes.isEmpty()) {
            return NOTHING_TO_EVICT;
        }

        Set<Entry<File, Long>> entries = fileTimes.entrySet();
        File leastRecentlyFile = null;
        Long storedValue = null;

        // Collections.synchronizedMap requires holding the map lock during iteration; without it,
        // a concurrent put from another save could throw ConcurrentModificationException. On equal
        // times the first entry met in HashMap order wins, because the test is strictly less.
        synchronized(fileTimes) {
            for(Entry<File, Long> entry : entries) {
                if(leastRecentlyFile == null) {
                    leastRecentlyFile = entry.getKey();
                    storedValue = entry.getValue();
                } else {
                    Long lastValue = entry.getValue();
                    if(lastValue < storedValue) {
                        leastRecentlyFile = entry.getKey();
                        storedValue = lastValue;
                    }
                }
            }
        }

        int fileSize = 0;
        // A missing file frees nothing and returns 0, so the save loop removes it from the map and
        // moves on to the next oldest entry.
        if(leastRecentlyFile != null) {
            if(leastRecentlyFile.exists()) {
                fileSize = sizeOf(leastRecentlyFile);
                if(leastRecentlyFile.delete()) {
                    fileTimes.remove(leastRecentlyFile);
                }
            } else {
                fileTimes.remove(leastRecentlyFile);
            }
        }

        return fileSize;
    }

    // Every cached file counts as one unit, so the limit is a file count.
    public int sizeOf(File value) {
        return 1;
    }

    /**
     * Passed to saveAsync and called once after a successful save.
     */
    public interface SaveCallback {
        void onComplete();
    }
}
