/*
 * Declares persistence for User entities keyed by String, adding a lookup of one user by name.
 */
package org.ow2.dragon.persistence.dao.administration;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.administration.User;

public interface UserDAO extends GenericORMDAO<User, String> {

	User getUserByName(String userName);
}
