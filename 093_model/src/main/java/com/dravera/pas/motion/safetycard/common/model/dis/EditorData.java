package com.dravera.pas.motion.safetycard.common.model.dis;

import com.dravera.pas.motion.common.model.SyncFlagType;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Editor Data</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.EditorData#getAxisInfoMap <em>Axis Info Map</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.EditorData#getFsoeSlaveAddrInfo <em>Fsoe Slave Addr Info</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.EditorData#getSyncFlag <em>Sync Flag</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getEditorData()
 * @model
 * @generated
 */
public interface EditorData extends EObject {
	/**
	 * Returns the value of the '<em><b>Axis Info Map</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Axis Info Map</em>' map.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getEditorData_AxisInfoMap()
	 * @generated
	 */
	EMap<Integer, AxisInfo> getAxisInfoMap();

	/**
	 * Returns the value of the '<em><b>Fsoe Slave Addr Info</b></em>' attribute.
	 * The default value is <code>"\"\""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fsoe Slave Addr Info</em>' attribute.
	 * @see #setFsoeSlaveAddrInfo(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getEditorData_FsoeSlaveAddrInfo()
	 * @generated
	 */
	String getFsoeSlaveAddrInfo();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.EditorData#getFsoeSlaveAddrInfo <em>Fsoe Slave Addr Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fsoe Slave Addr Info</em>' attribute.
	 * @see #getFsoeSlaveAddrInfo()
	 * @generated
	 */
	void setFsoeSlaveAddrInfo(String value);

	/**
	 * Returns the value of the '<em><b>Sync Flag</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.motion.common.model.SyncFlagType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sync Flag</em>' attribute.
	 * @see com.dravera.pas.motion.common.model.SyncFlagType
	 * @see #setSyncFlag(SyncFlagType)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getEditorData_SyncFlag()
	 * @generated
	 */
	SyncFlagType getSyncFlag();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.EditorData#getSyncFlag <em>Sync Flag</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Sync Flag</em>' attribute.
	 * @see com.dravera.pas.motion.common.model.SyncFlagType
	 * @see #getSyncFlag()
	 * @generated
	 */
	void setSyncFlag(SyncFlagType value);

} // EditorData
