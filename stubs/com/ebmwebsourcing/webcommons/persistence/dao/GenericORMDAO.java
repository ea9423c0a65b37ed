// Stand-in for the webcommons generic DAO contract, which no registry we use serves:
// only the operations this project calls.
package com.ebmwebsourcing.webcommons.persistence.dao;

import java.io.Serializable;
import java.util.List;

public interface GenericORMDAO<T, PK extends Serializable> {

	/** The entity with this id, or null when there is none. */
	T get(PK id);

	List<T> getAll();

	/** Stores a new entity or updates a stored one, and returns it with its id. */
	T save(T entity);

	void remove(T entity);

	void remove(PK id);
}
