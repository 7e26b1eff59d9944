package com.dravera.pas.platform.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Protection</b></em>'.
 * The access level a protected project was last opened with.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.ProjectProtection#getAccessLevel <em>Access Level</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getProjectProtection()
 * @model
 * @generated
 */
public interface ProjectProtection extends EObject {

	/**
	 * Returns the value of the '<em><b>Access Level</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Access Level</em>' attribute.
	 * @see #setAccessLevel(int)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getProjectProtection_AccessLevel()
	 * @model
	 * @generated
	 */
	int getAccessLevel();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.ProjectProtection#getAccessLevel <em>Access Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Access Level</em>' attribute.
	 * @see #getAccessLevel()
	 * @generated
	 */
	void setAccessLevel(int value);

} // ProjectProtection
