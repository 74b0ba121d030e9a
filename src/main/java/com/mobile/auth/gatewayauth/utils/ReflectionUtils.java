/*
 * Finds the app's current Activity by reading the framework's private ActivityThread state through
 * reflection, and exposes a native Application getter backed by a library loaded when the class
 * initialises. getActivity scans the activity records twice, first for one whose paused flag is
 * false, then for one whose stopped flag is false, and returns null when neither exists or any
 * reflective step fails.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.app.Application;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.annotations.SafeProtector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 管理反射API调用
 */
@SafeProtector
public class ReflectionUtils {

    private static volatile Application sApplication;

    static {
        // Runs in the static initialiser so the native getApplication is linked before any caller
        // reaches it; if loading fails, class initialisation fails and no method here is usable.
        System.loadLibrary("pns-2.14.18-LogOnlineStandardCuumRelease_alijtca_plus");
        sApplication = null;
    }

    public native static Application getApplication();

    /**
     * Returns the first activity that is not paused, otherwise the first one that is not stopped.
     */
    public static Activity getActivity() {
        try {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method activityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
                // currentActivityThread is static, hence the null receiver.
                Object activityThreadObject = activityThreadMethod.invoke(null);
                Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                // Values are the framework's per-activity records; when several match, the first
                // in the map's iteration order is returned.
                Map activities = (Map) activitiesField.get(activityThreadObject);
                for (Object activityRecord : activities.values()) {
                    Class activityClass = activityRecord.getClass();
                    Field pauseField = activityClass.getDeclaredField("paused");
                    pauseField.setAccessible(true);
                    if (!pauseField.getBoolean(activityRecord)) {
                        Field activityField = activityClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        return (Activity) activityField.get(activityRecord);
                    }
                }

                // Reached only when every record reports paused, so a paused activity that is not
                // yet stopped is chosen next.
                for (Object activityRecord : activities.values()) {
                    Class activityClass = activityRecord.getClass();
                    Field stoppedField = activityClass.getDeclaredField("stopped");
                    stoppedField.setAccessible(true);
                    if (!stoppedField.getBoolean(activityRecord)) {
                        Field activityField = activityClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        return (Activity) activityField.get(activityRecord);
                    }
                }
            } catch (ClassNotFoundException e) {
                ExceptionLogger.log(e);
            } catch (NoSuchMethodException e) {
                ExceptionLogger.log(e);
            } catch (IllegalAccessException e) {
                ExceptionLogger.log(e);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            return null;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }
}
