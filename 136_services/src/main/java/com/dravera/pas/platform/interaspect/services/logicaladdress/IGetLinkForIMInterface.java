/*
 * Converts in both directions between interface-model elements and links within a project;
 * GetLinkForIMInterfaceService asks each registered provider in turn and keeps the first non-null
 * answer.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public interface IGetLinkForIMInterface {

	public Link getLink(IPasProject project, IMInterface imInterface);

	public IMInterface getIMInterface(IPasProject project, Link link);

}
