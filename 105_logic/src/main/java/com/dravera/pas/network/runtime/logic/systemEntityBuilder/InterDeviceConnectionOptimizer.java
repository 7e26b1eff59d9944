package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Production;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

/**
 * This is an enum singleton, so its state is shared across all callers.
 */
public enum InterDeviceConnectionOptimizer {
	
	INSTANCE;
	
	/**
	 * Shared mutable state set on each call; concurrent calls could mix device names in the
	 * warnings.
	 */
	private String _currDeviceName;
	
	/**
	 * Checks to see if there is a ST to FS connection to be moved over to the FS connection group. This will check the whole device and all FS/ST consumptions.
	 * 
	 * The check is based on the device -> cycle time -> consumption list.
	 * 
	 * <b>Note:</b> If a production shall be split, give warnings, but do nothing additional.
	 * @param deviceName used for warning messages
	 * @param consumptionsDetailsForDevice the consumption details per remote device
	 */
	public void optimizeNetworkConnections(String deviceName, Collection<ConsumptionDetailsPerRemoteDevice> consumptionsDetailsForDevice) {
		
		_currDeviceName = deviceName;
		
		for (ConsumptionDetailsPerRemoteDevice consumptionDetailsForDevice  : consumptionsDetailsForDevice) {
			
			// Get the FS and the ST Map for this device (remote)
			Map<Long, ArrayList<ConsumptionElementDetails>> fsConsumptions = consumptionDetailsForDevice.getFsConsumptions();
			Map<Long, ArrayList<ConsumptionElementDetails>> stConsumptions = consumptionDetailsForDevice.getStConsumptions();
			
			ArrayList<ConsumptionElementDetails> currFsConsumptionElementDetailsForTaskTime = null;
			ArrayList<Long> emptyCycleList = new ArrayList<Long>();

			// If there is a scenario in which there are shared outputs between two cycle groupings, that have because of their producing tasks been separated, check to see if they can be reconnected
			// Only the ST consumptions are traversed
			
			for (Long cycleTime: stConsumptions.keySet())
			{
				// for each cycle time, check for corresponding consumptionElement List
				currFsConsumptionElementDetailsForTaskTime = checkSiblingFSConsumptionForCorrespondingTaskTimeList(cycleTime, fsConsumptions);
				
				if (currFsConsumptionElementDetailsForTaskTime != null)
				{
					ArrayList<ConsumptionElementDetails> stConsumptionElementDetailsForTaskTime = stConsumptions.get(cycleTime);
					// Nothing is removed from the ST list by this call, so the size check below
					// only catches lists that were already empty.
					processSTListAndLookForPotentialMovers(stConsumptionElementDetailsForTaskTime, currFsConsumptionElementDetailsForTaskTime);
					
					// If all ST-consumptions have been resolved, store the corresponding list
					if (stConsumptionElementDetailsForTaskTime.size() == 0)
					{
						emptyCycleList.add(cycleTime);
					}
				}
			}
			
			// Remove all empty lists
			for (Long entryToRemove : emptyCycleList)
			{
				stConsumptions.remove(entryToRemove);
			}
		}
	}
	
	/**
	 * Method looks for FS Connection-List and returns it, if it has corresponding taskTime for the earlier
	 * identified ST-Connection List. 
	 * @param taskTime
	 * @param fsConsumptionsMap
	 * @return the FS consumption list for the task time, or null if there is none
	 */
	private ArrayList<ConsumptionElementDetails> checkSiblingFSConsumptionForCorrespondingTaskTimeList(Long taskTime, Map<Long, ArrayList<ConsumptionElementDetails>> fsConsumptionsMap)
	{
		if(fsConsumptionsMap.containsKey(taskTime))
		{
			return fsConsumptionsMap.get(taskTime);
		}
		
		return null;
	}

	/**
	 * Goes through all the ST connections and checks whether their production belongs to the same data flow node as
	 * the production of one of the FS connections. If so, a build warning is created that the consistency range is split.
	 * @param stConsumptionElementDetailsForTaskTime
	 * @param fsConsumptionElementDetailsForTaskTime
	 */
	private void processSTListAndLookForPotentialMovers(ArrayList<ConsumptionElementDetails> stConsumptionElementDetailsForTaskTime, ArrayList<ConsumptionElementDetails> fsConsumptionElementDetailsForTaskTime) {
		
		// A list of all the ST elements whose production shares a DataFlowNode with an FS element.
		ArrayList<ConsumptionElementDetails> stToFsMovers = new ArrayList<ConsumptionElementDetails>();
		
		// Check to see if the STS elements have their production in the same DataFlowNode as the FS elements.
		DataFlowNode dfNode = null;
		
		for (ConsumptionElementDetails currStConsumption : stConsumptionElementDetailsForTaskTime) {
			
			dfNode = currStConsumption.getProductionElement().getParentDataFlowNode();
			
			for (ConsumptionElementDetails consumptionElementDetails : fsConsumptionElementDetailsForTaskTime) {
				
				DataFlowNode fsConsumptionElementParentDataFlowNode = consumptionElementDetails.getProductionElement().getParentDataFlowNode();
				
				// Nodes are matched with equals on the FS side's parent node. A null FS parent
				// never matches, even if the ST parent is also null.
				if((fsConsumptionElementParentDataFlowNode != null) && fsConsumptionElementParentDataFlowNode.equals(dfNode)){
					
					// Each ST consumption is added at most once, even if it matches several FS
					// entries.
					if(!stToFsMovers.contains(currStConsumption)){
						stToFsMovers.add(currStConsumption);
					}
				}
			}			
		}
		
		if(stToFsMovers.size() > 0){
			
			String productionName = "";
			
			// dfNode is the node of the last ST consumption iterated, not necessarily the one that
			// matched. When it is not a Production, the name is an empty string.
			if(dfNode instanceof Production){
				productionName = ((Production)dfNode).getConsistencyRangeName();
			}
			
			String buildWarningMessage = NLS.bind(Messages.NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit, productionName, _currDeviceName);
			// Emits at most one warning per cycle-time group, no matter how many ST consumptions
			// matched.
			PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, buildWarningMessage, null, Messages.NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit_No_Parameters);

		}		
	}
}
