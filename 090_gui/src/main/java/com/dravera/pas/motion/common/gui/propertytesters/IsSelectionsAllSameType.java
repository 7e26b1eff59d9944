package com.dravera.pas.motion.common.gui.propertytesters;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether the items selected in the project Manager tree are all of the same type
 * 
 */
public class IsSelectionsAllSameType extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		// An empty list, a null receiver, or a non-list receiver all count as the same type and
		// give true.
		boolean allObjectsSameType = true;
		if (receiver != null) {
			if (receiver instanceof List<?>) {
				List<?> recieverList = (List<?>) receiver;
				int size = recieverList.size();
				if (size > 0) { // index relies on this
					Object object = recieverList.get(0);
					// compare every object with iteration 0, when one is found with different type return false
					for (Object compare : recieverList) {
						// Exact runtime classes are compared, so a subclass counts as a different
						// type; a null element throws a NullPointerException.
						if (!object.getClass().equals(compare.getClass())) {
							allObjectsSameType = false;
							break;
						}
					}
				}
			}

		}
		return allObjectsSameType;
	}
}
