/*
 * Sets up the motion program's main window before it opens. The workbench asks this advisor for an
 * action bar advisor, which is always a new ApplicationActionBarAdvisor, and then calls
 * preWindowOpen. That call fixes the first window size, shows the cool bar and status line, and
 * hides the perspective bar.
 */
package com.dravera.pas.motion.common.application;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Configures the main window of the motion program: its action bars (menus, tool bar and status
 * line, filled by {@link ApplicationActionBarAdvisor}) and its first size.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	/**
	 * One shared instance, passed as the first size of every window this advisor configures.
	 */
	private static final Point INITIAL_SIZE = new Point(1024, 768);

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setInitialSize(INITIAL_SIZE);
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		configurer.setShowPerspectiveBar(false);
	}
}
