package com.dravera.pas.motion.common.logic.propertyTesters;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;

import org.eclipse.core.expressions.PropertyTester;

public class IsAnyProjectInWorkspacePropertyTester extends PropertyTester {

	/**
	 * Returns true if there is any Motion Project in the workspace, false otherwise.
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
	    // Runs on every expression evaluation and ignores receiver, property, args and
	    // expectedValue.
	    return !(MotionProjectManager.getInstance().getAllProjects().isEmpty());
	}
}
