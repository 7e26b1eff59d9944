package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Child Side Of Reference</b></em>'.
 * An object that is not contained by its logical parent but points to it.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.ChildSideOfReference#getParentLink <em>Parent Link</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getChildSideOfReference()
 * @model
 * @generated
 */
public interface ChildSideOfReference extends PVersionObject {

	/**
	 * Returns the value of the '<em><b>Parent Link</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Link</em>' reference.
	 * @see #setParentLink(ParentSideOfReference)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getChildSideOfReference_ParentLink()
	 * @model
	 * @generated
	 */
	ParentSideOfReference getParentLink();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.ChildSideOfReference#getParentLink <em>Parent Link</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Link</em>' reference.
	 * @see #getParentLink()
	 * @generated
	 */
	void setParentLink(ParentSideOfReference value);

} // ChildSideOfReference
