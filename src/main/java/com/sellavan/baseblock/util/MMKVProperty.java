package com.sellavan.baseblock.util;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property stored in MMKV: reads call decoder(key), writes call encoder(key to value). The key is
 * the one given, else the property's name.
 */
public class MMKVProperty<V> implements ReadWriteProperty<Object, V> {
    private final Function1<String, V> decoder;
    private final Function1 encoder;
    private final String key;

    public MMKVProperty(Function1<String, V> decoder, Function1 encoder, String key) {
        this.decoder = decoder;
        this.encoder = encoder;
        this.key = key;
    }

    // Default-argument form: mask bit 2 leaves the key at null.
    public MMKVProperty(Function1<String, V> decoder, Function1 encoder, String key, int mask, DefaultConstructorMarker marker) {
        this(decoder, encoder, (mask & 4) != 0 ? null : key);
    }

    private String keyOf(KProperty<?> property) {
        return key != null ? key : property.getName();
    }

    @Override
    public V getValue(Object thisRef, KProperty<?> property) {
        return decoder.invoke(keyOf(property));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object thisRef, KProperty<?> property, V value) {
        encoder.invoke(new Pair<>(keyOf(property), value));
    }
}
