package com.dravera.ssp.compiler.frontend.model.ast.types;

/**
 * Implemented by types whose data-access representation changes when marked safe.
 */
public interface ICanBeSafeDataType
{
	/**
	 * If set the data type is a safe type, which can store failsafe values.
	 */
	public void setSafeDataType(boolean safeType);


	/** returns if set the data type is a safe type -> can store failsafe values */
	public boolean isSafeDataType();
}
