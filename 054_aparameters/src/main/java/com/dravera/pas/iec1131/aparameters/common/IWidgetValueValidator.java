package com.dravera.pas.iec1131.aparameters.common;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;

/**
 * Travels with the value to the widget that edits it.
 */
public interface IWidgetValueValidator
{
	/**
	 * Validates a widget value.
	 *
	 * @param value
	 *            The value to be validated.
	 *
	 * @return The error message. If null, the widget value is valid.
	 */
	String validateValue(AValue value);
}
