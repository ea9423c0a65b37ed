/*
 * Spring repository for checkpoint services that adds nothing to the generic Hibernate DAO
 * operations. It only receives the sessionFactory bean through its constructor and passes it to
 * the base class.
 */
package org.ow2.dragon.persistence.dao.lifecycle.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStepService;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleUnderStepServiceDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed DAO, registered as the Spring bean named lifecycleUnderStepServiceDAO.
 */
@Repository("lifecycleUnderStepServiceDAO")
public class LifecycleUnderStepServiceDAOImpl extends GenericHibernateDAOImpl<LifecycleUnderStepService, String> implements
		LifecycleUnderStepServiceDAO {

	@Autowired
	public LifecycleUnderStepServiceDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
