/*
 * Pairs a task parameter's inherited formal reference with the source expression assigned to it.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

public interface ITaskParameterAssignment extends IParameterAssignment {

    public Expression getSource();

    public void acceptWalker(IAstWalker visitor);
}
