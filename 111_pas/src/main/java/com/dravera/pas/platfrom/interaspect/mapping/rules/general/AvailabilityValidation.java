/*
 * Refuses mappings that would reuse a variable already taken. validate checks each side in turn.
 * Plain input variables, output points and fieldbus outputs must not already be mapped, and must
 * not be a not-yet-created element of an array validated earlier. A plain input in the PASconnect
 * interface may only be mapped to a PASconnect object. All state is static and shared by every
 * instance: the excluded and included mapping sets adjust what counts as already mapped, and the
 * validated-array set grows with every call until clearValidatedArrays is called.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.general;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDomainObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.PASconnectProviderService;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AvailabilityValidation implements IValidator {

	/**
	 * Mappings listed here are ignored when deciding whether a variable is already mapped, so a
	 * variable whose only mappings are excluded counts as free.
	 */
	private static final Set<Mapping> excludedMappings = new HashSet<Mapping>();
	/**
	 * These are treated as existing mappings on top of those the project mapper returns, so they
	 * block further mappings of the same variables.
	 */
	private static final Set<Mapping> includedMappings = new HashSet<Mapping>();
	/**
	 * Holds the array variables seen by earlier validate calls. It is filled at the end of each
	 * call whatever that call's result, and is only emptied by clearValidatedArrays.
	 */
	private static final Set<IMAbstractVariable> validatedArrays = new HashSet<IMAbstractVariable>();
	
	public static void addExcludedMapping(Mapping excludedMapping) {
		excludedMappings.add(excludedMapping);
	}
	
	public static void removeExcludedMapping(Mapping excludedMapping) {
		excludedMappings.remove(excludedMapping);
	}
	
	public static void addIncludedMapping(Mapping includedMapping) {
		includedMappings.add(includedMapping);
	}

	public static void addExcludedMappings(Collection<Mapping> excludedMappings) {
		AvailabilityValidation.excludedMappings.addAll(excludedMappings);
	}
	
	public static void clearExcludedMappings() {
		excludedMappings.clear();
	}
	
	public static void clearIncludedMappings() {
		includedMappings.clear();
	}
	
	public static void clearValidatedArrays() {
		validatedArrays.clear();
	}

	public ValidationResult validate(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
		
		// Starts as valid. Each failed check below sets false and overwrites the error text, so
		// when checks in several blocks fail the message from the last one is kept. Within one
		// block, the else-if chain reports only the first failing check.
		ValidationResult validationResult = new ValidationResult(true);
		
		// Range wrappers are refused before any other check runs, and no array is recorded for
		// such a call.
		if (lhsVar instanceof ArrayRangeWrapper || rhsVar instanceof ArrayRangeWrapper) {
			validationResult.setResult(false);
			validationResult.setErrorString(PluginTexts.RangeWrappersCannotBeMapped);
			return validationResult;
		}
		
		if (lhsVar.isInput() && MappingLogicUtils.isVariable(lhsVar)) {
			
			if (this.isInternalMappingWithPasconnectVar(lhsVar, rhsVar) ) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.VarInPasconnectInterfaceError);
			} else if (isIMVariableMapped(lhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.InputVariableAlreadyMappedError);
			} else if (isElementOfValidatedArray(lhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.ElementOfValidatedArrayError);
			}
		}
		
		// aspect id 3: output point
		if (lhsVar.isOutput() && lhsVar.getAspectID() == 3) {
			if (isIMVariableMapped(lhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
			} else if (isElementOfValidatedArray(lhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.ElementOfValidatedArrayError);
			}
		}
		
		// Fieldbus outputs get the same checks as output points. A variable matching both blocks
		// is checked twice with the same outcome.
		if (lhsVar.isOutput() && MappingLogicUtils.isFieldBus(lhsVar)) {
			if  (isIMVariableMapped(lhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
			} else if (isElementOfValidatedArray(lhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.ElementOfValidatedArrayError);
			}
		}
		
		// --- Now check rhs

		if (rhsVar.isInput() && MappingLogicUtils.isVariable(rhsVar)) {
			
			if (this.isInternalMappingWithPasconnectVar(rhsVar, lhsVar) ) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.VarInPasconnectInterfaceError);
			} else if (isIMVariableMapped(rhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.InputVariableAlreadyMappedError);
			} else if (isElementOfValidatedArray(rhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.ElementOfValidatedArrayError);
			}
			
		}
		
		if (rhsVar.isOutput() && rhsVar.getAspectID() == 3) {
			if (isIMVariableMapped(rhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
			} else if (isElementOfValidatedArray(rhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.ElementOfValidatedArrayError);
			}
		}
		
		if (rhsVar.isOutput() && MappingLogicUtils.isFieldBus(rhsVar)) {
			if  (isIMVariableMapped(rhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
			} else if (isElementOfValidatedArray(rhsVar)) {
				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.ElementOfValidatedArrayError);
			}
		}
		
		// Arrays are recorded only after both sides are checked, so the arrays in this pair never
		// block themselves. A later call that maps an element of either array is refused while
		// that element does not yet exist.
		addValidatedArray(lhsVar);
		addValidatedArray(rhsVar);
		
		return validationResult;
	}
	
	/**
	 * True when the input variable's address is part of the PASconnect interface and the other
	 * side is not a PASconnect domain object, so a mapping to a PASconnect object passes this
	 * check.
	 */
	private boolean isInternalMappingWithPasconnectVar(IMAbstractVariable inputVar, IMAbstractVariable possiblyExternalVar) {
		if (isInPasconnectInterface(inputVar) && !(possiblyExternalVar instanceof PASconnectDomainObject)) {
			return true;
		}
		return false;
	}

	/**
	 * Collects all project mappings from the mapper, adds the included ones, and asks the mapper
	 * for those that implicitly involve the variable's link. The variable counts as mapped as soon
	 * as one of those mappings is not excluded; a null or empty answer means unmapped.
	 */
	private boolean isIMVariableMapped(IMAbstractVariable variable) {
		Project project = variable.getProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(project);
		
		IMapper mapper = MapperFactory.getMapper(pasProject);
		
		//get all mappings and add new included mappings
		List<BaseMapping> baseMappings = mapper.getAllMappings();
		baseMappings.addAll(includedMappings);
		
		//get implicit mappings for the variable's link
		List<BaseMapping> mappings = mapper.getImplicitMappings(baseMappings, variable.getLink());
		if (mappings != null) {
			
			for (BaseMapping mapping : mappings) {
				//if mapping is not excluded, then the variable is mapped
				if (!excludedMappings.contains(mapping)) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	private void addValidatedArray(IMAbstractVariable variable) {

		if (variable.getDatatype() instanceof IfaceDataTypeArray) {
			validatedArrays.add(variable);
		}
	}
	
	/**
	 * Only index proxies can match. When the proxy has no existing element (getIfExists returns
	 * null) and its parent array was recorded by an earlier call, the element is reported as
	 * belonging to a validated array. Proxies with an existing element, and all other variables,
	 * give false.
	 */
	private boolean isElementOfValidatedArray(IMAbstractVariable variable) {
		
		if (variable instanceof ArrayIndexVarProxy) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) variable;
			IMAbstractVariable existingVariable = proxy.getIfExists();
			if (existingVariable == null) {
				
				IMAbstractVariable arrayVar = proxy.getArrayVar();
				if (validatedArrays.contains(arrayVar)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Only projects that PASconnectUtils identifies as PASconnect sub-projects are checked; all
	 * other projects give false. The provider is looked up by the project's PASconnect version and
	 * asked about the variable's link rendered as a string address.
	 */
	private boolean isInPasconnectInterface(IMAbstractVariable variable) {
		boolean isOutputUsedInPasconnectInterface = false;
			
			Project project = variable.getProject();
			IPasProject selectedPasProject;
			selectedPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
					
			if (PASconnectUtils.isPASconnectSubProject(selectedPasProject)) {
				
				String address = variable.getLink().toString();
				
				String version = PASconnectUtils.getPASconnectVersion(selectedPasProject);
				IPASconnectProviderInterface model = PASconnectProviderService.getPASconnectManager(version);
				
				isOutputUsedInPasconnectInterface = model.isVarInPasconnectInterface(selectedPasProject, address);
			}
		return isOutputUsedInPasconnectInterface;
	}
}
