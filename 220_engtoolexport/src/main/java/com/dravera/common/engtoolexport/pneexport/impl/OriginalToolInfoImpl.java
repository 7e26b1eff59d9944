package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.pneexport.OriginalToolInfo;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Original Tool Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.OriginalToolInfoImpl#getProjectName <em>Project Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.OriginalToolInfoImpl#getProjectInterfaceCrc <em>Project Interface Crc</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OriginalToolInfoImpl extends MinimalEObjectImpl.Container implements OriginalToolInfo {
	/**
	 * The default value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected String projectName = PROJECT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectInterfaceCrc() <em>Project Interface Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectInterfaceCrc()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_INTERFACE_CRC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectInterfaceCrc() <em>Project Interface Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectInterfaceCrc()
	 * @generated
	 * @ordered
	 */
	protected String projectInterfaceCrc = PROJECT_INTERFACE_CRC_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OriginalToolInfoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.ORIGINAL_TOOL_INFO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProjectName() {
		return projectName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProjectName(String newProjectName) {
		String oldProjectName = projectName;
		projectName = newProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_NAME, oldProjectName, projectName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProjectInterfaceCrc() {
		return projectInterfaceCrc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProjectInterfaceCrc(String newProjectInterfaceCrc) {
		String oldProjectInterfaceCrc = projectInterfaceCrc;
		projectInterfaceCrc = newProjectInterfaceCrc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC, oldProjectInterfaceCrc, projectInterfaceCrc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_NAME:
				return getProjectName();
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC:
				return getProjectInterfaceCrc();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_NAME:
				setProjectName((String)newValue);
				return;
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC:
				setProjectInterfaceCrc((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_NAME:
				setProjectName(PROJECT_NAME_EDEFAULT);
				return;
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC:
				setProjectInterfaceCrc(PROJECT_INTERFACE_CRC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_NAME:
				return PROJECT_NAME_EDEFAULT == null ? projectName != null : !PROJECT_NAME_EDEFAULT.equals(projectName);
			case PneexportPackage.ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC:
				return PROJECT_INTERFACE_CRC_EDEFAULT == null ? projectInterfaceCrc != null : !PROJECT_INTERFACE_CRC_EDEFAULT.equals(projectInterfaceCrc);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (projectName: ");
		result.append(projectName);
		result.append(", projectInterfaceCrc: ");
		result.append(projectInterfaceCrc);
		result.append(')');
		return result.toString();
	}

} //OriginalToolInfoImpl
