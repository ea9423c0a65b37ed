package org.ow2.dragon.persistence.dao.lifecycle;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import java.util.List;

import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStep;

/**
 * Lifecycle step storage: the steps of a lifecycle, and one of them by name.
 */
public interface LifecycleStepDAO extends GenericORMDAO<LifecycleStep, String> {

	List<LifecycleStep> getAllByLifecycleId(Lifecycle lifecycle);

	LifecycleStep getLifecycleByNameAndLifecycleId(String name, Lifecycle lifecycle);

}
