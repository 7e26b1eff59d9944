/*
 * Represents a multiplication for operation types of size 8 as a call to a runtime helper, and
 * renders that call as C-like source text. Operands arrive either in order through addOperand
 * (result first, then the two factors) or through the setters. The operation type must be set
 * before toString runs, because rendering reads its signedness and size to pick the helper name.
 * The rendered call passes the task data pointer and the addresses of the result and both factors,
 * one argument per line, with the trailing comments lined up in one column.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class MulSystemFunctionICR extends AICRStatement implements IICRWithOperand, IICRWithResultOperand
{
    /**
     * Must be non-null before toString, which reads both isSigned and getTypeSize from it.
     */
    private IType operationType;

    /**
     * Filled first by addOperand; the helper writes the product through the address passed for it.
     */
    private IICROperand result;
    private IICROperand factor1;
    private IICROperand factor2;

    public MulSystemFunctionICR(long codeNumber)
    {
        super(codeNumber);
    }

    @Override
    public String toString(int indentSize)
    {
        String functionName;

        // Signedness only chooses between two helper names; a size other than 8 throws
        // InternalCompilerException on both paths, so this node is valid only for size-8 types.
        if (this.operationType.isSigned())
        {
            if (this.operationType.getTypeSize() == 8)
            {
                functionName = "X_RPL_SYSTEMFUNCTIONS_u32Mul64";
            }
            else
            {
                throw new InternalCompilerException("no need to call a system function for 32 bit multiplication (or smaller)");
            }
        }
        else
        {
            if (this.operationType.getTypeSize() == 8)
            {
                functionName = "X_RPL_SYSTEMFUNCTIONS_u32MulU64";
            }
            else
            {
                throw new InternalCompilerException("no need to call a system function for 32 bit multiplication (or smaller)");
            }
        }

        // Each argument line is built in its own builder so that its length can be measured before
        // its alignment comment is appended.
        StringBuilder result           = new StringBuilder();
        StringBuilder sb_taskaddr      = new StringBuilder();
        StringBuilder sb_result        = new StringBuilder();
        StringBuilder sb_factor1       = new StringBuilder();
        StringBuilder sb_factor2       = new StringBuilder();

        result.append(IcrUtil.indent(indentSize)).append(functionName).append("(\n");

        sb_taskaddr.append(IcrUtil.indent(indentSize + 3)).append("__ptTaskData,");
        sb_result.append(IcrUtil.indent(indentSize + 3)).append("&(").append(this.result).append("),");
        sb_factor1.append(IcrUtil.indent(indentSize + 3)).append("&(").append(factor1).append("),");
        // The last argument has no trailing comma because the closing parenthesis goes on its own
        // line.
        sb_factor2.append(IcrUtil.indent(indentSize + 3)).append("&(").append(factor2).append(")");

        // linesize is the length of the longest argument line. With lengths 20, 24, 22 and 21,
        // linesize is 24, and each line gets an indent of 27 minus its own length (7, 3, 5 and 6),
        // so every comment starts at the same column.
        int linesize = IcrUtil.max(sb_taskaddr.length(), sb_result.length(), sb_factor1.length(), sb_factor2.length());

        sb_taskaddr.append(IcrUtil.indent(((linesize + 3) - sb_taskaddr.length()))).append("// task address\n");
        sb_result.append(IcrUtil.indent(((linesize + 3) - sb_result.length()))).append("// multiplication result\n");
        sb_factor1.append(IcrUtil.indent(((linesize + 3) - sb_factor1.length()))).append("// factor1\n");
        sb_factor2.append(IcrUtil.indent(((linesize + 3) - sb_factor2.length()))).append("// factor2\n");

        result.append(sb_taskaddr);
        result.append(sb_result);
        result.append(sb_factor1);
        result.append(sb_factor2);

        // Closes the call at the outer indent level, matching the line that opened it.
        result.append(IcrUtil.indent(indentSize)).append(");\n");

        return result.toString();
    }

    @Override
    public void addOperand(IICROperand operand)
    {
        // Slots fill strictly in order: result, then factor1, then factor2. A fourth operand
        // throws InternalCompilerException.
        if (this.result == null)
        {
            this.result = operand;
        }
        else if (this.factor1 == null)
        {
            this.factor1 = operand;
        }
        else if (this.factor2 == null)
        {
            this.factor2 = operand;
        }
        else
        {
            throw new InternalCompilerException("Too many operands for ModSystemFunctionICR");
        }
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseMulSystemFunctionICR(this);
    }

    public void setOperationType(IType operationType)
    {
        this.operationType = operationType;
    }

    /**
     * The setters overwrite a slot directly, whatever addOperand has already filled.
     */
    public void setFactor1(IICROperand factor1)
    {
        this.factor1 = factor1;
    }

    public void setFactor2(IICROperand factor2)
    {
        this.factor2 = factor2;
    }

    @Override
    public IICROperand getResultOperand()
    {
        return this.result;
    }

    /**
     * Accepts only an InternalVariableICR, although getResultOperand returns the general operand
     * type.
     */
    public void setResult(InternalVariableICR result)
    {
        this.result = result;
    }

    public IICROperand getFactor1()
    {
        return factor1;
    }

    public IICROperand getFactor2()
    {
        return factor2;
    }
}
