package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project</b></em>'.
 * The root of a project's model.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.Project#getProjectProtection <em>Project Protection</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getProject()
 * @model
 * @generated
 */
public interface Project extends PVersionObject {

	/**
	 * Returns the value of the '<em><b>Project Protection</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Protection</em>' containment reference.
	 * @see #setProjectProtection(ProjectProtection)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getProject_ProjectProtection()
	 * @model containment="true"
	 * @generated
	 */
	ProjectProtection getProjectProtection();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.Project#getProjectProtection <em>Project Protection</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Protection</em>' containment reference.
	 * @see #getProjectProtection()
	 * @generated
	 */
	void setProjectProtection(ProjectProtection value);

	/**
	 * Whether this project is the active one of the workbench.
	 */
	boolean isActive();

	/**
	 * An id that tells this loaded project apart from every other one, also from a copy that
	 * carries the same {@link #getId() id}. It is not saved.
	 */
	String getIdUniquePerInstance();

} // Project
