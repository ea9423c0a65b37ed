/*
 * Adds two lookups to the generic operations: one by lifecycle and one by technical service.
 */
package org.ow2.dragon.persistence.dao.lifecycle;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import java.util.List;

import org.ow2.dragon.persistence.bo.deployment.TechnicalService;
import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;

/**
 * Storage of the lifecycles that technical services go through.
 */
public interface LifecycleServiceDAO extends GenericORMDAO<LifecycleService, String> {

	/**
	 * Returns a list, as many lifecycle services can use one lifecycle.
	 */
	List<LifecycleService> getLifecycleByLifecycle(Lifecycle lifecycle);

	/**
	 * Single result, not a list, for one technical service.
	 */
	LifecycleService getLifecycleByTechnicalService(TechnicalService technicalService);

}
