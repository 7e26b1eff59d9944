package com.dravera.pas.motion.common.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Motion Device Module</b></em>'.
 * A named group of devices of a project.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDeviceModule#getModuleName <em>Module Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDeviceModule#getDevices <em>Devices</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDeviceModule()
 * @model
 * @generated
 */
public interface MotionDeviceModule extends EObject {
	/**
	 * Returns the value of the '<em><b>Module Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the module.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Module Name</em>' attribute.
	 * @see #setModuleName(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDeviceModule_ModuleName()
	 * @generated
	 */
	String getModuleName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDeviceModule#getModuleName <em>Module Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Module Name</em>' attribute.
	 * @see #getModuleName()
	 * @generated
	 */
	void setModuleName(String value);

	/**
	 * Returns the value of the '<em><b>Devices</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * The devices of the module.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Devices</em>' reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDeviceModule_Devices()
	 * @generated
	 */
	EList<MotionDevice> getDevices();

} // MotionDeviceModule
