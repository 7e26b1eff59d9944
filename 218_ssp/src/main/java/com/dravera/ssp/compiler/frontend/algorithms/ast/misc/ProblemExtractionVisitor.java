/*
 * Gathers the IProblem entries stored on AST nodes into one list while an AstStandardVisitor
 * traversal passes over them. The class overrides the base visitor's Begin hooks for many node
 * kinds; each hook checks hasError on the node it receives and, when that is true, appends that
 * node's getErrors to the shared problems list, so the list grows in the order the traversal calls
 * the hooks. Nothing here starts a traversal: the caller drives it, then reads the result with
 * getAllErrors or renders it as text with writeErrorList. The list is never cleared, so a visitor
 * reused on a second tree still holds the problems from the first.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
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
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IoVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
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
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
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

import java.util.LinkedList;

/**
 * Collects the problems attached to the visited AST nodes.
 */
public class ProblemExtractionVisitor extends AstStandardVisitor
{
    /**
     * Shared accumulator written by every hook below and read by getAllErrors and writeErrorList;
     * entries are only appended, in hook call order, and nothing removes them. It has package
     * access, so other classes in this package can reach it directly.
     */
    LinkedList<IProblem> problems;

    /**
     * Each instance gets its own empty list, so calling getAllErrors before any traversal returns
     * an empty list rather than null, and two visitors never share results.
     */
    public ProblemExtractionVisitor(){
        problems = new LinkedList<IProblem>();
    }

    /**
     * The same pattern repeats in the hooks below: hasError gates the call, then addAll appends
     * the node's errors at the tail in the order getErrors returns them. No duplicate check is
     * made, so if the same node reaches one or more hooks twice, its errors appear twice.
     */
    @Override
    public void actOnAddOperatorBegin(AddOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Only hasError decides whether anything is added; a node whose hasError returns false
     * contributes nothing here, whatever getErrors would hold.
     */
    @Override
    public void actOnAndOperatorBegin(AndOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Initializer nodes (array, repeat, single element, structure, structure element and
     * initializer value) each have their own hook in this class, and each collects only the errors
     * stored on that one node.
     */
    @Override
    public void actOnArrayInitializerBegin(ArrayInitializer codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors stored on the assignment node itself are collected here; errors on its parts are
     * collected only if the traversal passes those parts to their own hooks.
     */
    @Override
    public void actOnAssignmentStatementBegin (AssignmentStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Only errors attached directly to the Ast node are taken here; problems on nested nodes enter
     * the list when the traversal calls the hooks for those nodes.
     */
    @Override
    public void actOnAstBegin(Ast codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Expressions and operators have separate hooks, so an error stored on an expression node and
     * one stored on an operator node are each picked up by the hook for their own type.
     */
    @Override
    public void actOnBinaryExpressionBegin(BinaryExpression codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnCaseBranchBegin(CaseBranch codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnCaseStatementBegin(CaseStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on the code frame list node itself are appended here, ahead of any errors on nodes
     * the traversal visits after it.
     */
    @Override
    public void actOnCodeFrameListBegin(CodeFrameList codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * The operator hooks (add, and, div, eq, expt, ge, gt, le, lt, mod, mul, ne, not, or, sub,
     * xor, unary plus and unary minus) all follow the same gate-then-append steps.
     */
    @Override
    public void actOnDivOperatorBegin (DivOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * The instruction hooks (empty, simple, expression, FB call, function call, jump, return) and
     * the jump label hook each collect the errors of the single node passed in.
     */
    @Override
    public void actOnEmptyInstructionBegin(EmptyInstruction codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnSimpleInstructionBegin(SimpleInstruction codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnExpressionInstructionBegin(ExpressionInstruction codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnFBCallInstructionBegin(FBCallInstruction codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnJumpInstructionBegin(JumpInstruction codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * A jump label has its own hook here, separate from the jump instruction that names it, so
     * errors on the two nodes are collected independently.
     */
    @Override
    public void actOnJumpLabelBegin(JumpLabel codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnReturnInstructionBegin(ReturnInstruction codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Statement-level hooks (empty, exit, FB call, for, if, case, repeat, return, while) take only
     * the errors on the statement node passed to them.
     */
    @Override
    public void actOnEmptyStatementBegin(EmptyStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Literal hooks (enum, float, fixed point, integer, string, time, date, date and time, time of
     * day) share this pattern, and each appends only that literal node's errors.
     */
    @Override
    public void actOnEnumLiteralBegin(EnumLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnEqOperatorBegin(EqOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnExitStatementBegin(ExitStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnExptOperatorBegin(ExptOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnFBCallStatementBegin(FBCallStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnFloatLiteralBegin(FloatLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnFixedPointLiteralBegin (FixedPointLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors stored on the for statement node are added here; the statements in its body add
     * theirs only through their own hooks.
     */
    @Override
    public void actOnForStatementBegin(ForStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnFunctionReferenceBegin(FunctionReference codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnGeOperatorBegin(GeOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnGtOperatorBegin(GtOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on a function's own node are collected here; the code and symbols inside it are
     * reached only through the other hooks.
     */
    @Override
    public void actOnIec61131FunctionBegin(Iec61131Function codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnIec61131ProgramBegin(Iec61131Program codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * An if branch has its own hook, separate from the enclosing if statement, so errors on the
     * branch node and on the statement node are collected independently.
     */
    @Override
    public void actOnIfBranchBegin(IfBranch codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnIfStatementBegin(IfStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Reference segment hooks (index and named) collect errors per segment node, so a reference
     * made of several segments can add one group of errors for each segment that has them.
     */
    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnInstructionListBegin(InstructionList codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnLeOperatorBegin(LeOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnLtOperatorBegin(LtOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Variable, internal variable, mapped variable and access variable each have a separate hook
     * here, and each appends only the node it is given.
     */
    @Override
    public void actOnMappedVariableBegin(MappedVariable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors attached to a global symbol reference node are appended when the traversal passes
     * such a node to this hook.
     */
    @Override
    public void actOnGlobalSymbolReferenceBegin (GlobalSymbolReference codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnAccessVariableBegin (AccessVariable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnModOperatorBegin(ModOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnMulOperatorBegin(MulOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnNeOperatorBegin(NeOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnNotOperatorBegin(NotOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnOperandExpressionBegin(OperandExpression codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnOrOperatorBegin(OrOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * ParameterAssignment is accepted by three hooks in this class (this one, the program config
     * parameter hook and the task config parameter hook); the bodies match, so a node passed to
     * more than one of them has its errors added once per call.
     */
    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on the POU table node itself are appended here, independent of the errors held by the
     * POUs it contains.
     */
    @Override
    public void actOnPouTableBegin(PouTable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnRangeExpressionBegin(RangeExpression codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnRepeatInitializerBegin(RepeatInitializer codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnRepeatStatementBegin(RepeatStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnReturnStatementBegin(ReturnStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnSingleElementInitializerBegin(SingleElementInitializer codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnStatementListBegin(StatementList codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnStringLiteralBegin(StringLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnStructureElementInitializerBegin(StructureElementInitializer codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnStructureInitializerBegin(StructureInitializer codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnInitializerValueBegin(InitializerValue codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnSubOperatorBegin(SubOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Symbol table and global symbol table have separate hooks; each collects only the errors
     * stored on that table node.
     */
    @Override
    public void actOnSymbolTableBegin(SymbolTable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnGlobalSymbolTableBegin (GlobalSymbolTable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnTimeLiteralBegin(TimeLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnDateLiteralBegin(DateLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on a type reference node are appended here; type definition nodes are handled by the
     * type hooks further down.
     */
    @Override
    public void actOnTypeReferenceBegin(TypeReference codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on the type table node itself are appended here; the type definitions inside it add
     * theirs through their own hooks.
     */
    @Override
    public void actOnTypeTableBegin (TypeTable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnUnaryExpressionBegin(UnaryExpression codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on a variable node are appended here; errors on the variable's type or initializer
     * are added only when the traversal passes those nodes to their own hooks.
     */
    @Override
    public void actOnVariableBegin(Variable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnInternalVariableBegin(InternalVariable codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnVariableReferenceBegin(VariableReference codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnPouReferenceBegin (PouReference codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnWhileStatementBegin(WhileStatement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnXorOperatorBegin(XorOperator codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on a conversion expression node are appended here, separately from any errors on its
     * operand.
     */
    @Override
    public void actOnConversionExpressionBegin (ConversionExpression codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * The type hooks (array, date and time, date, enumeration, integral, bit, POU, real,
     * redefined, string, struct, struct element, POU element, subrange, time of day, time) each
     * append only the errors of the type node passed in.
     */
    @Override
    public void actOnArrayTypeBegin (ArrayType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnDateAndTimeTypeBegin(DateAndTimeType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnDateTypeBegin (DateType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnEnumerationTypeBegin (EnumerationType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnIntegralTypeBegin (IntegralType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnBitTypeBegin(BitType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnPouTypeBegin(PouType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnRealTypeBegin (RealType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnRedefinedTypeBegin (RedefinedType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnStringTypeBegin(StringType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnStructElementBegin(StructElement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnPouElementBegin (PouElement codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnStructTypeBegin(StructType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnSubrangeTypeBegin (SubrangeType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnTimeOfDayTypeBegin(TimeOfDayType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnTimeTypeBegin(TimeType codeElement)
    {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * This is the one hook here that first calls the base class's hook, so whatever the base does
     * for a type block still runs before this node's errors are appended; dropping the call would
     * change traversal behaviour for type blocks alone.
     */
    @Override
    public void actOnTypeBlockBegin (TypeBlock codeElement){
        super.actOnTypeBlockBegin(codeElement);
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * ISoftwareConfig does not itself expose hasError, so the node is cast to AAstNode; the
     * argument must be an AAstNode instance, or the cast throws ClassCastException before anything
     * is appended.
     */
    @Override
    public void actOnSoftwareConfigurationBegin (ISoftwareConfig codeElement) {
        if (((AAstNode)codeElement).hasError()){
            problems.addAll(((AAstNode)codeElement).getErrors());
        }
    }

    /**
     * The software configuration hooks (instance initializer, program configuration, resource
     * declaration, task configuration and the two parameter hooks) all follow the same
     * gate-then-append steps.
     */
    @Override
    public void actOnInstanceInitializerBegin (InstanceInitializer codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnProgramConfigurationBegin (ProgramConfiguration codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Receives the same node type as actOnParameterAssignmentBegin; which of the two is called for
     * a given parameter depends on the base visitor, not on this class.
     */
    @Override
    public void actOnProgramConfigParamBegin (ParameterAssignment codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnResourceDeclarationBegin (Iec61131ResourceDeclaration codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    @Override
    public void actOnTaskConfigurationBegin (TaskConfiguration codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Also receives a ParameterAssignment; no check is made here whether the same node has already
     * passed through another parameter hook, so repeated calls add its errors again.
     */
    @Override
    public void actOnTaskConfigParamBegin (ParameterAssignment codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Entry hook for function blocks; their errors are collected here only.
     */
    @Override
    public void actOnIec61131FunctionBlockBegin (Iec61131FunctionBlock codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors on an IO variable reference node are collected here, separately from those on a plain
     * variable reference.
     */
    @Override
    public void actOnIoVariableReferenceBegin (IoVariableReference codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Errors attached to an unspecified IO location node are appended when the traversal passes
     * such a node to this hook.
     */
    @Override
    public void actOnUnspecifiedIOLocationBegin (UnspecifiedIOLocation codeElement) {
        if (codeElement.hasError()){
            problems.addAll(codeElement.getErrors());
        }
    }

    /**
     * Returns the field itself, not a new list, so a caller that adds to or removes from the
     * result changes what writeErrorList prints and what later traversals append to.
     */
    public LinkedList<IProblem> getAllErrors(){
        return problems;
    }

    /**
     * Renders the collected problems as one string; an empty list gives an empty string.
     */
    public String writeErrorList(){
        StringBuilder stringBuilder = new StringBuilder();
        // Iterates in insertion order, so the text lists problems in the order the hooks appended
        // them.
        for (IProblem problem: problems){
            // Each problem's toString is followed by two newlines, leaving a blank line between
            // entries; with two problems whose text is A and B the result is A, two newlines, B,
            // two newlines.
            stringBuilder.append(problem.toString()+"\n\n");

        }
        return stringBuilder.toString();
    }
}
