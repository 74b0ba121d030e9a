package com.sellavan.baseblock.util;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

import kotlin.reflect.KProperty;

/**
 * Factories for MMKVProperty delegates over a storage's MMKV instance. Each property pairs a
 * decoder that takes the key with an encoder that takes a (key, value) pair. The trailing null, 4,
 * null arguments leave the third constructor argument at its default.
 */
public final class BaseMMKVKt {
   @NotNull
   public static final <T> ki.e_2<MmkvStorage, MutableLiveData<T>> asLiveData(@NotNull MMKVProperty<T> mmkvProperty) {
      ei.m0_2.p(mmkvProperty, "<this>");
      // One LiveData is kept per delegate. It captures the thisRef and property of the first
      // getValue call, so later calls with another owner get the LiveData bound to that first
      // owner.
      return new ki.e_2<MmkvStorage, MutableLiveData<T>>() {
         public MutableLiveData<T> cachedLiveData;

         @Override
         public MutableLiveData<T> getValue(MmkvStorage thisRef, KProperty<?> property) {
            ei.m0_2.p(thisRef, "thisRef");
            ei.m0_2.p(property, "property");
            MutableLiveData<T> liveData = this.cachedLiveData;
            if (liveData == null) {
               // Created once; reads come from the property and writes go through to it.
               liveData = new MutableLiveData<T>() {
                  @Override
                  public T getValue() {
                     // Reads always go to storage, not to the value LiveData last dispatched.
                     return mmkvProperty.getValue(thisRef, property);
                  }

                  @Override
                  public void onActive() {
                     // When the first observer arrives, the current stored value is pushed out.
                     // Observers then see writes made directly to storage while the LiveData had
                     // none.
                     super.setValue(this.getValue());
                  }

                  @Override
                  public void setValue(T value) {
                     // The new value is compared with the last dispatched value, not with storage.
                     // If storage changed elsewhere but the dispatched value equals the new one,
                     // neither the write nor the dispatch happens.
                     if (ei.m0_2.g(super.getValue(), value)) {
                        return;
                     }
                     // Storage is written before dispatch, so observers that call getValue see the
                     // new value.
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
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, Boolean>) key -> decodeBoolean(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeBoolean(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty boolProperty$default(MmkvStorage storage, boolean defaultValue, int mask, Object marker) {
      // For example, mask 1 with defaultValue true still builds a property that defaults to false.
      return boolProperty(storage, (mask & 1) != 0 ? false : defaultValue);
   }

   public static final boolean decodeBoolean(MmkvStorage storage, boolean defaultValue, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeBool(it, defaultValue);
   }

   public static final boolean encodeBoolean(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      // The pair's first element is the key and the second is the value. A null value throws on
      // unboxing.
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), ((Boolean) $this$MMKVProperty.f()).booleanValue());
   }

   @NotNull
   public static final MMKVProperty<byte[]> bytesProperty(@NotNull MmkvStorage storage) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, byte[]>) key -> decodeBytes(storage, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeBytes(storage, entry), null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<byte[]> bytesPropertyWithDefault(@NotNull MmkvStorage storage, @NotNull byte[] defaultValue) {
      ei.m0_2.p(storage, "<this>");
      ei.m0_2.p(defaultValue, "default");
      return new MMKVProperty<>((di.l_2<String, byte[]>) key -> decodeBytesOrDefault(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeBytesOrDefault(storage, entry), null, 4, null);
   }

   /**
    * Returns null when the key is absent, because no default applies.
    */
   public static final byte[] decodeBytes(MmkvStorage storage, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeBytes(it);
   }

   public static final boolean encodeBytes(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (byte[]) $this$MMKVProperty.f());
   }

   /**
    * Only a missing entry falls back to the default. A stored empty array is returned as it is.
    */
   public static final byte[] decodeBytesOrDefault(MmkvStorage storage, byte[] defaultValue, String it) {
      ei.m0_2.p(it, "it");
      byte[] bytes = storage.getMmkv().decodeBytes(it);
      if (bytes == null) {
         return defaultValue;
      }
      return bytes;
   }

   public static final boolean encodeBytesOrDefault(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (byte[]) $this$MMKVProperty.f());
   }

   @NotNull
   public static final MMKVProperty<Double> doubleProperty(@NotNull MmkvStorage storage, double defaultValue) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, Double>) key -> decodeDouble(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeDouble(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty doubleProperty$default(MmkvStorage storage, double defaultValue, int mask, Object marker) {
      // For example, mask 1 with defaultValue 2.5 builds a property that defaults to 0.0.
      return doubleProperty(storage, (mask & 1) != 0 ? 0.0 : defaultValue);
   }

   public static final double decodeDouble(MmkvStorage storage, double defaultValue, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeDouble(it, defaultValue);
   }

   public static final boolean encodeDouble(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), ((Number) $this$MMKVProperty.f()).doubleValue());
   }

   @NotNull
   public static final MMKVProperty<Float> floatProperty(@NotNull MmkvStorage storage, float defaultValue) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, Float>) key -> decodeFloat(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeFloat(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty floatProperty$default(MmkvStorage storage, float defaultValue, int mask, Object marker) {
      return floatProperty(storage, (mask & 1) != 0 ? 0.0F : defaultValue);
   }

   public static final float decodeFloat(MmkvStorage storage, float defaultValue, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeFloat(it, defaultValue);
   }

   public static final boolean encodeFloat(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), ((Number) $this$MMKVProperty.f()).floatValue());
   }

   @NotNull
   public static final MMKVProperty<Integer> intProperty(@NotNull MmkvStorage storage, int defaultValue) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, Integer>) key -> decodeInt(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeInt(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty intProperty$default(MmkvStorage storage, int defaultValue, int mask, Object marker) {
      return intProperty(storage, (mask & 1) != 0 ? 0 : defaultValue);
   }

   public static final int decodeInt(MmkvStorage storage, int defaultValue, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeInt(it, defaultValue);
   }

   public static final boolean encodeInt(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      // Any Number is accepted and narrowed by intValue. For example, a Long holding 4294967297 is
      // stored as 1.
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), ((Number) $this$MMKVProperty.f()).intValue());
   }

   @NotNull
   public static final MMKVProperty<Long> longProperty(@NotNull MmkvStorage storage, long defaultValue) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, Long>) key -> decodeLong(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeLong(storage, entry), null, 4, null);
   }

   // Bit 0 of the mask selects the default value.
   public static MMKVProperty longProperty$default(MmkvStorage storage, long defaultValue, int mask, Object marker) {
      return longProperty(storage, (mask & 1) != 0 ? 0L : defaultValue);
   }

   public static final long decodeLong(MmkvStorage storage, long defaultValue, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeLong(it, defaultValue);
   }

   public static final boolean encodeLong(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), ((Number) $this$MMKVProperty.f()).longValue());
   }

   public static final <T extends Parcelable> MMKVProperty<T> parcelableProperty(MmkvStorage storage) {
      ei.m0_2.p(storage, "<this>");
      ei.m0_2.w();
      di.l_2 decoder = new di.l_2<String, T>() {
         @Override
         public final T invoke(String it) {
            ei.m0_2.p(it, "it");
            MMKV mmkv = storage.getMmkv();
            ei.m0_2.y(4, "T");
            // The decoder asks MMKV for Parcelable.class, not for T. The cast is unchecked, so a
            // stored value of another type fails only where the caller uses it as T.
            return (T) mmkv.decodeParcelable(it, Parcelable.class);
         }
      };
      ei.m0_2.w();
      di.l_2 encoder = new di.l_2() {
         public final Boolean invoke(dh.b1_2<String, ? extends T> $this$MMKVProperty) {
            ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
            return storage.getMmkv().encode($this$MMKVProperty.e(), $this$MMKVProperty.f());
         }

         @Override
         public Object invoke(Object o) {
            return invoke((dh.b1_2) o);
         }
      };
      return new MMKVProperty<>(decoder, encoder, null, 4, null);
   }

   public static final <T extends Parcelable> MMKVProperty<T> parcelablePropertyWithDefault(MmkvStorage storage, T defaultValue) {
      ei.m0_2.p(storage, "<this>");
      ei.m0_2.p(defaultValue, "default");
      ei.m0_2.w();
      di.l_2 decoder = new di.l_2<String, T>() {
         @Override
         public final T invoke(String it) {
            ei.m0_2.p(it, "it");
            MMKV mmkv = storage.getMmkv();
            ei.m0_2.y(4, "T");
            // The default is used only when nothing decodes for the key.
            Parcelable parcelable = mmkv.decodeParcelable(it, Parcelable.class);
            if (parcelable != null) {
               return (T) parcelable;
            }
            // The same default instance is returned on every miss.
            return defaultValue;
         }
      };
      ei.m0_2.w();
      di.l_2 encoder = new di.l_2() {
         public final Boolean invoke(dh.b1_2<String, ? extends T> $this$MMKVProperty) {
            ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
            return storage.getMmkv().encode($this$MMKVProperty.e(), $this$MMKVProperty.f());
         }

         @Override
         public Object invoke(Object o) {
            return invoke((dh.b1_2) o);
         }
      };
      return new MMKVProperty<>(decoder, encoder, null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<String> stringProperty(@NotNull MmkvStorage storage) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, String>) key -> decodeString(storage, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeString(storage, entry), null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<String> stringPropertyWithDefault(@NotNull MmkvStorage storage, @NotNull String defaultValue) {
      ei.m0_2.p(storage, "<this>");
      ei.m0_2.p(defaultValue, "default");
      return new MMKVProperty<>((di.l_2<String, String>) key -> decodeStringOrDefault(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeStringOrDefault(storage, entry), null, 4, null);
   }

   public static final String decodeString(MmkvStorage storage, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeString(it);
   }

   public static final boolean encodeString(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (String) $this$MMKVProperty.f());
   }

   public static final String decodeStringOrDefault(MmkvStorage storage, String defaultValue, String it) {
      ei.m0_2.p(it, "it");
      // Only null falls back to the default. A stored empty string is returned as it is.
      String value = storage.getMmkv().decodeString(it);
      if (value == null) {
         return defaultValue;
      }
      return value;
   }

   public static final boolean encodeStringOrDefault(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (String) $this$MMKVProperty.f());
   }

   @NotNull
   public static final MMKVProperty<String> nullableStringProperty(@NotNull MmkvStorage storage) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, String>) key -> decodeNullableString(storage, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeNullableString(storage, entry), null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<String> nullableStringPropertyWithDefault(@NotNull MmkvStorage storage, @Nullable String defaultValue) {
      ei.m0_2.p(storage, "<this>");
      // Unlike the non-null variant, nothing checks defaultValue.
      return new MMKVProperty<>((di.l_2<String, String>) key -> decodeNullableStringOrDefault(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeNullableStringOrDefault(storage, entry), null, 4, null);
   }

   public static final String decodeNullableString(MmkvStorage storage, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeString(it);
   }

   public static final boolean encodeNullableString(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (String) $this$MMKVProperty.f());
   }

   public static final String decodeNullableStringOrDefault(MmkvStorage storage, String defaultValue, String it) {
      ei.m0_2.p(it, "it");
      String value = storage.getMmkv().decodeString(it);
      if (value == null) {
         return defaultValue;
      }
      return value;
   }

   public static final boolean encodeNullableStringOrDefault(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (String) $this$MMKVProperty.f());
   }

   @NotNull
   public static final MMKVProperty<Set<String>> stringSetProperty(@NotNull MmkvStorage storage) {
      ei.m0_2.p(storage, "<this>");
      return new MMKVProperty<>((di.l_2<String, Set<String>>) key -> decodeStringSet(storage, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeStringSet(storage, entry), null, 4, null);
   }

   @NotNull
   public static final MMKVProperty<Set<String>> stringSetPropertyWithDefault(@NotNull MmkvStorage storage, @NotNull Set<String> defaultValue) {
      ei.m0_2.p(storage, "<this>");
      ei.m0_2.p(defaultValue, "default");
      return new MMKVProperty<>((di.l_2<String, Set<String>>) key -> decodeStringSetOrDefault(storage, defaultValue, key),
            (di.l_2<dh.b1_2, Boolean>) entry -> encodeStringSetOrDefault(storage, entry), null, 4, null);
   }

   public static final Set<String> decodeStringSet(MmkvStorage storage, String it) {
      ei.m0_2.p(it, "it");
      return storage.getMmkv().decodeStringSet(it);
   }

   public static final boolean encodeStringSet(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (Set) $this$MMKVProperty.f());
   }

   public static final Set<String> decodeStringSetOrDefault(MmkvStorage storage, Set<String> defaultValue, String it) {
      ei.m0_2.p(it, "it");
      // On a miss the caller gets the default set itself, so changes made to it show up in later
      // reads.
      Set<String> value = storage.getMmkv().decodeStringSet(it);
      if (value == null) {
         return defaultValue;
      }
      return value;
   }

   public static final boolean encodeStringSetOrDefault(MmkvStorage storage, dh.b1_2 $this$MMKVProperty) {
      ei.m0_2.p($this$MMKVProperty, "$this$MMKVProperty");
      return storage.getMmkv().encode((String) $this$MMKVProperty.e(), (Set) $this$MMKVProperty.f());
   }
}
