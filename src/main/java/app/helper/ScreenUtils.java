package app.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.sellavan.baseblock.util.App;
import com.sellavan.baseblock.util.BitMapHelper;

/**
 * <pre>
 *     desc  : 常用api
 * </pre>
 */
public final class ScreenUtils {

    public ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Distance in px from the view's left edge to the right edge of the full physical screen,
     * system bars included. For example, width 1080 and x 900 give 180. The result is negative
     * when no WindowManager is available, since the width is then -1.
     */
    public static int getRightOffset(View targetView) {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int right = getRealScreenWidth() - location[0];
        return right;
    }

    /**
     * Same on the vertical axis, from the view's top edge to the physical bottom. For example,
     * height 2400 and y 2000 give 400.
     */
    public static int getBottomOffset(View targetView) {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int bottom = getRealScreenHeight() - location[1];
        return bottom;
    }

    public static int getViewX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getViewY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /** * 截取 Activity 画面，可去掉状态栏部分 */
    public static Bitmap captureActivity(@NonNull final Activity activity, final boolean isDeleteStatusBar) {
        // The crop uses the default display's metrics, which cover the app area, not the real
        // screen size. createBitmap throws if the requested region exceeds the captured bitmap.
        View decorView = activity.getWindow().getDecorView();
        Bitmap bmp = BitMapHelper.captureView(decorView);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Bitmap ret;
        if (isDeleteStatusBar) {
            int statusBarHeight = getStatusBarHeight();
            // The crop starts below the status bar and is shortened by the same amount. For
            // example, 2200 px with an 80 px bar gives rows 80–2199, 2120 high.
            ret = Bitmap.createBitmap(bmp, 0, statusBarHeight, metrics.widthPixels, metrics.heightPixels - statusBarHeight);
        } else {
            ret = Bitmap.createBitmap(bmp, 0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        return ret;
    }

    public static void addFullscreenFlag(@NonNull final Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /*** 设置横屏 */
    @SuppressLint("SourceLockedOrientationActivity")
    public static void setLandscape(@NonNull final Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void clearFullscreenFlag(@NonNull final Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**竖屏*/
    @SuppressLint("SourceLockedOrientationActivity")
    public static void setPortrait(@NonNull final Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** <p>设置屏幕超时时间</p>*/
    @RequiresPermission("android.permission.WRITE_SETTINGS")
    public static void setScreenOffTimeout(final int milliseconds) {
        // On Android 6.0+, WRITE_SETTINGS must be granted through the system settings screen;
        // without it putInt throws SecurityException. The value is in milliseconds.
        Settings.System.putInt(App.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, milliseconds);
    }

    public static void toggleFullscreen(@NonNull final Activity activity) {
        // The flag is read before any change, so each call flips the current state.
        boolean isFullscreen = isFullscreen(activity);
        Window window = activity.getWindow();
        if (isFullscreen) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    /** <p>获取屏幕的高度，单位：px</p>*/
    public static int getScreenHeight() {
        // getSize reports the area available to apps, which excludes decorations such as the
        // navigation bar; the getReal* methods below include them. Returns -1 without a
        // WindowManager.
        WindowManager wm = (WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**<p>获取屏幕的宽度，单位：px</p>*/
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }


    /**
     * <p>获取虚拟按键栏高度（单位：像素）</p>
     * */
    public static int getNavigationBarHeight() {
        Resources resources = App.getApplication().getResources();
        // Reads the framework dimension, so a height is returned even when the bar is hidden or
        // absent. The result is 0 only if the resource does not exist.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // 获取NavigationBar的高度
        int height = 0;
        if (resourceId != 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /** * 获取资源id对应的名称*/
    public static String getResourceName(int id) {
        String name = "";
        // Unknown ids give "" instead of an exception, which checkNavigationBarVisible relies on
        // when scanning arbitrary child ids.
        try {
            name = App.getApplication().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
        return name;
    }

    /** * 屏幕密度 */
    public static float getScreenDensity() {
        // Uses the system Resources, so the value reflects the device display rather than any
        // app-level configuration.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static int getRealScreenHeight() {
        WindowManager wm = (WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getRealScreenWidth() {
        WindowManager wm = (WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getRotationAngle(@NonNull final Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // Unrecognized rotation values fall back to 0 degrees.
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
            default:
                break;
        }
        return degree;
    }

    public static float getXDpi() {
        Resources r = Resources.getSystem();
        return r.getDisplayMetrics().xdpi;
    }

    public static float getYDpi() {
        Resources r = Resources.getSystem();
        return r.getDisplayMetrics().ydpi;
    }

    /**获取屏幕超时间*/
    public static int getScreenOffTimeout() {
        try {
            // Returns -123 when the setting is absent, so callers must treat that value as
            // unknown.
            return Settings.System.getInt(App.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return -123;
        }
    }

    /**
     * 获取statusBar高度
     */
    public static int getStatusBarHeight() {
        Resources resources = App.getApplication().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**判断是否全屏*/
    public static boolean isFullscreen(@NonNull final Activity activity) {
        int fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        return (activity.getWindow().getAttributes().flags & fullscreenFlag) == fullscreenFlag;
    }

    public static boolean isLandscape() {
        return App.getApplication().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean hasNavigationBar(@NonNull final Activity activity) {
        Window window = activity.getWindow();
        return checkNavigationBarVisible(window);
    }

    /**判断 NavigationBar是否可见*/
    public static boolean checkNavigationBarVisible(@NonNull final Window window) {
        boolean isVisible = false;
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // The bar counts as shown only if a visible decor child has the id entry name
        // navigationBarBackground and SYSTEM_UI_FLAG_HIDE_NAVIGATION is not set.
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            final View child = decorView.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceEntryName = getResourceName(id);
                if ("navigationBarBackground".equals(resourceEntryName) && child.getVisibility() == View.VISIBLE) {
                    isVisible = true;
                    break;
                }
            }
        }
        if (isVisible) {
            int visibility = decorView.getSystemUiVisibility();
            boolean shouldHide = (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
            return !shouldHide;
        } else {
            return false;
        }
    }

    public static boolean isPortrait() {
        return App.getApplication().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
    }


    /**检测屏幕是否锁定*/
    public static boolean isKeyguardLocked() {
        // Returns false when the keyguard service is unavailable.
        KeyguardManager keyguardManager = (KeyguardManager) App.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        if (null == keyguardManager) {
            return false;
        }
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    public static boolean isNotFullscreen(@NonNull final Activity activity){
        return (activity.getWindow().getAttributes().flags &
                WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }


    /**
     * 检测是否存在虚拟导航栏
     */
    public static boolean isNavigationBarPresent() {
        WindowManager windowManager = (WindowManager)App.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (null == windowManager) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        Point realPoint = new Point();
        display.getSize(point);
        display.getRealSize(realPoint);
        // Any difference between usable and real size on either axis counts. For example, real
        // 1080×2400 with usable 1080×2270 gives true; in landscape the bar shows up as an x
        // difference.
        return realPoint.y != point.y || realPoint.x != point.x;
    }

    /** * 获取屏幕截图 */
    public static Bitmap captureScreen(@NonNull final Activity activity) {
        // Keeps the status bar in the capture.
        return captureActivity(activity,false);
    }


}
