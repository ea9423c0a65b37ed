/*
 * Declares persistence for Identifier entities keyed by String, plus a loader for
 * organization-related identifier systems.
 */
package org.ow2.dragon.persistence.dao.common;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import java.util.List;

import org.ow2.dragon.persistence.bo.common.Identifier;

public interface IdentifierDAO extends GenericORMDAO<Identifier, String>{

	List<Identifier> loadOrganizationRelatedIdentifierSystems();
	
}
