/*
 * Hibernate-backed CommentDAO, registered with Spring as the bean commentDAO. It adds nothing
 * beyond the generic operations of its base class.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.Comment;
import org.ow2.dragon.persistence.dao.common.CommentDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("commentDAO")
public class CommentDAOImpl extends GenericHibernateDAOImpl<Comment, String>
		implements CommentDAO {

	/**
	 * Spring picks the SessionFactory bean named sessionFactory by qualifier, and the constructor
	 * passes it to the base class.
	 */
	@Autowired
	public CommentDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
}
