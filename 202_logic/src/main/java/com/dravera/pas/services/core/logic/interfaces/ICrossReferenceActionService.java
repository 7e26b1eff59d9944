package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Carries out an action of the cross reference view (e.g. "go to") on the elements of one domain.
 * Each domain contributes one (extension point named like this interface, attribute "class").
 */
public interface ICrossReferenceActionService {

	/**
	 * @param id the id of the action
	 * @param link the element the action is asked for
	 * @param project the project of the element
	 * @return true if this service can carry out the action on the element
	 */
	public boolean canPerformAction(String id, Link link, IPasProject project);

	/**
	 * Carries out the action on the element.
	 */
	public void performAction(String id, Link link, IPasProject project);
}
