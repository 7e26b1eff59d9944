/*
 * Abstract base for expression nodes, holding a constant flag that starts false and a result type
 * that stays null until set. FunctionCallExpression overrides the result-type getter to fill a
 * missing type lazily.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public abstract class Expression
        extends AAstNode {

    private static final long serialVersionUID = -3813343096174395122L;

    private boolean expressionConstant = false;
    private IType resultType = null;

    public boolean isExpressionConstant() {
        return expressionConstant;
    }

    public void setExpressionConstant(boolean isConstant) {
        this.expressionConstant = isConstant;
    }

    public IType getResultType() {
        return resultType;
    }

    public void setResultType(IType type) {
        this.resultType = type;
    }

}
