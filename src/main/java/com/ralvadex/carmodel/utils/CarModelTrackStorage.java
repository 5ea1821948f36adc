/*
 * Keeps a short history of viewed car series and a single Kobei draft as JSON text, converted with
 * Gson. The history has two separate stores: a file under the app's external files directory,
 * written by addTrackSerial and read by loadTrackList, and an AutoEasyPrefs string, written by
 * addTrackSerialSummary and read by loadTrackListCached. Writers keep the newest series at the
 * end, and parseTrackList reverses that so readers get the newest first. Loads call onLoadStart on
 * the caller's thread, read and parse on IoScheduler, then report on MainScheduler; file writes
 * run on ThreadPoolManager.
 */
package com.ralvadex.carmodel.utils;

import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.ResultMapper;
import carmodel.presenter.ResultObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.adapter.ListChecker;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.inc.KobeiDraftCallback;
import com.ralvadex.carmodel.inc.TrackHistoryCallback;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CarModelTrackStorage {

    /**
     * Serves both as the history file name and as the AutoEasyPrefs key for the prefs-based
     * history.
     */
    public static final String TRACK_FILE = "carmodel_track.txt";

    public static final String KOBEI_FILE = "carmodel_kobei.txt";
    /**
     * Subdirectory passed to getExternalFilesDir, so both files resolve to <external files
     * dir>/Caches/<name>.
     */
    public static final String CACHE_DIR = "Caches";

    /**
     * Replaces the file's whole content, because FileOutputStream opens without append. Does
     * nothing when context is null, value is empty or external storage is not mounted. Any
     * exception is printed and swallowed, so callers get no signal that the write failed.
     */
    public static void saveToFile(Context context, String fileName, String value) {
        if (context == null || TextUtils.isEmpty(value) || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        OutputStreamWriter osw = null;
        try {
            String path = context.getExternalFilesDir(CACHE_DIR).getAbsolutePath() + File.separator + fileName;
            osw = new OutputStreamWriter(new FileOutputStream(path), "utf-8");
            osw.append(value);
            // Closing here flushes the UTF-8 encoder; the close in finally also covers the path
            // where append threw.
            osw.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (osw != null) {
                try {
                    osw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the file's full text, or an empty string when context is null, storage is not
     * mounted, the file is missing or reading fails, so callers cannot tell a missing file from an
     * empty one. A failure part-way through returns what was read so far.
     */
    public static String readFromFile(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        String path;
        StringBuilder ret = new StringBuilder("");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileInputStream is = null;
            try {
                path = context.getExternalFilesDir(CACHE_DIR).getAbsolutePath() + File.separator
                        + fileName;
                is = new FileInputStream(path);
                InputStreamReader inputReader = new InputStreamReader(is, "utf-8");
                char[] buffer = new char[1024];
                int len = inputReader.read(buffer);
                // read returns -1 at end of stream, which ends the loop; text is gathered in
                // chunks of up to 1024 chars.
                while (len > 0) {
                    ret.append(buffer, 0, len);
                    len = inputReader.read(buffer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return ret.toString();
    }

    /**
     * Loads the file-based history. With a null context no callback is ever called. Otherwise
     * onLoadStart fires synchronously, then onLoaded receives a non-empty list, or onLoadEmpty is
     * called for an empty result or a pipeline error.
     */
    @SuppressLint("CheckResult")
    public static void loadTrackList(Context context, TrackHistoryCallback callback) {
        if (context == null) {
            return;
        }
        if (callback != null) {
            callback.onLoadStart();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                // readFromFile never throws and yields "" on failure, which parseTrackList turns
                // into an empty list, so a missing file ends in onLoadEmpty rather than
                // handleError.
                String text = readFromFile(context, TRACK_FILE);
                e.onNext(text);
            }
        }).map(new ResultMapper<String, ArrayList<CarModelTrackBeen>>() {
            @Override
            public ArrayList<CarModelTrackBeen> apply(String result) throws Exception {
                return parse(result);
            }

            public ArrayList<CarModelTrackBeen> parse(String result) {
                return parseTrackList(result);
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new ResultObserver<ArrayList<CarModelTrackBeen>>() {
                    @Override
                    public void handleSuccess(ArrayList<CarModelTrackBeen> result) {
                        deliver(result);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (callback != null) {
                            callback.onLoadEmpty();
                        }
                    }

                    // With a null callback the load runs but reports nothing; emptiness is judged
                    // on the parsed list, not the raw text.
                    public void deliver(ArrayList<CarModelTrackBeen> result) {
                        if (callback != null) {
                            if (!CollectionUtils.isEmpty(result)) {
                                callback.onLoaded(result);
                            } else {
                                callback.onLoadEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Same pipeline as loadTrackList, but reads the history string kept in AutoEasyPrefs under
     * TRACK_FILE, which addTrackSerialSummary writes; the file store is not consulted.
     */
    @SuppressLint("CheckResult")
    public static void loadTrackListCached(Context context, TrackHistoryCallback callback) {
        if (context == null) {
            return;
        }
        if (callback != null) {
            callback.onLoadStart();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // A missing key defaults to "", which parses to an empty list and reaches
                // onLoadEmpty.
                String text = AutoEasyPrefs.getDefaultInstance().getString(TRACK_FILE, "");
                emitter.onNext(text);
            }
        }).map(new ResultMapper<String, ArrayList<CarModelTrackBeen>>() {
            @Override
            public ArrayList<CarModelTrackBeen> apply(String result) throws Exception {
                return parse(result);
            }

            public ArrayList<CarModelTrackBeen> parse(String result) {
                return parseTrackList(result);
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new ResultObserver<ArrayList<CarModelTrackBeen>>() {
                    @Override
                    public void handleSuccess(ArrayList<CarModelTrackBeen> result) {
                        deliver(result);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (callback != null) {
                            callback.onLoadEmpty();
                        }
                    }

                    public void deliver(ArrayList<CarModelTrackBeen> result) {
                        if (callback != null) {
                            if (!CollectionUtils.isEmpty(result)) {
                                callback.onLoaded(result);
                            } else {
                                callback.onLoadEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Turns stored JSON into beans, newest first: stored [A, B, C] comes back as [C, B, A].
     * Deserialising into a raw ArrayList gives Gson's generic map elements, so each one is
     * re-encoded and decoded as a CarModelTrackBeen. Empty or malformed text yields an empty list,
     * and an exception part-way keeps the entries already converted; the result is never null.
     */
    public static ArrayList<CarModelTrackBeen> parseTrackList(String text) {
        ArrayList<CarModelTrackBeen> result = new ArrayList<>();
        Gson gson = new Gson();
        try {
            ArrayList trackList = gson.fromJson(text, ArrayList.class);
            if (!CollectionUtils.isEmpty(trackList)) {
                int size = trackList.size();
                for (int i = size - 1; i >= 0; i--) {
                    // 倒序输出，元素经 JSON 转回实体
                    Object obj = trackList.get(i);
                    String objJsonStr = gson.toJson(obj);
                    CarModelTrackBeen tmpTrack = gson.fromJson(objJsonStr, CarModelTrackBeen.class);
                    result.add(tmpTrack);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Saves the draft in the background. The caller's bean gets isSave = true on the pool thread,
     * after this method has returned, and its JSON replaces the draft file. A null draft writes
     * nothing, leaving any earlier draft in place.
     */
    public static void saveKobeiDraft(final Context context, final KobeiDraftbean draftbean) {
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (draftbean != null) {
                    draftbean.isSave = true;
                    Gson gson = new Gson();
                    String content = gson.toJson(draftbean);
                    saveToFile(context, KOBEI_FILE, content);
                }
            }
        });
    }

    /**
     * Clears the draft by overwriting the file with a default bean whose isSave is false rather
     * than deleting it, so a later loadKobeiDraft still delivers a bean through onLoaded; callers
     * tell a real draft apart by isSave.
     */
    public static void clearKobeiDraft(final Context context) {
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                KobeiDraftbean draftbean = new KobeiDraftbean();
                draftbean.isSave = false;
                Gson gson = new Gson();
                String content = gson.toJson(draftbean);
                saveToFile(context, KOBEI_FILE, content);
            }
        });
    }

    /**
     * Never returns null: empty text, for which Gson returns null, and malformed JSON both produce
     * a default KobeiDraftbean.
     */
    public static KobeiDraftbean parseKobeiDraft(String text) {
        KobeiDraftbean result = null;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(text, KobeiDraftbean.class);
            if (result == null) {
                result = new KobeiDraftbean();
            }
        } catch (Exception e) {
            result = new KobeiDraftbean();
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the draft file with the same threading as loadTrackList. Because parseKobeiDraft
     * substitutes a default bean, a successful load calls onLoaded even when no draft was ever
     * saved.
     */
    @SuppressLint("CheckResult")
    public static void loadKobeiDraft(Context context, KobeiDraftCallback callback) {
        if (context == null) {
            return;
        }
        if (callback != null) {
            callback.onLoadStart();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                String text = readFromFile(context, KOBEI_FILE);
                e.onNext(text);
            }
        }).map(new ResultMapper<String, KobeiDraftbean>() {
            @Override
            public KobeiDraftbean apply(String result) throws Exception {
                return parse(result);
            }

            public KobeiDraftbean parse(String result) {
                return parseKobeiDraft(result);
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new ResultObserver<KobeiDraftbean>() {
                    @Override
                    public void handleSuccess(KobeiDraftbean result) {
                        deliver(result);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (callback != null) {
                            callback.onLoadEmpty();
                        }
                    }

                    public void deliver(KobeiDraftbean result) {
                        if (callback != null) {
                            if (result != null) {
                                callback.onLoaded(result);
                            } else {
                                callback.onLoadEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Records a viewed series in the file-based history on the pool thread. A new series is
     * appended, after dropping index 0 when 10 or more entries exist. A known series that is not
     * last is removed and re-appended, so [A, B, C] plus B becomes [A, C, B], and a series that is
     * already last causes no write. When ListChecker reports the history empty, a one-entry list
     * is written.
     */
    public static void addTrackSerial(final Context context, final SerialInfo info) {
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String trackJson = readFromFile(context, TRACK_FILE);
                // Old entries stay as Gson's generic maps while the new entry is a bean; toJson
                // writes both as JSON objects.
                ArrayList trackList = new Gson().fromJson(trackJson, ArrayList.class);
                CarModelTrackBeen track = new CarModelTrackBeen();
                // info must be non-null. Only id, name and icon are set, so a moved entry is
                // rewritten from these three fields alone.
                track.arg_serial_id = info.serialId;
                track.arg_serial_name = info.serialName;
                track.arg_serial_icon = info.image;
                if (!ListChecker.isEmpty(trackList)) {
                    int index = CarModelTrackStorage.indexOfSerial(track.arg_serial_id, trackList);
                    if (index < 0) {
                        // At 10 entries the oldest is dropped before appending, keeping the count
                        // at 10: [S1..S10] plus S11 gives [S2..S11].
                        if (trackList.size() >= 10) {
                            trackList.remove(0);
                        }
                        trackList.add(track);
                        Gson gson = new Gson();
                        String json = gson.toJson(trackList);
                        CarModelTrackStorage.saveToFile(context, CarModelTrackStorage.TRACK_FILE, json);
                        AutoEasyPrefs.getInstance(CarModelBundle.class).release();
                    } else if (index != trackList.size() - 1) {
                        trackList.remove(index);
                        trackList.add(track);
                        Gson gson = new Gson();
                        String json = gson.toJson(trackList);
                        CarModelTrackStorage.saveToFile(context, CarModelTrackStorage.TRACK_FILE, json);
                    }

                } else {
                    trackList = new ArrayList();
                    trackList.add(track);
                    Gson gson = new Gson();
                    String json = gson.toJson(trackList);
                    CarModelTrackStorage.saveToFile(context, CarModelTrackStorage.TRACK_FILE, json);
                }

            }
        });
    }

    /**
     * Applies the same history rules as addTrackSerial to the AutoEasyPrefs store, but runs
     * synchronously on the caller's thread. The entry also carries the reference price range as
     * arg_serial_dealerPrice. serialInfo must be non-null.
     */
    public static void addTrackSerialSummary(final Context context, final SummarizeHeadSerialInfoBean serialInfo) {
        if (context == null) {
            return;
        }
        String trackJson = AutoEasyPrefs.getDefaultInstance().getString(TRACK_FILE, "");
        ArrayList trackList = new Gson().fromJson(trackJson, ArrayList.class);
        CarModelTrackBeen track = new CarModelTrackBeen();
        track.arg_serial_id = serialInfo.getSerialId();
        track.arg_serial_name = serialInfo.getSerialName();
        track.arg_serial_icon = serialInfo.getImage();
        track.arg_serial_dealerPrice = serialInfo.getReferPriceRange();
        if (!ListChecker.isEmpty(trackList)) {
            int index = CarModelTrackStorage.indexOfSerial(track.arg_serial_id, trackList);
            if (index < 0) {
                if (trackList.size() >= 10) {
                    trackList.remove(0);
                }
                trackList.add(track);
                Gson gson = new Gson();
                String json = gson.toJson(trackList);
                AutoEasyPrefs.getDefaultInstance().putString(TRACK_FILE, json);
                AutoEasyPrefs.getDefaultInstance().release();
            } else if (index != trackList.size() - 1) {
                trackList.remove(index);
                trackList.add(track);
                Gson gson = new Gson();
                String json = gson.toJson(trackList);
                AutoEasyPrefs.getDefaultInstance().putString(TRACK_FILE, json);
                AutoEasyPrefs.getDefaultInstance().release();
            }

        } else {
            // trackList is replaced rather than reused because Gson returns null for the empty
            // default string.
            trackList = new ArrayList();
            trackList.add(track);
            Gson gson = new Gson();
            String json = gson.toJson(trackList);
            AutoEasyPrefs.getDefaultInstance().putString(TRACK_FILE, json);
            AutoEasyPrefs.getDefaultInstance().release();
        }

    }

    /**
     * Returns the index of the first entry whose arg_serial_id equals serialId, or -1. Each
     * element is round-tripped through Gson to a bean before comparing. serialId must not be null,
     * since equals is called on it.
     */
    private static int indexOfSerial(String serialId, ArrayList trackList) {
        for (int i = 0; i < trackList.size(); i++) {
            Object obj = trackList.get(i);
            Gson gson = new Gson();
            CarModelTrackBeen tmp = gson.fromJson(gson.toJson(obj), CarModelTrackBeen.class);
            if (serialId.equals(tmp.arg_serial_id)) {
                return i;
            }
        }

        return -1;
    }
}
