/*
 * Declares persistence for RoleGroup entities keyed by String, adding a lookup of one group by
 * name.
 */
package org.ow2.dragon.persistence.dao.administration;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.administration.RoleGroup;

public interface RoleGroupDAO extends GenericORMDAO<RoleGroup, String> {

	RoleGroup getRoleGroupByName(String roleGroupName);

}
