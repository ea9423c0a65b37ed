/*
 * Stored directed link of some type from a source LinkedEntity to a target LinkedEntity; each end
 * is a many-to-one reference, so one entity can take part in many links.
 */
package org.ow2.dragon.persistence.bo.common;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class Link extends BaseObject {

	private String type;

	@ManyToOne
	private LinkedEntity source;

	@ManyToOne
	private LinkedEntity target;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public LinkedEntity getSource() {
		return source;
	}

	public void setSource(LinkedEntity source) {
		this.source = source;
	}

	public LinkedEntity getTarget() {
		return target;
	}

	public void setTarget(LinkedEntity target) {
		this.target = target;
	}
}
