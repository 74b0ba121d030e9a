/*
 * Loads every generated ViewBinding class by reflection from the compiled class folders and
 * inflates each one through its static inflate(LayoutInflater) in a themed AppCompatActivity. For
 * each binding it checks that the root has the declared type and that every public View field is
 * filled. Six item bindings that no code uses are skipped there; a second test inflates their
 * layouts, plus two dialog layouts, by resource id and checks the ids that their adapters and
 * dialogs look up.
 */
package com.control.yun.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.control.yun.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every ViewBinding class of the app (com.control.yun.databinding and
 * com.sellavan.baseblock.databinding) under the app theme: each layout must hold the views its
 * binding looks up, of the classes it casts them to, under a root of the type it expects.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /** Bindings no code uses whose layouts carry the ids their adapters read instead. */
    private static final List<String> ADAPTER_LAYOUTS = Arrays.asList("ItemMenuBinding",
            "ItemDeviceBinding", "ItemPaywayBinding", "ItemChargeOptionBinding",
            "ItemControlHistoryBinding", "ItemChargeHistoryBinding");

    /**
     * Lists class files in the two databinding package folders rather than scanning the classpath.
     * A folder that does not exist makes File.list() return null, which is treated as empty, so a
     * wrong path shows up as a count mismatch and not as a crash.
     */
    private static List<Class<?>> bindingClasses() throws Exception {
        // Maven runs the tests in the project folder; the app's compiled classes are here.
        File classes = new File("target/classes");
        List<Class<?>> found = new ArrayList<>();
        for (String pkg : new String[] {"com.control.yun.databinding", "com.sellavan.baseblock.databinding"}) {
            String[] names = new File(classes, pkg.replace('.', '/')).list();
            for (String name : names == null ? new String[0] : names) {
                // Only classes whose names end in Binding.class are taken, which also skips inner
                // classes such as "Foo$1.class".
                if (name.endsWith("Binding.class")) {
                    // Drops the six characters of ".class", so "ItemMenuBinding.class" becomes the
                    // binary name "com.control.yun.databinding.ItemMenuBinding".
                    found.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
                }
            }
        }
        return found;
    }

    @Test
    public void everyBindingInflatesWithItsViews() throws Exception {
        // An activity (created, not started) gives the AppCompat inflater and a FragmentManager for
        // the layouts that host fragments.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before create(), so that the inflater resolves the app's theme
        // attributes when layouts refer to them.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.create().get().getLayoutInflater();

        List<Class<?>> bindings = bindingClasses();
        // Pins the number of bindings found, so a layout added, removed or renamed, or a class
        // folder that was not found, fails here instead of being silently covered or skipped.
        assertEquals(58, bindings.size());
        for (Class<?> cls : bindings) {
            // These six are checked by resource id in adapterLayoutsHoldTheIdsTheirAdaptersRead.
            if (ADAPTER_LAYOUTS.contains(cls.getSimpleName())) {
                continue;
            }
            ViewBinding binding;
            try {
                // The inflate method is static, so invoke gets a null receiver; its one argument
                // is the themed inflater.
                binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Reflection wraps anything that inflate throws, so the cause is unwrapped and
                // reported under the binding's name.
                throw new AssertionError(cls.getSimpleName() + " does not inflate", e.getCause());
            }
            View root = binding.getRoot();
            // Uses the declared return type of the binding's own getRoot, which can be narrower
            // than View, to check that the layout's root element has that type.
            assertTrue(cls.getSimpleName(), cls.getMethod("getRoot").getReturnType().isInstance(root));
            for (Field f : cls.getFields()) {
                // Only instance fields whose type is View or a subclass count as looked-up views;
                // a null field fails with the binding and field name as its message.
                if (!Modifier.isStatic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(cls.getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test
    public void adapterLayoutsHoldTheIdsTheirAdaptersRead() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.create().get().getLayoutInflater();
        // Each row is a layout id followed by the view ids to find in it; index 0 is inflated and
        // the rest are looked up.
        int[][] layoutsAndIds = {
                {R.layout.item_menu, R.id.ivMenuIcon, R.id.tvMenuTitle},
                {R.layout.item_device, R.id.itemRoot, R.id.ivDevice, R.id.tvDeviceName, R.id.passwordIcon, R.id.tvMaxSpeed},
                {R.layout.item_payway, R.id.iv_pay_icon, R.id.tv_pay_name},
                {R.layout.item_charge_option, R.id.tv_charge_price, R.id.tv_received_price},
                {R.layout.item_control_history, R.id.iv_device, R.id.tv_device_name, R.id.tv_room_name,
                        R.id.iv_avatar, R.id.tv_time, R.id.tv_control_duration, R.id.tv_price},
                {R.layout.item_charge_history, R.id.tvTime, R.id.tvType, R.id.tvMoney, R.id.tv1},
                {R.layout.dialog_apk_update, R.id.tv_header, R.id.title, R.id.tv_msg, R.id.tv_cancel, R.id.cb},
                {R.layout.dialog_bottom_sheet_menu, R.id.layoutCancel, R.id.tvCancel},
        };
        for (int[] entry : layoutsAndIds) {
            // Inflated with no parent, because only the view tree is checked here.
            View root = inflater.inflate(entry[0], null);
            for (int i = 1; i < entry.length; i++) {
                // The resource name of a missing id becomes the failure message.
                assertNotNull(root.getResources().getResourceName(entry[i]), root.findViewById(entry[i]));
            }
        }
    }
}
