package org.ow2.dragon.persistence.dao.lifecycle;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStepService;

/**
 * Checkpoint service storage keyed by a String id, using only the generic operations.
 */
public interface LifecycleUnderStepServiceDAO extends GenericORMDAO<LifecycleUnderStepService, String> {

}
