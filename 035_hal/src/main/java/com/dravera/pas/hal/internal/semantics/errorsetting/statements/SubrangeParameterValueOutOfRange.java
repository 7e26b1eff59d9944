/*
 * Checks the constants passed to formal input parameters that are declared with a subrange. Every
 * element of the AST root is walked. For each input assignment, SubrangeBounds supplies the bounds
 * and the value, decides whether the value lies outside, and sets or clears the error on the value
 * node.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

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
 * A constant passed to a subrange input parameter lies within the subrange: F(IN := 11) for
 * IN : INT(0..10) is reported. Parameters: the value, the lower and the upper bound.
 */
public class SubrangeParameterValueOutOfRange extends ErrorSetter {

	public SubrangeParameterValueOutOfRange(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		// With no AST root or no elements, nothing is walked.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}

	@Override
	public void inAInputParamAssignment(AInputParamAssignment node) {
		if (node.getInp() == null || node.getValue() == null) {
			return;
		}
		// The formal parameter is taken from the declaration that the input refers to.
		PVariable parameter = node.getInp().getVariable();
		// Only a subrange parameter given a constant expression is checked; variables, calls and
		// other expressions are left alone.
		if (!(parameter instanceof ASubrangeVariable) || !(node.getValue() instanceof AConstantExpression)) {
			return;
		}
		BigInteger[] bounds = SubrangeBounds.of(_astCtrler, ((ASubrangeVariable) parameter).getAnonType());
		BigInteger value = SubrangeBounds.valueOf(node.getValue());
		SubrangeBounds.setError(node.getValue(), ErrorCodes.STATEMENT_SUBRANGE_PARAM_OUT_OF_RANGE,
				SubrangeBounds.outside(value, bounds), value, bounds);
	}
}
