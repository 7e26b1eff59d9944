/*
 * Each instruction constant carries the C operator text that get() returns in place of the
 * interface's name-based default. Jumps, calls and returns carry an empty operator, so get() gives
 * "" for them.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;

/**
 * The IL instructions with the C operator each applies between the accumulator and its operand
 * (the assignment for loads and stores; AND/OR on BOOL are doubled to the logical operator by
 * POUMapping.getOperation). Jumps, calls and returns have no operator.
 */
public enum ILOperationType implements IOperationType {
	LD("="), LDN("="), ST("="), STN("="), S("="), R("="), NOT("~"),
	AND("&"), ANDN("&"), OR("|"), ORN("|"), XOR("^"), XORN("^"),
	ADD("+"), SUB("-"), MUL("*"), DIV("/"), MOD("%"),
	GT(">"), GE(">="), EQ("=="), NE("!="), LE("<="), LT("<"),
	JMP(""), JMPC(""), JMPCN(""), CAL(""), CALC(""), CALCN(""), RET(""), RETC(""), RETCN("");

	private final String cOperator;

	ILOperationType(String cOperator) {
		this.cOperator = cOperator;
	}

	/** The C operator. */
	public String get() {
		return cOperator;
	}

	/** True for the comparisons (GT, GE, EQ, NE, LE, LT), whose result is BOOL. */
	public boolean isComparisonOp() {
		// Exactly these six constants return true; loads, stores, logic, arithmetic, jumps, calls
		// and returns all fall to default.
		switch (this) {
		case GT:
		case GE:
		case EQ:
		case NE:
		case LE:
		case LT:
			return true;
		default:
			return false;
		}
	}
}
