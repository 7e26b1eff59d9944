package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SafetyNetpOptimisationType;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Class which stores only the consumption details which are on a remote safety device.
 * 
 * Data structure available: Map of Maps
 * <p>
 * Pilz Device -> Consumption Details of this Device (to OTHER remote devices)
 * <p>
 * The consumption details are further subdivided by STS and FS according to the cycle time
 * <p>
 * For each Pilz Device the list of consumption details is available: 
 */
public class DeviceConsumptionsDetails {
   
    private PilzDevice _consumptionDevice;
	private Map<PilzDevice, ConsumptionDetailsPerRemoteDevice> _consumptionsDetailsPerRemoteDevice;
    
    /** Logger instance */
    private static Logger logger = null;
    
    /**
     * Returns the logger instance of this class.
     * 
     * @return The logger.
     */
    public static Logger getLogger() {
        
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(DeviceConsumptionsDetails.class);
        }
        
        return logger;
    }

    /**
     * Constructor - Builds the ConsumptionDetails objects needed to create the physical networks for the devices.
     * 
     * @param productionElements the production elements
     * @param currentDevice the current device
     * @param buildContext the build context
     * @param currentProject the current project
     */
    public DeviceConsumptionsDetails(Map<Link, Element> productionElements, PilzDevice currentDevice,
            BuildContext<IMappingRegistry> buildContext, IPasProject currentProject) {

        _consumptionDevice = currentDevice;
        _consumptionsDetailsPerRemoteDevice = new LinkedHashMap<PilzDevice, ConsumptionDetailsPerRemoteDevice>();

        // Get the consumptions for this device
        ArrayList<Element> deviceConsumptions = retrieveConsumptions(currentDevice);

        // Every connected address of every consumption is checked, so one consumption linked to
        // several remote productions is stored once per production.
        for (Element consumptionElement : deviceConsumptions) {

            // Resolve the logical address of the element
            List<Link> connectedLogicalAddresses = getConnectedLogicalAddress(consumptionElement, buildContext);

            for (Link logicalAddress : connectedLogicalAddresses) {
                // Addresses with no known production are skipped, as are productions on the same
                // device.
                if (productionElements.containsKey(logicalAddress)) {
                    Element productionElement = productionElements.get(logicalAddress);
                    if (isProductionOnRemoteDevice(consumptionElement, productionElement)) {
                        storeConsumptionDetails(consumptionElement, productionElement, currentProject, buildContext);
                    }
                }
            }
        }
        
        // All connected consumptions must be analyzed before the inter device connection optimizations are performed
        
        //*****************************************************************
        // Optimization of physical connections
        //*****************************************************************
            
        // Analyze if the rest of connected ST Consumptions can be included in the FS connections.
        // If not, give information to the user, that the consistency range has been split.

        downgradeFsToSt(_consumptionsDetailsPerRemoteDevice.values());
        
       // Only issues warnings; the maps keep their contents except that emptied ST lists are
       // dropped.
       InterDeviceConnectionOptimizer.INSTANCE.optimizeNetworkConnections(_consumptionDevice.getDeviceName(), _consumptionsDetailsPerRemoteDevice.values());
    }

	/**
	 * Moves FS consumption groups over to the ST connection group. This will check all remote devices and all FS consumptions.
	 * 
	 * The check is based on the device -> cycle time -> consumption list.
	 * 
	 * Only moves a group of consumptions for a cycle time if none of their productions is FS.
	 * 
	 */
	private void downgradeFsToSt(Collection<ConsumptionDetailsPerRemoteDevice> consumptionDetails) {
		
		Collection<ConsumptionDetailsPerRemoteDevice> remoteConsumptionDetailsList = consumptionDetails;
		
		for (ConsumptionDetailsPerRemoteDevice consumptionDetailsPerRemoteDevice : remoteConsumptionDetailsList) {
			
			Map<Long, ArrayList<ConsumptionElementDetails>> fsConsumptions = consumptionDetailsPerRemoteDevice.getFsConsumptions();
			Map<Long, ArrayList<ConsumptionElementDetails>> stConsumptions = consumptionDetailsPerRemoteDevice.getStConsumptions();
			
			Set<Long> fsConKeySet = fsConsumptions.keySet();
			Iterator<Long> fsConKeyIterator = fsConKeySet.iterator();
			
			// Removal goes through the iterator because deleting from the map directly while
			// iterating its key set would throw ConcurrentModificationException.
			while (fsConKeyIterator.hasNext()) {
				
				Long cycleTime = fsConKeyIterator.next();
				ArrayList<ConsumptionElementDetails> fsElements = fsConsumptions.get(cycleTime);
				
				// Only convert consumptions based off a whole cycle time of STS consumptions.
				if(isListCompletelySt(fsElements)){			
					
					// When the ST map already has this cycle time, the moved elements are appended
					// after the existing ones. For example, ST {10ms:[a]} plus FS {10ms:[b]} gives
					// ST {10ms:[a,b]}.
					ArrayList<ConsumptionElementDetails> stElements = stConsumptions.get(cycleTime);
					
					if(stElements == null){
						stElements = new ArrayList<ConsumptionElementDetails>();
						stConsumptions.put(cycleTime, stElements);
					}
						
					// Copy all the remaining elements to the new st list.
					stElements.addAll(fsElements);
					
					// Removes the FS elements.
					fsConKeyIterator.remove();					
				}				
			}
		}
	}
	
	/**
	 * Determines if the list contains only ST Consumptions TRUE or at least 1 FS Consumption FALSE
	 * 
	 * @param elementList
	 * @return boolean
	 */
	private boolean isListCompletelySt(List<ConsumptionElementDetails> elementList) {
		
		boolean isCompletelySt = true;
		
		// An empty list counts as completely ST and is moved, which leaves an empty ST list
		// behind.
		for (ConsumptionElementDetails consumptionElementDetails : elementList) {
			
			// Decides by the production's FS/ST flag only, not the consumption's flag.
			if(consumptionElementDetails.getProductionElement().getFsst() == Fsst.FS){
				isCompletelySt = false;
				// No matter what the rest of the list is, you at least 1 FS so you cannot convert any of the others without splitting the network.
				break;
			}
			
		}
		
		return isCompletelySt;
	}

	/**
     * Returns a list of all elements used as consumption for the provided device.
     * 
     * @param currentDevice Returned list consists of all elements used as consumption on this device.
     * 
     * @return the consumption elements of the device
     */
    protected ArrayList<Element> retrieveConsumptions(PilzDevice currentDevice) {

        ArrayList<Element> deviceConsumptions = new ArrayList<Element>();

        for (ISystemEntity sysEntity : currentDevice.getSystemEntities()) {
            if (sysEntity instanceof SSPSystemEntity) {
                SSPSystemEntity entity = (SSPSystemEntity) sysEntity;
                for (Task task : entity.getTasks()) {
                    for (Consumption consumption : task.getConsumptions()) {
                        // All elements of all consumptions of all tasks are collected. Non-SSP
                        // entities are ignored, and duplicates are kept.
                        deviceConsumptions.addAll(consumption.getElements());
                    }
                }
            }
        }

        return deviceConsumptions;
    }

    /**
     * Stores the details of the consumption.
     * 
     * @param consumptionElement current consumption Element
     * @param productionElement current production Element
     * @param currentProject the current project
     * @param buildContext the build context
     * 	
     */
    protected void storeConsumptionDetails(Element consumptionElement, Element productionElement, IPasProject currentProject,
            BuildContext<IMappingRegistry> buildContext) {

        ConsumptionElementDetails consumptionDetails = new ConsumptionElementDetails(consumptionElement, productionElement);
        
        PilzDevice deviceContainingProduction = getContainingDevice(productionElement);
        PilzDevice deviceContainingConsumption = getContainingDevice(consumptionElement);
        
        // The remote device is the production's device. Every remote production device therefore
        // gets exactly one entry, created lazily.
        if (!_consumptionsDetailsPerRemoteDevice.containsKey(deviceContainingProduction)) {
            ConsumptionDetailsPerRemoteDevice detailsPerRemoteDevice = new ConsumptionDetailsPerRemoteDevice();
            _consumptionsDetailsPerRemoteDevice.put(deviceContainingProduction, detailsPerRemoteDevice);
        }

        // The same rate is used for both groups. Only the FS or ST target map differs.
        if (treatAsFs(consumptionElement, productionElement, currentProject, buildContext)) {	
            _consumptionsDetailsPerRemoteDevice.get(deviceContainingProduction).addToCycleTimeHashMap(true, consumptionDetails,
                    getTransmissionRate(consumptionDetails.getProductionElement(), consumptionElement, deviceContainingProduction, deviceContainingConsumption));
        } else {
            _consumptionsDetailsPerRemoteDevice.get(deviceContainingProduction).addToCycleTimeHashMap(false, consumptionDetails,
               getTransmissionRate(consumptionDetails.getProductionElement(), consumptionElement, deviceContainingProduction, deviceContainingConsumption));
        }
    }

    /**
     * Returns true if the connection of has to be treated as a fs connection.
     * 
     * @param consumption an element that handels the consumption
     * @param production the production element
     * @param currentProject the current project
     * @param buildContext the current build context
     * 
     * @return treatAsFs
     */
    protected boolean treatAsFs(Element consumption, Element production, IPasProject currentProject,
            BuildContext<IMappingRegistry> buildContext) {
        
        // For a member of a complex variable, the safety type of the enclosing complex type
        // decides the result and overrides the FS/ST flags of both elements.
        if (LogicalAddressUtils.isPartOfComplexVariable(new Link(production.getLogicalAddress()), currentProject)) {
            
            Link containingComplexType = LogicalAddressUtils.getContainingComplexType(new Link(production.getLogicalAddress()), currentProject);
            // Assumes the mapping registry resolves the complex type; a null interface here would
            // throw.
            IMInterface imInterface = buildContext.getMappingRegistry().getResolvedLink(containingComplexType);
            Safetytype safetytype = imInterface.getSafetytype();

            if (safetytype == Safetytype.SAFE || safetytype == Safetytype.SAFEANDSTANDARD) {
                return true;
            } else {
                return false;
            }
        }
        boolean isFs = false;
        
        if(production.getFsst() == Fsst.ST){
            // If the production is ST the consumption has to be ST
            // we do this by flagging it isFs = false
            
            isFs = false;
        }
        else if(consumption.getFsst() == Fsst.FS && production.getFsst() == Fsst.FS) {
            
         // If the consumption is FS and the production is FS return true.
        	isFs = true;
        }
        else{
        	// Covers a consumption that is not FS whose production is FS. A single-channel
        	// consuming device takes it as ST, and any other channel count keeps it as FS.
        	if(getContainingDevice(consumption).getNumberOfChannels() == 1){
        		// If the consumption is not FS and we can change the consumption to ST we do this by isFs = false
            	isFs = false;
        	}
        	else{
        		
        		// Can be FS or ST connection but is currently FS
        		isFs = true;
        	}       	        
        }
        
        return isFs;
    }

    /**
     * a List of all logical addresses that are connected to the logical address of the given element is returned.
     * 
     * @param consumptionElement an element that handels the consumption
     * @param buildContext the current build context
     * 
     * @return connectedLogicalAddresses is a List of all logical addresses that are connected to the given element's
     *         logical address.
     */
    private List<Link> getConnectedLogicalAddress(Element consumptionElement, BuildContext<IMappingRegistry> buildContext) {
            
        List<Link> connnectedLogicalAddress = new ArrayList<Link>();

        String consumptionLogicalAddress = consumptionElement.getLogicalAddress();

        // A consumption with no logical address yields an empty list, so nothing is stored for it.
        if (consumptionLogicalAddress != null) {

            Collection<Link> connectedLinks = buildContext.getMappingRegistry().getConnectedLinks(new Link(consumptionLogicalAddress));

            for (Link connnectedLink : connectedLinks) {

                connnectedLogicalAddress.add(connnectedLink);
            }      

            // Check the consumption elements logical address to a connected agree link
            Collection<Link> agreeMappings = buildContext.getMappingRegistry().getConnectedAgreeLinks(new Link(consumptionLogicalAddress));

            for (Link agreeMapping : agreeMappings) {

                // Null agree links are filtered out here, while the plain connected links are
                // added without a null check.
                if (agreeMapping != null) {

                    connnectedLogicalAddress.add(agreeMapping);
                }              
            }

            return connnectedLogicalAddress;

        } else {

            return connnectedLogicalAddress;
        }
    }

    /**
     * Returns true if the consumption and production are done on different pilzDevices.
     * 
     * @param consumptionElement represents a consumption on the pilz device
     * @param productionElement fetches datas for the consumption from an other source.
     * 
     * @return isProductionOnRemoteDevice
     */
    protected boolean isProductionOnRemoteDevice(Element consumptionElement, Element productionElement) {

        String consumptionElementDeviceName = getContainingDevice(consumptionElement).getDeviceName();
        String productionElementDeviceName = getContainingDevice(productionElement).getDeviceName();

        // Devices are compared by name, not identity, so two device objects with the same name
        // count as local.
        return !consumptionElementDeviceName.equals(productionElementDeviceName);
    }

    /**
     * Returns the PilzDevice that contains the provided element.
     * <p>
     * Reconstructs the whole path (Element -> DataFlowNode -> Task -> Entity -> Device)
     * 
     * @param elementToExamine Elements parent is needed.
     * 
     * @return device that contains the provided element
     */
    private PilzDevice getContainingDevice(Element elementToExamine) {

        return getContainingTask(elementToExamine).getParentEntity().getParentDevice();
    }

    /**
     * See specific implementation for the different safety NetP optimization modes.
     * 
     * @param production the production element
     * @param consumption the consumption element
     * @param sendDevice sending device
     * @param receiveDevice receiving device
     * 
     * @return The transmission rate between two devices.
     */
    private long getTransmissionRate(Element production, Element consumption, PilzDevice sendDevice, PilzDevice receiveDevice) {

        // Depending on receive Device optimization settings
        SafetyNetpOptimisationType safetyNetPOptMode = receiveDevice.getSafetyNetpOptimisation();

        // With LOWER_RESPONSE_TIME the producer's cycle is used. Otherwise the slower of the two
        // tasks is used, for example producer 10 and consumer 30 gives 30.
        long productionRate = getContainingTask(production).getCycleTime();

        if (safetyNetPOptMode == SafetyNetpOptimisationType.LOWER_RESPONSE_TIME) {

            return productionRate;

        } else {

            long consumptionRate = getContainingTask(consumption).getCycleTime();

            return Math.max(productionRate, consumptionRate);
        }
    }

    /**
     * Returns the container task of the element.
     * <p>
     * Reconstructs the whole path (Element -> DataFlowNode -> Task)
     * 
     * @param elementToExamine Elements parent is needed.
     * 
     * @return container Task of the element
     */
    private Task getContainingTask(Element elementToExamine) {

        // Only the first parent task is used, and the cast assumes it is a Task. An element with
        // no parent tasks would throw IndexOutOfBoundsException.
        return (Task) elementToExamine.getParentDataFlowNode().getParentTasks().get(0);
    }

    /**
     * @return _consumptionDevice
     */
    public PilzDevice getPilzDevice() {

        return _consumptionDevice;
    }

    /**
     * @return _consumptionsDetailsPerRemoteDevice
     */
    public Map<PilzDevice, ConsumptionDetailsPerRemoteDevice> getConsumptionDetailsPerRemoteDevice() {

        return _consumptionsDetailsPerRemoteDevice;
    }
}
