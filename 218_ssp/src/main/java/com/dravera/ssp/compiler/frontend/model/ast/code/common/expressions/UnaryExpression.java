/*
 * An expression applying an operator to a single child expression. Replacing the child through
 * replaceChildNode also copies the new child's result type onto this node.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

import org.apache.log4j.Logger;

public class UnaryExpression
        extends Expression {

    private static final long serialVersionUID = 1853898729060752867L;

    private static final Logger log = Logger.getLogger(UnaryExpression.class);

    /**
     * ParameterAssignment treats a unary expression wrapping an OperandExpression as an output
     * parameter form.
     */
    private Expression childExpression;
    private AOperator operator;

    public UnaryExpression() {
        super();
    }

    public Expression getChildExpression() {
        return childExpression;
    }

    public void setChildExpression(Expression childExpression) {
        this.childExpression = childExpression;
    }

    public AOperator getOperator() {
        return operator;
    }

    public void setOperator(AOperator operator) {
        this.operator = operator;
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseUnaryExpression(this);
    }

    @Override
    public String toString() {
        String infoString = "[UnaryExpression]\n";

        infoString += getClass().toString() + "\n";

        infoString += this.describeLocation();

        return infoString;
    }

    // AST Tree helpers
    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        // The old node must be the current child by identity and the new one an Expression;
        // otherwise the error is logged and nothing changes.
        if (this.childExpression == oldNode && newNode instanceof Expression) {
            this.childExpression = (Expression) newNode;
            // Overwrites any result type set earlier on this node, even with null when the new
            // child has none, so the unary's type follows its child after a rewrite.
            setResultType(childExpression.getResultType());
        } else {
            log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced",
                    null);
        }
    }
}
