package com.control.yun.base;

import com.sellavan.baseblock.base.BindingMarker;

/**
 * @Title: Base
 */
public interface Base extends BindingMarker {
}
