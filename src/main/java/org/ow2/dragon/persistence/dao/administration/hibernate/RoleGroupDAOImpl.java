/*
 * Hibernate-backed RoleGroupDAO, registered with Spring as the bean roleGroupDAO. Generic
 * persistence comes from the base class, and the name lookup reuses that base class's search
 * support.
 */
package org.ow2.dragon.persistence.dao.administration.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Filter;
import com.trg.search.Search;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.administration.RoleGroup;
import org.ow2.dragon.persistence.dao.administration.RoleGroupDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("roleGroupDAO")
public class RoleGroupDAOImpl extends GenericHibernateDAOImpl<RoleGroup, String>
		implements RoleGroupDAO {

	/**
	 * Spring supplies the SessionFactory bean named sessionFactory, which the constructor hands to
	 * the base class before any method of this DAO is used.
	 */
	@Autowired
	public RoleGroupDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory){
		super(sessionFactory);
	}
	
	/**
	 * Filters on name equal to roleGroupName, sorts ascending on name, and passes the search to
	 * the inherited searchUnique, so one RoleGroup whose name matches exactly is returned.
	 */
	public RoleGroup getRoleGroupByName(String roleGroupName) {
	
		Search searchCriteria = new Search();
		searchCriteria.addFilterAnd(Filter.equal("name", roleGroupName));
		searchCriteria.addSortAsc("name");
		
		return searchUnique(searchCriteria);
	}
}
