/*
 * Marks a jump target by printing the label followed by ":;", so the label sits on an empty
 * statement, and hands itself to a walker.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class JumpLabelICR extends AICRStatement
{
    private String label;

    public JumpLabelICR(String label, long id)
    {
        super(id);
        this.label = label;
    }

    @Override
    public String toString(int indent)
    {
        StringBuilder sb = new StringBuilder();

        // The indent argument is ignored, so labels always start at column zero.
        sb.append(label).append(":;\n");

        return sb.toString();
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseJumpLabelICR(this);
    }
}
