/*
 * Stand-in for the one-key login SDK's (Aliyun number authentication, not served) class marker
 * annotation; it carries no behaviour.
 */
package com.mobile.auth.gatewayauth.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SafeProtector {
}
