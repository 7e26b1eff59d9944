/*
 * Power operator node with no C rendering: toString throws, so a pass before C generation must
 * rewrite or replace it. Walkers reach it through their power handler.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ACommonResultOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class PowOperatorICR extends ACommonResultOperatorICR {
    @Override
    public String toString(int indent) {
        throw new InternalCompilerException("PowOperatorICR cannot be lowered to C code. Check C code generation.");
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traversePowOperatorICR(this);
    }
}
