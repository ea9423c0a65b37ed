/*
 * Stored category entity: a name plus four flags telling which kinds of entity the category
 * applies to; a category may set any number of them.
 */
package org.ow2.dragon.persistence.bo.common;

import javax.persistence.Entity;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class Category extends BaseObject {

	private String name;

	/**
	 * CategoryDAOImpl filters on these flags by their field names given as strings, so renaming
	 * any of the four fields must be matched there.
	 */
	private boolean serviceRelated;

	private boolean organizationRelated;

	private boolean endpointRelated;

	private boolean tModelRelated;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isServiceRelated() {
		return serviceRelated;
	}

	public void setServiceRelated(boolean serviceRelated) {
		this.serviceRelated = serviceRelated;
	}

	public boolean isOrganizationRelated() {
		return organizationRelated;
	}

	public void setOrganizationRelated(boolean organizationRelated) {
		this.organizationRelated = organizationRelated;
	}

	public boolean isEndpointRelated() {
		return endpointRelated;
	}

	public void setEndpointRelated(boolean endpointRelated) {
		this.endpointRelated = endpointRelated;
	}

	public boolean isTModelRelated() {
		return tModelRelated;
	}

	public void setTModelRelated(boolean tModelRelated) {
		this.tModelRelated = tModelRelated;
	}
}
