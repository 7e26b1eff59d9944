package com.dravera.pas.iec1131.mapping.ui.sorter;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This sorter sorts depending on input port, datatype and name.
 * Inputs come before outputs; within these, elements are ordered by
 * kind of data type, safety type, data type and finally by name.
 *
 */
public class OrderedSorter extends ViewerSorter {
	
	/**
	 * Creates a sorter with a default comparator based on the default locale.
	 */
	public OrderedSorter() {
		super();
	}

	/**
	 * Creates a sorter using the given comparator.
	 * 
	 * @param collator
	 *            the comparator to use to sort strings
	 */
	public OrderedSorter(Collator collator) {
		super(collator);
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;
		
		// Only pairs of the same domain object kind are compared; mixed kinds and block instances
		// count as equal and keep their order.
		if (!(e1 instanceof IEC1131DomainObject && e2 instanceof IEC1131DomainObject || e1 instanceof MultiDomainObject && e2 instanceof MultiDomainObject)
				|| (e1 instanceof TBlockInstance && e2 instanceof TBlockInstance)) {
			return result;
		}

		final IMAbstractVariable o1 = (IMAbstractVariable) e1;
		final IMAbstractVariable o2 = (IMAbstractVariable) e2;
		// inputs before output
		result = (o1.isInput() ? 0 : 1) - (o2.isInput() ? 0 : 1);
		if (result != 0) {
			return result;
		}

		AIfaceDataType datatype1 = ((IMAbstractVariable) o1).getDatatype();
		AIfaceDataType datatype2 = ((IMAbstractVariable) o2).getDatatype();
		
		// order by
		// 1. kind of type: simple before complex before predefined struct
		// 2. safety type : ordinal of the safety type
		// 3. data type : class name of data type, then array element class or user type name
		// 4. data name: array index first, then the name itself
		//
		
		int firstIndex = StructUtils.isPredefinedStruct(datatype1) ? 1 : o1.isComplexVariable() ? 0
				: -1;
		int secondIndex = StructUtils.isPredefinedStruct(datatype2) ? 1: o2.isComplexVariable() ? 0
						: -1;
		result = firstIndex - secondIndex;
		if (result != 0) {
			return result;
		}

		Safetytype safetytype1 = ComplexTypesUtilities.getSafetytype(datatype1);
		Safetytype safetytype2 = ComplexTypesUtilities.getSafetytype(datatype2);

		result = safetytype1.ordinal() - safetytype2.ordinal();
		if (result != 0) {
			return result;
		}

		// Comparing class names groups elements of the same data type class together before the
		// more specific checks below.
		result = datatype1.getClass().toString().compareTo(datatype2.getClass().toString());
		if (result != 0) {
			return result;
		}
		if (datatype1 instanceof IfaceDataTypeArray && datatype2 instanceof IfaceDataTypeArray) {
			IfaceDataTypeArray arraytype1 = (IfaceDataTypeArray) datatype1;
			IfaceDataTypeArray arraytype2 = (IfaceDataTypeArray) datatype2;
			String class1 = arraytype1.getArrayType().getClass().toString();
			String class2 = arraytype2.getArrayType().getClass().toString();
			result = class1.compareTo(class2);
			if (result != 0) {
				return result;
			}
		} else if (datatype1 instanceof IfaceDataTypeUserDefined && datatype2 instanceof IfaceDataTypeUserDefined) {
			IfaceDataTypeUserDefined usertype1 = (IfaceDataTypeUserDefined) datatype1;
			IfaceDataTypeUserDefined usertype2 = (IfaceDataTypeUserDefined) datatype2;
			result = usertype1.getName().compareTo(usertype2.getName());
			if (result != 0) {
				return result;
			}
		}
	
		String displayName1 = ((IMAbstractVariable) o1).getDisplayName();
		String displayName2 = ((IMAbstractVariable) o2).getDisplayName();
		// Array index is compared before the name so that for example element 2 sorts before
		// element 10, which a plain string comparison would reverse.
		int index1 = DatatypeUtilities.getIndexFromArrayString(displayName1);
		int index2 = DatatypeUtilities.getIndexFromArrayString(displayName2);

		result = index1 - index2;
		if (result != 0) {
			return result;
		}
		// Names are compared as plain strings, so case matters and the collator is not used.
		result = displayName1.compareTo(displayName2);
        return result;

	}
}
