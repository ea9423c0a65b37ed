// Stand-in for the webcommons Hibernate DAO base, which no registry we use serves: the generic
// operations and the Search-driven queries, all on the session bound to the current transaction.
package com.ebmwebsourcing.webcommons.persistence.dao;

import com.trg.search.Filter;
import com.trg.search.Search;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;

public class GenericHibernateDAOImpl<T, PK extends Serializable> implements GenericORMDAO<T, PK> {

	private final SessionFactory sessionFactory;

	private final Class<T> persistentClass;

	@SuppressWarnings("unchecked")
	public GenericHibernateDAOImpl(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
		this.persistentClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
				.getActualTypeArguments()[0];
	}

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public T get(PK id) {
		return getSession().get(persistentClass, id);
	}

	public List<T> getAll() {
		return search(new Search());
	}

	public T save(T entity) {
		getSession().saveOrUpdate(entity);
		return entity;
	}

	public void remove(T entity) {
		getSession().delete(entity);
	}

	public void remove(PK id) {
		T entity = get(id);
		if (entity != null) {
			remove(entity);
		}
	}

	protected List<T> search(Search search) {
		return toQuery(search).list();
	}

	/** The one entity that the search matches, or null when it matches none. */
	protected T searchUnique(Search search) {
		return toQuery(search).uniqueResult();
	}

	/**
	 * Reads every filter as an equality joined by "and" and every sort as ascending; the real
	 * search library also offers other operators and descending sorts, which this stub cannot
	 * express.
	 */
	private Query<T> toQuery(Search search) {
		StringBuilder hql = new StringBuilder("select e from ").append(persistentClass.getName()).append(" e");
		List<Filter> filters = search.getFilters();
		for (int i = 0; i < filters.size(); i++) {
			hql.append(i == 0 ? " where " : " and ").append("e.").append(filters.get(i).getProperty()).append(" = :p").append(i);
		}
		for (int i = 0; i < search.getSorts().size(); i++) {
			hql.append(i == 0 ? " order by " : ", ").append("e.").append(search.getSorts().get(i)).append(" asc");
		}
		Query<T> query = getSession().createQuery(hql.toString(), persistentClass);
		for (int i = 0; i < filters.size(); i++) {
			query.setParameter("p" + i, filters.get(i).getValue());
		}
		return query;
	}
}
