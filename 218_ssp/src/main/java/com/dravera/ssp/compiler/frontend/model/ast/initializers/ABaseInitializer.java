/*
 * Abstract base for initializer nodes in the AST; each subclass implements copy to duplicate
 * itself.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

public abstract class ABaseInitializer extends AAstNode
{
    private static final long serialVersionUID = -7556528012783583582L;

    public abstract ABaseInitializer copy();

}
