package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.ecore.EObject;

/**
 * Extension contract that builds a compare category from a model and a device.
 */
public interface ICompareContributionHandshaker extends IDeviceCompareCategoryPositions
{
	/**
	 * Return a facilitation of the category, by use of given parameters
	 */
	ICompareCategoryContribution performHandshake(EObject model, Device device);
	
	/**
	 * Return false by default, only if implemented and overridden from outside, it is changed
	 */
	public default boolean containsFSdata() {return false;};
	
	/**
	 * Tells if only FS related data is to be fetched from the devices.
	 */
	public default void fetchOnlyFSdata(boolean isFs) {};
	
	
}
