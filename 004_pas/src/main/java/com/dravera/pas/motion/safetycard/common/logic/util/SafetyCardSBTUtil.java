package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SafetyCardSBTUtil {

	// SBTSafetyCardRange stores a safetyCardRange object & valid boolean
	public static class SBTSafetyCardRange {
		public SafetyCardRange _range = DisFactory.eINSTANCE.createSafetyCardRange();
		public boolean _valid = false;

		public SBTSafetyCardRange(final SafetyCardRange range) {
			copyRang(range);
		}

		private void copyRang(final SafetyCardRange range) {
			this._range.setDefault(range.getDefault());
			this._range.setMax(range.getMax());
			this._range.setMin(range.getMin());
			this._range.setRule(range.getRule());
		}
	}

	// SBTStep store safetyBoolean & safetyInteger object
	public static class SBTStep {
		public SafeBoolean _enabled;
		public SafeInteger _current;

		public SBTStep(final SafeBoolean enabled, final SafeInteger current) {
			this._enabled = enabled;
			this._current = current;
		}
	}

	/**
	 * Calculate the tolerance on 90 percent (rounded up) of value and show in a new range
	 * if the value of any enabled step is 0, the parameter default tolerance is returned
	 *
	 * @param stepList
	 *            a List of all steps for this parameter with the current values from the slider
	 * @param defaultRange
	 *            the default range of this Parameter from ddb from the DIS model
	 * @return new SBTSafetyCardRange
	 */
	public static SBTSafetyCardRange getCurrentTolRange(final List<SBTStep> stepList, final SafetyCardRange defaultRange) {
		final SBTSafetyCardRange range = new SBTSafetyCardRange(defaultRange);
		final List<Integer> current = getCurrentValues(stepList);
		if (!current.isEmpty()) {

			// A single enabled step at position 0 leaves the default range in place with _valid
			// still false.
			Integer min = Collections.min(current);
			if (min == 0) {
				return range;
			}
			// Tolerance = 90 % of min position
			min = persent(min + 1, 0.9);

			// Create the new range
			range._valid = true;
			// Only the maximum is narrowed; the minimum stays at the default range's minimum.
			range._range.setMin(defaultRange.getMin());
			range._range.setMax(Integer.toString(min));
		}
		// With no enabled steps the returned range is the default copy with _valid false.
		return range;
	}

	/**
	 * fetch current slider position as a List
	 *
	 * @param stepList
	 * @return integer list of current position
	 */
	private static List<Integer> getCurrentValues(final List<SBTStep> stepList) {
		final List<Integer> current = new ArrayList<>();
		for (final SBTStep step : stepList) {
			if (step._enabled.isValue()) {
				// Negative slider positions count by their magnitude, so -30 and 30 give the same
				// tolerance; a non-numeric value throws NumberFormatException.
				final Integer value = Math.abs(Integer.parseInt(step._current.getValue()));
				current.add(value);
			}
		}
		return current;
	}

	/**
	 * multiplies both parameters
	 * 
	 * @param value
	 * @param percent
	 * @return percent from value
	 */
	private static Integer persent(final Integer value, final double percent) {
		final Double newValue = value*percent;
		// intValue truncates toward zero, which for these non-negative inputs rounds down.
		return newValue.intValue();
	}

}
