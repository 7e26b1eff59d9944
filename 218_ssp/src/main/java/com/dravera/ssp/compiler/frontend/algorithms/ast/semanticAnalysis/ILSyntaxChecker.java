package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Vector;

/**
 * <p>
 * Visitor checks that the instruction list is valid.
 * </p>
 */
public class ILSyntaxChecker extends StateControlledVisitor
{

    /**
     * Labels seen so far in the top-most instruction list; a duplicate is reported and not added,
     * so each name appears here once.
     */
    private final Vector<JumpLabel> declaredLabels = new Vector<>();
    /**
     * Destinations of every jump met during the walk, checked against declaredLabels only when the
     * top-most list ends.
     */
    private final Vector<JumpLabel> jumpLabels = new Vector<>();
    /**
     * Depth counter for nested expression instructions: the label check and the reset run only
     * while this is empty, so labels inside parentheses count toward the enclosing list.
     */
    private final LinkedList<ExpressionInstruction> expressionStack = new LinkedList<>();

    /**
     * <p>
     * Check that an instruction list starts with an LD, an unconditional
     * jump, call or return, a formal function call, or a label.
     * </p>
     * 
     * @param list
     *            container for the statements
     */
    @Override
    public void actOnInstructionListBegin(InstructionList list)
    {
        // An empty list passes; only the first statement is tested here, and later starts are
        // tested after block-terminating instructions in traverseInstructionList.
        if (!list.getContainedStatements().isEmpty()
                && !isValidStart(list.getContainedStatements().get(0)))
        {
            reportNodeProblem(list, EProblemType.SYNTAX_ERROR,
                    "The first instruction in the instruction list or parenthesis cannot begin an instruction list");
        }
    }

    /**
     * <p>
     * Ensure that every instruction except NOT has an operand and that there
     * is no operand for NotOperator. Do not allow constants as operands for
     * StoreOperator, SetOperator and ResetOperator.
     * </p>
     * 
     * @param instruction
     *            a simple instruction
     */
    @Override
    public void actOnSimpleInstructionBegin(SimpleInstruction instruction)
    {

        // check for operator and operand
        if (instruction.getOperand() == null)
        {
            if (!(instruction.getOperator() instanceof NotOperator))
            {
                reportNodeProblem(instruction, EProblemType.SYNTAX_ERROR,
                        "Missing Operand in an Instruction");
            }
        }
        else
        {
            if (instruction.getOperator() instanceof NotOperator)
            {
                reportNodeProblem(instruction, EProblemType.SYNTAX_ERROR,
                        "A NOT instruction cannot have an operand");
            }
        }

        // if there is a store, set, or reset operator then ensure that there is no CONSTANT and not an
        // expression.   IF there is a load then check for correct scope
        if (instruction.getOperator() instanceof STOperator
                || instruction.getOperator() instanceof SOperator
                || instruction.getOperator() instanceof ROperator)
        {
            // check to see if there is only a variable to store/set/reset to.
            if ((instruction.getOperand() instanceof OperandExpression))
            {
                // A constant or other non-variable operand is reported here and also by the
                // constant check below, so one line can yield two problems.
                if (!(((OperandExpression) instruction.getOperand())
                        .getOperand() instanceof VariableReference))
                {

                    reportNodeProblem(instruction, EProblemType.SYNTAX_ERROR,
                            "ST, S and R instructions need to have a variable as an operand");
                }
                if (instruction.getOperand().isExpressionConstant())
                {
                    reportNodeProblem(instruction, EProblemType.SYNTAX_ERROR,
                        		      "Operand to a Store, Set, or Reset instruction is CONSTANT");
                }

                if (((OperandExpression) instruction.getOperand())
                        .getOperand() instanceof VariableReference)
                {
                    // var and ref hold the same reference; the input check and the target check
                    // each use their own copy.
                    VariableReference var = (VariableReference) ((OperandExpression) instruction
                            .getOperand()).getOperand();
                    VariableReference ref = (VariableReference) ((OperandExpression) instruction
                            .getOperand()).getOperand();
                    if (ref.getReferencedVariable().isInput())
                    {
                        reportNodeProblem(instruction, EProblemType.SYNTAX_ERROR,
                                " A VAR_INPUT cannot be stored.");
                    }

                    // setTarget(true) checks the variable as a write destination; the LD branch
                    // below passes false to check it as a read source.
                    VariableReferenceCheckVisitor vrcv = new VariableReferenceCheckVisitor();
                    vrcv.setTarget(true);
                    var.acceptWalker(vrcv);
                    if (vrcv.hasError())
                    {
                        addProblems(vrcv.getErrors());
                    }

                }
            }

        }
        else if (instruction.getOperator() instanceof LDOperator
                && instruction.getOperand() instanceof OperandExpression
                && ((OperandExpression) instruction
                        .getOperand()).getOperand() instanceof VariableReference) {
        	VariableReference var = (VariableReference) ((OperandExpression) instruction
                    .getOperand()).getOperand();
        	VariableReferenceCheckVisitor vrcv = new VariableReferenceCheckVisitor();
            vrcv.setTarget(false);
            var.acceptWalker(vrcv);
            if (vrcv.hasError())
            {
                // Unlike the store branch, a bad LD operand also sets the error flag, which the
                // state-controlled walk uses to stop traversal of this node.
                setErrorFlag(); 
                addProblems(vrcv.getErrors());
            }
        }
    }

    /**
     * <p>
     * Keep track of jumps and labels. A list of jump labels is maintained
     * with this method.  The full analysis of jump labels is done in 
     * {@link ILSyntaxChecker#actOnInstructionListEnd(InstructionList)}
     * </p>
     * 
     * @param instruction
     *            A jump instruction
     */
    @Override
    public void actOnJumpInstructionBegin(JumpInstruction instruction)
    {
        jumpLabels.add(instruction.getJumpLabel());
    }

    /**
     * <p>
     * Keep track of jumps and labels.  The label is added to a list of already
     * declared labels.  Each label must be unique.
     * </p>
     * 
     * @param label
     *            A jump label
     */
    @Override
    public void actOnJumpLabelBegin(JumpLabel label)
    {
        // Labels are compared with equals, so uniqueness depends on JumpLabel's equality, not on
        // object identity.
        boolean uniqueLabel = true;
        for (JumpLabel alreadyDeclared : declaredLabels)
        {
            if (alreadyDeclared.equals(label))
            {
                uniqueLabel = false;
                break;
            }
        }
        if (!uniqueLabel)
        {
            reportNodeProblem(label, EProblemType.SYNTAX_ERROR,
                    "The label " + label.getLabelName()
                            + " appears multiple times.");
        }
        else
        {
            declaredLabels.add(label);
        }
    }

    /**
     * <p>
     * At the end of the top most instruction list, make sure that every jump
     * points to a declared label, then reset the collected jumps and labels.
     * </p>
     * 
     * @param list
     *            container for the statements
     */
    @Override
    public void actOnInstructionListEnd(InstructionList list)
    {
        // Only the top most Instruction should do this
        if (expressionStack.isEmpty())
        {
            // Check that a destination label exists
            boolean labelFound = false;
            for (JumpLabel jumpLabel : jumpLabels)
            {
                for (JumpLabel declaredLabel : declaredLabels)
                {
                    if (jumpLabel.equals(declaredLabel))
                    {
                        labelFound = true;
                        break;
                    }
                }
                if (!labelFound)
                {
                    reportNodeProblem(list, EProblemType.SYNTAX_ERROR,
                            "Jump '" + jumpLabel.getLabelName() + "' points to a label that does not exist.");
                }

                // Reset for the next jump; without it one match would hide every later missing
                // label.
                labelFound = false;
            }
            // Cleared so that the next top-level list starts with no labels or jumps from this
            // one.
            jumpLabels.clear();
            declaredLabels.clear();
        }

    }

    /**
     * <p>
     * Mark the expression as constant when its operand is constant.
     * </p>
     * 
     * @param expr
     *            an operand expression
     */
    @Override
    public void actOnOperandExpressionEnd(OperandExpression expr)
    {
        if (expr.getOperand() != null)
        {
            // Computed on the way out so that the ST/S/R check, which runs on the enclosing
            // instruction's begin, can read the flag when the same node is visited again.
            expr.setExpressionConstant(expr.getOperand().isConstant());
        }
    }

    /**
     * <p>
     * Overriding actOnInstructionsList and traversal methods to reduce calling
     * children nodes when there is already a problem flag set for this node. 
     * Also checks that an instruction following a function block call,
     * unconditional jump or unconditional return can begin an instruction list.
     * </p>
     * 
     * @param list
     *            the instructions list
     */
    @Override
    public void traverseInstructionList(InstructionList list)
    {
        actOnInstructionListBegin(list);
        if (getState() == VisitorStateEnum.WORKING)
        {
            // A ListIterator is used so the statement after a block-terminating one can be peeked
            // at and then stepped back over.
            ListIterator<AInstruction> iter = list.getContainedStatements()
                    .listIterator();
            while (iter.hasNext())
            {
                AInstruction inst = iter.next();
                if (isBlockTerminating(inst) && iter.hasNext())
                {
                    // The following instruction must be able to start a new list, e.g. LD x or a
                    // labelled empty line; an ST right after an unconditional JMP is rejected.
                    if (!isValidStart(iter.next()))
                    {
                        reportNodeProblem(list, EProblemType.SYNTAX_ERROR,
                                "Inproper instruction following a function block call, unconditional jump, or unconditional return.");
                    }
                    // Step back so the peeked instruction is still visited by the normal loop.
                    iter.previous();
                }
                inst.acceptWalker(this);
            }
            
        }

        // A child may have switched off traversal; restore WORKING so siblings after this list are
        // still visited.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL)
        {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING)
        {
            actOnInstructionListEnd(list);
        }
    }

    /**
     * Detect if the Instruction is a block terminating Instruction. Return true
     * if the Instruction is a FB, unconditional jump, or unconditional return.
     * 
     * @param inst
     *            Instruction to test
     * @return true if the Instruction is a FB, unconditional jump, or
     *         unconditional return.
     */
    private boolean isBlockTerminating(AInstruction inst)
    {
        if (inst instanceof FBCallInstruction)
        {
            return true;
        }
        if (inst instanceof JumpInstruction && ((JumpInstruction) inst).isUnconditional())
        {
            return true;
        }
        if (inst instanceof ReturnInstruction && ((ReturnInstruction) inst).isUnconditional())
        {
            return true;
        }
        return false;
    }

    /**
     * <p>
     * Keeps track of nested expression instructions so that the label check
     * is only done for the top most instruction list.
     * </p>
     * 
     * @param expr
     *            an Expression Instruction
     */
    @Override
    public void traverseExpressionInstruction(ExpressionInstruction expr)
    {
        // Push before and pop after the default traversal so nested instruction lists see a
        // non-empty stack.
        expressionStack.push(expr);

        super.traverseExpressionInstruction(expr);

        expressionStack.pop();
    }

    /**
     * Valid starts: LD, unconditional jump, FB call or return, formal function call, or an empty
     * instruction that carries a label. Any other instruction, including a conditional jump, is
     * rejected.
     */
    private boolean isValidStart(AInstruction instruction)
    {
        if (instruction instanceof SimpleInstruction)
        {
            if (((SimpleInstruction) instruction)
                    .getOperator() instanceof LDOperator)
            {
                return true;
            }
        }
        else if (instruction instanceof JumpInstruction)
        {
            if (((JumpInstruction) instruction).isUnconditional())
            {
                return true;
            }
        }
        else if (instruction instanceof FBCallInstruction)
        {
            if (((FBCallInstruction) instruction).isUnconditional())
            {
                return true;
            }
        }
        else if (instruction instanceof FunctionCallInstruction)
        {
            if (((FunctionCallInstruction) instruction).isFormal())
            {
                return true;
            }
        }
        else if (instruction instanceof ReturnInstruction)
        {
            if (((ReturnInstruction) instruction).isUnconditional())
            {
                return true;
            }
        }
        else if (instruction instanceof EmptyInstruction
                && !instruction.getJumpLabels().isEmpty())
        {
            return true;
        }
        return false;
    }

}
