package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.view.focus.listener.PasProjectTreeFocusListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.usermanagement.privilege.control.UserAccessController;

import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class ProjectViewManager {
	
	public static String ID = "com.dravera.pas.platform.cnf.view"; //$NON-NLS-1$
	
	public ProjectViewManager(){}
	
	private static CommonViewer commonViewer;

	public static void refreshViewer() {
		CommonViewer viewer = getCommonViewer();
		if(viewer != null)
			viewer.refresh();
	}
	
	public static CommonViewer getCommonViewer(){
		// Cached while its tree is alive, so listeners are installed only once per viewer.
		if(commonViewer != null && (commonViewer.getTree() == null || !commonViewer.getTree().isDisposed()))
			return commonViewer;
		else {
			final IWorkbench workbench;
			try{
			
			if (PlatformUI.isWorkbenchRunning()) 
				workbench = PlatformUI.getWorkbench();
			else
				workbench = null;

			if (workbench != null){
				IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					if (workbenchWindow != null && workbenchWindow.getActivePage() != null){
						// showView creates the view if needed, so findView afterwards returns it
						// unless showView throws.
						workbenchWindow.getActivePage().showView(ID);
						IViewPart view = workbenchWindow.getActivePage().findView(ID);
						CommonNavigator v = (CommonNavigator)view;
						CommonViewer vw = (CommonViewer) v.getCommonViewer();
						commonViewer = vw;
						
						PasProjectTreeFocusListener pasProjectTreeFocusList = new PasProjectTreeFocusListener(); //listener for enabling/disabling menu items on right-click
						commonViewer.getTree().addFocusListener(pasProjectTreeFocusList); //listener for enabling/disabling menu items on right-click
						
						commonViewer.getTree().addSelectionListener(new SelectionAdapter() {

							@Override
							public void widgetSelected(SelectionEvent e) {
								//go within here to get the project being selected
								TreeSelection selection = (TreeSelection)commonViewer.getSelection();
								TreePath[] path = selection.getPaths(); // get the paths of the selection
								// An empty selection, such as after deselection, leaves the title
								// bar and access level unchanged.
								if (path.length > 0) { // check if there is any element selected
									// The first segment is the project at the top of the path,
									// even when a child node was clicked.
									Object selectedNode = path[0].getFirstSegment();
									
									if (selectedNode instanceof PasProject) { // check the type of the selected element
										PasProject selectedProject = (PasProject)selectedNode; // get the selected project
										PlatformLogicPlugin.getProjectManager().updateTitleBarPlusUserStatusBar(selectedProject); //update the title bar and status bar
										/**
										 * Set the current access level for which applies for the project being selected
										 */
										UserAccessController.setAccessLevel(selectedProject);
									}
								}
							}
						});

						OpenEditorManager.getSingleton().installOpenListener(commonViewer);
					}
				}
			}catch(PartInitException e){
				ExceptionLogger.logException(e);
				// On failure the cache stays empty, so the next call tries again.
				commonViewer = null;
			}
		}
		return commonViewer;
	} 
}
