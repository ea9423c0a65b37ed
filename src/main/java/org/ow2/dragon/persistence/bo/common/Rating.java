/*
 * Stored rating entity holding a single int score, 0 until set, with no range check.
 */
package org.ow2.dragon.persistence.bo.common;

import javax.persistence.Entity;

import org.ow2.dragon.persistence.bo.BaseObject;

@Entity
public class Rating extends BaseObject {

	private int myRating;

	public int getMyRating() {
		return myRating;
	}

	public void setMyRating(int myRating) {
		this.myRating = myRating;
	}
}
