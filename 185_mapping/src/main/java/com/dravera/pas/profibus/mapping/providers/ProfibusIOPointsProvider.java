/*
 * Collects a project's Profibus I/O points for the logical address service under aspect ID 12.
 * Both getters walk every Profibus configuration and its modules in order. A module that has a
 * data type is added itself, wrapped in IMVariableImplCustom, and then its inputs or outputs
 * follow. For a failsafe module those points come from its submodules instead. The struct variable
 * queries return null.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVariableImplCustom;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ProfibusIOPointsProvider implements IIOPointsProvider {

	@Override
	public int getAspectId() {
		return 12;
	}

	@Override
	public List<IMAbstractVariable> getInputIOVariables(IPasProject project) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();

		List<ProfibusConfiguration> configurations = ProfibusMappingUtils.getAllProfibusConfigurationsFromProject(project);
		for(ProfibusConfiguration profibusConfiguration : configurations){
			EList<ProfibusModule> modules = profibusConfiguration.getModules();
			for(ProfibusModule profibusModule : modules){
				// A module counts as a point of its own only when it has a data type; a module
				// without one contributes just its inputs.
				if(profibusModule.getDatatype() != null){
					result.add(new IMVariableImplCustom(profibusModule));
				}
				
				// For failsafe modules the inputs are gathered from each submodule, and the
				// failsafe module's own input list is not read.
				if(profibusModule instanceof ProfibusFailsafeModule){
					EList<ProfibusModule> subModules = ((ProfibusFailsafeModule)profibusModule).getSubModules();
					for(ProfibusModule subProfibusModule : subModules){
						EList<ProfibusInput> inputs = subProfibusModule.getInputs();
						// The raw List cast lets ProfibusInput objects be added to the typed
						// result without a compile-time check that they are IMAbstractVariable.
						for(ProfibusInput profibusInput : inputs){
							((List) result).add(profibusInput);
						}
					}
				}else{
					EList<ProfibusInput> inputs = profibusModule.getInputs();
					for(ProfibusInput profibusInput : inputs){
						((List) result).add(profibusInput);
					}
				}
			}

		}
		return result;
	}

	@Override
	public List<IMAbstractVariable> getOutputIOVariables(IPasProject project) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();

		List<ProfibusConfiguration> configurations = ProfibusMappingUtils.getAllProfibusConfigurationsFromProject(project);
		for(ProfibusConfiguration profibusConfiguration : configurations){
			EList<ProfibusModule> modules = profibusConfiguration.getModules();
			for(ProfibusModule profibusModule : modules){
				// This is the same walk as getInputIOVariables with outputs in place of inputs, so
				// a module with a data type appears in both lists.
				if(profibusModule.getDatatype() != null){
					result.add(new IMVariableImplCustom(profibusModule));
				}
				if(profibusModule instanceof ProfibusFailsafeModule){
					EList<ProfibusModule> subModules = ((ProfibusFailsafeModule)profibusModule).getSubModules();
					for(ProfibusModule subProfibusModule : subModules){
						EList<ProfibusOutput> inputs = subProfibusModule.getOutputs();
						for(ProfibusOutput profibusOutput : inputs){
							((List) result).add(profibusOutput);
						}
					}
				}else{
					EList<ProfibusOutput> ouputs = profibusModule.getOutputs();
					for(ProfibusOutput profibusOutput : ouputs){
						((List) result).add(profibusOutput);
					}
				}
			}
		}
		return result;
	}

	@Override
	public Object getIOStructVariables(IPasProject project, List<String> devceNames) {		
		return null;
	}


	@Override
	public Object getIOStructVariables(IPasProject project) {		
		return null;
	}

	
}
