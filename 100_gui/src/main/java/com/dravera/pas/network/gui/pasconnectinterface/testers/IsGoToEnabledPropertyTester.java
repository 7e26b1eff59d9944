package com.dravera.pas.network.gui.pasconnectinterface.testers;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.controller.CrossReferenceActionService;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Property tester to check if a Variabele in one of the tables should be
 * enabled for goTo action. Get viewselection , expected to have a first element
 * of type {@link PasconnectInterfaceVar}.
 */
public class IsGoToEnabledPropertyTester extends PropertyTester {

	public IsGoToEnabledPropertyTester() {
		// To avoid warning about default constructor not present
		super();
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// Only the first element of the selection is checked, so a multi-selection is judged by
		// its first item alone.
		if (receiver instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection) receiver;
			Object element = selection.getFirstElement();
			if (element instanceof PasconnectInterfaceVar) {
				PasconnectInterfaceVar pasconnectInterfaceVar = (PasconnectInterfaceVar) element;
				Link referenceLink = pasconnectInterfaceVar.getLink();
				IPasProject project = PlatformLogicPlugin.getProjectManager()
						.getPasProject(pasconnectInterfaceVar);
				// The answer comes from the cross-reference service for the go-to action id, with
				// the variable's link and its owning project.
				return CrossReferenceActionService.canActionBePerformed(
						AbstractGoToElementAction.ACTION_ID, referenceLink, project);

			}

		}
		// Any other receiver or first element, including an empty selection, disables go-to.
		return false;
	}
}
