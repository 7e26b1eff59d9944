/*
 * Opens the Diagnostic list from a command: execute logs a user action, then runs a new
 * ShowDiagnosticListActionDelegate with a null action and returns true. The handler always reports
 * itself enabled and handled, and its listener and dispose methods do nothing.
 */
package com.dravera.pas.diag.ui.diagnosticlist.handlers;

import com.dravera.pas.diag.ui.diagnosticlist.ShowDiagnosticListActionDelegate;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;

public class LaunchDiagnosticListHandler implements IHandler {
	/**
	 * The logger.
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and kept in the static field, so later calls
		// reuse it.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LaunchDiagnosticListHandler.class);
		}
		return logger;
	}

	public LaunchDiagnosticListHandler() {
	}

	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening the Diagnostic list");

		ShowDiagnosticListActionDelegate showDiagListDelegate = new ShowDiagnosticListActionDelegate();
		showDiagListDelegate.run(null);
		// This value is handed back to the command framework as the execution result.
		return new Boolean(true);
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isHandled() {
		return true;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
	}
}
