/*
 * Checks each typed constant under an array initial value element against the array's element
 * type. It uses the owning IncompatibleTypeInInit's error list, type checker and result analysis.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;

/**
 * Checks the constants inside an element of an array initialisation that is no plain constant (a
 * repeated value <code>3(5)</code>, a nested list) against the element type of the array, as the
 * check of initial values does for plain constants.
 */
public class ArrayInitValueVisitor extends DepthFirstAdapter {
	private final IncompatibleTypeInInit _owner;
	private final IType _elementType;

	public ArrayInitValueVisitor(IncompatibleTypeInInit owner, IType elementType) {
		_owner = owner;
		_elementType = elementType;
	}

	@Override
	public void defaultIn(Node node) {
		// Constants of unknown type are skipped, and so is everything when the element type is
		// unknown.
		if (node instanceof PConstant && _elementType != null && ((PConstant) node).getType() != null) {
			PConstant constant = (PConstant) node;
			// The old error is cleared first, so each run reports only the current result.
			IncompatibleTypeInInit.removeError(constant, _owner._errors);
			TypeConvertableStatus status = _owner._typeChecker.isTypeConvertable(constant.getType(), _elementType);
			// The constant is passed for both node arguments, followed by the element type name
			// and then the constant's own type name.
			_owner.analyseConvertionResult(status, constant, constant, _elementType.getTypeName(), constant.getType().getTypeName());
		}
	}
}
