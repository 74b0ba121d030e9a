/*
 * Controls one AudioManager stream, the music stream unless setStreamType changes it, and converts
 * between the stream's volume index and a percentage. Setters return this so calls can be chained.
 * Every set or adjust call passes the current flags, and the percent-based setters return the
 * percentage read back after the change.
 */
package com.sellavan.baseblock.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint({"WrongConstant"})
public class VolumeHelper {
   // These values match AudioManager's stream and flag constants.
   public static final int STREAM_MUSIC = 3;
   public static final int STREAM_ALARM = 4;
   public static final int STREAM_RING = 2;
   public static final int FLAG_SHOW_UI = 1;
   public static final int FLAG_PLAY_SOUND = 4;
   public static final int FLAG_NONE = 0;
   public final String tag;
   public final AudioManager audioManager;
   public final boolean showUi;
   public int streamType;
   public int flags;
   public int offset;

   public VolumeHelper(Context context) {
      this.tag = "AudioManagerHelper";
      this.showUi = true;
      this.streamType = 3;
      this.flags = 0;
      this.offset = 2;
      Object service = context.getSystemService("audio");
      this.audioManager = (AudioManager)service;
   }

   public int getVolumePercent() {
      // Integer division truncates: index 7 of 15 gives 700 / 15 = 46.
      return this.getCurrentVolume() * 100 / this.getMaxVolume();
   }

   public int getCurrentVolume() {
      return this.audioManager.getStreamVolume(this.streamType);
   }

   public int getMaxVolume() {
      return this.audioManager.getStreamMaxVolume(this.streamType);
   }

   public VolumeHelper setStreamType(@StreamType int streamType) {
      this.streamType = streamType;
      return this;
   }

   public VolumeHelper setFlags(@AdjustFlag int flags) {
      this.flags = flags;
      return this;
   }

   public int setVolumePercent(int percent) {
      // Rounds up: 50 percent of 15 gives ceil(7.5) = 8, which reads back as 53. Negative results
      // become 0.
      int volume = (int)Math.ceil(percent * this.getMaxVolume() * 0.01);
      volume = Math.max(volume, 0);
      this.audioManager.setStreamVolume(this.streamType, volume, this.flags);
      return this.getVolumePercent();
   }

   public VolumeHelper setOffset(int offset) {
      this.offset = offset;
      return this;
   }

   public int applyVolumeOffset() {
      // Adds offset percentage points and rounds up. With max 15 at index 7 (46%), 48 × 15 × 0.01
      // = 7.2 becomes 8.
      int volume = (int)Math.ceil((this.getVolumePercent() + this.offset) * this.getMaxVolume() * 0.01);
      volume = Math.max(volume, 0);
      volume = Math.min(volume, 100);
      this.audioManager.setStreamVolume(this.streamType, volume, this.flags);
      return this.getVolumePercent();
   }

   public int applyVolumeOffsetDown() {
      // Rounds down when subtracting, so the example drops to 44 × 15 × 0.01 = 6.6, which becomes
      // 6.
      int volume = (int)Math.floor((this.getVolumePercent() - this.offset) * this.getMaxVolume() * 0.01);
      volume = Math.max(volume, 0);
      volume = Math.min(volume, 100);
      this.audioManager.setStreamVolume(this.streamType, volume, this.flags);
      return this.getVolumePercent();
   }

   public VolumeHelper increaseVolume() {
      // 1 and -1 are AudioManager's raise and lower directions, each moving the index by one step.
      this.audioManager.adjustStreamVolume(this.streamType, 1, this.flags);
      return this;
   }

   public VolumeHelper decreaseVolume() {
      this.audioManager.adjustStreamVolume(this.streamType, -1, this.flags);
      return this;
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface StreamType {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface AdjustFlag {
   }
}
