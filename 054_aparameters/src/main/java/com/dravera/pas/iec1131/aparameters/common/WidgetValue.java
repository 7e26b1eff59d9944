/*
 * Holder with final fields that goes from the controller to the widget factory: the value, whose
 * class picks the widget; the type, which decides string editing; and the validator passed on to
 * the widget.
 */
package com.dravera.pas.iec1131.aparameters.common;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;

public class WidgetValue
{
	private final AValue _value;
	private final WidgetType _widgetType;
	private final IWidgetValueValidator _validator;

	public WidgetValue(final AValue value, final WidgetType widgetType, final IWidgetValueValidator validator)
	{
		_value = value;
		_widgetType = widgetType;
		_validator = validator;
	}

	public AValue getValue()
	{
		return _value;
	}

	public WidgetType getWidgetType()
	{
		return _widgetType;
	}

	public IWidgetValueValidator getValidator()
	{
		return _validator;
	}
}
