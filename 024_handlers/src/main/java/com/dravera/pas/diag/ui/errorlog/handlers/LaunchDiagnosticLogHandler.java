/*
 * Handles a command by writing a user-action log entry and then opening the error log through
 * ShowErrorLogActionDelegate. Apart from a lazily fetched logger it keeps no state, always reports
 * itself enabled and handled, and ignores handler listeners.
 */
package com.dravera.pas.diag.ui.errorlog.handlers;

import com.dravera.pas.diag.ui.errorlog.ShowErrorLogActionDelegate;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;

public class LaunchDiagnosticLogHandler implements IHandler {

	private static Logger logger = null;

	/**
	 * The logger is fetched from the platform plugin on the first call, and that same instance is
	 * returned afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LaunchDiagnosticLogHandler.class);
		}
		return logger;
	}

	public LaunchDiagnosticLogHandler() {
		super();
	}

	public void addHandlerListener(IHandlerListener handlerListener) {
	}

	public void dispose() {
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// In log4j, Level.toLevel returns DEBUG when the name is not a known level.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Opening the diagnostic log");

		ShowErrorLogActionDelegate showErrorLogDelegate = new ShowErrorLogActionDelegate();

		showErrorLogDelegate.run(null);

		return new Boolean(false);
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean isHandled() {
		return true;
	}

	public void removeHandlerListener(IHandlerListener handlerListener) {
	}
}
