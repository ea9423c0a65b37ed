/*
 * Declares persistence for LinkedEntity entities keyed by String, adding nothing to the generic
 * operations.
 */
package org.ow2.dragon.persistence.dao.common;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.common.LinkedEntity;

public interface LinkedEntityDAO extends GenericORMDAO<LinkedEntity, String> {

}
