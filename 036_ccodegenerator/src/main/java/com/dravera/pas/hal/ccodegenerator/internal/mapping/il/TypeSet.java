/*
 * All three types are fixed in the constructor and read through getters; check isValid before
 * using them, since any may be null. The accumulator type is taken only when the execution-flow
 * info reports exactly one type. The operand type comes from applying OperandTypeGetter to the
 * first operand node found. The result type is chosen by instruction kind. Each IEC type is then
 * resolved through UserDefinedResolver to an elementary type and mapped to an AccumulatorType
 * constant by its upper-cased name.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.List;

/**
 * The C types an IL operation works with: the accumulator's type when the operation runs (as the
 * HAL's flow decoration noted it), the operand's type, and the type of the result (BOOL for a
 * comparison, the operand's for a load, else the smallest type both fit in). Invalid when one of
 * them is unknown or the accumulator can have more than one type there. For a load the
 * accumulator takes the operand's type.
 */
public class TypeSet {

	private final AccumulatorType accumType;
	private final AccumulatorType operandType;
	private final AccumulatorType resultType;

	public TypeSet(AstController astController, PIlOperation operation) {
		IType accum = null;
		// Missing flow info, or zero or several possible accumulator types, leave accum null,
		// which makes the set invalid unless the instruction is a load.
		if (operation.getExecutionFlowInfo() != null && operation.getExecutionFlowInfo().getAccumTypeCount() == 1) {
			accum = operation.getExecutionFlowInfo().getAccumType();
		}
		IType operand = operandTypeOf(astController, operation);
		IType result;
		if (isComparison(operation)) {
			// A comparison yields BOOL whatever its operand types are; BOOL is looked up by name
			// in the internal library.
			result = astController.getLibManager().getTypeFromInternalLibraryByName("BOOL");
		} else if (operation instanceof ALoadIlOperation || operation instanceof ALoadnotIlOperation) {
			// a load starts anew: the accumulator takes the operand's type
			result = operand;
			accum = operand;
		} else if (accum != null && operand != null && accum.getTypeName() != null
				&& !accum.getTypeName().equalsIgnoreCase(operand.getTypeName())) {
			// For differing types the name of the common supertype is looked up. If
			// TypeRoleChecker returns null, the result stays null and the set is invalid.
			String common = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMagAnyBit(accum, operand);
			result = common == null ? null : astController.getLibManager().getTypeFromInternalLibraryByName(common);
		} else {
			// Same type, or one side unknown: the known type is used, the accumulator first. With
			// both null the result is null.
			result = accum != null ? accum : operand;
		}
		this.accumType = getType(astController, accum);
		// An instruction without an operand node borrows the accumulator type, so such
		// instructions stay valid when the accumulator is known.
		this.operandType = operand == null ? this.accumType : getType(astController, operand);
		this.resultType = getType(astController, result);
	}

	private static boolean isComparison(PIlOperation operation) {
		return operation instanceof AEqIlOperation || operation instanceof ANeIlOperation
				|| operation instanceof AGtIlOperation || operation instanceof AGeIlOperation
				|| operation instanceof ALtIlOperation || operation instanceof ALeIlOperation;
	}

	private static IType operandTypeOf(AstController astController, PIlOperation operation) {
		// A one-element array serves as a mutable holder the anonymous visitor can write to.
		final POperand[] operand = new POperand[1];
		operation.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				// Only the first operand met in depth-first pre-order is kept; later ones are
				// ignored.
				if (operand[0] == null && node instanceof POperand) {
					operand[0] = (POperand) node;
				}
			}
		});
		if (operand[0] == null) {
			return null;
		}
		OperandTypeGetter getter = new OperandTypeGetter(astController);
		operand[0].apply(getter);
		return getter.getType();
	}

	/** The accumulator type of an IEC type (user types resolved to their elementary type), or null. */
	public static AccumulatorType getType(AstController astController, IType type) {
		if (type == null) {
			return null;
		}
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		type.recogniseType(resolver);
		// Falls back to the type itself when the resolver finds no elementary type.
		IType elementary = resolver.getElementaryIType() != null ? resolver.getElementaryIType() : type;
		// Names are upper-cased before the lookup, so "Int" and "INT" map alike. A name without an
		// AccumulatorType constant gives null instead of reaching valueOf.
		if (elementary.getTypeName() == null || !AccumulatorType.hasConst(elementary.getTypeName().toUpperCase())) {
			return null;
		}
		return AccumulatorType.valueOf(elementary.getTypeName().toUpperCase());
	}

	public boolean isValid() {
		return accumType != null && operandType != null && resultType != null;
	}

	public AccumulatorType getAccumType() {
		return accumType;
	}

	public AccumulatorType getOperandType() {
		return operandType;
	}

	public AccumulatorType getResultType() {
		return resultType;
	}

	/** Whether the accumulator, the operand or the result is of one of the types. */
	public boolean containsType(List<AccumulatorType> types) {
		// Compared with List.contains, that is by equals; a null type in the set matches only a
		// null entry in the list.
		return types.contains(accumType) || types.contains(operandType) || types.contains(resultType);
	}
}
