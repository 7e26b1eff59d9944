package com.dravera.pas.platform.library.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lib Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.LibElement#getData <em>Data</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibElement()
 * @model
 * @generated
 */
public interface LibElement extends AbstractLibElement {
	/**
	 * Returns the value of the '<em><b>Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Data</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data</em>' containment reference.
	 * @see #setData(ILibData)
	 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibElement_Data()
	 * @model containment="true" transient="true"
	 * @generated
	 */
	ILibData getData();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.library.model.LibElement#getData <em>Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data</em>' containment reference.
	 * @see #getData()
	 * @generated
	 */
	void setData(ILibData value);

} // LibElement
