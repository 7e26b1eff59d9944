package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;

/**
 * Builds IfaceDataTypeArray values from parsed array types and compares them by class and bounds.
 */
public class ArrayDataTypeUtility {

	private static final String WS = " ";

	/**
	 * Method which creates an IfaceDataTypeArray based on the given type
	 * 
	 * @param pasProject
	 * @param astController
	 * @param type
	 */
	public static IfaceDataTypeArray createDetailedArrayDataTypeFrom(
			final IPasProject pasProject, final IAstController astController, final IType type) {
		// Stays null when the type is not an AArrayType or the visitor finds no element type name;
		// callers must handle a null result.
		IfaceDataTypeArray ifaceDataTypeArray = null;
		if (type instanceof AArrayType) {
			final ArraySpecInitVisitor arrSpecVisitor = new ArraySpecInitVisitor(astController);
			type.getNode().apply(arrSpecVisitor);

			if ((null != arrSpecVisitor.getArrayType()) &&
					null != arrSpecVisitor.getArrayType().getTypeName()) {
				ifaceDataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
				// The safety flag is set on both the array and its element type so the two never
				// disagree.
				final boolean isSafe = HALNavigation.isTypeSafe(pasProject.getModel(), type);
				ifaceDataTypeArray.setArrayType(DatatypeUtilities.getDatatypeForString(arrSpecVisitor
						.getArrayType().getTypeName()));
				ifaceDataTypeArray.setSafe(isSafe);
				ifaceDataTypeArray.getArrayType().setSafe(isSafe);
				final ArrayList<ArraySpecInitVisitor.SubRange> myArraySubRanges = arrSpecVisitor
						.getSubRanges();
				for (final ArraySpecInitVisitor.SubRange subRange: myArraySubRanges) {
					final StringBuilder sb = new StringBuilder();

					// Each dimension is stored as "lower upper " with a trailing space, e.g.
					// bounds 1..10 give "1 10 "; the comparison below matches these strings, so
					// the format must stay the same on both sides.
					sb.append(subRange.getLower().toString()).append(WS)
							.append(subRange.getUpper().toString()).append(WS);
					ifaceDataTypeArray.getArraySize().add(sb.toString());
				}
				return ifaceDataTypeArray;
			}
		}
		return ifaceDataTypeArray;
	}

	/**
	 * Method which compares two IfaceDataTypeArray objects
	 * 
	 * @param dataTypeArray1
	 * @param dataTypeArray2
	 */
	public static boolean compareTwoArrayDataTypes(final IfaceDataTypeArray dataTypeArray1,
			final IfaceDataTypeArray dataTypeArray2) {
		// In case either of them is null - Consider them same
		if (checkForNulls(dataTypeArray1, dataTypeArray2)) {
			return true;
		} else {
			// Check if they are of same array class type
			if (!dataTypeArray1.getClass().getName()
					.equalsIgnoreCase(dataTypeArray2.getClass().getName())) {
				return false;
			} else {
				// Check if the data type of array is of same type
				if (!dataTypeArray1.getArrayType().getClass().getName()
						.equalsIgnoreCase(dataTypeArray2.getArrayType().getClass().getName())) {
					return false;
				} else {
					// Check if the Array size is same
					if (dataTypeArray1.getArraySize().size() != dataTypeArray2.getArraySize().size()) {
						return false;
					} else {
						// Dimensions are compared in order and without case, so "1 10 " and "1 10
						// " match, but the same bounds in another order do not.
						for (int i = 0; i < dataTypeArray1.getArraySize().size(); i++) {
							if (!dataTypeArray1.getArraySize().get(i)
									.equalsIgnoreCase(dataTypeArray2.getArraySize().get(i))) {
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * This method compares two arrays for null
	 * 
	 * @param dataTypeArray1
	 * @param dataTypeArray2
	 */
	private static boolean checkForNulls(final IfaceDataTypeArray dataTypeArray1,
			final IfaceDataTypeArray dataTypeArray2) {
		// Returns true when any array, element type or size list is null, which makes the
		// comparison report a match.
		if ((dataTypeArray1 != null) && (dataTypeArray2 != null)
				&& (dataTypeArray1.getArrayType() != null) && (dataTypeArray2.getArrayType() != null)
				&& (dataTypeArray1.getArraySize() != null)
				&& (dataTypeArray2.getArraySize() != null)) {
			return false;
		} else {
			return true;
		}
	}
}
