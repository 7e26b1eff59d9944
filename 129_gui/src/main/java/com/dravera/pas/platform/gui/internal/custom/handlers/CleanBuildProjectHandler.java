/*
 * Runs the same build command as BuildProjectHandler but with the clean-build flag set, after
 * logging its own user action.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CleanBuildProjectHandler extends BuildProjectHandler {

	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CleanBuildProjectHandler.class);
		}
		return logger;
	}

	 @Override
	 public Object execute(ExecutionEvent event) throws ExecutionException {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Build all menuu is clicked");
		    // Set before delegating so the inherited execute hands true to BuildProjectJob.
		    _cleanBuild = true;  
			return super.execute(event);
	    }
}
