package com.dravera.pas.sspbuildsystem.model.dm;

import com.dravera.pas.sspbuildsystem.model.IEntity;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DeviceManagerGroup</b></em>'.
 * An ordered group of entities of the device manager configuration.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManagerGroup()
 * @model
 * @generated
 */
public interface DeviceManagerGroup extends EObject {
	/**
	 * Returns the value of the '<em><b>GroupName</b></em>' attribute.
	 * The name of the group in the device manager configuration.
	 * @see #setGroupName(String)
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManagerGroup_GroupName()
	 * @generated
	 */
	String getGroupName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getGroupName <em>GroupName</em>}' attribute.
	 * @see #getGroupName()
	 * @generated
	 */
	void setGroupName(String value);

	/**
	 * Returns the value of the '<em><b>SystemEntities</b></em>' reference list.
	 * The entities of the group, in the order the device manager handles them.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#getDeviceManagerGroup_SystemEntities()
	 * @generated
	 */
	EList<IEntity> getSystemEntities();

} // DeviceManagerGroup
