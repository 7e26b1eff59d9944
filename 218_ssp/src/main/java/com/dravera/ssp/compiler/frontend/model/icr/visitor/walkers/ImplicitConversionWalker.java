/*
 * Inserts implicit type conversions into the intermediate code by overriding visitor callbacks for
 * binary expressions, assignments, declarations with initializers, and input and output parameter
 * assignments. Each assignment-style callback replaces a redefined type with its underlying type,
 * compares type qualifiers, and when they differ either rewrites one operand through
 * convertOperand or throws InternalCompilerException if the types have no common type.
 * convertOperand retypes or replaces literals and wraps other operands in ConversionExpressionICR.
 * The only state shared across callbacks is the code generator, which is read for the target CPU
 * architecture.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.EConstantICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputComplexAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputComplexAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

public class ImplicitConversionWalker extends IcrStandardVisitor {
	/**
	 * Supplies the compilation variations; convertOperand reads the target architecture from it to
	 * decide whether a conversion to a real type may still be emitted here.
	 */
	private IcrCodeGenerationBase codeGenerator;

	public ImplicitConversionWalker(IcrCodeGenerationBase codeGenerator) {
		this.codeGenerator = codeGenerator;
	}

	@Override
	public void actOnBinaryExpressionICREnd(BinaryExpressionICR icr) {
		IICROperator operator = icr.getOperator();
		IICROperand leftOperand = icr.getLeftOperand();
		IICROperand rightOperand = icr.getRightOperand();
		if (leftOperand instanceof EConstantICR || rightOperand instanceof EConstantICR) {
			// constant operands are left untouched here
			return;
		}

		// Expressions with a pointer operand are left exactly as built, so no conversion node is
		// placed around either side.
		if (leftOperand.isPointer() || rightOperand.isPointer()) return;

		// Both operands are converted to the same type returned by the operator, so after this
		// step the left and right sides share one qualifier; operators that do not need a common
		// type keep their mixed operands.
		if (operator.needCommonType()) {
			IType commonType = operator.getCommonType(leftOperand.getType(), rightOperand.getType());
			if (commonType == null) {
				// A missing common type is reported as an internal error, not a user diagnostic,
				// because earlier type checking is expected to have rejected such expressions.
				throw new InternalCompilerException("Couldn't find common type of binary expression.");
			}

			icr.setLeftOperand(convertOperand(leftOperand, commonType));

			icr.setRightOperand(convertOperand(rightOperand, commonType));
		}
	}

	/**
	 * Returns the operand unchanged when the qualifiers already match; otherwise the result may be
	 * a different object, so every caller stores the return value back into its node.
	 */
	private IICROperand convertOperand(IICROperand operand, IType type) {
		if (type.getTypeQualifier() != operand.getType().getTypeQualifier()) {
			if (operand instanceof IntegerLiteralICR) {
				if (type.isAnyReal()) {
					// An integer literal becomes a new float literal, e.g. integer literal 3
					// converted to a real type yields float literal 3.0 through doubleValue.
					return new FloatLiteralICR(type, ((IntegerLiteralICR) operand).getValue().doubleValue());
				} else {
					((IntegerLiteralICR) operand).setType(type);
					// For non-real targets the literal object itself is retyped, so any other
					// holder of this same literal sees the new type too.
					return operand;
				}
			} else if (operand instanceof FloatLiteralICR) {
				if (type.isAnyReal()) {
					((FloatLiteralICR) operand).setType(type);
					return operand;
				} else {
					// Float literals can only move between real types; a non-real target is an
					// internal error.
					throw new InternalCompilerException("Implicit conversion from float to num is not allowed");
				}
			} else {
				/*
				 * Operands that do not allow automatic conversion are not converted to BOOL.
				 */
				if (type.getTypeQualifier() == ETypes.BOOL && !operand.automaticConversionAllowed()) {
					// Operands that forbid automatic conversion keep their own type when BOOL is
					// the target, so no conversion node is created.
					return operand;
				} else if (type.getTypeQualifier() == ETypes.BOOL && operand.getType().isAnyFixed()) {
					throw new InternalCompilerException("Implicit conversion from AnyFixed to BOOL is not supported.");
				} else {
					// A binary or unary expression whose size differs from the target is first
					// wrapped in a conversion to its own type, giving nested conversions: the
					// outer one to the target around an inner one keeping the expression's type.
					if ((operand instanceof BinaryExpressionICR || operand instanceof UnaryExpressionICR) && operand.getTypeSize() != type.getTypeSize()) {
						operand = new ConversionExpressionICR(operand.getType(), operand);
					}
					/*
					 * Implicit type conversion needs to be processed in front end.
					 */
					if (type.isAnyReal() && !operand.getType().isAnyReal() && codeGenerator.getVariations().getTarget() == ECpuArchitecture.ppc5200B_elf) {
						throw new InternalCompilerException("Implicit conversions to REAL need to be resolved before");
					}

					return new ConversionExpressionICR(type, operand);
				}
			}
		}
		return operand;
	}

	@Override
	public void actOnAssignStatementICREnd(AssignStatementICR icr) {
		// Address-typed values on either side are assigned without any conversion check.
		if (icr.getAssignOperand().getType().getTypeQualifier() == ETypes.TADDRESS || icr.getResultOperand().getType().getTypeQualifier() == ETypes.TADDRESS) return;
		if (icr.getAssignOperand().isPointer() || icr.getResultOperand().isPointer()) return;

		IType assignType = icr.getAssignOperand().getType();
		// Only one level of redefinition is removed, so qualifiers are compared on the underlying
		// type.
		if (assignType instanceof RedefinedType) {
			assignType = ((RedefinedType) assignType).getUnderlyingType();
		}

		IType resultType = icr.getResultOperand().getType();
		if (resultType instanceof RedefinedType) {
			resultType = ((RedefinedType) resultType).getUnderlyingType();
		}

		// When no common type exists, a LINT paired with a time or date type is tolerated without
		// conversion and any other pair throws; otherwise the assigned value is converted to the
		// result operand's declared type, not to the unwrapped resultType.
		if (assignType.getTypeQualifier() != resultType.getTypeQualifier()) {
			if (TypeConversion.getCommonType(assignType.getTypeQualifier(), resultType.getTypeQualifier()) == ETypes.UNDEFINED) {
				if (findTimeToLintType(assignType.getTypeQualifier(), resultType.getTypeQualifier()) == ETypes.UNDEFINED) {
					throw new InternalCompilerException("Types are not implicitly convertable, check code generation");
				}
			} else {
				/*
				 * Perform implicit conversion to the target type.
				 */
				icr.setAssignOperand(convertOperand(icr.getAssignOperand(), icr.getResultOperand().getType()));
			}
		}
	}

	@Override
	public void actOnParameterInputAssignmentICREnd(ParameterInputAssignmentICR icr) {
		// Complex input assignments are skipped and handled elsewhere.
		if (icr instanceof ParameterInputComplexAssignmentICR) return;

		IType assignType = icr.getAssignOperand().getType();
		if (assignType instanceof RedefinedType) {
			assignType = ((RedefinedType) assignType).getUnderlyingType();
		}

		IType parameterType = icr.getParameterReference().getType();
		if (parameterType instanceof RedefinedType) {
			parameterType = ((RedefinedType) parameterType).getUnderlyingType();
		}

		// This check uses the declared types, before redefinitions are removed, so only a direct
		// TADDRESS qualifier skips the assignment.
		if (icr.getAssignOperand().getType().getTypeQualifier() == ETypes.TADDRESS || icr.getParameterReference().getType().getTypeQualifier() == ETypes.TADDRESS) return;

		if (assignType.isComplex() && parameterType.isComplex()) {
			// Two complex types match by name, ignoring case; matching names pass with no
			// conversion.
			if (!assignType.getTypeName().equalsIgnoreCase(parameterType.getTypeName())) {
				throw new InternalCompilerException("Different complex types are not implicitly convertable, check code generation");
			}
		} else {
			// Unlike the statement callbacks, the conversion target here is the unwrapped
			// parameter type.
			if (assignType.getTypeQualifier() != parameterType.getTypeQualifier()) {
				if (TypeConversion.getCommonType(assignType.getTypeQualifier(), parameterType.getTypeQualifier()) == ETypes.UNDEFINED) {
					if (findTimeToLintType(assignType.getTypeQualifier(), parameterType.getTypeQualifier()) == ETypes.UNDEFINED) {
						throw new InternalCompilerException("Types are not implicitly convertable, check code generation");
					}
				} else {
					/*
					 * Perform implicit conversion to the target type.
					 */
					icr.setAssignOperand(convertOperand(icr.getAssignOperand(), parameterType));
				}
			}
		}
	}

	@Override
	public void actOnParameterOutputAssignmentICRBegin(ParameterOutputAssignmentICR icr) {
		// Complex output assignments are skipped and handled elsewhere.
		if (icr instanceof ParameterOutputComplexAssignmentICR) return;

		IType resultType = icr.getResultOperand().getType();
		if (resultType instanceof RedefinedType) {
			resultType = ((RedefinedType) resultType).getUnderlyingType();
		}

		IType parameterType = icr.getParameterReference().getType();
		if (parameterType instanceof RedefinedType) {
			parameterType = ((RedefinedType) parameterType).getUnderlyingType();
		}

		// Data flows from the parameter to the result, so here the parameter reference, not the
		// result, is converted to the unwrapped result type.
		if (resultType.getTypeQualifier() != parameterType.getTypeQualifier()) {
			if (TypeConversion.getCommonType(resultType.getTypeQualifier(), parameterType.getTypeQualifier()) == ETypes.UNDEFINED) {
				if (findTimeToLintType(resultType.getTypeQualifier(), parameterType.getTypeQualifier()) == ETypes.UNDEFINED) {
					throw new InternalCompilerException("Types are not implicitly convertable, check code generation");
				}
			} else {
				/*
				 * Perform implicit conversion to the target type.
				 */
				icr.setParameterReference(convertOperand(icr.getParameterReference(), resultType));
			}
		}
	}

	@Override
	public void actOnDeclareAndAssignICREnd(DeclareAndAssignICR icr) {
		// Declarations whose value is a POU instance or a constant operand keep their value
		// unconverted.
		if (icr.getAssignOperand().getType() instanceof PouType || icr.getAssignOperand() instanceof EConstantICR)
			return;

		IType assignType = icr.getAssignOperand().getType();
		if (assignType instanceof RedefinedType) {
			assignType = ((RedefinedType) assignType).getUnderlyingType();
		}

		IType resultType = icr.getResultOperand().getType();
		if (resultType instanceof RedefinedType) {
			resultType = ((RedefinedType) resultType).getUnderlyingType();
		}

		// Because && binds tighter than ||, a pointer value always skips conversion, while an
		// address result skips only when initialized from an array or struct.
		if (resultType.getTypeQualifier() == ETypes.TADDRESS
				&& (assignType instanceof ArrayType || assignType instanceof StructType)
				|| icr.getAssignOperand().isPointer()) return;

		if (assignType.getTypeQualifier() != resultType.getTypeQualifier()) {
			if (TypeConversion.getCommonType(assignType.getTypeQualifier(), resultType.getTypeQualifier()) == ETypes.UNDEFINED) {
				if (findTimeToLintType(assignType.getTypeQualifier(), resultType.getTypeQualifier()) == ETypes.UNDEFINED) {
					throw new InternalCompilerException("Types are not implicitly convertable, check code generation");
				}
			} else {
				/*
				 * Perform implicit conversion to the target type.
				 */
				icr.setAssignOperand(convertOperand(icr.getAssignOperand(), icr.getResultOperand().getType()));
			}
		}
	}

	// Returns a defined type when LINT is paired with a time or date type, else UNDEFINED.
	private ETypes findTimeToLintType(ETypes qualifierA, ETypes qualifierB) {
		// For (LINT, TIME) the result is TIME, but for (DATE, LINT) the second return yields LINT;
		// callers only compare the result with UNDEFINED, so either value just means the pair is
		// allowed.
		if (qualifierA == ETypes.LINT && (qualifierB == ETypes.TIME || qualifierB == ETypes.TIME_OF_DAY || qualifierB == ETypes.DATE || qualifierB == ETypes.DATE_AND_TIME))
			return qualifierB;
		if (qualifierB == ETypes.LINT && (qualifierA == ETypes.TIME || qualifierA == ETypes.TIME_OF_DAY || qualifierA == ETypes.DATE || qualifierA == ETypes.DATE_AND_TIME))
			return qualifierB;
		// Every other pair, including two time or date types or LINT with LINT, gives UNDEFINED
		// and makes the calling callback throw.
		return ETypes.UNDEFINED;
	}

}
