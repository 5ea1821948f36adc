/*
 * Provides two static helpers for the address database: a one-time copy of the bundled
 * Address.sqlite asset to a given file, and an asynchronous open that reports a boolean to a
 * DataLoadCallback. The copy is skipped whenever the target file already exists, so a copy that
 * fails deletes its file. The open runs on the IO scheduler, and the callback is invoked on the
 * main scheduler on both success and error.
 */
package com.ralvadex.libcommon.address;

import carmodel.presenter.MainScheduler;
import carmodel.presenter.IoScheduler;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.LibCommonConfig;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddressDbCopier {

    /*
     * 功能描述：将资源中的数据库文件复制到目标文件
     * */
    public static void copyDatabase(File outFile) {
        //判断文件是否存在
        if (outFile.exists()) {
            // An existing file counts as a finished copy, so it is neither overwritten nor
            // checked.
            return;
        }
        //如果文件不存在,就创建该文件
        try {
            outFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            // The asset is read through the context held by LibCommonConfig, so that context must
            // be set before this is called.
            inputStream = new BufferedInputStream(LibCommonConfig.getContext().getAssets().open("Address.sqlite"));
            outputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            Log.e("AddressHelper", "path running");
            // Copies in 1024-byte chunks until read returns -1; only the first length bytes of
            // each chunk are written, so a final chunk of 300 bytes writes just 300.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Deleting the incomplete file lets the exists check at the top pass on a later call,
            // so the copy is retried instead of skipped.
            outFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            outFile.delete();
        } finally {
            //关闭流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 功能描述：加载数据库【异步】
     *
     */
    public static void loadDatabase(final DataLoadCallback callback) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Runs on the IO scheduler and passes 1 through to openDatabase unchanged; the
                // emitter sends one value and never completes.
                boolean openDb = AddressManager.getInstance().openDatabase(1);
                e.onNext(openDb);
            }
        }).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The emitted value is cast back to Boolean and forwarded as it is, so a
                        // false from openDatabase reaches the callback just as an error does.
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean result) throws Exception {
                        callback.onResult(result);

                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    // An exception from openDatabase ends up here, and the DataLoadCallback is
                    // called with false in that case.
                    public void handleError(Throwable error) throws Exception {
                        callback.onResult(false);
                    }
                });
    }
}
