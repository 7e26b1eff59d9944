/*
 * Visits one integer literal and records in a single flag whether its value fits between the given
 * bounds. Decimal literals are parsed and signed here. Binary, octal and hex text is handed to the
 * bounds-check helpers, and only the binary one also gets the bit width. The flag is never reset,
 * so each literal needs a fresh checker.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;
import java.math.BigInteger;

/**
 * Visitor that decides whether an integer literal fits an integer type's bounds, the sign
 * included; read the result with isWithinBounds after applying it.
 */
public class AnyIntLiteralBoundsChecker extends DepthFirstAdapter {
	/**
	 * Starts false, so any literal kind without a matching case below, or a qualified literal,
	 * reports out of bounds.
	 */
	boolean _withinBounds = false;

	private final BigInteger _lowerBound, _upperBound;
	/**
	 * Width of the target type, passed on only for binary literals.
	 */
	private final int _sizeInBits;

	public AnyIntLiteralBoundsChecker(final BigInteger lowerBound, final BigInteger upperBound, final int sizeInBits) {
		_lowerBound = lowerBound;
		_upperBound = upperBound;
		_sizeInBits = sizeInBits;
	}

	@Override
	public void caseASignedNumericLiteral(final ASignedNumericLiteral node) {
		// A signed literal without value text is skipped as well, leaving the flag unchanged.
		if (node.getQualifier() == null && node.getValue() != null) {
			// Underscore separators are stripped before parsing, so 1_000 becomes 1000. The sign
			// is applied afterwards, so -128 parses as 128 and negates to -128, which fits a lower
			// bound of -128.
			BigInteger value = new BigInteger(node.getValue().getText().replaceAll("_", ""));
			if (node.getSign() != null) {
				value = value.negate();
			}
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(value, _lowerBound, _upperBound);
		}
	}

	@Override
	public void caseABinaryNumericLiteral(final ABinaryNumericLiteral node) {
		// Qualified binary, octal and hex literals are skipped the same way, and the raw text,
		// without a sign, goes to the helper.
		if (node.getQualifier() == null) {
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

	public boolean isWithinBounds() {
		return _withinBounds;
	}
}
