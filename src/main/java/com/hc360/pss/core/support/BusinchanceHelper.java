/*
 * Empty class whose @Aop annotation names the Testf and Testf2 interceptors.
 */
package com.hc360.pss.core.support;

import com.hc360.mmt.aop.Aop;

@Aop({Testf.class,Testf2.class})
public class BusinchanceHelper {
}
