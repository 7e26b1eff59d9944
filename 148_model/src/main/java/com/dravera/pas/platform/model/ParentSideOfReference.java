package com.dravera.pas.platform.model;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Parent Side Of Reference</b></em>'.
 * An object that points to children it does not contain.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.ParentSideOfReference#getChildrenLink <em>Children Link</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getParentSideOfReference()
 * @model
 * @generated
 */
public interface ParentSideOfReference extends PObject {

	/**
	 * Returns the value of the '<em><b>Children Link</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.model.ChildSideOfReference}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Children Link</em>' reference list.
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getParentSideOfReference_ChildrenLink()
	 * @model
	 * @generated
	 */
	EList<ChildSideOfReference> getChildrenLink();

} // ParentSideOfReference
