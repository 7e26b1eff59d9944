package com.dravera.pas.sspbuildsystem.model.ps.impl;

import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;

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
 * An implementation of the model object '<em><b>DocumentDescription</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class DocumentDescriptionImpl extends MinimalEObjectImpl.Container implements DocumentDescription {
	/**
	 * The default value of the '{@link #getDocumentName() <em>DocumentName</em>}' attribute.
	 * @see #getDocumentName()
	 * @generated
	 * @ordered
	 */
	protected static final String DOCUMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDocumentName() <em>DocumentName</em>}' attribute.
	 * @see #getDocumentName()
	 * @generated
	 * @ordered
	 */
	protected String documentName = DOCUMENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStorageType() <em>StorageType</em>}' attribute.
	 * @see #getStorageType()
	 * @generated
	 * @ordered
	 */
	protected static final String STORAGE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStorageType() <em>StorageType</em>}' attribute.
	 * @see #getStorageType()
	 * @generated
	 * @ordered
	 */
	protected String storageType = STORAGE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDocumentModel() <em>DocumentModel</em>}' attribute.
	 * @see #getDocumentModel()
	 * @generated
	 * @ordered
	 */
	protected static final Object DOCUMENT_MODEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDocumentModel() <em>DocumentModel</em>}' attribute.
	 * @see #getDocumentModel()
	 * @generated
	 * @ordered
	 */
	protected Object documentModel = DOCUMENT_MODEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSspChids() <em>SspChids</em>}' containment reference list.
	 * @see #getSspChids()
	 * @generated
	 * @ordered
	 */
	protected EList<DocumentDescriptionChId> sspChids;

	/**
	 * @generated
	 */
	protected DocumentDescriptionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PSPackage.Literals.DOCUMENT_DESCRIPTION;
	}

	/**
	 * @generated
	 */
	@Override
	public String getDocumentName() {
		return documentName;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDocumentName(String newDocumentName) {
		String oldDocumentName = documentName;
		documentName = newDocumentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_NAME, oldDocumentName, documentName));
	}

	/**
	 * @generated
	 */
	@Override
	public String getStorageType() {
		return storageType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setStorageType(String newStorageType) {
		String oldStorageType = storageType;
		storageType = newStorageType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION__STORAGE_TYPE, oldStorageType, storageType));
	}

	/**
	 * @generated
	 */
	@Override
	public Object getDocumentModel() {
		return documentModel;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDocumentModel(Object newDocumentModel) {
		Object oldDocumentModel = documentModel;
		documentModel = newDocumentModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_MODEL, oldDocumentModel, documentModel));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<DocumentDescriptionChId> getSspChids() {
		if (sspChids == null) {
			sspChids = new EObjectContainmentEList<DocumentDescriptionChId>(DocumentDescriptionChId.class, this, PSPackage.DOCUMENT_DESCRIPTION__SSP_CHIDS);
		}
		return sspChids;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION__SSP_CHIDS:
				return ((InternalEList<?>)getSspChids()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_NAME:
				return getDocumentName();
			case PSPackage.DOCUMENT_DESCRIPTION__STORAGE_TYPE:
				return getStorageType();
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_MODEL:
				return getDocumentModel();
			case PSPackage.DOCUMENT_DESCRIPTION__SSP_CHIDS:
				return getSspChids();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_NAME:
				setDocumentName((String)newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION__STORAGE_TYPE:
				setStorageType((String)newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_MODEL:
				setDocumentModel(newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION__SSP_CHIDS:
				getSspChids().clear();
				getSspChids().addAll((Collection<? extends DocumentDescriptionChId>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_NAME:
				setDocumentName(DOCUMENT_NAME_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION__STORAGE_TYPE:
				setStorageType(STORAGE_TYPE_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_MODEL:
				setDocumentModel(DOCUMENT_MODEL_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION__SSP_CHIDS:
				getSspChids().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_NAME:
				return DOCUMENT_NAME_EDEFAULT == null ? documentName != null : !DOCUMENT_NAME_EDEFAULT.equals(documentName);
			case PSPackage.DOCUMENT_DESCRIPTION__STORAGE_TYPE:
				return STORAGE_TYPE_EDEFAULT == null ? storageType != null : !STORAGE_TYPE_EDEFAULT.equals(storageType);
			case PSPackage.DOCUMENT_DESCRIPTION__DOCUMENT_MODEL:
				return DOCUMENT_MODEL_EDEFAULT == null ? documentModel != null : !DOCUMENT_MODEL_EDEFAULT.equals(documentModel);
			case PSPackage.DOCUMENT_DESCRIPTION__SSP_CHIDS:
				return sspChids != null && !sspChids.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (documentName: ");
		result.append(documentName);
		result.append(", storageType: ");
		result.append(storageType);
		result.append(", documentModel: ");
		result.append(documentModel);
		result.append(')');
		return result.toString();
	}

} //DocumentDescriptionImpl
