/*
 * Declares persistence for Role entities keyed by String, adding a lookup of one role by name.
 */
package org.ow2.dragon.persistence.dao.administration;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.administration.Role;

public interface RoleDAO extends GenericORMDAO<Role, String> {

	Role getRoleByName(String roleName);

}
