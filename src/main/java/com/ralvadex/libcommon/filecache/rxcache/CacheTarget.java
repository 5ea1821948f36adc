package com.ralvadex.libcommon.filecache.rxcache;

/**
 * Where a loaded answer is kept: in memory, on disk or both.
 */
public enum CacheTarget {
    Memory, Disk, MemoryAndDisk;

    boolean memory() {
        return this != Disk;
    }

    boolean disk() {
        return this != Memory;
    }
}
