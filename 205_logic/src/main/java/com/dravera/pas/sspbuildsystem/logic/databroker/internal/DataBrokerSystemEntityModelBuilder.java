package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.CPDependencyUtil;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * This class is used to build a data broker system entity model from
 * an entity model.
 */
public class DataBrokerSystemEntityModelBuilder {
	
	/**
	 * retrieve an data broker build system xml model from a device model
	 * @param device the pilz device model which represents a device
	 * @param context the build context passed on to the cp dependency creation
	 * @return the data broker model that represents it from a build system perspective
	 *  
	 */
	public DataBroker getDBSystemEntityModel(PilzDevice device, BuildContext<IMappingRegistry> context){
		//create the data broker model
		_dbModel = DBFactory.eINSTANCE.createDataBroker();
		// The entity name, parent device and logical id are set first because the channel count
		// and physical ids below are derived from this model.
		_dbModel.setEntityName(SystemEntityNames.DATA_BROKER_ENTITY);
		_dbModel.setParentDevice(device);
		// The logical id comes from the device name, and the ".channel_a"/".channel_b" physical
		// ids are built by appending to it.
		String newBrokerLogicalId = SspBuildSystemIdUtils.getDataBrokerId(device.getDeviceName());
		_dbModel.setLogicalId(newBrokerLogicalId);
		
		//add additional String_ids to db model
		String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		// The document name depends on the active project, so a project must be open when this
		// runs.
		_dbModel.setConfigurationDocumentName(SspBuildSystemIdUtils.getComConfigDbDocName(projectName,device.getDeviceName()));
		//get the number of channels the entity runs on
		int chNum = RuntimeUtils.getNumberOfChannelsOnEntity(_dbModel);
		//set the number of channels the entity runs on
		_dbModel.setNumberOfChannelsEntityRunsOn(chNum);
		
		// This FSST setting is overwritten further down by the type from getEntitySafetyType, so
		// the product class decides the final type.
		if(_dbModel.getNumberOfChannelsEntityRunsOn() == 2){
			_dbModel.setSystemEntityType(SystemEntityType.FSST);
		}
	
		// Runs after the channel count is set on the model.
		RuntimeUtils.setSystemEntityBootComGroupOrder(_dbModel);
		
		//add the entity type to the model (ST or FSST)
		_dbModel.setSystemEntityType(getEntitySafetyType(device));
		//add the system entities physical ids
		setPhysicalIds();
		//add productions and consumptions now
		addProductionsAndConsumptionsToModel(device);
		//now add create the cp dependencies and mappings via a util object
		new CPDependencyUtil().addConsumptionDependencyListAndMappingListToModel(_dbModel.getConsumptions(), 
				_dbModel.getProductions(), 
				_dbModel.getConsumptionProductionDependencies(), 
				_dbModel.getConsumptionMappings(),
				true,
				context);
		// The same _dbModel field is replaced on every call, so one builder instance cannot build
		// two models at once.
		return _dbModel;
	}
	
	
	/**
	 * the data broker model being created
	 */
	private DataBroker _dbModel;
	/**
	 * get safety type
	 * @param device 
	 */
	private SystemEntityType getEntitySafetyType(PilzDevice device) {
		// FSST is the default, and only product class types 0 and 264080 give ST.
		SystemEntityType type = SystemEntityType.FSST;
		//now work out if it is ST or FSST from the product class type
		int orderType = (int)device.getProductClassType(); 
		// The long product class type is cast to int before the comparison, so values outside the
		// int range wrap around before they are compared.
		if(orderType == 0 || orderType == 264080){
			type = SystemEntityType.ST;
		}
		return type;
	}
	
	/**
	 * this is used to set a valid physical id on the data broker model
	 * by building it from the logical id of the entity and appending with a postfix
	 */
	private void setPhysicalIds() {
		//there is always a channel_a
		ChannelInformation channelInfo = ModelFactory.eINSTANCE.createChannelInformation();
		// A second channel is added only when more than one channel was counted, so the list holds
		// one or two entries.
		_dbModel.getChannelInformation().add(channelInfo);
		channelInfo.setPhysicalId(_dbModel.getLogicalId()+".channel_a");
		if(_dbModel.getNumberOfChannelsEntityRunsOn() > 1){
			channelInfo = ModelFactory.eINSTANCE.createChannelInformation();
			_dbModel.getChannelInformation().add(channelInfo);
			channelInfo.setPhysicalId(_dbModel.getLogicalId()+".channel_b");
		}
	}
	
	/**
	 * this method is used to go through all system entities and access the tasks
	 * the tasks contain the important productions and consumptions
	 * @param device
	 */
	private void addProductionsAndConsumptionsToModel(PilzDevice device){
		//get all system entities
		EList<ISystemEntity> systemEntities = device.getSystemEntities();
		// Only SSPSystemEntity instances with a non-null task list contribute; other entity kinds
		// are skipped.
		for(ISystemEntity systemEntity : systemEntities){
			EList<Task> tasksList = null;
			//if the system entity has tasks then process them
			if(SSPSystemEntity.class.isAssignableFrom(systemEntity.getClass())
					&& (tasksList = ((SSPSystemEntity)systemEntity).getTasks()) != null){
				//now go through the tasks one by one and access the productions and consumptions
				for(Task task : tasksList){
					// Productions are deduplicated by name across all tasks, and the first one
					// found with a given name is kept.
					EList<Production> taskProductions = task.getProductions();
					if(taskProductions != null){
						for(Production taskProduction : taskProductions){
							if(!productionAlreadyExistsIn(taskProduction,_dbModel.getProductions())){
								_dbModel.getProductions().add(taskProduction);
							}
						}
					}
					// Consumptions are deduplicated by name in the same way as productions.
					EList<Consumption> taskConsumptions = task.getConsumptions();
					if(taskConsumptions != null){
						for(Consumption taskConsumption : taskConsumptions){
							if(!consumptionAlreadyExistsIn(taskConsumption,_dbModel.getConsumptions())){
								_dbModel.getConsumptions().add(taskConsumption);
							}
						}
					}
				}
			}
		}
	}


	/**
	 * check to see if the production is already in the production list or not
	 * @param production the production to check
	 * @param productions the list of productions to check against
	 * @return whether a production with the same name is already in the list
	 */
	private boolean productionAlreadyExistsIn(Production production,
			List<Production> productions) {
		// This is a linear scan, so adding n productions costs O(n^2) comparisons; a null name on
		// a listed production throws.
		for(Production currentProduction : productions){
			if(currentProduction.getProductionName().equals(production.getProductionName())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * check to see if the consumption is already in the consumption list or not
	 * @param consumption the consumption to check
	 * @param consumptions the list of consumptions to check against
	 * @return whether a consumption with the same name is already in the list
	 */
	private boolean consumptionAlreadyExistsIn(Consumption consumption,
			List<Consumption> consumptions) {
		// This is a linear scan like the production check, and a null consumption name on a listed
		// entry throws.
		for(Consumption currentConsumption : consumptions){
			if(currentConsumption.getConsumptionName().equals(consumption.getConsumptionName())){
				return true;
			}
		}
		return false;
	}
}
