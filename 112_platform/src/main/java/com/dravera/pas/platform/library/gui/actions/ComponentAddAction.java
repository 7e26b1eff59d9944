/*
 * Adds every component selected in a tree to the system library when the contributed object action
 * runs. The selection is read from the action passed to run, and setActivePart and
 * selectionChanged keep no state.
 */
package com.dravera.pas.platform.library.gui.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.logic.manager.ComponentLibraryElementManager;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.internal.ObjectPluginAction;

public class ComponentAddAction implements IObjectActionDelegate {

	/**
	 * Constructor.
	 */
	public ComponentAddAction() {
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
		
		// Only the plugin action implementation exposes the selection this way, so other action
		// types do nothing.
		if (action instanceof ObjectPluginAction) {
			try {
				ObjectPluginAction view = (ObjectPluginAction)action;
				
				if (view.getSelection() instanceof org.eclipse.jface.viewers.TreeSelection) {
					
					TreeSelection treeSel = (TreeSelection) view.getSelection();

					Iterator<Component> components = treeSel.iterator();
					
					// One manager instance handles the whole selection, and each element is cast
					// to PBaseObject as it is passed in.
					ComponentLibraryElementManager compLibManager = new ComponentLibraryElementManager();
					while (components.hasNext()) {
						compLibManager.addToSystemLibrary((PBaseObject)components.next());
					}
				}
				
			}
			catch (Exception exp) {
				// An exception from any element ends the loop, so elements after it in the
				// selection are not added, and the error is both logged and printed.
				ExceptionLogger.logException(exp);
				exp.printStackTrace();
			}
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
	}

}
