package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DIS3 Transfer</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DIS3TransferImpl#getProject_crc <em>Project Crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DIS3TransferImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DIS3TransferImpl#getLicense_key <em>License Key</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.DIS3TransferImpl#getProject <em>Project</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DIS3TransferImpl extends MinimalEObjectImpl.Container implements DIS3Transfer {

	/**
	 * The default value of the '{@link #getProject_crc() <em>Project Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject_crc()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_CRC_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProject_crc() <em>Project Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject_crc()
	 * @generated
	 * @ordered
	 */
	protected String project_crc = PROJECT_CRC_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLicense_key() <em>License Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLicense_key()
	 * @generated
	 * @ordered
	 */
	protected static final String LICENSE_KEY_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLicense_key() <em>License Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLicense_key()
	 * @generated
	 * @ordered
	 */
	protected String license_key = LICENSE_KEY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected Project project;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DIS3TransferImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.DIS3_TRANSFER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProject_crc() {
		return project_crc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProject_crc(String newProject_crc) {
		String oldProject_crc = project_crc;
		project_crc = newProject_crc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DIS3_TRANSFER__PROJECT_CRC, oldProject_crc, project_crc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DIS3_TRANSFER__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLicense_key() {
		return license_key;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLicense_key(String newLicense_key) {
		String oldLicense_key = license_key;
		license_key = newLicense_key;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DIS3_TRANSFER__LICENSE_KEY, oldLicense_key, license_key));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Project getProject() {
		return project;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProject(Project newProject, NotificationChain msgs) {
		Project oldProject = project;
		project = newProject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DIS3_TRANSFER__PROJECT, oldProject, newProject);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProject(Project newProject) {
		if (newProject != project) {
			NotificationChain msgs = null;
			if (project != null)
				msgs = ((InternalEObject)project).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DIS3_TRANSFER__PROJECT, null, msgs);
			if (newProject != null)
				msgs = ((InternalEObject)newProject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - Dis3transferPackage.DIS3_TRANSFER__PROJECT, null, msgs);
			msgs = basicSetProject(newProject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.DIS3_TRANSFER__PROJECT, newProject, newProject));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT:
				return basicSetProject(null, msgs);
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
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT_CRC:
				return getProject_crc();
			case Dis3transferPackage.DIS3_TRANSFER__VERSION:
				return getVersion();
			case Dis3transferPackage.DIS3_TRANSFER__LICENSE_KEY:
				return getLicense_key();
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT:
				return getProject();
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
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT_CRC:
				setProject_crc((String)newValue);
				return;
			case Dis3transferPackage.DIS3_TRANSFER__VERSION:
				setVersion((String)newValue);
				return;
			case Dis3transferPackage.DIS3_TRANSFER__LICENSE_KEY:
				setLicense_key((String)newValue);
				return;
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT:
				setProject((Project)newValue);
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
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT_CRC:
				setProject_crc(PROJECT_CRC_EDEFAULT);
				return;
			case Dis3transferPackage.DIS3_TRANSFER__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case Dis3transferPackage.DIS3_TRANSFER__LICENSE_KEY:
				setLicense_key(LICENSE_KEY_EDEFAULT);
				return;
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT:
				setProject((Project)null);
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
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT_CRC:
				return PROJECT_CRC_EDEFAULT == null ? project_crc != null : !PROJECT_CRC_EDEFAULT.equals(project_crc);
			case Dis3transferPackage.DIS3_TRANSFER__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case Dis3transferPackage.DIS3_TRANSFER__LICENSE_KEY:
				return LICENSE_KEY_EDEFAULT == null ? license_key != null : !LICENSE_KEY_EDEFAULT.equals(license_key);
			case Dis3transferPackage.DIS3_TRANSFER__PROJECT:
				return project != null;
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
		result.append(" (project_crc: ");
		result.append(project_crc);
		result.append(", version: ");
		result.append(version);
		result.append(", license_key: ");
		result.append(license_key);
		result.append(')');
		return result.toString();
	}

} //DIS3TransferImpl
