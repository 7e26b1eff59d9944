/*
 * Renders a safety card IO as filter time, address and filter-enabled flag, joined with no labels
 * or separators.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

public class SafetyCardIOTransformer {

	public String toString(SafetyCardIO io) {
		StringBuilder sb = new StringBuilder();
		sb.append(io.getFilterTime());
		sb.append(io.getAddress());
		sb.append(io.isFilterTimeEnabled());
		return sb.toString();
	}

}
