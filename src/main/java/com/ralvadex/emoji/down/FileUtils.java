/*
 * Loads the emoji configuration from config.json in the app's external Caches directory and turns
 * it into EmojiListBeen entries. readExternal reads the file as UTF-8 text, and getCarModelTrack
 * parses it with Gson, saves the pack version in preferences and builds each entry's paths and
 * key. getSyncJsonData does this work on the calling thread. getJsonData reads and parses on the
 * IO scheduler and reports to a GetEmojiConfigListener on the main thread.
 */
package com.ralvadex.emoji.down;

import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultMapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvadex.emoji.emojicon.EmojiconRecentsManager;
import com.ralvadex.emoji.model.UpdateModel;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FileUtils {
    /**
     * Returns an empty string when context is null, external storage is not mounted or the file
     * cannot be opened; a read error midway returns the text read up to that point.
     */
    public static String readExternal(Context context, String dir, String  fileName) {
        if (context == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {//外存可用
            String filePath = context.getExternalFilesDir(dir).getAbsolutePath() + File.separator + fileName; //文件目录
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(filePath);
                InputStreamReader isr = new InputStreamReader(fis, "utf-8");
                char[] buff = new char[1024];
                int length = isr.read(buff);
                while (length > 0) {
                    sb.append(buff, 0, length);
                    length = isr.read(buff);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null)
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }

        return sb.toString();
    }


    /**
     * Returns null when config.json is missing or empty; otherwise it returns the parsed list,
     * which may be empty.
     */
    public static ArrayList<EmojiListBeen> getSyncJsonData(Context context) {
        if (fileIsExists(context)) {
            String json = FileUtils.readExternal(context, "Caches", "config.json");
            if (!TextUtils.isEmpty(json)) {
                return getCarModelTrack(context, json);
            }
        }
        return null;
    }


    /**
     * 从sd卡读取配置数据，初始化表情资源
     */
    @SuppressLint("CheckResult")
    public static void getJsonData(final Context context, final GetEmojiConfigListener getEmojiConfigListener) {
        // With a null context, no listener callback is made at all.
        if (context == null) {
            return;
        }
        // Start is reported on the calling thread, before any reading begins.
        if (getEmojiConfigListener != null) {
            getEmojiConfigListener.getEmojiConfigStart();
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                String json = FileUtils.readExternal(context, "Caches", "config.json");
                e.onNext(json);
            }
        }).map(new ResultMapper<String, ArrayList<EmojiListBeen>>() {
            @Override
            public ArrayList<EmojiListBeen> apply(String json) {
                return getCarModelTrack(context, json);
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultConsumer<ArrayList<EmojiListBeen>>() {
                    @Override
                    public void accept(ArrayList<EmojiListBeen> mEmojiListBeens) throws Exception {
                        // The list is stored in UpdateModel only when a listener is given; a null
                        // or empty list counts as failure.
                        if (getEmojiConfigListener != null) {
                            if (!CollectionsWrapper.isEmpty(mEmojiListBeens)) {
                                UpdateModel.mEmojiListBeens = mEmojiListBeens;
                                getEmojiConfigListener.getEmojiConfigSuccess(mEmojiListBeens);
                            } else {
                                getEmojiConfigListener.getEmojiConfigFail();
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    // Anything thrown while reading or mapping also reports failure.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getEmojiConfigListener != null) {
                            getEmojiConfigListener.getEmojiConfigFail();
                        }
                    }
                });


    }


    /**
     * Never returns null: on a Gson error the exception is printed and the list built so far is
     * returned. The version is saved with a synchronous commit even when the list is empty.
     * Entries are changed in place: with emojiPath emoji/p, groupName g, originalFile a.gif and
     * showName smile, originalFile becomes emoji/p/a.gif and key becomes [g:smile].
     */
    public static ArrayList<EmojiListBeen> getCarModelTrack(Context context, String json) {
        ArrayList<EmojiListBeen> filteredList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            EmojiBeen emojiBeen = gson.fromJson(json, EmojiBeen.class);
            if (emojiBeen != null) {
                int version = emojiBeen.version;
                EmojiconRecentsManager.getInstance(context).getPreferences().edit().putString("EMOJI_VERSION", version + "").commit();
                String emojiPath = emojiBeen.emojiPath;
                String groupName = emojiBeen.groupName;
                ArrayList<EmojiListBeen> list = emojiBeen.emojiList;
                if (!CollectionsWrapper.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        EmojiListBeen emojiListBeen = list.get(i);
                        emojiListBeen.originalFile = emojiPath + "/" + emojiListBeen.originalFile;
                        emojiListBeen.fixedFile = emojiPath + "/" + emojiListBeen.fixedFile;
                        emojiListBeen.key = "[" + groupName + ":" + emojiListBeen.showName + "]";
                        filteredList.add(emojiListBeen);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filteredList;
    }

    /**
     * Any exception, such as getExternalFilesDir returning null, yields false.
     */
    public static boolean fileIsExists(Context context) {
        boolean result = false;
        try {
            File file = new File(context.getExternalFilesDir("Caches").getAbsolutePath() + File.separator + "config.json");
            result = file.exists();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
