/*
 * Represents a power operation as a call to a runtime helper whose return value is assigned to a
 * target operand, and renders it as C-like text. The constructor supplies the type and all four
 * operands, and the setters let later code replace them. A type size of 8 selects one helper name
 * and every other size selects the other, so no size is rejected here. The rendered call passes
 * the task data pointer and the addresses of result, left and right, each argument on its own
 * line, with the trailing comments aligned in one column.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class PowSystemFunctionICR extends AICRStatement
{
    private IType operationType;

    private IICROperand result;
    private IICROperand left;
    private IICROperand right;
    /**
     * Receives the helper's return value through the assignment in front of the call. This is
     * separate from result, which is passed by address.
     */
    private IICROperand target;

    public PowSystemFunctionICR(long codeNumber, IType operationType, IICROperand result, IICROperand left, IICROperand right, IICROperand target)
    {
        super(codeNumber);

        this.operationType = operationType;
        this.result = result;
        this.left = left;
        this.right = right;
        this.target = target;
    }

    @Override
    public String toString(int indentSize)
    {
        String functionName;

        // Size 8 picks the first name; any other size, including 0, falls through to the second.
        if (this.operationType.getTypeSize() == 8)
        {
            functionName = "X_RPL_SYSTEMFUNCTIONS_u32Pow64";
        }
        else
        {
            functionName = "X_RPL_SYSTEMFUNCTIONS_u32Pow32";
        }

        StringBuilder result           = new StringBuilder();
        StringBuilder sb_taskaddr      = new StringBuilder();
        StringBuilder sb_result        = new StringBuilder();
        StringBuilder sb_left          = new StringBuilder();
        StringBuilder sb_right         = new StringBuilder();

        // The call is prefixed with "target = ", so target must render as an assignable
        // expression.
        result.append(IcrUtil.indent(indentSize)).append(target).append(" = ").append(functionName).append("(\n");

        sb_taskaddr.append(IcrUtil.indent(indentSize + 3)).append("__ptTaskData,");
        sb_result.append(IcrUtil.indent(indentSize + 3)).append("&(").append(this.result).append("),");
        sb_left.append(IcrUtil.indent(indentSize + 3)).append("&(").append(this.left).append("),");
        // right is the last argument, so it carries no trailing comma.
        sb_right.append(IcrUtil.indent(indentSize + 3)).append("&(").append(this.right).append(")");

        // Each line is padded to linesize + 3. For example, with lines of 20, 26, 23 and 24
        // characters, linesize is 26, so padding of 9, 3, 6 and 5 puts every comment at the same
        // column.
        int linesize = IcrUtil.max(sb_taskaddr.length(), sb_result.length(), sb_left.length(), sb_right.length());

        sb_taskaddr.append(IcrUtil.indent(((linesize + 3) - sb_taskaddr.length()))).append("// task address\n");
        sb_result.append(IcrUtil.indent(((linesize + 3) - sb_result.length()))).append("// pow result\n");
        sb_left.append(IcrUtil.indent(((linesize + 3) - sb_left.length()))).append("// left operand\n");
        sb_right.append(IcrUtil.indent(((linesize + 3) - sb_right.length()))).append("// right operand\n");

        result.append(sb_taskaddr);
        result.append(sb_result);
        result.append(sb_left);
        result.append(sb_right);

        // The closing parenthesis goes at the outer indent, below the assignment line.
        result.append(IcrUtil.indent(indentSize)).append(");\n");

        return result.toString();
    }

    public void setOperationType(IType operationType)
    {
        this.operationType = operationType;
    }

    /**
     * Lets walkers read the type that decided the helper name, for example after setOperationType
     * has changed it.
     */
    public IType getOperationType()
    {
        return this.operationType;
    }

    public IICROperand getResult()
    {
        return result;
    }

    public void setResult(IICROperand result)
    {
        this.result = result;
    }

    public IICROperand getLeft()
    {
        return left;
    }

    public void setLeft(IICROperand left)
    {
        this.left = left;
    }

    public IICROperand getRight()
    {
        return right;
    }

    public void setRight(IICROperand right)
    {
        this.right = right;
    }

    /**
     * Walkers dispatch to a traversal method specific to this node type.
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traversePowSystemFunctionICR(this);
    }
}
