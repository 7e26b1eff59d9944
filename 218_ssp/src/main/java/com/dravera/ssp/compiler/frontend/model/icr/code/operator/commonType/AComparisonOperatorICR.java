/*
 * Base for binary comparison operators. The operands are brought to a common type, but the result
 * type is always the boolean type. Both methods accept two derived operands only when their
 * interface strings match, ignoring case. Any other pair goes through TypeConversion on the type
 * qualifiers.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType;

import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class AComparisonOperatorICR extends AICRNode implements IICROperator {

	@Override
	public IType getResultType(IType left, IType right) {
		IType result = null;
		ETypes etype = ETypes.UNDEFINED;
		if (left != null && right != null) {
			if (left.isAnyDerived() && right.isAnyDerived()) {
				// For two derived types, etype is set to BOOL only to mark the pair as comparable;
				// its value matters only for the UNDEFINED check below.
				if (left.getInterfaceString().equalsIgnoreCase(right.getInterfaceString())) {
					etype = ETypes.BOOL;
				}
			} else {
				etype = TypeConversion.getCommonType(left.getTypeQualifier(), right.getTypeQualifier());
			}
		}

		if (etype != ETypes.UNDEFINED) {
			// Any comparable pair yields BOOL, whatever common type was found; null operands or
			// incomparable types return null.
			result = InternalTypes.lookupType(ETypeData.BOOL.getName());
		}
		return result;
	}

	@Override
	public IType getCommonType(IType left, IType right) {
		IType result = null;
		ETypes etype = ETypes.UNDEFINED;
		if (left != null && right != null) {
			if (left.isAnyDerived() && right.isAnyDerived()) {
				// Matching derived types use left as their common type, and etype stays UNDEFINED
				// so the lookup below does not overwrite it.
				if (left.getInterfaceString().equalsIgnoreCase(right.getInterfaceString())) {
					result = left;
				}
			} else {
				etype = TypeConversion.getCommonType(left.getTypeQualifier(), right.getTypeQualifier());
			}
		}
		if (etype != ETypes.UNDEFINED) {
			result = InternalTypes.lookupType(etype.getTypeName());
		}
		return result;
	}

	@Override
	public boolean isUnaryOperator() {
		return false;
	}

	@Override
	public boolean needCommonType() {
		return true;
	}
}
