/*
 * Builds MMKVProperty delegates that read and write one value type through the MMKV instance an
 * MmkvStorage returns, plus an adapter exposing such a property as LiveData. Each factory hands
 * MMKVProperty two functions. One is a decoder that takes the key and returns the stored value or
 * a default. The other is an encoder that takes a key/value Pair and returns the boolean from
 * MMKV's encode. Primitive factories pass their default into MMKV's decode call, object factories
 * either return MMKV's result as is or replace a null with a default, and the $default methods
 * pick the default when bit 0 of the mask is set.
 */
package com.sellavan.baseblock.util;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BaseMMKVKt {
   /**
    * The returned delegate creates its MutableLiveData on first access and returns that same
    * object afterwards, so every observer shares it. That LiveData captures the first thisRef and
    * property it sees. Later accesses through another thisRef or property still read and write the
    * first one's key.
    */
   @NotNull
   public static final <T> ReadOnlyProperty<MmkvStorage, MutableLiveData<T>> asLiveData(@NotNull MMKVProperty<T> mmkvProperty) {
      Intrinsics.checkNotNullParameter(mmkvProperty, "<this>");
      return new ReadOnlyProperty<MmkvStorage, MutableLiveData<T>>() {
         // Null until the first getValue call; nothing in this delegate resets it.
         public MutableLiveData<T> cachedLiveData;

         @Override
         public MutableLiveData<T> getValue(MmkvStorage thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            MutableLiveData<T> liveData = this.cachedLiveData;
            if (liveData == null) {
               // Created once; reads come from the property and writes go through to it.
               liveData = new MutableLiveData<T>() {
                  @Override
                  public T getValue() {
                     // Every read goes to storage, so getValue also reflects writes made through
                     // the property directly, although those writes dispatch nothing to observers.
                     return mmkvProperty.getValue(thisRef, property);
                  }

                  @Override
                  public void onActive() {
                     // When the LiveData gains its first active observer, the stored value is
                     // pushed through LiveData's own setValue. This skips the equality check and
                     // write-back below, so observers receive the current persisted value.
                     super.setValue(this.getValue());
                  }

                  @Override
                  public void setValue(T value) {
                     // Because getValue is overridden, super.getValue() is the last value LiveData
                     // dispatched, not the stored one. For example, after 5 was dispatched and
                     // storage was later changed to 7 through the property, setValue(5) returns
                     // here with no write and no dispatch.
                     if (Intrinsics.areEqual(super.getValue(), value)) {
                        return;
                     }
                     // Storage is written before dispatching, so an observer calling getValue
                     // inside its callback already reads the new value. LiveData's setValue
                     // requires the main thread.
                     mmkvProperty.setValue(thisRef, property, value);
                     super.setValue(value);
                  }
               };
               this.cachedLiveData = liveData;
            }

            return liveData;
         }
      };
   }

   @NotNull
   public static final MMKVProperty<Boolean> boolProperty(@NotNull MmkvStorage storage, boolean defaultValue) {
      // Unset keys decode to defaultValue inside MMKV's decodeBool. The encoder unboxes the Pair's
      // second element, so a null Boolean would throw NullPointerException.
      Intrinsics.checkNotNullParameter(storage, "<this>");
      return new MMKVProperty<>((Function1<String, Boolean>) key -> decodeBoolean(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeBoolean(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty boolProperty$default(MmkvStorage storage, boolean defaultValue, int mask, Object marker) {
      // Example: a mask of 1 ignores the passed defaultValue and uses false, while a mask of 0
      // keeps it.
      return boolProperty(storage, (mask & 1) != 0 ? false : defaultValue);
   }

   public static final boolean decodeBoolean(MmkvStorage storage, boolean defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeBool(it, defaultValue);
   }

   /**
    * The Pair carries the key first and the value second, and both are cast, so a Pair of other
    * types throws ClassCastException here.
    */
   public static final boolean encodeBoolean(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), ((Boolean) $this$MMKVProperty.getSecond()).booleanValue());
   }

   @NotNull
   public static final MMKVProperty<byte[]> bytesProperty(@NotNull MmkvStorage storage) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      // Has no default: the decoder returns whatever decodeBytes gives for the key, null included.
      return new MMKVProperty<>((Function1<String, byte[]>) key -> decodeBytes(storage, key),
            (Function1<Pair, Boolean>) entry -> encodeBytes(storage, entry), null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<byte[]> bytesPropertyWithDefault(@NotNull MmkvStorage storage, @NotNull byte[] defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      Intrinsics.checkNotNullParameter(defaultValue, "default");
      // Only reads use the default, and writes are the same as in bytesProperty, so reading never
      // stores the default.
      return new MMKVProperty<>((Function1<String, byte[]>) key -> decodeBytesOrDefault(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeBytesOrDefault(storage, entry), null, 4, null);
   }

   public static final byte[] decodeBytes(MmkvStorage storage, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeBytes(it);
   }

   public static final boolean encodeBytes(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (byte[]) $this$MMKVProperty.getSecond());
   }

   public static final byte[] decodeBytesOrDefault(MmkvStorage storage, byte[] defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      byte[] bytes = storage.getMmkv().decodeBytes(it);
      // Only a null result falls back to defaultValue; a stored array of any length, even zero, is
      // returned as is.
      if (bytes == null) {
         return defaultValue;
      }
      return bytes;
   }

   public static final boolean encodeBytesOrDefault(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (byte[]) $this$MMKVProperty.getSecond());
   }

   @NotNull
   public static final MMKVProperty<Double> doubleProperty(@NotNull MmkvStorage storage, double defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      return new MMKVProperty<>((Function1<String, Double>) key -> decodeDouble(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeDouble(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty doubleProperty$default(MmkvStorage storage, double defaultValue, int mask, Object marker) {
      // Example: a mask of 1 gives a default of 0.0 whatever defaultValue was passed.
      return doubleProperty(storage, (mask & 1) != 0 ? 0.0 : defaultValue);
   }

   public static final double decodeDouble(MmkvStorage storage, double defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeDouble(it, defaultValue);
   }

   public static final boolean encodeDouble(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      // The value is accepted as any Number and converted with doubleValue, so an Integer 3 is
      // stored as 3.0.
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), ((Number) $this$MMKVProperty.getSecond()).doubleValue());
   }

   @NotNull
   public static final MMKVProperty<Float> floatProperty(@NotNull MmkvStorage storage, float defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      return new MMKVProperty<>((Function1<String, Float>) key -> decodeFloat(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeFloat(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty floatProperty$default(MmkvStorage storage, float defaultValue, int mask, Object marker) {
      // Example: a mask of 1 gives a default of 0.0F, and a mask of 0 keeps the passed
      // defaultValue.
      return floatProperty(storage, (mask & 1) != 0 ? 0.0F : defaultValue);
   }

   public static final float decodeFloat(MmkvStorage storage, float defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeFloat(it, defaultValue);
   }

   public static final boolean encodeFloat(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      // floatValue narrows wider numbers, so a Double 0.1 is stored as the nearest float, not
      // exactly 0.1.
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), ((Number) $this$MMKVProperty.getSecond()).floatValue());
   }

   @NotNull
   public static final MMKVProperty<Integer> intProperty(@NotNull MmkvStorage storage, int defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      return new MMKVProperty<>((Function1<String, Integer>) key -> decodeInt(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeInt(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty intProperty$default(MmkvStorage storage, int defaultValue, int mask, Object marker) {
      // Example: a mask of 1 gives a default of 0 whatever defaultValue was passed.
      return intProperty(storage, (mask & 1) != 0 ? 0 : defaultValue);
   }

   public static final int decodeInt(MmkvStorage storage, int defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeInt(it, defaultValue);
   }

   public static final boolean encodeInt(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      // intValue truncates other Number types: a Long 4294967297 is stored as 1, and a Double 2.9
      // is stored as 2.
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), ((Number) $this$MMKVProperty.getSecond()).intValue());
   }

   @NotNull
   public static final MMKVProperty<Long> longProperty(@NotNull MmkvStorage storage, long defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      return new MMKVProperty<>((Function1<String, Long>) key -> decodeLong(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeLong(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty longProperty$default(MmkvStorage storage, long defaultValue, int mask, Object marker) {
      // Example: a mask of 1 gives a default of 0L, and a mask of 0 keeps the passed defaultValue.
      return longProperty(storage, (mask & 1) != 0 ? 0L : defaultValue);
   }

   public static final long decodeLong(MmkvStorage storage, long defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeLong(it, defaultValue);
   }

   public static final boolean encodeLong(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      // longValue drops any fraction, so a Double 7.8 is stored as 7.
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), ((Number) $this$MMKVProperty.getSecond()).longValue());
   }

   /**
    * The decoder reads the key with Parcelable.class and casts the result to T, passing a null
    * result through unchanged. The encoder writes the Pair's Parcelable value under its key.
    */
   public static final <T extends Parcelable> MMKVProperty<T> parcelableProperty(MmkvStorage storage) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      Intrinsics.needClassReification();
      Function1 decoder = new Function1<String, T>() {
         @Override
         public final T invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MMKV mmkv = storage.getMmkv();
            Intrinsics.reifiedOperationMarker(4, "T");
            return (T) mmkv.decodeParcelable(it, Parcelable.class);
         }
      };
      Intrinsics.needClassReification();
      Function1 encoder = new Function1() {
         public final Boolean invoke(Pair<String, ? extends T> $this$MMKVProperty) {
            Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
            return storage.getMmkv().encode($this$MMKVProperty.getFirst(), $this$MMKVProperty.getSecond());
         }

         @Override
         public Object invoke(Object o) {
            // Bridges the raw Function1 call to the typed invoke above; an argument that is not a
            // Pair throws ClassCastException.
            return invoke((Pair) o);
         }
      };
      return new MMKVProperty<>(decoder, encoder, null, 4, null);
   }

   public static final <T extends Parcelable> MMKVProperty<T> parcelablePropertyWithDefault(MmkvStorage storage, T defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      Intrinsics.checkNotNullParameter(defaultValue, "default");
      Intrinsics.needClassReification();
      Function1 decoder = new Function1<String, T>() {
         @Override
         public final T invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MMKV mmkv = storage.getMmkv();
            Intrinsics.reifiedOperationMarker(4, "T");
            Parcelable parcelable = mmkv.decodeParcelable(it, Parcelable.class);
            // A null decode result falls back to defaultValue, which was checked non-null on
            // entry, so this decoder never returns null.
            if (parcelable != null) {
               return (T) parcelable;
            }
            return defaultValue;
         }
      };
      Intrinsics.needClassReification();
      Function1 encoder = new Function1() {
         public final Boolean invoke(Pair<String, ? extends T> $this$MMKVProperty) {
            Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
            return storage.getMmkv().encode($this$MMKVProperty.getFirst(), $this$MMKVProperty.getSecond());
         }

         @Override
         public Object invoke(Object o) {
            return invoke((Pair) o);
         }
      };
      return new MMKVProperty<>(decoder, encoder, null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<String> stringProperty(@NotNull MmkvStorage storage) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      // Reads return decodeString's result unchanged, so an unset key can read as null even though
      // no default is involved.
      return new MMKVProperty<>((Function1<String, String>) key -> decodeString(storage, key),
            (Function1<Pair, Boolean>) entry -> encodeString(storage, entry), null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<String> stringPropertyWithDefault(@NotNull MmkvStorage storage, @NotNull String defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      Intrinsics.checkNotNullParameter(defaultValue, "default");
      // Example: with defaultValue "none", an unset key reads as "none", and after "x" is written
      // it reads as "x". Writes never store the default.
      return new MMKVProperty<>((Function1<String, String>) key -> decodeStringOrDefault(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeStringOrDefault(storage, entry), null, 4, null);
   }

   public static final String decodeString(MmkvStorage storage, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeString(it);
   }

   public static final boolean encodeString(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (String) $this$MMKVProperty.getSecond());
   }

   public static final String decodeStringOrDefault(MmkvStorage storage, String defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      String value = storage.getMmkv().decodeString(it);
      if (value == null) {
         return defaultValue;
      }
      return value;
   }

   public static final boolean encodeStringOrDefault(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (String) $this$MMKVProperty.getSecond());
   }

   @NotNull
   public static final MMKVProperty<String> nullableStringProperty(@NotNull MmkvStorage storage) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      return new MMKVProperty<>((Function1<String, String>) key -> decodeNullableString(storage, key),
            (Function1<Pair, Boolean>) entry -> encodeNullableString(storage, entry), null, 4, null);
   }

   /**
    * Unlike stringPropertyWithDefault, defaultValue is not null-checked, so a null default makes
    * unset keys read as null.
    */
   @NotNull
   public static final MMKVProperty<String> nullableStringPropertyWithDefault(@NotNull MmkvStorage storage, @Nullable String defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      return new MMKVProperty<>((Function1<String, String>) key -> decodeNullableStringOrDefault(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeNullableStringOrDefault(storage, entry), null, 4, null);
   }

   public static final String decodeNullableString(MmkvStorage storage, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeString(it);
   }

   public static final boolean encodeNullableString(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (String) $this$MMKVProperty.getSecond());
   }

   public static final String decodeNullableStringOrDefault(MmkvStorage storage, String defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      String value = storage.getMmkv().decodeString(it);
      if (value == null) {
         return defaultValue;
      }
      return value;
   }

   public static final boolean encodeNullableStringOrDefault(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (String) $this$MMKVProperty.getSecond());
   }

   @NotNull
   public static final MMKVProperty<Set<String>> stringSetProperty(@NotNull MmkvStorage storage) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      // Has no default; the decoder passes through decodeStringSet's result, null included.
      return new MMKVProperty<>((Function1<String, Set<String>>) key -> decodeStringSet(storage, key),
            (Function1<Pair, Boolean>) entry -> encodeStringSet(storage, entry), null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<Set<String>> stringSetPropertyWithDefault(@NotNull MmkvStorage storage, @NotNull Set<String> defaultValue) {
      Intrinsics.checkNotNullParameter(storage, "<this>");
      Intrinsics.checkNotNullParameter(defaultValue, "default");
      return new MMKVProperty<>((Function1<String, Set<String>>) key -> decodeStringSetOrDefault(storage, defaultValue, key),
            (Function1<Pair, Boolean>) entry -> encodeStringSetOrDefault(storage, entry), null, 4, null);
   }

   public static final Set<String> decodeStringSet(MmkvStorage storage, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return storage.getMmkv().decodeStringSet(it);
   }

   public static final boolean encodeStringSet(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      // The value is cast to a raw Set, so its elements are not checked to be Strings here.
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (Set) $this$MMKVProperty.getSecond());
   }

   public static final Set<String> decodeStringSetOrDefault(MmkvStorage storage, Set<String> defaultValue, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Set<String> value = storage.getMmkv().decodeStringSet(it);
      // Only a null result triggers the default; a stored set with no elements is returned as is.
      if (value == null) {
         return defaultValue;
      }
      return value;
   }

   public static final boolean encodeStringSetOrDefault(MmkvStorage storage, Pair $this$MMKVProperty) {
      Intrinsics.checkNotNullParameter($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.getFirst(), (Set) $this$MMKVProperty.getSecond());
   }
}
