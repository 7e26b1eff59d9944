package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.pneexport.OriginalToolInfo;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pne Export</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PneExportImpl#getFileChecksum <em>File Checksum</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PneExportImpl#getOriginalToolInfo <em>Original Tool Info</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PneExportImpl#getPneProject <em>Pne Project</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PneExportImpl extends MinimalEObjectImpl.Container implements PneExport {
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
	protected OriginalToolInfo originalToolInfo;

	/**
	 * The cached value of the '{@link #getPneProject() <em>Pne Project</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPneProject()
	 * @generated
	 * @ordered
	 */
	protected PneProject pneProject;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PneExportImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PNE_EXPORT;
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
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT__FILE_CHECKSUM, oldFileChecksum, fileChecksum));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OriginalToolInfo getOriginalToolInfo() {
		return originalToolInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOriginalToolInfo(OriginalToolInfo newOriginalToolInfo, NotificationChain msgs) {
		OriginalToolInfo oldOriginalToolInfo = originalToolInfo;
		originalToolInfo = newOriginalToolInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO, oldOriginalToolInfo, newOriginalToolInfo);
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
	public void setOriginalToolInfo(OriginalToolInfo newOriginalToolInfo) {
		if (newOriginalToolInfo != originalToolInfo) {
			NotificationChain msgs = null;
			if (originalToolInfo != null)
				msgs = ((InternalEObject)originalToolInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO, null, msgs);
			if (newOriginalToolInfo != null)
				msgs = ((InternalEObject)newOriginalToolInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO, null, msgs);
			msgs = basicSetOriginalToolInfo(newOriginalToolInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO, newOriginalToolInfo, newOriginalToolInfo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PneProject getPneProject() {
		return pneProject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPneProject(PneProject newPneProject, NotificationChain msgs) {
		PneProject oldPneProject = pneProject;
		pneProject = newPneProject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT__PNE_PROJECT, oldPneProject, newPneProject);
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
	public void setPneProject(PneProject newPneProject) {
		if (newPneProject != pneProject) {
			NotificationChain msgs = null;
			if (pneProject != null)
				msgs = ((InternalEObject)pneProject).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT__PNE_PROJECT, null, msgs);
			if (newPneProject != null)
				msgs = ((InternalEObject)newPneProject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.PNE_EXPORT__PNE_PROJECT, null, msgs);
			msgs = basicSetPneProject(newPneProject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PNE_EXPORT__PNE_PROJECT, newPneProject, newPneProject));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO:
				return basicSetOriginalToolInfo(null, msgs);
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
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
			case PneexportPackage.PNE_EXPORT__FILE_CHECKSUM:
				return getFileChecksum();
			case PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO:
				return getOriginalToolInfo();
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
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
			case PneexportPackage.PNE_EXPORT__FILE_CHECKSUM:
				setFileChecksum((String)newValue);
				return;
			case PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO:
				setOriginalToolInfo((OriginalToolInfo)newValue);
				return;
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
				setPneProject((PneProject)newValue);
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
			case PneexportPackage.PNE_EXPORT__FILE_CHECKSUM:
				setFileChecksum(FILE_CHECKSUM_EDEFAULT);
				return;
			case PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO:
				setOriginalToolInfo((OriginalToolInfo)null);
				return;
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
				setPneProject((PneProject)null);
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
			case PneexportPackage.PNE_EXPORT__FILE_CHECKSUM:
				return FILE_CHECKSUM_EDEFAULT == null ? fileChecksum != null : !FILE_CHECKSUM_EDEFAULT.equals(fileChecksum);
			case PneexportPackage.PNE_EXPORT__ORIGINAL_TOOL_INFO:
				return originalToolInfo != null;
			case PneexportPackage.PNE_EXPORT__PNE_PROJECT:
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
		result.append(" (fileChecksum: ");
		result.append(fileChecksum);
		result.append(')');
		return result.toString();
	}

} //PneExportImpl
