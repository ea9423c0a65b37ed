/*
 * Spring repository for lifecycles, built on the generic Hibernate DAO that supplies the standard
 * storage operations. The one query added here finds a lifecycle by its name.
 */
package org.ow2.dragon.persistence.dao.lifecycle.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed DAO, registered as the Spring bean named lifecycleDAO.
 */
@Repository("lifecycleDAO")
public class LifecycleDAOImpl extends GenericHibernateDAOImpl<Lifecycle, String> implements
		LifecycleDAO {

	/**
	 * Spring injects the session factory bean named sessionFactory through this constructor and
	 * hands it to the generic base.
	 */
	@Autowired
	public LifecycleDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	/**
	 * Uses an equality filter on the name property and asks for one entity rather than a list, so
	 * it relies on lifecycle names being unique.
	 */
	public Lifecycle getLifecycleByName(String name) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("name", name);
		return searchUnique(searchCriteria);
	}
}
