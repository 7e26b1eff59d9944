/*
 * Carries a DDT's kind and its elements by name, with errors kept through MultTransferObject; both
 * values are fixed at construction and may be null.
 */
package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.Map;

/**
 * Transfer object of a data type (DDT) for multi programming: whether it is an array or a
 * structure, its elements by name and the errors found for it.
 */
public class MultiVarDDTTransferObject extends MultTransferObject {

	/**
	 * The kinds of DDT.
	 */
	public enum DDTType {
		ARRAY, STRUCT
	}

	private final DDTType _type;
	/**
	 * Kept as passed, not copied, so later changes by the caller show through getDDTContents.
	 */
	private final Map<String, IITNode> _ddtContents;

	/**
	 * @param type the kind of the DDT, null if it is unknown
	 * @param ddtContents the elements of the DDT by name, null if unknown
	 */
	public MultiVarDDTTransferObject(DDTType type, Map<String, IITNode> ddtContents) {
		_type = type;
		_ddtContents = ddtContents;
	}

	public DDTType getType() {
		return _type;
	}

	public Map<String, IITNode> getDDTContents() {
		return _ddtContents;
	}
}
