/*
 * Keeps the first PConstant met in a depth-first walk and gives it and its type to the caller
 * after apply.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;

/**
 * Finds the constant of an initial value (an element of an array initialisation) and its type.
 */
public class ConstantInitValueVisitor extends DepthFirstAdapter {
	private final IncompatibleTypeInInit _owner;
	private PConstant _constant;

	public ConstantInitValueVisitor(IncompatibleTypeInInit owner) {
		_owner = owner;
	}

	/**
	 * The type of the constant found, null when there is none or its type is not known.
	 */
	public IType getType() {
		return _constant == null ? null : _constant.getType();
	}

	/**
	 * Null until a walk has found a constant.
	 */
	public PConstant getConstantNode() {
		return _constant;
	}

	@Override
	public void defaultIn(Node node) {
		// Later constants are ignored, so in a nested value only the first one found counts.
		if (_constant == null && node instanceof PConstant) {
			_constant = (PConstant) node;
		}
	}
}
