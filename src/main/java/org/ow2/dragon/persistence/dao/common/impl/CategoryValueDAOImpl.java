/*
 * Hibernate-backed CategoryValueDAO, registered with Spring as the bean categoryValueDAO. Generic
 * persistence is inherited, and one list query selects the values belonging to a category.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import java.util.List;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.CategoryValue;
import org.ow2.dragon.persistence.dao.common.CategoryValueDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("categoryValueDAO")
public class CategoryValueDAOImpl extends GenericHibernateDAOImpl<CategoryValue, String> implements
		CategoryValueDAO {

	/**
	 * Spring injects the SessionFactory bean named sessionFactory, and the constructor passes it
	 * to the base class.
	 */
	@Autowired
	public CategoryValueDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	/**
	 * The category.id path reaches through each value's category association, so only values of
	 * the given category match, and they come back as a list sorted ascending on the value
	 * property.
	 */
	public List<CategoryValue> loadCategoryValues(String categoryId) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("category.id", categoryId);
		searchCriteria.addSortAsc("value");

		return search(searchCriteria);
	}
}
