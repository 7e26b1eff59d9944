package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_us;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ChannelSpecificEntityInstanceNamesType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ChannelsType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.CycleMultiplierType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DataFlowRulesType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.EntityCycleTimeType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartOrderingInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Base for system entity helpers: every lookup goes through getSystemEntityName(), so a subclass
 * only needs to supply that name to locate its part of the DDF configuration.
 */
public abstract class AbstractSystemEntity implements IDDFSystemEntity {

	// Method to get a system entity of the current configuration
	private SystemPartType getSystemEntity(DDFType configuration, String systemEntityName) {
		
		SystemPartType locatedSystemEntity = null;
		
		// retrieve the platform specific part from the DDF
		PSS4000Product pss4000 = (PSS4000Product) configuration.getPlatformSpecificPart();
		
		// retrieve all system part type entries
		List<SystemPartType> listOfSystemEntities = pss4000.getSystemPart();
		
		// The loop does not stop at a match, so if several parts share the name, the last one in
		// the list wins; a null or empty name never matches and yields null.
		for (SystemPartType systemEntity : listOfSystemEntities) {
			
			// get the named system entity from the list using its name
			if ((systemEntityName != null) && (!systemEntityName.isEmpty())) {
				// Assumes every system part has a non-null entity instance name.
				if (systemEntity.getEntityInstanceName().equals(systemEntityName)) {
					locatedSystemEntity = systemEntity;
				}
			}
		}
		
		return locatedSystemEntity;
	}

	// Method to get the ordering info of the current entity
	private SystemPartOrderingInfoType getSystemEntityOrdering(DDFType configuration) {
		
		SystemPartOrderingInfoType systemEntityOrdering = null;		
	
		// get hold of common system part properties which should be equal for all entity types
		systemEntityOrdering = getSystemEntity(configuration).getCommonSystemPartProperties().getSystemPartOrderingInfo();
		
		return systemEntityOrdering;
	}
	
	private DataFlowRulesType getDataFlowRules(SystemPartType systemEntity) {
		
		return systemEntity.getSpecificSystemPartProperties().getDataFlowRules();
	}
	
	private List<EntityCycleTimeType> getEntityCycleTimeConstraints(SystemPartType systemEntity){

		// A fresh list is returned, so callers may modify it without touching the configuration;
		// it is empty when the rules carry no cycle times.
		List<EntityCycleTimeType> listOfCycleTimes = new ArrayList<EntityCycleTimeType>();
		
		DataFlowRulesType dataFlowRules = getDataFlowRules(systemEntity);
		
		List<EntityCycleTimeType> listOdfRulefCycleTimes = dataFlowRules.getEntityCycleTime();
		if((listOdfRulefCycleTimes != null) && (!listOdfRulefCycleTimes.isEmpty())){
			
			listOfCycleTimes.addAll(listOdfRulefCycleTimes);
		}
		
		return listOfCycleTimes;
	}
	
	private List<DocConverterInfoType> getEntityDocumentConverters(SystemPartType systemEntity){
		
		return systemEntity.getCommonSystemPartProperties().getDocConverterInfo();
	}

	/**
	 * Returns null when no system part carries this entity's name.
	 */
	@Override
	public SystemPartType getSystemEntity(DDFType configuration) {
		
		SystemPartType locatedSystemEntity = null;
		
		// locate the entity by the name of this system entity
		SystemPartType systemEntity = getSystemEntity(configuration, getSystemEntityName());
		if (systemEntity != null) {
			
			locatedSystemEntity = systemEntity;
		}
			
		return locatedSystemEntity;
	}

	@Override
	public int getBootUpOrderNumber(DDFType configuration) {
		
		int bootupOrder = 0;
		
		SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
		
		// Throws if the entity is absent, because the ordering lookup does not check for null.
		bootupOrder = entityOrdering.getBootUpGroupNumber();
		
		return bootupOrder;
	}
	
	@Override
	public boolean isInBootUpGroup(DDFType configuration) {
				
		SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
		
		return entityOrdering.isIsBootUpGroup();
	}

	@Override
	public int getComGroupOrder(DDFType configuration) {
		
		int comGroupOrder = 0;
		
		SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
		
		comGroupOrder = entityOrdering.getComGroupNumber();
		
		return comGroupOrder;
	}

	@Override
	public boolean isInComGroup(DDFType configuration) {
		
		boolean isInComGroup = false;
		
		SystemPartOrderingInfoType entityOrdering = getSystemEntityOrdering(configuration);
		
		isInComGroup = entityOrdering.isIsComGroup();
		
		return isInComGroup;		
	}
	
	@Override
	public int getDefaultEntityCycleTime(DDFType configuration, String cycleTimeType) {

		int cycleTime = 0;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// first get the related entity out of the configuration
		if(systemEntity != null){
		
			// read all cycle time constraints for this entity
			List<EntityCycleTimeType> listOfCycleTimeConstraints = getEntityCycleTimeConstraints(systemEntity);
			
			// the default cycle time is taken from the first constraint of this entity
			for(EntityCycleTimeType cycleTimeConstraint : listOfCycleTimeConstraints){
				
				// Only the first constraint is used, so cycleTimeType plays no part here; an empty
				// constraint list leaves the result at 0.
				cycleTime = cycleTimeConstraint.getDefaultCycleTime();
				break;
			}
		}
		
		return cycleTime;
	}
	
	@Override
	public VariationPointType getVariationPoint(DDFType configuration, String variationPointName) {
		
		// A missing entity is passed on as null to VariationPointUtils.
		SystemPartType systemEntity = getSystemEntity(configuration);		
		
		List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
		
		VariationPointType variationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup, variationPointName);
		
		return variationPoint;
	}
	
	@Override
	public int getMinimumEntityCycleTime(DDFType configuration, String cycleTimeType) {

		int cycleTime = 0;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// first get the related entity out of the configuration
		if(systemEntity != null){
		
			// read all cycle time constraints for this entity
			List<EntityCycleTimeType> listOfCycleTimeConstraints = getEntityCycleTimeConstraints(systemEntity);
			
			// iterate through the list of cycletimes for this entity in order to locate the required value
			for(EntityCycleTimeType cycleTimeConstraint : listOfCycleTimeConstraints){
				
				// Without a break, the last constraint whose name matches (ignoring case) decides
				// the value, unlike the maximum lookup, which takes the first.
				if(cycleTimeConstraint.getCycleTimeName().equalsIgnoreCase(cycleTimeType)){
					
					cycleTime = cycleTimeConstraint.getMinimumCycleTime();
				}
			}
		}
		
		return cycleTime;
	}
	
	@Override
	public int getMaximumEntityCycleTime(DDFType configuration, String cycleTimeType) {

		int cycleTime = 0;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// first get the related entity out of the configuration
		if(systemEntity != null){
		
			// read all cycle time constraints for this entity
			List<EntityCycleTimeType> listOfCycleTimeConstraints = getEntityCycleTimeConstraints(systemEntity);
			
			// iterate through the list of cycletimes for this entity in order to locate the required value
			for(EntityCycleTimeType cycleTimeConstraint : listOfCycleTimeConstraints){
				
				if(cycleTimeConstraint.getCycleTimeName().equalsIgnoreCase(cycleTimeType)){
						
					cycleTime = cycleTimeConstraint.getMaximumCycleTime();
					break;
				}
			}
		}
		
		return cycleTime;
	}

	@Override
	public int getMinimumCycleMultiplier(DDFType configuration, String cycleMultiplierType) {
		
		int minCycleMultiplier = 0;
		
		SystemPartType systemEntity = getSystemEntity(configuration);

		// first get the related entity out of the configuration
		if(systemEntity != null){

			// read all cycle time constraints for this entity
			List<EntityCycleTimeType> listOfCycleTimeConstraints = getEntityCycleTimeConstraints(systemEntity);

			// iterate through the list of cycletimes for this entity in order to locate the required value
			nextCycleTimeConstraint:
			for(EntityCycleTimeType cycleTimeConstraint : listOfCycleTimeConstraints){
				
				// Multiplier names are compared case-sensitively, unlike the cycle time names.
				for(CycleMultiplierType cycleMultiplier : cycleTimeConstraint.getCycleMultiplier()){
					
					if(cycleMultiplier.getCycleMultiplierName().equals(cycleMultiplierType)){
						
						// The value is stored as text; a non-numeric value throws
						// NumberFormatException.
						minCycleMultiplier = Integer.parseInt(cycleMultiplier.getMinimumCycleMultiplier());
						// Only the first matching multiplier per constraint counts, but later
						// constraints still overwrite it, so the last constraint with a match
						// decides the result; with no match the result stays 0.
						continue nextCycleTimeConstraint;
					}
				}
			}
		}
		
		return minCycleMultiplier;
	}

	@Override
	public int getMaximumCycleMultiplier(DDFType configuration, String cycleMultiplierType) {

		int maxCycleMultiplier = 0;
		
		SystemPartType systemEntity = getSystemEntity(configuration);

		// first get the related entity out of the configuration
		if(systemEntity != null){

			// read all cycle time constraints for this entity
			List<EntityCycleTimeType> listOfCycleTimeConstraints = getEntityCycleTimeConstraints(systemEntity);

			// iterate through the list of cycletimes for this entity in order to locate the required value
			nextCycleTimeConstraint:
			for(EntityCycleTimeType cycleTimeConstraint : listOfCycleTimeConstraints){
				
				for(CycleMultiplierType cycleMultiplier : cycleTimeConstraint.getCycleMultiplier()){
					
					if(cycleMultiplier.getCycleMultiplierName().equals(cycleMultiplierType)){
						
						maxCycleMultiplier = Integer.parseInt(cycleMultiplier.getMaximumCycleMultiplier());
						// As for the minimum, the last constraint with a matching multiplier
						// decides the result.
						continue nextCycleTimeConstraint;
					}
				}
			}
		}
		
		return maxCycleMultiplier;
	}

	@Override
	public int getMinimumTaskCycleTime(DDFType configuration, String cycleTimeType) {

		int cycleTime = 0;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// first get the related entity out of the configuration
		if(systemEntity != null){
			
			// read all cycle time constraints for this entity
			List<VariationPointType> ethipOtherConstraints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
			
			// iterate through the list of cycletimes for this entity in order to locate the required value
			for(VariationPointType cycleTimeConstraint : ethipOtherConstraints){
				
				if(cycleTimeConstraint.getVariationPointName().equalsIgnoreCase(cycleTimeType)){
					
					// The value is read from the variation point whose name matches the type,
					// ignoring case; text that is not an integer throws NumberFormatException.
					cycleTime = Integer.parseInt(cycleTimeConstraint.getValue().getValue());
					break;
				}
			}
		}
		
		return cycleTime;
	}

	@Override
	public int getMaximumTaskCycleTime(DDFType configuration, String cycleTimeType) {

		int cycleTime = 0;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// first get the related entity out of the configuration
		if(systemEntity != null){
		
			// read all cycle time constraints for this entity
			List<VariationPointType> ethipOtherConstraints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
			
			// iterate through the list of cycletimes for this entity in order to locate the required value
			for(VariationPointType cycleTimeConstraint : ethipOtherConstraints){
				
				if(cycleTimeConstraint.getVariationPointName().equalsIgnoreCase(cycleTimeType)){
					
					cycleTime = Integer.parseInt(cycleTimeConstraint.getValue().getValue());
					break;
				}
			}
		}
		
		return cycleTime;
	}


	@Override
	public int getMinSupportedRpi(DDFType configuration, String rpiType) {

		int cycleTime = 0;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// first get the related entity out of the configuration
		if(systemEntity != null){
			
			// read all cycle time constraints for this entity
			List<VariationPointType> ethipOtherConstraints = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity);
			
			// iterate through the list of cycletimes for this entity in order to locate the required value
			for(VariationPointType suppRpiConstraint : ethipOtherConstraints){
				
				if(suppRpiConstraint.getVariationPointName().equalsIgnoreCase(rpiType)){
					
					cycleTime = Integer.parseInt(suppRpiConstraint.getValue().getValue());
					break;
				}
			}
		}
		
		return cycleTime;
	}
		
	@Override
	public String[] getNameOfChannelsOnEntity(DDFType configuration) {

		// Stays null, not an empty array, when the entity is absent.
		String[] names = null;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// Start to get all channel name in for entity
		if(systemEntity != null) {
		
			// The array follows the order of the channel specific instance names in the DDF.
			names = new String[systemEntity.getChannelSpecificEntityInstanceNames().size()];
			
			// iterate through the list of Channels to get Channel name
			for(int index = 0; index < systemEntity.getChannelSpecificEntityInstanceNames().size(); index++){
				
				names[index] = systemEntity.getChannelSpecificEntityInstanceNames().get(index).getChannelSpecificEntityInstanceName();
			}
		}
		
		return names;
	}
	
	@Override
	public String getDocumentConverter(DDFType configuration, String documentType, String channelId) {

		String documentConverterName = "";
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// read a list of all existing document converters for this entity
		List<DocConverterInfoType> listOfConverters = getEntityDocumentConverters(systemEntity);
		
		// locate the required converter
		nextConverter:
		for(DocConverterInfoType documentConverter : listOfConverters){
			
			// Stops once a converter has been found, so the first document converter with a
			// matching type and channel wins.
			if(!documentConverterName.isEmpty()){
				break nextConverter;
			}
			
			// check the document type name
			if(documentConverter.getDocumentType().equalsIgnoreCase(documentType)){
				
				// get a list of all converters for the channels of this entity for the current document type
				List<ChannelsType> channels = documentConverter.getChannels();
				
				for(ChannelsType channel : channels){
					
					String documentConverterChannelId =  channel.getChannelID();
										
					if(documentConverterChannelId.equalsIgnoreCase(channelId)){
						
						// If the channel has a null converter name, the empty check above would
						// throw NullPointerException on the next pass.
						documentConverterName = channel.getChannelSpecificDocConverter();
						
						// Moves on to the next converter entry, where the check above ends the
						// loop.
						continue nextConverter;
					}
				}
			}
		}
		
		return documentConverterName;
	}

	
	@Override
	public DocConverterInfoType getDocumentConverterInfo(DDFType configuration, String documentType) {
		
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// read a list of all existing document converters for this entity
		List<DocConverterInfoType> listOfConverters = getEntityDocumentConverters(systemEntity);
		
		DocConverterInfoType result = null;
		
		// locate the required converter
		for(DocConverterInfoType documentConverter : listOfConverters){
			
			// check the document type name
			if(documentConverter.getDocumentType().equalsIgnoreCase(documentType)){
				result = documentConverter;
				break;
			}
		}
		

		return result;
	}
	
	@Override
	public int getNumberOfChannelsOnEntity(DDFType configuration) {

		int numberOfChannels = 0;
	
		SystemPartType systemEntity = getSystemEntity(configuration);
		// Throws NullPointerException when the entity is absent from the configuration.
		numberOfChannels = systemEntity.getNumberOfChannels();
		
		return numberOfChannels;
	}
	
	
	
	@Override
	public int getPhase(DDFType configuration){
		
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		return systemEntity.getPhase();
	}

	@Override
	public boolean isCapabilitySupported(DDFType configuration) {
		
		boolean isSupported = false;
		
		SystemPartType systemEntity = getSystemEntity(configuration);
		
		// Support means only that a system part with this entity's name is present in the
		// configuration.
		if(systemEntity == null){
			isSupported = false;
		}
		else{
			isSupported = true;
		}
		
		return isSupported;
	}
	
	@Override
	public IDDFBasic_online_service getOnlineService(DDFType configuration, String serviceName){
	
		IDDFBasic_online_service requiredOnlineService = null;
		
		// Get a list of all available online service of this system entity
		List<IDDFBasic_online_service> availableOnlineService = getAvailableOnlineServices(configuration);
		
		
		// No break, so when names match ignoring case the last service wins; null when none
		// matches.
		for(IDDFBasic_online_service onlineService : availableOnlineService){
		
			if(onlineService.getServiceName().equalsIgnoreCase(serviceName)){
		
				requiredOnlineService = onlineService;
			}
		}
		
		return requiredOnlineService;
	}
	
	/**
	 * Builds new service objects on each call; subclasses can override it to extend the set.
	 */
	public List<IDDFBasic_online_service> getAvailableOnlineServices(DDFType configuration){
		
		List<IDDFBasic_online_service> allOnlineServices = new ArrayList<IDDFBasic_online_service>();
		
		IDDFBasic_online_service usCommand = new DDFPas_services_us();
		allOnlineServices.add(usCommand);
		
		return allOnlineServices;
	}
		
	@Override
	public Enum<?>[] getAllOnlineCommands(DDFType configuration){
		
		List<Enum<?>> allOnlineCommands = new ArrayList<Enum<?>>();
		
		List<IDDFBasic_online_service> availableOnlineServices = getAvailableOnlineServices(configuration);

		for(IDDFBasic_online_service onlineSerivce : availableOnlineServices){
			
			// Keeps only the commands that this entity enables through variation points in the
			// DDF.
			Enum<?>[] systemEntityOnlineCommands = getSystemEntityOnlineCommands(configuration, onlineSerivce.getServiceName(), onlineSerivce.getServiceCommands());
			allOnlineCommands.addAll(Arrays.asList(systemEntityOnlineCommands));
		}

		return allOnlineCommands.toArray(new Enum<?>[0]);
	}
	
	protected Enum<?>[] getSystemEntityOnlineCommands(DDFType configuration, String onlineCommandGroup, List<Enum<?>> onlineCommands){
		
		// all activated online commands of this system entity are collected into this list
		List<Enum<?>> listOfOnlineCommands = new ArrayList<Enum<?>>();
		
		// get the related system entity of the given system entity
		SystemPartType networkManagerSystemEntity = getSystemEntity(configuration);
		
		// The variation points are read for the named command group only.
		List<VariationPointType> listOfVariationPoints = VariationPointUtils.getInstance().getSpectificSystemPartOnlineCommandVariationPoints(networkManagerSystemEntity, onlineCommandGroup);
		if((listOfVariationPoints != null) && (!listOfVariationPoints.isEmpty())){
			
			for(VariationPointType variationPoint :  listOfVariationPoints){
				
				for(Enum<?> command : onlineCommands){
					
					// Command constants are matched to variation point names ignoring case; the
					// contains check drops duplicates when several points map to the same command.
					if(command.name().equalsIgnoreCase(variationPoint.getVariationPointName())){
						
						if(!listOfOnlineCommands.contains(command)){
							listOfOnlineCommands.add(command);
						}
					}
				}
			}
		}
		
		return listOfOnlineCommands.toArray(new Enum<?>[0]);
	}
}
