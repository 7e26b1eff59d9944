/*
 * Checks, before an online change, each project device that has resources in the given map. For
 * every such resource it asks the device description service whether the device's order number and
 * release support online change in the mode of that resource. The first unsupported pair throws,
 * so nothing after it is checked. Only the device list and the resource map are read; the AST
 * controller, POU and usage tree are not used.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRestrictedDeviceValidator;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Lets an online change pass only if the firmware of every device that runs the POU supports
 * (non persistent) online change on each resource concerned: in ST on the ST resource, in FS on
 * the FS resource, as the device description tells for the device's order number and release.
 */
public class OnlineChangeFirmwareChecker implements IRestrictedDeviceValidator {

	/**
	 * The devices are visited in this collection's order, which decides which failure is reported
	 * first.
	 */
	private final Collection<ISSPDevice> _devices;

	/**
	 * @param devices the devices of the project
	 */
	public OnlineChangeFirmwareChecker(Collection<ISSPDevice> devices) {
		_devices = devices;
	}

	/**
	 * @throws IllegalStateException naming the first device and resource whose firmware does not
	 *             support online change
	 */
	@Override
	public void validate(AstController astCntrl, PElem pou, Map<ISSPDevice, HashSet<PLCResource>> deviceResources,
			IPOUUsageNode pouUseTreeRoot) {
		// Looked up once per validate call, not at construction.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		for (ISSPDevice device : _devices) {
			HashSet<PLCResource> resources = deviceResources.get(device);
			// Devices of the project that are not in the map are skipped, and so are map keys not
			// in _devices.
			if (resources == null) {
				continue;
			}
			for (PLCResource resource : resources) {
				// An FS resource is checked for FS online change and any other resource for ST
				// online change, e.g. a device with both is checked twice.
				VariationPoint onlineChange = resource.isFS() ? VariationPoint.FL677NPOC : VariationPoint.FL676NPOC;
				// A missing service fails the very first resource, so without the service no
				// online change passes.
				if (ddfService == null || !ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(),
						device.getReleaseCycleNumber(), onlineChange)) {
					throw new IllegalStateException(NLS.bind(Messages.MSG_ONLINE_CHANGE_FIRMWARE_NOT_SUPPORTED,
							device.getName(), resource.getName()));
				}
			}
		}
	}
}
