/*
 * Opens the editor for the domain object behind a single selected ILinkable element.
 * getDomainObject resolves the element's Link for the project through LinkResolverService and
 * returns the resolved IMInterface. It returns null when the selection isn't a single ILinkable or
 * when resolution throws. aboutToShow shows the entry only when OpenEditorManager handles that
 * object, and run resolves again and opens the object if it is non-null.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class OpenDomainObjectEditorAction extends DeploymentAction {

	public OpenDomainObjectEditorAction(DeploymentViewerSectionPart part) {
		super(part);
	}



	@Override
	public boolean aboutToShow() {
		setText(Messages.Open_Object_Editor_MENU);
		// The link is resolved each time the menu is about to show.
		return OpenEditorManager.isHandled(getDomainObject());
	}

	private IMInterface getDomainObject() {
		IMInterface domainObject = null;
		// Catching Throwable means any failure, including a null LinkResult, leaves domainObject
		// null.
		try {
			Object singleSelection = getSingleSelection();
			if (singleSelection instanceof ILinkable) {
				Link link = ((ILinkable) singleSelection).getLink();
				LinkResult result = LinkResolverService.getInstance().resolve(
						getPasProject(), link);
				domainObject = result.getInterface();
			}
		} catch (Throwable t) {
			// the domain object could not be resolved; null is returned
		}
		return domainObject;
	}

	@Override
	public void run() {
		Object singleSelection = getSingleSelection();
		if (singleSelection instanceof ILinkable) {
			// run resolves again instead of reusing the result from aboutToShow.
			Object domainObject = getDomainObject();
			if (domainObject != null) {
				OpenEditorManager.openObject(domainObject);
			}
		}
	}

}
