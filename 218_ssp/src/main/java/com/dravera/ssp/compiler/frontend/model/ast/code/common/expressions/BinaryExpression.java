/*
 * An expression node with a left and a right child joined by an operator. Walkers reach it through
 * acceptWalker, and rewrites replace either child in place through replaceChildNode, which accepts
 * only Expression replacements.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

import org.apache.log4j.Logger;

public class BinaryExpression
        extends Expression {

    private static final long serialVersionUID = -6222824553656178493L;

    private static final Logger log = Logger.getLogger(BinaryExpression.class);

    /**
     * Both children start null and are filled only by their setters.
     */
    private Expression leftChild = null;
    private Expression rightChild = null;
    private AOperator operator;

    public BinaryExpression() {
        super();
    }

    public void setLeftChild(Expression left) {
        this.leftChild = left;
    }

    public Expression getLeftChild() {
        return this.leftChild;
    }

    public void setRightChild(Expression right) {
        this.rightChild = right;
    }

    public Expression getRightChild() {
        return this.rightChild;
    }

    public AOperator getOperator() {
        return operator;
    }

    public void setOperator(AOperator operator) {
        this.operator = operator;
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        walker.traverseBinaryExpression(this);
    }

    @Override
    public String toString() {
        String infoString = "[BinaryExpression]\n";
        infoString += getClass().toString() + "\n";

        // describeLocation is inherited; only the class and location are printed, not the children
        // or the operator.
        infoString += this.describeLocation();

        return infoString;
    }

    // AST Tree helper
    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        if (newNode instanceof Expression) {
            // The left child is checked first, so if the same node object sits on both sides, only
            // the left one is replaced per call. For example, with left and right both node a, a
            // first call replacing a with b sets left to b; a second identical call no longer
            // matches left and replaces right.
            if (this.leftChild == oldNode) {
                this.leftChild = (Expression) newNode;
            } else {
                if (this.rightChild == oldNode) {
                    this.rightChild = (Expression) newNode;
                } else {
                    log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced",
                            null);
                }
            }
        } else {
            // A non-Expression replacement is logged with its own message and leaves both children
            // unchanged.
            log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, only expressions can be set as" +
                            " child node",
                    null);
        }
    }
}
