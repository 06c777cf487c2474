/* Stand-in for the in-house framework's interception chain (not served); no member of it is called. */
package com.hc360.mmt.aop;

/**
 * The chain an interceptor is handed.
 */
public interface InterceptorChain {
}
