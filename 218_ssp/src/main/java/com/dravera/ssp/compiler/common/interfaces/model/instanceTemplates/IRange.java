package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import java.io.Serializable;

/**
 * Describes a range of integer values from {@link #lower()} to {@link #upper()}.
 */
public interface IRange extends Serializable {

	/**
	 * Returns the minimum possible value of this range.
	 * 
	 * @return the minimum possible value
	 */
	long lower();
	
	/**
	 * Returns the maximum possible value of this range.
	 * 
	 * @return the maximum possible value
	 */
	long upper();
	
	/**
	 * Returns the length of this range.
	 * 
	 * @return the length of this range
	 */
	long size();
	
	/**
	 * Returns the clone of this range object.
	 * 
	 * @return the clone of this range object
	 */
	IRange clone();
	
	/**
	 * Determines whether this range is identical to the given range.
	 * 
	 * @return {@code true} if this range is identical to the given range, {@code false} otherwise
	 */
	boolean equals(Object obj);
	
}
