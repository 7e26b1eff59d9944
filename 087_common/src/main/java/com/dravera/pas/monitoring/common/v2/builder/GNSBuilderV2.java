/*
 * Collects the LNS services of every device in a fixed device list and turns each one into entity
 * info records for a GNS configuration. Each LNS service found yields records built from its
 * config ID, the owning entity's logical id and the device name. The records go into the caller's
 * list through the superclass helper createEntityInfo. The other overridden hooks add nothing per
 * device: storing an LNS config ID does nothing, and the device namespace and shared namespace are
 * set to empty "st" elements.
 */
package com.dravera.pas.monitoring.common.v2.builder;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedNamespace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class GNSBuilderV2 extends AbstractGNSBuilderV2 {

	/**
	 * Set once by a constructor; runThroughDevices walks every device in it, whichever device the
	 * configuration is being built for.
	 */
	private List<PilzDevice> _allDevices;

	public GNSBuilderV2(ISystemEntity systemEntity) {
		// Takes the device list from the network runtime that owns the entity's device, so that
		// device is part of the list.
		this(systemEntity.getParentDevice().getParentNetworkRuntime().getDevices());
	}

	public GNSBuilderV2(List<PilzDevice> allDevices) {
		super();

		_allDevices = allDevices;

	}

	/**
	 * Keys the map by logical id, so a later put with the same id overwrites the earlier one. An
	 * entity with two LNS services keeps only the last, and a framework entity wins over a system
	 * entity with the same logical id, since framework entities are scanned second.
	 */
	private Map<String, ILNSService> getServices(PilzDevice otherDevice) {
		// Maps the logical id of each entity to its LNS service
		Map<String, ILNSService> lnsServices = new HashMap<String, ILNSService>();
		EList<ISystemEntity> systemEntities = otherDevice.getSystemEntities();
		EList<ISFWEntity> systemFrameWorkEntities = otherDevice.getSystemFrameWorkEntities();

		for (ISystemEntity entity : systemEntities) {
			EList<IRuntimeService> rservices = entity.getServices();
			for (IRuntimeService service : rservices) {
				if (service instanceof ILNSService) {
					lnsServices.put(entity.getLogicalId(), (ILNSService) service);
				}
			}
		}
		for (ISFWEntity entity : systemFrameWorkEntities) {
			EList<IRuntimeService> rservices = entity.getServices();
			for (IRuntimeService service : rservices) {
				if (service instanceof ILNSService) {
					lnsServices.put(entity.getLogicalId(), (ILNSService) service);
				}
			}
		}

		return lnsServices;
	}

	@Override
	protected void runThroughDevices(IPasProject project, PilzDevice device, List<GlobalNS.EntityInfo> entityInfoList) {
		// The device parameter is not used here; services come from every listed device.
		for (PilzDevice otherDevice : _allDevices) {
			Map<String, ILNSService> lnsServices = getServices(otherDevice);

			// HashMap iteration order is unspecified, so records within one device are appended in
			// no fixed order.
			for (Map.Entry<String, ILNSService> service : lnsServices.entrySet()) {
				Set<GlobalNS.EntityInfo> entityInfos = createEntityInfo(project, service.getValue().getConfigID(),
						service.getKey(), otherDevice.getDeviceName());
				entityInfoList.addAll(entityInfos);
			}
		}
	}

	@Override
	protected void storeLNSConfigID(IPasProject project, String configId, String deviceName) {
		// Do nothing.
	}

	@Override
	protected Namespace createNamespace(IPasProject project, PilzDevice device) {
		return null;
	}

	@Override
	protected void populateNamespaces(IPasProject project, PilzDevice device, GNSConfig gns) {
		// Empty device namespace and empty shared namespace.
		Namespace namespace = _gnsFactory.createNamespace();
		namespace.setFsst("st");
		gns.setNamespace(namespace);

		SharedNamespace sharedNamespace = _gnsFactory.createSharedNamespace();
		sharedNamespace.setFsst("st");
		gns.setSharedNamespace(sharedNamespace);
	}
}
