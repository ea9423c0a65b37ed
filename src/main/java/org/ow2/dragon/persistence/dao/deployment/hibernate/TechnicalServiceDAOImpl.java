/*
 * Supplies the technical service DAO with the generic Hibernate operations only, adding no queries
 * of its own.
 */
package org.ow2.dragon.persistence.dao.deployment.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.dao.deployment.TechnicalServiceDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed DAO, registered as the Spring bean named technicalServiceDAO.
 */
@Repository("technicalServiceDAO")
public class TechnicalServiceDAOImpl extends GenericHibernateDAOImpl<TechnicalService, String> implements
		TechnicalServiceDAO {

	/**
	 * Spring passes in the bean named sessionFactory, which the generic base then uses for its
	 * Hibernate work.
	 */
	@Autowired
	public TechnicalServiceDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
