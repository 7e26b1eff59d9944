package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Tells whether the POUs deployed to a task use the UDP functions.
 */
public interface ITaskUdpUsage {

	/**
	 * @param pouLinks the links of the POUs of a task
	 * @return the usage of the UDP functions by the POUs, as flags
	 */
	public short getInfoOnUDPFunctionUsage(List<Link> pouLinks, IPasProject project);
}
