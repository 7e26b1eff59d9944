/*
 * Maps the class of a single IL operation node or ST expression node to its instruction or
 * operator text. As an AnalysisAdapter subclass it looks only at the node it is applied to and
 * never descends, so applying it to a statement that contains an expression gives null, and
 * operands are never read. IL comparisons come back as words (EQ, GT), while the same ST
 * comparisons come back as symbols (=, >).
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;

/**
 * Gives the name of the IL instruction (LD, ADD, JMPC, ...) or of the operator of the ST
 * expression (+, AND, >=, ...) it is applied to, as written in the source.
 */
public class InstructionNameRecogniser extends AnalysisAdapter {
	/**
	 * Never reset: after a match, applying the same instance to an unmatched node leaves the
	 * earlier name, so use a new instance per node.
	 */
	private String _instructionName;

	/**
	 * The name, null when the node is no instruction or operation.
	 */
	public String getInstructionName() {
		return _instructionName;
	}

	/**
	 * Only the node class decides the name; the operand and any modifiers are not inspected.
	 */
	@Override
	public void caseAAddIlOperation(AAddIlOperation node) {
		_instructionName = "ADD";
	}

	@Override
	public void caseAAndIlOperation(AAndIlOperation node) {
		_instructionName = "AND";
	}

	@Override
	public void caseAAndnIlOperation(AAndnIlOperation node) {
		// The N suffix names the negated-operand form; ORN and XORN follow the same pattern.
		_instructionName = "ANDN";
	}

	/**
	 * CAL, CALC and CALCN differ only in their condition on the current result, which the suffix
	 * carries.
	 */
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		_instructionName = "CAL";
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		_instructionName = "CALC";
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		_instructionName = "CALCN";
	}

	@Override
	public void caseADivIlOperation(ADivIlOperation node) {
		_instructionName = "DIV";
	}

	/**
	 * IL comparisons use words; the matching ST expressions further down use symbols.
	 */
	@Override
	public void caseAEqIlOperation(AEqIlOperation node) {
		_instructionName = "EQ";
	}

	@Override
	public void caseAGeIlOperation(AGeIlOperation node) {
		_instructionName = "GE";
	}

	@Override
	public void caseAGtIlOperation(AGtIlOperation node) {
		_instructionName = "GT";
	}

	@Override
	public void caseAJmpIlOperation(AJmpIlOperation node) {
		// JMP, JMPC and JMPCN follow the same unconditional, conditional and negated-conditional
		// pattern as the calls.
		_instructionName = "JMP";
	}

	@Override
	public void caseAJmpcIlOperation(AJmpcIlOperation node) {
		_instructionName = "JMPC";
	}

	@Override
	public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
		_instructionName = "JMPCN";
	}

	@Override
	public void caseALeIlOperation(ALeIlOperation node) {
		_instructionName = "LE";
	}

	@Override
	public void caseALoadIlOperation(ALoadIlOperation node) {
		// LD here is the IL load instruction, not the ladder language.
		_instructionName = "LD";
	}

	@Override
	public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
		// LDN and STN load or store the negated value.
		_instructionName = "LDN";
	}

	@Override
	public void caseALtIlOperation(ALtIlOperation node) {
		_instructionName = "LT";
	}

	@Override
	public void caseAModIlOperation(AModIlOperation node) {
		_instructionName = "MOD";
	}

	@Override
	public void caseAMulIlOperation(AMulIlOperation node) {
		_instructionName = "MUL";
	}

	@Override
	public void caseANeIlOperation(ANeIlOperation node) {
		_instructionName = "NE";
	}

	@Override
	public void caseANotIlOperation(ANotIlOperation node) {
		_instructionName = "NOT";
	}

	@Override
	public void caseAOrIlOperation(AOrIlOperation node) {
		_instructionName = "OR";
	}

	@Override
	public void caseAOrnIlOperation(AOrnIlOperation node) {
		_instructionName = "ORN";
	}

	/**
	 * Reset and set carry the single-letter IL names R and S.
	 */
	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		_instructionName = "R";
	}

	/**
	 * RET, RETC and RETCN follow the same condition pattern as CAL and JMP.
	 */
	@Override
	public void caseARetIlOperation(ARetIlOperation node) {
		_instructionName = "RET";
	}

	@Override
	public void caseARetcIlOperation(ARetcIlOperation node) {
		_instructionName = "RETC";
	}

	@Override
	public void caseARetcnIlOperation(ARetcnIlOperation node) {
		_instructionName = "RETCN";
	}

	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		_instructionName = "S";
	}

	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node) {
		// ST is the store instruction; the text alone does not show that the node was IL.
		_instructionName = "ST";
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		_instructionName = "STN";
	}

	@Override
	public void caseASubIlOperation(ASubIlOperation node) {
		_instructionName = "SUB";
	}

	@Override
	public void caseAXorIlOperation(AXorIlOperation node) {
		_instructionName = "XOR";
	}

	@Override
	public void caseAXornIlOperation(AXornIlOperation node) {
		_instructionName = "XORN";
	}

	/**
	 * From here on, ST expression nodes are mapped to their operator symbols.
	 */
	@Override
	public void caseAPlusExpression(APlusExpression node) {
		_instructionName = "+";
	}

	@Override
	public void caseAMinusExpression(AMinusExpression node) {
		_instructionName = "-";
	}

	@Override
	public void caseAMulExpression(AMulExpression node) {
		_instructionName = "*";
	}

	@Override
	public void caseADivExpression(ADivExpression node) {
		_instructionName = "/";
	}

	/**
	 * MOD is returned for both the IL instruction and the ST operator, so this name alone cannot
	 * tell the two apart.
	 */
	@Override
	public void caseAModExpression(AModExpression node) {
		_instructionName = "MOD";
	}

	@Override
	public void caseAPowerExpression(APowerExpression node) {
		// The ST power operator is written as two asterisks; there is no IL case for it here.
		_instructionName = "**";
	}

	/**
	 * The logical operators keep the same words as in IL.
	 */
	@Override
	public void caseAAndExpression(AAndExpression node) {
		_instructionName = "AND";
	}

	@Override
	public void caseAOrExpression(AOrExpression node) {
		_instructionName = "OR";
	}

	@Override
	public void caseAXorExpression(AXorExpression node) {
		_instructionName = "XOR";
	}

	@Override
	public void caseANotExpression(ANotExpression node) {
		_instructionName = "NOT";
	}

	@Override
	public void caseAEqExpression(AEqExpression node) {
		// A single equals sign is the ST equality test, not assignment.
		_instructionName = "=";
	}

	@Override
	public void caseANEqExpression(ANEqExpression node) {
		_instructionName = "<>";
	}

	@Override
	public void caseAGTExpression(AGTExpression node) {
		_instructionName = ">";
	}

	@Override
	public void caseAGTEExpression(AGTEExpression node) {
		_instructionName = ">=";
	}

	@Override
	public void caseALTExpression(ALTExpression node) {
		_instructionName = "<";
	}

	@Override
	public void caseALTEExpression(ALTEExpression node) {
		_instructionName = "<=";
	}

	/**
	 * Unary negation also gives -, the same text as binary minus, so callers that need the arity
	 * must check the node itself.
	 */
	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
		_instructionName = "-";
	}
}
