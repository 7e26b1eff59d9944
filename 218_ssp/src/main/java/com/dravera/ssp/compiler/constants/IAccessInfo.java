package com.dravera.ssp.compiler.constants;

/**
 * Interface for classes storing descriptive information about accesses.
 */
public interface IAccessInfo {
	/**
	 * Numeric identifier of the access kind, unique within one implementing enum only.
	 */
	public int getIdentifier();
	public String getName();
}
