package com.dravera.pas.platform.interaspect.interfaceModel.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

public class ComplexTypesUtilities {

	/**
	 * Determines whether this variable is a complex variable.
	 * 
	 * It is complex if its data type is an array, or if it has
	 * sub-variables.
	 * 
	 * @param var the variable to check
	 * @return true if the variable is complex
	 */
	public static boolean isComplexVariable(IMAbstractVariable var) {

		AIfaceDataType datatype_ = var.getDatatype();

		// An array-typed variable counts as complex even with no sub-variables; both the direct
		// array type and a derived type that resolves to an array are checked.
		if (datatype_ instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(datatype_)) {
			return true;
		} else {

			// A null sub-variable list is treated the same as an empty one, so the variable is
			// simple.
			List<IMAbstractVariable> subVariables = var.getSubVariables();
			if (subVariables != null && !subVariables.isEmpty()) {
				return true;
			} else {
				return false;
			}

		}

	}

	/**
	 * Determines if this is a sub-variable of a complex variable.
	 * 
	 * @param var the variable to check
	 * @return true if the variable has a variable parent
	 */
	public static boolean isPartOfComplexVariable(IMAbstractVariable var) {

		// Only the direct parent is checked; nesting depth does not matter.
		if (var.getVariableParent() != null) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns the safety type of the given data type.
	 * 
	 * @param type_p the data type, may be null
	 * @return SAFE for a safe data type, otherwise STANDARD
	 */
	public static Safetytype getSafetytype(AIfaceDataType type_p) {
		// A missing data type falls back to STANDARD rather than failing, so only an explicitly
		// safe type yields SAFE.
		if (type_p == null) {
			return Safetytype.STANDARD;
		} else if (type_p.isSafe()) {
			return Safetytype.SAFE;
		} else {
			return Safetytype.STANDARD;

		}
	}
}
