/*
 * Opens a new library search dialog on each run of the view action, passing the stored shell and
 * an empty string to its constructor. init and selectionChanged keep no state.
 */
package com.dravera.pas.platform.library.gui.actions;

import com.dravera.pas.platform.gui.library.search.LibrarySearchDialog;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Calls the library search dialog
 */
public class LibrarySearchAction implements IViewActionDelegate {

	
	private Shell _shell;

	public LibrarySearchAction() {
		super();
	}

	public void init(IViewPart view) {
			
	}


	public void run(IAction obs) {
		LibrarySearchDialog dialog = new LibrarySearchDialog(_shell, "");
		dialog.open();
	}


	public void selectionChanged(IAction action, ISelection selection) {
		
		
	}

}
