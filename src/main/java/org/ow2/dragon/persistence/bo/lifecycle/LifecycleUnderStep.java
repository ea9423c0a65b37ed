/*
 * Stored checkpoint of a lifecycle step; its lifecycleStep field is the owning side of the step's
 * checkpoint list, so setting it is what stores the link.
 */
package org.ow2.dragon.persistence.bo.lifecycle;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class LifecycleUnderStep extends BaseObject {

	private String name;

	@ManyToOne
	private LifecycleStep lifecycleStep;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public LifecycleStep getLifecycleStep() {
		return lifecycleStep;
	}

	public void setLifecycleStep(LifecycleStep lifecycleStep) {
		this.lifecycleStep = lifecycleStep;
	}
}
