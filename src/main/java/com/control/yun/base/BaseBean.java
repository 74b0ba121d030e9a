package com.control.yun.base;

import com.sellavan.baseblock.base.BindingMarker;

/**
 * @Package com.control.yun.base
 */

public class BaseBean implements BindingMarker {
}
