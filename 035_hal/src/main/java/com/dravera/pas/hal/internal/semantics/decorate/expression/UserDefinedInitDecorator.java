/*
 * Applies a user-defined type to the initial values in a declaration, but only when that type
 * resolves to an elementary type. Each constructor resolves the type once through
 * UserDefinedResolver. Array defaults are then passed with an ArrayInitValueVisitor to the
 * enclosing UpdateConstantInInit. A simple default's constant is typed by letting the resolved
 * type dispatch to a ConstantContextTypeSetter.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.types.UserDefinedResolver;

class UserDefinedInitDecorator extends DepthFirstAdapter {

	/**
	 * Null when the type does not resolve to an elementary type, and then both cases do nothing.
	 */
	private IType _user_type; // user/derived type
	final UpdateConstantInInit outer;

	public UserDefinedInitDecorator(final UpdateConstantInInit updateDoi, final AUserDefinedVariable node) {
		outer = updateDoi;
		final UserDefinedResolver udResolver = new UserDefinedResolver(outer._astController);
		node.getType().recogniseType(udResolver);
		if (udResolver.getElementaryIType() != null)
			_user_type = udResolver.getElementaryIType();
	}

	public UserDefinedInitDecorator(final UpdateConstantInInit updateDoi, final AUserType node) {
		outer = updateDoi;
		final UserDefinedResolver udResolver = new UserDefinedResolver(outer._astController);
		node.getType().recogniseType(udResolver);
		if (udResolver.getElementaryIType() != null)
			_user_type = udResolver.getElementaryIType();
	}

	// node.apply(this) for derived types of elementary types
	@Override
	public void caseAArrayDefaultAssignment(final AArrayDefaultAssignment node) {
		if (_user_type == null)
			return;

		// ArrayInitValueVisitor is an inner class of UpdateConstantInInit, so it is created on the
		// same outer instance this decorator works for.
		final UpdateConstantInInit.ArrayInitValueVisitor visitor = outer.new ArrayInitValueVisitor(_user_type);
		outer.setTypeForInitialValues(node.getArrayInitElem(), _user_type, visitor);
	}

	// node.apply(this) for derived types of elementary types
	@Override
	public void caseASimpleDefaultAssignment(final ASimpleDefaultAssignment node) {
		if (_user_type == null)
			return;

		final ConstantContextTypeSetter contextSetter = new ConstantContextTypeSetter(node.getConstant(), outer._libMgr);
		_user_type.recogniseType(contextSetter);
	}
}
