/*
 * Type-checks an IEC 61131 syntax tree of ST statements, IL instructions, declarations and
 * initializers by walking it as a StateControlledVisitor. For each expression it first runs a
 * CommonTypesVisitor to compute result types, then a ForceLiteralTypeVisitor seeded with the type
 * the enclosing node expects. Any replacement node that produces, such as an implicit conversion,
 * goes onto replacementNodes and is popped and swapped into the tree by the parent's End hook or
 * traverse method. The expectedTypes, typeStack and pouStack stacks are pushed in Begin hooks and
 * must be popped in the matching End hooks. For IL code, accumulatorType carries the end type of
 * one instruction into the next, so conditional jumps, returns and calls can demand a BOOL
 * accumulator.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.CaseBranchLiteralValueVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.FollowChainVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BitOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BoolOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ComparisonOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqualityOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LoadStoreOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.ElementaryType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.FixedPointType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/* This Visitor goes through all Expressions and determines the type of those symbols.
* The bottom-up approach to type checking/assignment is relatively simple, for each node in the AST, determine
* the type of the child nodes, then using the TypeClasses TypeConversion and CommonTypes one can get the
* type of the parent node. In the cases of an assignment statement, this is reversed and the type of the
* assigned variable is propagated to the expression.
*
* Generally if an expression is found as a child node, the CommonTypesVisitor is called first, getting
* the datatype of the expression. Then the ForceLiteralTypeVisitor is called, determine if any possible
* conversions need to be called. This Visitor works on instruction lists and with conditional instructions */
public class TypeCheckVisitor extends StateControlledVisitor {
	// types of the declarations and initializers being traversed
	private final LinkedList<IType> typeStack = new LinkedList<>();
	// types expected by the enclosing nodes
	private final LinkedList<IType> expectedTypes = new LinkedList<>();
	/**
	 * Pending replacements for checked expressions; an entry may be null, meaning the expression
	 * stays as it is. Each push must be met by one pop in replaceChildWithPendingNode or a
	 * traverse method, or a later parent would splice in a node that belongs to a different
	 * expression.
	 */
	LinkedList<IAstNode> replacementNodes = new LinkedList<>();
	/**
	 * Types of the POUs being called, innermost call on top; PARAM_IN assignments look up their
	 * formal parameter in the top entry.
	 */
	private final LinkedList<PouType> pouStack = new LinkedList<>();
	/**
	 * IL accumulator type after the last checked instruction; null before any instruction, which
	 * makes the conditional BOOL checks pass silently.
	 */
	private IType accumulatorType = null;
	/**
	 * POU whose body is being checked; child visitors inherit it through setCallerPou, and output
	 * parameters are resolved against it.
	 */
	private PouType currentPou = null;
	/**
	 * POU in which the current parameter assignment's target name is looked up; reset at each POU
	 * boundary and overwritten per assignment.
	 */
	private PouType parameterContext = null;
	/**
	 * Handed to FollowChainVisitor and to every child visitor; stays null when the no-argument
	 * constructor is used.
	 */
	private TypeTable typeTable = null;
	
	public TypeCheckVisitor() {
	}
	
	/**
	 * Supplies the type table that FollowChainVisitor needs to resolve structured parameter
	 * targets.
	 */
	public TypeCheckVisitor(TypeTable teTable) {
		this.typeTable = teTable;
	}
	
	/** actOnforFBCall***, actOnIec61131***: These keep track of the current POU that the TypeCheckVisitor is operating in.
	* The pouStack is needed when there is a Function Block call inside another Function Block call, and allows the visitor to keep in the
	* correct order. This is used when finding parameter Assignments later on and need to know the current POU
	* and the compare the Target object with the POU interface.
	*/
	
	@Override
	public void actOnFBCallStatementBegin(FBCallStatement statement) {
		// The pushed FB type is popped in the End hook, so the parameters of a call nested in
		// another call resolve against the inner block.
		pouStack.push(statement.getFBReference().getReferencedType());
	}
	
	@Override
	public void actOnFBCallStatementEnd(FBCallStatement statement) {
		pouStack.pop();
	}
	
	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction instruction) {
		// Only conditional calls depend on the accumulator; a null accumulator, as at the start of
		// a list, skips the check.
		if ((!instruction.isUnconditional()) && (accumulatorType != null) && (accumulatorType.getTypeQualifier() != ETypes.BOOL)) {
			reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "There is a conditional Function Block Call with a non boolean accumulator");
		}
		// Pushed after the accumulator check so parameter assignments of this call see this block
		// on top of pouStack.
		pouStack.push(instruction.getFBReference().getReferencedType());
	}
	
	@Override
	public void actOnFBCallInstructionEnd(FBCallInstruction instruction) {
		pouStack.pop();
	}
	
	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {
		// Entering a function resets both contexts, so parameter lookups default to this function
		// until an assignment overrides parameterContext.
		currentPou = function.getType();
		parameterContext = currentPou;
	}
	
	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function function) {
		// Clearing both keeps the finished POU from being used for lookups in the next one.
		currentPou = null;
		parameterContext = null;
	}
	
	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock functionBlock) {
		// Same reset as for functions; function blocks and programs share the currentPou and
		// parameterContext handling.
		currentPou = functionBlock.getType();
		parameterContext = currentPou;
	}
	
	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock functionBlock) {
		currentPou = null;
		parameterContext = null;
	}
	
	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {
		// Programs set the same context, so output assignments inside a program resolve against
		// the program type.
		currentPou = program.getType();
		parameterContext = currentPou;
	}
	
	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program program) {
		currentPou = null;
		parameterContext = null;
	}
	// checks conditonal instructions for jumps - checks to make sure that the accumulator is a boolean type
	@Override
	public void actOnJumpInstructionBegin(JumpInstruction instruction) {
		// A jump's children are not visited by this visitor; only the accumulator type coming in
		// matters.
		setState(VisitorStateEnum.NO_TRAVERSAL);
		// A conditional jump must see a BOOL accumulator from the previous instruction; an
		// unconditional one, or a null accumulator, is not checked.
		if ((!instruction.isUnconditional()) && accumulatorType != null && accumulatorType.getTypeQualifier() != ETypes.BOOL) {
			reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "There is a conditional jump with a non boolean accumulator");
		}
	}
	/** Checks simple instructions such as loads, stores and other operators with a single operand.
	* The operand type is compared with the start type of the accumulator and implicit conversions are inserted
	* where needed. The end type of the accumulator is then set:
	*
	* 	Store - the accumulator keeps its start type, a bigger accumulator than the operand is an error
	* 	EQ, NE, GT, GE, LT, LE - the end type is not changed by the operand
	* 	other operators - the end type is the result type of the operator
	*/
	@Override
	public void actOnSimpleInstructionBegin(SimpleInstruction instruction) {
		// The operand is processed in this hook with helper visitors, so the walker must not
		// descend into it again.
		setState(VisitorStateEnum.NO_TRAVERSAL);
		// The AccuVariable carries the start and end accumulator types that an earlier pass must
		// already have set for this instruction.
		AccuVariable accuState = instruction.getAccuState();
		IType accuStartType = accuState.getStartType();
		IType accuEndType = accuState.getEndType();
		IType operandType = null;
		AOperator operator = instruction.getOperator();
		// Without preset start and end types nothing can be compared; COMPLETE stops the whole
		// traversal rather than checking further instructions on bad data.
		if (accuStartType == null || accuEndType == null) {
			setState(VisitorStateEnum.COMPLETE);
			reportProblem(EProblemType.INTERNAL_ERROR, "Missing Accu type");
			return;
		}
		// BoolOperator instructions act on the accumulator from the previous instruction, which
		// must therefore be BOOL.
		if (operator instanceof BoolOperator) {
			if (accumulatorType != null && accumulatorType.getTypeQualifier() != ETypes.BOOL) {
				reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "There is a S or R instruction with a non boolean accumulator");
			}
		}
		// Stays null when the operand is neither an OperandExpression nor a UnaryExpression;
		// operandType then stays null and the method stops with "Missing operand type" unless the
		// operator is NOT.
		OperandExpression operandExpression = null;
		if (instruction.getOperand() instanceof OperandExpression) {
			operandExpression = (OperandExpression) instruction.getOperand();
			operandType = operandExpression.getOperand().getType();
		} else if (instruction.getOperand() instanceof UnaryExpression) {// in case of a NOT Instrcution
			// For an operand wrapped in NOT, possibly several times, the innermost
			// OperandExpression supplies the type; NOT(NOT x) gives x.
			operandExpression = findInnermostOperand((UnaryExpression) instruction.getOperand());
			if (operandExpression == null) {
				throw new InternalCompilerException("Could not find operand type.");
			}
			operandType = operandExpression.getOperand().getType();
		}
		// data types can contain RedefinedTypes which can be primitive types, this resolves these to the primitive types
		if (accuStartType instanceof RedefinedType) {
			// Redefined types are compared by their underlying types, so a redefined INT is
			// checked like INT.
			accuStartType = ((RedefinedType) accuStartType).getUnderlyingType();
		}
		if (operandType instanceof RedefinedType) {
			operandType = ((RedefinedType) operandType).getUnderlyingType();
		}
		// NOT only needs an ANY_BIT accumulator; it returns without changing the accumulator types
		// or accumulatorType, so the next instruction sees the previous value.
		if (operator instanceof NotOperator) {
			if (accuStartType != null) {
				if (!accuStartType.isAnyBit()) {
					reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "Only BIT_TYPE operands can be negated");
				}
				return;
			} else {
				throw new InternalCompilerException("Could not find accu type.");
			}
		}
		if (operandType == null) {
			reportProblem(EProblemType.INTERNAL_ERROR, "Missing operand type");
			return;
		}
		// loading or storing a pou type is not supported
		if (operandType instanceof PouType) {
			// COMPLETE ends the traversal after the report, so no later instruction is checked
			// against an unknown accumulator.
			reportNodeProblem(instruction, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, "PouType not yet supported for load/store.");
			setState(VisitorStateEnum.COMPLETE);
		} else if (operandType.getTypeQualifier() == ETypes.DIAG_ITEM) {
			// the end type of a diagnostic item operand is always bool
			accuState.setEndType(TypeFactory.createElementaryType(ETypes.BOOL));
			// Only a VariableReference operand gets the "value" segment appended, so the
			// instruction reads the item's value element instead of the whole item.
			if (operandExpression.getOperand() instanceof VariableReference) {
				NamedReferenceSegment segment = new NamedReferenceSegment("value");
				((VariableReference) operandExpression.getOperand()).addSegment(segment);
			}
			// The operand and the accumulator both become BOOL, and the early return skips the
			// conversion logic below.
			operandExpression.setResultType(accuState.getEndType());
			accumulatorType = accuState.getEndType();
			return;
		
		} else if (operandType.isAnyDerived()) {
			if (accuStartType != null) {
				// Derived types must match by interface string, compared without regard to case;
				// no conversion is ever inserted for them.
				if (!accuStartType.getInterfaceString().equalsIgnoreCase(operandType.getInterfaceString())) {
					reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "The derived types in this instruction are not assignment compatible.");
				}
				// the result of a comparison or equality is a boolean
				if ((instruction.getOperator() instanceof ComparisonOperator) || (instruction.getOperator() instanceof EqualityOperator)) {
					// A comparison of derived values leaves a BOOL in the accumulator; any other
					// operator leaves the operand type.
					accumulatorType = InternalTypes.lookupType(ETypes.BOOL.getTypeName());
				} else {
					accumulatorType = operandType;
				}
				operandExpression.setResultType(operandType);
				return;
			} else {
				throw new InternalCompilerException("Could not find accu type.");
			}
		} else {
			// LD starts a new value and ignores the previous accumulator; every other operator
			// combines with it, so a null accumulatorType stops the traversal.
			if (!(operator instanceof LDOperator)) {
				if (accumulatorType == null) {
					reportProblem(EProblemType.INTERNAL_ERROR, "There is a problem with the LastAccuType");
					setState(VisitorStateEnum.COMPLETE);
					return;
				}
				if (accuStartType == null) {
					throw new InternalCompilerException("Could not find accu type.");
				}
				if (accuStartType.getTypeQualifier() == ETypes.UNDEFINED) {
					reportProblem(EProblemType.INTERNAL_ERROR, "accu is undefined");
					setState(VisitorStateEnum.COMPLETE);
					return;
				} else if (compareTypeSize(accumulatorType, accuStartType) == 1 && isAssignmentCompatible(accuStartType, accumulatorType)) {
					accuStartType = accumulatorType;
				}
			}
			IType resultOperatorAccuType;
			try {
				if (accuStartType == null) {
					throw new InternalCompilerException("Could not find accu type.");
				}
				// getOperatorResultType throws on an UNDEFINED type; the catch reports it and
				// stops the traversal instead of checking with a missing type.
				resultOperatorAccuType = getOperatorResultType(operator, accuStartType, operandType);
			} catch (InternalCompilerException e) {
				reportInternalError(e, null);
				setState(VisitorStateEnum.COMPLETE);
				return;
			}
			// Conversions are considered only when operand and start qualifiers differ; equal
			// qualifiers just record the operand type.
			if ((operandType.getTypeQualifier() != accuStartType.getTypeQualifier())) {
				// A null result means the operator has no result rule for this pair of types,
				// which is reported as a mismatch.
				if (resultOperatorAccuType == null) {
					reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "Start Accumulator and Operand are not compatible.");
					setState(VisitorStateEnum.COMPLETE);
					return;
				}
				// When the operator's result type differs from the operand type, the operand is
				// wrapped in an implicit conversion to the result type; if ADD of a DINT
				// accumulator and an INT operand yields DINT, the operand is converted from INT to
				// DINT.
				if (resultOperatorAccuType.getTypeQualifier() != operandType.getTypeQualifier()) {
					operandExpression.setResultType(operandType);
					ConversionExpression conEx = new ConversionExpression();
					conEx.setLocation(instruction.getLocation());
					TypeConvertEnum conVerCom = TypeConversion.getConversionCommand(operandType.getTypeQualifier(), resultOperatorAccuType.getTypeQualifier(), true);
					// When no implicit conversion command exists, the operand is left untouched
					// and no problem is reported at this point.
					if ((conVerCom != null) && conVerCom.isImplicitConvertible()) {
						conEx.setConversionCommand(conVerCom);
						conEx.setImplicit(true);
						// A negated bit operator has its negation moved into a NOT expression that
						// is the conversion's source, so the operand is negated before conversion,
						// and the operator's not flag is cleared so it is not applied a second
						// time.
						if (instruction.getOperator() instanceof BitOperator && ((BitOperator) instruction.getOperator()).checkIfNot()) {
							UnaryExpression notEx = new UnaryExpression();
							NotOperator not = new NotOperator();
							notEx.setOperator(not);
							notEx.setChildExpression(operandExpression);
							notEx.setLocation(instruction.getLocation());
							notEx.setResultType(operandExpression.getResultType());
							conEx.setConversionSource(notEx);
							((BitOperator) instruction.getOperator()).setNot(false);
						} else {
							conEx.setConversionSource(operandExpression);
						}
						conEx.setResultType(resultOperatorAccuType);
						// The instruction now holds the conversion; the local operandExpression
						// still refers to the inner operand, which the ForceLiteralTypeVisitor
						// below walks.
						instruction.setOperand(conEx);
					}
				} else {
					operandExpression.setResultType(operandType);
				}
			} else {
				operandExpression.setResultType(operandType);
			}
			// A store leaves the accumulator types as they were; the stored-into operand must be
			// at least as large as the accumulator.
			if (operator instanceof STOperator) {
				accuState.setStartType(accuStartType);
				accuState.setEndType(accuStartType);
				boolean isConvertabale = true;
				// The conversion path test applies only to elementary pairs; other pairs rely on
				// isAssignmentCompatible alone.
				if (accuStartType.isAnyElementary() && operandType.isAnyElementary()) {
					isConvertabale = this.hasConversionPath(accuStartType, operandType);
				}
				if (isConvertabale && isAssignmentCompatible(accuStartType, operandType)) {
					// 1 means the accumulator is larger, an error; -1 means the operand is larger
					// and the accumulator value is converted up into it; 0 needs nothing. A BOOL
					// accumulator stored into a BYTE gives -1.
					int sizeCom = compareTypeSize(accuStartType, operandType);
					if (sizeCom == 1) {
						reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "The accumulator is a bigger type than the operand of the store instruction.");
					} else if (sizeCom == -1) {
						// This operand reads the AccuVariable itself by its name, so the
						// conversion below takes the accumulator as its source and the stored
						// operand as its destination.
						OperandExpression opAcc = new OperandExpression();
						VariableReference varRef = new VariableReference();
						varRef.setReferencedVariable(accuState);
						varRef.addSegment(new NamedReferenceSegment(accuState.getName()));
						opAcc.setResultType(accuStartType);
						opAcc.setOperand(varRef);
						TypeConvertEnum conVerCom = TypeConversion.getConversionCommand(accuStartType.getTypeQualifier(), operandType.getTypeQualifier(), true);
						if ((conVerCom != null) && conVerCom.isImplicitConvertible()) {
							ConversionExpression conEx = new ConversionExpression();
							conEx.setLocation(instruction.getLocation());
							conEx.setConversionCommand(conVerCom);
							conEx.setImplicit(true);
							conEx.setConversionSource(opAcc);
							conEx.setConversionDestination(operandExpression);
							conEx.setResultType(operandType);
							instruction.setOperand(conEx);
						}
					}
				} else {
					reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "The accumulator is not compatible with the operand of the store instruction.");
				}
			} else {
				// Comparisons keep the preset end type; every other operator's end type becomes
				// the operator's result type.
				if ((operator instanceof EqualityOperator) || (operator instanceof ComparisonOperator)) {
				} else {
					accuState.setEndType(resultOperatorAccuType);
				}
			}
			// The operand type becomes the expected type for checkExpression and for forcing
			// literal types below.
			this.expectedTypes.push(operandType);
			// Only a NOT-wrapped operand goes through checkExpression, which computes its types
			// and pushes one replacement entry.
			if (instruction.getOperand() instanceof UnaryExpression) {
				this.checkExpression(instruction.getOperand());
			}
			// Literal operands are forced to the operand type, so a literal takes the type of the
			// slot it fills.
			ForceLiteralTypeVisitor fltv = new ForceLiteralTypeVisitor();
			fltv.setPropagationType(this.expectedTypes.peek());
			operandExpression.getOperand().acceptWalker(fltv);
			if (fltv.hasError()) {
				this.addProblems(fltv.getErrors());
			}
			// The possibly widened start type is written back, and the end type becomes
			// accumulatorType for the next instruction.
			accuState.setStartType(accuStartType);
			accumulatorType = instruction.getAccuState().getEndType();
		}
	}
	
	/**
	 * Comparisons and equalities borrow the AND rule for ANY_BIT operands and the ADD rule for
	 * numeric ones to test operand compatibility; the returned type is that borrowed rule's
	 * result, not BOOL, which is why callers keep the preset end type for comparisons.
	 */
	private IType getOperatorResultType(AOperator operator, IType accuStartType, IType operandType) {
		ETypes accuStartTypeQualifier = accuStartType.getTypeQualifier();
		ETypes operandTypeQualifier = operandType.getTypeQualifier();
		// Callers catch this exception and report it as an internal error.
		if (accuStartTypeQualifier == ETypes.UNDEFINED || operandTypeQualifier == ETypes.UNDEFINED) {
			throw new InternalCompilerException("Undefined Type encountered, should not happen.");
		}
		// If the operand type is bit type then "And" is a valid operator. (same for "add" with any num)
		if ((operator instanceof EqualityOperator) || (operator instanceof ComparisonOperator)) {
			if (operandType.isAnyBit()) {
				operator = new AndOperator();
			} else if (operandType.isAnyNum()) {
				operator = new AddOperator();
			}
		}
		return operator.getResultType(accuStartType, operandType, true);
	}
	
	@Override
	public void actOnSimpleInstructionEnd(SimpleInstruction instruction) {
		// Runs after the Begin hook, so the operand may already be a ConversionExpression; the
		// ANY_BIT test then applies to the converted result type.
		if (instruction.getOperator() instanceof LoadStoreOperator) {
			if (((LoadStoreOperator) instruction.getOperator()).checkIfNot()) {
				if (!(instruction.getOperand().getResultType().isAnyBit())) {
					reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, String.format("LDN and STN have to have ANY_BIT operands, Type is: %s", instruction.getOperand().getResultType().getTypeName()));
				}
			}
		}
	}
	
	@Override
	public void actOnAssignmentStatementBegin(AssignmentStatement statement) {
		try {
			// A target with no resolved variable returns before any push onto expectedTypes.
			VariableReference target = statement.getTarget();
			if (target == null || target.getReferencedVariable() == null) {
				reportNodeProblem(statement, EProblemType.INTERNAL_ERROR, "Missing Variable Reference on lhs of Assignment Statement");
				setState(VisitorStateEnum.COMPLETE);
				return;
			}
			IType targetVariableType = target.getType();
			if (targetVariableType == null) {
				throw new InternalCompilerException("Could not find variable type reference.");
			}
			// A DIAG_ITEM target is assigned through its BOOL value element, so BOOL is what the
			// right-hand side must produce.
			if (targetVariableType.getTypeQualifier() != ETypes.DIAG_ITEM) {
				this.expectedTypes.push(target.getType());
			} else {
				this.expectedTypes.push(InternalTypes.lookupType(ETypes.BOOL.getName()));
			}
		} catch (InternalCompilerException e) {
			reportInternalError(e, statement);
		}
	}
	
	@Override
	public void actOnAssignmentStatementEnd(AssignmentStatement statement) {
		try {
			// Pops the type pushed by the Begin hook, which the right-hand side hooks used as
			// their expected type.
			this.expectedTypes.pop();
			Expression expression = statement.getSource();
			VariableReference targetVar = statement.getTarget();
			if (expression == null || targetVar == null) {
				setState(VisitorStateEnum.COMPLETE);
				throw new InternalCompilerException("Missing lhs or rhs parameter for assignment statement");
			}
			// Takes the replacement pushed while checking the source, for example a conversion,
			// and continues with that node as the expression.
			IAstNode replacementNode = replaceChildWithPendingNode(statement, expression);
			if (replacementNode != null) {
				expression = (Expression) replacementNode;
			}
			// A DIAG_ITEM operand source with no result type reads its BOOL value element.
			if (expression.getResultType() == null && expression instanceof OperandExpression) {
				if (((OperandExpression) expression).getOperand() instanceof VariableReference) {
					if (((VariableReference) (((OperandExpression) expression).getOperand())).getRootType().getTypeQualifier() == ETypes.DIAG_ITEM) {
						expression.setResultType(InternalTypes.lookupType(ETypes.BOOL.getName()));
						NamedReferenceSegment segment = new NamedReferenceSegment("value");
						((VariableReference) (((OperandExpression) expression).getOperand())).addSegment(segment);
					}
				}
			}
			IType expressionType = expression.getResultType();
			
			IType targetVariableType = targetVar.getType();
			if (expressionType == null || targetVariableType == null) {
				setState(VisitorStateEnum.COMPLETE);
				throw new InternalCompilerException("Missing type for expression or/and variable");
			}
			// A DIAG_ITEM target is written through its value element and compared as BOOL.
			if (targetVariableType.getTypeQualifier() == ETypes.DIAG_ITEM) {
				targetVariableType = InternalTypes.lookupType(ETypes.BOOL.getName());
				NamedReferenceSegment segment = new NamedReferenceSegment("value");
				targetVar.addSegment(segment);
			}
			if (expressionType.getTypeQualifier() == ETypes.UNDEFINED) {
				// Pick smallest possible type
				if (targetVariableType == null) {
					throw new InternalCompilerException("Could not find type variable.");
				}
				// An UNDEFINED type, as for an untyped literal, is narrowed to the smallest type
				// compatible with the target before the check; a literal assigned to an INT
				// variable takes getSmallestCompatibleType(INT).
				expressionType = ((UndefinedType) expressionType).getSmallestCompatibleType(targetVariableType.getTypeQualifier());
			}
			if (!isAssignmentCompatible(targetVariableType, expressionType)) {
				reportNodeProblem(statement, EProblemType.TYPE_MISMATCH, "Types can't be converted implicitly");
			}
		} catch (InternalCompilerException e) {
			reportInternalError(e, statement);
		}
	}
	
	@Override
	public void actOnRangeExpressionBegin(RangeExpression expression) {
		// NO_TRAVERSAL makes traverseRangeExpression skip its own visits of the bounds, since the
		// walks here already cover the whole range.
		setState(VisitorStateEnum.NO_TRAVERSAL);
			
		CommonTypesVisitor typeVisitor = new CommonTypesVisitor();
		expression.acceptWalker(typeVisitor);
		if (typeVisitor.hasError()) {
			addProblems(typeVisitor.getErrors());
		}
		IType opType = expression.getResultType();
		// The range's own result type is the expected type for its bounds while forcing literal
		// types.
		this.expectedTypes.push(opType);
		ForceLiteralTypeVisitor fltv = new ForceLiteralTypeVisitor();
		fltv.setPropagationType(this.expectedTypes.peek());
		expression.acceptWalker(fltv);
		if (fltv.hasError()) {
			this.addProblems(fltv.getErrors());
		}
		// The range's replacement is left for the enclosing node to pop.
		replacementNodes.push(fltv.getNewChild());
	}
	
	@Override
	public void actOnRangeExpressionEnd(RangeExpression expression) {
		this.expectedTypes.pop();
	}
	
	@Override
	public void actOnWhileStatementBegin(WhileStatement statement) {
		// A while condition is expected to be BOOL, which the expression hooks use when forcing
		// literals and inserting conversions.
		this.expectedTypes.push(InternalTypes.lookupType(ETypes.BOOL.getName()));
	}
	
	@Override
	public void actOnWhileStatementEnd(WhileStatement statement) {
		this.expectedTypes.pop();
		Expression expression = statement.getCondition();
		if (expression != null) {
			// Pops the replacement pushed while checking the condition, even when it is null, so
			// the stack stays matched.
			IAstNode replacementNode = replaceChildWithPendingNode(statement, expression);
			if (replacementNode != null) {
				expression = (Expression) replacementNode;
			}
			IType expressionType = expression.getResultType();
			if (expressionType != null) {
				// A condition whose type cannot be implicitly converted to BOOL is a mismatch.
				if (!(isAssignmentCompatible(InternalTypes.lookupType(ETypes.BOOL.getTypeName()), expressionType))) {
					reportNodeProblem(statement, EProblemType.TYPE_MISMATCH, "Types can't be converted implicitly");
				}
			} else {
				reportNodeProblem(statement, EProblemType.INTERNAL_ERROR, "Missing type for expression");
			}
		} else {
			// COMPLETE stops traversal after a missing condition rather than checking the rest on
			// a broken node.
			reportNodeProblem(statement, EProblemType.INTERNAL_ERROR, "Missing conditional expression for while statement");
			setState(VisitorStateEnum.COMPLETE);
		}
	}
	
	@Override
	public void actOnForStatementBegin(ForStatement statement) {
		// A missing control variable skips the body and pushes a null entry for the pop in the
		// End method.
		VariableReference variableRef = statement.getControlVariable();
		if (variableRef != null) {
			if (variableRef.getReferencedVariable() == null) {
				reportNodeProblem(statement, EProblemType.INTERNAL_ERROR, "Missing Variable Reference on lhs of Assignment Statement");
				setState(VisitorStateEnum.NO_TRAVERSAL);
				this.expectedTypes.push(null);
				return;
			}
		} else {
			reportNodeProblem(statement, EProblemType.INTERNAL_ERROR, "Missing Variable Reference on lhs of Assignment Statement");
			setState(VisitorStateEnum.NO_TRAVERSAL);
			this.expectedTypes.push(null);
			return;
		}
		// The final expression is typed first because its common type with the control variable
		// becomes the expected type while traverseForStatement walks it.
		CommonTypesVisitor typeVisitor = new CommonTypesVisitor();
		statement.getFinalExpr().acceptWalker(typeVisitor);
		if (typeVisitor.hasError()) {
			addProblems(typeVisitor.getErrors());
		}
		IType expression = statement.getFinalExpr().getResultType();
		IType variable = variableRef.getType();
		if (variable == null) {
			throw new InternalCompilerException("Could not find statement type.");
		}
		// For a control variable of INT and a final expression of DINT, the common type, if
		// TypeConversion defines one, becomes the expected type; an UNDEFINED result leaves the
		// expected type as the final expression's own type and reports a mismatch.
		ETypes resultType = TypeConversion.getCommonType(variable.getTypeQualifier(), expression.getTypeQualifier());
		if (resultType != ETypes.UNDEFINED) {
			expression = InternalTypes.lookupType(resultType.getTypeName());
		} else {
			reportNodeProblem(statement, EProblemType.TYPE_MISMATCH, "For Control Variable and Final Expression do not have a common supertype.");
		}
		this.expectedTypes.push(expression);
	}
	
	@Override
	public void actOnForStatementEnd(ForStatement statement) {
		// Pops the control variable's root type, which traverseForStatement swapped in for the
		// final expression's expected type.
		this.expectedTypes.pop();
		try {
			Expression forStmtInitExpr = statement.getInitExpr();
			Expression forStmtFinalExpr = statement.getFinalExpr();
			Expression forStmtByExpr = statement.getLoopExpr();
			VariableReference controlVariableRef = statement.getControlVariable();
			if (forStmtInitExpr == null || forStmtFinalExpr == null || controlVariableRef == null || controlVariableRef.getReferencedVariable() == null) {
				setState(VisitorStateEnum.COMPLETE);
				throw new InternalCompilerException("Missing parameter in FOR statement");
			}
			// An error already on the control variable ends the checks, so it is reported once as
			// an internal error rather than as several mismatches.
			if (controlVariableRef.getErrors().size() > 0) {
				throw new InternalCompilerException("TypeCheckVisitor.actOnForStatementEnd not processed because of error in control variable");
			}
			IType controlVariableType = controlVariableRef.getType();
			IType forStmtInitExprType = forStmtInitExpr.getResultType();
			IType forStmtFinalExprType = forStmtFinalExpr.getResultType();
			if (controlVariableType == null || forStmtInitExprType == null || forStmtFinalExprType == null) {
				setState(VisitorStateEnum.COMPLETE);
				throw new InternalCompilerException("Missing type information in FOR statement");
			}
			// Pick smallest possible type
			if (forStmtInitExprType.getTypeQualifier() == ETypes.UNDEFINED) {
				// Untyped literals in the bounds are narrowed to the smallest type compatible with
				// the control variable before the compatibility tests.
				forStmtInitExprType = ((UndefinedType) forStmtInitExprType).getSmallestCompatibleType(controlVariableType.getTypeQualifier());
			}
			// TYPE MISMATCH
			if (!isAssignmentCompatible(controlVariableType, forStmtInitExprType)) {
				reportNodeProblem(forStmtInitExpr, EProblemType.TYPE_MISMATCH, "Types can't be converted implicitly");
			}
			if (forStmtFinalExprType.getTypeQualifier() == ETypes.UNDEFINED) {
				forStmtFinalExprType = ((UndefinedType) forStmtFinalExprType).getSmallestCompatibleType(controlVariableType.getTypeQualifier());
			}
			if (!isAssignmentCompatible(controlVariableType, forStmtFinalExprType)) {
				reportNodeProblem(forStmtFinalExpr, EProblemType.TYPE_MISMATCH, "Types can't be converted implicitly");
			}
			// The BY expression is optional; when present it follows the same narrowing and
			// compatibility rule as the bounds.
			if (forStmtByExpr != null) {
				IType forStmtByExprType = forStmtByExpr.getResultType();
				if (forStmtByExprType.getTypeQualifier() == ETypes.UNDEFINED) {
					forStmtByExprType = ((UndefinedType) forStmtByExprType).getSmallestCompatibleType(controlVariableType.getTypeQualifier());
				}
				// TYPE MISMATCH
				if (!isAssignmentCompatible(controlVariableType, forStmtByExprType)) {
					reportNodeProblem(forStmtByExpr, EProblemType.TYPE_MISMATCH, "Types can't be converted implicitly");
				}
			}
		} catch (InternalCompilerException e) {
			reportInternalError(e, statement);
		}
	}
	
	@Override
	public void actOnCaseStatementBegin(CaseStatement statement) {
		// push the type of the case condition
		CommonTypesVisitor casTypesVis = new CommonTypesVisitor();
		// The condition is typed first so its result type can be both pushed as expected type and
		// given to the branch literal checker.
		statement.getCondition().acceptWalker(casTypesVis);
		if (casTypesVis.hasError()) {
			addProblems(casTypesVis.getErrors());
		}
		this.expectedTypes.push(statement.getCondition().getResultType());
		ETypes commonType = statement.getCondition().getResultType().getTypeQualifier();
		// The branch label visitor gets the condition's type qualifier and checks every branch's
		// literal values against it before the branch bodies are walked.
		CaseBranchLiteralValueVisitor caseBranchLiteralTypeVisitor = new CaseBranchLiteralValueVisitor(commonType);
		for (CaseBranch caseBranch : statement.getContainedBranches()) {
			caseBranch.acceptWalker(caseBranchLiteralTypeVisitor);
		}
		
		if (caseBranchLiteralTypeVisitor.hasError()) {
			addProblems(caseBranchLiteralTypeVisitor.getErrors());
		}
	}
	
	@Override
	public void actOnCaseStatementEnd(CaseStatement statement) {
		this.expectedTypes.pop();
	}
	
	@Override
	public void actOnIfBranchBegin(IfBranch ifBranch) {
		// An IF or ELSIF condition is expected to be BOOL; the End hook only swaps in the pending
		// replacement and, unlike the while statement, makes no compatibility report.
		this.expectedTypes.push(InternalTypes.lookupType(ETypes.BOOL.getName()));
	}
	
	@Override
	public void actOnIfBranchEnd(IfBranch ifBranch) {
		this.expectedTypes.pop();
		Expression expression = ifBranch.getExpression();
		if (expression != null) {
			replaceChildWithPendingNode(ifBranch, expression);
		}
	}
	
	@Override
	public void actOnRepeatStatementBegin(RepeatStatement statement) {
		// The UNTIL condition is expected to be BOOL; the End hook swaps in its pending
		// replacement.
		this.expectedTypes.push(InternalTypes.lookupType(ETypes.BOOL.getName()));
	}
	
	@Override
	public void actOnRepeatStatementEnd(RepeatStatement statement) {
		this.expectedTypes.pop();
		Expression expression = statement.getCondition();
		if (expression != null) {
			replaceChildWithPendingNode(statement, expression);
		} else {
			reportNodeProblem(statement, EProblemType.INTERNAL_ERROR, "Missing parameter in Repeat statement");
			setState(VisitorStateEnum.COMPLETE);
		}
	}
	
	/* checks conditonal instructions for return instructions - checks to make sure that the accumulator is a boolean type */
	@Override
	public void actOnReturnInstructionBegin(ReturnInstruction instruction) {
		// Same rule as for jumps: a conditional return needs a BOOL accumulator, and a null
		// accumulator is not checked.
		if ((!instruction.isUnconditional()) && (accumulatorType != null) && (accumulatorType.getTypeQualifier() != ETypes.BOOL)) {
			reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "There is a conditional return with a non boolean accumulator");
		}
	}
	
	@Override
	public void actOnMappedVariableBegin(MappedVariable variable) {
		// typeStack gives nested initializers the type they are initializing; each Begin push here
		// is undone by the matching End pop.
		typeStack.push(variable.getType());
	}
	
	@Override
	public void actOnMappedVariableEnd(MappedVariable variable) {
		typeStack.pop();
	}
	
	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable variable) {
		// A safe extension of a non-safe variable is accepted only when the extended type is
		// complex and contains safe data somewhere inside.
		if ((variable.getDeclaredType().isFailSafe())) {
			TypeReference typeRef = variable.getExtensionOf().getReferencedVariable().getDeclaredType();
			if (!typeRef.isFailSafe()) {
				if ((!typeRef.getReferencedType().isComplex()) || (!containsSafeData(typeRef.getReferencedType()))) {
					reportNodeProblem(variable, EProblemType.TYPE_MISMATCH, "the extension of a safe variable has to be safe too.");
				}
			}
		}
		typeStack.push(variable.getType());
	}
	
	/**
	 * Searches a type recursively for safe data: any struct element, the redefined base, the array
	 * element type, or an elementary type flagged as safe; every other type gives false. A struct
	 * with one safe elementary element returns true.
	 */
	private boolean containsSafeData(IType type) {
		if (type instanceof StructType) {
			for (StructElement element : ((StructType) type).getElements()) {
				if (containsSafeData(element.getTypeReference().getReferencedType())) {
					return true;
				}
			}
		} else if (type instanceof RedefinedType) {
			if (containsSafeData(((RedefinedType) type).getRedefinedType().getReferencedType())) {
				return true;
			}
		} else if (type instanceof ArrayType) {
			if (containsSafeData(((ArrayType) type).getElementTypeReference().getReferencedType())) {
				return true;
			}
		} else if (type instanceof ElementaryType) {
			return ((ElementaryType) type).isSafeDataType();
		}
		return false;
	}
	
	@Override
	public void actOnExtensionVariableEnd(ExtensionVariable variable) {
		typeStack.pop();
	}
	
	@Override
	public void actOnVariableBegin(Variable variable) {
		// The type is pushed for the End pop, and NO_TRAVERSAL keeps this visitor out of the
		// variable's children.
		typeStack.push(variable.getType());
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnVariableEnd(Variable variable) {
		typeStack.pop();
	}
	
	@Override
	public void actOnEnumerationTypeBegin(EnumerationType type) {
		// Each type node pushes itself so an initializer inside it sees the innermost enclosing
		// type on top of typeStack.
		typeStack.push(type);
	}
	
	@Override
	public void actOnEnumerationTypeEnd(EnumerationType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnIntegralTypeBegin(IntegralType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnIntegralTypeEnd(IntegralType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnBitTypeBegin(BitType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnBitTypeEnd(BitType type) {
		typeStack.pop();
	}
	
	public void actOnIntegralTypeBegin(RealType type) {
		typeStack.push(type);
	}
	
	public void actOnIntegralTypeEnd(RealType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnTimeTypeBegin(TimeType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnTimeTypeEnd(TimeType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnTimeOfDayTypeBegin(TimeOfDayType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnTimeOfDayTypeEnd(TimeOfDayType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnDateTypeBegin(DateType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnDateTypeEnd(DateType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnDateAndTimeTypeBegin(DateAndTimeType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnTemporaryVariableBegin(TemporaryVariable variable) {
		// Like ordinary variables, temporary variables push their type and their children are not
		// visited.
		typeStack.push(variable.getType());
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnTemporaryVariableEnd(TemporaryVariable variable) {
		typeStack.pop();
	}
	
	@Override
	public void actOnDateAndTimeTypeEnd(DateAndTimeType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnRedefinedTypeBegin(RedefinedType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnRedefinedTypeEnd(RedefinedType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnSubrangeTypeBegin(SubrangeType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnSubrangeTypeEnd(SubrangeType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnArrayTypeBegin(ArrayType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnArrayTypeEnd(ArrayType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnStringTypeBegin(StringType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnStringTypeEnd(StringType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnStructTypeBegin(StructType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnStructTypeEnd(StructType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnPouTypeBegin(PouType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnPouTypeEnd(PouType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnFixedPointTypeBegin(FixedPointType type) {
		typeStack.push(type);
	}
	
	@Override
	public void actOnFixedPointTypeEnd(FixedPointType type) {
		typeStack.pop();
	}
	
	@Override
	public void actOnSingleElementInitializerBegin(SingleElementInitializer initializer) {
		// The initializer's expression is not walked by this visitor; the End hook checks it with
		// its own helper visitors.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer structInit) {
		final String elementName = structInit.getElementName();
		// The element name is resolved in the type on top of typeStack, after unwrapping a
		// redefined type and then an array's underlying type.
		IType variableType = typeStack.peek();
		if (variableType instanceof RedefinedType) {
			variableType = ((RedefinedType) variableType).getUnderlyingType();
		}
		if (variableType instanceof ArrayType) {
			variableType = ((ArrayType) variableType).getUnderlyingType();
		}
		if (variableType instanceof IStructuredType) {
			final TypeReference structElement = (((IStructuredType) variableType).lookupElement(elementName));
			if (structElement != null) {
				// A redefined element type is pushed as its underlying type, so a nested
				// initializer is checked against the base type.
				if (structElement.getReferencedType() instanceof RedefinedType) {
					typeStack.push(((RedefinedType) structElement.getReferencedType()).getUnderlyingType());
				} else {
					typeStack.push(structElement.getReferencedType());
				}
			} else {
				reportNodeProblem(structInit, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Element " + elementName + " not found in type " + variableType.getTypeName());
				// A null entry keeps the End hook's pop matched, and NO_TRAVERSAL skips the
				// children of an element that does not exist.
				typeStack.push(null);
				setState(VisitorStateEnum.NO_TRAVERSAL);
			}
		} else {
			if (variableType == null) {
				// A null top of stack is thrown as an exception and is not caught in this method.
				throw new InternalCompilerException("Could not find variable type.");
			}
			reportNodeProblem(structInit, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Expected a structured type for initializer named " + variableType.getTypeName());
			typeStack.push(null);
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}
	
	@Override
	public void actOnStructureElementInitializerEnd(StructureElementInitializer structInit) {
		typeStack.pop();
	}
	
	@Override
	public void actOnSingleElementInitializerEnd(SingleElementInitializer initializer) {
		// At this point a single element type can have only one child node of the type expression
		final Expression expr = initializer.getExpression();
		IType exprType;
		// The top of typeStack is the declared type of the element being initialized; an array
		// initializer is checked against the array's element type.
		IType elementType = typeStack.peek();
		if (elementType == null) {
			throw new InternalCompilerException("Types type not defined");
		}
		if (elementType.getTypeQualifier() == ETypes.ARRAY) {
			elementType = ((ArrayType) elementType).getUnderlyingType();
		}
		// The helper walks run only while the state is still WORKING, so an earlier COMPLETE
		// suppresses them.
		if (getState() == VisitorStateEnum.WORKING && expr != null) {
			CommonTypesVisitor commonTypesVisitor = new CommonTypesVisitor();
			expr.acceptWalker(commonTypesVisitor);
			if (commonTypesVisitor.hasError()) {
				addProblems(commonTypesVisitor.getErrors());
			}
		}
		if (getState() == VisitorStateEnum.WORKING && expr != null) {
			ForceLiteralTypeVisitor fltv = new ForceLiteralTypeVisitor();
			// Literals in the initializer are forced to the element type, and the initializer is
			// given as parent node to the literal visitor.
			fltv.setPropagationType(elementType);
			fltv.setParentNode(initializer);
			expr.acceptWalker(fltv);
			if (fltv.hasError()) {
				this.addProblems(fltv.getErrors());
			}
		}
		if (expr != null) {
			exprType = expr.getResultType();
			if (exprType.getTypeQualifier() == ETypes.UNDEFINED) {
				if (elementType == null) {
					throw new InternalCompilerException("Could not find variable type.");
				}
				// An untyped literal is narrowed to the smallest type compatible with the element
				// type before the compatibility test.
				exprType = ((UndefinedType) exprType).getSmallestCompatibleType(elementType.getTypeQualifier());
			}
			// TYPE MISMATCH
			if (!isAssignmentCompatible(elementType, exprType)) {
				reportNodeProblem(initializer, EProblemType.TYPE_MISMATCH, "Types can't be converted implicitly");
			}
		} else {
			reportNodeProblem(initializer, EProblemType.INTERNAL_ERROR, "Missing lhs or rhs parameter for assignment statement");
			setState(VisitorStateEnum.COMPLETE);
		}
	}
	
	@Override
	public void actOnBinaryExpressionEnd(BinaryExpression expression) {
		// The operands were already checked by child visitors in traverseBinaryExpression; this
		// pushes one replacement entry for the whole binary expression.
		checkExpression(expression);
	}
	
	@Override
	public void actOnConversionExpressionEnd(ConversionExpression expression) {
		checkExpression(expression);
	}
	
	@Override
	public void actOnUnaryExpressionEnd(UnaryExpression expression) {
		if (expression.getResultType() == null) {
			// Result types are computed here when they are still missing, so the checks below can
			// read them.
			expression.acceptWalker(new CommonTypesVisitor());
		}
		if (expectedTypes.peek() != null) {
			// If the expected type differs from the result and the operator is not unary minus, a
			// conversion to the expected type is pushed as the replacement; expecting DWORD for a
			// NOT on WORD pushes createImplicitConversion(WORD, DWORD), which may be null when no
			// implicit conversion exists.
			if (!(this.expectedTypes.peek().matches(expression.getResultType())) && !(expression.getOperator() instanceof UnaryMinusOperator)) {
				IAstNode replacementNode = createImplicitConversion(expression.getResultType().getTypeQualifier(), expectedTypes.peek().getTypeQualifier(), expression);
				replacementNodes.push(replacementNode);
			} else {
				this.checkExpression(expression);
			}
		} else {
			this.checkExpression(expression);
		}
		// NOT is valid only on ANY_BIT results.
		if (expression.getOperator() instanceof NotOperator) {
			if (!(expression.getResultType().isAnyBit())) {
				reportNodeProblem(expression, EProblemType.TYPE_MISMATCH, expression.getResultType().getTypeName() + " is an invalid type for NOT expression");
			}
		}
		if (expression.getOperator() instanceof UnaryMinusOperator) {
			// Unary minus needs a numeric operand other than ULINT and a signed result; for
			// example, -x with x of type ULINT is rejected.
			if (expression.getChildExpression().getResultType().isAnyNum() && (expression.getChildExpression().getResultType().getTypeQualifier() != ETypes.ULINT)) {
				if (!(expression.getResultType().isSigned())) {
					reportNodeProblem(expression, EProblemType.TYPE_MISMATCH, expression.getResultType().getTypeName() + " is an invalid result type for Unary Minus expression");
				}
			} else {
				reportNodeProblem(expression, EProblemType.TYPE_MISMATCH, expression.getChildExpression().getResultType().getTypeName() + " is an invalid type for Unary Minus expression");
			}
		}
	}
	
	@Override
	public void actOnOperandExpressionBegin(OperandExpression expression) {
		// Operands have no children that need type checking, so the walker stops here.
		setState(VisitorStateEnum.NO_TRAVERSAL);
		IType type;
		type = expression.getOperand().getType();
		if (type == null) {
			// A null entry is pushed so the parent's pop stays matched even for a corrupt node.
			replacementNodes.push(null);
			reportNodeProblem(expression, EProblemType.UNDECLARED_ELEMENT, "Node corrupt: type or operand not defined at " + expression.getLocation().toString());
		} else if (type.getTypeQualifier() == ETypes.ACCUMULATOR || type.getTypeQualifier() == ETypes.DIAG_ITEM) {
			// Accumulator and DIAG_ITEM operands get a null replacement and are left as they are;
			// their types are handled by the IL and diagnosis-item branches elsewhere.
			replacementNodes.push(null);
		} else {
			this.checkExpression(expression);
		}
	}
	
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression functionCall) {
		// The call as a whole is typed and its replacement pushed before the called function's
		// type is pushed onto pouStack for its parameter assignments.
		checkExpression(functionCall);
		pouStack.push(functionCall.getReferencedFunction().getReferencedType());
		// For inline calls each actual parameter is checked by its own child visitor and the
		// call's children are then skipped, so parameter assignments of inline calls do not use
		// this visitor's stacks.
		if (functionCall.isInline()) {
			for (ParameterAssignment par : functionCall.getParameterAssignments()) {
				TypeCheckVisitor parVis = this.createChildVisitor();
				par.getSource().acceptWalker(parVis);
				if (parVis.hasError()) {
					addProblems(parVis.getErrors());
				}
			}
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}
	
	@Override
	public void actOnFunctionCallExpressionEnd(FunctionCallExpression functionCall) {
		pouStack.pop();
	}
	
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction instruction) {
		if (instruction.isInline()) {
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
		pouStack.push(instruction.getReferencedFunction().getReferencedType());
		// The accumulator going into the call becomes the call's start type, and the call's preset
		// end type becomes the accumulator for the next instruction.
		instruction.getAccuState().setStartType(accumulatorType);
		accumulatorType = instruction.getAccuState().getEndType();
	}
	
	@Override
	public void actOnFunctionCallInstructionEnd(FunctionCallInstruction instruction) {
		pouStack.pop();
	}
	
	@Override
	public void actOnExpressionInstructionBegin(ExpressionInstruction instruction) {
		// Records the accumulator before the parenthesised list; the nested list itself is checked
		// by a child visitor that starts with no accumulator.
		instruction.getAccuState().setStartType(accumulatorType);
	}
	
	/*
	 * Compares the accumulator type before the expression instruction with the end type of its instruction list
	 * and, where the types are compatible, sets the end type of the accumulator to the result type of the operator.
	 */
	@Override
	public void actOnExpressionInstructionEnd(ExpressionInstruction instruction) {
		try {
			IType previousAccuType = instruction.getAccuState().getStartType();
			// The end type of the nested list's last instruction is what the expression operator
			// combines with the outer accumulator.
			AInstruction lastIl = instruction.getInstructionList().getLastElement();
			if (lastIl == null) {
				throw new InternalCompilerException("Could not find instruction.");
			}
			IType lastAccuType = lastIl.getAccuState().getEndType();
			if (previousAccuType == null && !(instruction.getOperator().isUnaryOperator())) {
				reportNodeProblem(instruction, EProblemType.INTERNAL_ERROR, "Type of accu is not defined");
				throw new InternalCompilerException();
			}
			if (lastAccuType == null) {
				reportNodeProblem(instruction, EProblemType.INTERNAL_ERROR, "Type of previous instruction is not defined");
				throw new InternalCompilerException();
			}
			IType endAccuType = instruction.getAccuState().getEndType();
			// Set before the checks so that an early return still leaves the nested list's result
			// in the accumulator.
			accumulatorType = lastAccuType;
			// A null result with no operator errors is an internal error; when the operator has
			// recorded errors they are copied over and the checks stop.
			if (instruction.getOperator().getResultType(previousAccuType, lastAccuType, true) == null) {
				if (instruction.getOperator().getErrors().size() == 0) {
					throw new InternalCompilerException("The expression operator is not compatible with the data types.");
				} else {
					addProblems(instruction.getOperator().getErrors());
					return;
				}
			}
			if (previousAccuType == null && !(instruction.getOperator().isUnaryOperator())) {
				throw new InternalCompilerException("Could not find accu type.");
			}
			// With an INT accumulator before the parenthesis and a list ending in DINT, compatible
			// types make the end type the operator's result for that pair, for ADD possibly DINT.
			if (previousAccuType != null && previousAccuType.getTypeQualifier() != lastAccuType.getTypeQualifier()) {
				if (isAssignmentCompatible(previousAccuType, lastAccuType)) {
					IType resultType = instruction.getOperator().getResultType(previousAccuType, lastAccuType, true);
					instruction.getAccuState().setEndType(resultType);
					accumulatorType = resultType;
				} else {
					reportNodeProblem(instruction, EProblemType.TYPE_MISMATCH, "The Accumulator is not compatible with the operand of the expression");
				}
			}
			// Comparisons keep the preset end type in the accumulator; other operators align the
			// end type with the nested result when the two are compatible.
			if ((instruction.getOperator() instanceof ComparisonOperator) || (instruction.getOperator() instanceof EqualityOperator)) {
				accumulatorType = instruction.getAccuState().getEndType();
			} else {
				if (endAccuType == null) {
					throw new InternalCompilerException("Type of accu is not defined");
				}
				if (endAccuType.getTypeQualifier() != lastAccuType.getTypeQualifier()) {
					if (isAssignmentCompatible(endAccuType, lastAccuType)) {
						endAccuType = instruction.getOperator().getResultType(previousAccuType, lastAccuType, true);
						instruction.getAccuState().setEndType(endAccuType);
						accumulatorType = endAccuType;
					}
				}
			}
		} catch (InternalCompilerException e) {
			reportInternalError(e, instruction);
		}
	}
	
	@Override
	public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment refSegment) {
		// Each index expression is checked by a separate child visitor so its expected types and
		// replacements do not touch this visitor's stacks; the segment's children are then
		// skipped.
		for (Expression expr : refSegment.getContainedExpressions()) {
			TypeCheckVisitor expVis = this.createChildVisitor();
			expr.acceptWalker(expVis);
			if (expVis.hasError()) {
				addProblems(expVis.getErrors());
			}
		}
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	/** The parameter is looked up in the called POU for input parameters and in the current POU otherwise.
	*/
	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
		AParamVariableReference targetRef = assignment.getTarget();
		if (targetRef != null) {
			if (assignment.getDirection() == DirectionEnum.PARAM_IN) {
				// PARAM_IN targets are formal inputs of the called POU on top of pouStack; any
				// other direction is looked up in the POU being checked.
				parameterContext = pouStack.peek();
			} else {
				parameterContext = currentPou;
			}
			try {
				String targetName = targetRef.getName();
				TypeReference targetRefType = parameterContext.lookupElement(targetName);
				if (targetRefType != null) {
					IType targetType = targetRefType.getReferencedType();
					// A DIAG_ITEM formal parameter is reached through its value element and
					// expects a BOOL source.
					if (targetType.getTypeQualifier() == ETypes.DIAG_ITEM) {
						NamedReferenceSegment segment = new NamedReferenceSegment("value");
						targetRef.addSegment(segment);
						expectedTypes.push(InternalTypes.lookupType(ETypes.BOOL.getName()));
					} else {
						boolean result = false;
						// result is true only for an array target with no index segment, so the
						// whole array type is expected; an indexed target such as arr[1] needs the
						// chain followed to the element type.
						if (targetType instanceof ArrayType) {
							result = true;
							for (ReferenceSegment segment : targetRef.getContainedSegments()) {
								if (segment instanceof IndexReferenceSegment) {
									result = false;
								}
							}
						}
						// Non-POU, non-array, non-struct types, and unindexed arrays, use the
						// declared type directly as the expected type.
						if (((!(targetType instanceof PouType)) && (!(targetType instanceof ArrayType)) && (!(targetType instanceof StructType))) || result == true) {
							expectedTypes.push(targetType);
						} else {
							// Structured or indexed targets are resolved segment by segment from
							// the same POU used for the lookup, and the type at the end of the
							// chain becomes the expected type.
							FollowChainVisitor followVis = new FollowChainVisitor();
							followVis.setTypeTable(typeTable);
							if (assignment.getDirection() == DirectionEnum.PARAM_IN) {
								followVis.setStartContext(pouStack.peek());
							} else {
								followVis.setStartContext(currentPou);
							}
							targetRef.acceptWalker(followVis);
							expectedTypes.push(followVis.getTargetType());
						}
					}
				} else {
					// A null entry is pushed so the pop in the End method stays matched.
					expectedTypes.push(null);
					reportNodeProblem(assignment, EProblemType.INTERNAL_ERROR, String.format("No type reference found for %s", targetName));
				}
			} catch (InternalCompilerException e) {
				// Internal errors during lookup are reported without a node, and the method goes
				// on to the source handling below.
				reportInternalError(e, null);
			}
		}
		// a diagnosis item used as actual parameter is accessed through its value element
		if (assignment.getSource() instanceof OperandExpression) {
			OperandExpression opExpr = (OperandExpression) assignment.getSource();
			if (opExpr.getOperand() instanceof VariableReference) {
				VariableReference varRef = (VariableReference) opExpr.getOperand();
				if (varRef.getRootType() != null && varRef.getRootType().getTypeQualifier() == ETypes.DIAG_ITEM) {
					NamedReferenceSegment segment = new NamedReferenceSegment("value");
					varRef.addSegment(segment);
				}
			}
		}
	}
	
	@Override
	public void actOnParameterAssignmentEnd(ParameterAssignment assignment) {
		// Pops the expected type pushed by the Begin hook, then swaps in the replacement pushed
		// while checking the source.
		this.expectedTypes.pop();
		Expression expression = assignment.getSource();
		if (expression != null) {
			replaceChildWithPendingNode(assignment, expression);
		}
		IType parameterType = null;
		AParamVariableReference varRef = assignment.getTarget();
		if (varRef != null) {
			parameterType = varRef.getType();
		}
		if (assignment.getSource() != null) {
			IType expressionType = assignment.getSource().getResultType();
			// Special case of diagnosis item
			if (expressionType == null && assignment.getSource() instanceof OperandExpression) {
				OperandExpression opExpr = (OperandExpression) assignment.getSource();
				if (opExpr.getOperand() instanceof VariableReference) {
					VariableReference varRefSrc = (VariableReference) opExpr.getOperand();
					if (varRefSrc.getRootType().getTypeQualifier() == ETypes.DIAG_ITEM) {
						expressionType = ((VariableReference) opExpr.getOperand()).getRootType();
					}
				}
			}
			// Both types must be present for a compatibility check; otherwise the missing
			// parameter is reported as an internal error.
			if ((parameterType != null) && (expressionType != null)) {
				// TYPE MISMATCH
				if (!isAssignmentCompatible(expressionType, parameterType)) {
					reportNodeProblem(assignment, EProblemType.TYPE_MISMATCH, "Types can't be converted implicitly");
				}
			} else {
				reportNodeProblem(assignment, EProblemType.INTERNAL_ERROR, "Missing formal or actual parameter for parameter assignment");
			}
		}
	}
	
	@Override
	public void actOnProgramConfigParameterAssignmentBegin(ProgramConfigParameterAssignment assignment) {
		AParamVariableReference targetRef = assignment.getTarget();
		// Program configuration parameters expect their target's type; the End hook pops it and
		// swaps in the pending replacement.
		expectedTypes.push(targetRef.getType());
	}
	
	@Override
	public void actOnProgramConfigParameterAssignmentEnd(ProgramConfigParameterAssignment assignment) {
		this.expectedTypes.pop();
		Expression expression = assignment.getSource();
		if (expression != null) {
			replaceChildWithPendingNode(assignment, expression);
		}
	}
	
	@Override
	public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment assignment) {
		// Task parameters follow the same push, pop and swap pattern as program configuration
		// parameters.
		this.expectedTypes.push(assignment.getTarget().getType());
	}
	
	@Override
	public void actOnTaskParameterAssignmentEnd(TaskParameterAssignment assignment) {
		this.expectedTypes.pop();
		Expression expression = assignment.getSource();
		if (expression != null) {
			replaceChildWithPendingNode(assignment, expression);
		}
	}
	
	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer instanceInit) {
		// Instance initializers are reported as unsupported and their contents are not visited.
		this.reportProblem(EProblemType.INTERNAL_ERROR, "TypeCheck->VarConfig currently not supported");
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer arrayInit) {
		// Array initializers are not walked by this visitor.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	/**
	 * Types an expression and forces its literals toward the expected type, or toward its own
	 * result type when no type is expected, then pushes the literal visitor's new child, possibly
	 * null. A typing error returns before the push and sets COMPLETE.
	 */
	private void checkExpression(Expression expression) {
		CommonTypesVisitor typeVis = new CommonTypesVisitor();
		expression.acceptWalker(typeVis);
		if (typeVis.hasError()) {
			addProblems(typeVis.getErrors());
			setState(VisitorStateEnum.COMPLETE);
			return;
		}
		ForceLiteralTypeVisitor fltv = new ForceLiteralTypeVisitor();
		if (this.expectedTypes.peek() == null) {
			fltv.setPropagationType(expression.getResultType());
		} else {
			fltv.setPropagationType(this.expectedTypes.peek());
		}
		expression.acceptWalker(fltv);
		replacementNodes.push(fltv.getNewChild());
		// A forcing error still leaves the pushed replacement in place, but sets COMPLETE so
		// traversal stops.
		if (fltv.hasError()) {
			this.addProblems(fltv.getErrors());
			setState(VisitorStateEnum.COMPLETE);
			return;
		}
	}
	
	/**
	 * Pops one pending replacement and, if it is a non-null Expression, replaces child in parent
	 * with it and returns it; null leaves the tree unchanged and returns null. LinkedList.pop
	 * throws NoSuchElementException on an empty list, so each caller relies on an earlier push.
	 */
	private IAstNode replaceChildWithPendingNode(IAstNode parent, IAstNode child) {
		IAstNode newNode = null; // No new Node was used
		IAstNode replacementNode = replacementNodes.pop();
		
		if (replacementNode != null) {
			if (replacementNode instanceof Expression) {
				parent.replaceChildNode(child, replacementNode);
				newNode = replacementNode;
			} else {
				reportProblem(EProblemType.INTERNAL_ERROR, String.format("insertNewChildNode - unable to assign node '%s' to AssignmentStatement", replacementNode.getClass()));
			}
		}
		return newNode;
	}
	
	/**
	 * Subrange and redefined types are unwrapped by calling getUnderlyingType reflectively; a
	 * DIAG_ITEM struct and BOOL are compatible in either direction; elementary pairs are
	 * compatible when TypeConversion gives a common type other than UNDEFINED; implicit, struct or
	 * array pairs compare interface strings without regard to case; otherwise the types must be
	 * equal. Any exception is reported and yields false.
	 */
	protected boolean isAssignmentCompatible(IType targetType, IType sourceType) {
		boolean isConvertable = false;
		try {
			if (targetType != null && sourceType != null) {
				
				if (targetType instanceof SubrangeType || targetType instanceof RedefinedType) {
					Method method = targetType.getClass().getMethod("getUnderlyingType");
					targetType = (IType) method.invoke(targetType);
				}
				if (sourceType instanceof SubrangeType || sourceType instanceof RedefinedType) {
					Method method = sourceType.getClass().getMethod("getUnderlyingType");
					sourceType = (IType) method.invoke(sourceType);
				}
				if (targetType instanceof StructType && sourceType instanceof BitType) {
					if (targetType.getTypeQualifier() == ETypes.DIAG_ITEM && sourceType.getTypeQualifier() == ETypes.BOOL) {
						isConvertable = true;
					}
				} else if (sourceType instanceof StructType && targetType instanceof BitType) {
					if (sourceType.getTypeQualifier() == ETypes.DIAG_ITEM && targetType.getTypeQualifier() == ETypes.BOOL) {
						isConvertable = true;
					}
				}
				// For an INT target and a SINT source, the result depends only on whether
				// getCommonType(INT, SINT) is defined.
				if (targetType.isAnyElementary() && sourceType.isAnyElementary()) {
					ETypes typeAfterConversion = TypeConversion.getCommonType(targetType.getTypeQualifier(), sourceType.getTypeQualifier());
					if (typeAfterConversion != ETypes.UNDEFINED) {
						isConvertable = true;
					}
				} else if ((targetType.isImplicit() && sourceType.isImplicit()) || (targetType instanceof StructType && sourceType instanceof StructType) || (targetType instanceof ArrayType && sourceType instanceof ArrayType)) {
					try {
						if (targetType.getInterfaceString().equalsIgnoreCase(sourceType.getInterfaceString())) {
							isConvertable = true;
						}
					} catch (InternalCompilerException e) {
						reportInternalError(e, null);
					}
				} else if (targetType.equals(sourceType)) {
					isConvertable = true;
				}
			}
		} catch (Exception e) {
			this.reportProblem(EProblemType.INTERNAL_ERROR, e.getMessage());
		}
		return isConvertable;
	}
	
	/**
	 * True when the qualifiers are equal or any conversion command exists between them, whether or
	 * not it is implicit.
	 */
	protected boolean hasConversionPath(IType type1, IType type2) {
		boolean hasPath = false;
		if (type1.getTypeQualifier() == type2.getTypeQualifier()) {
			hasPath = true;
		} else {
			if (TypeConversion.getConversionCommand(type1.getTypeQualifier(), type2.getTypeQualifier(), true) != null) {
				hasPath = true;
			}
		}
		return hasPath;
	}
	
	/**
	 * Follows a chain of unary expressions down to an OperandExpression; returns null when the
	 * chain ends in any other kind of expression.
	 */
	private OperandExpression findInnermostOperand(UnaryExpression expression) {
		OperandExpression innerOperand = null;
		if (expression.getChildExpression() instanceof UnaryExpression) {
			innerOperand = findInnermostOperand((UnaryExpression) expression.getChildExpression());
		} else if (expression.getChildExpression() instanceof OperandExpression) {
			innerOperand = (OperandExpression) expression.getChildExpression();
		}
		return innerOperand;
	}
	
	@Override
	 public void traverseCaseBranch(CaseBranch caseBranch){
	  // Only the statement list is walked; the branch labels were already checked in the case
	  // statement's Begin hook.
	  actOnCaseBranchBegin(caseBranch);
	  // First: STATEMENT
	  final StatementList stmtLst;
	  stmtLst = caseBranch.getStatementList();
	  if(this.getState() == VisitorStateEnum.WORKING && stmtLst != null){
	   stmtLst.acceptWalker(this);
	  }
	  // NO_TRAVERSAL applies to the children only, so it is reset to WORKING here and the End hook
	  // still runs; COMPLETE remains and skips it.
	  if (this.getState() == VisitorStateEnum.NO_TRAVERSAL){
	   this.setState(VisitorStateEnum.WORKING);
	  }
	  if (this.getState() == VisitorStateEnum.WORKING) {
			actOnCaseBranchEnd(caseBranch);
		}
	 }
	
	@Override
	public void traverseForStatement(ForStatement forStmt){
		// The Begin hook pushes the common type of the control variable and the final expression,
		// which is in place while the final expression is walked.
		actOnForStatementBegin(forStmt);
		// First: CONTROL VARIABLE
		// Second: TO
		// Third: initial value
		// Fourth: BY
		// Fifth: STATEMENT
		final VariableReference controlVar;
		final Expression initExpr, finalExpr, byExpr;
		final StatementList stmtLst;
		controlVar = forStmt.getControlVariable();
		initExpr = forStmt.getInitExpr();
		finalExpr = forStmt.getFinalExpr();
		byExpr = forStmt.getLoopExpr();
		stmtLst = forStmt.getStatementList();
		if (this.getState() == VisitorStateEnum.WORKING && controlVar != null){
			controlVar.acceptWalker(this);
		}
		if (this.getState() == VisitorStateEnum.WORKING && finalExpr != null){
			finalExpr.acceptWalker(this);
			// Walking an expression is expected to leave one replacement entry, which is popped
			// here and set as the new final expression.
			IAstNode replacementNode = this.replacementNodes.pop();
			if (replacementNode != null){
				forStmt.setFinalExpr((Expression) replacementNode);
			}
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			// The expected type switches to the control variable's root type before the initial
			// value and the BY expression are walked.
			this.expectedTypes.pop();
			this.expectedTypes.push(forStmt.getControlVariable().getRootType());
		}
		if (this.getState() == VisitorStateEnum.WORKING && initExpr != null){
			initExpr.acceptWalker(this);
			// The initial value's replacement, if any, takes its place in the statement.
			IAstNode replacementNode = this.replacementNodes.pop();
			if (replacementNode != null){
				forStmt.setInitExpr((Expression) replacementNode);
			}
		}
		if (this.getState() == VisitorStateEnum.WORKING && byExpr != null){
			byExpr.acceptWalker(this);
			// The BY expression's replacement, if any, takes its place in the statement.
			IAstNode replacementNode = this.replacementNodes.pop();
			if (replacementNode != null){
				forStmt.setLoopExpr((Expression) replacementNode);
			}
		}
		if (this.getState() == VisitorStateEnum.WORKING && stmtLst != null){
			stmtLst.acceptWalker(this);
		}
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL){
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnForStatementEnd(forStmt);
		}
	}
	
	@Override
	public void traverseRangeExpression(RangeExpression rangeExpr){
		// The Begin hook sets NO_TRAVERSAL, so the bound visits below run only if the state has
		// become WORKING again.
		actOnRangeExpressionBegin(rangeExpr);
		// First: lower boundary
		// Second: upper boundary
		final Expression lowExpr, highExpr;
		lowExpr = rangeExpr.getRangeBegin();
		highExpr = rangeExpr.getRangeEnd();
		if (this.getState() == VisitorStateEnum.WORKING && lowExpr != null){
			lowExpr.acceptWalker(this);
			IAstNode replacementNode = this.replacementNodes.pop();
			if (replacementNode != null){
				rangeExpr.setRangeBegin((Expression) replacementNode);
			}
		}
		if (this.getState() == VisitorStateEnum.WORKING && highExpr != null){
			highExpr.acceptWalker(this);
			IAstNode replacementNode = this.replacementNodes.pop();
			if (replacementNode != null){
				rangeExpr.setRangeEnd((Expression) replacementNode);
			}
		}
		// Resets NO_TRAVERSAL so the End hook pops the expected type pushed by the Begin hook.
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL){
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnRangeExpressionEnd(rangeExpr);
		}
	}
	
	@Override
	public void traverseExpressionInstruction(ExpressionInstruction exprInst){
		// Jump labels are visited before the Begin hook runs, and the Begin hook then records the
		// accumulator as the start type.
		List<JumpLabel> jumpLabels = exprInst.getJumpLabels();
		if(this.getState() == VisitorStateEnum.WORKING && jumpLabels != null)
		{
			ListIterator<JumpLabel> iterator  = jumpLabels.listIterator();
			
			while (iterator.hasNext()) {
				iterator.next().acceptWalker(this);
			}
		}
		final AOperator operator;
		final AccuVariable exprInstStateVar;
		final InstructionList instLst;
		operator = exprInst.getOperator();
		exprInstStateVar = exprInst.getAccuState();
		instLst = exprInst.getInstructionList();
		actOnExpressionInstructionBegin(exprInst);
		if(this.getState() == VisitorStateEnum.WORKING && operator != null){
			operator.acceptWalker(this);
		}
		if(this.getState() == VisitorStateEnum.WORKING && instLst != null){
			// The nested instruction list runs in a child visitor, so its accumulator tracking
			// starts fresh and does not change this visitor's accumulatorType until the End hook.
			final TypeCheckVisitor tcv;
			tcv = this.createChildVisitor();
			instLst.acceptWalker(tcv);
			if (tcv.hasError()){
				addProblems(tcv.getErrors());
			}
		}
		// The AccuVariable is visited after the nested list, before the End hook compares the
		// types.
		if(this.getState() == VisitorStateEnum.WORKING && exprInstStateVar != null){
			exprInstStateVar.acceptWalker(this);
		}
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL){
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnExpressionInstructionEnd(exprInst);
		}
	}
	
	@Override
	public void traverseBinaryExpression(BinaryExpression binExpr){
		actOnBinaryExpressionBegin(binExpr);
		final Expression leftExpr, rightExpr;
		leftExpr = binExpr.getLeftChild();
		rightExpr = binExpr.getRightChild();
		// Each operand is checked by a child visitor, so its expected types and replacement
		// entries stay separate from this visitor's; only errors are copied back.
		if(this.getState() == VisitorStateEnum.WORKING && leftExpr != null){
			final TypeCheckVisitor childVis;
			childVis = this.createChildVisitor();
			leftExpr.acceptWalker(childVis);
			if (childVis.hasError()){
				addProblems(childVis.getErrors());
			}
		}
		if(this.getState() == VisitorStateEnum.WORKING && rightExpr != null){
			final TypeCheckVisitor childVis;
			childVis = this.createChildVisitor();
			rightExpr.acceptWalker(childVis);
			if (childVis.hasError()){
				addProblems(childVis.getErrors());
			}
		}
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL){
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnBinaryExpressionEnd(binExpr);
		}
		
	}
	
	@Override
	public void traverseUnaryExpression(UnaryExpression unExpr){
		actOnUnaryExpressionBegin(unExpr);
		final Expression child;
		child = unExpr.getChildExpression();
		// The single child gets its own visitor; the End hook then checks the unary expression
		// against this visitor's expected type.
		if(this.getState() == VisitorStateEnum.WORKING && child != null){
			final TypeCheckVisitor childVis;
			childVis = this.createChildVisitor();
			child.acceptWalker(childVis);
			if (childVis.hasError()){
				addProblems(childVis.getErrors());
			}
		}
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL){
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnUnaryExpressionEnd(unExpr);
		}
	}
	
	@Override
	public void traverseConversionExpression(ConversionExpression convExpr){
		actOnConversionExpressionBegin(convExpr);
		// Single child node
		if(this.getState() == VisitorStateEnum.WORKING && convExpr.getConversionSource() != null){
			final TypeCheckVisitor childVis;
			childVis = this.createChildVisitor();
			convExpr.getConversionSource().acceptWalker(childVis);
			if (childVis.hasError()){
				addProblems(childVis.getErrors());
			}
		}
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL){
			this.setState(VisitorStateEnum.WORKING);
		}
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnConversionExpressionEnd(convExpr);
		}
	}
	
	
	/**
	 * A child shares only the type table and the current POU; its stacks start empty and its
	 * accumulator starts as null.
	 */
	private TypeCheckVisitor createChildVisitor() {
		TypeCheckVisitor child = new TypeCheckVisitor(this.typeTable);
		child.setCallerPou(this.currentPou);
		return child;
	}
	
	public void setCallerPou(PouType callerPou) {
		this.currentPou = callerPou;
	}
	
	/**
	 * Returns 1 when the start type is larger, -1 when the end type is larger and 0 when they are
	 * equal; BOOL is smaller than BYTE, while DIAG_ITEM to BYTE and BOOL to DIAG_ITEM count as
	 * equal. Equal sizes with different signedness give -1 for a signed start and 1 for an
	 * unsigned start.
	 */
	private int compareTypeSize(IType startType, IType endType) {
		int result;
		if (startType.getTypeQualifier() == ETypes.BOOL && endType.getTypeQualifier() == ETypes.BYTE) {
			result = -1;
		} else if (startType.getTypeQualifier() == ETypes.BYTE && endType.getTypeQualifier() == ETypes.BOOL) {
			result = 1;
		} else if ((startType.getTypeQualifier() == ETypes.DIAG_ITEM && endType.getTypeQualifier() == ETypes.BYTE) || (startType.getTypeQualifier() == ETypes.BOOL && endType.getTypeQualifier() == ETypes.DIAG_ITEM)) {
			result = 0;
		} else {
			// Incompatible struct or array pairs are reported, but the sizes are still compared
			// and a result is returned.
			if ((startType instanceof StructType && endType instanceof StructType || (startType instanceof ArrayType && endType instanceof ArrayType)) && !isAssignmentCompatible(startType, endType)) {
				reportProblem(EProblemType.TYPE_MISMATCH, "The structures are not compatable.");
			}
			if (startType.getTypeQualifier().getTypeSize() > endType.getTypeQualifier().getTypeSize()) {
				result = 1;
			} else if (startType.getTypeQualifier().getTypeSize() == endType.getTypeQualifier().getTypeSize()) {
				if (startType.getTypeQualifier().isSignedType() && endType.getTypeQualifier().isSignedType()) {
					result = 0;
				} else if ((!startType.getTypeQualifier().isSignedType()) && (!endType.getTypeQualifier().isSignedType())) {
					result = 0;
				} else if (startType.getTypeQualifier().isSignedType() && (!endType.getTypeQualifier().isSignedType())) {
					result = -1;
				} else {
					result = 1;
				}
			} else {
				result = -1;
			}
		}
		return result;
	}
	
	/**
	 * Builds a replacement that converts an expression from oldType to newType, or returns null
	 * when no implicit conversion command exists.
	 */
	private IAstNode createImplicitConversion(ETypes oldType, ETypes newType, Expression exprssion) {
		IAstNode replacementNode = null;
		TypeConvertEnum convEnum = TypeConversion.getConversionCommand(oldType, newType, true);
		if ((convEnum != null) && convEnum.isImplicitConvertible()) {
			IType convertedType = InternalTypes.lookupType(convEnum.getDestinationType().getTypeName());
			// When the destination is REAL, LREAL, FIXED or LFIXED, the conversion is built as an
			// inline function call; every other destination gets a plain implicit
			// ConversionExpression.
			if ((convEnum.getDestinationType() == ETypes.REAL || convEnum.getDestinationType() == ETypes.LREAL || convEnum.getDestinationType() == ETypes.FIXED || convEnum.getDestinationType() == ETypes.LFIXED)
					&& !(convEnum.getSourceType() == ETypes.REAL && convEnum.getSourceType() == ETypes.LREAL && convEnum.getSourceType() == ETypes.FIXED && convEnum.getSourceType() == ETypes.LFIXED)) {
				// conversions to REAL, LREAL, FIXED or LFIXED are done by an inline conversion function
				FunctionCallExpression funCall = new FunctionCallExpression();
				funCall.setInline();
				ParameterAssignment parAssi = new ParameterAssignment();
				// The inline call takes the expression as its single PARAM_IN parameter named
				// "in".
				parAssi.setTarget(new ParameterReference("in"));
				parAssi.setDirection(DirectionEnum.PARAM_IN);
				parAssi.setSource(exprssion);
				funCall.addParameter(parAssi);
				// The conversion command is looked up again with the third argument false, and its
				// name becomes the referenced function name.
				TypeConvertEnum convNoReal = TypeConversion.getConversionCommand(oldType, newType, false);
				FunctionReference funcRef = new FunctionReference(convNoReal.toString());
				funCall.setReferencedFunction(funcRef);
				funCall.setConversion(convNoReal);
				funCall.setInlineFunction(InlineFuctionEnum.TYPE_CONVERSION);
				funCall.setLocation(exprssion.getLocation());
				// Both kinds of replacement carry the destination type found in InternalTypes as
				// their result type and the original expression's location.
				funCall.setResultType(convertedType);
				replacementNode = funCall;
			} else {
				ConversionExpression conEx = new ConversionExpression();
				conEx.setConversionCommand(convEnum);
				conEx.setImplicit(true);
				conEx.setConversionSource(exprssion);
				conEx.setLocation(exprssion.getLocation());
				conEx.setResultType(convertedType);
				replacementNode = conEx;
			}
		}
		return replacementNode;
	}
}
