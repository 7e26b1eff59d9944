/*
 * Copies the library elements selected in a view into the active project library. Each run builds
 * a manager for the active project library and shows a busy indicator while it walks the
 * selection. Each element is then passed to the manager in selection order.
 */
package com.dravera.pas.platform.library.gui.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.lib.model.impl.LibraryElementImpl;
import com.dravera.pas.platform.library.logic.manager.ProjectLibraryManager;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.internal.ViewPluginAction;

/**
 * Moves a component or one of its subcomponents or element to 
 * be part of the project library
 *
 */
public class LibraryElementToProjLibrary implements IViewActionDelegate {



	/**
	 *  Constructor.
	 */
	public LibraryElementToProjLibrary() {
		super();
	}

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
	
	}
	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction obs) {
		
		
		// Created before the action type is checked, so the active project library is looked up on
		// every run.
		ProjectLibraryManager projectLibManager = new ProjectLibraryManager(ProjectLibraryManager.getActiveProjectLibrary());
		if (obs instanceof ViewPluginAction) {
			try {
				BusyIndicator.showBusy();
				ViewPluginAction view = (ViewPluginAction)obs;
				ISelection selection = view.getSelection();
				// Selections that are not structured add nothing.
				if (selection instanceof StructuredSelection) {
					StructuredSelection elementsSelected = (StructuredSelection) view.getSelection();
					
					Iterator<LibraryElementImpl> libraryElements = elementsSelected.iterator();
					
				
					// An exception from one element stops the loop, but elements handled before it
					// stay added.
					while(libraryElements.hasNext()) {
						projectLibManager.addToProjectLibrary(libraryElements.next());
					}
				}
				
			}
			catch (Exception exp) {
				ExceptionLogger.logException(exp);
				exp.printStackTrace();
				BusyIndicator.showFree();
				
			}
		}
		// Reached after normal completion as well as after a caught exception, so the busy
		// indicator is released in both cases.
		BusyIndicator.showFree();
	}

	
	

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {

		
		
	}

}
