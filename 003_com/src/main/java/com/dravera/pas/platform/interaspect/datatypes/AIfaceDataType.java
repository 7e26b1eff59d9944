package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AIface Data
 * Type</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType#isSafe <em>Safe</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getAIfaceDataType()
 * @model abstract="true"
 */
public interface AIfaceDataType extends EObject, IIfaceDataTypeVisitable {
	/**
	 * Returns the value of the '<em><b>Safe</b></em>' attribute: whether the type is the safe
	 * variant (SAFEINT rather than INT).
	 *
	 * @return the value of the '<em>Safe</em>' attribute.
	 * @see #setSafe(boolean)
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getAIfaceDataType_Safe()
	 * @model
	 */
	boolean isSafe();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType#isSafe <em>Safe</em>}' attribute.
	 *
	 * @param value the new value of the '<em>Safe</em>' attribute.
	 * @see #isSafe()
	 */
	void setSafe(boolean value);

	/**
	 * @return a copy of this data type, with all it holds
	 */
	AIfaceDataType copy();

} // AIfaceDataType
