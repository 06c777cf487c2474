/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.hc360.pss.service;

public interface StandardProductManager {
	
}
