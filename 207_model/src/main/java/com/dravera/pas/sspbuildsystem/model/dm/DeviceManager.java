package com.dravera.pas.sspbuildsystem.model.dm;

import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DeviceManager</b></em>'.
 * The device manager of a device: it boots the entities of its bootup groups and starts the communication of those of its communication groups, channel by channel.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager()
 * @model
 * @generated
 */
public interface DeviceManager extends ISFWEntity {
	/**
	 * Returns the value of the '<em><b>BootupGroup</b></em>' containment reference list.
	 * The bootup groups, one per channel the device manager runs on: channel A first.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_BootupGroup()
	 * @generated
	 */
	EList<DeviceManagerGroup> getBootupGroup();

	/**
	 * Returns the value of the '<em><b>CommunicationGroup</b></em>' containment reference list.
	 * The communication groups, one per channel the device manager runs on: channel A first.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_CommunicationGroup()
	 * @generated
	 */
	EList<DeviceManagerGroup> getCommunicationGroup();

	/**
	 * Returns the value of the '<em><b>ProjectKey</b></em>' attribute.
	 * The project key written to the device manager root document; empty when none is enabled.
	 * @see #setProjectKey(String)
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_ProjectKey()
	 * @generated
	 */
	String getProjectKey();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getProjectKey <em>ProjectKey</em>}' attribute.
	 * @see #getProjectKey()
	 * @generated
	 */
	void setProjectKey(String value);

	/**
	 * Returns the value of the '<em><b>TaskList</b></em>' reference list.
	 * The tasks of the device applications the device manager starts.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManager_TaskList()
	 * @generated
	 */
	EList<Task> getTaskList();

} // DeviceManager
