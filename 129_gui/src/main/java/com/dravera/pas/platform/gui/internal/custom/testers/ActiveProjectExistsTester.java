/*
 * Enables a command only when the project manager reports an active project that is not corrupt on
 * disk. Any exception during the check is logged and treated as disabled.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.expressions.PropertyTester;

public class ActiveProjectExistsTester extends PropertyTester {
	private static Logger logger = null;

	/**
	 * Created on first use and cached in the static field, so all instances share one logger.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(ActiveProjectExistsTester.class);
		return logger;
	}

	
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		try{
			IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			if(project == null)
				return false;

			// A project that is corrupt on disk counts as no usable project.
			if(project.isProjectCorruptOnDisk())
				return false;
			
			return true;
		}
		catch(Exception exp){
			ExceptionLogger.logException(exp);
			getLogger().error("Exception on enablement of command handler",exp);
			return false;
		}
	}

}
