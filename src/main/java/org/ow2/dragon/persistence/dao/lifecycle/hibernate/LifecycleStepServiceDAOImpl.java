/*
 * Spring repository for step services on the generic Hibernate DAO. Its one added query lists the
 * step services that belong to a given lifecycle service, which it finds through that service's
 * id.
 */
package org.ow2.dragon.persistence.dao.lifecycle.hibernate;

import com.ebmwebsourcing.webcommons.persistence.dao.GenericHibernateDAOImpl;
import com.trg.search.Search;

import java.util.List;

import org.hibernate.SessionFactory;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleService;
import org.ow2.dragon.persistence.bo.lifecycle.LifecycleStepService;
import org.ow2.dragon.persistence.dao.lifecycle.LifecycleStepServiceDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Hibernate-backed DAO, registered as the Spring bean named lifecycleStepServiceDAO.
 */
@Repository("lifecycleStepServiceDAO")
public class LifecycleStepServiceDAOImpl extends GenericHibernateDAOImpl<LifecycleStepService, String> implements
		LifecycleStepServiceDAO {

	@Autowired
	public LifecycleStepServiceDAOImpl(@Qualifier("sessionFactory") SessionFactory sessionFactory) {
		super(sessionFactory);
	}

	/**
	 * Filters on lifecycleService.id and adds no sort, so the list is not in step order; callers
	 * that need order sort it themselves, as toListLifecycleStepServiceTO does by step idx.
	 */
	public List<LifecycleStepService> getAllByLifecycleService(LifecycleService lifecycleService) {
		Search searchCriteria = new Search();
		searchCriteria.addFilterEqual("lifecycleService.id", lifecycleService.getId());
		return search(searchCriteria);
	}
}
