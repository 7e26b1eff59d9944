/*
 * Opens the deployment editor for the project that is currently active. The workbench creates this
 * delegate, calls init with its window, and calls run when the user triggers the action.
 */
package com.dravera.pas.platform.deployment2.ui;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class LaunchDeploymentEditorAction implements IWorkbenchWindowActionDelegate{

	private IWorkbenchWindow window;
	
	public void run(IAction action){
		try {
			// The project comes from the project manager, not from the current selection, so
			// selectionChanged can stay empty.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			DeploymentEditorInput input = new DeploymentEditorInput(pasProject);
			// Looks up the active page through PlatformUI each time, rather than through the
			// stored window.
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// The second argument must match the editor id registered for this editor.
			page.openEditor(input, "com.dravera.pas.platform.deployment2.ui.editors.deploymentEditor");
		} catch (PartInitException e) {
			// run cannot declare checked exceptions, so an editor that fails to open is rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	
	public void selectionChanged(IAction action, ISelection selection){
		
	}

	
	public void dispose(){
		
	}

	
	public void init(IWorkbenchWindow window){
		this.window = window;

	}

}
