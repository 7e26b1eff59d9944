/*
 * Supplies the global nameservice entities from every device in a device list, and builds a
 * namespace from the whole project graph. runThroughDevices collects each device's LNS services
 * keyed by logical ID and turns each service into entity entries via createEntityInfo.
 * createNamespace builds the OPC DA namespace graph over all domains and hands it to
 * createNamespaceFromGraph.
 */
package com.dravera.pas.monitoring.common.builder;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.opc.gns.Namespace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class GNSBuilderV0 extends AbstractGNSBuilderV0 {

	private List<PilzDevice> _allDevices;

	/**
	 * Uses every device of the network runtime that holds the system entity's parent device.
	 */
	public GNSBuilderV0(ISystemEntity systemEntity) {
		this(systemEntity.getParentDevice().getParentNetworkRuntime().getDevices());
	}

	public GNSBuilderV0(List<PilzDevice> devices) {
		_allDevices = devices;
	}

	/**
	 * System entities are read before system framework entities. A later LNS service with the same
	 * logical ID replaces an earlier one in the map.
	 */
	private Map<String, ILNSService> getServices(final PilzDevice otherDevice) {
		Map<String, ILNSService> lnsServices = new HashMap<>();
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
	protected void runThroughDevices(final IPasProject project, PilzDevice device, List<GlobalNS.EntityInfo> entityInfoList) {
		// Covers each device in the list, not only the given one. The map's order is arbitrary,
		// but the caller sorts the final list.
		for (PilzDevice otherDevice : _allDevices) {
			Map<String, ILNSService> lnsServices = getServices(otherDevice);
			for (Map.Entry<String, ILNSService> service : lnsServices.entrySet()) {
				Set<GlobalNS.EntityInfo> entityInfos = createEntityInfo(project, service.getValue().getConfigID(),
						service.getKey(), otherDevice.getDeviceName());
				entityInfoList.addAll(entityInfos);
			}
		}
	}

	/**
	 * A no-op here, so this builder stores no config IDs.
	 */
	@Override
	protected void storeLNSConfigID(final IPasProject project, final String configId, final String deviceName) {
		// DO NOTHING
		
	}

	@Override
	protected Namespace createNamespace(IPasProject project,PilzDevice  device) {
		Namespace namespace = _gnsFactory.createNamespace();
		namespace.setFsst("st");
		
		GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.DA);		
		
		// Passes null as the vertex filter for the graph walk.
		return createNamespaceFromGraph(project, namespace, nsGraph,null,device);
	}
}
