/*
 * Wraps any origin object so that projects can be matched by origin, also in hash-based
 * collections. Equality, hash code and text all delegate to the wrapped object, and a null origin
 * is allowed.
 */
package com.dravera.pas.motion.common.logic.model.wrapper;

import java.util.Objects;

/**
 * Data that ties a {@link MotionProject} to where it came from, for example the configuration
 * file a project was generated from. Two project data objects are equal when their custom data
 * are equal, so a project generated again from the same source can be recognised.
 */
public class ProjectData {

	/**
	 * The field is final, so the hash code stays stable while the object is used as a map key,
	 * provided customData itself does not change.
	 */
	private final Object customData;

	/**
	 * @param customData the data identifying the project's origin
	 */
	public ProjectData(Object customData) {
		this.customData = customData;
	}

	/**
	 * @return the data identifying the project's origin
	 */
	public Object getCustomData() {
		return customData;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ProjectData)) {
			return false;
		}
		// Objects.equals makes two wrappers of null equal to each other.
		return Objects.equals(customData, ((ProjectData) obj).customData);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(customData);
	}

	@Override
	public String toString() {
		return String.valueOf(customData);
	}
}
