package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Iface Data Type User
 * Defined</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getContainedTypes <em>Contained Types</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUserDefined()
 * @model
 */
public interface IfaceDataTypeUserDefined extends AIfaceDataType {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute: the name of the structure or
	 * other user type, as written in the program.
	 *
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUserDefined_Name()
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getName <em>Name</em>}' attribute.
	 *
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Contained Types</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType}.
	 *
	 * @return the value of the '<em>Contained Types</em>' containment reference list.
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUserDefined_ContainedTypes()
	 * @model containment="true"
	 */
	EList<AIfaceDataType> getContainedTypes();

	/**
	 * Hands this type to the given switch; a visitor gets its visitUserDefined callback.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IfaceDataTypeUserDefined
