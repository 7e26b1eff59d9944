/*
 * Captures the array specification of a type by recording it in the one callback that fires for
 * array types.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

/**
 * Gives the array specification (dimensions and element type) of an array type; apply it to the
 * type with recogniseType.
 */
public class ArrayRangesRetriever extends TypeRecogniserAdapter {
	private PArraySpecInit _specInit;

	/**
	 * The specification, null when the type was no array.
	 */
	public PArraySpecInit getSpecInit() {
		return _specInit;
	}

	@Override
	public void isAArrayType(AArrayType node) {
		// Nothing here clears the field, so a reused instance keeps the last array's
		// specification.
		_specInit = node.getArraySpecInit();
	}
}
