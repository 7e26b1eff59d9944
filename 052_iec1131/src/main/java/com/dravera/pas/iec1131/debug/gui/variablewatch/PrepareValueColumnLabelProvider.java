/*
 * Turns the raw string stored as a variable's prepared control/force value into display text. It
 * builds a formattable value of the variable's type and formats it in the variable's chosen
 * format, or in the type's default format. If anything in that chain fails or yields null, it
 * falls back to the stored string.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Label of the control/force value column of the watch list view: the value prepared for
 * controlling or forcing the variable, in the variable's display format.
 */
public class PrepareValueColumnLabelProvider extends ColumnLabelProvider {

	@Override
	public String getText(Object element) {
		// Rows that are not watched variables, such as the watch lists themselves, get an empty
		// cell.
		if (!(element instanceof WatchedVariable)) {
			return ""; //$NON-NLS-1$
		}
		WatchedVariable var = (WatchedVariable) element;
		String value = var.getControlForcePrepareVal();
		// With nothing prepared the cell stays empty; without this check the formatter would be
		// given an empty value.
		if (value == null || value.isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		try {
			AFormattableValue formattable = ForceControlLogicUtilities.createDummyFormattableValue(var.getType(), value);
			if (formattable != null) {
				// An unset displayed format, or one marked INDETERMINATE, makes the value use its
				// type's default format instead.
				FormatTypes format = var.getDisplayedFormat() != null ? var.getDisplayedFormat().getFormat() : null;
				if (format == null || format == FormatTypes.INDETERMINATE) {
					format = formattable.getDefaultFormat();
				}
				return formattable.getFormattedValue(format);
			}
		} catch (Exception e) {
			// a value the type's formatter cannot show is shown as stored
		}
		// Reached when no formattable value could be built for the type, or when formatting threw.
		return value;
	}
}
