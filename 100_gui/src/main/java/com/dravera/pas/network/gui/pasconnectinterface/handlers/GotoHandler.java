/*
 * Opens the element that the first selected PASconnect variable links to. The variable's Link and
 * the project adapted from the active editor input go to CrossReferenceActionService along with
 * the go-to action ID. Any other selected elements are ignored.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.controller.CrossReferenceActionService;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for opening the referenced resource for PASconnect variables
 * 
 * 
 */
public class GotoHandler extends AbstractHandler {
	

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection currentSelection = HandlerUtil.getCurrentSelectionChecked(event);
		if (!(currentSelection instanceof IStructuredSelection))
			return null;
		
		// The selection must also be the concrete StructuredSelection class. Other
		// IStructuredSelection implementations pass the first check but still do nothing.
		if (currentSelection instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection)currentSelection;
			Object element = selection.getFirstElement();
			if (element instanceof PasconnectInterfaceVar) {
				PasconnectInterfaceVar var = (PasconnectInterfaceVar)element;
				Link link = var.getLink();
				// Retrieve the actual pasProject in which the action is performed using the active editor.
				IEditorInput editorInput = HandlerUtil.getActiveEditorInputChecked( event );
				// If the adapter returns null, that null project is passed on to the action
				// service unchanged.
				IPasProject pasProject = (IPasProject) editorInput.getAdapter(IPasProject.class);
				CrossReferenceActionService.performAction(AbstractGoToElementAction.ACTION_ID, link, pasProject);
			}
		}
		return null;
	}
}
