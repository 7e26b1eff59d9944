/*
 * Asks the workbench to redraw the UI elements bound to the build command, doing so later on the
 * UI thread.
 */
package com.dravera.pas.platform.core.menu.util;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class MenuItemUtil
{
	public static void refreshBuildRequiredIcon()
	{
		if (PlatformUI.isWorkbenchRunning())
		{
			Display display = PlatformUI.getWorkbench().getDisplay();
			// Deferred so callers on any thread can use it; the method returns before the refresh
			// runs.
			display.asyncExec(new Runnable()
			{
				public void run()
				{
					refreshMenu();
				}
			});
		}
	}
	
	private static void refreshMenu()
	{
		if (PlatformUI.isWorkbenchRunning())
		{
			ICommandService cs = (ICommandService) PlatformUI.getWorkbench().getService(ICommandService.class);
	
			cs.refreshElements("com.dravera.pas.platform.build", null);
		}
	}
}
