/*
 * Models the logical "&&" operator as an ALogicalOperandICR, which can be built with or without a
 * RuleSet; it prints "&&" and dispatches to the walker's logical-and traversal.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ALogicalOperandICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * LogicalAndOperatorICR Explanation of the structure<br>
 *         extends {@link ALogicalOperandICR}
 */
public class LogicalAndOperatorICR extends ALogicalOperandICR {

    public LogicalAndOperatorICR() {
        super();
    }

    /**
     * Hands the RuleSet straight to the ALogicalOperandICR constructor; this class keeps no field
     * of its own for it.
     */
    public LogicalAndOperatorICR(RuleSet ruleSet) {
        super(ruleSet);
    }

    @Override
    public String toString(int indent) {
        return "&&";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseLogicalAndOperatorICR(this);
    }

}
