/*
 * Root ICR node type: renders itself as text for an int level and accepts a walker.
 */
package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public interface IICRNode {

    public String toString(int level);

    /** walk around ICR node. */
    public void acceptWalker(IIcrBaseWalker walker);
}
