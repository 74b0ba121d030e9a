/*
 * Scans the compiled classes of the app's packages for concrete public activities, services and
 * receivers, drops base classes, and asks the package manager for each one. A missing declaration
 * fails the test with the class name. The second test checks the launcher activity, the deep-link
 * and payment-return filters, two activity aliases and the file provider's authority.
 */
package com.control.yun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest declares every activity, service and receiver the app defines, the WeChat entry
 * aliases, the deep-link and PayPal return filters and the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestComponentsTest {

    /**
     * Concrete app components among the compiled classes of the app's own packages, less the base
     * classes: generic ones (BaseBindingActivity<VB>...), those other components extend, and those
     * named Base... (BaseService, for subclasses to come).
     */
    private static List<Class<?>> appComponents() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        // The roots are relative to the working directory. A root with no classes there adds
        // nothing.
        for (String root : new String[] {"com/control/yun", "com/sellavan", "app"}) {
            collect(new File("target/classes", root), root.replace('/', '.'), found);
        }
        List<Class<?>> components = new ArrayList<>();
        for (Class<?> cls : found) {
            // Generic classes and classes named Base... are taken as base classes.
            boolean base = cls.getTypeParameters().length > 0 || cls.getSimpleName().startsWith("Base");
            for (Class<?> other : found) {
                // A class any other found class extends is also a base. With A extends B both
                // found, B is dropped and A kept. Every class is compared with every other.
                base |= other != cls && cls.isAssignableFrom(other);
            }
            if (!base) {
                components.add(cls);
            }
        }
        return components;
    }

    private static void collect(File dir, String pkg, List<Class<?>> found) throws Exception {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing directory, which is treated as empty.
        for (File f : files == null ? new File[0] : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                collect(f, pkg + "." + name, found);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                // Loads without initializing, so no static initializer runs. The 6 characters cut
                // are ".class".
                Class<?> cls = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false,
                        ManifestComponentsTest.class.getClassLoader());
                boolean component = Activity.class.isAssignableFrom(cls) || Service.class.isAssignableFrom(cls)
                        || BroadcastReceiver.class.isAssignableFrom(cls);
                // Only public concrete classes can be declared and instantiated as components.
                if (component && !Modifier.isAbstract(cls.getModifiers()) && Modifier.isPublic(cls.getModifiers())) {
                    found.add(cls);
                }
            }
        }
    }

    @Test
    public void everyAppComponentIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        List<Class<?>> components = appComponents();
        for (Class<?> cls : components) {
            ComponentName name = new ComponentName(app, cls);
            try {
                // Each class from appComponents is one of the three kinds, so a class that is
                // neither activity nor service is a receiver.
                if (Activity.class.isAssignableFrom(cls)) {
                    pm.getActivityInfo(name, 0);
                } else if (Service.class.isAssignableFrom(cls)) {
                    pm.getServiceInfo(name, 0);
                } else {
                    pm.getReceiverInfo(name, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Turns the lookup failure into a test failure naming the undeclared class.
                throw new AssertionError(cls.getName() + " is not in the manifest");
            }
        }
    }

    @Test
    public void entryPointsResolve() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // The package's launcher intent must point at FlashActivity.
        Intent launcher = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.control.yun.FlashActivity", launcher.getComponent().getClassName());

        // BROWSABLE is added so the link resolves as one opened from a browser.
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse("flywaycontrol://open/app/liveroom?id=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals("com.control.yun.JumpProtocolActivity",
                pm.resolveActivity(deepLink, 0).activityInfo.name);
        Intent paypalReturn = new Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app.paypal://x"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals("com.control.yun.pay.paypal.PaypalEntryActivity",
                pm.resolveActivity(paypalReturn, 0).activityInfo.name);

        // Both aliases must be declared and point their targetActivity at the one entry activity.
        for (String alias : new String[] {"com.fly.way.wxapi.WXEntryActivity", "com.fly.way.wxapi.WXPayEntryActivity"}) {
            assertEquals("com.control.yun.pay.WXEntryActivity",
                    pm.getActivityInfo(new ComponentName(app, alias), 0).targetActivity);
        }
        // The file provider must resolve by the authority the install intent uses.
        assertNotNull(pm.resolveContentProvider("com.fly.way.fileprovider", 0));
    }
}
