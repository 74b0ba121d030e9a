/*
 * Describes a LifecycleOwner that also exposes its LifecycleRegistry and one method per lifecycle
 * event, so whoever holds it can drive the lifecycle by hand.
 */
package com.control.yun.utils.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.jetbrains.annotations.NotNull;

public interface LifecycleOwnerDelegate extends LifecycleOwner {
    
    @NotNull
    LifecycleOwnerDelegate getLifecycleOwnerDelegate();
    
    @NotNull
    LifecycleRegistry getLifecycleRegistry();
    
    void onLifecycleCreate();
    
    void onLifecycleDestroy();
    
    void onLifecyclePause();
    
    void onLifecycleResume();
    
    void onLifecycleStart();
    
    void onLifecycleStop();
    
}
