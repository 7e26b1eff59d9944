/*
 * Supplies the scheduling rules the build system applies to network manager entities, whose timing
 * depends on the entity's task at index 0. Consumption grace times come from that task's cycle
 * time and the consumption's cycle multiplier. Production valid times also use the ST or FS
 * timeout tolerance from SafetyNetSettings. returnAllProductionRates traces each element of the
 * network manager's productions back to the end point production that owns the same logical
 * address and collects that source task's cycle time. The other hooks build localized cycle time
 * messages, fetch a default cycle time from the DDF service, or return fixed values.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/** Scheduling strategy for network manager system entities.
 */
public class NetworkSchedulingStrategy extends PObjectImpl implements
        ISchedulingStrategy {
    
    private static final long serialVersionUID = -5058365027679348041L;
    
    /**
     * Created on the first getLogger call and reused after that; it is the platform logger for
     * SchedulingManager, not for this class.
     */
    private static Logger logger = null;
    public static Logger getLogger(){
        if (logger == null){
            logger = PlatformCorePlugin.getLogger(SchedulingManager.class);
        }
        return logger;
    }
    
    public NetworkSchedulingStrategy() {
        super();
    }
    
    /* 
     * (non-Javadoc)
     * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#applyTaskCycleTimeStrategy(
     * com.dravera.pas.sspbuildsystem.model.SSPSystemEntity, long)
     */
    public void applyTaskCycleTimeStrategy(SSPSystemEntity nwSysEntity, long netManagerBaseCycleTime) {
    }

    /** Sets the grace time of a network manager consumption from the base cycle time
     *  of the network manager task and the consumption cycle multiplier, plus 1 ms.
     */
    public void determineConsumptionGraceTime(Consumption cons) {
        // Only the first parent task is examined; a consumption with no parent tasks makes get(0)
        // throw.
        EList<Task> parentTasks = cons.getParentTasks();
        
        // The network manager has only one task
        Task task = parentTasks.get(0); 
        // Consumptions whose task belongs to any other entity keep their grace time unchanged.
        if(task.getParentEntity() instanceof NetworkManagerSystemEntity)
        {
            NetworkManagerSystemEntity nwSysEntity = 
                (NetworkManagerSystemEntity)task.getParentEntity();
            long baseCycleTime = nwSysEntity.getTasks().get(0).getCycleTime();
            // For example, a base cycle time of 10000 and a cycle multiplier of 2 give 20000, and
            // 21000 after the 1 ms below.
            long graceTime = baseCycleTime * cons.getCycleMultiplier();
                
            graceTime = graceTime + 1000L; //  + 1ms in microseconds
            cons.setGraceTime(graceTime);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#determineProductionValidTime(
     * com.dravera.pas.sspbuildsystem.model.Production, long)
     */
    public boolean determineProductionValidTime(Production prod, long systemCycleTickTime) {
        // Never set to true, so this method always returns false.
        boolean taskCycleTimeChange = false;
        
        EList<Task> parentTasks = prod.getParentTasks();
        // The network manager has only one task
        Task task = parentTasks.get(0); 
        if(task.getParentEntity() instanceof NetworkManagerSystemEntity)
        {
            NetworkManagerSystemEntity nwSysEntity = 
                (NetworkManagerSystemEntity)task.getParentEntity();
            
            int u32TimeoutTolerance;
            // An ST production reads the ST tolerance, any other the FS tolerance.
            if(prod.getFsst().getValue() == 0/*ST*/){
                u32TimeoutTolerance = SafetyNetSettings.ST_Info.u32TimeoutTolerance;                
            }
            else
            {
                u32TimeoutTolerance = SafetyNetSettings.FS_Info.u32TimeoutTolerance;
            }
            // The integer division makes a tolerance of 100 contribute 1, so the factor is 3; a
            // cycle time of 10000 and a multiplier of 1 then give 30000.
            long validTimeInMilliSecs = (2 + u32TimeoutTolerance / 100)
                    * nwSysEntity.getTasks().get(0).getCycleTime() * prod.getCycleMultiplier();
            // Integer division truncates: 30000 with a tick time of 10000 gives a valid time of 3
            // ticks.
            long validTimeInSysTicks = validTimeInMilliSecs / systemCycleTickTime;
            prod.setValidTime(validTimeInSysTicks);
        }
        return taskCycleTimeChange;
    }
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#queryProductionValidTime(com.dravera.pas.sspbuildsystem.model.Production)
	 */
	public long queryProductionValidTime(Production production) {
		// Always returns 0.
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#recalculateProductionValidTime(com.dravera.pas.sspbuildsystem.model.Production)
	 */
	public void recalculateProductionValidTime(Production production) {
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#determineInitialDataNodeTiming(com.dravera.pas.sspbuildsystem.model.Task, com.dravera.pas.sspbuildsystem.model.DataFlowNode)
	 */
	public Object determineInitialDataNodeTiming(Task task,
			DataFlowNode dataFlowNode) {
		// Always returns null; no initial data node timing is set for network managers.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#getGreaterThanMax(
	 * com.dravera.pas.sspbuildsystem.model.Task, long)
	 */
	public String getGreaterThanMax(Task task, long oldCycleTime) {
		String schedulingMessage = "";
		// Fills five message arguments: the device name, the old cycle time, the minimal, maximal
		// and current cycle times of the task.
		String[] bindingsMessage = new String[5];
		bindingsMessage[0] = task.getParentEntity().getParentDevice().getDeviceName();
		// Each time is divided by 1000 before binding, the same scale as the 1000L used for 1 ms
		// in determineConsumptionGraceTime.
		bindingsMessage[1] = ((oldCycleTime / 1000L) + "");
		bindingsMessage[2] = ((task.getMinimalCycleTime() / 1000L) + "");
		bindingsMessage[3] = ((task.getMaximalCycleTime() / 1000L) + "");
		bindingsMessage[4] = ((task.getCycleTime()/ 1000L) + "");
		schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_CycleTime_Max,bindingsMessage);
		return schedulingMessage;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#getLessThanMin(
	 * com.dravera.pas.sspbuildsystem.model.Task, java.util.Map)
	 */
	@Override
	public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> dataNodes) {
		String schedulingMessage = "";
		// Fills four message arguments: the device name, the task cycle time, and the task's
		// minimal and maximal cycle times.
		String[] bindingsMessage = new String[4];
		bindingsMessage[0] = task.getParentEntity().getParentDevice().getDeviceName();
		bindingsMessage[1] = (task.getCycleTime() + "");
		bindingsMessage[2] = ((task.getMinimalCycleTime() / 1000L) + "");
		bindingsMessage[3] = ((task.getMaximalCycleTime() / 1000L) + "");
		schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_CycleTime_Min,bindingsMessage);
		return schedulingMessage;
	}

	/** Collects the cycle times of the source productions of all elements
	 *  produced by the network manager task.
	 */
	public EList<Long> returnAllProductionRates(SSPSystemEntity sspSystemEntity) {
            // One rate is added per element, not per production, so equal cycle times repeat in
            // the list.
            EList<Long> productionRates = new BasicEList<Long>();
            // The cast means any entity other than a network manager throws ClassCastException
            // here.
            NetworkManagerSystemEntity nwSysEntity =
                            (NetworkManagerSystemEntity)sspSystemEntity;
            for (Production production :
                            nwSysEntity.getTasks().get(0).getProductions()){
                // An empty element list is treated as an error and stops the method with a
                // RuntimeException.
                if (production.getElements().size() <= 0)
                {
                        throw new RuntimeException("Element list of NW production "
                                + "is empty!");
                }
                EList<Element> elementList = production.getElements();
                for (Element prodElement : elementList){
                    String productionLogicalAddress = prodElement.getLogicalAddress();
                    // The network to search is reached through the parent device of the network
                    // manager task's entity.
                    Production prod = retrieveSourceProduction(productionLogicalAddress, 
                            nwSysEntity.getTasks().get(0).getParentEntity().getParentDevice().getParentNetworkRuntime());
                    if(prod != null){
                        // Find Production Cycletime:
                        long cycleTime = prod.getParentTasks().get(0).getCycleTime();
                        productionRates.add(cycleTime);
                    } else {
                        // Every element must have a matching source production; one that has none
                        // aborts the whole collection.
                        throw new RuntimeException("matching IM variable not found in "
                            + "determineSmallestProductionRate(..) in network domain");
                    }
                }
            }
            return productionRates;
	}
	
	// Finds the scheduling-participant production of an end point entity that contains
	// an element with the given logical address.
	private Production retrieveSourceProduction(String productionLogicalAddress, NetworkRuntime network) {
		// Devices, entities, tasks and productions are searched in list order, and the first
		// element with an equal logical address wins.
		for(PilzDevice device : network.getDevices()){
			
			for(ISystemEntity sysEntity : device.getSystemEntities()){
				if(sysEntity instanceof SSPEndPointSystemEntity){
					SSPEndPointSystemEntity endPointSysEntity = (SSPEndPointSystemEntity)sysEntity;
					for(Task task: endPointSysEntity.getTasks()){
						for(Production production : task.getProductions()){
							// Productions that do not take part in scheduling are skipped, even if
							// they carry a matching element.
							if(production.isSchedulingParticipant()){
								for(Element element : production.getElements()){
									if (element.getLogicalAddress().equals(productionLogicalAddress)){
										return production;
									}
								}
							}
						}
					}
				}
			}
				
		}
		// Null means no end point production carries the address; returnAllProductionRates turns
		// that into an exception.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#getDefaultTaskTime(com.dravera.pas.sspbuildsystem.model.Task)
	 */
	public long getDefaultTaskTime(Task task) {
		PilzDevice pilzDevice = task.getParentEntity().getParentDevice();
		String orderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
		// The device's order number and release cycle number, cast to int, select the default
		// cycle time in the DDF service.
		int releaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		
        // The DDF service is looked up by its interface's class name on each call.
        IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
        return ddfService.getDefaultCycleTimeForNetworkManager(orderNumber, releaseCycleNumber);
	}
}
