package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.expressions.PropertyTester;

/**
 *
 * Checks whether the Project Manager has the focus or not.
 * 
 */
public class HasProjectManagerFocusPropertyTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// Ignores the receiver and arguments; the result depends only on the current focus.
		boolean projectManagerHasFocus = GUIUtils.hasProjectManagerFocusControl();
		return projectManagerHasFocus;
	}
}
