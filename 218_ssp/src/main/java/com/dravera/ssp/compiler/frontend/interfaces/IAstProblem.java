package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Interface for error nodes of the SSPC.
 */
public interface IAstProblem extends IProblem {

    /**
     * @param parentNode
     *            The parent node.
     */
    void setParentNode(IAstNode parentNode);
}
