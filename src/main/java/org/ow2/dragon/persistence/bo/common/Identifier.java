/*
 * Stored identifier system with a name and one flag; IdentifierDAOImpl loads those with
 * organizationRelated true, sorted by name, filtering by this field's name.
 */
package org.ow2.dragon.persistence.bo.common;

import javax.persistence.Entity;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class Identifier extends BaseObject {

	private String name;

	private boolean organizationRelated;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isOrganizationRelated() {
		return organizationRelated;
	}

	public void setOrganizationRelated(boolean organizationRelated) {
		this.organizationRelated = organizationRelated;
	}
}
