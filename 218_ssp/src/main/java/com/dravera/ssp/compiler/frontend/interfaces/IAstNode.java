package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.List;

/**
 * AST node interface of the SSPC.
 */
public interface IAstNode extends IHasSourceLocation, IWalkable {

    /**
     * @return The list of attached errors.
     */
    List<IAstProblem> getErrors();

    /**
     * Is this AST node erroneous?
     *
     * @return Boolean
     */
    boolean hasError();

    /**
     * Add an error to the AST node.
     *
     * @param error The error
     */
    void addError(IAstProblem error);

    /**
     * Replace one child node with another.
     *
     * @param replacedNode   The node that should be replaced.
     * @param replacingNode The new node
     */
    void replaceChildNode(IAstNode replacedNode, IAstNode replacingNode);

    /**
     * Is this node implicitly created by the compiler.
     *
     * @return Boolean
     */
    boolean isImplicit();

    /**
     * Set this node to implicit.
     *
     * @param implicit Boolean
     */
    void setImplicit(boolean implicit);

    /**
     * Set this AST node to channel A only.
     */
    void setChannelAonly();

    /**
     * Is this node channel A only?
     *
     * @return Boolean
     */
    boolean isChannelAonly();
}
