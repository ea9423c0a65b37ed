/*
 * Hibernate-backed RatingDAO, registered with Spring as the bean ratingDAO. It adds nothing beyond
 * the generic operations of its base class.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.Rating;
import org.ow2.dragon.persistence.dao.common.RatingDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("ratingDAO")
public class RatingDAOImpl extends GenericHibernateDAOImpl<Rating, String>
		implements RatingDAO {

	/**
	 * Spring injects the SessionFactory bean named sessionFactory, and the constructor passes it
	 * to the base class.
	 */
	@Autowired
	public RatingDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
