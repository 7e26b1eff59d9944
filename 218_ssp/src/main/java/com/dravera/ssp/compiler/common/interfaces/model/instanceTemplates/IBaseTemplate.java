package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.io.Serializable;

/**
 * Represents a PLC open type.
 */
public interface IBaseTemplate extends Serializable, Comparable<IBaseTemplate> {

	/**
	 * Returns the name of the type
	 * 
	 * @return the name of the type
	 */
	String getName();

	/**
	 * Returns the kind of type.
	 * 
	 * @return the kind of type
	 */
	ETypeData getTypeEnum();

	/**
	 * Determines whether the type contains any values.
	 * 
	 * @return {@code true} if this type contains any values, {@code false} otherwise
	 */
	boolean hasObjects();

	/**
	 * Accepts an LNS instance template walker.
	 * 
	 * @param w the walker
	 */
	<T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> w);

	/**
	 * 
	 * <b>Warning</b>: This method performs only a <i>surface</i> copy (no deep copy).
	 *
	 * @return A surface copy of this object.
	 */
	IBaseTemplate copy();

}
