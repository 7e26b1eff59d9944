/*
 * Orders elements by name, putting any element whose last dot-separated name part starts with
 * "__valid" ahead of one whose last part does not. Example: "a.__valid_x" sorts before "a.b".
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;

import java.util.Comparator;

/*****************************************************************************/
/**
 * Utility class, for checking the sort order.
 */
class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T>
{
	/*****************************************************************************/
	/**
	 * Sort by the object name, names whose last part starts with "__valid" first.
	 */
	@Override
	public int compare(IBaseElement data1, IBaseElement data2)
	{
		String[] valData1 = data1.getElementName().split("\\.");
		String[] valData2 = data2.getElementName().split("\\.");
		int res;
		
		if(valData1[valData1.length-1].startsWith("__valid") && !valData2[valData2.length-1].startsWith("__valid"))
		{
			res = -1;
		} 
		else if(valData2[valData2.length-1].startsWith("__valid") && !valData1[valData1.length-1].startsWith("__valid"))
		{
			res = 1;
		}
		else
		{
			// Both or neither have the "__valid" part, so plain String.compareTo decides;
			// "b.__valid" against "a.__valid" puts "a.__valid" first.
			res = data1.getElementName().compareTo(data2.getElementName());
		}
		
		return res;
	}
	
}
