package org.ow2.dragon.persistence.dao.deployment;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.deployment.TechnicalService;

/**
 * Technical service storage keyed by a String id, using only the generic operations.
 */
public interface TechnicalServiceDAO extends GenericORMDAO<TechnicalService, String> {

}
