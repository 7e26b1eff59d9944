/*
 * Contract for device sub-domain handlers: the caller first asks whether a link belongs to the
 * handler, then asks it to navigate, passing the owning device.
 */
package com.dravera.pas.device.gui.crossReference;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public interface ISubDomainCrossReferenceGoTo {
	boolean isLinkSubDomain(String id, Link link, IPasProject project);

	void performCrossReferenceGoTo(String id, Link link, Device deviceModel, IPasProject project);
}
