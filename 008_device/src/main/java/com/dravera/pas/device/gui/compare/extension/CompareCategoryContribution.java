/*
 * Holds a model together with the content provider for a compare category, as an
 * ICompareCategoryContribution. Both values are fixed at construction and returned unchanged by
 * the getters.
 */
package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;

import org.eclipse.emf.ecore.EObject;

public class CompareCategoryContribution implements ICompareCategoryContribution
{

	private final EObject _model;
	private final ICompareTreeCategoryContentProvider _contentProvider;
	
	public CompareCategoryContribution(EObject model, ICompareTreeCategoryContentProvider contentProvider)
	{
		_model=model;
		_contentProvider=contentProvider;
	}

	@Override
	public EObject getModel() 
	{
		return _model;
	}

	@Override
	public ICompareTreeCategoryContentProvider getContentProvider() 
	{
		return _contentProvider;
	}

}
