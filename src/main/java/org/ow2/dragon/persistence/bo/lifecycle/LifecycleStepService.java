/*
 * Stored progress of one technical service through one step: when the step started and ended, the
 * user recorded on it, the step definition, the owning lifecycle service and the checkpoint
 * services for the step's checkpoints.
 */
package org.ow2.dragon.persistence.bo.lifecycle;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.ow2.dragon.persistence.bo.BaseObject;
import org.ow2.dragon.persistence.bo.administration.User;

@Entity
public class LifecycleStepService extends BaseObject {

	/**
	 * Primitive longs, so an unset date reads 0 rather than null.
	 */
	private long startDate;

	private long endDate;

	/**
	 * Many-to-one, so one user may appear on many step services.
	 */
	@ManyToOne
	private User person;

	@ManyToOne
	private LifecycleStep lifecycleStep;

	@ManyToOne
	private LifecycleService lifecycleService;

	/**
	 * Owned through LifecycleUnderStepService.lifecycleStepService; cascade ALL saves new
	 * checkpoint services added to this list and deletes them along with the step service.
	 */
	@OneToMany(mappedBy = "lifecycleStepService", cascade = CascadeType.ALL)
	private List<LifecycleUnderStepService> listLifecycleUnderStepService = new ArrayList<LifecycleUnderStepService>();

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public User getPerson() {
		return person;
	}

	public void setPerson(User person) {
		this.person = person;
	}

	public LifecycleStep getLifecycleStep() {
		return lifecycleStep;
	}

	public void setLifecycleStep(LifecycleStep lifecycleStep) {
		this.lifecycleStep = lifecycleStep;
	}

	public LifecycleService getLifecycleService() {
		return lifecycleService;
	}

	public void setLifecycleService(LifecycleService lifecycleService) {
		this.lifecycleService = lifecycleService;
	}

	public List<LifecycleUnderStepService> getListLifecycleUnderStepService() {
		return listLifecycleUnderStepService;
	}

	public void setListLifecycleUnderStepService(List<LifecycleUnderStepService> listLifecycleUnderStepService) {
		this.listLifecycleUnderStepService = listLifecycleUnderStepService;
	}
}
