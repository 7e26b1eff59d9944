/*
 * Gives a literal inside a subrange declaration a constant type. The literal gets the subrange's
 * elementary type when it lies within that type's bounds, and otherwise the default type for the
 * literal. The library manager for the fallback comes from the enclosing
 * UpdateSubrangeDeclaration.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.astvisitors.DefaultConstantTypeResolver;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

class SubrangeLiteralTypeResolver extends DepthFirstAdapter {
	boolean _debug = false;

	AElementaryRangeType _elemConstantType;
	final UpdateSubrangeDeclaration outer;

	public SubrangeLiteralTypeResolver(final UpdateSubrangeDeclaration updateSubrange_,
			final AElementaryRangeType elemConstantType) {
		outer = updateSubrange_;
		_elemConstantType = elemConstantType;
	}

	@Override
	public void caseASignedNumericLiteral(final ASignedNumericLiteral node) {
		final AnyIntLiteralBoundsChecker integerLiteralBoundsChecker = new AnyIntLiteralBoundsChecker(
				_elemConstantType.getLowerBound(), _elemConstantType.getUpperBound(),
				_elemConstantType.getSizeInBits());
		node.apply(integerLiteralBoundsChecker);

		if (integerLiteralBoundsChecker.isWithinBounds()) {
			// The literal's parent must be a PConstant, since the type is stored on the constant
			// and the cast fails on any other parent.
			final PConstant parentConstant = (PConstant) node.parent();
			parentConstant.setType(_elemConstantType);
			if (_debug)
				System.out.println("UpdateSubrangeDeclaration.java  caseASubrangeNumericLiteral  DECORATING  POS "
						+ node.getPosAsString() + " TO " + ((IType) _elemConstantType).getTypeName());
		} else {
			// if the literal is not within bounds then default elementary type is used instead
			final DefaultConstantTypeResolver locator = new DefaultConstantTypeResolver(outer._libMgr);
			// A new resolver is built for each fallback literal, so no earlier result can carry
			// over.
			node.apply(locator);
			((PConstant) node.parent()).setType(locator.getType());
		}

	}
}
