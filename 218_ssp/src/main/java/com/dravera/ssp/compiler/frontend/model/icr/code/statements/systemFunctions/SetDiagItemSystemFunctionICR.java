/*
 * Represents a call that sets the state of a diagnostic item, rendered as C-like text. Operands
 * come from addOperand in order (the diagnostic item, then the value to set) or from the two
 * setters. The call passes the task data pointer, this statement's own code number taken from the
 * base class, the address of the diagnostic item, and the value itself. The trailing comments on
 * the last three arguments are aligned in one column.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class SetDiagItemSystemFunctionICR extends AICRStatement implements IICRWithOperand
{
    /**
     * Passed by address in the rendered call.
     */
    private IICROperand diagItem;
    /**
     * The value to assign, passed by value rather than by address.
     */
    private IICROperand inOperand;

    public SetDiagItemSystemFunctionICR(long codeNumber)
    {
        super(codeNumber);
    }

    @Override
    public String toString(int indentSize)
    {
        StringBuilder result        = new StringBuilder();
        StringBuilder sb_taskaddr   = new StringBuilder();
        StringBuilder sb_codenumber = new StringBuilder();
        StringBuilder sb_diagitem   = new StringBuilder();
        StringBuilder sb_inoperand  = new StringBuilder();

        result.append(IcrUtil.indent(indentSize)).append("X_RPL_SYSTEMFUNCTIONS_u32SetStateOfDiagnosticItem (\n");

        // This line already ends in a newline and gets no trailing comment. Its length, including
        // that newline, still counts toward linesize.
        sb_taskaddr.append(IcrUtil.indent(indentSize + 3)).append("__ptTaskData,\n");
        // getCodeNumber is the number given to the constructor, so the emitted call carries the
        // node's own position in the code.
        sb_codenumber.append(IcrUtil.indent(indentSize + 3)).append(getCodeNumber()).append(",");
        sb_diagitem.append(IcrUtil.indent(indentSize + 3)).append("&(").append(this.diagItem).append("),");
        // The closing ");" is on the same line as the value, so no separate closing line is
        // appended after the arguments.
        sb_inoperand.append(IcrUtil.indent(indentSize + 3)).append(this.inOperand).append(");");

        // Padding is linesize minus the line's length plus 3. Lines of 18, 25 and 22 characters
        // with linesize 25 get 10, 3 and 6 spaces.
        int linesize = IcrUtil.max(sb_taskaddr.length(), sb_codenumber.length(), sb_diagitem.length(), sb_inoperand.length());
        sb_codenumber.append(IcrUtil.indent(linesize - sb_codenumber.length() + 3)).append("// code number\n");
        sb_diagitem.append(IcrUtil.indent(linesize - sb_diagitem.length() + 3)).append("// diagItem\n");
        sb_inoperand.append(IcrUtil.indent(linesize - sb_inoperand.length() + 3)).append("// boolvalue to set\n");

        result.append(sb_taskaddr.toString());
        result.append(sb_codenumber.toString());
        result.append(sb_diagitem.toString());
        result.append(sb_inoperand.toString());

        return result.toString();
    }

    @Override
    public void addOperand(IICROperand operand)
    {
        // The first operand becomes the diagnostic item and the second the value. Any further
        // operands are ignored without an error.
        if (this.diagItem == null)
        {
            this.diagItem = operand;
        }
        else
        {
            if (this.inOperand == null)
            {
                this.inOperand = operand;
            }
        }
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
       walker.traverseSetDiagItemSystemFunctionICR(this);
    }

    public IICROperand getDiagItem()
    {
        return diagItem;
    }

    public IICROperand getInOperand()
    {
        return inOperand;
    }

    public void setDiagItemOperand(IICROperand diagItemOperand)
    {
        this.diagItem = diagItemOperand;
    }

    /**
     * Overwrites the value slot directly, even if addOperand already filled it.
     */
    public void setAssignOperand(IICROperand assignOperand)
    {
        this.inOperand = assignOperand;
    }
}
