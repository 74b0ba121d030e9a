package app.api;

import bd.a_2;

import com.control.yun.bean.AppDynamicConfigBean;

/**
 * The subclass fixes AppDynamicConfigBean as the superclass type argument, which Java keeps in the
 * class file despite erasure.
 */
public final class AppDynamicConfigTypeToken extends a_2<AppDynamicConfigBean> {
}
