package org.ow2.dragon.persistence.dao.lifecycle;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import java.util.List;

import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStepService;

/**
 * Step service storage, with the step services of one lifecycle service.
 */
public interface LifecycleStepServiceDAO extends GenericORMDAO<LifecycleStepService, String> {

	List<LifecycleStepService> getAllByLifecycleService(LifecycleService lifecycleService);

}
