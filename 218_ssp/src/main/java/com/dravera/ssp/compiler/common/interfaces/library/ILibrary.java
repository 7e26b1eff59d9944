package com.dravera.ssp.compiler.common.interfaces.library;

/**
 * Represents a SSP(L) library.
 */
public interface ILibrary {
}
