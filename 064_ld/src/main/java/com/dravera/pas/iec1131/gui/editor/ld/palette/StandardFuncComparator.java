/*
 * Orders function names alphabetically, except that the three type-conversion names registered in
 * the constructor always sort after every other name and, among themselves, keep the order in
 * which they were added.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.hal.types.AbstractTypeConvFunction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StandardFuncComparator implements Comparator<String>  {

	private final List<String> asbtractTypeConvNames = new ArrayList<String>();
	
	public StandardFuncComparator() {
		asbtractTypeConvNames.add(AbstractTypeConvFunction.X_TO_Y.getName());
		asbtractTypeConvNames.add(AbstractTypeConvFunction.X_TO_BCD_Y.getName());
		asbtractTypeConvNames.add(AbstractTypeConvFunction.X_BCD_TO_Y.getName());
	}
	
	@Override
	public int compare(String o1, String o2) {
		
		// Indices follow insertion order, so the X_TO_Y name (index 0) sorts before the X_BCD_TO_Y
		// name (index 2). A null name that is not in the list reaches String.compareTo and throws
		// NullPointerException.
		if (asbtractTypeConvNames.contains(o1) && asbtractTypeConvNames.contains(o2)) {
			Integer o1index = asbtractTypeConvNames.indexOf(o1);
			Integer o2index = asbtractTypeConvNames.indexOf(o2);
			return o1index.compareTo(o2index);
		}
		if (asbtractTypeConvNames.contains(o1)) {
			return 1;
		}
		if (asbtractTypeConvNames.contains(o2)) {
			return -1;
		}
		return o1.compareTo(o2);		
	}

}
