/*
 * Maps each comparison operator of a condition to its display string and its logical negation.
 * getValue turns a stored display string back into its constant by a linear search over values().
 */
package com.dravera.pas.diagnostic.model.util;

/**
 * The comparison operators of a diagnostic's condition. The name of each is its instruction list
 * operator, the display string the one the condition editor shows and the model stores; the
 * inverse is the operator that holds exactly when this one does not.
 */
public enum OperatorEnum {
	EQ("="), //$NON-NLS-1$
	NE("!="), //$NON-NLS-1$
	GT(">"), //$NON-NLS-1$
	LT("<"), //$NON-NLS-1$
	GE(">="), //$NON-NLS-1$
	LE("<="); //$NON-NLS-1$

	private final String _displayString;

	private OperatorEnum(String displayString) {
		_displayString = displayString;
	}

	public String getDisplayString() {
		return _displayString;
	}

	public OperatorEnum getInverse() {
		switch (this) {
		case EQ:
			return NE;
		case NE:
			return EQ;
		case GT:
			return LE;
		case LE:
			return GT;
		case LT:
			return GE;
		default:
			// Only GE reaches this branch, so GE inverts to LT, and inverting any operator twice
			// gives back the same operator.
			return LT;
		}
	}

	/**
	 * The operator with the given display string, null for an unknown one.
	 */
	public static OperatorEnum getValue(String displayString) {
		for (OperatorEnum operator : values()) {
			// This is an exact, case-sensitive match called on the constant's string, so a null or
			// unknown argument such as "=>" falls through to null instead of throwing.
			if (operator._displayString.equals(displayString)) {
				return operator;
			}
		}
		return null;
	}
}
