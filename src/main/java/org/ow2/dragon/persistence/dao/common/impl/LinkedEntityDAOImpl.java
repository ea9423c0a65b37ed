/*
 * Hibernate-backed LinkedEntityDAO, registered with Spring as the bean linkedEntityDAO. It relies
 * wholly on the generic operations inherited from its base class.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.LinkedEntity;
import org.ow2.dragon.persistence.dao.common.LinkedEntityDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("linkedEntityDAO")
public class LinkedEntityDAOImpl extends
		GenericHibernateDAOImpl<LinkedEntity, String> implements
		LinkedEntityDAO {

	/**
	 * Receives the SessionFactory bean named sessionFactory from Spring and forwards it to the
	 * base class, which performs every operation of this DAO.
	 */
	@Autowired
	public LinkedEntityDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
