/*
 * Contract for nodes in the device compare tree, combining Eclipse compare structure and typing
 * with sort awareness and adding names, values, location, children and an FS-compare flag.
 */
package com.dravera.pas.device.gui.compare.provider.model;

import java.util.List;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;

public interface IDeviceCompareElement extends IStructureComparator, ITypedElement, ISortAwareElement {

	public static final IDeviceCompareElement[] EMPTY_ARRAY = new IDeviceCompareElement[0];
	/**
	 * Placeholder that ADeviceCompareElement puts in place of null or empty display values.
	 */
	public static final String EMPTY_VALUE = "-";
	public static final Object NO_FOCUS_PROPERTY = null;

	public String getName();
	public String getDisplayValue();
	public String getCompareValue();
	public void setLocation(Object tab);
	public Object getLocation();
	public void setChildren(List<IDeviceCompareElement> kids);
	public boolean exists();
	public Object getProperty();
	public boolean isFSCompare();
	
}
