/*
 * Declares the callback contract for a walk over the compiler front end's syntax tree: one Begin
 * method and one End method for each node kind, plus an error query and a reset. Each callback
 * receives the node it concerns and returns nothing. Any result an implementation builds, such as
 * collected errors, lives in its own fields. The interface fixes only which callbacks exist and
 * their parameter types. The order of calls and which nodes get visited are left to the code that
 * drives the walk. Most pairs take the same node type for Begin and End, so an implementation can
 * open work in Begin and close it in End.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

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
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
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
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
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
 * Every method below is abstract, with no default bodies, so each implementing class must define
 * all of them. A class that cares about only a few node kinds still needs empty bodies for the
 * rest. Adding a method here forces every implementation to change with it. All callback names are
 * distinct, so Java chooses the callback by its name rather than by overload resolution on the
 * argument type.
 */
public interface IAstVisitor {

    /**
     * This is one of only two members that are not node callbacks, and the only method that
     * returns a value. Because every callback returns void, a callback cannot hand a failure back
     * through its return value. An implementation has to record failures in its own state, and
     * this query is the one place the interface reads that state.
     */
    public boolean hasError();

    /**
     * Takes no argument and returns nothing. The interface does not tie reset to hasError and does
     * not say when it must be called. What state it clears is up to each implementation.
     */
    public void reset();

    /**
     * This pair takes the tree root. Like every other pair here, Begin and End receive the same
     * element type, which lets an implementation keep per-node state between the two. For example,
     * it can push a context in Begin and pop it in End.
     */
    public void actOnAstBegin(Ast element);
    public void actOnAstEnd(Ast element);

    /**
     * The three program organisation unit kinds each have their own pair. There is no shared
     * callback for all three, so logic common to functions, function blocks and programs must be
     * reached from each of the six methods.
     */
    public void actOnIec61131FunctionBegin(Iec61131Function element);
    public void actOnIec61131FunctionEnd(Iec61131Function element);
    public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock element);
    public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock element);
    public void actOnIec61131ProgramBegin(Iec61131Program element);
    public void actOnIec61131ProgramEnd(Iec61131Program element);
    /**
     * The general variable and each specialised symbol kind below get separate pairs. This
     * interface does not decide whether a node of a more specific kind also reaches the general
     * Variable pair. An implementation that wants uniform handling should route these pairs to
     * common code itself.
     */
    public void actOnVariableBegin(Variable element);
    public void actOnVariableEnd(Variable element);
    public void actOnFunctionReturnValueBegin(FunctionReturnValue element);
    public void actOnFunctionReturnValueEnd(FunctionReturnValue element);
    public void actOnTemporaryVariableBegin(TemporaryVariable element);
    public void actOnTemporaryVariableEnd(TemporaryVariable element);
    public void actOnInternalVariableBegin(InternalVariable element);
    public void actOnInternalVariableEnd(InternalVariable element);
    public void actOnMappedVariableBegin(MappedVariable element);
    public void actOnMappedVariableEnd(MappedVariable element);
    public void actOnExtensionVariableBegin(ExtensionVariable element);
    public void actOnExtensionVariableEnd(ExtensionVariable element);
    public void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference element);
    public void actOnGlobalSymbolReferenceEnd(GlobalSymbolReference element);
    public void actOnAccessVariableBegin(AccessVariable element);
    public void actOnAccessVariableEnd(AccessVariable element);
    /**
     * Both I/O-related pairs take their own node types: the unspecified location from the symbols
     * package and the variable reference from the references package. Handling for I/O therefore
     * spans two unrelated parameter types.
     */
    public void actOnUnspecifiedIOLocationBegin(UnspecifiedIOLocation element);
    public void actOnUnspecifiedIOLocationEnd(UnspecifiedIOLocation element);
    public void actOnIoVariableReferenceBegin(IoVariableReference element);
    public void actOnIoVariableReferenceEnd(IoVariableReference element);
    /**
     * The four table pairs cover types, program organisation units, local symbols and global
     * symbols. Each takes its own table class, so an implementation that needs the enclosing table
     * while visiting its entries must save it on Begin and drop it on End.
     */
    public void actOnTypeTableBegin(TypeTable element);
    public void actOnTypeTableEnd(TypeTable element);
    public void actOnPouTableBegin(PouTable element);
    public void actOnPouTableEnd(PouTable element);
    public void actOnSymbolTableBegin(SymbolTable element);
    public void actOnSymbolTableEnd(SymbolTable element);
    public void actOnGlobalSymbolTableBegin(GlobalSymbolTable element);
    public void actOnGlobalSymbolTableEnd(GlobalSymbolTable element);
    /**
     * These are the pairs for instruction-list instruction kinds. Each kind has its own pair.
     * Empty instructions are declared too, so an implementation meets them as a distinct case
     * rather than as a missing node.
     */
    public void actOnEmptyInstructionBegin(EmptyInstruction element);
    public void actOnEmptyInstructionEnd(EmptyInstruction element);
    public void actOnExpressionInstructionBegin(ExpressionInstruction element);
    public void actOnExpressionInstructionEnd(ExpressionInstruction element);
    public void actOnFBCallInstructionBegin(FBCallInstruction element);
    public void actOnFBCallInstructionEnd(FBCallInstruction element);
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction element);
    public void actOnFunctionCallInstructionEnd(FunctionCallInstruction element);
    public void actOnSimpleInstructionBegin(SimpleInstruction element);
    public void actOnSimpleInstructionEnd(SimpleInstruction element);
    /**
     * The initializer pairs cover single values, arrays and their elements, repeated values,
     * structures and their elements, and the initializer value itself. Nested array or structure
     * initializers would call the same pair again before its End, so any per-node state should be
     * kept as a stack rather than a single field.
     */
    public void actOnSingleElementInitializerBegin(SingleElementInitializer element);
    public void actOnSingleElementInitializerEnd(SingleElementInitializer element);
    public void actOnArrayInitializerBegin(ArrayInitializer element);
    public void actOnArrayInitializerEnd(ArrayInitializer element);
    public void actOnArrayElementInitializerBegin(ArrayElementInitializer element);
    public void actOnArrayElementInitializerEnd(ArrayElementInitializer element);
    public void actOnRepeatInitializerBegin(RepeatInitializer element);
    public void actOnRepeatInitializerEnd(RepeatInitializer element);
    public void actOnStructureInitializerBegin(StructureInitializer element);
    public void actOnStructureInitializerEnd(StructureInitializer element);
    public void actOnStructureElementInitializerBegin(StructureElementInitializer element);
    public void actOnStructureElementInitializerEnd(StructureElementInitializer element);
    public void actOnInitializerValueBegin(InitializerValue element);
    public void actOnInitializerValueEnd(InitializerValue element);
    /**
     * This pair takes the code frame list. It is declared separately from the statement-list and
     * instruction-list pairs further down, which take their own types.
     */
    public void actOnCodeFrameListBegin(CodeFrameList element);
    public void actOnCodeFrameListEnd(CodeFrameList element);
    /**
     * These three operator pairs are declared apart from the other operator pairs below. Where a
     * member sits in an interface has no effect on dispatch, so the grouping here carries no
     * meaning for callers.
     */
    public void actOnSOperatorBegin(SOperator element);
    public void actOnSOperatorEnd(SOperator element);
    public void actOnROperatorBegin(ROperator element);
    public void actOnROperatorEnd(ROperator element);
    public void actOnSTOperatorBegin(STOperator element);
    public void actOnSTOperatorEnd(STOperator element);
    /**
     * The two body forms, statements and instructions, get separate list pairs with distinct
     * parameter types. Code that treats a body the same way in either form must implement both.
     */
    public void actOnStatementListBegin(StatementList element);
    public void actOnStatementListEnd(StatementList element);
    public void actOnInstructionListBegin(InstructionList element);
    public void actOnInstructionListEnd(InstructionList element);
    /**
     * Jumps, instruction-level returns and jump labels each have a pair. Labels are declared
     * separately from jumps, so matching a jump to its label needs state that the implementation
     * carries between these callbacks.
     */
    public void actOnJumpInstructionBegin(JumpInstruction element);
    public void actOnJumpInstructionEnd(JumpInstruction element);
    public void actOnReturnInstructionBegin(ReturnInstruction element);
    public void actOnReturnInstructionEnd(ReturnInstruction element);
    public void actOnJumpLabelBegin(JumpLabel element);
    public void actOnJumpLabelEnd(JumpLabel element);
    /**
     * This group holds the structured statement pairs. Case branches and if branches have pairs of
     * their own, separate from their enclosing statements. An implementation can therefore see
     * each branch's Begin and End nested inside the statement's Begin and End.
     */
    public void actOnCaseBranchBegin(CaseBranch element);
    public void actOnCaseBranchEnd(CaseBranch element);
    public void actOnCaseStatementBegin(CaseStatement element);
    public void actOnCaseStatementEnd(CaseStatement element);
    public void actOnEmptyStatementBegin(EmptyStatement element);
    public void actOnEmptyStatementEnd(EmptyStatement element);
    public void actOnExitStatementBegin(ExitStatement element);
    public void actOnExitStatementEnd(ExitStatement element);
    public void actOnForStatementBegin(ForStatement element);
    public void actOnForStatementEnd(ForStatement element);
    public void actOnIfStatementBegin(IfStatement element);
    public void actOnIfStatementEnd(IfStatement element);
    public void actOnIfBranchBegin(IfBranch element);
    public void actOnIfBranchEnd(IfBranch element);
    public void actOnRepeatStatementBegin(RepeatStatement element);
    public void actOnRepeatStatementEnd(RepeatStatement element);
    public void actOnWhileStatementBegin(WhileStatement element);
    public void actOnWhileStatementEnd(WhileStatement element);
    /**
     * Range expressions have their own pair, separate from binary and unary expressions.
     */
    public void actOnRangeExpressionBegin(RangeExpression element);
    public void actOnRangeExpressionEnd(RangeExpression element);
    /**
     * The general, task and program-configuration parameter assignment pairs are declared out of
     * Begin and End order, and each takes a different parameter type. Declaration order has no
     * effect. Each of the six methods must still be implemented under its exact name, and the
     * parameter names differ from the rest of the file without changing anything.
     */
    public void actOnParameterAssignmentBegin(ParameterAssignment element);
    public void actOnTaskParameterAssignmentEnd(TaskParameterAssignment parameterAssignment);
    public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment taskParameterAssignment);
    public void actOnProgramConfigParameterAssignmentEnd(ProgramConfigParameterAssignment initializer);
    public void actOnProgramConfigParameterAssignmentBegin(ProgramConfigParameterAssignment programConfigParameterAssignment);
    public void actOnParameterAssignmentEnd(ParameterAssignment parameterAssignment);

    /**
     * Assignment statements and the four expression forms each get a pair. There is no generic
     * expression callback, so logic common to all expressions must be called from every expression
     * pair.
     */
    public void actOnAssignmentStatementBegin(AssignmentStatement element);
    public void actOnAssignmentStatementEnd(AssignmentStatement element);
    public void actOnBinaryExpressionBegin(BinaryExpression element);
    public void actOnBinaryExpressionEnd(BinaryExpression element);
    public void actOnUnaryExpressionBegin(UnaryExpression element);
    public void actOnUnaryExpressionEnd(UnaryExpression element);
    public void actOnOperandExpressionBegin(OperandExpression element);
    public void actOnOperandExpressionEnd(OperandExpression element);
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression element);
    public void actOnFunctionCallExpressionEnd(FunctionCallExpression element);
    /**
     * These are the first literal pairs. Date, date-and-time, time-of-day and fixed-point literals
     * are declared further down, so finding every literal kind means reading the whole interface,
     * not just this block.
     */
    public void actOnEnumLiteralBegin(EnumLiteral element);
    public void actOnEnumLiteralEnd(EnumLiteral element);
    public void actOnIntegerLiteralBegin(IntegerLiteral element);
    public void actOnIntegerLiteralEnd(IntegerLiteral element);
    public void actOnFloatLiteralBegin(FloatLiteral element);
    public void actOnFloatLiteralEnd(FloatLiteral element);
    public void actOnStringLiteralBegin(StringLiteral element);
    public void actOnStringLiteralEnd(StringLiteral element);
    public void actOnTimeLiteralBegin(TimeLiteral element);
    public void actOnTimeLiteralEnd(TimeLiteral element);
    /**
     * Arithmetic, comparison and logical operators are interleaved alphabetically with the
     * time-duration function operators. Each time-duration kind has its own pair, separate from
     * the plain operator of the same name. For example, an add operator and an add time-duration
     * node reach different methods.
     */
    public void actOnAddOperatorBegin(AddOperator element);
    public void actOnAddOperatorEnd(AddOperator element);
    public void actOnAddTimeDurationBegin(AddTimeDuration element);
    public void actOnAddTimeDurationEnd(AddTimeDuration element);
    public void actOnAndOperatorBegin(AndOperator element);
    public void actOnAndOperatorEnd(AndOperator element);
    public void actOnDivOperatorBegin(DivOperator element);
    public void actOnDivOperatorEnd(DivOperator element);
    public void actOnDivTimeDurationBegin(DivTimeDuration element);
    public void actOnDivTimeDurationEnd(DivTimeDuration element);
    public void actOnEqOperatorBegin(EqOperator element);
    public void actOnEqOperatorEnd(EqOperator element);
    public void actOnExptOperatorBegin(ExptOperator element);
    public void actOnExptOperatorEnd(ExptOperator element);
    public void actOnGeOperatorBegin(GeOperator element);
    public void actOnGeOperatorEnd(GeOperator element);
    public void actOnGtOperatorBegin(GtOperator element);
    public void actOnGtOperatorEnd(GtOperator element);
    public void actOnLDOperatorBegin(LDOperator element);
    public void actOnLDOperatorEnd(LDOperator element);
    public void actOnLeOperatorBegin(LeOperator element);
    public void actOnLeOperatorEnd(LeOperator element);
    public void actOnLtOperatorBegin(LtOperator element);
    public void actOnLtOperatorEnd(LtOperator element);
    public void actOnModOperatorBegin(ModOperator element);
    public void actOnModOperatorEnd(ModOperator element);
    public void actOnModTimeDurationBegin(ModTimeDuration element);
    public void actOnModTimeDurationEnd(ModTimeDuration element);
    public void actOnMulOperatorBegin(MulOperator element);
    public void actOnMulOperatorEnd(MulOperator element);
    public void actOnMulTimeDurationBegin(MulTimeDuration element);
    public void actOnMulTimeDurationEnd(MulTimeDuration element);
    public void actOnNeOperatorBegin(NeOperator element);
    public void actOnNeOperatorEnd(NeOperator element);
    public void actOnNotOperatorBegin(NotOperator element);
    public void actOnNotOperatorEnd(NotOperator element);
    public void actOnOrOperatorBegin(OrOperator element);
    public void actOnOrOperatorEnd(OrOperator element);
    public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator element);
    public void actOnUnaryPlusOperatorEnd(UnaryPlusOperator element);
    public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator element);
    public void actOnUnaryMinusOperatorEnd(UnaryMinusOperator element);
    public void actOnSubOperatorBegin(SubOperator element);
    public void actOnSubOperatorEnd(SubOperator element);
    public void actOnSubTimeDurationBegin(SubTimeDuration element);
    public void actOnSubTimeDurationEnd(SubTimeDuration element);
    public void actOnXorOperatorBegin(XorOperator element);
    public void actOnXorOperatorEnd(XorOperator element);
    /**
     * The accumulator variable pair takes a type from the symbols package, declared here among the
     * operators and references rather than with the other symbol kinds above.
     */
    public void actOnAccuVariableBegin(AccuVariable element);
    public void actOnAccuVariableEnd(AccuVariable element);
    /**
     * The reference pairs cover variables, parameters, organisation units, functions and types.
     * Each takes its own reference class, with no common base callback.
     */
    public void actOnVariableReferenceBegin(VariableReference element);
    public void actOnVariableReferenceEnd(VariableReference element);
    public void actOnParameterReferenceBegin(ParameterReference element);
    public void actOnParameterReferenceEnd(ParameterReference element);
    public void actOnPouReferenceBegin(PouReference element);
    public void actOnPouReferenceEnd(PouReference element);
    public void actOnFunctionReferenceBegin(FunctionReference element);
    public void actOnFunctionReferenceEnd(FunctionReference element);
    public void actOnTypeReferenceBegin(TypeReference element);
    public void actOnTypeReferenceEnd(TypeReference element);
    /**
     * A reference made of several parts would likely reach these segment pairs once per part.
     * Index and named segments take different types, so a path mixing both alternates between the
     * two pairs.
     */
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment element);
    public void actOnIndexReferenceSegmentEnd(IndexReferenceSegment element);
    public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment element);
    public void actOnNamedReferenceSegmentEnd(NamedReferenceSegment element);
    /**
     * The statement-level function block call and return statement pairs are distinct from the
     * instruction-level call and return pairs above. A shared call or return handler must be
     * reached from both levels.
     */
    public void actOnFBCallStatementBegin(FBCallStatement element);
    public void actOnFBCallStatementEnd(FBCallStatement element);
    public void actOnReturnStatementBegin(ReturnStatement element);
    public void actOnReturnStatementEnd(ReturnStatement element);
    /**
     * These are the type node pairs. Each type kind, including redefined and subrange types, has a
     * separate pair. Fixed-point types are declared at the end of the interface.
     */
    public void actOnArrayTypeBegin(ArrayType element);
    public void actOnArrayTypeEnd(ArrayType element);
    public void actOnDateAndTimeTypeBegin(DateAndTimeType element);
    public void actOnDateAndTimeTypeEnd(DateAndTimeType element);
    public void actOnDateTypeBegin(DateType element);
    public void actOnDateTypeEnd(DateType element);
    public void actOnEnumerationTypeBegin(EnumerationType element);
    public void actOnEnumerationTypeEnd(EnumerationType element);
    public void actOnIntegralTypeBegin(IntegralType element);
    public void actOnIntegralTypeEnd(IntegralType element);
    public void actOnBitTypeBegin(BitType element);
    public void actOnBitTypeEnd(BitType element);
    public void actOnPouTypeBegin(PouType element);
    public void actOnPouTypeEnd(PouType element);
    public void actOnRealTypeBegin(RealType element);
    public void actOnRealTypeEnd(RealType element);
    public void actOnRedefinedTypeBegin(RedefinedType element);
    public void actOnRedefinedTypeEnd(RedefinedType element);
    public void actOnStringTypeBegin(StringType element);
    public void actOnStringTypeEnd(StringType element);
    /**
     * Struct elements, enum elements and organisation unit elements get their own pairs, apart
     * from the types that contain them. Containing-type state must be carried across from that
     * type's Begin.
     */
    public void actOnStructElementBegin(StructElement element);
    public void actOnStructElementEnd(StructElement element);
    public void actOnEnumElementBegin(EnumElement element);
    public void actOnEnumElementEnd(EnumElement element);
    public void actOnPouElementBegin(PouElement element);
    public void actOnPouElementEnd(PouElement element);
    public void actOnStructTypeBegin(StructType element);
    public void actOnStructTypeEnd(StructType element);
    public void actOnSubrangeTypeBegin(SubrangeType element);
    public void actOnSubrangeTypeEnd(SubrangeType element);
    public void actOnTimeOfDayTypeBegin(TimeOfDayType element);
    public void actOnTimeOfDayTypeEnd(TimeOfDayType element);
    public void actOnTimeTypeBegin(TimeType element);
    public void actOnTimeTypeEnd(TimeType element);
    /**
     * Type blocks and variable blocks are grouping nodes with their own pairs. Their Begin and End
     * can bracket the callbacks for the declarations they hold.
     */
    public void actOnTypeBlockBegin(TypeBlock element);
    public void actOnTypeBlockEnd(TypeBlock element);
    public void actOnVarBlockBegin(VarBlock element);
    public void actOnVarBlockEnd(VarBlock element);
    /**
     * These literal pairs are declared apart from the other literals above but behave the same
     * way. Each date-related literal has its own pair.
     */
    public void actOnDateLiteralBegin(DateLiteral element);
    public void actOnDateLiteralEnd(DateLiteral element);
    public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral element);
    public void actOnDateAndTimeLiteralEnd(DateAndTimeLiteral element);
    public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral element);
    public void actOnTimeOfDayLiteralEnd(TimeOfDayLiteral element);

    /**
     * The software configuration type is used without an import, so by Java rules it resolves to a
     * type in this same package. Unlike the other pairs, its parameter is an interface type from
     * the front end's interfaces package rather than a model class.
     */
    public void actOnSoftwareConfigurationBegin(ISoftwareConfig c);
    public void actOnSoftwareConfigurationEnd(ISoftwareConfig c);

    /**
     * The instance initializer pair takes a type from the software configuration package, not the
     * initializers package used by the earlier initializer pairs.
     */
    public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer);
    public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer);

    /**
     * Resource declarations get their own pair with the short parameter name r. Naming has no
     * effect on implementations.
     */
    public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration r);
    public void actOnResourceDeclarationEnd(Iec61131ResourceDeclaration r);

    /**
     * The task configuration pair takes the task configuration node itself. Its parameters have
     * separate pairs below.
     */
    public void actOnTaskConfigurationBegin(TaskConfiguration t);
    public void actOnTaskConfigurationEnd(TaskConfiguration t);

    /**
     * These take the general parameter assignment type, while the task parameter assignment pairs
     * above take a narrower type. An implementation that handles task parameters in one place must
     * route both pairs to that logic.
     */
    public void actOnTaskConfigParamBegin(ParameterAssignment p);
    public void actOnTaskConfigParamEnd(ParameterAssignment p);

    /**
     * As with task parameters, this pair takes the general assignment type, while the
     * program-config parameter assignment pair above takes its own type. Both must be implemented.
     */
    public void actOnProgramConfigParamBegin(ParameterAssignment p);
    public void actOnProgramConfigParamEnd(ParameterAssignment p);

    /**
     * The program configuration pair takes the configuration node. Its parameters reach the pairs
     * just above.
     */
    public void actOnProgramConfigurationBegin(ProgramConfiguration p);
    public void actOnProgramConfigurationEnd(ProgramConfiguration p);

    /**
     * The conversion expression Begin takes the node under the parameter name
     * conversionExpression, unlike the element naming used elsewhere.
     */
    public void actOnConversionExpressionBegin(ConversionExpression conversionExpression);

    /**
     * This closes the conversion expression pair and takes the same node type as its Begin.
     */
    public void actOnConversionExpressionEnd(ConversionExpression conversionExpression);

    /**
     * Fixed-point types are declared here, apart from the other type pairs. Implementations must
     * handle them as their own case.
     */
    public void actOnFixedPointTypeBegin(FixedPointType anyFixedPointType);

    /**
     * This closes the fixed-point type pair and takes the same type as its Begin.
     */
    public void actOnFixedPointTypeEnd(FixedPointType anyFixedPointType);

    /**
     * The fixed-point literal Begin sits apart from the other literal pairs but needs the same
     * handling as any literal kind.
     */
    public void actOnFixedPointLiteralBegin(FixedPointLiteral anyFixedPointLiteral);

    /**
     * This closes the fixed-point literal pair and is the last callback the interface declares.
     */
    public void actOnFixedPointLiteralEnd(FixedPointLiteral anyFixedPointLiteral);
}
