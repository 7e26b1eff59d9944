/*
 * Each constant's get() returns C text in place of the name-based default. Binary operators carry
 * surrounding spaces, so they can be placed between operands directly. The unary NOT, BINARY_NOT
 * and UNARY_NEGATED carry none and precede their operand.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.st;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;

/**
 * The ST operators with the C operator each is written as (AND/OR on BOOL are the logical C
 * operators, the bit operators on ANY_BIT the bitwise ones; ** has no C operator and is called as
 * a function by the expression translator).
 */
public enum STOperators implements IOperationType {
	AND(" && "), OR(" || "), NOT("!"), BINARY_AND(" & "), BINARY_OR(" | "), BINARY_XOR(" ^ "), BINARY_NOT("~"),
	EQUAL(" == "), NOT_EQUAL(" != "), GT(" > "), GTE(" >= "), LT(" < "), LTE(" <= "), PLUS(" + "), MINUS(" - "),
	MUL(" * "), DIV(" / "), MOD(" % "), POWER(" ** "), UNARY_NEGATED("-");

	private final String cOperator;

	STOperators(String cOperator) {
		this.cOperator = cOperator;
	}

	/** The C operator. */
	public String get() {
		return cOperator;
	}

	/** Whether the operator compares its operands (its result is BOOL). */
	public boolean isComparisonOp() {
		// The six comparison constants return true; everything else, arithmetic and logic
		// included, falls to default.
		switch (this) {
		case EQUAL:
		case NOT_EQUAL:
		case GT:
		case GTE:
		case LT:
		case LTE:
			return true;
		default:
			return false;
		}
	}
}
