package com.dravera.pas.platform.library.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstract Lib Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.library.model.AbstractLibElement#getReferenceCount <em>Reference Count</em>}</li>
 *   <li>{@link com.dravera.pas.platform.library.model.AbstractLibElement#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.library.model.AbstractLibElement#getLibElementId <em>Lib Element Id</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getAbstractLibElement()
 * @model
 * @generated
 */
public interface AbstractLibElement extends ILibElement {
	/**
	 * Returns the value of the '<em><b>Reference Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Reference Count</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Reference Count</em>' attribute.
	 * @see #isSetReferenceCount()
	 * @see #unsetReferenceCount()
	 * @see #setReferenceCount(int)
	 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getAbstractLibElement_ReferenceCount()
	 * @model unsettable="true" derived="true" transient="true" required="true"
	 * @generated
	 */
	int getReferenceCount();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getReferenceCount <em>Reference Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Reference Count</em>' attribute.
	 * @see #isSetReferenceCount()
	 * @see #unsetReferenceCount()
	 * @see #getReferenceCount()
	 * @generated
	 */
	void setReferenceCount(int value);

	/**
	 * Unsets the value of the '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getReferenceCount <em>Reference Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetReferenceCount()
	 * @see #getReferenceCount()
	 * @see #setReferenceCount(int)
	 * @generated
	 */
	void unsetReferenceCount();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getReferenceCount <em>Reference Count</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Reference Count</em>' attribute is set.
	 * @see #unsetReferenceCount()
	 * @see #getReferenceCount()
	 * @see #setReferenceCount(int)
	 * @generated
	 */
	boolean isSetReferenceCount();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getAbstractLibElement_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Lib Element Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Lib Element Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lib Element Id</em>' attribute.
	 * @see #setLibElementId(String)
	 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage#getAbstractLibElement_LibElementId()
	 * @model id="true"
	 * @generated
	 */
	String getLibElementId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.library.model.AbstractLibElement#getLibElementId <em>Lib Element Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Lib Element Id</em>' attribute.
	 * @see #getLibElementId()
	 * @generated
	 */
	void setLibElementId(String value);

	/**
	 * Returns whether this element is referenced.
	 * @return whether this element is referenced.
	 */
	boolean isReferenced();

} // AbstractLibElement
