package com.dravera.pas.device.gui.compare.provider.model;

import com.dravera.pas.device.internal.resources.Messages;

import java.util.List;

/**
 * A leaf or parent node inside a category; whether it exists depends entirely on its source
 * category.
 */
public class DeviceCompareElement extends ADeviceCompareElement {

	private final DeviceCompareCategory _sourceCategory;

	
	/**
	 * Factory method.
	 * @param displayName The display label for the element.
	 * @param displayValue The display value for the element.
	 * @param orderPosition The position shown within the enclosing category.
	 * @param sourceCategory The category this element is placed in.
	 * @return IDeviceCompareElement The created element.
	 */
	public static IDeviceCompareElement createOrderedElement(String displayName, String displayValue, int orderPosition, DeviceCompareCategory sourceCategory, Object focusProperty) {
		return new DeviceCompareElement(displayName, displayValue, orderPosition, sourceCategory, focusProperty);
	}

	/**
	 * Factory method.
	 * @param displayName The display label for the element.
	 * @param displayValue The display value for the element.
	 * @param orderPosition The position shown within the enclosing category.
	 * @param sourceCategory The category this element is placed in.
	 * @param isFs to declare if the compared value should also be used for FS compare
	 * @return IDeviceCompareElement The created element.
	 */
	public static IDeviceCompareElement createOrderedElement(String displayName, String displayValue, int orderPosition, DeviceCompareCategory sourceCategory, Object focusProperty, boolean isFs) {
		return new DeviceCompareElement(displayName, displayValue, orderPosition, sourceCategory, focusProperty, isFs);
	}

	/**
	 * Factory method.
	 * @param displayName The display label for the element.
	 * @param displayValue The display value for the element.
	 * @param sourceCategory The category this element is placed in.
	 * @return IDeviceCompareElement The created element.
	 */
	public static IDeviceCompareElement createUnorderedElement(String displayName, String displayValue, DeviceCompareCategory sourceCategory, Object focusProperty) {
		return new DeviceCompareElement(displayName, displayValue, IDeviceCompareElementOrderComparable.NOT_ORDERED, sourceCategory, focusProperty);
	}

	/**
	 * Factory method.
	 * @param displayName The display label for the element.
	 * @param displayValue The display value for the element.
	 * @param sourceCategory The category this element is placed in.
	 * @param isFs to declare if the compared value should also be used for FS compare
	 * @return IDeviceCompareElement The created element.
	 */
	public static IDeviceCompareElement createUnorderedElement(String displayName, String displayValue, DeviceCompareCategory sourceCategory, Object focusProperty, boolean isFs) {
		return new DeviceCompareElement(displayName, displayValue, IDeviceCompareElementOrderComparable.NOT_ORDERED, sourceCategory, focusProperty, isFs);
	}
	
	/**
	 * Factory method.
	 * @param displayName The display label for the element.
	 * @param orderPosition The position shown within the enclosing category.
	 * @param sourceCategory The category this element is placed in.
	 * @return DeviceCompareElement The created element.
	 */
	public static DeviceCompareElement createOrderedParentElement(String displayName, int orderPosition, DeviceCompareCategory sourceCategory, Object focusProperty) {
		return new DeviceCompareElement(displayName, EMPTY_VALUE, orderPosition, sourceCategory, focusProperty);
	}

	/**
	 * Factory method.
	 * @param displayName The display label for the element.
	 * @param sourceCategory The category this element is placed in.
	 * @return DeviceCompareElement The created element.
	 */
	public static DeviceCompareElement createUnorderedParentElement(String displayName, DeviceCompareCategory sourceCategory, Object focusProperty) {
		return new DeviceCompareElement(displayName, EMPTY_VALUE, IDeviceCompareElementOrderComparable.NOT_ORDERED, sourceCategory, focusProperty);
	}

	/**
	 * @see #createOrderedElement(String, String, int, DeviceCompareCategory, Object)
	 */
	protected DeviceCompareElement(String displayName, String displayValue, int position, DeviceCompareCategory sourceCategory, Object focusProperty) {
		super(displayName, displayValue, position, focusProperty);
		_sourceCategory = sourceCategory;
	}

	/**
	 * @see #createOrderedElement(String, String, int, DeviceCompareCategory, Object, boolean)
	 */
	protected DeviceCompareElement(String displayName, String displayValue, int position, DeviceCompareCategory sourceCategory, Object focusProperty, boolean isFs) {
		super(displayName, displayValue, position, focusProperty, isFs);
		_sourceCategory = sourceCategory;
	}
	
	public DeviceCompareCategory getSourceCategory() {
		return _sourceCategory;
	}
	
	/** 
	 * Set the element's children. <br><br>
	 * Wipes out all existing children of this element before adding the given kids.
	 * @param kids the children.
	 */
	public void setChildren(List<IDeviceCompareElement> kids) {
		// Replaces the children rather than appending, so a second call does not duplicate them. A
		// null list throws on addAll.
		clearChildren();
		_children.addAll(kids);
	}
	
	/**
	 * @return compareValue The value for this composite to use during comparison.
	 */
	public String getCompareValue() {
		// When no value was given (stored as "-"), the name is compared instead; e.g. a parent
		// named "Inputs" compares as "Inputs". A real value of "-" is treated the same way.
		String compareValue = getDisplayValue();
		if(compareValue.equals(EMPTY_VALUE)) {
			compareValue = getName();
		}
		return compareValue;
	}
	
	public boolean exists() {
		// An element without a source category never exists.
		if(_sourceCategory != null && _sourceCategory.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * Localised text used as the display value for a true boolean.
	 */
	public static String getTranslatedBoolean_True() {
		return Messages.DeviceCompare_DisplayValue_True;
	}

	public static String getTranslatedBoolean_False() {
		return Messages.DeviceCompare_DisplayValue_False;
	}

}
