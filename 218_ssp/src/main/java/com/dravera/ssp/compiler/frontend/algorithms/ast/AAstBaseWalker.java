/*
 * Gives an empty body to each IAstWalker traversal callback it overrides, so a concrete walker
 * extends this class and overrides only the node kinds it handles. No method here looks at its
 * node, descends into children or calls another callback. A subclass that needs nested nodes must
 * call the child callbacks itself from its overrides. Any node kind left without an override is
 * skipped silently, along with everything below it. The class keeps no state, so all data a walk
 * collects lives in the subclass.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.AddTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.DivTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.ModTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.MulTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.SubTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IoVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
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
import com.dravera.ssp.compiler.frontend.model.ast.code.st.EmptyStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.FunctionReturnValue;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.FixedPointType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeBlock;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

/**
 * Being abstract, it cannot be created directly; a subclass that overrides nothing returns from
 * every callback without effect, even when handed a whole Ast.
 */
public abstract class AAstBaseWalker implements IAstWalker{
	/**
	 * The default for a whole tree forwards to no other callback, so a walker that should see
	 * anything must override this and call the callbacks for the parts it wants to reach.
	 */
	@Override public void traverseAst(Ast ast) {}
	/**
	 * Functions, function blocks and programs each have their own empty callback, so a pass meant
	 * for every POU kind must override all three; overriding one leaves the other two as no-ops.
	 */
	@Override public void traverseIec61131Function(Iec61131Function fct) {}
	@Override public void traverseIec61131FunctionBlock(Iec61131FunctionBlock fb) {}
	@Override public void traverseIec61131Program(Iec61131Program prg) {}
	/**
	 * Variable and each special variable kind below have separate callbacks, and none of these
	 * defaults calls traverseVariable, so overriding it alone does not cover temporary,
	 * return-value, internal, mapped, global-reference or access variables.
	 */
	@Override public void traverseVariable(Variable var) {}
	@Override public void traverseTemporaryVariable(TemporaryVariable var) {}
	@Override public void traverseFunctionReturnValue(FunctionReturnValue var) {}
	@Override public void traverseInternalVariable(InternalVariable var) {}
	@Override public void traverseMappedVariable(MappedVariable var) {}
	@Override public void traverseGlobalSymbolReference(GlobalSymbolReference var) {}
	@Override public void traverseAccessVariable(AccessVariable var) {}
	@Override public void traverseIoVariableReference(IoVariableReference ref) {}
	@Override public void traverseUnspecifiedIOLocation(UnspecifiedIOLocation var) {}
	/**
	 * Table callbacks are empty, so no entry of a type, POU or symbol table is visited unless the
	 * override walks the table and calls the callback for each entry.
	 */
	@Override public void traverseTypeTable(TypeTable table) {}
	@Override public void traversePouTable(PouTable table) {}
	@Override public void traverseSymbolTable(SymbolTable table) {}
	@Override public void traverseGlobalSymbolTable(GlobalSymbolTable table) {}
	/**
	 * Initializer callbacks are independent of one another: an override of
	 * traverseArrayInitializer or traverseStructureInitializer must itself call the element,
	 * repeat or value callbacks for nested parts, or those parts go unseen.
	 */
	@Override public void traverseSingleElementInitializer(SingleElementInitializer element) {}
	@Override public void traverseArrayInitializer(ArrayInitializer element) {}
	@Override public void traverseArrayElementInitializer(ArrayElementInitializer element) {}
	@Override public void traverseRepeatInitializer(RepeatInitializer element) {}
	@Override public void traverseStructureInitializer(StructureInitializer element) {}
	@Override public void traverseStructureElementInitializer(StructureElementInitializer element) {}
	@Override public void traverseInitializerValue(InitializerValue element) {}
	/**
	 * A code frame list gets no default descent into its frames, so an override decides which
	 * statement or instruction callbacks run for them.
	 */
	@Override public void traverseCodeFrameList(CodeFrameList cl) {}
	/**
	 * SOperator, ROperator and STOperator have their own empty callbacks, kept separate from the
	 * expression operator callbacks further down.
	 */
	@Override public void traverseSOperator(SOperator operator) {}
	@Override public void traverseROperator(ROperator operator) {}
	@Override public void traverseSTOperator(STOperator operator) {}
	/**
	 * Statement-list and instruction-list bodies both start here; an override has to go through
	 * the contained statements or instructions and dispatch each one itself.
	 */
	@Override public void traverseStatementList(StatementList statementList) {}
	@Override public void traverseInstructionList(InstructionList instructionList) {}
	/**
	 * Each instruction kind has its own callback, and none falls back to another, so a pass over
	 * all instructions must override every kind it cares about, labels included.
	 */
	@Override public void traverseEmptyInstruction(EmptyInstruction instruction) {}
	@Override public void traverseExpressionInstruction(ExpressionInstruction instruction) {}
	@Override public void traverseFBCallInstruction(FBCallInstruction instruction) {}
	@Override public void traverseFunctionCallInstruction(FunctionCallInstruction instruction) {}
	@Override public void traverseSimpleInstruction(SimpleInstruction instruction) {}
	@Override public void traverseJumpInstruction(JumpInstruction instruction) {}
	@Override public void traverseReturnInstruction(ReturnInstruction instruction) {}
	@Override public void traverseJumpLabel(JumpLabel instruction) {}
	/**
	 * CaseStatement and CaseBranch, like IfStatement and IfBranch, are separate callbacks:
	 * overriding only the statement leaves its branches unvisited unless the override calls the
	 * branch callback for each.
	 */
	@Override public void traverseCaseBranch(CaseBranch branch) {}
	@Override public void traverseCaseStatement(CaseStatement statement) {}
	@Override public void traverseEmptyStatement(EmptyStatement statement) {}
	@Override public void traverseExitStatement(ExitStatement statement) {}
	@Override public void traverseForStatement(ForStatement statement) {}
	@Override public void traverseIfStatement(IfStatement statement) {}
	@Override public void traverseIfBranch(IfBranch branch) {}
	@Override public void traverseRepeatStatement(RepeatStatement statement) {}
	@Override public void traverseWhileStatement(WhileStatement statement) {}
	/**
	 * Range expressions and the assignment kinds are independent; overriding
	 * traverseParameterAssignment does not cover the task or program-config parameter assignments,
	 * because these defaults never call it.
	 */
	@Override public void traverseRangeExpression(RangeExpression expression) {}
	@Override public void traverseParameterAssignment(ParameterAssignment expression) {}
	@Override public void traverseTaskParameterAssignment(TaskParameterAssignment assignment) {}
	@Override public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment assignment) {}
	@Override public void traverseAssignmentStatement(AssignmentStatement statement) {}
	/**
	 * Expression callbacks do not recurse: traverseBinaryExpression and traverseUnaryExpression
	 * reach no sub-expressions, and traverseFunctionCallExpression reaches no arguments, unless
	 * the override calls the callbacks for them.
	 */
	@Override public void traverseBinaryExpression(BinaryExpression expression) {}
	@Override public void traverseUnaryExpression(UnaryExpression expression) {}
	@Override public void traverseOperandExpression(OperandExpression expression) {}
	@Override public void traverseFunctionCallExpression(FunctionCallExpression expression) {}
	/**
	 * Literal callbacks come in two groups in this class, with the date, float, integer,
	 * date-and-time and time-of-day literals further down; a pass over all literals must override
	 * both groups.
	 */
	@Override public void traverseEnumLiteral(EnumLiteral literal) {}
	@Override public void traverseStringLiteral(StringLiteral literal) {}
	@Override public void traverseTimeLiteral(TimeLiteral literal) {}
	/**
	 * Each operator has its own empty callback, and the time-duration arithmetic variants are
	 * separate from the plain ones, so a pass over arithmetic must override both the plain and the
	 * time-duration versions.
	 */
	@Override public void traverseAddOperator(AddOperator operator) {}
	@Override public void traverseAddTimeDuration(AddTimeDuration operator) {}
	@Override public void traverseDivTimeDuration(DivTimeDuration operator) {}
	@Override public void traverseModTimeDuration(ModTimeDuration operator) {}
	@Override public void traverseMulTimeDuration(MulTimeDuration operator) {}
	@Override public void traverseSubTimeDuration(SubTimeDuration operator) {}
	@Override public void traverseAndOperator(AndOperator operator) {}
	@Override public void traverseDivOperator(DivOperator operator) {}
	@Override public void traverseEqOperator(EqOperator operator) {}
	@Override public void traverseExptOperator(ExptOperator operator) {}
	@Override public void traverseGeOperator(GeOperator operator) {}
	@Override public void traverseGtOperator(GtOperator operator) {}
	@Override public void traverseLDOperator(LDOperator operator) {}
	@Override public void traverseLeOperator(LeOperator operator) {}
	@Override public void traverseLtOperator(LtOperator operator) {}
	@Override public void traverseModOperator(ModOperator operator) {}
	@Override public void traverseMulOperator(MulOperator operator) {}
	@Override public void traverseNeOperator(NeOperator operator) {}
	@Override public void traverseNotOperator(NotOperator operator) {}
	@Override public void traverseOrOperator(OrOperator operator) {}
	@Override public void traverseUnaryPlusOperator(UnaryPlusOperator operator) {}
	@Override public void traverseUnaryMinusOperator(UnaryMinusOperator operator) {}
	@Override public void traverseSubOperator(SubOperator operator) {}
	@Override public void traverseXorOperator(XorOperator operator) {}
	/**
	 * AccuVariable has its own callback here, apart from the other variable kinds near the top,
	 * and overriding traverseVariable does not reach it.
	 */
	@Override public void traverseAccuVariable(AccuVariable variable) {}
	/**
	 * References and their segments are separate callbacks; an override of a reference must call
	 * the index or named segment callbacks itself to see the path parts.
	 */
	@Override public void traverseVariableReference(VariableReference var) {}
	@Override public void traverseParameterReference(ParameterReference var) {}
	@Override public void traversePouReference(PouReference var) {}
	@Override public void traverseFunctionReference(FunctionReference var) {}
	@Override public void traverseTypeReference(TypeReference var) {}
	@Override public void traverseIndexReferenceSegment(IndexReferenceSegment var) {}
	@Override public void traverseNamedReferenceSegment(NamedReferenceSegment var) {}
	/**
	 * FBCallStatement and ReturnStatement have their callbacks here, apart from the other
	 * statement callbacks above, so a pass over all statements must include them too.
	 */
	@Override public void traverseFBCallStatement(FBCallStatement statement) {}
	@Override public void traverseReturnStatement(ReturnStatement statement) {}
	/**
	 * Each type kind has its own callback with no shared fallback; FixedPointType's callback is
	 * the last one in the class.
	 */
	@Override public void traverseArrayType(ArrayType type) {}
	@Override public void traverseDateAndTimeType(DateAndTimeType type) {}
	@Override public void traverseDateType(DateType type) {}
	@Override public void traverseEnumerationType(EnumerationType type) {}
	@Override public void traverseIntegralType(IntegralType type) {}
	@Override public void traverseBitType(BitType type) {}
	@Override public void traversePouType(PouType type) {}
	@Override public void traverseRealType(RealType type) {}
	@Override public void traverseRedefinedType(RedefinedType type) {}
	@Override public void traverseStringType(StringType type) {}
	@Override public void traverseTimeOfDayType(TimeOfDayType type) {}
	@Override public void traverseTimeType(TimeType type) {}
	/**
	 * Type blocks and the struct, enum and POU elements inside types are separate callbacks, so an
	 * override of a struct or enum type must call the element callback for each member.
	 */
	@Override public void traverseTypeBlock(TypeBlock element) {}
	@Override public void traverseStructElement(StructElement element) {}
	@Override public void traverseEnumElement(EnumElement element) {}
	@Override public void traversePouElement(PouElement element) {}
	@Override public void traverseStructType(StructType type) {}
	@Override public void traverseSubrangeType(SubrangeType type) {}
	/**
	 * VarBlock's default does not visit the variables it holds.
	 */
	@Override public void traverseVarBlock(VarBlock element) {}
	/**
	 * The second literal group; these stay no-ops even when the literals above are overridden.
	 */
	@Override public void traverseDateLiteral(DateLiteral element) {}
	@Override public void traverseFloatLiteral(FloatLiteral element) {}
	@Override public void traverseIntegerLiteral(IntegerLiteral element) {}
	@Override public void traverseDateAndTimeLiteral(DateAndTimeLiteral element) {}
	@Override public void traverseTimeOfDayLiteral(TimeOfDayLiteral element) {}
	/**
	 * Configuration callbacks, from the software configuration down to task configurations and
	 * instance initializers, are all empty; an override of traverseSoftwareConfiguration has to
	 * call the resource, program and task callbacks itself.
	 */
	@Override public void traverseSoftwareConfiguration(ISoftwareConfig element) {}
	@Override public void traverseInstanceInitializer(InstanceInitializer element) {}
	@Override public void traverseProgramConfiguration(ProgramConfiguration element) {}
	@Override public void traverseResourceDeclaration(Iec61131ResourceDeclaration element) {}
	@Override public void traverseTaskConfiguration(TaskConfiguration element) {}
	/**
	 * Conversion expressions have their own callback, separate from the other expression
	 * callbacks, so passes over expressions must override it as well.
	 */
	@Override public void traverseConversionExpression(ConversionExpression element) {}
	@Override public void traverseFixedPointType(FixedPointType array) {}
}
