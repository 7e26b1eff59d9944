/*
 * Builds the global namespace (GNS) configuration for a device from the LNS services of every
 * device in a network, and creates its namespace from the whole project graph. For each device in
 * the stored list, runThroughDevices gathers LNS services keyed by entity logical ID, turns each
 * into entity infos and appends them to the caller's list. createNamespace builds the namespace
 * from a graph that spans all domains. storeLNSConfigID is overridden to record nothing.
 */
package com.dravera.pas.monitoring.common.v1.builder;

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
import com.dravera.ssp.xmlmodel.v1.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v1.opc.gns.Namespace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class GNSBuilderV1 extends AbstractGNSBuilderV1 {
    /**
     * The network's device list that runThroughDevices scans, set once by a constructor.
     */
    private List<PilzDevice> _allDevices;

    public GNSBuilderV1(ISystemEntity systemEntity) {
        // Uses the device list of the network runtime that owns this entity's parent device, so
        // every device in that network is scanned.
        this(systemEntity.getParentDevice().getParentNetworkRuntime().getDevices());
    }

    public GNSBuilderV1(List<PilzDevice> devices) {
        _allDevices = devices;
    }

    /**
     * Maps each entity logical ID to an LNS service found on the device's system entities and
     * framework entities.
     */
    private Map<String, ILNSService> getServices(PilzDevice otherDevice) {
        Map<String, ILNSService> lnsServices = new HashMap<>();
        EList<ISystemEntity> systemEntities = otherDevice.getSystemEntities();
        EList<ISFWEntity> systemFrameWorkEntities = otherDevice.getSystemFrameWorkEntities();

        // Retrieve LNS Services of device
        for (ISystemEntity entity : systemEntities) {
            EList<IRuntimeService> rservices = entity.getServices();
            for (IRuntimeService service : rservices) {
                if (service instanceof ILNSService) {
                    // Only one service is kept per logical ID, so a later LNS service of the same
                    // entity replaces an earlier one.
                    lnsServices.put(entity.getLogicalId(), (ILNSService) service);
                }
            }
        }
        // Framework entities are scanned second, so one that shares a logical ID with a system
        // entity overwrites that entity's service.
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
        // Goes over every device in the stored list, taking no device from the method arguments.
        for (PilzDevice otherDevice : _allDevices) {
            Map<String, ILNSService> lnsServices = getServices(otherDevice);
            for (Map.Entry<String, ILNSService> service : lnsServices.entrySet()) {
                // Each logical ID and LNS service pair becomes a set of entity infos, built from
                // the service's config ID and tagged with the owning device's name.
                Set<GlobalNS.EntityInfo> entityInfos = createEntityInfo(project, service.getValue().getConfigID(), service.getKey(), otherDevice.getDeviceName());

                // Appends to the list the caller passed in, so results from all devices build up
                // in it.
                entityInfoList.addAll(entityInfos);
            }
        }
    }

    @Override
    protected void storeLNSConfigID(IPasProject project, String configId, String deviceName) {
        // do nothing
    }

    @Override
    protected Namespace createNamespace(IPasProject project, PilzDevice device) {
        Namespace namespace = _gnsFactory.createNamespace();

        namespace.setFsst("st");

        // Builds the namespace graph across all domains, using the DA OPC type.
        GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.DA);
        // Passes a null filter to the shared graph-to-namespace conversion.
        return createNamespaceFromGraph(project, namespace, nsGraph, null, device);

    }

}
