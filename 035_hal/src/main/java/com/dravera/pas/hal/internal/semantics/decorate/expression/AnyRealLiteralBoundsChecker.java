/*
 * Visits one literal and records whether it fits the type it is being coerced to, which callers
 * then read with isWithinBounds. Unqualified real literals are evaluated by a LiteralValueGetter
 * and checked against the IType itself. Unqualified decimal, binary, octal and hex literals are
 * checked against the lower and upper bounds instead. Qualified literals are skipped and leave the
 * flag false.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigInteger;

// class visitor to check if literal is within bounds of type
public class AnyRealLiteralBoundsChecker extends DepthFirstAdapter {
	/**
	 * Starts false and is never reset, so use one instance per literal.
	 */
	boolean _withinBounds = false;

	private final BigInteger _coercionTypeLowerBound, _coercionTypeUpperBound;
	/**
	 * Stays 0 when the three-argument constructor is used, and that 0 is what the binary check
	 * then receives as the bit width.
	 */
	private int _bitSize = 0;
	private IType _type;

	public AnyRealLiteralBoundsChecker(final IType type, final BigInteger lowerBound, final BigInteger upperBound) {
		_type = type;
		_coercionTypeLowerBound = lowerBound;
		_coercionTypeUpperBound = upperBound;
	}

	public AnyRealLiteralBoundsChecker(final IType type, final BigInteger lowerBound, final BigInteger upperBound,
			final int bitSize) {
		_type = type;
		_coercionTypeLowerBound = lowerBound;
		_coercionTypeUpperBound = upperBound;
		_bitSize = bitSize;
	}

	// checks if literal is within bounds of type
	@Override
	public void caseARealNumericLiteral(final ARealNumericLiteral node) {
		if (node.getQualifier() == null) {
			final LiteralValueGetter visitor = new LiteralValueGetter();
			// The getter evaluates the literal into a decimal value, so the range test works on
			// the number rather than on the token text.
			node.apply(visitor);

			_withinBounds = LiteralBoundsCheckUtils.handleExpectedReal(_type, visitor.getLiteralDecimalValue());
		}
	}

	@Override
	public void caseASignedNumericLiteral(final ASignedNumericLiteral node) {
		if (node.getQualifier() == null) {
			final LiteralValueGetter visitor = new LiteralValueGetter();
			node.apply(visitor);

			// Unlike AnyBitLiteralBoundsChecker, signed literals are checked here whatever their
			// sign, using the value evaluated from the whole node rather than the text of its
			// value token.
			final BigInteger signedLiteral = visitor.getLiteralNumericValue();
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(signedLiteral, _coercionTypeLowerBound,
					_coercionTypeUpperBound);
		}
	}

	@Override
	public void caseABinaryNumericLiteral(final ABinaryNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase2(node.getValue().getText(),
					_coercionTypeLowerBound, _coercionTypeUpperBound, _bitSize);
		}
	}

	@Override
	public void caseAOctalNumericLiteral(final AOctalNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase8(node.getValue().getText(),
					_coercionTypeLowerBound, _coercionTypeUpperBound);
		}
	}

	@Override
	public void caseAHexNumericLiteral(final AHexNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase16(node.getValue().getText(),
					_coercionTypeLowerBound, _coercionTypeUpperBound);
		}
	}

	public boolean isWithinBounds() {
		return _withinBounds;
	}

}
