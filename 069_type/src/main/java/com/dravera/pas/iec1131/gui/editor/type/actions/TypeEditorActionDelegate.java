package com.dravera.pas.iec1131.gui.editor.type.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewDataTypesDialog;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/*
 * Opens the dialog for creating new data types in the active project.
 */
public class TypeEditorActionDelegate extends AbstractHandler implements IWorkbenchWindowActionDelegate {

	@Override
	public void dispose() {
	
	}

	@Override
	public void init(IWorkbenchWindow window) {
		
	}

	@Override
	public void run(IAction action) {
		
		IEC1131Container pous = null;
		
		// Both the handler path, which passes null, and the menu action look up the project.
		{
			// Before opening the dialog make sure that there is an active project
			
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
						
			if (project != null) {
		   		pous =  (IEC1131Container) project.getChild(TypeContainer.class);
			}
			
		}
		
		// Without an active project holding a type container, nothing happens.
		if(pous != null) {
						
		
			// Display.getCurrent is non-null only on the UI thread.
			NewDataTypesDialog dialog = new NewDataTypesDialog(Display.getCurrent().getActiveShell(),
		               pous);
			dialog.create();
			dialog.open();
			
		} 

	}

	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Determine if the menu action is active or not by looking if there is a active project
		if (PlatformLogicPlugin.getProjectManager().getActiveProject() == null) {
			// The menu action is enabled only while a project is active.
			action.setEnabled(false);
		} else {
	    	action.setEnabled(true);
		}
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Passing null makes run look up the active project.
		run(null);
		return Status.OK_STATUS;
	}
}
