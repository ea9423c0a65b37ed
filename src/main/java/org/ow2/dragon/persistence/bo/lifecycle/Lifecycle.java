/*
 * Stored lifecycle definition with a name; steps and lifecycle services point to it.
 */
package org.ow2.dragon.persistence.bo.lifecycle;

import javax.persistence.Entity;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class Lifecycle extends BaseObject {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
