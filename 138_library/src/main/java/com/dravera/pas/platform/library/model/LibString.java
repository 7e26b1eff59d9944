package com.dravera.pas.platform.library.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lib String</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.LibString#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibString()
 * @model
 * @generated
 */
public interface LibString extends ILibData {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibString_Value()
	 * @model required="true"
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.library.model.LibString#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

} // LibString
