/*
 * Fills each task configuration of a resource with data taken from an already generated flat
 * instance table and the aligned data. That data is the SSP id names for the production and
 * consumption objects the task accesses, and the code index, instance number and output mask of
 * the task's program instance. generateTaskConfiguration drives the work per task: it first calls
 * assignSspIds, which dispatches by template type to assignUdpSspIds or assignTaskSspIds. It then
 * calls computeOutputMask, which marks bytes through fillValidRange.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigData;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigurationTable;
import com.dravera.ssp.compiler.backend.model.taskconfig.MscTaskConfiguration;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

public class BTaskConfigurationGenerator {
	private final ITaskConfigurationTable taskConfigTable;
	private final IFlatInstanceTable flatInstanceTable;
	private final IMscAlignedData alignedData;
	/**
	 * exec:<res>.var_global, the SSP id prefix for objects of the resource's global variables.
	 */
	private final String globalVariablesPath;

	public BTaskConfigurationGenerator(ITaskConfigurationTable taskConfigTable, IMscInstanceTable mscInstanceTable, IMscAlignedData alignedData) {
		if ((taskConfigTable == null) || (mscInstanceTable == null) || (alignedData == null))
			throw new InternalCompilerException("BTaskConfigurationGenerator: missing input data");
		this.taskConfigTable = taskConfigTable;
		this.flatInstanceTable = mscInstanceTable.getInstanceTable();
		this.alignedData = alignedData;
		globalVariablesPath = "exec:" + flatInstanceTable.getResourceName().toLowerCase() + "." + "var_global";
	}

	public IMscTaskConfigurationResult generateTaskConfiguration() {
		BackendTaskConfigurationTable taskConfiguration = new BackendTaskConfigurationTable(taskConfigTable, null);

		// set code index, program instance number and output mask for all task configurations
		for (ITaskConfiguration taskConfigData : taskConfiguration.getTaskConfigurations()) {
			
			// add sspIds for each instance template
			assignSspIds(taskConfigData);
			
			// find the instances of the program POU
			String programPouName = taskConfigData.getProgramPouName();
			// Every flat instance whose POU name matches the program POU, ignoring case,
			// overwrites these values, so with several matches the last one in the table decides.
			for(IFlatInstance flatInstance : flatInstanceTable.getInstances()) {
				if(flatInstance.getPouName().equalsIgnoreCase(programPouName)){
					((BackendTaskConfigData)taskConfigData).setCodeIndex(flatInstance.getCodeIndex());
					((BackendTaskConfigData)taskConfigData).setProgrammInstanceNumber(flatInstance.getInstanceNumber());	
					((BackendTaskConfigData)taskConfigData).setOutputMask(computeOutputMask(taskConfigData, flatInstance));
				}
			}
		}

		return new MscTaskConfiguration(taskConfiguration, alignedData.getProductions(), alignedData.getConsumptions(), flatInstanceTable.getResourceName());
	}
	
	/**
	 * Each accessed template is looked up by name among the productions or the consumptions; UDP
	 * templates get UDP-style ids, all others get task-style ids.
	 */
	private void assignSspIds(ITaskConfiguration taskConfiguration) {
		// productions
		for (String instanceTemplateName : taskConfiguration.getAccessedProductions()) {
			IInstanceTemplate productionInstanceTemplate = alignedData.getProductions().getInstanceTemplateByName(instanceTemplateName);
			
				if(productionInstanceTemplate.getInstanceTemplateType() == EInstanceTemplateType.UDP_PRODUCTION)
					assignUdpSspIds(productionInstanceTemplate, true);
				else
					assignTaskSspIds(productionInstanceTemplate);
		}
		
		// consumptions
		for (String instanceTemplateName : taskConfiguration.getAccessedConsumptions()) {
			IInstanceTemplate consumptionInstanceTemplate = alignedData.getConsumptions().getInstanceTemplateByName(instanceTemplateName);
			
				if(consumptionInstanceTemplate.getInstanceTemplateType() == EInstanceTemplateType.UDP_CONSUMPTION)
					assignUdpSspIds(consumptionInstanceTemplate, false);
				else
					assignTaskSspIds(consumptionInstanceTemplate);
		}
	}
	
	/**
	 * Builds ids of the form exec:<res>.Task:UDP:<udp>.<element>, where <udp> is the lowercased
	 * second dot-separated part of the object's instance path, e.g. the path res.udp1.x gives
	 * udp1. The path must contain at least one dot, and productions and consumptions get the same
	 * form.
	 */
	private void assignUdpSspIds(IInstanceTemplate instanceTemplate, boolean isProduction) {
		String udpInstanceName, sspId = null;
		
		for (IInstanceObject accessedProductionObject : instanceTemplate.getInstanceObjects()) {
			// check whether instance is an BackendInstanceObject or not
			if(accessedProductionObject instanceof BackendInstanceObject) {

				udpInstanceName = accessedProductionObject.getInstancePath().split("\\.")[1].toLowerCase();
	
				// build SspId
				if(isProduction)
					sspId = "exec:" + flatInstanceTable.getResourceName().toLowerCase() +
					".Task:UDP:" + udpInstanceName + "." + accessedProductionObject.getPureElementName();
				else
					sspId = "exec:" + flatInstanceTable.getResourceName().toLowerCase() +
					".Task:UDP:" + udpInstanceName + "." + accessedProductionObject.getPureElementName();
				
				// assign SspId
				((BackendInstanceObject)accessedProductionObject).setSspIdName(sspId);
			}
		}
	}
	
	/**
	 * Objects whose instance path equals the resource name, ignoring case, belong to the global
	 * variables and get exec:<res>.var_global.<element>; all others get exec:<res>.task:<short
	 * name>. Only BackendInstanceObjects store the id.
	 */
	private void assignTaskSspIds(IInstanceTemplate instanceTemplate) {
		String sspId = null;
	
		for (IInstanceObject accessedProductionObject : instanceTemplate.getInstanceObjects()) {

			// build SspId
			if (accessedProductionObject.getInstancePath().equalsIgnoreCase(flatInstanceTable.getResourceName()))
				sspId = globalVariablesPath + "." + accessedProductionObject.getPureElementName();
			else
				sspId = "exec:" + flatInstanceTable.getResourceName().toLowerCase() +
					".task:" + accessedProductionObject.getShortElementName();
			
			// assign SspId if accessedProductionObject is a BackendInstanceObject
			if(accessedProductionObject instanceof BackendInstanceObject)
				((BackendInstanceObject)accessedProductionObject).setSspIdName(sspId);
		}
	}
	
	/**
	 * Marks with 0xFF each byte of the combined global, consumption and production area that the
	 * task may write. For each non-pseudo instance in the program instance's task, each EXTERNAL
	 * object or LOCAL output-location object triggers a pass over all accessed production objects.
	 * That pass marks the objects with the same pure element name and also every VALID_BIT object.
	 * The final loop marks the first VALID_BIT of each accessed production even when no instance
	 * qualifies.
	 */
	private byte[] computeOutputMask(ITaskConfiguration taskConfigData, IFlatInstance pseudoPou){
		// create byte array covering the global, consumption and production data
		byte[] outputMask = new byte[(int) (alignedData.getGlobalTemplates().getSize() + alignedData.getConsumptions().getSize() + alignedData.getProductions().getSize())];

		for(IFlatInstance instance: flatInstanceTable.getInstances() ) {
			if(instance.getTaskNumber() == pseudoPou.getTaskNumber() && instance.getPouType() != PouTypeEnum.PSEUDO_POU) {
				// Templates of the task's instances are looked up only among the default
				// templates.
				IInstanceTemplate template = alignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
				for(IInstanceObject templateObject : template.getInstanceObjects()) {
					if(templateObject.getSymbolClass() == SymbolClassEnum.EXTERNAL ||
					   (templateObject.getSymbolClass() == SymbolClassEnum.LOCAL &&
					    templateObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION	)) {
						for(String productionName : taskConfigData.getAccessedProductions()) {
							IInstanceTemplate productionTemplate = alignedData.getProductions().getInstanceTemplateByName(productionName);
							for(IInstanceObject productionObject : productionTemplate.getInstanceObjects()) {
								
								if(productionObject.getPureElementName().equalsIgnoreCase(templateObject.getPureElementName())) {
									// fill the corresponding range as valid
									if(productionObject instanceof IBackendInstanceObject)
										fillValidRange((IBackendInstanceObject)productionObject, outputMask);
								} else if(productionObject.getTypeEnum() == ETypeData.VALID_BIT && productionObject instanceof IBackendInstanceObject)
									// fill the range of the valid bit as valid
									fillValidRange((IBackendInstanceObject)productionObject, outputMask);
							}
						}
					}
				}
			}
		}
		// mark the first valid bit of each accessed production as valid
		for(String productionName : taskConfigData.getAccessedProductions()) {
			IBackendInstanceTemplate productionTemplate = (IBackendInstanceTemplate) alignedData.getProductions().getInstanceTemplateByName(productionName);
			for(IInstanceObject productionObject : productionTemplate.getInstanceObjects()) {
				if(productionObject.getTypeEnum() == ETypeData.VALID_BIT) {
					fillValidRange((IBackendInstanceObject)productionObject, outputMask);
					break;
				}
			}
		}
		
		
		return outputMask;
	}
	
	/**
	 * Sets bytes [offset, offset + size) to 0xFF, e.g. offset 10 and size 4 mark bytes 10 to 13;
	 * offset + size must not exceed the mask length. The mask is changed in place and returned.
	 */
	private byte[] fillValidRange(IBackendInstanceObject backendInstanceObj, byte[] mask) {
		long startIndex = backendInstanceObj.getOffset();
		
		// for every element in the range set the byte to 0xFF
		for(int i=(int) startIndex; i<(int) (startIndex + backendInstanceObj.getSize()); i++)
			mask[i] = (byte)0xFF;
		
		return mask;
	}
}
