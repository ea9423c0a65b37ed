/*
 * Hibernate-backed UserDAO, registered with Spring as the bean userDAO. Generic persistence comes
 * from the base class, and the name lookup is a search run through it.
 */
package org.ow2.dragon.persistence.dao.administration.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Filter;
import com.trg.search.Search;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.administration.User;
import org.ow2.dragon.persistence.dao.administration.UserDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("userDAO")
public class UserDAOImpl extends GenericHibernateDAOImpl<User, String>
		implements UserDAO {

	/**
	 * Spring chooses the SessionFactory bean named sessionFactory by qualifier and injects it
	 * here, and the constructor forwards it to the base class.
	 */
	@Autowired
	public UserDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	/**
	 * Adds an exact equality filter on name and an ascending sort on name, then returns the single
	 * User that the inherited searchUnique finds for that search.
	 */
	public User getUserByName(String userName) {
		
		Search searchCriteria = new Search();
		searchCriteria.addFilterAnd(Filter.equal("name", userName));
		searchCriteria.addSortAsc("name");
		
		return searchUnique(searchCriteria);
	}
	
}
