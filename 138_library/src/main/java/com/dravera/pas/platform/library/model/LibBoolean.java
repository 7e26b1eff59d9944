package com.dravera.pas.platform.library.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lib Boolean</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.LibBoolean#isValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibBoolean()
 * @model
 * @generated
 */
public interface LibBoolean extends ILibData {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(boolean)
	 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibBoolean_Value()
	 * @model required="true"
	 * @generated
	 */
	boolean isValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.library.model.LibBoolean#isValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #isValue()
	 * @generated
	 */
	void setValue(boolean value);

} // LibBoolean
