package com.dravera.pas.motion.common.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Drive Motion Capability</b></em>'.
 * What a drive holds: its parameters, motion tasks, error log and capabilities.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getDriveParameters <em>Drive Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getErrorLog <em>Error Log</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotionTasks <em>Motion Tasks</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getSafetyCardOnlineData <em>Safety Card Online Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getWizardData <em>Wizard Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMonitoredAsciiParameters <em>Monitored Ascii Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorParamsSnapShot <em>Motor Params Snap Shot</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorTypeKey <em>Motor Type Key</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getDriveCapabilities <em>Drive Capabilities</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getNumberOfAxis <em>Number Of Axis</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability()
 * @model
 * @generated
 */
public interface DriveMotionCapability extends MotionConfiguration {
	/**
	 * Returns the value of the '<em><b>Drive Parameters</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The parameters of the drive, in the order they are sent.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Drive Parameters</em>' containment reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_DriveParameters()
	 * @generated
	 */
	EList<DriveParameter> getDriveParameters();

	/**
	 * Returns the value of the '<em><b>Error Log</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The error log read from the drive; not saved with the model.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error Log</em>' containment reference.
	 * @see #setErrorLog(ErrorLog)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_ErrorLog()
	 * @generated
	 */
	ErrorLog getErrorLog();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getErrorLog <em>Error Log</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error Log</em>' containment reference.
	 * @see #getErrorLog()
	 * @generated
	 */
	void setErrorLog(ErrorLog value);

	/**
	 * Returns the value of the '<em><b>Motion Tasks</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The motion tasks stored in the drive.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motion Tasks</em>' containment reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_MotionTasks()
	 * @generated
	 */
	EList<MotionTask> getMotionTasks();

	/**
	 * Returns the value of the '<em><b>Safety Card Online Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The online data of a safety card fitted to the drive.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safety Card Online Data</em>' containment reference.
	 * @see #setSafetyCardOnlineData(DISOnlineData)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_SafetyCardOnlineData()
	 * @generated
	 */
	DISOnlineData getSafetyCardOnlineData();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getSafetyCardOnlineData <em>Safety Card Online Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety Card Online Data</em>' containment reference.
	 * @see #getSafetyCardOnlineData()
	 * @generated
	 */
	void setSafetyCardOnlineData(DISOnlineData value);

	/**
	 * Returns the value of the '<em><b>Wizard Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Any data a configuration wizard keeps for this drive.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Wizard Data</em>' containment reference.
	 * @see #setWizardData(EObject)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_WizardData()
	 * @generated
	 */
	EObject getWizardData();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getWizardData <em>Wizard Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Wizard Data</em>' containment reference.
	 * @see #getWizardData()
	 * @generated
	 */
	void setWizardData(EObject value);

	/**
	 * Returns the value of the '<em><b>Monitored Ascii Parameters</b></em>' map.
	 * <!-- begin-user-doc -->
	 * The ASCII parameters being monitored, by name.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Monitored Ascii Parameters</em>' map.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_MonitoredAsciiParameters()
	 * @generated
	 */
	EMap<String, String> getMonitoredAsciiParameters();

	/**
	 * Returns the value of the '<em><b>Motor Params Snap Shot</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * A snapshot of the motor parameters.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motor Params Snap Shot</em>' attribute.
	 * @see #setMotorParamsSnapShot(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_MotorParamsSnapShot()
	 * @generated
	 */
	String getMotorParamsSnapShot();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorParamsSnapShot <em>Motor Params Snap Shot</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Motor Params Snap Shot</em>' attribute.
	 * @see #getMotorParamsSnapShot()
	 * @generated
	 */
	void setMotorParamsSnapShot(String value);

	/**
	 * Returns the value of the '<em><b>Motor Type Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The key of the motor type.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motor Type Key</em>' attribute.
	 * @see #setMotorTypeKey(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_MotorTypeKey()
	 * @generated
	 */
	String getMotorTypeKey();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorTypeKey <em>Motor Type Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Motor Type Key</em>' attribute.
	 * @see #getMotorTypeKey()
	 * @generated
	 */
	void setMotorTypeKey(String value);

	/**
	 * Returns the value of the '<em><b>Drive Capabilities</b></em>' map.
	 * <!-- begin-user-doc -->
	 * The capabilities of this drive type, by name.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Drive Capabilities</em>' map.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_DriveCapabilities()
	 * @generated
	 */
	EMap<String, String> getDriveCapabilities();

	/**
	 * Returns the value of the '<em><b>Number Of Axis</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of axes; 1 unless set.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Number Of Axis</em>' attribute.
	 * @see #setNumberOfAxis(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveMotionCapability_NumberOfAxis()
	 * @generated
	 */
	int getNumberOfAxis();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getNumberOfAxis <em>Number Of Axis</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Number Of Axis</em>' attribute.
	 * @see #getNumberOfAxis()
	 * @generated
	 */
	void setNumberOfAxis(int value);

} // DriveMotionCapability
