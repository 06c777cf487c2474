/*
 * Declares one lookup that returns the CategoryItems list for a category id.
 */
package com.hc360.pss.service;

import com.hc360.b2b.exception.MmtException;
import com.hc360.pss.bo.category.CategoryItems;

import java.util.List;

public interface CategoryItemsManager {
	public List<CategoryItems> getCategoryItemsByCid(long categoryId) throws MmtException;
}
