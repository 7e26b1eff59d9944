package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;

import java.util.Collection;
import java.util.List;

/**
 * Sink for typed values that are added singly or in bulk and read back as a list.
 */
public interface ByteSource {
	/**
	 * adds a typed value
	 * 
	 * @param pValue
	 *            typed value
	 */
	void add(TypedValue pValue);

	/**
	 * Adds all.
	 * 
	 * @param pList
	 *            list
	 */
	void addAll(Collection pList);

	/**
	 * Gets the list.
	 * 
	 * @return the list
	 */
	List getList();
}
