/*
 * Command handler that takes the first element of the current structured selection and asks
 * CrossReferenceActionService to run the go-to-element action on a Link taken from it. It
 * recognises three kinds of element. A connection node wrapper supplies both its opposite link and
 * its project. A mapping implementation supplies its first link, used with the project the manager
 * resolves for it. An interface-model variable supplies its own link, used with the manager's
 * project for its model project. Any other selection does nothing, and execute always returns
 * null.
 */
package com.dravera.pas.platform.interaspect.mapping.tool.handlers;

import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.controller.CrossReferenceActionService;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class GotoInstanceConnectionHandler extends AbstractHandler {

	public GotoInstanceConnectionHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
		if (currentSelection instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection) currentSelection;
			Object firstElement = selection.getFirstElement();
			if (firstElement instanceof ConnectionNodeWrapper) {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper)firstElement;
				// Jump to opposite node.
				Link link = connectionNodeWrapper.getOppositeLink();
				CrossReferenceActionService.performAction(AbstractGoToElementAction.ACTION_ID, link, connectionNodeWrapper.getProject());
			} else if (firstElement instanceof MappingImpl) {
				MappingImpl impl = (MappingImpl) firstElement;
				// For a mapping, the first endpoint (getOne) is the destination;
				// GotoTargetConnectionHandler uses getTwo for the other end.
				Link link = impl.getOne();
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(impl);
				CrossReferenceActionService.performAction(AbstractGoToElementAction.ACTION_ID, link, pasProject);
			} else if (firstElement instanceof IMAbstractVariable) {
				IMAbstractVariable abstractVar = (IMAbstractVariable) firstElement;
				Link link = abstractVar.getLink();
				// Unlike the mapping branch, the project is looked up from the variable's model
				// project rather than from the element itself.
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(abstractVar.getProject());
				CrossReferenceActionService.performAction(AbstractGoToElementAction.ACTION_ID, link, pasProject);
			}
		}
		return null;
	}
}
