/*
 * Implemented by initializer nodes that wrap a single child initializer, which can be read or
 * replaced.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

public interface IHaveAChildInitializer
{
    public ABaseInitializer getInitializer();

    public void setInitializer(ABaseInitializer i);
}
