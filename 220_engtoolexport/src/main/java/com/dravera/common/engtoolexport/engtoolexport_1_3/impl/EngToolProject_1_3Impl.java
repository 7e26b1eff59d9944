package com.dravera.common.engtoolexport.engtoolexport_1_3.impl;

import com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Eng Tool Project 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl#getProjectInterfaceCrc <em>Project Interface Crc</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl#getDeviceList <em>Device List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EngToolProject_1_3Impl extends MinimalEObjectImpl.Container implements EngToolProject_1_3 {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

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
	 * The cached value of the '{@link #getDeviceList() <em>Device List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceList()
	 * @generated
	 * @ordered
	 */
	protected EList<Device_1_3> deviceList;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EngToolProject_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EngtoolexportPackage.Literals.ENG_TOOL_PROJECT_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__COMMENT, oldComment, comment));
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
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__PROJECT_INTERFACE_CRC, oldProjectInterfaceCrc, projectInterfaceCrc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Device_1_3> getDeviceList() {
		if (deviceList == null) {
			deviceList = new EObjectContainmentEList<Device_1_3>(Device_1_3.class, this, EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__DEVICE_LIST);
		}
		return deviceList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__DEVICE_LIST:
				return ((InternalEList<?>)getDeviceList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__NAME:
				return getName();
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__COMMENT:
				return getComment();
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__PROJECT_INTERFACE_CRC:
				return getProjectInterfaceCrc();
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__DEVICE_LIST:
				return getDeviceList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__NAME:
				setName((String)newValue);
				return;
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__COMMENT:
				setComment((String)newValue);
				return;
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__PROJECT_INTERFACE_CRC:
				setProjectInterfaceCrc((String)newValue);
				return;
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__DEVICE_LIST:
				getDeviceList().clear();
				getDeviceList().addAll((Collection<? extends Device_1_3>)newValue);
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
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__NAME:
				setName(NAME_EDEFAULT);
				return;
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__PROJECT_INTERFACE_CRC:
				setProjectInterfaceCrc(PROJECT_INTERFACE_CRC_EDEFAULT);
				return;
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__DEVICE_LIST:
				getDeviceList().clear();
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
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__PROJECT_INTERFACE_CRC:
				return PROJECT_INTERFACE_CRC_EDEFAULT == null ? projectInterfaceCrc != null : !PROJECT_INTERFACE_CRC_EDEFAULT.equals(projectInterfaceCrc);
			case EngtoolexportPackage.ENG_TOOL_PROJECT_1_3__DEVICE_LIST:
				return deviceList != null && !deviceList.isEmpty();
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
		result.append(" (name: ");
		result.append(name);
		result.append(", comment: ");
		result.append(comment);
		result.append(", projectInterfaceCrc: ");
		result.append(projectInterfaceCrc);
		result.append(')');
		return result.toString();
	}

} //EngToolProject_1_3Impl
