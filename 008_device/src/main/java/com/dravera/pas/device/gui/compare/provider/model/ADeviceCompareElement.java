/*
 * Common state for compare tree nodes: a name, a display value that is never null or empty, an
 * optional focus property, an order position wrapped in a comparable, an FS-compare flag and a
 * mutable location slot. Subclasses fill the protected children list, and getChildren hands out a
 * fresh array copy of it. The compare value defaults to the display value.
 */
package com.dravera.pas.device.gui.compare.provider.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public abstract class ADeviceCompareElement implements IDeviceCompareElement {

	/**
	 * Subclasses add to this list directly; it is created once and only cleared, never replaced.
	 */
	protected final List<Object> _children = new ArrayList<Object>();
	private final String _displayName;
	private final String _displayValue;
	private final Object _focusProperty;
	/**
	 * Stays false unless the five-argument constructor sets it.
	 */
	private boolean _isFSCompare ;

	private final IDeviceCompareElementOrderComparable _orderPositionComparable;
	private Object _locationMeta;

	protected ADeviceCompareElement(String displayName, String displayValue, Object focusProperty) {
		// Uses position NOT_ORDERED (-1), so under ascending order the element sorts ahead of any
		// element with a non-negative position.
		this(displayName, displayValue, IDeviceCompareElementOrderComparable.NOT_ORDERED, focusProperty);
	}

	protected ADeviceCompareElement(String displayName, String displayValue, int orderPosition, Object focusProperty, boolean isFs) {
		this(displayName, displayValue, orderPosition, focusProperty);
		_isFSCompare = isFs;
	}
	
	protected ADeviceCompareElement(String displayName, String displayValue, int orderPosition, Object focusProperty) {
		_displayName = displayName;
		_displayValue = createValidatedValue(displayValue);
		_focusProperty = focusProperty;
		_orderPositionComparable = new DeviceCompareElementOrderComparable(orderPosition);
	}

	public void setLocation(Object tab) {
		_locationMeta = tab;
	}

	public Object getLocation() {
		return _locationMeta;
	}

	public String getName() {
		return _displayName;
	}

	public String getDisplayValue() {
		return _displayValue;
	}

	public String getCompareValue() {
		return _displayValue;
	}

	public Object[] getChildren() {
		return _children.toArray();
	}
	
	public void clearChildren() {
		if(_children != null) {
			_children.clear();
		}
	}
	
	public Image getImage() {
		return null;
	}

	public String getType() {
		return "???";
	}

	public Object getProperty() {
		return _focusProperty;
	}
	
	public IDeviceCompareElementOrderComparable getPositionComparable() {
		return _orderPositionComparable;				
	}

	private String createValidatedValue(String possibleNull) {
		// Null or empty input becomes EMPTY_VALUE, so callers can compare display values without
		// null checks.
		String validatedParameter = (possibleNull == null || possibleNull.isEmpty() ) ? EMPTY_VALUE : possibleNull ;
		return validatedParameter;
	}

	public boolean isFSCompare() {
		return _isFSCompare;
	}

}
