/*
 * Four public loaders share one private query: each passes the name of one Category flag, and the
 * query keeps rows where that flag is true and sorts them by name.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import java.util.List;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.Category;
import org.ow2.dragon.persistence.dao.common.CategoryDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed category DAO, registered as the Spring bean named categoryDAO. Each load
 * returns the categories whose flag for that kind of entity is set, ordered by name.
 */
@Repository("categoryDAO")
public class CategoryDAOImpl extends GenericHibernateDAOImpl<Category, String> implements
		CategoryDAO {

	/**
	 * Spring injects the bean named sessionFactory, which is handed to the generic Hibernate DAO
	 * base.
	 */
	@Autowired
	public CategoryDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	public List<Category> loadServiceRelatedCategories() {
		return loadRelatedCategories("serviceRelated");
	}

	public List<Category> loadOrganizationRelatedCategories() {
		return loadRelatedCategories("organizationRelated");
	}

	public List<Category> loadEndpointRelatedCategories() {
		return loadRelatedCategories("endpointRelated");
	}

	public List<Category> loadTModelRelatedCategories() {
		return loadRelatedCategories("tModelRelated");
	}

	/**
	 * flag must name a boolean Category field exactly; a category with several flags set, say
	 * serviceRelated and endpointRelated, comes back from both matching loaders.
	 */
	private List<Category> loadRelatedCategories(String flag) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual(flag, true);
		searchCriteria.addSortAsc("name");
		return search(searchCriteria);
	}
}
