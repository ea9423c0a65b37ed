/*
 * Declares persistence for CategoryValue entities keyed by String, plus a loader listing the
 * values of one category id.
 */
package org.ow2.dragon.persistence.dao.common;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import java.util.List;

import org.ow2.dragon.persistence.bo.common.CategoryValue;

public interface CategoryValueDAO extends GenericORMDAO<CategoryValue, String> {

	List<CategoryValue> loadCategoryValues(String categoryId);

}
