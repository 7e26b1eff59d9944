package com.dravera.pas.platform.library.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lib Reference</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.LibReference#getReferencedElement <em>Referenced Element</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibReference()
 * @model
 * @generated
 */
public interface LibReference extends AbstractLibElement {
	/**
	 * Returns the value of the '<em><b>Referenced Element</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Referenced Element</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Referenced Element</em>' reference.
	 * @see #setReferencedElement(ILibElement)
	 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getLibReference_ReferencedElement()
	 * @model required="true"
	 * @generated
	 */
	ILibElement getReferencedElement();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.library.model.LibReference#getReferencedElement <em>Referenced Element</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Referenced Element</em>' reference.
	 * @see #getReferencedElement()
	 * @generated
	 */
	void setReferencedElement(ILibElement value);

} // LibReference
