/*
 * Stored value of a category; many values can point to one Category, and the category itself keeps
 * no list of its values.
 */
package org.ow2.dragon.persistence.bo.common;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class CategoryValue extends BaseObject {

	private String value;

	@ManyToOne
	private Category category;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}
}
