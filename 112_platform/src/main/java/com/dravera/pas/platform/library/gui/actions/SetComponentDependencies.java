/*
 * Opens the dependency dialog for a component chosen in a tree when the contributed object action
 * runs. The dialog then reads the project's components and writes the chosen dependencies back to
 * that component.
 */
package com.dravera.pas.platform.library.gui.actions;

import com.dravera.pas.platform.library.gui.dependencies.ComponetDependenciesDialog;
import com.dravera.pas.platform.model.Component;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.internal.ObjectPluginAction;

public class SetComponentDependencies implements IObjectActionDelegate {

	
	private Shell _shell;
	/**
	 * Constructor.
	 */
	public SetComponentDependencies() {
		super();
	}

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	
		
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		
		// Other action types do nothing.
		if (action instanceof ObjectPluginAction) {

			ObjectPluginAction view = (ObjectPluginAction)action;	
			
			// Selections that are not tree selections open no dialog.
			if (view.getSelection() instanceof org.eclipse.jface.viewers.TreeSelection) {
			
				TreeSelection treeSel = (TreeSelection) view.getSelection();
				// Only the first element of the selection is used, so any other selected elements
				// are ignored. It must be a Component or the cast throws.
				Component component = (Component)treeSel.getFirstElement();
				ComponetDependenciesDialog dialog = new ComponetDependenciesDialog(_shell, component);
				dialog.open();
			}
		}
		
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		
	}

}
