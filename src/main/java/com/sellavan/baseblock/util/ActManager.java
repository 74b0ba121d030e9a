/*
 * Tracks live activities in one lazily created LinkedList whose head is the most recently created
 * activity. ActLifecycleCallbacks, installed through register, fills and drains that list. The
 * static helpers read it to report the top activity or the count, to search by exact class, or to
 * finish activities. Finishing only calls Activity.finish, so entries stay until their destroy
 * callback, except in backToActivity, finishTopActivity and finishAll, which pop them at once.
 * getActivities returns the shared list itself.
 */
package com.sellavan.baseblock.util;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ReplaceWith;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.reflect.KClass;

@SourceDebugExtension({"SMAP\nActManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActManager.kt\ncom/lihb/baseblock/util/ActManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,193:1\n296#2,2:194\n*S KotlinDebug\n*F\n+ 1 ActManager.kt\ncom/lihb/baseblock/util/ActManager\n*L\n82#1:194,2\n*E\n"})
public final class ActManager {
   @NotNull
   public static final ActManager INSTANCE = new ActManager();
   // Created on first access through getActivityStack, so the callbacks and every helper share the
   // same list.
   @NotNull
   public static final Lazy activityStack$delegate = LazyKt.lazy(ActManager::createStack);

   public static final LinkedList stackOf(ActManager manager) {
      return manager.getActivityStack();
   }

   public static final LinkedList createStack() {
      return new LinkedList();
   }

   @JvmStatic
   public static final int getActivityCount() {
      return INSTANCE.getActivityStack().size();
   }

   @NotNull
   @JvmStatic
   public static final LinkedList<Activity> getActivities() {
      return INSTANCE.getActivityStack();
   }

   // Finishes every tracked activity; when killProcess is true it also kills this process and
   // halts the JVM. Static synchronized, so concurrent exits run one at a time.
   @JvmStatic
   public static final synchronized void exitApp(boolean killProcess) {
      finishAll();
      if (killProcess) {
         Process.killProcess(Process.myPid());
         System.exit(0);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      }
   }

   // Applies the default arguments flagged in mask.
   public static void exitApp$default(boolean killProcess, int mask, Object marker) {
      // Bit 1 marks killProcess as omitted, so mask 1 finishes activities without killing the
      // process.
      if ((mask & 1) != 0) {
         killProcess = false;
      }

      exitApp(killProcess);
   }

   // Pops and finishes activities from the head until the top one's class equals aClass exactly,
   // leaving it open. Returns true on a match, and false once the stack empties, by which point
   // every tracked activity was finished. Example: [C, B, A] with B finishes C and returns true.
   @JvmStatic
   public static final boolean backToActivity(@NotNull Class<? extends Activity> aClass) {
      Intrinsics.checkNotNullParameter(aClass, "aClass");
      // An empty stack returns false without finishing anything.
      boolean isContinue = CollectionsKt.firstOrNull(INSTANCE.getActivityStack()) != null;
      if (!isContinue) {
         return false;
      } else {
         boolean found = true;

         while(found) {
            ActManager manager = INSTANCE;
            Activity top = (Activity)CollectionsKt.firstOrNull(manager.getActivityStack());
            if (top == null) {
               return false;
            }

            // Exact class match, so a subclass of aClass is popped and finished like any other.
            if (Intrinsics.areEqual(top.getClass(), aClass)) {
               found = false;
            } else {
               ((Activity)manager.getActivityStack().pop()).finish();
            }
         }

         return !found;
      }
   }

   @JvmStatic
   public static final boolean backToActivity(@NotNull KClass<? extends Activity> kClass) {
      Intrinsics.checkNotNullParameter(kClass, "kClass");
      return backToActivity(JvmClassMappingKt.getJavaClass(kClass));
   }

   @JvmStatic
   @Deprecated(
      level = DeprecationLevel.WARNING,
      message = "弃用",
      replaceWith = @ReplaceWith(
         expression = "backToActivity(aClass)",
         imports = {}
      )
   )
   public static final boolean backToActivityLegacy(@NotNull Class<? extends Activity> aClass) {
      Intrinsics.checkNotNullParameter(aClass, "aClass");
      return backToActivity(aClass);
   }

   @JvmStatic
   @Nullable
   public static final Activity getTopActivity() {
      return INSTANCE.getActivityStack().peekFirst();
   }

   // Requires a non-empty list, because LinkedList.pop throws NoSuchElementException when it is
   // empty.
   @JvmStatic
   public static final void finishTopActivity() {
      ActManager manager = INSTANCE;
      ((Activity)manager.getActivityStack().pop()).finish();
   }

   // Walks newest to oldest and finishes each activity the condition accepts. It does not remove
   // entries; they leave when destroyed.
   @JvmStatic
   public static final void finishIf(@NotNull Function1<? super Activity, Boolean> condition) {
      Intrinsics.checkNotNullParameter(condition, "condition");
      Iterator iterator = INSTANCE.getActivityStack().iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

      while(iterator.hasNext()) {
         Object next = iterator.next();
         Intrinsics.checkNotNullExpressionValue(next, "next(...)");
         Activity activity = (Activity)next;
         if ((Boolean)condition.invoke(activity)) {
            INSTANCE.finishActivity(activity);
         }
      }

   }

   @JvmStatic
   public static final void finishAllOf(@NotNull Class<? extends Activity> aClass) {
      Intrinsics.checkNotNullParameter(aClass, "aClass");
      finishIf((it) -> {
         return isOfClass(aClass, it);
      });
   }

   @JvmStatic
   public static final void finishAllOf(@NotNull KClass<? extends Activity> kClass) {
      Intrinsics.checkNotNullParameter(kClass, "kClass");
      finishAllOf(JvmClassMappingKt.getJavaClass(kClass));
   }

   // Exact class test: a null activity yields a null class, which never equals a non-null aClass.
   public static final boolean isOfClass(Class aClass, Activity activity) {
      return Intrinsics.areEqual(activity != null ? activity.getClass() : null, aClass);
   }

   // Finishes only the newest activity of exactly aClass, then stops; for example, [A2, B, A1]
   // with A finishes A2 and leaves A1 open.
   @JvmStatic
   public static final void finishFirstOf(@NotNull Class<? extends Activity> aClass) {
      Intrinsics.checkNotNullParameter(aClass, "aClass");
      Iterator iterator = INSTANCE.getActivityStack().iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

      while(iterator.hasNext()) {
         Object next = iterator.next();
         Intrinsics.checkNotNullExpressionValue(next, "next(...)");
         Activity activity = (Activity)next;
         if (Intrinsics.areEqual(activity.getClass(), aClass)) {
            INSTANCE.finishActivity(activity);
            return;
         }
      }

   }

   @JvmStatic
   public static final void finishFirstOf(@NotNull KClass<? extends Activity> kClass) {
      Intrinsics.checkNotNullParameter(kClass, "kClass");
      finishFirstOf(JvmClassMappingKt.getJavaClass(kClass));
   }

   // Pops as it finishes, so the list is empty when the loop ends, not only after the destroy
   // callbacks.
   @JvmStatic
   public static final void finishAll() {
      ActManager manager;
      while((manager = INSTANCE).getActivityStack().peekFirst() != null) {
         manager.finishActivity((Activity)manager.getActivityStack().pop());
      }

   }

   // The scan stops at the first exact class match and yields false for an empty list.
   @JvmStatic
   public static final boolean hasActivity(@NotNull Class<? extends Activity> aClass) {
      Intrinsics.checkNotNullParameter(aClass, "aClass");
      Iterator iterator = getActivities().iterator();

      Object match;
      while(true) {
         if (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (!Intrinsics.areEqual(((Activity)candidate).getClass(), aClass)) {
               continue;
            }

            match = candidate;
            break;
         }

         match = null;
         break;
      }

      Object result = match;
      return result != null;
   }

   @JvmStatic
   public static final boolean hasActivity(@NotNull KClass<? extends Activity> kClass) {
      Intrinsics.checkNotNullParameter(kClass, "kClass");
      return hasActivity(JvmClassMappingKt.getJavaClass(kClass));
   }

   public final void finishActivity(Activity activity) {
      if (activity != null) {
         activity.finish();
      }

   }

   public final LinkedList<Activity> getActivityStack() {
      return (LinkedList)activityStack$delegate.getValue();
   }

   // Each call adds another callbacks object, and each one pushes every created activity, so
   // registering twice tracks activities twice.
   public final void register(@NotNull Application app) {
      Intrinsics.checkNotNullParameter(app, "app");
      app.registerActivityLifecycleCallbacks(new ActLifecycleCallbacks());
   }
}
