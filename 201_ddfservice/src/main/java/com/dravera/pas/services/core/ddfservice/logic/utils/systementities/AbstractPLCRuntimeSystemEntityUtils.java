/*
 * Derives task limits, online commands and memory-load support for a runtime-type system entity
 * from the variation points of its configured system part. Three per-priority getters each parse
 * one numeric variation point. getAvailableTaskPriorities keeps the priority keys whose limit is
 * above zero, and the single-argument getMaxNumberOfTasks sums the per-priority limits for just
 * those keys. Online commands are gathered from five services through the inherited
 * getSystemEntityOnlineCommands and merged into one array. The task lookups start from
 * getSystemEntity, so a configuration without this entity yields zero tasks and no priorities.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_lns;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_plcctl;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vc;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vf;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vw;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractPLCRuntimeSystemEntityUtils extends AbstractSystemEntity implements IDDFPLCRuntimeSystemEntity {

	@Override
	public int getMaxNumberOfTasks(DDFType configuration) {
		int maxNumberOfTasks = 0;
		List<String> availableTaskPriorties = getAvailableTaskPriorities(configuration);
		// Only priorities with a limit above zero are summed, so a negative parsed value never
		// lowers the total; for example, high 4, medium 0 and low 2 give the priorities High and
		// Low and a total of 6.
		for(String taskPriority : availableTaskPriorties) {
			maxNumberOfTasks += getMaxNumberOfTasks(configuration, taskPriority);
		}
		return maxNumberOfTasks;
	}
	
	@Override
	public int getMaxNumberOfTasks(DDFType configuration, String priority) {
		int maxNumberOfTasks = 0;
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// This entity check repeats the one in each per-priority getter, which fetches the system
		// part again.
		if (systemEntity != null) {
			// Priority keys are matched ignoring case; an unrecognised key leaves the result at 0,
			// and a null priority throws on equalsIgnoreCase.
			if (priority.equalsIgnoreCase("NumberOfHighPrioTasks")) {
				maxNumberOfTasks += getMaxNumberOfHighPriorityTasks(configuration);
			} else if (priority.equalsIgnoreCase("NumberOfMediumPrioTasks")) {
				maxNumberOfTasks += getMaxNumberOfMediumPriorityTasks(configuration); 
			} else if (priority.equalsIgnoreCase("NumberOfLowPrioTasks")) {
				maxNumberOfTasks += getMaxNumberOfLowPriorityTasks(configuration); 
			}
		}
		
		return maxNumberOfTasks;
	}
	
	@Override
	public List<String> getAvailableTaskPriorities(DDFType configuration) {
		
		List<String> availableTaskPriorities = new ArrayList<String>();
		SystemPartType systemEntity = getSystemEntity(configuration);
		if (systemEntity != null){
			// These key strings are the ones getMaxNumberOfTasks(configuration, priority) accepts,
			// so each returned entry can be passed back to it; entries always come in the order
			// high, medium, low.
			if (getMaxNumberOfHighPriorityTasks(configuration) > 0) {
				availableTaskPriorities.add("NumberOfHighPrioTasks");
			}
			if (getMaxNumberOfMediumPriorityTasks(configuration) > 0) {
				availableTaskPriorities.add("NumberOfMediumPrioTasks");
			}
			if (getMaxNumberOfLowPriorityTasks(configuration) > 0) {
				availableTaskPriorities.add("NumberOfLowPrioTasks");
			}
		}
		return availableTaskPriorities;
	}
	
	@Override
	public Enum<?>[] getAllOnlineCommands(DDFType configuration) {
		// Service order differs from the gateway variant, with vw before lns, then vf, vc and
		// plcctl; duplicates are kept, and each per-service array must be non-null for
		// Arrays.asList.
		List<Enum<?>> allOnlineCommands = new ArrayList<Enum<?>>();

		IDDFBasic_online_service vwCommand = new DDFPas_services_vw();
		Enum<?>[] systemEntityVWOnlineCommands = getSystemEntityOnlineCommands(configuration,
				vwCommand.getServiceName(),
				vwCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityVWOnlineCommands));

		IDDFBasic_online_service lnsCommand = new DDFPas_services_lns();
		Enum<?>[] systemEntityLNSOnlineCommands = getSystemEntityOnlineCommands(configuration,
				lnsCommand.getServiceName(),
				lnsCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityLNSOnlineCommands));

		IDDFBasic_online_service vfsCommand = new DDFPas_services_vf();
		Enum<?>[] systemEntityVFOnlineCommands = getSystemEntityOnlineCommands(configuration,
				vfsCommand.getServiceName(),
				vfsCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityVFOnlineCommands));

		IDDFBasic_online_service vcCommand = new DDFPas_services_vc();
		Enum<?>[] systemEntityVCOnlineCommands = getSystemEntityOnlineCommands(configuration,
				vcCommand.getServiceName(),
				vcCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityVCOnlineCommands));

		IDDFBasic_online_service plcctlCommand = new DDFPas_services_plcctl();
		Enum<?>[] systemEntityPLCCTLOnlineCommands = getSystemEntityOnlineCommands(configuration,
				plcctlCommand.getServiceName(),
				plcctlCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityPLCCTLOnlineCommands));

		return allOnlineCommands.toArray(new Enum<?>[0]);
	}
	
	@Override
	public int getMaxNumberOfLowPriorityTasks(DDFType configuration) {
		int maxNumberOfTasks = 0;
		SystemPartType systemEntity = getSystemEntity(configuration);

		if (systemEntity != null) {
			// Task limits come from the part's other variation points, not its feature-support
			// ones, and are looked up by the same key that the priority list uses.
			List<VariationPointType> variationPoints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
			VariationPointType supportedModulesVariationPointGroup = VariationPointUtils.getInstance().getVariationPoint(variationPoints, "NumberOfLowPrioTasks");
			if (supportedModulesVariationPointGroup != null){
				String priorityValue = supportedModulesVariationPointGroup.getValue().getValue();
				// A missing variation point, or a null or empty value, leaves the limit at 0; a
				// non-numeric value makes Integer.valueOf throw NumberFormatException, and a value
				// such as "3" gives 3.
				if(priorityValue != null && !priorityValue.isEmpty()) {
					maxNumberOfTasks = Integer.valueOf(supportedModulesVariationPointGroup.getValue().getValue());
				}
			}
		}

		return maxNumberOfTasks;
	}

	@Override
	public int getMaxNumberOfMediumPriorityTasks(DDFType configuration) {
		int maxNumberOfTasks = 0;
		SystemPartType systemEntity = getSystemEntity(configuration);

		if (systemEntity != null) {
			List<VariationPointType> variationPoints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
			VariationPointType supportedModulesVariationPointGroup = VariationPointUtils.getInstance().getVariationPoint(variationPoints, "NumberOfMediumPrioTasks");
			if (supportedModulesVariationPointGroup != null){
				// Same parsing rules as the low-priority getter: an empty or absent value means 0,
				// and non-numeric text throws.
				String priorityValue = supportedModulesVariationPointGroup.getValue().getValue();
				if(priorityValue != null && !priorityValue.isEmpty()) {
					maxNumberOfTasks = Integer.valueOf(supportedModulesVariationPointGroup.getValue().getValue());
				}
			}
			
		}

		return maxNumberOfTasks;
	}

	@Override
	public int getMaxNumberOfHighPriorityTasks(DDFType configuration) {
		int maxNumberOfTasks = 0;
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		if (systemEntity != null) {
			List<VariationPointType> variationPoints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
			VariationPointType supportedModulesVariationPointGroup = VariationPointUtils.getInstance().getVariationPoint(variationPoints, "NumberOfHighPrioTasks");
			if (supportedModulesVariationPointGroup != null){
				// Same rules again: an absent or empty value gives 0, and digits are parsed as the
				// limit.
				String priorityValue = supportedModulesVariationPointGroup.getValue().getValue();
				if(priorityValue != null && !priorityValue.isEmpty()) {
					maxNumberOfTasks = Integer.valueOf(supportedModulesVariationPointGroup.getValue().getValue());
				}
			}
		}
		
		return maxNumberOfTasks;
	}
	
	@Override
	public boolean isMemoryLoadSupported(DDFType configuration) {
		
		SystemPartType systemEntity = getSystemEntity(configuration);
		// Memory-load support is read from the feature-support variation points rather than the
		// other variation points used for task limits.
		List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance()
				.getSpecificSystemPartFeatureSupportVariationPoints(systemEntity);
		VariationPointType variationPoint = VariationPointUtils.getInstance()
				.getVariationPoint(listOfVariationPointGroup, IDDFService.VariationPoint.PQC32776MEM.getXmlName());
		// Presence of the variation point alone decides the answer; its value is never read, so
		// even an empty value reports support.
		if(variationPoint != null) {
			return true;
		}
		return false;

	}
	
}
