/*
 * Stored comment entity with free text content and the String id generated by BaseObject.
 */
package org.ow2.dragon.persistence.bo.common;

import javax.persistence.Entity;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class Comment extends BaseObject {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
