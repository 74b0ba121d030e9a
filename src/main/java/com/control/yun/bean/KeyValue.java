/*
 * Immutable generic pair whose name and value are fixed at construction and never checked, so
 * either may be null.
 */
package com.control.yun.bean;

import com.control.yun.base.Base;

/**
 * @Title: KeyValue
 * @Package com.control.yun.bean
 */
public final class KeyValue<K, V> implements Base {

    private final K name;
    private final V value;

    public KeyValue(K name, V value) {
        this.name = name;
        this.value = value;
    }

    public final K getName() {
        return this.name;
    }

    public final V getValue() {
        return this.value;
    }
}
