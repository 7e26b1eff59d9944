package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Array</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArrayType <em>Array Type</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArraySize <em>Array Size</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeArray()
 * @model
 */
public interface IfaceDataTypeArray extends AIfaceDataType {
	/**
	 * Returns the value of the '<em><b>Array Type</b></em>' containment reference: the type of
	 * the elements.
	 *
	 * @return the value of the '<em>Array Type</em>' containment reference.
	 * @see #setArrayType(AIfaceDataType)
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeArray_ArrayType()
	 * @model containment="true"
	 */
	AIfaceDataType getArrayType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArrayType <em>Array Type</em>}' containment reference.
	 *
	 * @param value the new value of the '<em>Array Type</em>' containment reference.
	 * @see #getArrayType()
	 */
	void setArrayType(AIfaceDataType value);

	/**
	 * Returns the value of the '<em><b>Array Size</b></em>' attribute list, one entry per
	 * dimension, such as "[0..7]".
	 * The list contents are of type {@link java.lang.String}.
	 *
	 * @return the value of the '<em>Array Size</em>' attribute list.
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeArray_ArraySize()
	 * @model unique="false"
	 */
	EList<String> getArraySize();

	/**
	 * Hands this type to the given switch; the visitor has no callbacks of its own for arrays and
	 * gets its default ones.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeArray
