/*
 * Opens the "MENU_GettingStarted" topic through LaunchHelpHandler's context-sensitive help
 * launcher.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;

public class GettingStartedHelpHandler extends AbstractHandler{
	
	public Object execute(final ExecutionEvent event) {
		LaunchHelpHandler.launchContextSensitiveHelp("MENU_GettingStarted" );
		return null;
	}
}
