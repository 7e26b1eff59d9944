package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Document Translation Entry</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusDocumentTranslationEntryImpl#getExternalID <em>External ID</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusDocumentTranslationEntryImpl#getInternalID <em>Internal ID</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusDocumentTranslationEntryImpl#getChid <em>Chid</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusDocumentTranslationEntryImpl#getNumChannels <em>Num Channels</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProfibusDocumentTranslationEntryImpl extends PObjectImpl implements ProfibusDocumentTranslationEntry {
	/**
	 * The serial version UID for serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExternalID()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTERNAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExternalID()
	 * @generated
	 * @ordered
	 */
	protected String externalID = EXTERNAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInternalID()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERNAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInternalID()
	 * @generated
	 * @ordered
	 */
	protected String internalID = INTERNAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getChid() <em>Chid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChid()
	 * @generated
	 * @ordered
	 */
	protected static final int CHID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChid() <em>Chid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChid()
	 * @generated
	 * @ordered
	 */
	protected int chid = CHID_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumChannels() <em>Num Channels</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumChannels()
	 * @generated
	 * @ordered
	 */
	protected static final int NUM_CHANNELS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumChannels() <em>Num Channels</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumChannels()
	 * @generated
	 * @ordered
	 */
	protected int numChannels = NUM_CHANNELS_EDEFAULT;

	protected ProfibusDocumentTranslationEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_DOCUMENT_TRANSLATION_ENTRY;
	}

	@Override
	public String getExternalID() {
		return externalID;
	}

	@Override
	public void setExternalID(String newExternalID) {
		String oldExternalID = externalID;
		externalID = newExternalID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldExternalID, externalID));
	}

	@Override
	public String getInternalID() {
		return internalID;
	}

	@Override
	public void setInternalID(String newInternalID) {
		String oldInternalID = internalID;
		internalID = newInternalID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInternalID, internalID));
	}

	@Override
	public int getChid() {
		return chid;
	}

	@Override
	public void setChid(int newChid) {
		int oldChid = chid;
		chid = newChid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldChid, chid));
	}

	@Override
	public int getNumChannels() {
		return numChannels;
	}

	@Override
	public void setNumChannels(int newNumChannels) {
		int oldNumChannels = numChannels;
		numChannels = newNumChannels;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNumChannels, numChannels));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getExternalID();
			case 7:
				return getInternalID();
			case 8:
				return getChid();
			case 9:
				return getNumChannels();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setExternalID((String)newValue);
				return;
			case 7:
				setInternalID((String)newValue);
				return;
			case 8:
				setChid((Integer)newValue);
				return;
			case 9:
				setNumChannels((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setExternalID(EXTERNAL_ID_EDEFAULT);
				return;
			case 7:
				setInternalID(INTERNAL_ID_EDEFAULT);
				return;
			case 8:
				setChid(CHID_EDEFAULT);
				return;
			case 9:
				setNumChannels(NUM_CHANNELS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return EXTERNAL_ID_EDEFAULT == null ? externalID != null : !EXTERNAL_ID_EDEFAULT.equals(externalID);
			case 7:
				return INTERNAL_ID_EDEFAULT == null ? internalID != null : !INTERNAL_ID_EDEFAULT.equals(internalID);
			case 8:
				return chid != CHID_EDEFAULT;
			case 9:
				return numChannels != NUM_CHANNELS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (externalID: ");
		result.append(externalID);
		result.append(", internalID: ");
		result.append(internalID);
		result.append(", chid: ");
		result.append(chid);
		result.append(", numChannels: ");
		result.append(numChannels);
		result.append(')');
		return result.toString();
	}

} // ProfibusDocumentTranslationEntryImpl
