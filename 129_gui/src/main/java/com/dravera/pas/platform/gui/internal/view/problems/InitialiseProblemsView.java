/*
 * Prepares the Problems view when it is opened. For the standard Problems view id, the view's
 * filter is narrowed to the name of the currently active project. Any other view id is ignored.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.view.util.InitialiseViewProviderUtil;
import com.dravera.pas.platform.gui.providers.InitialiseViewProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;

/**
 * {@link InitialiseProblemsView} initialises the Platform Problems View.
 * 
 */
public class InitialiseProblemsView implements InitialiseViewProvider {
	
	private static Logger logger = null;
	/**
	 * The logger is looked up under InitialiseViewProviderUtil's class, not this one, so its
	 * messages appear under that name.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(InitialiseViewProviderUtil.class);
		}
		return logger;
	}
	
	@Override
	public void initialiseView(String viewID) {
		// If the Problems View is selected then set the filter to the active Project.
		if (viewID.equals("org.eclipse.ui.views.ProblemView")) {
			// With no active project, the filter keeps whatever project it had before.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();			
			if (pasProject != null)
				PlatformProblemView.getReferenceToProblemsView().getMenuOptionFilter().setProjectNameToFilterOn(pasProject.getName());
		}
	}
}
