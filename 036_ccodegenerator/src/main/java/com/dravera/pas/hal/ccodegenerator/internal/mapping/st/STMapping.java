/*
 * Builds C source text for Structured Text constructs: assignments, IF/ELSIF/ELSE blocks, FOR,
 * WHILE and REPEAT loops, array and structure comparisons, edge detection, and runtime overflow
 * and error checks. Every method is static, keeps no state and returns a string; an indent
 * argument counts tab levels through CommonMapping.getTabs. Block and loop methods come in
 * start/end pairs that the caller must emit in order, with the body between them, so the C braces
 * balance. Most runtime checks are wrapped between Consts.IFDEF and Consts.ENDIF around the
 * runtime-checks symbol, so they drop out when that symbol is undefined.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.st;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.MaskValues;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.Optional;

public class STMapping {

	/**
	 * Each emitted line ends with CR LF, whatever platform the generator runs on.
	 */
	private static final String NEWLINE_SEQUENCE = "\r\n";
	private static final String EQUALITY_OPERATOR_TEXT = " == ";
	private static final String BLOCK_OPEN_BRACE = "{";
	private static final String BLOCK_CLOSE_BRACE = "}";
	private static final String INT32S_MIN_MACRO = "INT32S_MIN";
	private static final String INT64S_MIN_MACRO = "INT64S_MIN";
	private static final String FIXED_TYPE_NAME = "FIXED";
	private static final String LFIXED_TYPE_NAME = "LFIXED";
	private static final String RESULT_VARIABLE_NAME = "res";
	/**
	 * Passed to getOFIu32Error by both fixed-point checks; the TIME add/sub check passes "10"
	 * inline instead.
	 */
	private static final String FIXED_OVERFLOW_ERROR_CODE = "17";

	/**
	 * First emits an optional guarded mask update, then the value transfer itself. The mask update
	 * is emitted only when hasolVariable is true, inside an if on the block's shared variable mask
	 * being non-zero. For a simple variable, the instance mask gets the MaskValues constant named
	 * by type, so type must match a MaskValues name or valueOf throws IllegalArgumentException.
	 * For other kinds the mask bytes are filled with 0xff.
	 */
	public static String getAssignement(int i, String block, InstanceElement ie, PrimaryKind pk, String type,
			boolean hasolVariable, String expresion, boolean shouldDecl) {

		String variableToAssign = ie.getAsValue();
		String valueToAssign = expresion;
		String result = "";
		if (hasolVariable) {
			String maskInCode = ie.getAsMask();
			String blockClose = CommonMapping.getTabs(i) + BLOCK_CLOSE_BRACE + NEWLINE_SEQUENCE;

			if (pk.equals(PrimaryKind.SIMPLE_VARIABLE)) {
				String blockOpen = CommonMapping.getTabs(i) + Consts.IF.get()
						+ CommonMapping.wrap(POUMapping.getSharedVariableMask(block) + "!=0") + NEWLINE_SEQUENCE
						+ CommonMapping.getTabs(i) + BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE; //$NON-NLS-1$
				result += blockOpen + CommonMapping.getTabs(i + 1)
						+ CommonMapping.getAssignment(maskInCode, MaskValues.valueOf(type).get()) + blockClose;
			} else {
				String blockOpen = CommonMapping.getTabs(i) + Consts.IF.get()
						+ CommonMapping.wrap(POUMapping.getSharedVariableMask(block) + "!=0") + NEWLINE_SEQUENCE
						+ CommonMapping.getTabs(i) + BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE; //$NON-NLS-1$
				// shouldDecl picks which mask is filled: the instance's own mask when true, else
				// the block's shared mask.
				if (shouldDecl) {
					result = blockOpen + CommonMapping.getTabs(i + 1)
							+ CommonMapping.getOFIMemSet(ie.getAsMask(), "0xff") + blockClose;
				} else {
					result = blockOpen + CommonMapping.getTabs(i + 1)
							+ CommonMapping.getOFIMemSet(POUMapping.getSharedVariableMask(block), "0xff")
							+ blockClose;
				}
			}
		}

		// Structures are copied as raw memory from address to address, with the size taken from
		// the destination's value expression.
		if (pk.equals(PrimaryKind.STRUCTURE)) {
			result += CommonMapping.getTabs(i) + CommonMapping.getOFIMemCopy(CommonMapping.reference(ie.getAsValue()),
					CommonMapping.reference(valueToAssign), ie.getAsValue());
		} else {

			// Arrays go to the memory copy with the destination unreferenced; only the source is
			// passed through CommonMapping.reference.
			if (pk.equals(PrimaryKind.ARRAY)) {
				result += CommonMapping.getTabs(i) + CommonMapping.getOFIMemCopy(ie.getAsValue(),
						CommonMapping.reference(valueToAssign), ie.getAsValue());
			} else {
				result += CommonMapping.getTabs(i) + CommonMapping.getAssignment(variableToAssign, valueToAssign);
			}

		}

		return result;

	}

	/**
	 * getIfStatementStart, getElsifStatementStart and getElseStatementStart each open a brace at
	 * indent i; getIfStatementEnd closes one at the same indent.
	 */
	public static String getIfStatementStart(int i, String exp) {
		return CommonMapping.getTabs(i) + Consts.IF.get() + CommonMapping.wrap(exp) + NEWLINE_SEQUENCE
				+ CommonMapping.getTabs(i) + BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE;
	}

	public static String getElsifStatementStart(int i, String exp) {
		return CommonMapping.getTabs(i) + Consts.ELSEIF.get() + CommonMapping.wrap(exp) + NEWLINE_SEQUENCE
				+ CommonMapping.getTabs(i) + BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE;
	}

	public static String getElseStatementStart(int i) {
		return CommonMapping.getTabs(i) + Consts.ELSE.get() + NEWLINE_SEQUENCE + CommonMapping.getTabs(i)
				+ BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE;
	}

	public static String getIfStatementEnd(int i) {
		return CommonMapping.getTabs(i) + BLOCK_CLOSE_BRACE + NEWLINE_SEQUENCE;
	}

	/**
	 * The result goes through CommonMapping.wrap, so it can be nested as one operand in a larger
	 * expression. For example, getOperation("a", "b", PLUS) gives wrap("a" + PLUS.get() + "b").
	 */
	public static String getOperation(String lhs, String rhs, STOperators operator) {
		String result = lhs + operator.get() + rhs;
		return CommonMapping.wrap(result);
	}

	/**
	 * FOR becomes the start-value assignment followed by a C while loop. The start value arrives
	 * as loopCondition and goes through getAssignement, so mask handling matches a plain
	 * assignment. The loop test picks its direction at run time from the sign of the step.
	 */
	public static String getForStatementStart(int i, String block, InstanceElement ie, PrimaryKind kind,
			String newValue, boolean hasolVariable, String loopCondition, String upperLoopTerm, String stepValue,
			boolean shouldDecl) {

		String assignment = getAssignement(i, block, ie, kind, newValue, hasolVariable, loopCondition, shouldDecl);

		String ascendingForStep = getOperation(stepValue, "0", STOperators.GTE); // $NON-NLS-1$
		String ubInequality = getOperation(ie.getAsValue(), upperLoopTerm, STOperators.LTE); // $NON-NLS-1$
		String lbInequality = getOperation(ie.getAsValue(), upperLoopTerm, STOperators.GTE); // $NON-NLS-1$
		// Step >= 0 tests var <= upper, otherwise var >= upper; a zero step counts as ascending.
		// For FOR i := 1 TO 10 BY -1 the test is i >= 10, which is false at once, so the body
		// never runs.
		String emptyLoopCondition = CommonMapping
				.wrap(ascendingForStep + "?" + ubInequality + ":" + lbInequality);

		assignment += NEWLINE_SEQUENCE + CommonMapping.getTabs(i) + Consts.WHILE.get() + emptyLoopCondition
				+ NEWLINE_SEQUENCE + CommonMapping.getTabs(i) + BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE;
		return assignment;
	}

	/**
	 * Emits the increment var := var + expresion inside the loop, then closes the while brace at i
	 * - 1. The caller therefore passes the body's indent, one deeper than the indent given to
	 * getForStatementStart.
	 */
	public static String getForStatementEnd(int i, String block, InstanceElement ie, PrimaryKind kind, String newValue,
			boolean hasolVariable, String expresion, boolean shouldDecl) {
		String assignment = getAssignement(i, block, ie, kind, newValue, hasolVariable,
				getOperation(ie.getAsValue(), expresion, STOperators.PLUS), shouldDecl);

		return assignment + NEWLINE_SEQUENCE + CommonMapping.getTabs(i - 1) + BLOCK_CLOSE_BRACE + NEWLINE_SEQUENCE;
	}

	/**
	 * Emits break, which leaves the innermost C loop; FOR, WHILE and REPEAT all map to C while
	 * loops here, so EXIT works for each.
	 */
	public static String getExitStatement(int i) {
		return CommonMapping.getTabs(i) + Consts.BREAK.get() + ";" + NEWLINE_SEQUENCE; //$NON-NLS-1$
	}

	/**
	 * WHILE becomes an endless while(1) loop whose body sits inside if(expresion) at indent i + 1.
	 * The caller then emits the body, getWhileStatementEndStart(i) and getWhileStatementEnd(i), in
	 * that order.
	 */
	public static String getWhileStatementStart(int i, String expresion) {

		String result = getIfStatementStart(i + 1, expresion);

		return CommonMapping.getTabs(i) + Consts.WHILE.get() + CommonMapping.wrap("1") + NEWLINE_SEQUENCE
				+ CommonMapping.getTabs(i) + BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE + result;

	}

	/**
	 * Closes the inner if and adds else { break; }, so the loop ends on the first pass where the
	 * condition is false.
	 */
	public static String getWhileStatementEndStart(int i) {

		String result = getIfStatementEnd(i + 1);
		result += getElseStatementStart(i + 1);
		result += getExitStatement(i + 2);
		result += getIfStatementEnd(i + 1);

		return result;
	}

	public static String getWhileStatementEnd(int i) {
		return CommonMapping.getTabs(i) + BLOCK_CLOSE_BRACE + NEWLINE_SEQUENCE;
	}

	/**
	 * REPEAT also becomes while(1); getRepeatStatementEnd puts the exit test after the body, so
	 * the body runs at least once.
	 */
	public static String getRepeatStatementStart(int i) {
		return CommonMapping.getTabs(i) + Consts.WHILE.get() + CommonMapping.wrap("1") + NEWLINE_SEQUENCE
				+ CommonMapping.getTabs(i) + BLOCK_OPEN_BRACE + NEWLINE_SEQUENCE;
	}

	/**
	 * Breaks out when expresion is true, matching REPEAT ... UNTIL, and then closes the loop brace
	 * at indent i.
	 */
	public static String getRepeatStatementEnd(int i, String expresion) {

		String result = getIfStatementStart(i + 1, expresion);
		result += getExitStatement(i + 2);
		result += getIfStatementEnd(i + 1);
		result += CommonMapping.getTabs(i) + BLOCK_CLOSE_BRACE + NEWLINE_SEQUENCE;

		return result;
	}

	public static String getReturnStatement(int i) {
		return CommonMapping.getTabs(i) + Consts.RETURN.get() + ";" + NEWLINE_SEQUENCE; //$NON-NLS-1$
	}

	/**
	 * The compare helper writes into outValue through its address, with the size taken from
	 * array1; both arrays are passed unreferenced. For NOT_EQUAL the stored value is then negated
	 * with STOperators.NOT. Any other operation type keeps the helper's result as it is.
	 */
	public static String getArrayComparisonOperation(int i,
			@SuppressWarnings("rawtypes") IOperationType operationType, String array1, String array2, String outValue) {
		String code = CommonMapping.getOFIMemCmp(i, array1, array2, CommonMapping.reference(outValue), array1);
		if (operationType.equals(STOperators.NOT_EQUAL)) {
			code += CommonMapping.getTabs(i) + CommonMapping.getAssignment(outValue,
					STOperators.NOT.get() + outValue);
		}
		return code;
	}

	/**
	 * Same as the array form, except that both structures are passed by address, since they are
	 * not arrays.
	 */
	public static String getStructComparisonOperation(int i,
			@SuppressWarnings("rawtypes") IOperationType operationType, String struct1, String struct2,
			String outValue) {
		String code = CommonMapping.getOFIMemCmp(i, CommonMapping.reference(struct1),
				CommonMapping.reference(struct2), CommonMapping.reference(outValue), struct1);
		if (operationType.equals(STOperators.NOT_EQUAL)) {
			code += CommonMapping.getTabs(i) + CommonMapping.getAssignment(outValue,
					STOperators.NOT.get() + outValue);
		}
		return code;
	}
	
	/**
	 * Collects the array-bounds check for the destination and the div/mod-by-zero check, both at
	 * indent + 1. When both exist, the second is prefixed with Consts.ELSE so it chains onto the
	 * first. The IFDEF/ENDIF pair is emitted even when both checks are empty, leaving an empty
	 * conditional section.
	 */
	public static String addChecksToInstr(int indent, @SuppressWarnings("rawtypes") IOperationType operation,
			String operand, String quotient, InstanceElement destination) {
		String checkCode = ""; //$NON-NLS-1$
		String arrCheckCode = POUMapping.getArrBoundsCheck("", destination, quotient); //$NON-NLS-1$
		if (!arrCheckCode.isEmpty()) {
			checkCode += CommonMapping.getTabs(indent + 1) + arrCheckCode;
		}
		String divModCheckCode = POUMapping.getDivModByZeroCheck(indent, operation, operand, quotient);
		if (!divModCheckCode.isEmpty()) {
			if (!checkCode.isEmpty()) {
				divModCheckCode = Consts.ELSE.get() + divModCheckCode; // $NON-NLS-1$
			}
			checkCode += CommonMapping.getTabs(indent + 1) + divModCheckCode;
		}

		checkCode = CommonMapping.getTabs(indent) + Consts.IFDEF.get() + " " //$NON-NLS-1$
				+ Consts.PILZ_RUNTIMECHECKS.get() + NEWLINE_SEQUENCE + checkCode + CommonMapping.getTabs(indent)
				+ Consts.ENDIF.get() + NEWLINE_SEQUENCE;
		return checkCode;
	}

	/**
	 * Emits a single-statement if that copies funcCallResultAssigned into result only when
	 * functionResultRaw equals 0. It then emits IFDEF, ELSE, the error-report call and ENDIF
	 * around the runtime-checks symbol. The error call therefore sits in the ELSE section and is
	 * compiled only when that symbol is undefined; it follows the if statement rather than being
	 * its body.
	 */
	public static String addPostFuncCallResultAndCheck(int indent, String funcCallOriginId, String functionResultRaw,
			String funcCallResultAssigned, String result, String errorCode) {

		String tabs = CommonMapping.getTabs(indent);

		StringBuilder builder = new StringBuilder();

		builder.append(tabs).append(Consts.IF.get()).append("(") //$NON-NLS-1$
				.append(functionResultRaw).append(EQUALITY_OPERATOR_TEXT) // $NON-NLS-1$
				.append("0)").append(NEWLINE_SEQUENCE); //$NON-NLS-1$

		builder.append(CommonMapping.getTabs(indent + 1)).append(result).append(" = ") //$NON-NLS-1$
				.append(funcCallResultAssigned).append(";").append(NEWLINE_SEQUENCE); //$NON-NLS-1$

		String pilzRuntimeCheck = tabs + Consts.IFDEF.get() + " " + Consts.PILZ_RUNTIMECHECKS.get() //$NON-NLS-1$
				+ NEWLINE_SEQUENCE + tabs + Consts.ELSE.get() + NEWLINE_SEQUENCE;
		String funcCallResultCheck = CommonMapping.getOFIu32Error(indent + 1, errorCode, funcCallOriginId);
		String contEnd = tabs + Consts.ENDIF.get() + NEWLINE_SEQUENCE;

		return builder.toString() + pilzRuntimeCheck + funcCallResultCheck + contEnd;

	}
	
	/**
	 * Returns null for any operation other than PLUS or MINUS, so callers must handle null. The
	 * overflow tests are rearranged so they do not themselves overflow: a bound is compared
	 * against the operand instead of computing the sum.
	 */
	public static String getAddSubTimeCheck(int indent, @SuppressWarnings("rawtypes") IOperationType operation,
			String operand1, String operand2, int uid) {
		if (!operation.equals(STOperators.PLUS) && !operation.equals(STOperators.MINUS)) {
			return null;
		}
		String check = null;
		if (operation.equals(STOperators.PLUS)) {
			// PLUS overflows when both operands are positive and op1 > INT_MAX - op2, or both are
			// negative and op1 < INT_MIN - op2. For example, op1 = INT_MAX - 1 and op2 = 2 gives
			// INT_MAX - 2 < op1, so it is flagged.
			String operand1Greater0 = getOperation(operand1, "0", STOperators.GT);
			String operand2Greater0 = getOperation(operand2, "0", STOperators.GT);
			String secondCheckPos = getOperation(operand1,
					getOperation(Consts.INT_MAX.get(), operand2, STOperators.MINUS), STOperators.GT);
			String ifCondition = CommonMapping
					.wrap(operand1Greater0 + "&&" + operand2Greater0 + "&&" + secondCheckPos);

			String operand1Lower0 = getOperation(operand1, "0", STOperators.LT);
			String operand2Lower0 = getOperation(operand2, "0", STOperators.LT);
			String secondCheckNeg = getOperation(operand1,
					getOperation(Consts.INT_MIN.get(), operand2, STOperators.MINUS), STOperators.LT);
			String elsifCondition = CommonMapping
					.wrap(operand1Lower0 + "&&" + operand2Lower0 + "&&" + secondCheckNeg);

			String condition = getOperation(ifCondition, elsifCondition, STOperators.OR);

			check = getIfStatementStart(indent + 1, condition);

		} else {
			// MINUS overflows when op2 > 0 and op1 < INT_MIN + op2, with INT_MIN cast to INT64S,
			// or when op2 <= 0 and op1 > INT_MAX + op2. For example, op1 = INT_MIN + 1 and op2 = 5
			// gives INT_MIN + 5 > op1, so it is flagged.
			String operand2Greater0Subtrahend = getOperation(operand2, "0", STOperators.GT);
			String firstConditionSubtr = getOperation(operand1,
					getOperation(CommonMapping.wrap("(INT64S)" + Consts.INT_MIN.get()),
							operand2, STOperators.PLUS),
					STOperators.LT);
			String ifConditionSubtr = CommonMapping
					.wrap(operand2Greater0Subtrahend + "&&" + firstConditionSubtr);

			String operand2LowerEq0MinuEnd = getOperation(operand2, "0", STOperators.LTE);
			String minuEndGreaterIntMax = getOperation(operand1,
					getOperation(Consts.INT_MAX.get(), operand2, STOperators.PLUS), STOperators.GT);
			String elsifCondition = CommonMapping
					.wrap(operand2LowerEq0MinuEnd + "&&" + minuEndGreaterIntMax);

			String condition = getOperation(ifConditionSubtr, elsifCondition, STOperators.OR);

			check = getIfStatementStart(indent + 1, condition);

		}

		if (check != null) {
			check = CommonMapping.getTabs(indent) + Consts.IFDEF.get() + " " + Consts.PILZ_RUNTIMECHECKS.get()
					+ NEWLINE_SEQUENCE + check;
			// On overflow the check reports error code 10 together with the caller's uid.
			check += CommonMapping.getOFIu32Error(indent + 2, "10", Integer.toString(uid));
			check += getIfStatementEnd(indent + 1);
			check += CommonMapping.getTabs(indent) + Consts.ENDIF.get() + NEWLINE_SEQUENCE;
		}
		return check;
	}

	/**
	 * Declares left, right and result of type FIXED or LFIXED and flags a signed overflow by
	 * comparing sign bits with the mask. Without the optional operands, left falls back to
	 * minDatatypeValue and right to maxDatatypeValue. Returns null for operations other than PLUS
	 * and MINUS.
	 */
	@SuppressWarnings("rawtypes")
	public static String getAddSubFixedCheck(int indent, IOperationType operation, String minDatatypeValue,
			String maxDatatypeValue, int uid, boolean is16bit, Optional<String> thirdOperand,
			Optional<String> fourthOperand) {
		if (!operation.equals(STOperators.PLUS) && !operation.equals(STOperators.MINUS)) {
			return null;
		}

		StringBuilder builder = new StringBuilder();

		// The sign-bit mask is 32 bits wide when is16bit is true and 64 bits otherwise.
		String mask = is16bit ? "0x80000000" : "0x8000000000000000";

		StringBuilder condition = new StringBuilder();

		String type = is16bit ? FIXED_TYPE_NAME : LFIXED_TYPE_NAME;

		String lhsName = "left";
		String rhsName = "right";
		String resultName = "result";
		
		String leftDefinition = "";
		String rightDefinition = "";
		// The emitted C declares left, right and result without a block of its own; the caller
		// (ExpressionsPreprocessorVisitor) puts each check in braces, so two checks do not clash.
		String resultDefinition = String.format("%s %s = %s %s %s;", type, resultName, lhsName, operation.get(), rhsName);

		if (thirdOperand.isPresent()) {
			leftDefinition = String.format("%s %s = %s;", type, lhsName, thirdOperand.get());
		} else {
			leftDefinition = String.format("%s %s = %s;", type, lhsName, minDatatypeValue);
		}

		if (fourthOperand.isPresent()) {
			rightDefinition = String.format("%s %s = %s;", type, rhsName, fourthOperand.get());
		} else {
			rightDefinition = String.format("%s %s = %s;", type, rhsName, maxDatatypeValue);
		}

		builder.append(CommonMapping.getTabs(indent)).append(leftDefinition).append(NEWLINE_SEQUENCE);
		builder.append(CommonMapping.getTabs(indent)).append(rightDefinition).append(NEWLINE_SEQUENCE);
		
		builder.append(CommonMapping.getTabs(indent)).append(resultDefinition).append(NEWLINE_SEQUENCE);

		// Addition overflows when left and right share a sign but result differs from left. For
		// example, with 32 bits, left 0x7FFFFFFF plus right 1 gives result 0x80000000; left ^
		// right has a clear sign bit while left ^ result has it set, so the check fires.
		if (operation.equals(STOperators.PLUS)) {
			condition.append("(!( (").append(lhsName).append(" ^ ").append(rhsName).append(") & ").append(mask)
					.append(")) && ").append("((").append(lhsName).append(" ^ ").append(resultName).append(") & ")
					.append(mask).append(")");
		} else {

			// Subtraction overflows when left and right differ in sign and result takes the sign
			// of right, that is, the opposite of left.
			condition.append("(( ").append(lhsName).append(" ^ ").append(rhsName).append(") & ").append(mask)
					.append(") && ").append("(!((").append(rhsName).append(" ^ ").append(resultName).append(") & ")
					.append(mask).append("))");
		}

		String startIfdef = CommonMapping.getTabs(indent) + Consts.IFDEF.get() + " "
				+ Consts.PILZ_RUNTIMECHECKS.get() + NEWLINE_SEQUENCE;

		builder.append(getIfStatementStart(indent + 1, condition.toString()));

		// Inserting at position 0 puts the IFDEF line before the three declarations, so left,
		// right and result exist only when runtime checks are compiled in.
		builder.insert(0, startIfdef);

		builder.append(CommonMapping.getOFIu32Error(indent + 2, FIXED_OVERFLOW_ERROR_CODE,
				Integer.toString(uid)));

		builder.append(getIfStatementEnd(indent + 1));

		builder.append(CommonMapping.getTabs(indent));
		builder.append(Consts.ENDIF.get());
		builder.append(NEWLINE_SEQUENCE);

		return builder.toString();
	}

	/**
	 * Wraps its output in its own braces, so res does not clash with other declarations. Unlike
	 * the add/sub check, res is declared outside the IFDEF section. The check flags an operand
	 * equal to INT32S_MIN or INT64S_MIN, because negating the most negative two's-complement value
	 * overflows.
	 */
	public static String getUnaryNegateFixedCheck(int indent, String operand, int uid, boolean is16bit) {
		StringBuilder builder = new StringBuilder();

		builder.append(CommonMapping.getTabs(indent)).append(BLOCK_OPEN_BRACE).append(NEWLINE_SEQUENCE);

		String mask = is16bit ? INT32S_MIN_MACRO : INT64S_MIN_MACRO;
		String type = is16bit ? FIXED_TYPE_NAME : LFIXED_TYPE_NAME;
		
		String resultAssignment = String.format("%s %s = %s;", type, RESULT_VARIABLE_NAME, operand);
		builder.append(CommonMapping.getTabs(indent)).append(resultAssignment).append(NEWLINE_SEQUENCE);

		builder.append(CommonMapping.getTabs(indent)).append(Consts.IFDEF.get()).append(" ")
				.append(Consts.PILZ_RUNTIMECHECKS.get()).append(NEWLINE_SEQUENCE);

		builder.append(getIfStatementStart(indent + 1,
				"(" + RESULT_VARIABLE_NAME + EQUALITY_OPERATOR_TEXT + mask + ")"));

		builder.append(CommonMapping.getOFIu32Error(indent + 2, FIXED_OVERFLOW_ERROR_CODE,
				Integer.toString(uid)));

		builder.append(getIfStatementEnd(indent + 1));

		builder.append(CommonMapping.getTabs(indent));
		builder.append(Consts.ENDIF.get());
		builder.append(NEWLINE_SEQUENCE);

		builder.append(CommonMapping.getTabs(indent)).append(BLOCK_CLOSE_BRACE).append(NEWLINE_SEQUENCE);

		return builder.toString();
	}

	/**
	 * R_EDGE: q := NOT m AND expr, then m := expr. For example, with m FALSE and expr TRUE, q
	 * becomes TRUE and m TRUE; on the next pass q is FALSE while expr stays TRUE. The __q and __m
	 * names come from String.replace, which rewrites every occurrence of y in expr. hasolVariable
	 * is false, so no mask block is emitted.
	 */
	public static String getREDGEInitialization(String secondCommonPart, String expr) {
		StringBuffer buffer = new StringBuffer();
		String y = CommonMapping.getCIdentifier(secondCommonPart);
		String m_y = "__m" + y; //$NON-NLS-1$
		String q_y = "__q" + y; //$NON-NLS-1$
		buffer.append(getAssignement(1, expr.replace(y, q_y),
				new InstanceElement(expr.replace(y, q_y), ""), //$NON-NLS-1$
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false,
				getOperation(STOperators.NOT.get() + expr.replace(y, m_y), expr, STOperators.AND), false));
		buffer.append(getAssignement(1, expr.replace(y, m_y),
				new InstanceElement(expr.replace(y, m_y), ""), //$NON-NLS-1$
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false, expr, false));
		return buffer.toString();
	}

	/**
	 * F_EDGE keeps the inverted input in m: q := NOT m, then q := NOT expr AND q, then m := NOT
	 * expr. For example, if the last expr was TRUE (m FALSE) and expr is now FALSE, q ends TRUE
	 * and m becomes TRUE; on the next pass q starts as NOT TRUE, which is FALSE.
	 */
	public static String getLEDGEInitialization(String secondCommonPart, String expr) {
		StringBuffer buffer = new StringBuffer();
		String y = CommonMapping.getCIdentifier(secondCommonPart);
		String m_y = "__m" + y; //$NON-NLS-1$
		String q_y = "__q" + y; //$NON-NLS-1$
		buffer.append(getAssignement(1, expr.replace(y, q_y),
				new InstanceElement(expr.replace(y, q_y), ""), //$NON-NLS-1$
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false,
				STOperators.NOT.get() + expr.replace(y, m_y), false));
		buffer.append(getAssignement(1, expr.replace(y, q_y),
				new InstanceElement(expr.replace(y, q_y), ""), //$NON-NLS-1$
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false,
				getOperation(STOperators.NOT.get() + expr, expr.replace(y, q_y), STOperators.AND), false));
		buffer.append(getAssignement(1, expr.replace(y, m_y),
				new InstanceElement(expr.replace(y, m_y), ""), //$NON-NLS-1$
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false,
				STOperators.NOT.get() + expr, false));
		return buffer.toString();
	}

	/**
	 * Runs ArraySpecInitVisitor over the type's AST node to obtain the element type and subranges.
	 * The element type name is mapped to a C type, and name is declared with the array range list
	 * appended.
	 */
	public static String createTempArrayVariable(int indent, IType type, String name, IAstController controller) {

		ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(controller);
		type.getNode().apply(visitor);

		String result = CommonMapping.getCType(visitor.getArrayType().getTypeName());
		return CommonMapping.getTabs(indent)
				+ CommonMapping.getVarDeclaration(result,
				name + CommonMapping.getArrayRangeList(visitor.getSubRanges()));
	}
}
