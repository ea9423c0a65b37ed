/*
 * Hibernate-backed KeyedReferenceDAO, registered with Spring as the bean keyedReferenceDAO. It
 * relies wholly on the generic operations inherited from its base class.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.KeyedReference;
import org.ow2.dragon.persistence.dao.common.KeyedReferenceDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("keyedReferenceDAO")
public class KeyedReferenceDAOImpl extends
		GenericHibernateDAOImpl<KeyedReference, String> implements
		KeyedReferenceDAO {

	/**
	 * Receives the SessionFactory bean named sessionFactory from Spring and forwards it to the
	 * base class, which performs every operation of this DAO.
	 */
	@Autowired
	public KeyedReferenceDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
