/*
 * Command handler that acts only when the first element of the current structured selection is a
 * mapping implementation. It then runs the go-to-element cross-reference action on the mapping's
 * second link (getTwo), in the project the manager resolves for that mapping. Other selections are
 * ignored, and execute returns null.
 */
package com.dravera.pas.platform.interaspect.mapping.tool.handlers;

import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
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

public class GotoTargetConnectionHandler extends AbstractHandler {

	public GotoTargetConnectionHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
		if (currentSelection instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection) currentSelection;
			Object firstElement = selection.getFirstElement();
			if (firstElement instanceof MappingImpl) {
				MappingImpl impl = (MappingImpl) firstElement;
				// Second endpoint here, where GotoInstanceConnectionHandler jumps to the first
				// endpoint (getOne) of the same mapping.
				Link link = impl.getTwo();
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(impl);
				CrossReferenceActionService.performAction(AbstractGoToElementAction.ACTION_ID, link, pasProject);
			}
		}
		return null;
	}
}
