package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;

import org.eclipse.emf.ecore.EObject;

/**
 * Result of a handshake: the model a compare category shows and its content provider.
 */
public interface ICompareCategoryContribution 
{
	/**
	 * Return the model that the category is displaying
	 */
	public EObject getModel();
	
	/**
	 * Return the facilitated Content Provider
	 */
	public ICompareTreeCategoryContentProvider getContentProvider();
}
