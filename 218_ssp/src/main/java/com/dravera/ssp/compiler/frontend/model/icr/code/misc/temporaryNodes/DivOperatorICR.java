/*
 * Division operator node that renders as the C "/" symbol whatever the indent, and dispatches
 * itself to the walker's division handler.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ACommonResultOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class DivOperatorICR extends ACommonResultOperatorICR {
    @Override
    public String toString(int indent) {
        return "/";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseDivOperatorICR(this);
    }
}
