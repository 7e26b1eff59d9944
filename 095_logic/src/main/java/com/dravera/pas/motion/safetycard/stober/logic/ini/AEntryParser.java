/*
 * Base for parsers that each claim INI keys of the form keyName_N and write the value into the
 * AxisInfo for axis N, in a map shared with the caller. parse tests a key against the pattern,
 * looks up or creates that axis entry, then hands the value to the subclass's handleMatch.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class AEntryParser {
	private static final String RGX_GRP_AXIS = "axis"; //$NON-NLS-1$

	protected Map<Integer, AxisInfo> _target;
	protected Pattern _pattern;
	protected String _keyName;

	public AEntryParser(final String keyName, final Map<Integer, AxisInfo> target) {
		// Matches the whole key only: with keyName AxisName, "AxisName_2" gives axis 2, while
		// "AxisName_0", "AxisName_02" and "xAxisName_2" are rejected.
		_pattern = Pattern.compile("\\A" + keyName + "_(?<" + RGX_GRP_AXIS + ">[1-9][0-9]*)\\z"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		_target = target;
		_keyName = keyName;
	}

	/**
	 * A non-matching key returns false with no side effects, so callers can try the next parser; a
	 * matching key with more digits than an int holds makes parseInt throw NumberFormatException.
	 */
	public boolean parse(final String key, final String value) throws ValidationException {
		boolean rslt = false;

		final Matcher m = _pattern.matcher(key);
		if (m.matches()) {
			rslt = true;
			final int axis = Integer.parseInt(m.group(RGX_GRP_AXIS));
			final AxisInfo dai = getTargetDriveAxisInfo(axis);
			handleMatch(dai, value);
		}
		return rslt;
	}

	protected abstract void handleMatch(final AxisInfo driveAxisInfo, final String value) throws ValidationException;

	/**
	 * Creates the entry on first use, so several keys for one axis fill the same AxisInfo.
	 */
	protected AxisInfo getTargetDriveAxisInfo(final int axisIndex) {
		AxisInfo dai;
		if (_target.containsKey(axisIndex)) {
			dai = _target.get(axisIndex);
		} else {
			dai = DisFactory.eINSTANCE.createAxisInfo();
			_target.put(axisIndex, dai);
		}
		return dai;
	}

	protected void throwInvalidValueException(final String value) throws ValidationException {
		throw new ValidationException(
				Messages.DriveAxisInfoParser_InvalidValueExceptionMsg + _keyName + ": " + value); //$NON-NLS-1$
	}
}
