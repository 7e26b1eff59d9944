/*
 * Reports a semantic error when the shift count passed to an external-library SHL, SHR, ROL or ROR
 * call is a negative constant. Three visitor cases handle the call forms: ST function expressions,
 * formal IL calls and LD function nodes. Each one resolves the called function, tests its name
 * with isFunc and the library manager, and then runs a fresh GetShiftParam over the call to find
 * the count operand. checkShiftParam classifies that operand with ShiftParamTypeAnalyser and reads
 * its literal with LiteralValueGetter. On failure, createError attaches an id-keyed error for
 * graphical languages or a positioned text error for textual ones.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Check whether the number parameter bitFunc function <br>
 * (in particular SHL, SHR, ROL and ROR) is always positive
 */
public class ShiftNumberIsPositive extends ErrorSetter {
	/**
	 * Names are stored in upper case because isFunc upper-cases the name before the lookup.
	 */
	private final ArrayList<String> bitShiftFuncs = new ArrayList<String>(Arrays.asList("SHL", "SHR", "ROL", "ROR"));

	public ShiftNumberIsPositive(AstController astControl) {
		super(astControl);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression func) {
		super.caseAFunctionExpression(func);

		// An unresolved reference has no definition and is skipped, so only calls bound to a known
		// function are checked.
		if (func.getFunctionRef().getFunctionDefinition() != null) {
			final String funcName = func.getFunctionRef().getFunctionName().getText();
			// With no braces, this if governs the whole following if block, so both the name test
			// and the external-library test must pass.
			if (isFunc(funcName))

				if (_astCtrler.getLibManager().isFuncFromExternalLibraryByName(funcName)) {
					// A new GetShiftParam for each call keeps the operand found for one call from
					// carrying over to another.
					GetShiftParam shiftParamInFunc = new GetShiftParam(this);
					func.apply(shiftParamInFunc);
					checkShiftParam(shiftParamInFunc.getShiftParamValue());
				}
		}
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation func) {
		super.caseAFormalFuncCallIlOperation(func);

		if (func.getFunctionRef().getFunctionDefinition() != null) {
			final String funcName = func.getFunctionRef().getFunctionName().getText();
			if (isFunc(funcName))

				if (_astCtrler.getLibManager().isFuncFromExternalLibraryByName(funcName)) {
					GetShiftParam shiftParamInFunc = new GetShiftParam(this);
					func.apply(shiftParamInFunc);
					checkShiftParam(shiftParamInFunc.getShiftParamValue());
				}
		}
	}

	/**
	 * This case only delegates, so non-formal IL calls get no shift check from this class.
	 */
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		super.caseAFunctionIlOperation(node);
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		// Every link from the idable to the function reference to its definition must be present.
		// Unlike the other cases, the name here is read from the definition rather than from the
		// reference.
		if ((AFuncRefIdable) node.getIdable() != null
				&& ((AFuncRefIdable) node.getIdable()).getFunctionRef() != null
				&& ((AFuncRefIdable) node.getIdable()).getFunctionRef().getFunctionDefinition() != null) {

			final AFunctionVarSection funcVarSec = ((AFuncRefIdable) node.getIdable()).getFunctionRef()
					.getFunctionDefinition();
			if (funcVarSec != null) {
				final String funcName = funcVarSec.getName().getText();
				if (isFunc(funcName))
					if (_astCtrler.getLibManager().isFuncFromExternalLibraryByName(funcName)) {
						GetShiftParam shiftParamInFunc = new GetShiftParam(this);
						node.apply(shiftParamInFunc);
						checkShiftParam(shiftParamInFunc.getShiftParamValue());
					}
			}
		}
	}

	/**
	 * Example: "shr" becomes "SHR", which is in the list, so the result is true; "SHIFT" is not in
	 * the list, so the result is false.
	 */
	private boolean isFunc(String name) {
		// IEC 61131-3 is case insensitive
		if (bitShiftFuncs.contains(name.toUpperCase())) {
			return true;
		}
		return false;
	}

	/**
	 * A null parameter, as when no count operand was found, produces no error. Operands that are
	 * neither a constant nor a unary-negated constant, such as variables, are not checked.
	 */
	private void checkShiftParam(TextNode param) {
		if (param != null) {
			ShiftParamTypeAnalyser iftypeAnalyser = new ShiftParamTypeAnalyser(this);
			param.apply(iftypeAnalyser);

			LiteralValueGetter getter = new LiteralValueGetter();
			param.apply(getter);

			// Zero passes because only a signum of -1 fails: a literal of -3 is reported, while 0
			// and 4 are not. A null literal value is skipped.
			if (iftypeAnalyser.isAConstantOperand() || iftypeAnalyser.isAConstantSTLExpression()) {
				// only negative values will result in an error
				if (getter.getLiteralNumericValue() != null) {
					if (getter.getLiteralNumericValue().signum() == -1) {
						createError(param);
					}
				}

			} else if (iftypeAnalyser.isAUnaryNegatedSTLExpression()) {

				// apply the unary negation to the literal value before checking its sign
				BigInteger dummyValue = getter.getLiteralNumericValue();
				// Example: for a negated operand whose literal reads 5, the negated value -5 has a
				// signum of -1 and is reported. A literal of -2 negates to 2 and passes.
				if (dummyValue != null)
					dummyValue = dummyValue.negate();

				if (dummyValue != null)
					if (dummyValue.signum() == -1)
						createError(param);
			}
		}
	}

	/**
	 * A graphical-language node gets an error keyed by the id of its enclosing idable node. A text
	 * position is added only when the node sits under an SFC node or a parameter. A textual node
	 * gets a plain positioned error.
	 */
	private void createError(TextNode textNode) {

		if (Utilities.isGraphLanguage(textNode)) {
			final PIdable idable = Utilities
					.ReverseUpToPIdableLDNode(textNode);
			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_SHIFT_NUMB_IS_POSITIVE,
					idable.getNodeId().getText());
			if (Utilities.ReverseUpToPSfcNodeOrParameter(textNode) != null) {
				error.setPosition(Utilities.createTextPositionFromNode(textNode));
			}
			textNode.addError(error);
		} else {
			TextPosition position = Utilities.createTextPositionFromNode(textNode);
			textNode.addError(new TextError(ErrorCodes.STATEMENT_SHIFT_NUMB_IS_POSITIVE, position));
		}
	}
}
