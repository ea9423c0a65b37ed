/*
 * Hibernate-backed RoleDAO, registered with Spring as the bean roleDAO. Generic create, read,
 * update and delete come from the base class, and the one extra lookup is built on the base
 * class's search support.
 */
package org.ow2.dragon.persistence.dao.administration.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Filter;
import com.trg.search.Search;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.administration.Role;
import org.ow2.dragon.persistence.dao.administration.RoleDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("roleDAO")
public class RoleDAOImpl extends GenericHibernateDAOImpl<Role, String>
			implements RoleDAO {

	/**
	 * Spring calls this constructor with the SessionFactory bean named sessionFactory, selected by
	 * the qualifier, and the constructor passes it on to the generic base class.
	 */
	@Autowired
	public RoleDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}
	
	/**
	 * Builds a search with a single equality filter on the name property and returns the result of
	 * the inherited searchUnique, so the name is compared exactly rather than by pattern.
	 */
	public Role getRoleByName(String roleName) {
		
		Search searchCriteria = new Search();
		searchCriteria.addFilterAnd(Filter.equal("name", roleName));
		
		return searchUnique(searchCriteria);
	}
}
