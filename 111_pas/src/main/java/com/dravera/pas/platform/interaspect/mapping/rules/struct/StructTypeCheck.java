package com.dravera.pas.platform.interaspect.mapping.rules.struct;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platfrom.interaspect.mapping.rules.datatype.SameDatatypeValidator;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

/**
 *This Class implements the StructTypeCheck
 */
public class StructTypeCheck implements IValidator {

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * Checks if the both sides are Structs and if so whether 
	 * their types are the same. if it is not then this validator checks whether
	 * the compatible to be mapped {@link SameDatatypeValidator}
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		ValidationResult validationResult = new ValidationResult(true);

		// structs are special: do not allow mapping different datatypes, but
		// allow mapping of same datatype names (since you only need single
		// element structs)
		if (StructUtils.isAStruct(variable1)) {
			if (StructUtils.isAStruct(variable2)) {
				// These casts assume that a struct always carries a user defined datatype,
				// otherwise a ClassCastException is thrown.
				IfaceDataTypeUserDefinedImpl dataType2 = (IfaceDataTypeUserDefinedImpl) variable2.getDatatype();
				IfaceDataTypeUserDefinedImpl dataType1 = (IfaceDataTypeUserDefinedImpl) variable1.getDatatype();
				// Names are compared without case, so "MyStruct" and "MYSTRUCT" count as the same
				// type.
				if (areDatatypesTheSame(dataType1, dataType2)) {
					return validationResult;
				}
				
				// Differently named types only get a second chance when both are predefined single
				// element structs.
				if (areDatatypesCompatible(dataType1, dataType2)) {
					// When we are dealing w/ predefined struct we want to check if they are actually compatible
					IMAbstractVariable leaf1 = StructUtils.getFirstLeaf(variable1);
					IMAbstractVariable leaf2 = StructUtils.getFirstLeaf(variable2);
					// The result then depends on whether the datatypes of their first leaves
					// agree.
					return new SameDatatypeValidator().validate(leaf1,leaf2);
				}
				
				// Different names that are not both predefined single element structs give an
				// error.
				validationResult.setErrorString(PluginTexts.SameDatatypeMappedError);
				validationResult.setResult(false);
			}
		}
		
		return validationResult;
	}
		
		private boolean areDatatypesTheSame(IfaceDataTypeUserDefinedImpl dataType1, IfaceDataTypeUserDefinedImpl dataType2) {
			boolean result = false;
			if(dataType1.getName().equalsIgnoreCase(dataType2.getName())) {
				result = true;
			}
			
			return result;
		}

		private boolean areDatatypesCompatible(IfaceDataTypeUserDefinedImpl dataType1, IfaceDataTypeUserDefinedImpl dataType2) {
			boolean result = false;
			//Also note here that if it is a user struct, then it is not applicable
			if(DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(dataType1.getName()) && DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(dataType2.getName())) {
				result = true;
			}		
			
			return result;
		}
}
