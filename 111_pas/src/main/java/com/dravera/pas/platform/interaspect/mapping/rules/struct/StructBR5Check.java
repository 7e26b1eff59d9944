package com.dravera.pas.platform.interaspect.mapping.rules.struct;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This Class implements the StructBR5Check
 */
public class StructBR5Check implements IValidator {

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * This is an implementation of the rule Struct-BR5. For a complex mapping it
	 * fails if a leaf of the sync is already mapped; for 1131 and multi syncs it
	 * fails if a sub-element of a complex predefined struct is mapped on its own.
	 * 
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable lhsVariable, IMAbstractVariable rhsVariable) {
		ValidationResult validationResult = new ValidationResult(true);

		// There does not always seem to be a direction right from source to sync, even
		// if it is a sync source.
		boolean isSync = MappingLogicUtils.isDataSync(lhsVariable);
		// The two sides are sorted by role so the checks below work the same whatever order the
		// caller passes them in.
		IMAbstractVariable dataSync = null;
		IMAbstractVariable dataSource = null;
		if (isSync) {
			dataSync = lhsVariable;
			dataSource = rhsVariable;
		} else {
			dataSync = rhsVariable;
			dataSource = lhsVariable;
		}

		Assert.isNotNull(dataSync);
		Assert.isNotNull(dataSource);

		// Plain syncs take the leaf check; 1131 and multi syncs only take the predefined struct
		// check in the else branch.
		if (!(MappingLogicUtils.is1131Sync(dataSync) || MappingLogicUtils.isMultiSync(dataSync))) {

			// Early exit as neither side is complex
			if (!(ComplexTypesUtilities.isComplexVariable(dataSync) || ComplexTypesUtilities.isComplexVariable(dataSource))) {
				return validationResult;
			}
			// Filled with every leaf of the sync, flattened through the array proxy when one
			// exists, otherwise through the struct structure.
			List<IMAbstractVariable> children = new ArrayList<IMAbstractVariable>();

			IOnDemandArray arrayProxy = ArrayIndexVarProxiesFactory.getOnDemandArray(dataSync);
			if (arrayProxy != null) {
				arrayProxy.flattenAbstractVariable(children, dataSync);
			} else {
				StructUtils.flattenAbstractVariable(children, dataSync);
			}

			// The first leaf that already carries a mapping fails the whole mapping; an empty leaf
			// list passes.
			for (IMAbstractVariable leaf : children) {
				// if mapping has already made to a leaf that is an error-we only wanted to bind
				// to the parent, not the leaf
				// We need to use the AvailabilityValidator to test if we are already mapped to
				// a leaf
				ValidationResult vr = new AvailabilityValidation().validate(leaf, dataSource);
				// A positive availability result means this leaf is still free, so the search goes
				// on to the next leaf.
				if (vr.isResult()) {
					continue;
				}
				validationResult = new ValidationResult(false);
				validationResult.setErrorString(PluginTexts.SubelementAlreadyMappedError);

				return validationResult;
			}

		} else {

			/*
			 * Eliminate all (!) 'sync mapped to sth. complex'
			 */
			if (StructUtils.isSubElementOfPredefinedStruct(dataSync)) {
				// The check then works on the enclosing struct, not on the sub-element that was
				// picked.
				IMAbstractVariable sync = StructUtils.getStructGivenLeaf(dataSync);
				// Predefined single element structs and non-complex structs are treated as
				// atomic, so nothing is checked for them
				if (!(StructUtils.isPredefinedSingleElementStruct(sync) || !sync.isComplexVariable())) {
					validationResult = new ValidationResult(false);
					validationResult.setErrorString(PluginTexts.PIIVariablesMustBeMappedCompleteToComplete);

					return validationResult;
				}
			}
		}

		return validationResult;
	}
}
