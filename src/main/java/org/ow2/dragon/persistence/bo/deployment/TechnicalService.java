/*
 * Stored technical service with a full name; lifecycle services point to it many-to-one.
 */
package org.ow2.dragon.persistence.bo.deployment;

import javax.persistence.Entity;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class TechnicalService extends BaseObject {

	private String fullName;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}
