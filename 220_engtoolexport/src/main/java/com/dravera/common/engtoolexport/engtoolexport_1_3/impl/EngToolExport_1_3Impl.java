package com.dravera.common.engtoolexport.engtoolexport_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.FileSource_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Eng Tool Export 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolExport_1_3Impl#getExportDate <em>Export Date</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolExport_1_3Impl#getFileSource <em>File Source</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolExport_1_3Impl#getEngToolProject <em>Eng Tool Project</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EngToolExport_1_3Impl extends MinimalEObjectImpl.Container implements EngToolExport_1_3 {
	/**
	 * The default value of the '{@link #getExportDate() <em>Export Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExportDate()
	 * @generated
	 * @ordered
	 */
	protected static final String EXPORT_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExportDate() <em>Export Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExportDate()
	 * @generated
	 * @ordered
	 */
	protected String exportDate = EXPORT_DATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFileSource() <em>File Source</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileSource()
	 * @generated
	 * @ordered
	 */
	protected FileSource_1_3 fileSource;

	/**
	 * The cached value of the '{@link #getEngToolProject() <em>Eng Tool Project</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEngToolProject()
	 * @generated
	 * @ordered
	 */
	protected EngToolProject_1_3 engToolProject;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EngToolExport_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EngtoolexportPackage.Literals.ENG_TOOL_EXPORT_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExportDate() {
		return exportDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExportDate(String newExportDate) {
		String oldExportDate = exportDate;
		exportDate = newExportDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__EXPORT_DATE, oldExportDate, exportDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FileSource_1_3 getFileSource() {
		return fileSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetFileSource(FileSource_1_3 newFileSource, NotificationChain msgs) {
		FileSource_1_3 oldFileSource = fileSource;
		fileSource = newFileSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE, oldFileSource, newFileSource);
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
	public void setFileSource(FileSource_1_3 newFileSource) {
		if (newFileSource != fileSource) {
			NotificationChain msgs = null;
			if (fileSource != null)
				msgs = ((InternalEObject)fileSource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE, null, msgs);
			if (newFileSource != null)
				msgs = ((InternalEObject)newFileSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE, null, msgs);
			msgs = basicSetFileSource(newFileSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE, newFileSource, newFileSource));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EngToolProject_1_3 getEngToolProject() {
		return engToolProject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEngToolProject(EngToolProject_1_3 newEngToolProject, NotificationChain msgs) {
		EngToolProject_1_3 oldEngToolProject = engToolProject;
		engToolProject = newEngToolProject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT, oldEngToolProject, newEngToolProject);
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
	public void setEngToolProject(EngToolProject_1_3 newEngToolProject) {
		if (newEngToolProject != engToolProject) {
			NotificationChain msgs = null;
			if (engToolProject != null)
				msgs = ((InternalEObject)engToolProject).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT, null, msgs);
			if (newEngToolProject != null)
				msgs = ((InternalEObject)newEngToolProject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT, null, msgs);
			msgs = basicSetEngToolProject(newEngToolProject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT, newEngToolProject, newEngToolProject));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE:
				return basicSetFileSource(null, msgs);
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT:
				return basicSetEngToolProject(null, msgs);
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
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__EXPORT_DATE:
				return getExportDate();
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE:
				return getFileSource();
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT:
				return getEngToolProject();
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
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__EXPORT_DATE:
				setExportDate((String)newValue);
				return;
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE:
				setFileSource((FileSource_1_3)newValue);
				return;
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT:
				setEngToolProject((EngToolProject_1_3)newValue);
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
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__EXPORT_DATE:
				setExportDate(EXPORT_DATE_EDEFAULT);
				return;
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE:
				setFileSource((FileSource_1_3)null);
				return;
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT:
				setEngToolProject((EngToolProject_1_3)null);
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
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__EXPORT_DATE:
				return EXPORT_DATE_EDEFAULT == null ? exportDate != null : !EXPORT_DATE_EDEFAULT.equals(exportDate);
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__FILE_SOURCE:
				return fileSource != null;
			case EngtoolexportPackage.ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT:
				return engToolProject != null;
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
		result.append(" (exportDate: ");
		result.append(exportDate);
		result.append(')');
		return result.toString();
	}

} //EngToolExport_1_3Impl
