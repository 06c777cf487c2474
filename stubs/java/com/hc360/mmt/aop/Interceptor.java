/* Stand-in for the in-house framework's interceptor (not served); written from its callers. */
package com.hc360.mmt.aop;

/**
 * One link of an interception chain.
 */
public interface Interceptor {

	void intercept(InterceptorChain chain) throws Throwable;
}
