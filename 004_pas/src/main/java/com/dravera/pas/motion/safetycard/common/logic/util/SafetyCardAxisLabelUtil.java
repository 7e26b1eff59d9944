package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class SafetyCardAxisLabelUtil
{	
	public enum AxisLabelFormat
	{
		/** return the Label, if available, otherwise the Index as String */
		LabelOrIndex,
		/** return the Label and Index as String: Axis 1 (Label) */
		IndexAndLabel
	}
	
	/**
	 * Static method to build a label string for the axis with the given axisIndex; on any exception the index label is returned
	 * @param safetyCard  MUST not be null
	 * @param axisIndex index of the axis
	 * @param axisLabelFormat format of the returned label
	 * @return label Label String which could be: "Axis xxx (Label)", "Axis xxx" or a valid Label of the given Config
	 */
	public static String getAxisLabel(final SafetyCard safetyCard, int axisIndex, AxisLabelFormat axisLabelFormat)
	{
		// The index form is built first so it can be returned both when no label exists and on any
		// exception.
		String index = String.format("%s %s", Messages.AXIS_LABEL, Integer.toString(axisIndex)); //$NON-NLS-1$
		try
		{
			String label = ""; //$NON-NLS-1$

			AxisInfo axisInfo = SafetyCardConfigUtil.getAxisInfoIfExists(safetyCard, axisIndex);
			// Only a label that is set, not null and not blank after trimming is used; otherwise
			// the index text stands in.
			if (axisInfo != null && axisInfo.isSetAxisLabel() && axisInfo.getAxisLabel() != null)
			{
				label = axisInfo.getAxisLabel();
				label = label.trim();
			}

			// A null format makes the switch throw NullPointerException, which the catch turns
			// into the index text.
			switch(axisLabelFormat)
			{
				case LabelOrIndex:
				{
					if (!label.isBlank())
					{
						return label;
					}
					return index;
				}
				case IndexAndLabel:
				{
					if (!label.isBlank())
					{
						return String.format("%s (%s)", index, label); //$NON-NLS-1$
						
					}
					return index;
				}
				default:
					return index;
			}
				
		}
		catch (Exception ex)
		{
			MotionLogger.logError(ex);
		}
		return index;
	}
}
