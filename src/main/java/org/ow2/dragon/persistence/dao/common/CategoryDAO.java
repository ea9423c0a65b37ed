/*
 * Declares persistence for Category entities keyed by String, plus four loaders that each return
 * the categories tied to services, organizations, endpoints or TModels.
 */
package org.ow2.dragon.persistence.dao.common;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import java.util.List;

import org.ow2.dragon.persistence.bo.common.Category;

public interface CategoryDAO extends GenericORMDAO<Category, String> {

	List<Category> loadServiceRelatedCategories();

	List<Category> loadOrganizationRelatedCategories();

	List<Category> loadEndpointRelatedCategories();

	List<Category> loadTModelRelatedCategories();

}
