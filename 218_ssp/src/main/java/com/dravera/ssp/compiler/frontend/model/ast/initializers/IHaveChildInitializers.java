/*
 * Implemented by initializer nodes that take several children, appended one at a time.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

public interface IHaveChildInitializers
{
    public void addChildInitializer(ABaseInitializer i);
}
