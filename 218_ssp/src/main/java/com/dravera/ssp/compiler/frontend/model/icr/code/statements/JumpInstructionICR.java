/*
 * Represents a jump to a named label, either unconditional or guarded by an accumulator operand,
 * and prints itself as C-like text. The condition defaults to NONE, so a plain "goto label;" is
 * emitted unless setCondition is called. A conditional jump also needs setAccuOperand, because
 * toString prints conditionOperand inside the if.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * General jump instruction: goto ... or, conditioned on the accumulator operand, if(Accumulator) goto ...
 */
public class JumpInstructionICR extends AICRStatement
{
    /**
     * C jumps when the accumulator is true, CN when it is false, and NONE prints no if-block.
     */
    public static enum JumpCondition
    {
        C, //IF(C)
        CN, //IF(!C)
        NONE
    }

    private String label;
    private JumpCondition condition = JumpCondition.NONE;
    private AccumulatorICR conditionOperand;

    public JumpInstructionICR(String label, long id)
    {
        super(id);
        this.label = label;
    }

    @Override
    public String toString(int indent)
    {
        StringBuilder sb = new StringBuilder();
        if (condition != JumpCondition.NONE)
        {
            sb.append(IcrUtil.indent(indent)).append("if(");
            if (condition == JumpCondition.CN)
            {
                sb.append("!");
            }
            sb.append(conditionOperand).append(")\n");
            sb.append(IcrUtil.indent(indent)).append("{\n");
            indent = indent + 3;
        }

        sb.append(IcrUtil.indent(indent)).append("goto ").append(label).append(";\n");

        if (condition != JumpCondition.NONE)
        {
            sb.append(IcrUtil.indent(indent - 3)).append("}\n");
        }

        return sb.toString();
    }

    public JumpCondition getCondition()
    {
        return condition;
    }

    public void setCondition(JumpCondition condition)
    {
        this.condition = condition;
    }

    public void setAccuOperand(AccumulatorICR condition)
    {
        this.conditionOperand = condition;

    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseJumpInstructionICR(this);
    }

    public AccumulatorICR getConditionOperand()
    {
        return conditionOperand;
    }
}
