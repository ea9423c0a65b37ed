/*
 * Stored key name and key value pair; both are plain strings with no constraint in this class, so
 * either may be null.
 */
package org.ow2.dragon.persistence.bo.common;

import javax.persistence.Entity;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class KeyedReference extends BaseObject {

	private String keyName;

	private String keyValue;

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}
}
