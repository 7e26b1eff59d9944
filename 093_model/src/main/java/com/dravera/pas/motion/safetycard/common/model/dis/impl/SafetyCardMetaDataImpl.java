package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardMetaData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Meta Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardMetaDataImpl#isLegacyTransferXML <em>Legacy Transfer XML</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardMetaDataImpl#isBug492_ImportOldSe6Project <em>Bug492 Import Old Se6 Project</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardMetaDataImpl extends MinimalEObjectImpl.Container implements SafetyCardMetaData {

	/**
	 * The default value of the '{@link #isLegacyTransferXML() <em>Legacy Transfer XML</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLegacyTransferXML()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LEGACY_TRANSFER_XML_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLegacyTransferXML() <em>Legacy Transfer XML</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLegacyTransferXML()
	 * @generated
	 * @ordered
	 */
	protected boolean legacyTransferXML = LEGACY_TRANSFER_XML_EDEFAULT;

	/**
	 * The default value of the '{@link #isBug492_ImportOldSe6Project() <em>Bug492 Import Old Se6 Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBug492_ImportOldSe6Project()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBug492_ImportOldSe6Project() <em>Bug492 Import Old Se6 Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBug492_ImportOldSe6Project()
	 * @generated
	 * @ordered
	 */
	protected boolean bug492_ImportOldSe6Project = BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyCardMetaDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_META_DATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isLegacyTransferXML() {
		return legacyTransferXML;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLegacyTransferXML(boolean newLegacyTransferXML) {
		boolean oldLegacyTransferXML = legacyTransferXML;
		legacyTransferXML = newLegacyTransferXML;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_META_DATA__LEGACY_TRANSFER_XML, oldLegacyTransferXML, legacyTransferXML));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isBug492_ImportOldSe6Project() {
		return bug492_ImportOldSe6Project;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBug492_ImportOldSe6Project(boolean newBug492_ImportOldSe6Project) {
		boolean oldBug492_ImportOldSe6Project = bug492_ImportOldSe6Project;
		bug492_ImportOldSe6Project = newBug492_ImportOldSe6Project;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_META_DATA__BUG492_IMPORT_OLD_SE6_PROJECT, oldBug492_ImportOldSe6Project, bug492_ImportOldSe6Project));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_META_DATA__LEGACY_TRANSFER_XML:
				return isLegacyTransferXML();
			case DisPackage.SAFETY_CARD_META_DATA__BUG492_IMPORT_OLD_SE6_PROJECT:
				return isBug492_ImportOldSe6Project();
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
			case DisPackage.SAFETY_CARD_META_DATA__LEGACY_TRANSFER_XML:
				setLegacyTransferXML((Boolean)newValue);
				return;
			case DisPackage.SAFETY_CARD_META_DATA__BUG492_IMPORT_OLD_SE6_PROJECT:
				setBug492_ImportOldSe6Project((Boolean)newValue);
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
			case DisPackage.SAFETY_CARD_META_DATA__LEGACY_TRANSFER_XML:
				setLegacyTransferXML(LEGACY_TRANSFER_XML_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_META_DATA__BUG492_IMPORT_OLD_SE6_PROJECT:
				setBug492_ImportOldSe6Project(BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT);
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
			case DisPackage.SAFETY_CARD_META_DATA__LEGACY_TRANSFER_XML:
				return legacyTransferXML != LEGACY_TRANSFER_XML_EDEFAULT;
			case DisPackage.SAFETY_CARD_META_DATA__BUG492_IMPORT_OLD_SE6_PROJECT:
				return bug492_ImportOldSe6Project != BUG492_IMPORT_OLD_SE6_PROJECT_EDEFAULT;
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
		result.append(" (legacyTransferXML: ");
		result.append(legacyTransferXML);
		result.append(", bug492_ImportOldSe6Project: ");
		result.append(bug492_ImportOldSe6Project);
		result.append(')');
		return result.toString();
	}

} //SafetyCardMetaDataImpl
