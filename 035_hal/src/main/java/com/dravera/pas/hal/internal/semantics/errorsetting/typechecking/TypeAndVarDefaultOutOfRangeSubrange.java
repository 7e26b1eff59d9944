/*
 * Checks the initial value of each subrange variable declaration against its subrange.
 * SubrangeBounds resolves the bounds from the anonymous type and the value from the constant,
 * decides whether the value lies outside, and sets or clears the error on the constant.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.internal.semantics.errorsetting.SubrangeBounds;

/**
 * The initial value of a subrange variable lies within the subrange: x : INT(0..10) := 11 is
 * reported. Parameters: the value, the lower and the upper bound.
 */
public class TypeAndVarDefaultOutOfRangeSubrange extends ErrorSetter {

	public TypeAndVarDefaultOutOfRangeSubrange(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inASubrangeVariable(ASubrangeVariable node) {
		PConstant init = node.getInitialValue();
		// A declaration without an initial value has nothing to check.
		if (init == null) {
			return;
		}
		// The bounds come from the declaration's anonymous subrange type, not from the initial
		// value.
		BigInteger[] bounds = SubrangeBounds.of(_astCtrler, node.getAnonType());
		BigInteger value = SubrangeBounds.valueOf(init);
		SubrangeBounds.setError(init, ErrorCodes.TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE, SubrangeBounds.outside(value, bounds),
				value, bounds);
	}
}
