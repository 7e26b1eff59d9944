/*
 * Models the logical "||" operator as an ALogicalOperandICR. Like the logical-and node, it has a
 * no-argument constructor and one taking a RuleSet, and both delegate to the base class.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ALogicalOperandICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * LogicalOrOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link ALogicalOperandICR}
 */
public class LogicalOrOperatorICR extends ALogicalOperandICR {

    /**
     * Uses the base class's no-argument constructor, so any RuleSet handling is left to
     * ALogicalOperandICR.
     */
    public LogicalOrOperatorICR() {
        super();
    }

    public LogicalOrOperatorICR(RuleSet ruleSet) {
        super(ruleSet);
    }

    @Override
    public String toString(int indent) {
        return "||";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseLogicalOrOperatorICR(this);
    }

}
