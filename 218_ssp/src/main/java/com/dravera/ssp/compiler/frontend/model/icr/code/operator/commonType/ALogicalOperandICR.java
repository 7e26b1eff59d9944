/*
 * Base for binary logical operators, whose common type and result type are both the boolean type.
 * A rule set, NORMAL unless passed to the constructor, decides whether operands that are not
 * boolean are accepted.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class ALogicalOperandICR extends AICRNode implements IICROperator {

	public enum RuleSet {
		NORMAL, FIXEDPOINTEXPANSION
	}

	/**
	 * Fixed at construction; no setter exists, so an instance keeps its rule set.
	 */
	private RuleSet ruleSet;

	public ALogicalOperandICR() {
		this.ruleSet = RuleSet.NORMAL;
	}

	public ALogicalOperandICR(RuleSet ruleSet) {
		this.ruleSet = ruleSet;
	}

	@Override
	public boolean isUnaryOperator() {
		return false;
	}

	@Override
	public boolean needCommonType() {
		return true;
	}

	@Override
	public IType getCommonType(IType left, IType right) {
		IType boolType = InternalTypes.lookupType(ETypes.BOOL.getTypeName());
		if (left != null && right != null) {
			// Under NORMAL, both operands must match BOOL. Under FIXEDPOINTEXPANSION, any non-null
			// pair yields BOOL. Every other case, including a null operand, returns null.
			if ((left.matches(boolType) && right.matches(boolType)) || (this.ruleSet == RuleSet.FIXEDPOINTEXPANSION)) {
				return boolType;
			}
		}
		return null;
	}

	@Override
	public IType getResultType(IType left, IType right) {
		return getCommonType(left, right);
	}
}
