/*
 * Gathers the LNS services of every device in a network and turns each one into global namespace
 * entity info entries. The device list is fixed when the builder is constructed, either as given
 * or taken from the network runtime that owns an entity's parent device. runThroughDevices walks
 * that list, getServices collects each device's LNS services keyed by logical id, and
 * createEntityInfo turns each service into entries. populateNamespaces attaches an empty namespace
 * and shared namespace marked "st". storeLNSConfigID does nothing, and createNamespace returns
 * null.
 */
package com.dravera.pas.monitoring.common.v3.builder;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.v3.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v3.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v3.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v3.opc.gns.SharedNamespace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Builder for the global namespace, collecting the LNS services of all devices.
 */
public class GNSBuilderV3 extends AbstractGNSBuilderV3 {
    
    /**
     * Devices scanned on every run, whatever device is being built; the list passed in is stored
     * as the same reference.
     */
    private List<PilzDevice> _allDevices;
    

    /**
     * Constructor which sets the device. The device must be set, otherwise the builder is in an illegal state.
     * 
     * @param systemEntity
     *            The device, from which the tag should be generated.
     */
    public GNSBuilderV3(ISystemEntity systemEntity) {
        // Follows the entity to its parent device and then to that device's network runtime; a
        // null link anywhere in this chain throws NullPointerException.
        this(systemEntity.getParentDevice().getParentNetworkRuntime().getDevices());
    }

    public GNSBuilderV3(List<PilzDevice> allDevices) {
        _allDevices = allDevices;
    }

    /**
     * Keys each LNS service by the logical id of the entity that owns it. If an entity has several
     * LNS services, or two entities share a logical id, the later put overwrites the earlier one.
     * Framework entities are scanned after system entities, so they win such clashes. HashMap
     * order is unspecified, so the order of the resulting entries is not fixed.
     */
    private Map<String, ILNSService> getServices(PilzDevice otherDevice) {
        Map<String, ILNSService> lnsServices = new HashMap<>();

        @SuppressWarnings("unchecked")
        EList<ISystemEntity> systemEntities = otherDevice.getSystemEntities();
        
        @SuppressWarnings("unchecked")
        EList<ISFWEntity> systemFrameWorkEntities = otherDevice.getSystemFrameWorkEntities();

        for (ISystemEntity entity : systemEntities) {
            @SuppressWarnings("unchecked")
            EList<IRuntimeService> rservices = entity.getServices();
            for (IRuntimeService service : rservices) {
                if (service instanceof ILNSService) {
                    lnsServices.put(entity.getLogicalId(), (ILNSService) service);
                }
            }
        }

        for (ISFWEntity entity : systemFrameWorkEntities) {
            @SuppressWarnings("unchecked")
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
        // The device argument is not used, so every device in the list contributes, including the
        // one being built.
        for (PilzDevice otherDevice : _allDevices) {
            Map<String, ILNSService> lnsServices = getServices(otherDevice);

            for (Map.Entry<String, ILNSService> service : lnsServices.entrySet()) {
                // Passes the service's config id, the owning entity's logical id and the device
                // name.
                Set<GlobalNS.EntityInfo> entityInfos = createEntityInfo(project, service.getValue().getConfigID(), service.getKey(), otherDevice.getDeviceName());
                entityInfoList.addAll(entityInfos);
            }

        }
    }

    @Override
    protected void storeLNSConfigID(IPasProject project, String configID, String deviceName) {

    }

    @Override
    protected Namespace createNamespace(IPasProject project, PilzDevice device) {
        return null;
    }

    @Override
    protected void populateNamespaces(IPasProject project, PilzDevice device, GNSConfig gns) {
        {
            // Builds new, empty nodes on each call and replaces whatever namespace and shared
            // namespace the config held before.
            Namespace namespace = _gnsFactory.createNamespace();
            namespace.setFsst("st");
            gns.setNamespace(namespace);

            SharedNamespace sharedNamespace = _gnsFactory.createSharedNamespace();
            sharedNamespace.setFsst("st");

            gns.setSharedNamespace(sharedNamespace);
        }
    }
}
