package com.dravera.pas.iec1131.aparameters.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>AP Root Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.APRootContainer#getGroups <em>Groups</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getAPRootContainer()
 * @model annotation="http://www.eclipse.org/uml2/2.0.0/UML mode='none'"
 * @generated
 */
public interface APRootContainer extends PObject, IParameterContainer {
	/**
	 * Returns the value of the '<em><b>Groups</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.iec1131.aparameters.model.APGroup}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Groups</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Groups</em>' containment reference list.
	 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getAPRootContainer_Groups()
	 * @model containment="true"
	 * @generated
	 */
	EList<APGroup> getGroups();
	
	/**
	 * Returns all application parameters, including those directly attached to the root
	 * and the ones of all groups
	 * @return a list of all application parameters
	 */
	EList<ApplicationParameter> getAllParameters();
	
	void addGroup(APGroup apGroup);

} // APRootContainer
