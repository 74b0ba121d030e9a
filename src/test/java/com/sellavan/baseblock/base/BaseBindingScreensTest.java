/*
 * Checks the base classes for binding-based screens through two minimal subclasses: ToastScreen,
 * an activity over ViewBaseToastBinding, and LoadingPage, a fragment over ViewLoadingBinding.
 * Their hooks record what they saw, so the first test can assert that the binding root becomes the
 * content view and that doBeforeSuperCreate runs with a window already available. It also checks
 * that onViewReady runs once the binding exists and that the intent extras and class-name tag are
 * exposed. The second test shows a LoadingView twice and checks it is added once and removed, with
 * its callback, on dismiss.
 */
package com.sellavan.baseblock.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.sellavan.baseblock.databinding.ViewBaseToastBinding;
import com.sellavan.baseblock.databinding.ViewLoadingBinding;
import com.sellavan.baseblock.view.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingScreensTest {

    public static class ToastScreen extends BaseBindingActivity<ViewBaseToastBinding> {
        boolean windowReadyBeforeCreate;
        boolean viewReady;

        @Override
        public void doBeforeSuperCreate(Bundle savedInstanceState) {
            // The theme must be set before the superclass's onCreate; AppCompat refuses to build
            // its views without an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            // Records whether the window already exists at this early hook, which the test
            // asserts.
            windowReadyBeforeCreate = getWindow() != null;
        }

        @Override
        public void onViewReady() {
            // True only if the binding was inflated before this hook ran.
            viewReady = getBinding().toastMsg != null;
        }
    }

    public static class LoadingPage extends BaseBindingFragment<ViewLoadingBinding> {
        boolean viewReady;

        @Override
        public void onViewReady() {
            // True when the fragment's view is exactly the binding root, meaning the base class
            // returned that root from view creation.
            viewReady = getView() == getBinding().getRoot();
        }
    }

    @Test
    public void bindingScreenAndPageShowTheirBindings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToastScreen.class).putExtra("id", "42");
        // setup drives the activity through create, start and resume, so every hook has run before
        // the assertions.
        ToastScreen screen = Robolectric.buildActivity(ToastScreen.class, intent).setup().get();

        ViewGroup content = screen.findViewById(android.R.id.content);
        assertSame(screen.getBinding().getRoot(), content.getChildAt(0));
        assertTrue(screen.windowReadyBeforeCreate);
        assertTrue(screen.viewReady);
        // The bundle exposed by the base class carries the intent extras, here id 42.
        assertEquals("42", screen.getMBundle().getString("id"));
        // The tag equals the simple class name.
        assertEquals("ToastScreen", screen.getTAG());

        LoadingPage page = new LoadingPage();
        // commitNow runs the transaction synchronously, so the fragment's view and its onViewReady
        // exist before the next line.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(page.viewReady);
        assertSame(screen, page.getMContext());
    }

    @Test
    public void loadingViewShownTwiceStaysOnceOverTheTopScreen() {
        ToastScreen screen = Robolectric.buildActivity(ToastScreen.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // A one-element array lets the lambda record the callback, since locals captured by a
        // lambda must be effectively final.
        boolean[] dismissed = {false};

        LoadingView loading = new LoadingView(screen).setDismissCallback(v -> {
            dismissed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        loading.show("加载中");
        loading.show("仍在加载");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(content, loading.getParent());
        // Two children: the binding root plus a single LoadingView, so the second show reuses it
        // instead of adding a copy.
        assertEquals(2, content.getChildCount());

        loading.dismiss();
        // Removal is posted, so the looper is idled before checking that the view is gone and the
        // callback ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(loading.getParent());
        assertTrue(dismissed[0]);
    }
}
