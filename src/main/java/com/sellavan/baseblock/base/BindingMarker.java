package com.sellavan.baseblock.base;

/**
 * Marker interface.
 */
public interface BindingMarker {
}
