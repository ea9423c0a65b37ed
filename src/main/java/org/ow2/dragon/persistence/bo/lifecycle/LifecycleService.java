/*
 * Stored link between one technical service and one lifecycle, owning the step services that track
 * progress through that lifecycle's steps.
 */
package org.ow2.dragon.persistence.bo.lifecycle;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.ow2.dragon.persistence.bo.BaseObject;
import org.ow2.dragon.persistence.bo.deployment.TechnicalService;

@Entity
public class LifecycleService extends BaseObject {

	@ManyToOne
	private TechnicalService technicalService;

	@ManyToOne
	private Lifecycle lifecycle;

	/**
	 * mappedBy makes LifecycleStepService.lifecycleService the owning side, so a step service
	 * joins this list in storage only when that field is set; cascade ALL saves and deletes the
	 * step services along with this object.
	 */
	@OneToMany(mappedBy = "lifecycleService", cascade = CascadeType.ALL)
	private List<LifecycleStepService> listLifecycleStepService = new ArrayList<LifecycleStepService>();

	public TechnicalService getTechnicalService() {
		return technicalService;
	}

	public void setTechnicalService(TechnicalService technicalService) {
		this.technicalService = technicalService;
	}

	public Lifecycle getLifecycle() {
		return lifecycle;
	}

	public void setLifecycle(Lifecycle lifecycle) {
		this.lifecycle = lifecycle;
	}

	public List<LifecycleStepService> getListLifecycleStepService() {
		return listLifecycleStepService;
	}

	public void setListLifecycleStepService(List<LifecycleStepService> listLifecycleStepService) {
		this.listLifecycleStepService = listLifecycleStepService;
	}
}
