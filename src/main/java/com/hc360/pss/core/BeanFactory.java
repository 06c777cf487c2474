/*
 * Declares an empty public class with no fields or methods.
 */
package com.hc360.pss.core;

public class BeanFactory {
}
