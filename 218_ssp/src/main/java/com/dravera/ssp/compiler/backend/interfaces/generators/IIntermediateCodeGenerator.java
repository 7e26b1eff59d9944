package com.dravera.ssp.compiler.backend.interfaces.generators;

/**
 * Marker interface for intermediate code generators.
 */
public interface IIntermediateCodeGenerator extends IPouCodeGenerator{
}
