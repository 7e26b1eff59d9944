/*
 * An expression that wraps a single operand as a leaf of the expression tree. The operand can be
 * swapped for another operand through replaceChildNode, but nothing else can be attached below it.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;

import org.apache.log4j.Logger;

public class OperandExpression
        extends Expression {

    private static final long serialVersionUID = -3261327837852301984L;

    private static final Logger log = Logger.getLogger(OperandExpression.class);

    /**
     * Null until setOperand is called; ParameterAssignment reads it to find parameter names and
     * references.
     */
    private IOperand operand;

    public OperandExpression() {
        super();
    }

    public void setOperand(IOperand operand) {
        this.operand = operand;
    }

    public IOperand getOperand() {
        return operand;
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseOperandExpression(this);
    }

    @Override
    public String toString() {
        String infoString = "[OperandExpression]\n";
        infoString += getClass().toString() + "\n";

        infoString += this.describeLocation();

        return infoString;
    }

    // AST Tree helper
    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        // Accepts only an IOperand that replaces the current operand by identity. A non-operand
        // replacement and a wrong old node are logged with different messages, but both leave the
        // operand unchanged.
        if (newNode instanceof IOperand) {
            if (this.operand == oldNode) {
                this.operand = (IOperand) newNode;
            } else {
                log.error("replaceChildNode(IAstNode, IAstNode) - " +
                                "unable to replace node in OperandExpression",
                        null);
            }
        } else {
            // not needed here. Operands are leaf nodes
            log.error("replaceChildNode(IAstNode, IAstNode) - " +
                            "Internal Compiler error, OperandExpression is leaf node, no node replacement possible",
                    null);
        }
    }
}
