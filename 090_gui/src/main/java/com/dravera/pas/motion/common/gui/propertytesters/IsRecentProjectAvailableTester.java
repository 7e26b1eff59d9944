package com.dravera.pas.motion.common.gui.propertytesters;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

/**
 * Checks to see if the most recent project is available.
 * 
 * 
 */
public class IsRecentProjectAvailableTester extends PropertyTester {
	/**
	 * Marker text the stored project path must contain for a recent project to count as available.
	 */
	public String PROJECT = "Project"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isRecentProjectAvailable = false;
		IPreferenceStore preferences = PlatformUI.getPreferenceStore();
		// The stored project path is read from the workbench preference store under projectPath.
		String projectPath = preferences.getString("projectPath"); //$NON-NLS-1$
		// A plain substring test: any stored path containing the marker passes.
		if (projectPath.contains(PROJECT)) {
			isRecentProjectAvailable = true;
		}
		return isRecentProjectAvailable;
	}
}
