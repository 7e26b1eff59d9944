package com.dravera.pas.iec1131.aparameters.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>AP Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.APGroup#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.APGroup#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getAPGroup()
 * @model annotation="http://www.eclipse.org/uml2/2.0.0/UML mode='none'"
 * @generated
 */
public interface APGroup extends IParameterContainer, APObject {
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
	 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getAPGroup_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.aparameters.model.APGroup#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

} // APGroup
