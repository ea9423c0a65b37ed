/*
 * Spring repository for lifecycle services on the generic Hibernate DAO. Its two queries each
 * follow an association by id: all services under one lifecycle, and the single service of one
 * technical service.
 */
package org.ow2.dragon.persistence.dao.lifecycle.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import java.util.List;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleServiceDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed DAO, registered as the Spring bean named lifecycleServiceDAO.
 */
@Repository("lifecycleServiceDAO")
public class LifecycleServiceDAOImpl extends GenericHibernateDAOImpl<LifecycleService, String> implements
		LifecycleServiceDAO {

	/**
	 * Receives the session factory bean named sessionFactory by constructor injection and passes
	 * it to the base.
	 */
	@Autowired
	public LifecycleServiceDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	/**
	 * Matches on the property path lifecycle.id, so only the lifecycle's id is read and the
	 * argument need not be attached to a session; a null lifecycle fails with NullPointerException
	 * before any query runs.
	 */
	public List<LifecycleService> getLifecycleByLifecycle(Lifecycle lifecycle) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("lifecycle.id", lifecycle.getId());
		return search(searchCriteria);
	}

	/**
	 * Same id match on the technicalService association, but returns one entity, so each technical
	 * service is expected to have at most one lifecycle service.
	 */
	public LifecycleService getLifecycleByTechnicalService(TechnicalService technicalService) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("technicalService.id", technicalService.getId());
		return searchUnique(searchCriteria);
	}
}
