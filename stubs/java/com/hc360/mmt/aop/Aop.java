/* Stand-in for the in-house framework's interception annotation (not served); written from its callers. */
package com.hc360.mmt.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the interceptors of a type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Aop {

	Class<? extends Interceptor>[] value();
}
