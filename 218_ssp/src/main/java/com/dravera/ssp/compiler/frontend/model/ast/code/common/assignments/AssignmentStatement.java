/*
 * Represents an assignment in the syntax tree, pairing an expression source with the variable
 * reference it is written to. A walker reaches the node through acceptWalker, which hands it to
 * the walker's assignment-specific traverse method, and tree rewrites swap its source through
 * replaceChildNode. Only the source can be swapped that way; the target changes only through
 * setTarget.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;

import org.apache.log4j.Logger;

public class AssignmentStatement
        extends ABaseStatement {

    private static final long serialVersionUID = -606807182536139539L;

    private static final Logger log = Logger.getLogger(AssignmentStatement.class);

    private Expression source;
    private VariableReference target;

    public AssignmentStatement() {
        super();
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        // The walker's traverse method receives this node; this method does no traversal of its
        // own.
        walker.traverseAssignmentStatement(this);
    }

    @Override
    public String toString() {
        String infoString = "[AssignmentStatement]\n";
        infoString += getClass().toString() + "\n";

        // The location may be null, so the text falls back to a placeholder instead of failing.
        SourceLocation info = getLocation();
        if (info != null) {
            infoString += info.toString();
        } else {
            infoString += "[No source location available]";
        }

        return infoString;
    }

    public Expression getSource() {
        return this.source;
    }

    public VariableReference getTarget() {
        return this.target;
    }

    // Setter
    public void setSource(Expression source) {
        this.source = source;
    }

    public void setTarget(VariableReference target) {
        this.target = target;
    }

    // AST Tree helper

    @Override
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode) {
        // Nodes are matched by identity, not equals: the new node must be an Expression and the
        // old one must be the current source. Otherwise the error is logged with no throwable and
        // the node is left as it was, so callers get no exception.
        if (newNode instanceof Expression) {
            if (this.source == oldNode) {
                this.source = (Expression) newNode;
            } else {
                log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced",
                        null);
            }
        } else {
            log.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced",
                    null);
        }
    }
}
