/*
 * Handles launch arguments by opening a project file. When exactly one argument is given, it logs
 * that argument and opens it through OpenProjectHandler; a null array or any other count is
 * ignored.
 */
package com.dravera.pas.motion.common.gui.extensions;

import com.dravera.pas.motion.common.gui.handler.OpenProjectHandler;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

public class DotMotionFileHandler implements IMotionSupportedArgsHandler {

	public DotMotionFileHandler() {
		super();
	}

	@Override
	public void handleArgs(String[] args) {
		if (args != null && args.length == 1) {
			MotionLogger.logInfo("~~~~~~~~~~ DotMotionFileHandler handleFile " + args[0], "com.dravera.pas.motion.common.gui");
			OpenProjectHandler.openDotMotionProject(args[0]);
			return;
		}
	}
}
