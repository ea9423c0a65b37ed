/*
 * Hibernate-backed LinkDAO, registered with Spring as the bean linkDAO. It adds nothing beyond the
 * generic operations of its base class.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.Link;
import org.ow2.dragon.persistence.dao.common.LinkDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("linkDAO")
public class LinkDAOImpl extends GenericHibernateDAOImpl<Link, String>
		implements LinkDAO {

	/**
	 * Spring supplies the SessionFactory bean named sessionFactory, and the constructor hands it
	 * to the base class.
	 */
	@Autowired
	public LinkDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
