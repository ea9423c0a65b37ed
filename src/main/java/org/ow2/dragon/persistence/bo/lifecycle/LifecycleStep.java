/*
 * Stored step of a lifecycle: a name, a position idx within its lifecycle and the checkpoints
 * (under steps) defined for it.
 */
package org.ow2.dragon.persistence.bo.lifecycle;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class LifecycleStep extends BaseObject {

	private String name;

	private int idx;

	@ManyToOne
	private Lifecycle lifecycle;

	/**
	 * Owned through LifecycleUnderStep.lifecycleStep, so the checkpoint's own field must be set
	 * for the link to be stored; cascade ALL removes the checkpoints when the step is deleted.
	 */
	@OneToMany(mappedBy = "lifecycleStep", cascade = CascadeType.ALL)
	private List<LifecycleUnderStep> listLifecycleUnderStep = new ArrayList<LifecycleUnderStep>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public Lifecycle getLifecycle() {
		return lifecycle;
	}

	public void setLifecycle(Lifecycle lifecycle) {
		this.lifecycle = lifecycle;
	}

	public List<LifecycleUnderStep> getListLifecycleUnderStep() {
		return listLifecycleUnderStep;
	}

	public void setListLifecycleUnderStep(List<LifecycleUnderStep> listLifecycleUnderStep) {
		this.listLifecycleUnderStep = listLifecycleUnderStep;
	}
}
