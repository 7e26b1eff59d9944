package com.dravera.ssp.compiler.frontend.model.ast.code.common;

/**
 * This interface describes the basic operation of the AST.
 *
 */
public interface IOperation
{

}
