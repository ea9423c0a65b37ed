/*
 * Spring repository for lifecycle steps on the generic Hibernate DAO. Both added queries select
 * steps by the id of their lifecycle: one returns all of them in order, the other returns one by
 * name.
 */
package org.ow2.dragon.persistence.dao.lifecycle.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import java.util.List;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed DAO, registered as the Spring bean named lifecycleStepDAO.
 */
@Repository("lifecycleStepDAO")
public class LifecycleStepDAOImpl extends GenericHibernateDAOImpl<LifecycleStep, String> implements
		LifecycleStepDAO {

	@Autowired
	public LifecycleStepDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	/**
	 * The ascending sort on idx is what gives callers the steps in lifecycle order; steps stored
	 * with idx 2, 0, 1 come back as 0, 1, 2.
	 */
	public List<LifecycleStep> getAllByLifecycleId(Lifecycle lifecycle) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("lifecycle.id", lifecycle.getId());
		searchCriteria.addSortAsc("idx");
		return search(searchCriteria);
	}

	/**
	 * The two filters apply together, so a name only has to be unique within one lifecycle, and
	 * two lifecycles may each have a step with the same name.
	 */
	public LifecycleStep getLifecycleByNameAndLifecycleId(String name, Lifecycle lifecycle) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("name", name);
		searchCriteria.addFilterEqual("lifecycle.id", lifecycle.getId());
		return searchUnique(searchCriteria);
	}
}
