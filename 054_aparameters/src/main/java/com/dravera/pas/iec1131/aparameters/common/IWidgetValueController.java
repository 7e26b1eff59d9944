/*
 * Adapts tree row data of type T for in-place editing: enable check, type filter, value lookup,
 * group membership, write-back.
 */
package com.dravera.pas.iec1131.aparameters.common;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;

public interface IWidgetValueController<T>
{
	boolean isEnabled();

	Class<T> getTypeClass();

	WidgetValue getWidgetValue(T input);

	boolean isContainedInGroup(T input);

	void setValue(T input, AValue value, boolean applyToAll);
}
