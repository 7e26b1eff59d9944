package com.dravera.pas.motion.common.gui.propertytesters;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether exactly one item is selected in the project Manager tree
 *
 */
public class IsSingleItemSelectedPropertyTester extends PropertyTester {

	/* (non-Javadoc)
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
    * receiver Current selection property
	 */
	@Override
   public boolean test(java.lang.Object receiver,
					java.lang.String property,
					java.lang.Object[] args,
					java.lang.Object expectedValue)
	{
		// True only for a list with exactly one element; null, non-list, empty and multi-item
		// selections give false.
		boolean isSelectedTreeNodeAPMCNode = false;
		if (receiver != null)
		{
			if (receiver instanceof List<?>)
			{
				List<?> recieverList = (List<?>) receiver;
				if(recieverList.size() == 1)
				{
					isSelectedTreeNodeAPMCNode = true;
				}
						
			}
		}
		return isSelectedTreeNodeAPMCNode;
	}
	
}
