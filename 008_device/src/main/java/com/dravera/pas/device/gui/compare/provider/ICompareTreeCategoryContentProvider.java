/*
 * Contract for tree content providers that build one compare category for a model and hand it out,
 * combined with category position constants.
 */
package com.dravera.pas.device.gui.compare.provider;

import com.dravera.pas.device.gui.compare.extension.IDeviceCompareCategoryPositions;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;

public interface ICompareTreeCategoryContentProvider extends ITreeContentProvider, IDeviceCompareCategoryPositions {

	public static final String NO_VALUE = "";
	public static final String SPACE = " ";
	
	/**
	 * ACompareTreeCategoryContentProvider calls this from its constructor and returns the result
	 * from getCategory.
	 */
	public DeviceCompareCategory createCategory(EObject model);
	public DeviceCompareCategory getCategory();	
	
}
