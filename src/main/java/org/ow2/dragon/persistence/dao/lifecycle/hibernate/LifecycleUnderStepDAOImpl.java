/*
 * Spring repository for checkpoints on the generic Hibernate DAO. Its one query finds a checkpoint
 * from its name together with the id of the step it belongs to.
 */
package org.ow2.dragon.persistence.dao.lifecycle.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStep;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed DAO, registered as the Spring bean named lifecycleUnderStepDAO.
 */
@Repository("lifecycleUnderStepDAO")
public class LifecycleUnderStepDAOImpl extends GenericHibernateDAOImpl<LifecycleUnderStep, String> implements
		LifecycleUnderStepDAO {

	@Autowired
	public LifecycleUnderStepDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	/**
	 * The name and step id filters combine, so a checkpoint name need only be unique within its
	 * step; the step argument must not be null, since its id is read first.
	 */
	public LifecycleUnderStep getLifecycleUnderByNameAndLifecycleId(String name, LifecycleStep lifecycleStep) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("name", name);
		searchCriteria.addFilterEqual("lifecycleStep.id", lifecycleStep.getId());
		return searchUnique(searchCriteria);
	}
}
