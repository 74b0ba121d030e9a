package com.sellavan.baseblock.util;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Owner of one MMKV store (the store id is mmapId); the MMKVProperty factories in BaseMMKVKt read
 * and write through getMmkv(). The store is looked up on each use, so MMKV.initialize must have run
 * (App.init does it) before a property is read or written.
 */
public class MmkvStorage implements MMKVOwner {
    private final String mmapId;
    private final String cryptKey;
    private final long mode;

    public MmkvStorage(String mmapId, String cryptKey, long mode) {
        this.mmapId = mmapId;
        this.cryptKey = cryptKey;
        this.mode = mode;
    }

    // Default-argument form: mask bit 1 leaves cryptKey at null, bit 2 leaves mode at 0.
    public MmkvStorage(String mmapId, String cryptKey, long mode, int mask, DefaultConstructorMarker marker) {
        this(mmapId, (mask & 2) != 0 ? null : cryptKey, (mask & 4) != 0 ? 0L : mode);
    }

    @Override
    public final MMKV getMmkv() {
        return MMKV.mmkvWithID(mmapId, (int) mode, cryptKey);
    }
}
