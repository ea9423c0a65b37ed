/*
 * Hibernate-backed TModelDAO, registered with Spring as the bean tModelDAO. It adds nothing beyond
 * the generic operations of its base class.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.TModel;
import org.ow2.dragon.persistence.dao.common.TModelDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("tModelDAO")
public class TModelDAOImpl extends GenericHibernateDAOImpl<TModel, String>
		implements TModelDAO {

	/**
	 * Spring chooses the SessionFactory bean named sessionFactory by qualifier, and the
	 * constructor forwards it to the base class.
	 */
	@Autowired
	public TModelDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
