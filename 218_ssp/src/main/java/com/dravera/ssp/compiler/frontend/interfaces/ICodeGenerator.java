package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Base Interface for all C code generators
 *
 */
public interface ICodeGenerator
{
}
