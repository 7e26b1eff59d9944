/*
 * Claims AxisName_N keys and copies the raw value, unchecked, into the axis label of axis N; it
 * throws nothing, although the signature allows ValidationException.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

class AxisNameParser extends AEntryParser {

	public AxisNameParser(final Map<Integer, AxisInfo> target) {
		super("AxisName", target); //$NON-NLS-1$
	}

	@Override
	protected void handleMatch(final AxisInfo driveAxisInfo, final String value) throws ValidationException {
		driveAxisInfo.setAxisLabel(value);
	}

}
