package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.PMC;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether any PMC selected in the project Manager tree has a device online
 * 
 */
public class IsDeviceInPMCConnected extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isDeviceInPMCConnected = false;
		// True as soon as one PMC in the selection has a device online; non-PMC entries are
		// skipped.
		if (receiver != null) {
			if (receiver instanceof List<?>) {
				List<?> listSelectedItems = (List<?>) receiver;
				for (Object object : listSelectedItems) {
					if (object instanceof PMC) {
						isDeviceInPMCConnected = ProjectInspectorUtils.isDeviceInPMCOnline((PMC) object);
						if (isDeviceInPMCConnected) {
							// Stops at the first online PMC, since one is enough.
							break;
						}
					}
				}
			}
		}
		return isDeviceInPMCConnected;
	}
}
