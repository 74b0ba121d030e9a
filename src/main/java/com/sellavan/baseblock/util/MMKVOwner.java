package com.sellavan.baseblock.util;

import com.tencent.mmkv.MMKV;

/**
 * Something that owns an MMKV store (MmkvStorage); the property decoders and encoders read and
 * write through it.
 */
public interface MMKVOwner {
    MMKV getMmkv();
}
