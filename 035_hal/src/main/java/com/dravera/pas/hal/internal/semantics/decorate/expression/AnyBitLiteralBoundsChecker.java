/*
 * Visits one literal node and records whether its value fits a range given as lower and upper
 * bounds plus a bit width. Callers apply it to a literal and then read isWithinBounds. Unqualified
 * decimal, binary, octal and hex literals are passed as raw token text to the matching
 * LiteralBoundsCheckUtils check. Boolean literals always count as fitting, and real literals are
 * not checked at all.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigInteger;

public class AnyBitLiteralBoundsChecker extends DepthFirstAdapter {
	/**
	 * Starts false and only the case methods change it. Nothing resets it, so one instance answers
	 * for one literal, and any literal the cases skip leaves it false.
	 */
	boolean _withinBounds = false;

	private final BigInteger _lowerBound, _upperBound;
	private final int _sizeInBits;

	public AnyBitLiteralBoundsChecker(final BigInteger lowerBound, final BigInteger upperBound, final int sizeInBits) {
		_lowerBound = lowerBound;
		_upperBound = upperBound;
		_sizeInBits = sizeInBits;
	}

	@Override
	public void caseASignedNumericLiteral(final ASignedNumericLiteral node) {
		// A literal with a sign or a qualifier is not checked, so on a fresh instance it keeps the
		// flag false.
		if (node.getSign() == null) {
			if (node.getQualifier() == null) {
				_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(node.getValue().getText(), _lowerBound,
						_upperBound);
			}
		}
	}

	@Override
	public void caseABinaryNumericLiteral(final ABinaryNumericLiteral node) {
		if (node.getQualifier() == null) {
			// Only the binary check receives the bit width; the octal and hex checks take just the
			// bounds.
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase2(node.getValue().getText(), _lowerBound,
					_upperBound, _sizeInBits);
		}
	}

	@Override
	public void caseAOctalNumericLiteral(final AOctalNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase8(node.getValue().getText(), _lowerBound,
					_upperBound);
		}
	}

	@Override
	public void caseAHexNumericLiteral(final AHexNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase16(node.getValue().getText(), _lowerBound,
					_upperBound);
		}
	}

	@Override
	public void caseARealNumericLiteral(final ARealNumericLiteral node) {
		// not necessary to check
	}

	@Override
	public void caseABoolLiteral(final ABoolLiteral node) {
		_withinBounds = true;
	}

	public void caseAFvalueBoolLiteral(final AFvalueBoolLiteral node) {
		_withinBounds = true;
	}

	public void caseATvalueBoolLiteral(final ATvalueBoolLiteral node) {
		_withinBounds = true;
	}

	public boolean isWithinBounds() {
		return _withinBounds;
	}


}
