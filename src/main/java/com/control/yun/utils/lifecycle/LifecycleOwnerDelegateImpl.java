/*
 * Implements the delegate with a single LifecycleRegistry, created on first use with this object
 * as its owner and returned both as the Lifecycle and as the registry. Each onLifecycle method
 * passes one event to it, so observers added through getLifecycle see exactly the events the
 * caller sends, in the caller's order.
 */
package com.control.yun.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LifecycleOwnerDelegateImpl implements LifecycleOwnerDelegate {
    
    /**
     * Points at this instance, so getLifecycleOwnerDelegate returns the object itself.
     */
    @NotNull
    private final LifecycleOwnerDelegate lifecycleOwnerDelegate = this;
    
    /**
     * Kotlin's lazy defaults to synchronized initialization, so every accessor gets the same
     * registry instance.
     */
    @NotNull
    private final Lazy lifecycleRegistryDelegate = LazyKt.lazy(() -> new LifecycleRegistry(this));

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistryValue();
    }

    @Override
    @NotNull
    public LifecycleOwnerDelegate getLifecycleOwnerDelegate() {
        return this.lifecycleOwnerDelegate;
    }

    @Override
    @NotNull
    public LifecycleRegistry getLifecycleRegistry() {
        return this.lifecycleRegistryValue();
    }

    @Override
    public void onLifecycleCreate() {
        this.lifecycleRegistryValue().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onLifecycleDestroy() {
        this.lifecycleRegistryValue().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onLifecyclePause() {
        this.lifecycleRegistryValue().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onLifecycleResume() {
        this.lifecycleRegistryValue().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onLifecycleStart() {
        this.lifecycleRegistryValue().handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onLifecycleStop() {
        this.lifecycleRegistryValue().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
    
    private LifecycleRegistry lifecycleRegistryValue() {
        // The raw Lazy needs a cast back to LifecycleRegistry.
        return (LifecycleRegistry) this.lifecycleRegistryDelegate.getValue();
    }
}
