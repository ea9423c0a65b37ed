/*
 * Stored state of one checkpoint within one step service: the checkpoint definition it follows and
 * an end date.
 */
package org.ow2.dragon.persistence.bo.lifecycle;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class LifecycleUnderStepService extends BaseObject {

	private long endDate;

	@ManyToOne
	private LifecycleUnderStep lifecycleUnderStep;

	/**
	 * Owning side of LifecycleStepService's checkpoint list: the link is stored from this field,
	 * and deleting the step service cascades to this object.
	 */
	@ManyToOne
	private LifecycleStepService lifecycleStepService;

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public LifecycleUnderStep getLifecycleUnderStep() {
		return lifecycleUnderStep;
	}

	public void setLifecycleUnderStep(LifecycleUnderStep lifecycleUnderStep) {
		this.lifecycleUnderStep = lifecycleUnderStep;
	}

	public LifecycleStepService getLifecycleStepService() {
		return lifecycleStepService;
	}

	public void setLifecycleStepService(LifecycleStepService lifecycleStepService) {
		this.lifecycleStepService = lifecycleStepService;
	}
}
