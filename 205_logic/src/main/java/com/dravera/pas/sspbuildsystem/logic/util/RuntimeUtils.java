/*
 * Resolves runtime information for build steps from Eclipse extension points and from PAS
 * services. The INetProvider extension point supplies the device application. The OPC device
 * service answers OPC questions by device name. The DDF service gives converter names, versions,
 * channel counts and boot/COM group data, keyed by the parent device's order number and firmware
 * release cycle number. Some methods throw when the DDF service is missing, while others fall back
 * to defaults.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice.OPCType;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.NetProviderModel;
import com.dravera.pas.sspbuildsystem.logic.util.internal.ConfigurationElementComparator;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Arrays;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class RuntimeUtils {
    /**
     * Retrieves an array of configuration elements based on the configuration in the Plugin Registry
     */

    public static IConfigurationElement[] getConfigurationElements(String extensionPointId) {
        // Without a registry or a matching extension point, an empty array is returned instead of
        // null, so callers can safely check the length.
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        if (registry == null) {
            return new IConfigurationElement[0];
        }

        IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionPointId);
        if (extensionPoint == null) {
            return new IConfigurationElement[0];
        }

        IConfigurationElement[] elements = extensionPoint.getConfigurationElements();
        // The array is sorted in place in the order that ConfigurationElementComparator defines,
        // so "first element" below means first in that order.
        Arrays.sort(elements, new ConfigurationElementComparator());
        return elements;
    }

    public static DeviceApplication getDeviceApplication(IPasProject pasProject, ISystemEntity systemEntity) {
        // using the extension point, create the execution class for the right
        // device application type; only the first provider is used
        IConfigurationElement[] elements = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.INetProvider");

        DeviceApplication result = null;

        // Only the first provider in sorted order is used. With no providers, the result stays
        // null.
        if (!(elements.length == 0)) {
            NetProviderModel model = new NetProviderModel(elements[0]);
            result = model.getDeviceApplication(pasProject, systemEntity);
        }

        return result;
    }

    public static boolean isOPCDevice(IPasProject project, PilzDevice dev) {
    	// Eclipse Assert throws AssertionFailedException when either value is null, so the lookup
    	// always receives a device name.
    	Assert.isNotNull(dev);
    	Assert.isNotNull(dev.getDeviceName());
        final IOPCDevice opcDevice = RuntimeUtils.getOPCDevice(project, dev);
        // A device unknown to the OPC service counts as not an OPC server.
        if (null != opcDevice) {
            return opcDevice.isOPCServer();
        } else {
            return false;
        }
    }


    public static OPCType getOPCDeviceType(IPasProject project, PilzDevice dev) {
    	Assert.isNotNull(dev);
    	Assert.isNotNull(dev.getDeviceName());
        final IOPCDevice opcDevice = RuntimeUtils.getOPCDevice(project, dev);
        if (null != opcDevice) {
            return opcDevice.getOPCType();
        } else {
            // NONE is returned when the OPC service knows no device with this name.
            return OPCType.NONE;
        }
    }
    
    public static IOPCDevice getOPCDevice(IPasProject project,PilzDevice dev){
 	    // This service is looked up by its Class object, while the DDF lookups below pass the
 	    // interface's name string; the result is not checked for null before use.
 	    final IOPCDeviceService OPCService = (IOPCDeviceService) PASServicePlugin
                .getPASService(IOPCDeviceService.class);
        return OPCService.getOPCDevice(project, dev.getDeviceName());
    }


    /**
     * Re-Calculates the document converterName (Calls the instance of DDF Service)
     *
     * @return name of a document converter 
     * @throws RuntimeException
     *             when the DDF service is missing or the converter class cannot be found
     */
    public static String getDocumentConverterName(String deviceOrderNumber, int deviceReleaseCycleNumber, String entityType,
            String entityModelVersion, int documentId){

        IDDFService DDFService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());

        // A missing DDF service is fatal here, unlike in getNumberOfChannelsOnEntity, which falls
        // back to a default.
        if(DDFService == null)
            throw new RuntimeException("DDF Service not found");

        // The numeric document id is passed to the service as its decimal string.
        String converterName = DDFService.getDocumentConverterName(deviceOrderNumber, deviceReleaseCycleNumber, entityType, 
                entityModelVersion, String.valueOf(documentId));

        //Abort if the class name does not exist in the runtime
        try {
            //Oi! yes you! don't remove me !!  I'm useful!
        	Class.forName(converterName);
        } catch (ClassNotFoundException cnfe) {
            ExceptionLogger.logException(cnfe);
            PlatformCorePlugin.getLogger(RuntimeUtils.class).error(cnfe.getMessage(), cnfe);
            // Class.forName loads and initializes the named converter class, so an unloadable name
            // fails here instead of later during conversion. The failure is logged twice and then
            // surfaced with the converter name.
            throw new RuntimeException("getConverterName(): cannot locate class: " + converterName);
        }

        return converterName;
    }
    
    /**
     * Call the instance of DDFService to get the number of times we need to call the entity document converter
     */
    
    public static int getNumberOfChannelsOnEntity(IEntity entity) {
        IDDFService DDFService = (IDDFService) PASServicePlugin
                .getPASService(IDDFService.class.getName());
        int result;
        if (DDFService != null) {
            // The order number is passed as a string, and the release cycle number is cast to int
            // before the lookup.
            result = DDFService.getNumberChannelsOnEntity(
                    String.valueOf(entity.getParentDevice().getDeviceOrderNumber()), (int) entity
                            .getParentDevice().getFirmwareInformation().getReleaseCycleNumber(),
                    entity.getEntityName());
        } else {
            // Without the service the entity is treated as having one channel, so its converter
            // runs once.
            result = 1;
        }
        return result;
    }
    
    public static String getDocumentVersion(PilzDevice dev, String documentType, String documentInstanceName) {
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        if(ddfService == null){
            // A missing service is fatal, as in getDocumentConverterName.
            throw new RuntimeException("DDF Service not found");
        }
        
        String converterVersion = ddfService.getDocumentConverterVersion(
                String.valueOf(dev.getDeviceOrderNumber()), (int)dev.getFirmwareInformation().getReleaseCycleNumber(), 
                documentType, documentInstanceName);

        return converterVersion;
    }
    
    public static void setSystemEntityBootComGroupOrder(IEntity entity) {
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        // Without the service the entity's group flags and orderings are left unchanged, and no
        // error is raised.
        if (ddfService != null) {
        	
        	// The order number and release are computed once and reused for all four queries
        	// below.
        	String orderNumber = String.valueOf(entity.getParentDevice().getDeviceOrderNumber());
        	int releaseCyleNumber = (int) entity.getParentDevice().getFirmwareInformation().getReleaseCycleNumber();
        	
            // Membership flags are set first and group orderings after; each value comes from a
            // separate service query keyed by the entity name.
            entity.setElementOfDeviceManagerBootupGroup(ddfService.isEntityInBootUpGroup(orderNumber,
                    releaseCyleNumber, entity.getEntityName()));
            entity.setElementOfDeviceManagerCommunicationsGroup(ddfService.isEntityInCOMGroup(orderNumber, releaseCyleNumber, entity.getEntityName()));

            entity.setDeviceManagerBootupGroupOrdering(ddfService.getBootUpGroupOrder(orderNumber ,
            		releaseCyleNumber, entity.getEntityName()));
            entity.setDeviceManagerCommunicationsGroupOrdering(ddfService.getCOMGroupOrder(orderNumber , releaseCyleNumber,
                            entity.getEntityName()));
        }
    }

}
