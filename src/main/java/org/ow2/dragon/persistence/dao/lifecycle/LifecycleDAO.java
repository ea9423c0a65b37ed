package org.ow2.dragon.persistence.dao.lifecycle;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericORMDAO;

import org.ow2.dragon.persistence.bo.lifecycle.Lifecycle;

/**
 * Lifecycle storage keyed by a String id, with lookup by name.
 */
public interface LifecycleDAO extends GenericORMDAO<Lifecycle, String> {

	Lifecycle getLifecycleByName(String name);

}
