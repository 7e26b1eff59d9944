/*
 * Generates C source text for IL instructions as strings, modelling the IL current result as
 * numbered accumulator variables, one per expression nesting depth. getAccumulatorsDeclaration
 * declares these from the depth counted over a branch. Every load, operation, store, jump and
 * return string then reads or writes il_cr__<n>__ through a member picked by data type. Arithmetic
 * first goes through getTempOperationName: MUL, DIV and MOD on type sets holding long integer
 * types become a 64-bit temporary block, and all other operations go to buildOperation.
 * addChecksToInstr can prefix an instruction with runtime checks under a preprocessor guard, and
 * the edge helpers expand edge detection into accumulator 0 code.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.MaskValues;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILExpressionDepthCounter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * This class contains mapping functions to get C-Code corresponding to IL.
 */
public class ILMapping
{
	/**
	 * True only for LINT and SAFELINT. Unsigned long types do not match, so buildOperation never
	 * adds a LINT cast to a side whose type is one of those two.
	 */
	private static Predicate<AccumulatorType> isLongIntAccumulator = (AccumulatorType accumType) -> (accumType.equals(AccumulatorType.LINT)
			|| accumType.equals(AccumulatorType.SAFELINT));

	/**
	 * Matches a type name against LINT or SAFELINT ignoring case, and yields false for null.
	 * buildOperation uses it on the common super type name returned by TypeRoleChecker.
	 */
	public static Predicate<String> isLongIntName = (String name) -> name != null
			&& (name.equalsIgnoreCase(AccumulatorType.LINT.name()) || name.equalsIgnoreCase(AccumulatorType.SAFELINT.name()));

	public static final int MAX_DEPTH = 9;

	// AccumulatorDeclaration
	static String getAccumulatorDeclaration(int accIndex)
	{
		// Emits one tab-indented declaration line, for example a tab, the accumulator type from
		// Consts, then il_cr__2__; with CRLF. getAccumulatorsDeclaration calls this once per
		// depth.
		StringBuilder builder = new StringBuilder();
		builder.append("\t").append(Consts.ACCUMULATOR_TYPE.get());
		builder.append(" ");
		builder.append(getAccVar(accIndex));
		builder.append(";");
		builder.append("\r\n");

		return builder.toString();
	}

	/**
	 * Builds the accumulator member access as il_cr__<n>__.<member>, where AccumulatorType.get
	 * selects the member from the data type. The same index with a different type therefore reads
	 * a different member of the same accumulator variable.
	 */
	public static String getAccumulatorReference(int accIndex, IDataTypeEnum dataType)
	{
		StringBuilder builder = new StringBuilder();
		builder.append(getAccVar(accIndex));
		builder.append(".");
		builder.append(AccumulatorType.get(dataType));

		return builder.toString();
	}

	// Accums Declaration: one accumulator per expression depth
	public static String getAccumulatorsDeclaration(PElem branch, EDocumentType documentType)
	{
		// Only IL documents get accumulators; any other document type yields an empty string, so
		// no declarations are emitted.
		if (documentType == EDocumentType.IL_DOCUMENT)
		{
			ILExpressionDepthCounter counter = new ILExpressionDepthCounter();
			// The depth counter must visit the whole branch before the loop, because the loop
			// bound comes from the deepest parenthesised expression the counter saw.
			branch.apply(counter);
			StringBuilder builder = new StringBuilder();

			builder.append("\r\n");

			// The bound is inclusive: a maximum depth of 2 declares il_cr__0__, il_cr__1__ and
			// il_cr__2__, so depth 0 always has an accumulator even for a flat branch.
			for (int i = 0; i <= counter.getMaxDepth(); i++)
			{
				builder.append(getAccumulatorDeclaration(i));
			}
			builder.append("\r\n");

			return builder.toString();
		}
		else
		{
			return "";
		}
	}

	// il_cr__<acc_index>__
	public static String getAccVar(int accIndex)
	{
		// The index is appended as is, so index 3 gives il_cr__3__. No range check is made, and
		// callers must pass a depth that getAccumulatorsDeclaration declared.
		StringBuilder builder = new StringBuilder("il_cr__");
		builder.append(accIndex);
		builder.append("__");

		return builder.toString();
	}

	// RetOperation : Used in FUN and PROG return
	public static String getRetOperation(OperatorModifier modifier, int accIndex)
	{
		StringBuilder builder = new StringBuilder();

		// Only the conditional modifiers open an if on the BOOL member of the accumulator, with
		// the modifier's text applied in front for the negated form. NORMAL and BOOLEAN_NEGATED
		// fall through and produce an unconditional return.
		switch (modifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
				builder.append("\t").append(Consts.IF.get()).append(CommonMapping.wrap(modifier.get(AccumulatorType.BOOL) + getAccumulatorReference(accIndex, AccumulatorType.BOOL)));
				builder.append("\r\n").append("\t").append("{").append("\r\n").append("\t");
				break;
			case NORMAL:
			case BOOLEAN_NEGATED:
			default:
				break;
		}

		builder.append("\t");
		builder.append(Consts.RETURN.get());
		builder.append(";");
		builder.append("\r\n");

		// This second switch must mirror the first, closing the brace only when one was opened;
		// otherwise the generated C would have unbalanced braces.
		switch (modifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
				builder.append("\t").append("}").append("\r\n");
				break;
			case NORMAL:
			case BOOLEAN_NEGATED:
			default:
				break;
		}

		return builder.toString();
	}

	// LOAD statements
	public static String getLoadConstant(
			String constant, IDataTypeEnum dataType, int accIndex, OperatorModifier modifier)
	{
		// The modifier's text for the data type is put directly in front of the constant, and the
		// result is assigned to the accumulator member for that type at the given depth.
		return "\t"
				+ CommonMapping.getAssignment(
						getAccumulatorReference(accIndex, dataType),
						(modifier.get(dataType) + constant));
	}

	/**
	 * Same shape as the constant load, but the accumulator member is chosen from an explicit
	 * AccumulatorType instead of a general data type. The edge helpers rely on this overload to
	 * load BOOL values.
	 */
	public static String getLoadVariable(
			String variable, AccumulatorType accType, int accIndex, OperatorModifier modifier)
	{
		return "\t"
				+ CommonMapping.getAssignment(
						getAccumulatorReference(accIndex, accType),
						(modifier.get(accType) + variable));
	}

	/**
	 * Takes type and text from the visitor, after replacing its mask value placeholder with the
	 * VALUE element, so the accumulator receives the shared variable's value part rather than its
	 * mask.
	 */
	public static String getLoadVariable(VariableReferenceVisitor variableVisitor, int accIndex, OperatorModifier modifier)
	{
		// Structures are loaded by reference, without the modifier
		if (variableVisitor.getPrimaryKind().equals(PrimaryKind.STRUCTURE))
		{
			return "\t" + CommonMapping.getAssignment(getAccumulatorReference(accIndex, variableVisitor.getDataType()),
					CommonMapping.reference(variableVisitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString()));
		}

		return "\t"
				+ CommonMapping.getAssignment(
						getAccumulatorReference(accIndex, variableVisitor.getDataType()),
						(modifier.get(variableVisitor.getDataType()) + variableVisitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString()));
	}

	// Operation with a constant operand.
	public static String getOperationWithConstant(
			ILOperationType operation,
			String constant,
			TypeSet typeSet,
			int accIndex,
			OperatorModifier opModifier,
			String file)
	{
		// A non-null name means a long integer MUL, DIV or MOD. These bypass buildOperation and
		// the modifier entirely and are emitted as a 64-bit temporary block that writes the result
		// member of the same accumulator.
		String operationName = getTempOperationName(operation, typeSet);
		if (operationName != null)
		{
			return getInt64Block("__TempConstant", getAccumulatorReference(accIndex, typeSet.getAccumType()), constant,
					getAccumulatorReference(accIndex, typeSet.getResultType()),
					typeSet, operationName, accIndex);
		}

		// Every other operation keeps the accumulator as left operand. The modifier text for the
		// operand type goes in front of the constant.
		return buildOperation(operation, getAccumulatorReference(accIndex, typeSet.getAccumType()),
				opModifier.get(typeSet.getOperandType()) + constant, typeSet, accIndex, opModifier, file);
	}

	/**
	 * Produces one assignment line into the accumulator's result member, or a fixed-point helper
	 * call block. The accumulator at accIndex is both the left operand source and the destination,
	 * except when getExpression passes the outer level.
	 */
	private static String buildOperation(ILOperationType operation, String leftOperand, String rightOperand, TypeSet typeSet, int accIndex,
			OperatorModifier opModifier, String file)
	{
		StringBuilder builder = new StringBuilder();
		// Fixed-point MUL and DIV cannot use a plain C operator. They go to a helper call that
		// reports overflow; ADD and SUB on fixed types fall through to the operator path below.
		boolean isFixedMulDivOp = (operation.equals(ILOperationType.MUL) || operation.equals(ILOperationType.DIV))
				&& TypeRoleChecker.getInstance().isAnyFixedPoint(typeSet.getResultType().name());

		// If Fixed or LFixed multiplication or division.
		if (isFixedMulDivOp)
		{
			// The boolean selects the 32-bit helper names for FIXED and SAFEFIXED results. Any
			// other fixed-point result gets the lfixed helpers.
			builder.append(getFixedMultiplyDivideFunctionCall(operation, leftOperand, rightOperand, typeSet,
					accIndex, file, typeSet.getResultType().equals(AccumulatorType.FIXED)
							|| typeSet.getResultType().equals(AccumulatorType.SAFEFIXED)));
		}
		else
		{
			// The || binds looser than the &&, so this is true for a LINT or SAFELINT result, or
			// for a comparison whose common super type of both sides is LINT or SAFELINT. An
			// example is comparing a DINT accumulator with a LINT operand.
			boolean isLongInt = (isLongIntAccumulator.test(typeSet.getResultType())
					|| operation.isComparisonOp()
							&& isLongIntName
									.test(TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMag(typeSet.getAccumType().name(), typeSet.getOperandType().name())));

			// C operator for the operation and result type.
			String operatorString = POUMapping.getOperation(typeSet.getResultType(), operation);

			// Cast the accumulator to the fixed point type of the result, if needed.
			Optional<String> cast = CommonMapping.getImplicitCastFixedLFixedTemplate(
					leftOperand,
					typeSet.getAccumType(),
					typeSet.getResultType());

			// Fixed-point casts are applied before the LINT widening. The widening below therefore
			// wraps the already cast text.
			if (cast.isPresent())
			{
				leftOperand = cast.get();
			}

			// Cast the right operand to the fixed point type of the result, if needed.
			cast = CommonMapping.getImplicitCastFixedLFixedTemplate(
					rightOperand,
					typeSet.getOperandType(),
					typeSet.getResultType());
			if (cast.isPresent())
			{
				rightOperand = cast.get();
			}

			StringBuilder leftOp = new StringBuilder();

			// The accumulator side is widened only if its own type is not already LINT or
			// SAFELINT. The text becomes ((LINT)<left>), so the C comparison or arithmetic is done
			// in 64 bits.
			if (isLongInt && !isLongIntAccumulator.test(typeSet.getAccumType()))
			{
				leftOp.append("(");
				leftOp.append("(");
				leftOp.append(CDataType.LINT.name());
				leftOp.append(")");
			}
			leftOp.append(leftOperand);
			if (isLongInt && !isLongIntAccumulator.test(typeSet.getAccumType()))
			{
				leftOp.append(")");
			}

			// Widen the right operand to LINT for 64 bit computations
			StringBuilder rightOp = new StringBuilder();
			// The check here uses the operand type, not the accumulator type. Each side is widened
			// independently; with a LINT accumulator and a DINT operand only the right side gets
			// ((LINT)...).
			if (isLongInt && !isLongIntAccumulator.test(typeSet.getOperandType()))
			{
				rightOp.append("(");
				rightOp.append("(");
				rightOp.append(CDataType.LINT.name());
				rightOp.append(")");
			}
			rightOp.append(rightOperand);
			if (isLongInt && !isLongIntAccumulator.test(typeSet.getOperandType()))
			{
				rightOp.append(")");
			}

			StringBuilder operationBuilder = new StringBuilder();
			operationBuilder.append(leftOp.toString()).append(" ").append(operatorString).append(" ").append(rightOp.toString());

			StringBuilder accumBuilder = new StringBuilder();
			accumBuilder.append("\t");
			accumBuilder.append(CommonMapping.getAssignment(getAccumulatorReference(accIndex, typeSet.getResultType()), operationBuilder.toString()));
			builder.append(accumBuilder.toString());
		}

		return builder.toString();
	}

	/**
	 * Copies the left and right values into two local 64-bit temporaries inside a braced block
	 * indented by accIndex tabs. CommonMapping.get64BitOperation then writes the result expression
	 * into resultbitSize.
	 */
	private static String getInt64Block(String tempName, String accBitSize, String operationBitSize, String resultbitSize,
			TypeSet typeSet, String operationName, int accIndex)
	{
		String castType = "INT64S";
		StringBuilder builder = new StringBuilder();

		// Only ULINT and SAFEULINT results switch the temporaries to the unsigned type. All other
		// long integer type sets use the signed one, even if an operand is unsigned.
		if (typeSet.getResultType().equals(AccumulatorType.ULINT) || typeSet.getResultType().equals(AccumulatorType.SAFEULINT))
		{
			castType = "INT64U";
		}
		String block = CommonMapping.getTabs(accIndex) + "{" + "\r\n" +
				CommonMapping.getTabs(accIndex + 1) + castType + " " + tempName + " = " + accBitSize + ";" + "\r\n" +
				CommonMapping.getTabs(accIndex + 1) + castType + " " + tempName + "1 = " + operationBitSize + ";" + "\r\n";

		builder.append(block);
		// tempName + 1 is string concatenation, giving names such as __TempVar1. This matches the
		// second temporary declared above, so the two names must stay in step.
		builder.append(CommonMapping.get64BitOperation(accIndex + 1, resultbitSize, tempName, tempName + 1, typeSet.getResultType().name(), operationName));
		builder.append("\r\n" + CommonMapping.getTabs(accIndex) + "}");
		return builder.toString();
	}

	// Operation with a variable operand.
	public static String getOperationWithVariable(
			ILOperationType operation,
			String variable,
			TypeSet typeSet,
			int accIndex,
			OperatorModifier modifier,
			String file)
	{
		// Same dispatch as getOperationWithConstant: long integer MUL, DIV and MOD go to the
		// 64-bit block, where the modifier is not used. Other operations get the modifier text in
		// front of the variable.
		String operationName = getTempOperationName(operation, typeSet);
		if (operationName != null)
		{
			return getInt64Block("__TempVar", getAccumulatorReference(accIndex, typeSet.getAccumType()), variable,
					getAccumulatorReference(accIndex, typeSet.getResultType()),
					typeSet, operationName, accIndex);
		}

		return buildOperation(
				operation,
				getAccumulatorReference(accIndex, typeSet.getAccumType()),
				(modifier.get(typeSet.getOperandType()) + variable),
				typeSet,
				accIndex,
				modifier,
				file);
	}

	// Expression mapping: combines the accumulator of the enclosing level with the current one.
	public static String getExpression(ILOperationType operation, OperatorModifier modifier, TypeSet typeSet, int accIndex, String file)
	{
		// The current depth's accumulator holds the value of the just-closed parenthesised
		// expression, and the result goes into the enclosing level. accIndex must therefore be at
		// least 1, or the code refers to il_cr__-1__.
		int prevAccIndex = accIndex - 1;

		String operationName = getTempOperationName(operation, typeSet);
		if (operationName != null)
		{
			// The left value and the destination come from prevAccIndex while the right value is
			// read from accIndex. The block is indented by accIndex tabs.
			return getInt64Block("__TempVar", getAccumulatorReference(prevAccIndex, typeSet.getAccumType()),
					getAccumulatorReference(accIndex, typeSet.getOperandType()),
					getAccumulatorReference(prevAccIndex, typeSet.getResultType()),
					typeSet, operationName, accIndex);
		}

		// prevAccIndex is passed as the index, so buildOperation writes the result member of the
		// outer accumulator. After this, the inner accumulator's content is no longer needed.
		return buildOperation(
				operation,
				getAccumulatorReference(prevAccIndex, typeSet.getAccumType()), // <LeftOp>
				(modifier.get(typeSet.getOperandType()) + getAccumulatorReference(accIndex, typeSet.getOperandType())), // <RightOp>
				typeSet,
				prevAccIndex,
				modifier,
				file);
	}

	/**
	 * Returns the name for 64-bit helper operations only when the type set contains a long integer
	 * type and the operation is MOD, DIV or MUL. Any other combination gives null, which callers
	 * read as "use buildOperation".
	 */
	private static String getTempOperationName(ILOperationType operation, TypeSet typeSet)
	{
		if (typeSet.containsType(AccumulatorType.GET_INSTANCE.getLongIntTypes()))
		{
			switch (operation)
			{
				case MOD:
					return "Mod";
				case DIV:
					return "Div";
				case MUL:
					return "Mul";
				default:
					return null;
			}
		}

		return null;
	}

	// RESET
	public static String getResetVariable(int accIndex, String variable, String variableValuRef, String variableMaskRef, boolean hasShadowVariable,
			TypeSet typeSet)
	{
		// RESET is the SET block with "0" as the stored value, done only when the accumulator is
		// true.
		return buildSetBlock(accIndex, variable, variableValuRef, variableMaskRef, hasShadowVariable, typeSet, "0").toString();
	}

	// SET
	public static String getSetVariable(int accIndex, String variable, String variableValueRef, String variableMaskRef, boolean hasShadowVariable,
			TypeSet typeSet)
	{
		// SET stores "1" under the same accumulator condition, so both share one code shape
		// through buildSetBlock.
		return buildSetBlock(accIndex, variable, variableValueRef, variableMaskRef, hasShadowVariable, typeSet, "1").toString();
	}

	// Shared by SET and RESET.
	static StringBuilder buildSetBlock(int accIndex, String variable, String variableValuRef, String variableMaskRef, boolean hasShadowVariable,
			TypeSet typeSet, String constant)
	{
		// The generated C tests the accumulator member for the accumulator type. Only when it is
		// non-zero does it write the constant to the value reference. The mask update, when
		// emitted, comes before the value write inside the same braces.
		StringBuilder builder = new StringBuilder();

		String setBlock = "\t" + Consts.IF.get() + CommonMapping.wrap(getAccumulatorReference(accIndex, typeSet.getAccumType())) + "\r\n";
		builder.append(setBlock);
		builder.append("\t{\r\n");
		// With a shadow variable, the mask is set only if the shared variable's mask is non-zero.
		// The mask constant is looked up by the operand type name through MaskValues.valueOf,
		// which throws IllegalArgumentException if no constant has that name.
		if (hasShadowVariable)
		{
			String ifM = "\t\t"
					+ Consts.IF.get()
					+ CommonMapping.wrap(
							POUMapping.getSharedVariableMask(variable)
									+ "!=0")
					+ "\r\n"
					+ "\t"
					+ "\t"
					+ "{"
					+ "\r\n";

			builder.append(ifM
					+ "\t"
					+ "\t"
					+ "\t"
					+ CommonMapping.getAssignment(
							variableMaskRef,
							MaskValues.valueOf(typeSet.getOperandType().toString()).get())
					+ "\t"
					+ "\t"
					+ "}"
					+ "\r\n");
			builder.append("\t\t"
					+ CommonMapping.getAssignment(variableValuRef, constant));
		}
		else
		{
			builder.append("\t\t"
					+ CommonMapping.getAssignment(variableValuRef, constant));
		}

		builder.append("\t}");

		builder.append("\r\n");

		return builder;
	}

	// Store
	public static String getStoreVariable(
			String variable,
			TypeSet typeSet,
			String variableValuRef,
			String variableMaskRef,
			int accIndex,
			OperatorModifier opModifier,
			boolean hasShadowVariable,
			PrimaryKind primaryKind,
			boolean setEntireMask)// Whether the mask reference itself is set instead of the shared variable's mask.
	{
		// The mask block stays empty unless there is a shadow variable and the target is not a
		// function block. It is then prepended to the store so the mask is updated before the
		// value.
		String maskBlock = "";

		if (hasShadowVariable && !primaryKind.equals(PrimaryKind.FUNCTION_BLOCK))
		{
			String closePar = "\t}\r\n";
			// A mask constant is assigned only for simple variables whose accumulator type has one
			// in MaskValues. Note that the assigned constant is then looked up by the operand type
			// name.
			if (MaskValues.hasConst(typeSet.getAccumType().toString())
					&& primaryKind.equals(PrimaryKind.SIMPLE_VARIABLE))
			{
				String maskIfClause = "\t"
						+ Consts.IF.get()
						+ CommonMapping.wrap(
								POUMapping.getSharedVariableMask(variable)
										+ "!=0")
						+ "\r\n"
						+ "\t"
						+ "{"
						+ "\r\n";

				maskBlock = maskIfClause
						+ "\t"
						+ "\t"
						+ CommonMapping.getAssignment(
								variableMaskRef,
								MaskValues.valueOf(typeSet.getOperandType().toString()).get())
						+ closePar;
			}
			else
			{
				String maskIfClause = "\t"
						+ Consts.IF.get()
						+ CommonMapping.wrap(
								POUMapping.getSharedVariableMask(variable)
										+ "!=0")
						+ "\r\n"
						+ "\t"
						+ "{"
						+ "\r\n";

				// For structures and types without a mask constant, the whole mask is filled with
				// 0xff. setEntireMask picks whether the fill targets the passed mask reference or
				// the shared variable's own mask.
				if (setEntireMask)
				{
					maskBlock = maskIfClause
							+ "\t"
							+ "\t"
							+ CommonMapping.getOFIMemSet(variableMaskRef, "0xff")
							+ closePar;
				}
				else
				{
					maskBlock = maskIfClause
							+ "\t"
							+ "\t"
							+ CommonMapping.getOFIMemSet(POUMapping.getSharedVariableMask(variable), "0xff")
							+ closePar;
				}
			}
		}

		return getStoreVariableForComp(typeSet, variableValuRef, accIndex, opModifier, primaryKind, maskBlock);
	}

	/**
	 * Assembles the final store: the mask block text, then either a memory copy or a plain
	 * assignment from the accumulator member to the value reference.
	 */
	public static String getStoreVariableForComp(
			TypeSet typeSet,
			String variableValuRef,
			int accIndex,
			OperatorModifier opModifier,
			PrimaryKind primaryKind,
			String maskBlock)
	{
		String operand = getAccumulatorReference(accIndex, typeSet.getAccumType());

		// Cast the accumulator to the fixed point type of the result, if needed.
		Optional<String> cast = CommonMapping.getImplicitCastFixedLFixedTemplate(
				operand,
				typeSet.getAccumType(),
				typeSet.getResultType());
		// If the accumulator type needs a fixed-point cast to the result type, the cast text
		// replaces the plain accumulator reference, and the mask block is unaffected.
		if (cast.isPresent())
		{
			operand = cast.get();
		}

		// Address-typed accumulators are copied with OFIMemCopy instead of assigned. For
		// structures the destination is the address of the value reference, and for other kinds
		// the value reference is used directly.
		if (typeSet.getAccumType().equals(AccumulatorType.TADDRESS))
		{
			if (primaryKind.compareTo(PrimaryKind.STRUCTURE) == 0)
			{
				return maskBlock
						+ "\t"
						+ CommonMapping.getOFIMemCopy(CommonMapping.reference(variableValuRef), operand, variableValuRef);
			}
			else
			{
				return maskBlock
						+ "\t"
						+ CommonMapping.getOFIMemCopy(variableValuRef, operand, variableValuRef);
			}
		}

		// The modifier text for the operand type is put in front of the accumulator, so STN-style
		// negation is applied while storing.
		return maskBlock
				+ "\t"
				+ CommonMapping.getAssignment(
						variableValuRef,
						opModifier.get(typeSet.getOperandType()) + operand);
	}

	// Boolean "NOT" operation
	public static String getNotOperation(int accIndex, AccumulatorType dataType, OperatorModifier modifier)
	{
		// Rewrites the accumulator in place with the modifier's text in front of its own value, at
		// the same depth and for the same type member.
		return "\t"
				+ CommonMapping.getAssignment(
						getAccumulatorReference(accIndex, dataType),
						(modifier.get(dataType) + getAccumulatorReference(accIndex, dataType)));
	}

	/*
	 * This method appends all the checks required.
	 * The checks include:
	 * 1. Array bounds check.
	 * 2. Division/modulo by zero check.
	 * 3. Overflow check for ADD/SUB on TIME operands.
	 * 4. Overflow check for ADD/SUB on Fixed/LFixed results.
	 */
	public static String addChecksToInstr(int accIndex, String instructionStr, IOperationType opType, String operand, TypeSet typeSet, String file,
			InstanceElement instance)
	{
		// Each non-empty check after the first is prefixed with else, so the C chain reports only
		// the first failing check. With no checks at all the instruction is returned unchanged.
		String check = "";

		String arrBound = POUMapping.getArrBoundsCheck(instructionStr, instance, file);
		if (!arrBound.isEmpty())
		{
			check += "\t\t" + arrBound;
		}

		String divbyZeroCheck = POUMapping.getDivModByZeroCheck(1, opType, operand, file);
		if (!divbyZeroCheck.isEmpty())
		{
			if (!check.isEmpty())
			{
				divbyZeroCheck = "else " + divbyZeroCheck;
			}
			check += ("\t\t" + divbyZeroCheck);
		}

		String addSubErrorCheck = getAddSubOverflowCheck(opType, instructionStr, operand, file, typeSet != null ? typeSet.getOperandType() : null);
		if (!addSubErrorCheck.isEmpty())
		{
			if (!check.isEmpty())
			{
				addSubErrorCheck = "else " + addSubErrorCheck;
			}
			check += ("\t\t" + addSubErrorCheck);
		}

		String addSubFixedErrorCheck = getAddSubFixedCheck(opType, instructionStr, operand, file, typeSet, accIndex);
		if (!addSubFixedErrorCheck.isEmpty())
		{
			if (!check.isEmpty())
			{
				addSubFixedErrorCheck = "else " + addSubFixedErrorCheck;
			}
			check += ("\t\t" + addSubFixedErrorCheck);
		}

		if (check.isEmpty())
		{
			return instructionStr;
		}

		// When the last check is a plain if, a trailing else is added so the instruction after
		// #endif becomes its else branch when the guard is defined. The fixed-point check is a
		// braced block, so then only a newline is added and the instruction runs unconditionally.
		String split = "#ifdef PILZ_RUNTIMECHECKS";
		split += "\r\n"
				+ check
				+ (!addSubFixedErrorCheck.isEmpty() ? "\r\n" : "\t" + "\t" + "else" + "\r\n")
				+ "#endif"
				+ "\r\n"
				+ instructionStr;

		return split;
	}

	/**
	 * <p>Method to generate the add/sub overflow check.</p>
	 * <p>For e.g.:</p>
	 * <p>	if((__ResponseTime > 0) && &nbsp;&nbsp;(__CycleTime > 0) && &nbsp;&nbsp;(
	 * __ResponseTime &nbsp;&nbsp;&nbsp;&nbsp;> (2147483647 - __CycleTime))<br></br>
	 * <pre>		|| (<br></br>
          <pre>			(__ResponseTime < 0) && <br></br>
	 *	<pre>			(__CycleTime < 0) && <br></br>*
	 * 	<pre>			(__ResponseTime < (-2147483648 - __ CycleTime))<br></br>
	 *<pre> 		)<br></br>
	 *	)<br></br>*
	 *<pre>		g_p0_t1_l1_ret_code("0x00", __file__, 2, 10, 286);<br></br>
	 * </p>*
	 */
	static String getAddSubOverflowCheck(IOperationType type, String instructionstr, String operandstr, String file, AccumulatorType opType)
	{
		/**
		 * Return if it is some other operation and not add/sub.
		 */
		if (type != ILOperationType.ADD && type != ILOperationType.SUB)
		{
			return "";
		}

		// If the operand is not of type TIME, return empty string.
		if (opType.ordinal() != AccumulatorType.TIME.ordinal())
		{
			return "";
		}

		// Only ADD and SUB on TIME operands reach here; the operand type is compared by ordinal.
		// The instruction text must contain "=", since the assignment target is cut from
		// everything before the first one and then treated as the left value.
		String result = "";

		// Take the assignment target left of "=".
		instructionstr = instructionstr.substring(0, instructionstr.indexOf("=")).trim();
		String operation = "";

		// ADD overflows when both values are positive and the left exceeds INT_MAX minus the
		// operand, or both are negative and the left is below INT_MIN minus the operand. With M as
		// INT_MAX, a left of M-5 and an operand of 10 give M-5 > M-10, so the error call is
		// reached.
		if (type == ILOperationType.ADD)
		{
			String opr1 = "if (((" + instructionstr + " > 0) && (" + operandstr + " > 0) && (" + instructionstr + " > (" + Consts.INT_MAX.get()
					+ " - "
					+ operandstr + ")))"
					+ "\r\n";
			String opr2 = "\t\t\t|| ((" + instructionstr + " < 0) && (" + operandstr + " < 0) && ("
					+ instructionstr + " < (" + Consts.INT_MIN.get() + "- " + operandstr + "))))"
					+ "\r\n";

			operation = opr1 + opr2;
		}
		else
		{
			// SUB mirrors this: a positive operand overflows when the left is below INT_MIN plus
			// the operand, and a zero or negative operand overflows when the left is above INT_MAX
			// plus the operand. INT_MIN is cast to INT64S in the first comparison.
			operation = "if (((" + operandstr + " > 0) && (" + instructionstr + " < ( ((INT64S) " + Consts.INT_MIN.get() + ")"
					+ " + " + operandstr + "))) || (((" + operandstr + " <= 0) && (" + instructionstr + " > (" + Consts.INT_MAX.get()
					+ " + " + operandstr + ")))))"
					+ "\r\n";
		}

		result = operation + CommonMapping.getOFIu32Error(2, "10", file);
		return result;
	}

	/**
	 * Method to generate the overflow check for ADD/SUB Fixed/LFixed operations. This method generates the following code.
	 * <pre>
	 * {
	 * 	FIXED accum = il_cr__0__.FIXED;
	 * 	FIXED operand = 16385.500000f;
	 * 	FIXED result = accum + operand;
	 * 	if ((!((accum ^ operand) & 0x80000000)) && ((accum ^ result) & 0x80000000))
	 * 		__g_p8_1_l289_s101_t_ret_code("0xFF", 0, 2, 17, 287);
	 * }</pre>
	 */
	public static String getAddSubFixedCheck(IOperationType operation, String instruction, String operand, String file, TypeSet typeSet,
			int operationIndex)
	{
		// Returns an empty string except for ADD or SUB with a fixed-point result. operationIndex
		// is the accumulator depth whose member is used as the left value.
		if (!operation.equals(ILOperationType.ADD) && !operation.equals(ILOperationType.SUB))
		{
			return "";
		}

		// Only Fixed/LFixed results are checked.
		if (!TypeRoleChecker.getInstance().isAnyFixedPoint(typeSet.getResultType().name()))
		{
			return "";
		}

		StringBuilder builder = new StringBuilder();
		boolean isAddOp = operation.equals(ILOperationType.ADD);
		String accumulatorRef = getAccumulatorReference(operationIndex, typeSet.getAccumType());

		Optional<String> accumExprCast = CommonMapping.getImplicitCastFixedLFixedTemplate(accumulatorRef, typeSet.getAccumType(),
				typeSet.getResultType());
		Optional<String> operandCast = CommonMapping.getImplicitCastFixedLFixedTemplate(operand, typeSet.getOperandType(),
				typeSet.getResultType());

		String accumName = "accum";
		String operandName = "operand";
		String resultName = "result";
		// LFIXED and SAFELFIXED results use 64-bit locals and sign mask, and every other
		// fixed-point result uses the 32-bit ones. The locals hold the same values the real
		// operation will use, including any implicit casts.
		String accumType = (typeSet.getResultType().equals(AccumulatorType.LFIXED) || typeSet.getResultType().equals(AccumulatorType.SAFELFIXED))
				? "LFIXED"
				: "FIXED";
		String mask = "";

		String operationExpression = "";

		// e.g. FIXED result = accum + operand;
		String resultExpression = String.format("%s %s = %s %s %s;", accumType, resultName, accumName, operation.get(), operandName);
		// e.g. FIXED accum = il_cr__0__.FIXED;
		if (accumExprCast.isPresent())
		{
			operationExpression = String.format("%s %s = %s;", accumType, accumName, accumExprCast.get());
		}
		else
		{
			operationExpression = String.format("%s %s = %s;", accumType, accumName, accumulatorRef);
		}

		String operandExpression = "";
		if (operandCast.isPresent())
		{
			operandExpression = String.format("%s %s = %s;", accumType, operandName, operandCast.get());
		}
		else
		{
			operandExpression = String.format("%s %s = %s;", accumType, operandName, operand);
		}

		builder.append("\r\n");
		builder.append("\t" + "{" + "\r\n");

		builder.append("\t" + operationExpression + "\r\n");
		builder.append("\t" + operandExpression + "\r\n");
		builder.append("\t" + resultExpression + "\r\n");

		mask = (typeSet.getResultType().equals(AccumulatorType.LFIXED) || typeSet.getResultType().equals(AccumulatorType.SAFELFIXED)) ? "0x8000000000000000"
				: "0x80000000";

		builder.append("\t");
		// For ADD, the check fires when accum and operand share a sign but the result does not.
		// For example, with the 32-bit mask, 0x7FFFFFFF plus 1 gives 0x80000000: the operands' XOR
		// has a clear top bit, while accum XOR result has it set.
		if (isAddOp)
		{
			builder.append("if ((!((" + accumName + " ^ " + operandName + ") & " + mask + ")) && "
					+ "((" + accumName + " ^ " + resultName + ") & " + mask + "))" + "\r\n");
		}
		else
		{
			// For SUB, the check fires when the signs differ and the result takes the operand's
			// sign. For example, 0x7FFFFFFF minus -1 wraps to 0x80000000, which is negative like
			// the operand, so the error call is made.
			builder.append("if (((" + accumName + " ^ " + operandName + ") & " + mask + ") && "
					+ "(!((" + operandName + " ^ " + resultName + ") & " + mask + ")))" + "\r\n");
		}

		builder.append(CommonMapping.getOFIu32Error(2, "17", file));
		builder.append("\t" + "}" + "\r\n");
		return builder.toString();
	}

	/**
	 * Emits a goto to the label after converting it with getCIdentifier. Only the conditional
	 * modifiers wrap it in an if on the BOOL accumulator, as in getRetOperation.
	 */
	public static String getJmpOperation(String label, OperatorModifier modifier, int accIndex)
	{
		StringBuilder builder = new StringBuilder();
		switch (modifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
				builder.append("\t").append(Consts.IF.get()).append(CommonMapping.wrap(modifier.get(AccumulatorType.BOOL) + getAccumulatorReference(accIndex, AccumulatorType.BOOL)));
				builder.append("\r\n").append("\t").append("{").append("\r\n").append("\t");
				break;
			case NORMAL:
			case BOOLEAN_NEGATED:
			default:
				break;
		}

		builder.append("\t");
		builder.append(Consts.GOTO.get()).append(" ");
		builder.append(CommonMapping.getCIdentifier(label)).append(";").append("\r\n");

		switch (modifier)
		{
			case CONDITIONAL:
			case CONDITIONAL_NEGATED:
				builder.append("\t").append("}").append("\r\n");
				break;
			case NORMAL:
			case BOOLEAN_NEGATED:
			default:
				break;
		}

		return builder.toString();
	}

	/**
	 * The memory and output variable names are made by replacing the C label name inside the
	 * variable text with __m<label> and __q<label>. The variable text must therefore contain that
	 * label name for the replacements to change anything.
	 */
	public static String getREDGEInitialization(String label, String variable)
	{
		StringBuffer buffer = new StringBuffer();
		String labelName = CommonMapping.getCIdentifier(label);

		String m = "__m" + labelName;
		String q = "__q" + labelName;
		OperatorModifier negatedModifier = OperatorModifier.BOOLEAN_NEGATED;
		OperatorModifier normalModifier = OperatorModifier.NORMAL;

		// LDN __m<label>
		buffer.append(ILMapping.getLoadVariable(variable.replace(labelName, m), AccumulatorType.BOOL, 0, negatedModifier));
		// AND int_value
		buffer.append("\t"
				+ CommonMapping.getAssignment(
						getAccumulatorReference(0, AccumulatorType.BOOL),
						(getAccumulatorReference(0, AccumulatorType.BOOL) + " "
								+ ILOperationType.AND.get() + " " + normalModifier.get(AccumulatorType.BOOL) + variable)));
		// ST __q<label>
		buffer.append("\t"
				+ CommonMapping.getAssignment(
						variable.replace(labelName, q),
						getAccumulatorReference(0, AccumulatorType.BOOL)));

		// LD int_value
		buffer.append(getLoadVariable(variable, AccumulatorType.BOOL, 0, normalModifier));
		// ST __m<label>
		buffer.append("\t"
				+ CommonMapping.getAssignment(
						variable.replace(labelName, m),
						getAccumulatorReference(0, AccumulatorType.BOOL)));

		return buffer.toString();
	}

	/**
	 * Uses the same derived names as the rising-edge version. Here m stores the negated input: q
	 * becomes the negated previous m AND the negated input, which is true when the stored input
	 * was true and is now false.
	 */
	public static String getLEDGEInitialization(String label, String variable)
	{
		StringBuffer buffer = new StringBuffer();
		String labelName = CommonMapping.getCIdentifier(label);

		String m = "__m" + labelName;
		String q = "__q" + labelName;
		OperatorModifier negatedModifier = OperatorModifier.BOOLEAN_NEGATED;
		OperatorModifier normalModifier = OperatorModifier.NORMAL;

		// LDN __m<label>
		buffer.append(getLoadVariable(variable.replace(labelName, m), AccumulatorType.BOOL, 0, negatedModifier));
		// ST __q<label>
		buffer.append("\t"
				+ CommonMapping.getAssignment(
						variable.replace(labelName, q),
						getAccumulatorReference(0, AccumulatorType.BOOL)));
		// LDN int_value
		buffer.append(getLoadVariable(variable, AccumulatorType.BOOL, 0, negatedModifier));
		// AND __q<label>
		buffer.append("\t"
				+ CommonMapping.getAssignment(
						getAccumulatorReference(0, AccumulatorType.BOOL),
						(getAccumulatorReference(0, AccumulatorType.BOOL) + " "
								+ ILOperationType.AND.get() + " " + normalModifier.get(AccumulatorType.BOOL) + variable.replace(labelName, q))));
		// ST __q<label>
		buffer.append("\t"
				+ CommonMapping.getAssignment(
						variable.replace(labelName, q),
						getAccumulatorReference(0, AccumulatorType.BOOL)));
		// LDN int_value
		buffer.append(getLoadVariable(variable, AccumulatorType.BOOL, 0, negatedModifier));
		// ST __m<label>
		buffer.append("\t"
				+ CommonMapping.getAssignment(
						variable.replace(labelName, m),
						getAccumulatorReference(0, AccumulatorType.BOOL)));

		return buffer.toString();
	}

	/**
	 * Method to get the C code representation of calls to <b>__fixed_mul</b>, <b>__fixed_div</b>, <b>__lfixed_mul</b> or <b>__lfixed_div</b>
	 */
	public static String getFixedMultiplyDivideFunctionCall(
			ILOperationType operation,
			String leftOperand,
			String rightOperand,
			TypeSet typeSet,
			int accIndex,
			String file,
			boolean isFixedPointOp)
	{
		// The block sits one tab deeper than the accumulator level and computes into a local
		// through the helper, passing the result's address. A non-zero return value triggers the
		// error call, and the local is then copied into the accumulator member for the result
		// type.
		StringBuilder builder = new StringBuilder();
		String accumLevel = CommonMapping.getTabs(accIndex + 1);
		String resultVarName = "result";
		String checkVarName = "overflowCheck";

		String accumRef = getAccumulatorReference(accIndex, typeSet.getResultType());
		String cast = "";

		String functionCall;
		if (operation.equals(ILOperationType.MUL))
		{
			functionCall = isFixedPointOp ? "__fixed_mul" : "__lfixed_mul";
		}
		else
		{
			functionCall = isFixedPointOp ? "__fixed_div" : "__lfixed_div";
		}

		// Both operands are cast to the result's fixed-point type before the call, so a mixed
		// FIXED and LFIXED pair reaches the helper in one representation.
		Optional<String> leftOperandCast = CommonMapping.getImplicitCastFixedLFixedTemplate(leftOperand,
				typeSet.getAccumType(),
				typeSet.getResultType());
		Optional<String> rightOperandCast = CommonMapping.getImplicitCastFixedLFixedTemplate(rightOperand,
				typeSet.getOperandType(),
				typeSet.getResultType());
		if (leftOperandCast.isPresent())
		{
			leftOperand = leftOperandCast.get();
		}
		if (rightOperandCast.isPresent())
		{
			rightOperand = rightOperandCast.get();
		}

		// e.g. LFIXED result;
		String resultDec = String.format("%s %s;", typeSet.getResultType().name(), resultVarName);
		// e.g. UDINT overflowCheck;
		String checkResultDec = String.format("UDINT %s;", checkVarName);
		// e.g. overflowCheck = __lfixed_mul(&(result), il_cr__0__.LFIXED, 45.000000);
		String funcCall = String.format("%s = %s(&(%s), %s, %s);", checkVarName, functionCall, resultVarName, leftOperand, rightOperand);
		// e.g. if((LINT) overflowCheck != (LINT)0LL)
		String overflowCheck = String.format("if((LINT) %s != (LINT)0LL)", checkVarName);
		// e.g. il_cr__0__.LFIXED = result;
		String accumStore = String.format("%s = %s;", accumRef, resultVarName);

		builder.append(accumLevel).append("{").append("\r\n");
		builder.append(accumLevel).append(resultDec).append("\r\n");
		builder.append(accumLevel).append(checkResultDec).append("\r\n");
		builder.append(accumLevel).append(funcCall).append("\r\n");
		builder.append(accumLevel).append(overflowCheck).append("\r\n");
		// The error call is indented one level deeper than the if line above it, and it is placed
		// directly as that if's body.
		builder.append(CommonMapping.getOFIu32Error(accIndex + 2,
				checkVarName, file));
		builder.append(accumLevel).append(accumStore).append("\r\n");
		builder.append(accumLevel).append("}").append("\r\n");

		return builder.toString();
	}
}
