package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pne Export 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl#getSchemaVersion <em>Schema Version</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl#getFileChecksum <em>File Checksum</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl#getOriginalToolInfo <em>Original Tool Info</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl#getPneProject <em>Pne Project</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PneExport_1_3Impl extends MinimalEObjectImpl.Container implements PneExport_1_3 {
	/**
	 * The default value of the '{@link #getSchemaVersion() <em>Schema Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchemaVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String SCHEMA_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSchemaVersion() <em>Schema Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchemaVersion()
	 * @generated
	 * @ordered
	 */
	protected String schemaVersion = SCHEMA_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileChecksum() <em>File Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileChecksum()
	 * @generated
	 * @ordered
	 */
	protected static final String FILE_CHECKSUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileChecksum() <em>File Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileChecksum()
	 * @generated
	 * @ordered
	 */
	protected String fileChecksum = FILE_CHECKSUM_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOriginalToolInfo() <em>Original Tool Info</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOriginalToolInfo()
	 * @generated
	 * @ordered
	 */
	protected OriginalToolInfo_1_3 originalToolInfo;

	/**
	 * The cached value of the '{@link #getPneProject() <em>Pne Project</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPneProject()
	 * @generated
	 * @ordered
	 */
	protected PneProject_1_3 pneProject;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PneExport_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PNE_EXPORT_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSchemaVersion() {
		return schemaVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSchemaVersion(String newSchemaVersion) {
		String oldSchemaVersion = schemaVersion;
		schemaVersion = newSchemaVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT_1_3__SCHEMA_VERSION, oldSchemaVersion, schemaVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFileChecksum() {
		return fileChecksum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFileChecksum(String newFileChecksum) {
		String oldFileChecksum = fileChecksum;
		fileChecksum = newFileChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT_1_3__FILE_CHECKSUM, oldFileChecksum, fileChecksum));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OriginalToolInfo_1_3 getOriginalToolInfo() {
		return originalToolInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOriginalToolInfo(OriginalToolInfo_1_3 newOriginalToolInfo, NotificationChain msgs) {
		OriginalToolInfo_1_3 oldOriginalToolInfo = originalToolInfo;
		originalToolInfo = newOriginalToolInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO, oldOriginalToolInfo, newOriginalToolInfo);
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
	public void setOriginalToolInfo(OriginalToolInfo_1_3 newOriginalToolInfo) {
		if (newOriginalToolInfo != originalToolInfo) {
			NotificationChain msgs = null;
			if (originalToolInfo != null)
				msgs = ((InternalEObject)originalToolInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO, null, msgs);
			if (newOriginalToolInfo != null)
				msgs = ((InternalEObject)newOriginalToolInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO, null, msgs);
			msgs = basicSetOriginalToolInfo(newOriginalToolInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO, newOriginalToolInfo, newOriginalToolInfo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PneProject_1_3 getPneProject() {
		return pneProject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPneProject(PneProject_1_3 newPneProject, NotificationChain msgs) {
		PneProject_1_3 oldPneProject = pneProject;
		pneProject = newPneProject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT, oldPneProject, newPneProject);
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
	public void setPneProject(PneProject_1_3 newPneProject) {
		if (newPneProject != pneProject) {
			NotificationChain msgs = null;
			if (pneProject != null)
				msgs = ((InternalEObject)pneProject).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT, null, msgs);
			if (newPneProject != null)
				msgs = ((InternalEObject)newPneProject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT, null, msgs);
			msgs = basicSetPneProject(newPneProject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT, newPneProject, newPneProject));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO:
				return basicSetOriginalToolInfo(null, msgs);
			case PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT:
				return basicSetPneProject(null, msgs);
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
			case PneexportPackage.PNE_EXPORT_1_3__SCHEMA_VERSION:
				return getSchemaVersion();
			case PneexportPackage.PNE_EXPORT_1_3__FILE_CHECKSUM:
				return getFileChecksum();
			case PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO:
				return getOriginalToolInfo();
			case PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT:
				return getPneProject();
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
			case PneexportPackage.PNE_EXPORT_1_3__SCHEMA_VERSION:
				setSchemaVersion((String)newValue);
				return;
			case PneexportPackage.PNE_EXPORT_1_3__FILE_CHECKSUM:
				setFileChecksum((String)newValue);
				return;
			case PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO:
				setOriginalToolInfo((OriginalToolInfo_1_3)newValue);
				return;
			case PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT:
				setPneProject((PneProject_1_3)newValue);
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
			case PneexportPackage.PNE_EXPORT_1_3__SCHEMA_VERSION:
				setSchemaVersion(SCHEMA_VERSION_EDEFAULT);
				return;
			case PneexportPackage.PNE_EXPORT_1_3__FILE_CHECKSUM:
				setFileChecksum(FILE_CHECKSUM_EDEFAULT);
				return;
			case PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO:
				setOriginalToolInfo((OriginalToolInfo_1_3)null);
				return;
			case PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT:
				setPneProject((PneProject_1_3)null);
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
			case PneexportPackage.PNE_EXPORT_1_3__SCHEMA_VERSION:
				return SCHEMA_VERSION_EDEFAULT == null ? schemaVersion != null : !SCHEMA_VERSION_EDEFAULT.equals(schemaVersion);
			case PneexportPackage.PNE_EXPORT_1_3__FILE_CHECKSUM:
				return FILE_CHECKSUM_EDEFAULT == null ? fileChecksum != null : !FILE_CHECKSUM_EDEFAULT.equals(fileChecksum);
			case PneexportPackage.PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO:
				return originalToolInfo != null;
			case PneexportPackage.PNE_EXPORT_1_3__PNE_PROJECT:
				return pneProject != null;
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
		result.append(" (schemaVersion: ");
		result.append(schemaVersion);
		result.append(", fileChecksum: ");
		result.append(fileChecksum);
		result.append(')');
		return result.toString();
	}

} //PneExport_1_3Impl
