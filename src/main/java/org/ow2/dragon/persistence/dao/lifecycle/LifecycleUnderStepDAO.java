package org.ow2.dragon.persistence.dao.lifecycle;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleUnderStep;

/**
 * Checkpoint storage, with lookup of a step's checkpoint by name.
 */
public interface LifecycleUnderStepDAO extends GenericORMDAO<LifecycleUnderStep, String> {

	LifecycleUnderStep getLifecycleUnderByNameAndLifecycleId(String name, LifecycleStep lifecycleStep);

}
