/*
 * Fills the library icon memory cache for a project whenever an event of the project activate type
 * arrives.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ProjectNotifierLibraryIcon implements IPasEventListener
{

	@Override
	public void handleEvent(final IPasEvent event)
	{
		if(event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
		{			
			final Display display = Display.getDefault();
			// Cache building runs later on the display thread, and only if the workbench is still
			// running and the event carries a project.
			display.asyncExec(new Runnable()
			{
				@Override
				public void run()
				{	
					if (PlatformUI.isWorkbenchRunning() && event.getProject() != null)
					{
						LibraryElementIconUtils.createMemoryCache(event.getProject());
					}
				}
			});
		}
		
	}

	
}
