/*
 * Converts an AST of PLC code into ICR (intermediate code representation) nodes while a
 * state-controlled visitor walks the tree, and holds the shared helpers its concrete subclasses
 * build on. Begin handlers either push a container node onto icrStack or set the operator on the
 * node at the top, then stop traversal into that AST node. End handlers pop the finished node and
 * add it as an operand to the node now on top. Statements that must run before an expression is
 * evaluated, such as overflow checks, inlined bodies and function-call sequences, collect in the
 * shared statementList. Temporaries get per-prefix running indices, and their types are recorded
 * so the generator can emit include lines for them. runIcrWalkers then rewrites a finished ICR
 * tree.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.CompilerInterfaceException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCall;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.PowOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FunctionReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouParameterReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.RangeICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ArrayIndexSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.IVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.PouSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.SimpleVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.TempPouPointerSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryMinusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryPlusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.XorOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CopyComplexStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAnonymousArrayICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputComplexAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputDiagItemAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputComplexAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.CallSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCopySystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.AutologicalCompareFixWalker;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.DiagCodeOptimizer;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.DivModSystemFunctionReplacer;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.FunctionSideEffectHandler;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.HeapConstantVariableReplacer;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.ImplicitConversionWalker;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.MaskWriterIcrWalker;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.MinMaxLiteralReplacer;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.Mul64SystemFunctionReplacer;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers.OptimizeTrivialIcrWalker;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

/**
 * The abstract base keeps the traversal state: the ICR stack, the pending statement list, the call
 * and temporary counters, the used type names and the heap constants. Begin and End handlers must
 * stay balanced, because each End pops or peeks what the matching Begin or a nested handler left
 * on icrStack.
 */
public abstract class IcrCodeGenerationBase extends StateControlledVisitor {

    /**
     * ICR (intermediate code representation) statement (types) represent the instructions of PLC code
     */
    protected StatementListICR statementList = new StatementListICR();

    /**
     * Running serial number used for SystemFunctionCall used internally to create a unique "callNumberArgument"
     * argument for SystemFunctionCalls used in PLC code
     */
    protected int callNumber = 0;
    /**
     * Type names that never get an include line. The constructor fills this set once, and
     * getFilteredUsedTypeNames subtracts it from usedTypeNames. Matching is exact and
     * case-sensitive because this is a plain HashSet of strings.
     */
    private final HashSet<String> builtinTypeNames;

    /**
     * Names of the types used by temporaries and pou paths, after implicit arrays and redefined
     * types are unwrapped. Being a set, it collapses duplicates. Iteration order, and so the order
     * of the generated include lines, follows hashing rather than the order of registration.
     */
    private final HashSet<String> usedTypeNames;

    /*
     * The stack is used for ICR (intermediate code representation)
     */
    protected Stack<IICRNode> icrStack = new Stack<>();

    /**
     * Used for the type-table lookup of a called function's return element and for the POU-table
     * lookup when include lines are generated.
     */
    protected Ast ast;
    /**
     * Only its supportLLVMBuiltins flag is read here. That flag goes to every complex copy,
     * complex parameter assignment and memcopy node this class creates.
     */
    private CompilerVariations variations;
    /**
     * Last index handed out for each temporary prefix. A missing key means no temporary with that
     * prefix exists yet, so the next one gets index 0.
     */
    private HashMap<ETemporaryVariablePrefix, Integer> prefixCounters = new HashMap<>();

    /**
     * Constant literals stored as heap variables, keyed by their constant name
     */
    private HashMap<String, IICROperand> constantHeapLiterals = new HashMap<>();
    /**
     * Starts false and changes only through setFixedPointHeaderNeeded. This class stores the flag
     * and reports it, but never sets it itself.
     */
    private boolean fixedPointHeaderNeeded = false;

    /**
     * Stores the AST and the variations and starts with an empty used-type set. It then fills the
     * builtin set from a fixed list of elementary, safe, fixed-point and internal type names. No
     * ICR is generated here. The stack, statement list and counters begin empty and zero through
     * their field initialisers.
     */
    public IcrCodeGenerationBase(Ast ast, CompilerVariations variations) {
        this.ast = ast;
        this.variations = variations;
        this.usedTypeNames = new HashSet<>();
        this.builtinTypeNames = new HashSet<>();
        // The list holds the long and short spellings of the time-of-day and date-and-time types,
        // so either spelling is dropped from the include list.
        String[] builtinTypes = {"BOOL", "BYTE", "WORD", "DWORD", "LWORD", "SINT", "INT", "DINT", "LINT", "USINT",
                "UINT", "UDINT", "ULINT", "REAL", "LREAL", "TIME", "DATE", "TIME_OF_DAY", "TOD", "DATE_AND_TIME", "DT",
                "SAFEBOOL", "SAFEBYTE", "SAFEWORD", "SAFEDWORD", "SAFELWORD", "SAFESINT", "SAFEINT", "SAFEDINT", "SAFELINT",
                "SAFEUSINT", "SAFEUINT", "SAFEUDINT", "SAFEULINT", "SAFEREAL", "SAFELREAL","__POU_STRUCT",
                "TADDRESS",
                "FIXED", "LFIXED", "SAFEFIXED", "SAFELFIXED"};
        // Each name is added separately. A repeated name in the array would simply be ignored by
        // the set.
        for (String s : builtinTypes) {
            builtinTypeNames.add(s);
        }
    }

    /**
     * Delivers a List containing the used constant literals of a single PLC program which needed to be
     * stored as RAM variable on the heap (accessed indirect).
     *
     * @return List with IICROperands used as constants
     */
    public List<IICROperand> getConstantHeapLiterals() {
        // The values are copied into a fresh list in the map's iteration order. A list already
        // returned therefore does not change when registerHeapVariableConstant adds more constants
        // later.
        ArrayList<IICROperand> list = new ArrayList<>();
        list.addAll(constantHeapLiterals.values());
        // The wrapper blocks callers from changing the snapshot. The operands inside are the same
        // objects that the map holds.
        return Collections.unmodifiableList(list);
    }

    /**
     * Generates a Zero-Literal
     *
     * @param type The type of the new Literal.
     * @return Resulting ICR-Literal
     */
    public IICROperand generateZeroLiteralICR(IType type) {
        // Real types get a float literal 0.0. Integer, time and fixed-point types get an integer
        // literal with value zero. Any other type, for example a bit-string type for which
        // isAnyInt is false, raises a CompilerInterfaceException.
        if (type.isAnyReal()) {
            return new FloatLiteralICR(type, 0.0);
        } else if (type.isAnyInt() || type.isTime() || type.isAnyFixed()) {
            return new IntegerLiteralICR(type, BigInteger.ZERO);
        } else {
            throw new CompilerInterfaceException("Could not use float or integer as operand!");
        }
    }

    /**
     * Generates a Literal from a BigInteger. The type of the resulting operation is taken from the given one.
     *
     * @param type  The type of the new Literal.
     * @param value The value as BigInteger.
     * @return Resulting ICR-Literal
     */
    public IICROperand generateLiteralICR(IType type, BigInteger value) {
        // Unlike generateZeroLiteralICR, this method does not accept time types; a time type falls
        // through to the exception.
        if (type.isAnyReal()) {
            // BigInteger.doubleValue rounds values above 2^53 to the nearest double. For example,
            // 2^53 + 1 becomes the literal 2^53.
            return new FloatLiteralICR(type, value.doubleValue());
        } else if (type.isAnyInt() || type.isAnyFixed()) {
            return new IntegerLiteralICR(type, value);
        } else {
            throw new CompilerInterfaceException("Could not use float or integer as operand!");
        }
    }

    /**
     * Add ICR binary-addition-operator to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnAddOperatorBegin(AddOperator operator) {
        // Every binary or unary operator handler follows the same pattern. The node on top of the
        // stack must accept an operator, which normally means the expression node pushed by the
        // enclosing expression's Begin handler. The matching ICR operator is set on that node, and
        // traversal into the operator's own AST node is skipped. If the top node is anything else,
        // an InternalCompilerException stops generation rather than leaving the expression without
        // an operator.
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new AddOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR binary-and-operator to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnAndOperatorBegin(AndOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            BinaryAndOperatorICR andOperator = new BinaryAndOperatorICR();
            // The AST operator's NOT flag is copied onto the ICR node, so a negated AND stays a
            // single operator node instead of an AND wrapped in a NOT.
            andOperator.setNegate(operator.checkIfNot());
            ((IICRWithOperator) currentICRNode).setOperator(andOperator);
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for comparison equal to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnEqOperatorBegin(EqOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new EqOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for power calculation to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnExptOperatorBegin(ExptOperator operator) {
        // The power operator is set like the other binary operators. The base and the exponent
        // reach the expression node later, through the operand handlers of its child expressions.
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new PowOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for greater than or equal comparison to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnGeOperatorBegin(GeOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new GeOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for greater than comparison to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnGtOperatorBegin(GtOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new GtOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Stops traversal into the integer literal
     *
     * @param integerLiteral AstElement from new AST
     */
    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral integerLiteral) {
        // Only the descent into the literal is suppressed. The operand itself is built in
        // actOnIntegerLiteralEnd.
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Add ICR integer literal operand to current node on stack
     *
     * @param integerLiteral AstElement from new AST
     */
    @Override
    public void actOnIntegerLiteralEnd(IntegerLiteral integerLiteral) {
        // Only integer literals keep their number base. The time, date, time-of-day, date-and-time
        // and fixed-point handlers build an IntegerLiteralICR from type and value alone.
        IntegerLiteralICR icr = new IntegerLiteralICR(integerLiteral.getType(), integerLiteral.getValue(),
                integerLiteral.getBase());

        IICRNode currentICRNode = icrStack.peek();
        // The literal must land on an operand-accepting node. Otherwise it would silently vanish
        // from the expression, so the handler throws instead.
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icr);
        } else {
            throw new InternalCompilerException("Internal ICR generation problem: IntegerLiteral is dropped");
        }
    }

    /**
     * Add ICR operator for less than or equal comparison to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnLeOperatorBegin(LeOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new LeOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for less than comparison to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnLtOperatorBegin(LtOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new LtOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for multiplication to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnMulOperatorBegin(MulOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new MulOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for non-equality to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnNeOperatorBegin(NeOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new NeOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for binary not operation to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnNotOperatorBegin(NotOperator operator) {
        // A NOT always starts as a bitwise NOT here. actOnUnaryExpressionEnd later switches it to
        // a logical NOT once the operand turns out to be BOOL.
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new BinaryNotOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for binary or to current statement list on stack
     *
     * @param operator AstElement from new AST
     */
    @Override
    public void actOnOrOperatorBegin(OrOperator operator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            BinaryOrOperatorICR orOperator = new BinaryOrOperatorICR();
            // As with AND, a negated OR keeps its negation as a flag on the single operator node.
            orOperator.setNegate(operator.checkIfNot());
            ((IICRWithOperator) currentICRNode).setOperator(orOperator);
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR Assignment Parameter node to ICR stack
     *
     * @param assignment AST-node for an parameter assignment (is : <Paramname> := <Expression>)
     */
    @Override
    public final void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
        // The code number comes from the AST node and is stored on the assignment node. The Begin
        // handler only picks the ICR node kind and pushes it. The value expression is then
        // traversed and its operand lands in this node, and actOnParameterAssignmentEnd attaches
        // the node to the call beneath it.
        long codeNumber = IcrUtil.getCodeNumber(assignment);
        // Input assignments are checked in a fixed order: an IN_OUT target first, then a complex
        // target type, then a DIAGITEM root type, and otherwise a plain input. So a complex IN_OUT
        // parameter becomes an in-out assignment, not a complex input copy.
        if (assignment.getDirection() == DirectionEnum.PARAM_IN) {
            // The target may be a parameter reference or a variable reference. In either case a
            // null referenced variable makes this false, so an unresolved target falls through to
            // the type-based checks.
            boolean pouInOut = (assignment.getTarget() instanceof ParameterReference && ((ParameterReference) assignment.getTarget()).getReferencedVariable() != null && (((ParameterReference) assignment.getTarget()).getReferencedVariable().getSymbolClass() == SymbolClassEnum.IN_OUT))
                    || (assignment.getTarget() instanceof VariableReference && ((VariableReference) assignment.getTarget()).getReferencedVariable() != null && (((VariableReference) assignment.getTarget()).getReferencedVariable().getSymbolClass() == SymbolClassEnum.IN_OUT));
            if (pouInOut) {
                ParameterInOutAssignmentICR icr = new ParameterInOutAssignmentICR(codeNumber);
                icrStack.push(icr);
            } else if (assignment.getTarget().getType() != null && assignment.getTarget().getType().isComplex()) {
                final ParameterInputComplexAssignmentICR icr = new ParameterInputComplexAssignmentICR(codeNumber, variations.supportLLVMBuiltins());
                // The complex assignment is told the target's declared type explicitly. It
                // therefore copies according to the parameter's type rather than the type of the
                // assigned expression.
                icr.setTypeOverride(assignment.getTarget().getType());
                icrStack.push(icr);
            } else if (assignment.getTarget().getRootType() != null &&
                    assignment.getTarget().getRootType().getTypeName().equalsIgnoreCase("DIAGITEM")) {
                ParameterInputDiagItemAssignmentICR icr = new ParameterInputDiagItemAssignmentICR(codeNumber);
                icrStack.push(icr);
            } else {
                ParameterInputAssignmentICR icr = new ParameterInputAssignmentICR(codeNumber);
                icrStack.push(icr);
            }
        } else if (assignment.getDirection() == DirectionEnum.PARAM_OUT) {
            // Outputs have only two forms, complex copy or plain. The IN_OUT and DIAGITEM
            // distinctions exist only for input parameters.
            if (assignment.getTarget().getType() != null && assignment.getTarget().getType().isComplex()) {
                final ParameterOutputComplexAssignmentICR icr = new ParameterOutputComplexAssignmentICR(codeNumber, variations.supportLLVMBuiltins());
                icr.setTypeOverride(assignment.getTarget().getType());
                icrStack.push(icr);
            } else {
                ParameterOutputAssignmentICR icr = new ParameterOutputAssignmentICR(codeNumber);
                icrStack.push(icr);
            }
        }
    }

    /**
     * Add ICR Assignment Parameter node to current statement list on stack
     *
     * @param assignment AstElement from new AST
     */
    @Override
    public final void actOnParameterAssignmentEnd(ParameterAssignment assignment) {
        // Pops the assignment node that now holds the evaluated argument operand. Every statement
        // that has accumulated in the shared statementList is moved into a fresh list and the
        // shared list is cleared. Those statements, for example overflow checks or nested call
        // sequences produced while evaluating the argument, then travel with this parameter and
        // can be emitted directly before its assignment.
        IICRNode node = icrStack.pop();
        StatementListICR additionalStatement = new StatementListICR();

        additionalStatement.addStatementList(statementList.getStatementList());
        statementList.clear();

        // The node beneath the popped assignment must be the call that owns the parameter.
        // Parameters are attached only when that node implements IICRCall.
        IICRNode parameterICR = icrStack.peek();
        if (parameterICR instanceof IICRCall) {
            IICRCall iCall = (IICRCall) parameterICR;
            // The pending statements are stored on the same node that is added to the call, so the
            // call generator can later place them right before the parameter write.
            if (node instanceof ParameterInputAssignmentICR) {
                iCall.addParameter((ParameterInputAssignmentICR) node);
                ((ParameterInputAssignmentICR) node).setAdditionalStatements(additionalStatement);
            } else if (node instanceof ParameterOutputAssignmentICR) {
                iCall.addParameter((ParameterOutputAssignmentICR) node);
                ((ParameterOutputAssignmentICR) node).setAdditionalStatements(additionalStatement);
            } else if (node instanceof ParameterInOutAssignmentICR) {
                iCall.addParameter((ParameterInOutAssignmentICR) node);
                ((ParameterInOutAssignmentICR) node).setAdditionalStatements(additionalStatement);
            } else {
                throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
            }
        }
    }

    /**
     * Add ICR unary operator to current statement list on stack
     *
     * @param expression AstElement from new AST
     */
    @Override
    public void actOnUnaryExpressionBegin(UnaryExpression expression) {
        // An empty unary node is pushed. The operator handler sets its operator, and the child's
        // End handler adds its operand, before actOnUnaryExpressionEnd pops it.
        UnaryExpressionICR icr = new UnaryExpressionICR();
        this.icrStack.push(icr);
    }

    /**
     * Add ICR unary operator to current statement list on stack
     *
     * @param expression AstElement from new AST
     */
    @Override
    public void actOnUnaryExpressionEnd(UnaryExpression expression) {
        // The popped node now has its operator and operand. The steps below may retype the
        // operator, wrap the operand, or add guard statements before the node is attached to its
        // parent.
        UnaryExpressionICR icrUnaryExpression = (UnaryExpressionICR) this.icrStack.pop();

        // A NOT on a BOOL operand becomes a logical NOT, because a bitwise complement of a BOOL
        // would not yield the other truth value.
        if (icrUnaryExpression.getOperand().getType().getTypeQualifier() == ETypes.BOOL && icrUnaryExpression.getOperator() instanceof BinaryNotOperatorICR) {
            icrUnaryExpression.setOperator(new LogicalNotOperatorICR());
        }
        // Negating an unsigned operand is allowed only when the AST child is a
        // ConversionExpression. The ICR operand is then wrapped in a conversion to that
        // expression's result type, so the minus applies to the converted value. ULINT is rejected
        // outright with an InternalCompilerException.
        if (icrUnaryExpression.getOperator() instanceof UnaryMinusOperatorICR) {
            IICROperand icrOperand = icrUnaryExpression.getOperand();
            // icrOperand still refers to the original operand even after setOperand installs the
            // conversion. The fixed-point check below therefore looks at the operand's original
            // type.
            if (!icrOperand.getType().isSigned()) {
                if (icrOperand.getType().getTypeQualifier() == ETypes.ULINT)
                    throw new InternalCompilerException("An expression of type " +
                            "ULINT cannot be negated.");
                if (expression.getChildExpression() instanceof ConversionExpression) {
                    IType resultType = ((ConversionExpression) expression.getChildExpression()).getResultType();
                    ConversionExpressionICR icrConversion = new ConversionExpressionICR(resultType, icrOperand);
                    icrUnaryExpression.setOperand(icrConversion);
                } else {
                    throw new InternalCompilerException("IcrCodeGeneratorBase - missing conversion");
                }
            }
            // For fixed-point negation, an overflow guard goes into the pending statement list
            // before the expression is used. If the operand equals the smallest 32-bit value for
            // FIXED, or the smallest 64-bit value for other fixed-point types, a
            // FIXED_POINT_OVERFLOW error is raised. In two's complement, -(-2147483648) cannot be
            // represented in 32 bits.
            if (icrOperand.getType().isAnyFixed()) {

                if (icrOperand.getType().getTypeQualifier() == ETypes.FIXED) {
                    // The comparison literal takes the unary expression's type. It is compared
                    // with getOperand(), the operand as now stored on the node, including any
                    // conversion wrapper installed above.
                    IntegerLiteralICR intMinLiteral = new IntegerLiteralICR(icrUnaryExpression.getType(), BigInteger.valueOf(Integer.MIN_VALUE), 10);
                    BinaryExpressionICR binaryExpr = new BinaryExpressionICR(icrUnaryExpression.getOperand(), intMinLiteral, new EqOperatorICR());
                    // The guard is a one-branch IF. Its single branch is the first branch and is
                    // built with code numbers ignored, while the IF statement and the error call
                    // carry the expression's code number.
                    IfBranchICR ifBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                    ifBranchICR.setCondition(binaryExpr);
                    ifBranchICR.addStatement(new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(expression), ESystemErrorCodeList.FIXED_POINT_OVERFLOW));
                    IfStatementICR ifStatement = new IfStatementICR(IcrUtil.getCodeNumber(expression));
                    ifStatement.addBranch(ifBranchICR);
                    statementList.addStatement(ifStatement);
                } else {
                    // The 64-bit minimum, Long.MIN_VALUE, is used for every fixed-point type other
                    // than FIXED.
                    IntegerLiteralICR intMinLiteral = new IntegerLiteralICR(icrUnaryExpression.getType(), BigInteger.valueOf(Long.MIN_VALUE), 10);
                    BinaryExpressionICR binaryExpr = new BinaryExpressionICR(icrUnaryExpression.getOperand(), intMinLiteral, new EqOperatorICR());
                    IfBranchICR ifBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                    ifBranchICR.setCondition(binaryExpr);
                    ifBranchICR.addStatement(new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(expression), ESystemErrorCodeList.FIXED_POINT_OVERFLOW));
                    IfStatementICR ifStatement = new IfStatementICR(IcrUtil.getCodeNumber(expression));
                    ifStatement.addBranch(ifBranchICR);
                    statementList.addStatement(ifStatement);
                }
            }
        }
        // The finished unary expression becomes an operand of the enclosing node, which must
        // accept operands.
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icrUnaryExpression);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR ParameterReference operand to current node on stack
     *
     * @param parameterReference AstElement from new AST
     */
    @Override
    public final void actOnParameterReferenceEnd(ParameterReference parameterReference) {
        // An unresolved parameter reference is turned into a reference by name, taken from its
        // first segment, which must be a named segment. A resolved reference carries the
        // referenced element together with a code prefix built from that element's type object and
        // name.
        IICRNode currentICRNode = icrStack.peek();
        PouParameterReferenceICR pouParameterReferenceICR = null;
        if (parameterReference.getReferencedVariable() == null) {
            ReferenceSegment referenceSegment = (ReferenceSegment) parameterReference.getContainedSegments().get(0);
            if (!(referenceSegment instanceof NamedReferenceSegment)) {
                throw new InternalCompilerException("reference segment cannot be casted to NamedReferenceSegment");
            }
            String referenceName = ((NamedReferenceSegment) referenceSegment).getSegmentName();
            pouParameterReferenceICR = new PouParameterReferenceICR(referenceName);
        } else {
            PouElement rV = parameterReference.getReferencedVariable();

            String codePrefix = VariableNameGenerator.generateCodePrefix(rV.getTypeObject(), rV.getName());
            pouParameterReferenceICR = new PouParameterReferenceICR(rV, codePrefix);
        }

        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(pouParameterReferenceICR);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Push ICR range node onto the ICR stack
     *
     * @param rangeExpression AstElement from new AST
     */
    @Override
    public void actOnRangeExpressionBegin(RangeExpression rangeExpression) {
        // The range node collects its bounds as operands from the child expressions and is popped
        // in actOnRangeExpressionEnd.
        RangeICR icrRange = new RangeICR();
        this.icrStack.push(icrRange);
    }

    /**
     * Add ICR range operand to current node on stack
     *
     * @param rangeExpression AstElement from new AST
     */
    @Override
    public void actOnRangeExpressionEnd(RangeExpression rangeExpression) {
        // The cast assumes the top node is still the RangeICR pushed by the Begin handler, so the
        // nested handlers must leave the stack balanced.
        RangeICR icrRange = (RangeICR) this.icrStack.pop();

        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icrRange);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Add ICR operator for subtraction to current statement list on stack
     *
     * @param subOperator AstElement from new AST
     */
    @Override
    public void actOnSubOperatorBegin(SubOperator subOperator) {
        // Unlike the other operator handlers, this one does not throw when the top node cannot
        // take an operator. It then sets nothing, but traversal into the operator is still
        // skipped.
        IICRNode icrNode = icrStack.peek();
        if (icrNode instanceof IICRWithOperator) {
            ((IICRWithOperator) icrNode).setOperator(new SubOperatorICR());
        }
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Stops traversal into the TimeLiteral
     *
     * @param timeLiteral AstElement from new AST
     */
    @Override
    public void actOnTimeLiteralBegin(TimeLiteral timeLiteral) {
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Add ICR TimeLiteral operand to current node on stack
     *
     * @param timeLiteral AstElement from new AST
     */
    @Override
    public void actOnTimeLiteralEnd(TimeLiteral timeLiteral) {

        // Time, time-of-day, date and date-and-time literals all become integer literals. They
        // keep the AST literal's type and value, with no number base.
        IntegerLiteralICR icr = new IntegerLiteralICR(timeLiteral.getType(), timeLiteral.getValue());

        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icr);
        } else {
            throw new InternalCompilerException("Internal ICR generation problem: IntegerLiteral is dropped");
        }
    }

    /**
     * Stops traversal into the TimeOfDayLiteral
     *
     * @param timeOfDayLiteral AstElement from new AST
     */
    @Override
    public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral timeOfDayLiteral) {
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Add ICR TimeOfDayLiteral operand to current node on stack
     *
     * @param timeOfDayLiteral AstElement from new AST
     */
    @Override
    public void actOnTimeOfDayLiteralEnd(TimeOfDayLiteral timeOfDayLiteral) {

        IntegerLiteralICR icr = new IntegerLiteralICR(timeOfDayLiteral.getType(), timeOfDayLiteral.getValue());

        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icr);
        } else {
            throw new InternalCompilerException("Internal ICR generation problem: IntegerLiteral is dropped");
        }
    }

    /**
     * Stops traversal into the DateLiteral
     *
     * @param dateLiteral AstElement from new AST
     */
    @Override
    public void actOnDateLiteralBegin(DateLiteral dateLiteral) {
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Add ICR DateLiteral operand to current node on stack
     *
     * @param dateLiteral AstElement from new AST
     */
    @Override
    public void actOnDateLiteralEnd(DateLiteral dateLiteral) {

        IntegerLiteralICR icr = new IntegerLiteralICR(dateLiteral.getType(), dateLiteral.getValue());

        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icr);
        } else {
            throw new InternalCompilerException("Internal ICR generation problem: IntegerLiteral is dropped");
        }
    }

    /**
     * Stops traversal into the DateAndTimeLiteral
     *
     * @param dateAndTimeLiteral AstElement from new AST
     */
    @Override
    public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral dateAndTimeLiteral) {
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Add ICR DateAndTimeLiteral operand to current node on stack
     *
     * @param dateAndTimeLiteral AstElement from new AST
     */
    @Override
    public void actOnDateAndTimeLiteralEnd(DateAndTimeLiteral dateAndTimeLiteral) {

        IntegerLiteralICR icr = new IntegerLiteralICR(dateAndTimeLiteral.getType(), dateAndTimeLiteral.getValue());

        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icr);
        } else {
            throw new InternalCompilerException("Internal ICR generation problem: IntegerLiteral is dropped");
        }
    }

    /**
     * Stops traversal into the FloatLiteral
     *
     * @param floatLiteral AstElement from new AST
     */
    @Override
    public void actOnFloatLiteralBegin(FloatLiteral floatLiteral) {
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    /**
     * Add ICR floatLiteral operand to current node on stack
     *
     * @param floatLiteral AstElement from new AST
     */
    @Override
    public void actOnFloatLiteralEnd(FloatLiteral floatLiteral) {

        // Float literals keep their type and value. Literal conversion to heap constants happens
        // later, through the walkers and registerHeapVariableConstant.
        FloatLiteralICR icr = new FloatLiteralICR(floatLiteral.getType(), floatLiteral.getValue());

        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icr);
        } else {
            throw new InternalCompilerException("Internal ICR generation problem: IntegerLiteral is dropped");
        }
    }

    /**
     * Stops traversal into the FixedPointLiteral
     *
     * @param fixedPointLiteral AstElement from new AST
     */
    @Override
    public void actOnFixedPointLiteralBegin(FixedPointLiteral fixedPointLiteral) {
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    /**
     * Add ICR FixedPoint operand to current node on stack
     *
     * @param fixedPointLiteral AstElement from new AST
     */
    @Override
    public void actOnFixedPointLiteralEnd(FixedPointLiteral fixedPointLiteral) {

        // Fixed-point literals pass their value straight through as an integer literal of the
        // fixed-point type.
        IntegerLiteralICR icr = new IntegerLiteralICR(fixedPointLiteral.getType(), fixedPointLiteral.getValue());

        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperand) {
            ((IICRWithOperand) currentICRNode).addOperand(icr);
        } else {
            throw new InternalCompilerException("Internal ICR generation problem: IntegerLiteral is dropped");
        }
    }

    /**
     * Add ICR FunctionCall node to ICR stack
     *
     * @param functionCallExpression AstElement from new AST
     */
    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression functionCallExpression) {
        // Create Call ICR and store on stack
        FunctionCallExpressionICR functionCallExpressionICR = new FunctionCallExpressionICR();
        // This node collects the argument assignments that actOnParameterAssignmentEnd attaches
        // while the call's arguments are traversed. The End handler reads them back grouped as in,
        // in-out and out parameters.
        this.icrStack.push(functionCallExpressionICR);
    }

    /**
     * Add ICR FunctionCall node to ICR stack
     *
     * @param functionCallExpression AstElement from new AST
     */
    @Override
    public void actOnFunctionCallExpressionEnd(FunctionCallExpression functionCallExpression) {
        // There are two strategies. An inlined function has its body expanded into the pending
        // statements, and its last result operand stands in for the call. Any other call is
        // expanded into a MemoryBarrierICR that resets the instance, writes inputs, calls, reads
        // outputs and copies out the return value. The parent node receives an operand for the
        // result in every case except the complex-copy shortcut, where the parent copy statement
        // receives the value instead.
        FunctionCallExpressionICR functionCallExpressionICR = (FunctionCallExpressionICR) this.icrStack.pop();
        if (functionCallExpression.getInlineFunction() != null) {
            IcrInlineFunctionGenerator inlineFunctionGenerator = new IcrInlineFunctionGenerator(this, functionCallExpressionICR);
            StatementListICR statements = inlineFunctionGenerator.getInlinedFunction(functionCallExpression);
            // The inlined body goes into the shared statementList, so it runs before the statement
            // that uses the call's value.
            statementList.addStatementList(statements);

            // replace expression with used result of return statement
            boolean found = false;
            // This local list shadows the statementList field. The deletion below must therefore
            // go through this.statementList to reach the field.
            List<IICRStatement> statementList = new ArrayList<>();
            statementList.addAll(statements.getStatements());
            // The list is searched from the end, so the last statement that offers a result
            // operand supplies the call's value. For a body ending with a result statement R
            // preceded by other statements, R's operand is added to the parent.
            Collections.reverse(statementList);
            for (IICRStatement icrNode : statementList) {
                if (icrNode instanceof IICRWithResultOperand) {
                    IICROperand replacement = ((IICRWithResultOperand) icrNode).getResultOperand();
                    IICRNode currentICRNode = icrStack.peek();
                    if (currentICRNode instanceof IICRWithOperand) {
                        ((IICRWithOperand) currentICRNode).addOperand(replacement);
                    }
                    // A TemporaryResultStatementICR only holds the result, and the parent now uses
                    // that operand directly. The statement is removed from the pending list so the
                    // result is not stored a second time.
                    if (icrNode instanceof TemporaryResultStatementICR) {
                        // delete TemporaryResultStatementICR, since result of inlined function is used directly below.
                        this.statementList.deleteStatement(icrNode);
                    }
                    found = true;
                    break;
                }
            }
            // An inlined body must produce a result operand. Without one, the parent expression
            // would be missing an operand, so generation fails here.
            if (!found) {
                throw new InternalCompilerException("no statement with implemented interface " +
                        "IICRWithResultOperand in statement list found");
            }
        } else {
            // Every statement of the call shares this code number and sits inside one memory
            // barrier. Only the return-value temporaries are declared outside it, in the pending
            // statement list.
            long codeNumber = IcrUtil.getCodeNumber(functionCallExpression);

            MemoryBarrierICR barrier = new MemoryBarrierICR(codeNumber);
            if (!functionCallExpressionICR.getInParameters().isEmpty()) {
                barrier.addStatement(new CommentICR(codeNumber, "Function Call: Input parameters (part1)"));
            }
            // Inputs flagged as side-effect assignments are copied into temporaries before the
            // input assignments are written.
            FunctionSideEffectHandler sideEffectHandler = new FunctionSideEffectHandler(functionCallExpressionICR.getInParameters());
            // This has to run before the loop below, because the loop reads the assignment type
            // that the handler computes for each input.
            sideEffectHandler.calculateSideEffects();

            for (ParameterInputAssignmentICR parmInput : functionCallExpressionICR.getInParameters()) {
                // For an IMMEDIATE_SFX input, the statements that computed its argument move into
                // the barrier first. The argument's value is then snapshotted into an SFX
                // temporary before any parameter is written.
                if (parmInput.getAssignmentType() == ParameterInputAssignmentICR.EParameterAssignmentType.IMMEDIATE_SFX) {
                    parmInput.setCodeNumber(codeNumber);
                    barrier.addStatementList(parmInput.getAdditionalStatements());
                    parmInput.getAdditionalStatements().clear();
                    final IICROperand assignOperand = parmInput.getAssignOperand();
                    // A TADDRESS operand that is an FRV temporary holds the address of another
                    // call's return value. Such operands, like all complex operands, are copied
                    // explicitly rather than passed by address.
                    boolean isParmTaddress = assignOperand.getType().getTypeQualifier() == ETypes.TADDRESS;
                    /*
                     * Create explicit copy of complex types and of returned function result addresses
                     */
                    if (assignOperand.getType().isComplex() || (isParmTaddress && assignOperand instanceof InternalVariableICR && ((InternalVariableICR) assignOperand).getPrefix() == ETemporaryVariablePrefix.FRV)) {
                        // The snapshot takes the parameter's type, not the argument's type. It is
                        // declared as a reference only when that type is not complex, so complex
                        // values get real storage to copy into.
                        final IType paramType = parmInput.getParameterReference().getType();
                        //Parameter Inline-Sfx temp is a copy of the assign-expression
                        InternalVariableICR parmSfxADR = createTemporaryVariable(paramType, !paramType.isComplex(), ETemporaryVariablePrefix.SFX);

                        // Named types are declared normally. An implicit array type has no named
                        // declaration, so it is declared as an anonymous array with its element
                        // type and one size per dimension.
                        if (!(paramType instanceof ArrayType && ((ArrayType) paramType).isImplicit())) {
                            barrier.addStatement(new DeclareICR(codeNumber, parmSfxADR));

                        } else {
                            // Implicit arrays are declared as anonymous arrays
                            final ArrayType anonArrayType = (ArrayType) paramType;
                            final DeclareAnonymousArrayICR anonDeclare = new DeclareAnonymousArrayICR(codeNumber);
                            anonDeclare.setElementType(anonArrayType.getUnderlyingType());
                            for (RangeExpression range : anonArrayType.getRanges()) {
                                // Each dimension's size is the inclusive bound span: a range 1..10
                                // gives 10, and 0..3 gives 4.
                                anonDeclare.addRange(range.getUpperBound() - range.getLowerBound() + 1L);
                            }
                            anonDeclare.setDeclaredOp(parmSfxADR);
                            barrier.addStatement(anonDeclare);
                        }
                        //Declare getADR
                        InternalVariableICR adrAddress = createTemporaryVariable(InternalTypes.lookupType(ETypes.TADDRESS.toString()), true, ETemporaryVariablePrefix.ADR);
                        // An ADR temporary is bound to the snapshot, and the argument's contents
                        // are then copied into the snapshot. The declaration comes before the copy
                        // in the barrier.
                        barrier.addStatement(new DeclareAndAssignICR(codeNumber, adrAddress, parmSfxADR));
                        //Create copy from AssignOperand to sfxTemp
                        barrier.addStatement(new CopyComplexStatementICR(codeNumber, parmSfxADR, assignOperand, variations.supportLLVMBuiltins()));
                        // The parameter now passes the ADR temporary, so the callee sees the copy
                        // made before the call and not the original operand.
                        parmInput.setAssignOperand(adrAddress);
                    } else {
                        //Parameter Inline-Sfx temp is a copy of the assign-expression
                        InternalVariableICR parmSfx = createTemporaryVariable(assignOperand.getType(), isParmTaddress, ETemporaryVariablePrefix.SFX);
                        // Scalar arguments are captured by value in an SFX temporary. The
                        // temporary is a reference only when the argument is a TADDRESS.
                        barrier.addStatement(new DeclareAndAssignICR(codeNumber, parmSfx, assignOperand));
                        parmInput.setAssignOperand(parmSfx);
                    }
                }
            }

            // Calculate and set the instance pointer (param in)
            barrier.addStatement(new CommentICR(codeNumber, "Reset function instance"));

            FunctionReferenceICR instancePointerRef = new FunctionReferenceICR();
            instancePointerRef.setReference(functionCallExpression.getReferencedFunction());
            instancePointerRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INSTANCE_ADDRESS);

            FunctionReferenceICR initOffsetRef = new FunctionReferenceICR();
            initOffsetRef.setReference(functionCallExpression.getReferencedFunction());
            initOffsetRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_OFFSET);

            IType tAddressType = InternalTypes.lookupType(ETypes.TADDRESS.getName());
            InternalVariableICR instancePointer = createTemporaryVariable(tAddressType, true, ETemporaryVariablePrefix.FINITP);

            final IType bType = InternalTypes.lookupType(ETypes.BYTE.getName());
            ConversionExpressionICR castBaseAddr = new ConversionExpressionICR(bType, instancePointerRef);
            // The base address is cast as a pointer to BYTE rather than converted as a value. That
            // makes the addition below pointer arithmetic on a byte pointer.
            castBaseAddr.setCastPointer(true);
            BinaryExpressionICR addPointer = new BinaryExpressionICR(castBaseAddr, initOffsetRef, new AddOperatorICR());
            ConversionExpressionICR castAddr = new ConversionExpressionICR(tAddressType, addPointer);

            barrier.addStatement(new DeclareAndAssignICR(codeNumber, instancePointer, castAddr));

            FunctionReferenceICR instanceDataIndexRef = new FunctionReferenceICR();
            instanceDataIndexRef.setReference(functionCallExpression.getReferencedFunction());
            instanceDataIndexRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_DATA_ADDRESS);
            FunctionReferenceICR instanceSizeRef = new FunctionReferenceICR();
            instanceSizeRef.setReference(functionCallExpression.getReferencedFunction());
            instanceSizeRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_SIZE);

            // The memcopy gets the FINITP pointer as its first operand and the function's
            // INIT_DATA_ADDRESS as its second. Its size is overridden with INIT_SIZE, which
            // restores the instance's initial data before every call.
            MemCopySystemFunctionICR copyInstanceData = new MemCopySystemFunctionICR(codeNumber, this.getVariations().supportLLVMBuiltins());
            copyInstanceData.addOperand(instancePointer);
            copyInstanceData.addOperand(instanceDataIndexRef);
            copyInstanceData.overwriteSize(instanceSizeRef);
            barrier.addStatement(copyInstanceData);

            DeclareAndAssignICR getAddress = new DeclareAndAssignICR(codeNumber);

            IType refType = functionCallExpression.getReferencedFunction().getReferencedType();
            // The FIP temporary is a reference of the function's own type, bound to the instance
            // address. Every input, in-out and output assignment below uses it as its instance
            // reference.
            InternalVariableICR instancePointer2 = this.createTemporaryVariable(refType, true, ETemporaryVariablePrefix.FIP);

            getAddress.addOperand(instancePointer2);

            FunctionReferenceICR instanceAddressRef = new FunctionReferenceICR();
            instanceAddressRef.setReference(functionCallExpression.getReferencedFunction());
            instanceAddressRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INSTANCE_ADDRESS);

            getAddress.addOperand(instanceAddressRef);
            barrier.addStatement(getAddress);

            // write all input parameters
            if (!functionCallExpressionICR.getInParameters().isEmpty()) {
                barrier.addStatement(new CommentICR(codeNumber, "Input parameters (part2)"));
            }
            // Inputs are written in the order they were collected. IMMEDIATE_SFX inputs now refer
            // to their snapshot temporaries, while the others still carry their pending statements
            // inside their own nodes.
            for (ParameterInputAssignmentICR parameterICR : functionCallExpressionICR.getInParameters()) {
                parameterICR.setInstanceReference(instancePointer2);
                barrier.addStatement(parameterICR);
            }

            // write all inOut parameters
            if (!functionCallExpressionICR.getInOutParameters().isEmpty()) {
                barrier.addStatement(new CommentICR(codeNumber, "InOut parameters"));
            }
            for (ParameterInOutAssignmentICR parameterICR : functionCallExpressionICR.getInOutParameters()) {
                parameterICR.setInstanceReference(instancePointer2);
                parameterICR.setCodeNumber(codeNumber);
                barrier.addStatement(parameterICR);
            }

            // The call passes the instance address, the code index and a call number. The
            // post-increment means the first call gets 0, the next 1, and so on across all calls
            // generated by this object.
            FunctionReferenceICR codeIndexRef = new FunctionReferenceICR();
            codeIndexRef.setReference(functionCallExpression.getReferencedFunction());
            codeIndexRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.CODE_INDEX);

            CallSystemFunctionICR call = new CallSystemFunctionICR(codeNumber);
            call.setInstanceAddressParameter(instanceAddressRef);
            call.setCodeIndexParameter(codeIndexRef);
            call.setCallNumberParameter(callNumber++);
            barrier.addStatement(call);

            // write all output parameters
            if (!functionCallExpressionICR.getOutParameters().isEmpty()) {
                barrier.addStatement(new CommentICR(codeNumber, "Out parameters"));
            }
            // Outputs are read only after the call statement, because they take values the call
            // has just written into the instance.
            for (ParameterOutputAssignmentICR parameterICR : functionCallExpressionICR.getOutParameters()) {
                // write output parameters

                parameterICR.setInstanceReference(instancePointer2);
                parameterICR.setCodeNumber(codeNumber);
                barrier.addStatement(parameterICR);
            }

            DeclareICR declareICR;
            InternalVariableICR declarationVariable;

            // The callee's POU type is the first type-table entry under the function's type name.
            // The return value lives in the element named after the POU type itself; for a
            // function FOO, that is element FOO.
            PouType pouType = (PouType) ast.getTypeTable().lookup(functionCallExpression.getReferencedFunction().getTypeName()).get(0);
            PouElement pouPropertyElement = pouType.getElement(pouType.getTypeName());
            VariableReference variableReference = new VariableReference(instancePointer2.getName());

            NamedReferenceSegment segment = new NamedReferenceSegment(pouPropertyElement.getName());
            variableReference.addSegment(segment);
            variableReference.setRootType(pouType);

            // The return value is read through a temporary RAM reference: first the POU segment
            // through the FIP instance pointer, then the return element with its generated code
            // prefix.
            VariableReferenceICR refICR = new VariableReferenceICR(SymbolClassEnum.TEMPORARY, StorageClassEnum.RAM);
            refICR.addSegment(new PouSegmentICR(pouType, instancePointer2.getName(), true));

            IType defType = pouPropertyElement.getTypeReference().getReferencedType();
            String codePrefix = VariableNameGenerator.generateCodePrefix(defType, pouPropertyElement.getName());
            refICR.addSegment(new SimpleVariableSegmentICR(pouPropertyElement.getTypeObject(), codePrefix));

            // When the parent on the stack is a complex copy, the return value is copied straight
            // into that copy's target and the parent copy is marked obsolete. The handler returns
            // early, so no FRV temporary is created and no operand is added to the parent.
            if (defType.isComplex()) {
                if (icrStack.peek() instanceof CopyComplexStatementICR) {
                    CopyComplexStatementICR parentCopyICR = (CopyComplexStatementICR) icrStack.peek();
                    parentCopyICR.setObsolete();
                    barrier.addStatement(new CopyComplexStatementICR(codeNumber, parentCopyICR.getResult(), refICR, variations.supportLLVMBuiltins()));
                    statementList.addStatement(barrier);
                    return;
                }

                // Create a dummy Temporary Variable to hold the address of
                // the return value, as it is of complex Type
                InternalVariableICR copyVariableICR = createTemporaryVariable(defType, false, ETemporaryVariablePrefix.COPY);
                // Otherwise a complex return value gets a COPY temporary with real storage and an
                // FRV TADDRESS temporary bound to it. Both are declared before the barrier, and
                // the barrier copies the return element into the COPY temporary. It is this FRV
                // TADDRESS that the side-effect copy for a nested call argument recognises.
                declareICR = new DeclareICR(codeNumber, copyVariableICR);
                statementList.addStatement(declareICR);

                // Now assign that variable the address of the return value
                declarationVariable = createTemporaryVariable(InternalTypes.lookupType(ETypes.TADDRESS.toString()), true, ETemporaryVariablePrefix.FRV);

                DeclareAndAssignICR andAssignICR = new DeclareAndAssignICR(codeNumber, declarationVariable, copyVariableICR);
                statementList.addStatement(andAssignICR);

                barrier.addStatement(new CopyComplexStatementICR(codeNumber, copyVariableICR, refICR, variations.supportLLVMBuiltins()));
                statementList.addStatement(barrier);
            } else {
                // A scalar return value gets an FRV temporary of the return type, declared before
                // the barrier and assigned inside it after the outputs are read.
                declarationVariable = createTemporaryVariable(defType, false, ETemporaryVariablePrefix.FRV);
                declareICR = new DeclareICR(codeNumber, declarationVariable);
                statementList.addStatement(declareICR);

                barrier.addStatement(new AssignStatementICR(codeNumber, declarationVariable, refICR));
                statementList.addStatement(barrier);
            }

            // The FRV temporary becomes the call's value in the parent expression. If the parent
            // does not accept operands, nothing is added.
            IICRNode currentICRNode = icrStack.peek();
            if (currentICRNode instanceof IICRWithOperand) {
                ((IICRWithOperand) currentICRNode).addOperand(declarationVariable);
            }
        }
    }

    /**
     * Adds ICR negative sign operator to current statement list on stack.
     *
     * @param unaryMinusOperator AstElement from new AST
     */
    @Override
    public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator unaryMinusOperator) {
        // Unary minus only marks the node here. The unsigned-conversion and fixed-point overflow
        // handling happens in actOnUnaryExpressionEnd, once the operand is known.
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new UnaryMinusOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Adds ICR positive sign operator to current statement list on stack
     *
     * @param unaryPlusOperator AstElement from new AST
     */
    @Override
    public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator unaryPlusOperator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            ((IICRWithOperator) currentICRNode).setOperator(new UnaryPlusOperatorICR());
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Adds ICR xor operator to current statement list on stack
     *
     * @param xorOperator AstElement from new AST
     */
    @Override
    public void actOnXorOperatorBegin(XorOperator xorOperator) {
        IICRNode currentICRNode = icrStack.peek();
        if (currentICRNode instanceof IICRWithOperator) {
            XorOperatorICR xorOperatorICR = new XorOperatorICR();
            // As with AND and OR, a negated XOR is kept as a flag on the same operator node.
            xorOperatorICR.setNegate(xorOperator.checkIfNot());
            ((IICRWithOperator) currentICRNode).setOperator(xorOperatorICR);
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Creates a new Internal Temp Variable, which was not part of the program
     *
     * @param type     The type of the new Variable
     * @param isRef    Does the new Variable hold a reference to the Type or a
     *                 copy
     * @param inlineID The prefix identifying the kind of the temporary variable
     * @return ICR TemporaryVariable instance
     */
    public InternalVariableICR createTemporaryVariable(IType type, boolean isRef, ETemporaryVariablePrefix inlineID) {

        // The index is unique per prefix only. The first SFX temporary and the first FRV temporary
        // both get index 0, and the second SFX gets 1. Registering the type makes sure its include
        // line is generated.
        int counter = allocateTemporaryIndex(inlineID);
        InternalVariableICR resultTemp = new InternalVariableICR(isRef, type, inlineID, counter);
        this.registerUsedType(type);

        return resultTemp;
    }

    /**
     * The generated text always begins with the accu.h include, followed by one include per used
     * non-builtin type. A diagnostic POU uses its own C file name; any other name becomes c_ plus
     * the lower-cased name, so type MotorCtl gives c_motorctl.h. The filtering step removes the
     * builtin names from the live used-type set.
     */
    public String genereateTypeIncludes() {
        HashSet<String> usedTypeNames = getFilteredUsedTypeNames();
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("#include \"accu.h\"\n");
        for (String className : usedTypeNames) {
            IIec61131Pou pou = ast.getPouTable().getPouByName(className);
            if (pou != null && pou.isDiagPou()) {
                sBuilder.append("#include \"").append(pou.getCFileName()).append(".h\"\n");
            } else {
                sBuilder.append("#include \"c_").append(className.toLowerCase()).append(".h\"\n");
            }
        }
        return sBuilder.toString();
    }

    /**
     * Allocates a unique index suffix for the given prefix.
     * This counter generates the numeric suffix used in temporary variable names.
     */
    protected int allocateTemporaryIndex(ETemporaryVariablePrefix inlineID) {
        // A prefix with no entry yet starts at 0, and every later request stores and returns the
        // previous value plus one. Three requests for the same prefix return 0, 1 and 2.
        int count = 0;
        Integer counter;
        counter = prefixCounters.get(inlineID);
        if (counter != null) {
            count = counter + 1;
        } else {
            count = 0;
        }
        prefixCounters.put(inlineID, count);
        return count;
    }

    /**
     * Removes builtin types from the set of used type names
     *
     * @return set with names of user defined types which need to be included
     */
    private HashSet<String> getFilteredUsedTypeNames() {
        // The builtin names are removed from the field itself, and the live set is returned.
        // Callers therefore hold the generator's own set, so anything they change affects later
        // include generation.
        this.usedTypeNames.removeAll(this.builtinTypeNames);
        return this.usedTypeNames;
    }

    /**
     * Registers the name of the given type as used, after resolving implicit arrays and redefined types
     *
     * @param refType the used type
     */
    public void registerUsedType(IType refType) {
        // The loop keeps unwrapping while either step changes the type, so mixed chains resolve
        // fully. For example, a redefined type over an implicit array of a redefined INT ends at
        // INT. Only the final type's name is recorded.
        boolean changed;
        do {
            changed = false;
            if (refType instanceof ArrayType && ((ArrayType) refType).isImplicit()) {
                changed = true;
                refType = ((ArrayType) refType).getUnderlyingType();
            }
            if (refType instanceof RedefinedType) {
                changed = true;
                refType = ((RedefinedType) refType).getUnderlyingType();
            }
        } while (changed);
        // Adding a name that is already present has no effect. Builtin names are recorded too and
        // removed only when the include list is built.
        this.usedTypeNames.add(refType.getTypeName());
    }

    /**
     * Builds the statements that write a group of input parameters. The pou-path prefix of a
     * variable-reference argument, as returned by VariableReferenceIcrResolver.extractPouPath, is
     * evaluated once into a PPI pointer temporary, and the argument is rewritten to go through
     * that pointer. Each input is preceded by its pending statements, which are moved out of the
     * input node and cleared there.
     */
    protected StatementListICR buildInputParameterStatements(List<ParameterInputAssignmentICR> parameters, long codeNumber, InternalVariableICR instance) {
        StatementListICR gatheringStatements = new StatementListICR();

        /**
         * Modify variableReferenceICRs to PointerVariableReferences and store the pointer into
         * heap variables.
         * This avoids calculation of the paths inside pou structures which would require that
         * each pou have to be checked each time the nested instance variable is accessed
         */
        HashMap<String, TempPouPointerSegmentICR> pouPathAliasMap = new HashMap<>();
        for (ParameterInputAssignmentICR input : parameters) {
            if (input.getAssignOperand() instanceof VariableReferenceICR) {
                /*
                 * Alter VariableReferences
                 */
                VariableReferenceICR pouPath = VariableReferenceIcrResolver.extractPouPath((VariableReferenceICR) input.getAssignOperand());
                /*
                 * Register the types of all segments of the pou path.
                 */
                for (IVariableSegmentICR segmentICR : pouPath.getSegments()) {
                    // All types along the pou path are registered, so their includes exist even
                    // though the rewritten reference goes through a pointer temporary.
                    this.registerUsedType(segmentICR.getType());
                }
                TempPouPointerSegmentICR pointerSegmentICR = null;
                if (!pouPath.getSegments().isEmpty()) {
                    // Paths are shared by their string form. Two inputs reading a.b.x and a.b.y,
                    // with the same pou path, reuse one PPI temporary, and only the first of them
                    // emits its declaration.
                    if (!pouPathAliasMap.containsKey(pouPath.toString())) {
                        // The pointer temporary takes the type of the last segment of the pou path
                        // and is declared as a reference.
                        InternalVariableICR tempPointer = this.createTemporaryVariable(pouPath.getSegments().get(pouPath.
                                getSegments().size() - 1).getType(), true, ETemporaryVariablePrefix.PPI);
                        DeclareAndAssignICR declareVariable = new DeclareAndAssignICR(codeNumber, tempPointer, pouPath);
                        gatheringStatements.addStatement(declareVariable);
                        pointerSegmentICR = new TempPouPointerSegmentICR(tempPointer.getType(), tempPointer.getName());
                        pouPathAliasMap.put(pouPath.toString(), pointerSegmentICR);
                    } else {
                        pointerSegmentICR = pouPathAliasMap.get(pouPath.toString());
                    }
                    // The argument's reference is changed in place to start at the pointer segment
                    // instead of walking the full pou path.
                    VariableReferenceIcrResolver.replacePouPath((VariableReferenceICR) input.getAssignOperand(), pointerSegmentICR);
                    // The input's pending statements are emitted before the input itself, so
                    // anything they compute exists when the assignment reads it.
                    gatheringStatements.addStatementList(input.getAdditionalStatements());
                    input.getAdditionalStatements().clear();
                    gatheringStatements.addStatement(input);
                } else {
                    // An argument without a pou path, or one that is not a variable reference at
                    // all, is emitted unchanged after its pending statements.
                    gatheringStatements.addStatementList(input.getAdditionalStatements());
                    input.getAdditionalStatements().clear();
                    gatheringStatements.addStatement(input);
                }
            } else {
                gatheringStatements.addStatementList(input.getAdditionalStatements());
                input.getAdditionalStatements().clear();
                gatheringStatements.addStatement(input);
            }
        }
        return gatheringStatements;
    }


    protected void runIcrWalkers(IICRNode walkerTarget, boolean diagCode) {
        // The walkers run in a fixed sequence, and each one passes over the whole target before
        // the next starts. Three of them receive this generator, which gives them its public
        // helpers such as createTemporaryVariable and registerHeapVariableConstant.
        walkerTarget.acceptWalker(new DivModSystemFunctionReplacer());

        walkerTarget.acceptWalker(new Mul64SystemFunctionReplacer());

        walkerTarget.acceptWalker(new ImplicitConversionWalker(this));

        walkerTarget.acceptWalker(new MaskWriterIcrWalker(this));

        walkerTarget.acceptWalker(new OptimizeTrivialIcrWalker());

        walkerTarget.acceptWalker(new AutologicalCompareFixWalker());

        walkerTarget.acceptWalker(new HeapConstantVariableReplacer(this));

        walkerTarget.acceptWalker(new MinMaxLiteralReplacer());

        // The diagnostic optimizer runs only for diagnostic code, and always after every other
        // walker.
        if (diagCode) {
            walkerTarget.acceptWalker(new DiagCodeOptimizer());
        }
    }

    /**
     * Converts the given operand to the given type if that type is a real or fixed point type and a conversion
     * is available; the converted value is held in a newly created temporary variable and the needed type
     * conversion statements are added.
     *
     * @param codeNumber     the code number
     * @param icrWithMembers with added statements
     * @param expr           the expression
     * @param type           the result type
     * @return the non-changed expression is the conversion is not needed, else the newly created operand, which holds
     * the converted values
     */
    public IICROperand convertToCommonType(long codeNumber, IICRWithStatements icrWithMembers, IICROperand expr, IType type) {
        // Only real and fixed-point target types can trigger a conversion. If the conversion table
        // has a command for the operand's type qualifier and the target's, the result is held in a
        // TYC value temporary. The conversion statements go into the given container, and the
        // temporary is returned in place of the expression; for example, a DINT operand converted
        // to REAL yields a REAL TYC temporary. Otherwise the expression comes back unchanged.
        if (type.isAnyReal() || type.isAnyFixed()) {
            IcrConversionBuilder builder = new IcrConversionBuilder(this);

            TypeConvertEnum conversionCommand = TypeConversion.getConversionCommand(expr.getType().getTypeQualifier(), type.getTypeQualifier(), true);
            if (null != conversionCommand) {
                InternalVariableICR result = createTemporaryVariable(type, false, ETemporaryVariablePrefix.TYC);
                icrWithMembers.addStatementList(builder.getIcrSegmentForConversion(codeNumber, conversionCommand, result, expr));
                return result;
            }
        }
        return expr;
    }

    /**
     * Determines whether the given operand needs a temporary copy: it cannot be used as reference or its type
     * qualifier differs from the given type.
     *
     * @param lhs the operand
     * @param rhs the expected type
     * @return true if a temporary copy is needed
     */
    protected boolean needsTemporaryCopy(IICROperand lhs, IType rhs) {
        // A copy is needed when the operand cannot be used by reference, or when its type
        // qualifier differs. For example, an INT variable bound to a DINT parameter needs one even
        // though it could be referenced.
        boolean needsTemporaryCopy = !lhs.canBeUsedAsReference() ||
                (lhs.getType().getTypeQualifier() != rhs.getTypeQualifier());
        return needsTemporaryCopy;
    }

    /**
     * Checks whether the Operand is a VariableReferenceICR with type BOOL and a member before the last,
     * which is a DiagItem.
     * e.g. x := myDiagItemList[i].errorBoolean;
     *
     * @param lhs the operand to check
     * @return true if the operand is a BOOL member of a DiagItem
     */
    protected boolean isDiagItemBoolOperand(IICROperand lhs) {
        // Only a BOOL variable reference qualifies. Its second-to-last segment must be of type
        // DIAG_ITEM, and the size check keeps references with fewer than two segments from
        // indexing out of range.
        if (lhs instanceof VariableReferenceICR && lhs.getType().getTypeQualifier() == ETypes.BOOL) {
            ArrayList<IVariableSegmentICR> segments = ((VariableReferenceICR) lhs).getSegments();
            int ldx = segments.size();
            if (ldx >= 2 && segments.get(ldx - 2).getType().getTypeQualifier() == ETypes.DIAG_ITEM) {
                return true;
            }
        }
        return false;
    }

    public CompilerVariations getVariations() {
        return variations;
    }

    /**
     * Gives helpers outside this class access to the ICR stack. Only array index segments can be
     * pushed, and each push must be matched by popFromIcrStack so the handlers above find the
     * nodes they expect.
     */
    public void pushToIcrStack(ArrayIndexSegmentICR indexSegmentICR) {
        this.icrStack.push(indexSegmentICR);
    }

    public IICRNode popFromIcrStack() {
        return this.icrStack.pop();
    }

    public void registerHeapVariableConstant(IICROperand expression) {
        // The key is the literal's constant name. The first operand registered under a name is
        // kept and later ones are ignored. Any other operand kind is stored under the null key,
        // which HashMap accepts once.
        String key = null;
        if (expression instanceof FloatLiteralICR) {
            key = ((FloatLiteralICR) expression).getConstantName();
        } else if (expression instanceof IntegerLiteralICR) {
            key = ((IntegerLiteralICR) expression).getConstantName();
        }
        if (!constantHeapLiterals.containsKey(key)) {
            constantHeapLiterals.put(key, expression);
        }
    }

    /**
     * Returns the same live, filtered set that genereateTypeIncludes iterates.
     */
    public Collection<? extends String> getIncludedTypes() {
        return getFilteredUsedTypeNames();
    }

    public void setFixedPointHeaderNeeded(boolean fixedPointHeaderNeeded) {
        this.fixedPointHeaderNeeded = fixedPointHeaderNeeded;
    }

    /**
     * Reports only what was last passed to setFixedPointHeaderNeeded, and false if it was never
     * called.
     */
    public boolean needsFixedPointHeader() {
        return fixedPointHeaderNeeded;
    }
}
