/*
 * Allows the application to start only when the platform reports more than one application
 * argument. It logs that decision and every argument, and supplies a localized message to show
 * when start is refused.
 */
package com.dravera.pas.motion.safetycard.stober.gui;

import com.dravera.pas.motion.common.logic.IEvaluateStartupCondition;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import org.eclipse.core.runtime.Platform;

public class StartupEvaluator implements IEvaluateStartupCondition {

	@Override
	public void prestartup() {

	}

	@Override
	public boolean allowApplicationStart() {

		boolean allow = false;
		// A null array or a single argument refuses the start; for example, two arguments give
		// true.
		String[] applicationArgs = Platform.getApplicationArgs();
		allow = (applicationArgs != null && applicationArgs.length > 1)
				? true
				: false;
		debugStartup(allow, applicationArgs);
		return allow;
	}

	/**
	 * Logs the decision first, then each argument with its zero-based index; a null array logs
	 * only the decision.
	 */
	private void debugStartup(boolean allow, String[] applicationArgs) {
		MotionLogger.logInfo("Application start permitted? " + allow, "com.dravera.pas.motion.safetycard.stober.gui");// $NON-NLS-1$ $NON-NLS-2$
		if (applicationArgs != null) {
			for (int i = 0; i < applicationArgs.length; i++) {
				MotionLogger.logInfo(
						"Application Argument #" + i + ": " + applicationArgs[i], //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ $NON-NLS-4$
						"com.dravera.pas.motion.safetycard.stober.gui");
			}
		}
	}

	@Override
	public String getMessage() {

		return Messages.Cannot_Launch_PASmotion_Message_label;
	}
}
