/*
 * Rejects an agree mapping whose single right-side target is a safe output of aspect 3 that
 * already has an implicit mapping not in a shared exclusion set. The single-variable validate
 * always passes, and the list form only looks at the case of two left-side variables and one
 * right-side variable. The exclusion set is static, so entries added through addExcludedMapping
 * stay in effect for every later check until clearExcludedMappings is called.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.agree;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IMultipleValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.model.Project;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This Class implements the AgreeAvailabilityValidation
 */
public class AgreeAvailabilityValidation implements IMultipleValidator {

	/**
	 * Static and shared by all instances; membership in this HashSet depends on how AgreeMapping
	 * defines equals and hashCode.
	 */
	private static final Set<AgreeMapping> excludedMappings = new HashSet<AgreeMapping>();

	public static void addExcludedMapping(AgreeMapping excludedMapping) {
		excludedMappings.add(excludedMapping);
	}

	public static void clearExcludedMappings() {
		excludedMappings.clear();
	}

	/**
	 * {@inheritDoc} Always returns a positive result.
	 * 
	 * @param variable1 Left side variable
	 * @param variable2 Right side variable
	 * @return {@link ValidationResult}
	 * 
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		ValidationResult validationResult = new ValidationResult(true);

		return validationResult;
	}

	/**
	 * {@inheritDoc} Checks the safe output point's availability
	 * 
	 * @param variable1 Left side variables
	 * @param variable2 Right side variables
	 * @return {@link ValidationResult}
	 * 
	 */
	@Override
	public ValidationResult validate(List<IMAbstractVariable> variable1, List<IMAbstractVariable> variable2) {
		ValidationResult validationResult = new ValidationResult(true);
		// Any other shape passes unchanged; for example one left and one right variable returns a
		// true result.
		if (variable1.size() == 2 && variable2.size() == 1) {

			IMAbstractVariable consequence = variable2.get(0);

			// Because of short-circuit evaluation, the mapping lookup runs only for a safe output
			// of aspect 3, after the cheap checks have matched.
			if (consequence.isOutput() && consequence.getAspectID() == 3
					&& consequence.getSafetytype() == Safetytype.SAFE && isIMVariableMapped(consequence)) {

				validationResult.setResult(false);
				validationResult.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
			}
		} 
		return validationResult;
	}

	/**
	 * Checks if a IM variable is already mapped or not.
	 * 
	 * @param variable {@link IMAbstractVariable}
	 */
	private boolean isIMVariableMapped(IMAbstractVariable variable) {
		Project project = variable.getProject();
		// Resolves the variable's project to its PAS project so the matching mapper can supply the
		// project's mappings.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<BaseMapping> mappings = mapper.getAllMappings();
		// Narrows all project mappings to the implicit ones tied to this variable's link.
		List<BaseMapping> ALIMappings = mapper.getImplicitMappings(mappings, variable.getLink());
		// A null list is treated the same as having no mappings.
		if (ALIMappings != null) {
			for (final BaseMapping mapping : ALIMappings) {
				// A single non-excluded mapping is enough; for example two implicit mappings with
				// one excluded still count as mapped.
				if (!excludedMappings.contains(mapping)) {
					return true;
				}
			}
		}
		// Also reached when the list is empty or every implicit mapping is excluded.
		return false;
	}

}
