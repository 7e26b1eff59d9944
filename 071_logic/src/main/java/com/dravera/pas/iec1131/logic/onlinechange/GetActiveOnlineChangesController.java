/*
 * Collects, for the active project, the PLC resources on devices that support online change and
 * asks for their active online changes. It first syncs the local runtime, then matches each
 * deployment target to a device by ID. It keeps a target's resources only if at least one deployed
 * leaf link has a 1131 POU domain, grouping them in a per-device-name map. Each device/resource
 * pair becomes a DevNameResNamePLCID entry carrying an FS or ST gateway name. The entry list and
 * one results object go to ComfortClientServiceProxy, which is expected to fill that object. A
 * failed sync, or an empty entry list, returns a results object holding only a general error.
 */
package com.dravera.pas.iec1131.logic.onlinechange;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.DevNameResNamePLCID;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class GetActiveOnlineChangesController {

	/**
	 * logger
	 */
	private static org.apache.log4j.Logger _logger = null;

	/**
	 * Return a logger for the class
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Built on the first call and kept in the static field, so later calls reuse the same
		// logger.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(GetActiveOnlineChangesController.class);
		}
		return _logger;
	}
	
	/**
	 * Maps a list of Abstract Deployment Targets to a list of ISSPDevices.
	 * 
	 * @param abstractDeploymentTargets
	 * 			abstract Deployment Targets to be mapped
	 * @param iSSPDevices
	 * 			ISSPDevices to be mapped
	 * @return map of abstract Deployment targets to the corresponding ISSP Device
	 */
	private Map<AbstractDeploymentTarget, ISSPDevice> mapAbstractDeploymentTargetToISSPDevice(
			Collection<AbstractDeploymentTarget> abstractDeploymentTargets,
			Collection<ISSPDevice> iSSPDevices) {
		// Pairs each target with the first device whose device ID equals the target ID (the break
		// stops further matching); a target with no such device gets no entry.
		Map<AbstractDeploymentTarget, ISSPDevice> myMap = new HashMap<AbstractDeploymentTarget, ISSPDevice>();
		for (AbstractDeploymentTarget target : abstractDeploymentTargets) {
			for (ISSPDevice isspDevice : iSSPDevices) {
				if (target.getID().equals(isspDevice.getDeviceId())) {
					myMap.put(target, isspDevice);
					break;
				}
			}
		}
		return myMap;
	}

	public ActiveOnlineChangesResults showActiveOnlineChanges() {

		ActiveOnlineChangesResults activeOnlineChangeResults = new ActiveOnlineChangesResults();

		// If the sync fails, nothing is queried and the caller only sees the general sync error.
		if (!ProjectSyncUtil.syncLocalRuntimeIfNecessary(false, true, false)) {
			getLogger().warn("Error Synching Local Runtime");
			activeOnlineChangeResults.setGeneralError(Messages.PAS_INTERNAL_SYNC_FAIL);
			return activeOnlineChangeResults;
		}

		Collection<DevNameResNamePLCID> devNameResNamePLCIDList = new ArrayList<DevNameResNamePLCID>();

		Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj);

		ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		Collection<ISSPDevice> iSSPDevices = deviceService.getAllSSPDevices(pasProject);
		List<AbstractDeploymentTarget> abstractDeploymentTargets = DeploymentUtilities
				.getAllDeploymentTargets(pasProject);
		// Keyed by device name, so targets whose devices share a name merge into one set; the
		// HashSet keeps a resource once even when several of its links qualify.
		Map<String, HashSet<PLCResource>> deviceResourcesMap = new HashMap<String, HashSet<PLCResource>>();

		// The map is held raw, which is why the lookup below casts to ISSPDevice.
		Map abstractDeploymentTargetToISSPDeviceMap = mapAbstractDeploymentTargetToISSPDevice(
				abstractDeploymentTargets, iSSPDevices);
		for (AbstractDeploymentTarget devTarget : abstractDeploymentTargets) {
			// The device can be null when no device matched this target's ID; such a target is
			// skipped.
			ISSPDevice isspDevice = (ISSPDevice) abstractDeploymentTargetToISSPDeviceMap.get(devTarget);
			if (isspDevice == null)
				continue;
			String targetDeviceName = isspDevice.getName();
			// Devices without online change support contribute no resources, so their targets
			// never reach the request.
			if (!OnlineChangeUtils.deviceSupportsOnlineChange(isspDevice))
				continue;
			List<PLCResource> resTargets = devTarget.getResources();
			for (PLCResource resTarget : resTargets) {
				addToDeviceResourceMap(deviceResourcesMap, resTarget, targetDeviceName);
			}
		}

		for (String deviceName : deviceResourcesMap.keySet()) {
			Set<PLCResource> resources = deviceResourcesMap.get(deviceName);
			for (PLCResource resource : resources) {
				// Fail-safe resources get the FS gateway entity name and all others the ST one,
				// both derived from the project name and device name.
				if (resource.isFS()) {
					String fsGateway = XmlDocUtils.getFsGatewayEntityName(prj.getName(), deviceName);
					devNameResNamePLCIDList.add(new DevNameResNamePLCID(deviceName, resource.getName(), fsGateway));
				} else {
					String stGateway = XmlDocUtils.getStGatewayEntityName(prj.getName(), deviceName);
					devNameResNamePLCIDList.add(new DevNameResNamePLCID(deviceName, resource.getName(), stGateway));
				}
			}
		}

		// No qualifying resource means no request is sent; the caller gets this error instead.
		if (devNameResNamePLCIDList.size() == 0) {
			activeOnlineChangeResults.setGeneralError(Messages.MSG_GET_ACTIVE_ONLINE_CHANGE_NO_VALID_RESOURCES);
			return activeOnlineChangeResults;
		}

		// Any exception from the proxy is only logged, so the returned results may be empty or
		// partly filled.
		try {
			ComfortClientServiceProxy comfortClientServiceProxy = new ComfortClientServiceProxy();
			comfortClientServiceProxy.sendActiveOnlineChangesRequest(devNameResNamePLCIDList, activeOnlineChangeResults);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

		return activeOnlineChangeResults;

	}

	private void addToDeviceResourceMap(Map<String, HashSet<PLCResource>> deviceResourcesMap, PLCResource resTarget,
			String targetDeviceName) {
		Collection<Link> links = new ArrayList<Link>();
		links = DeploymentUtilities.getDeployedLeafLinks(resTarget, null);

		// A resource with no deployed leaf links is never added, so it cannot appear in the map.
		if (links.size() > 0) {

			for (Link link : links) {

				/**
				 * 1131 POU is needed
				 */
				String pouName = OnlineChangeUtils.find1131POUDomain(link);
				// The first link with a POU domain creates the device's set if needed; later
				// matching links re-add the same resource, which the set ignores.
				if (pouName != null) {
					if (deviceResourcesMap.get(targetDeviceName) == null) {
						deviceResourcesMap.put(targetDeviceName, new HashSet<PLCResource>());
					}
					deviceResourcesMap.get(targetDeviceName).add(resTarget);
				}
			}
		}
	}

}
