/*
 * Implements StandardProductManager with an empty body that adds no members.
 */
package com.hc360.pss.service.impl;

import com.hc360.pss.service.StandardProductManager;

public class StandardProductManagerImpl implements StandardProductManager {

}
