package com.dravera.pas.iec1131.aparameters.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IParameter Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.IParameterContainer#getParameters <em>Parameters</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getIParameterContainer()
 * @model abstract="true"
 * @generated
 */
public interface IParameterContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parameters</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameters</em>' containment reference list.
	 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getIParameterContainer_Parameters()
	 * @model containment="true"
	 * @generated
	 */
	EList<ApplicationParameter> getParameters();
	
	void addParameter(ApplicationParameter applicationParameter);
	void addParameters(EList<ApplicationParameter> parameters);

} // IParameterContainer
