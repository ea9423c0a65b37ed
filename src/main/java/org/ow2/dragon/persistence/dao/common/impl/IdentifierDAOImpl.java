/*
 * Loads identifier systems from Hibernate through the generic DAO base, adding one query for those
 * marked organization related, sorted by name.
 */
package org.ow2.dragon.persistence.dao.common.impl;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import java.util.List;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.common.Identifier;
import org.ow2.dragon.persistence.dao.common.IdentifierDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed identifier DAO, registered as the Spring bean named identifierDAO.
 */
@Repository("identifierDAO")
public class IdentifierDAOImpl extends GenericHibernateDAOImpl<Identifier, String> implements
		IdentifierDAO {

	/**
	 * Takes the bean named sessionFactory and passes it to the generic base.
	 */
	@Autowired
	public IdentifierDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	public List<Identifier> loadOrganizationRelatedIdentifierSystems() {
		Search searchCriteria = new Search();
		// The string must match the Identifier field name organizationRelated; renaming that field
		// needs this changed too.
		searchCriteria.addFilterEqual("organizationRelated", true);
		searchCriteria.addSortAsc("name");
		return search(searchCriteria);
	}
}
