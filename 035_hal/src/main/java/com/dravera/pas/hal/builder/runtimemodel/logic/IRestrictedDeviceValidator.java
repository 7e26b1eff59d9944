package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.HashSet;
import java.util.Map;

/**
 * A check that the devices a POU is built for allow what is asked of them (e.g. an online change
 * of the POU on the resources that run it).
 */
public interface IRestrictedDeviceValidator {

	/**
	 * @param astCntrl
	 *            the AST controller of the project
	 * @param pou
	 *            the POU that is built
	 * @param deviceResources
	 *            per device, the resources that run the POU
	 * @param pouUseTreeRoot
	 *            the root of the project's POU use tree
	 * @throws IllegalStateException
	 *             when a device does not allow it; the message is shown to the user
	 * @throws Exception
	 *             when the check itself fails
	 */
	void validate(AstController astCntrl, PElem pou, Map<ISSPDevice, HashSet<PLCResource>> deviceResources,
			IPOUUsageNode pouUseTreeRoot) throws Exception;
}
