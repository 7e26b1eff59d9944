package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.model.PMC;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Checks whether the first item selected in the project Manager tree is a device container (PMC)
 * 
 */
public class IsDeviceContainerPropertyTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isDevcieContainerSelected = false;
		// Only the first selected element is checked; an empty or non-list receiver yields false.
		if (receiver instanceof List<?>) {
			List<?> recieverList = (List<?>) receiver;
			if (recieverList.size() > 0) {
				if (recieverList.get(0) instanceof EObject) {
					EObject eobject = (EObject) recieverList.get(0);
					// Further selected items are not considered, so a mixed selection passes when
					// a PMC comes first.
					isDevcieContainerSelected = eobject instanceof PMC;
				}
			}
		}
		return isDevcieContainerSelected;
	}
}
