/*
 * Labels where a cached result came from: the network, disk or memory.
 */
package com.ralvadex.libcommon.filecache.rxcache.data;

/**
 * 数据的来源:网络,磁盘缓存,或内存缓存
 */
public enum ResultFrom {
    Remote, Disk, Memory
}
