/*
 * Builds the starting layout of the component perspective: a left folder holding the navigator
 * view, with slots for the call, caller and instance tree views, and a bottom folder holding the
 * property sheet and problems view, with slots for the debug watch and power-flow views. A static
 * helper hides every view on the active page whose id is in the transient view list. The logger is
 * made on first request.
 */
package com.dravera.pas.platform.gui.internal.perspectives;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.view.util.TransientViewUtil;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ComponentPerspective implements IPerspectiveFactory {
	public static String ID_PERSPECTIVE = "com.dravera.pas.platform.gui.perspectives.component";

	/**
	 * Stays null until getLogger is first called, which then fetches and caches it.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(ComponentPerspective.class);
		return logger;
	}

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		// Editors are placed for free.
		layout.setEditorAreaVisible(true);

		// The left folder is attached to the left of the editor area and takes 0.25 of its space.
		int type = IPageLayout.LEFT;

		// left:
		IFolderLayout folder = layout.createFolder("ssp.folder.left", type, 0.25f, editorArea); //$NON-NLS-1$
		// Only this view is open in the left folder at start; the placeholders below just reserve
		// spots.
		folder.addView("com.dravera.pas.platform.cnf.view"); //$NON-NLS-1$
		// A placeholder makes the view open in this folder when it is shown later, without showing
		// it at start.
		folder.addPlaceholder("com.dravera.pas.platform.gui.views.callTreeView");
		folder.addPlaceholder("com.dravera.pas.platform.gui.views.callerTreeView");
		folder.addPlaceholder("com.dravera.pas.platform.gui.views.instanceTreeView");

		// bottom:
		folder = layout.createFolder("ssp.folder.bottom", IPageLayout.BOTTOM, 0.70f, editorArea);
		// The bottom folder takes the lower part of the editor area, split at 0.70 of it.
		folder.addView("com.dravera.pas.PropertySheet"); //$NON-NLS-1$
		folder.addView("org.eclipse.ui.views.ProblemView"); //$NON-NLS-1$
		folder.addPlaceholder("com.dravera.pas.iec1131.debug.gui.views.watchlistview"); //$NON-NLS-1$
		// The ":*" suffix lets the placeholder match every secondary id of that view, so several
		// instances all open here.
		folder.addPlaceholder("com.dravera.pas.iec1131.debug.gui.views.powerflow:*"); //$NON-NLS-1$
		folder.addPlaceholder("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow:*"); //$NON-NLS-1$
		folder.addPlaceholder("com.dravera.pas.iec1131.debug.gui.views.sfc.powerflow:*"); //$NON-NLS-1$

	}

	/**
	 * Walks from the workbench to its active window and page, checking each for null, then hides
	 * the matching views.
	 */
	public static void closeTransientViews() {

	    IWorkbench workbench = PlatformUI.getWorkbench();
	    IWorkbenchWindow window = null;
	    IWorkbenchPage page = null;
	    IViewReference[] viewRefs = null;
	    
		if (workbench != null) {
			window = workbench.getActiveWorkbenchWindow();

			if (window != null) {
			    page = window.getActivePage();
			    
			    if (page != null) {
			        viewRefs = page.getViewReferences();
			    }
			}
		}
		
		// Returns if any step gave null or the page has no views, so page is non-null in the loop
		// below.
		if (viewRefs == null || viewRefs.length <= 0) {
		    return;
		}
		
        ArrayList<String> transientViews = TransientViewUtil.getTransientViews();
        
        for (IViewReference eachRef: viewRefs) {
            String eachId = eachRef.getId();
            // A view is hidden only if its primary id exactly matches an entry in the transient
            // list.
            if (transientViews.contains(eachId)) {
                page.hideView(eachRef);
            }
        }
    }
}
