/*
 * Interceptor with an empty intercept body, so it does nothing with the chain it receives.
 */
package com.hc360.pss.core.support;

import com.hc360.mmt.aop.Interceptor;
import com.hc360.mmt.aop.InterceptorChain;

class Testf2 implements Interceptor {

	public void intercept(InterceptorChain interceptorchain) throws Throwable {
	}

}
