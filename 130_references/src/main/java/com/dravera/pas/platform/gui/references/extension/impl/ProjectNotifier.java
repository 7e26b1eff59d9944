/*
 * Listens for platform events and hides the references view when a project is activated or closed.
 * handleEvent matches the event type string exactly and dispatches to one of two hooks; other
 * types fall through with no effect. Both hooks end in the same helper, which walks the workbench,
 * active window and active page, and hides the view only if it is open.
 */
package com.dravera.pas.platform.gui.references.extension.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ProjectNotifier implements IPasEventListener
{
    private static Logger _logger = PlatformCorePlugin.getLogger(ProjectNotifier.class);

    public void activateProjectInitialisation(IPasProject pasProject)
    {
        //hide the view in the UI thread...
        Display display = Display.getDefault();
        // Posted to the display thread and run later, since view changes must happen there; the
        // activate hook returns before the view is hidden.
        display.asyncExec(new Runnable()
            {
                public void run()
                {
                    hideCrossReferenceView();
                }
            }
        );
    }
    
    public void closeProjectFinalisation(IPasProject pasProject)
    {
        // Runs on the caller's thread without posting to the display.
        hideCrossReferenceView();
    }
    
    private void hideCrossReferenceView()
    {
        IWorkbench workbench = null;
        
        // Does nothing when no workbench is running, no window is active or the view is not open.
        if (PlatformUI.isWorkbenchRunning()) 
        {
            // Find the workbench
            workbench = PlatformUI.getWorkbench();
            if (workbench != null) 
            {
                // Find the window
                IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
                if (workbenchWindow != null) 
                {
                    // And find the view part
                    IViewPart view = workbenchWindow.getActivePage().findView("com.dravera.pas.platform.gui.references.view.ReferencesView");
                    if (view != null)
                    {
                        workbenchWindow.getActivePage().hideView(view);
                    }
                }
            }
        }
    }

    @Override
    public void handleEvent(IPasEvent event)
    {
        if(event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
        {
            activateProjectInitialisation(event.getProject());
            return;
        }
        if(event.getType().equals("com.dravera.pas.platform.logic.project.close"))
        {
            closeProjectFinalisation(event.getProject());
            return;
        }
        
    }
}
