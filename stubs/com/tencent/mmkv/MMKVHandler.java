// Stand-in for MMKV: the app's answers to damaged files and its log sink.
package com.tencent.mmkv;

public interface MMKVHandler {

    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);
}
