// Stand-in for MMKV: what to do with a damaged file.
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
