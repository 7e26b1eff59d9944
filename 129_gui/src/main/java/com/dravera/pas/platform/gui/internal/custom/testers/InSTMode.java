/*
 * Property tester that answers true exactly when the shared FS mode state manager reports that FS
 * mode is off; the receiver and arguments are ignored.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Condition to check if PAS is not in FS mode 
 */
public class InSTMode extends PropertyTester {
	public InSTMode() {
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		return !FSModeStateManager.get().isInFsMode();
	}

}
