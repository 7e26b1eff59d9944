package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetDocumentTranslationEntry;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Document Translation Entry</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetDocumentTranslationEntryImpl#getExternalID <em>External ID</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetDocumentTranslationEntryImpl#getInternalID <em>Internal ID</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetDocumentTranslationEntryImpl#getChid <em>Chid</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetDocumentTranslationEntryImpl#getNumChannels <em>Num Channels</em>}</li>
 * </ul>
 */
public class ProfinetDocumentTranslationEntryImpl extends PObjectImpl implements ProfinetDocumentTranslationEntry {
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
	 * @see #getExternalID()
	 */
	protected static final String EXTERNAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
	 * @see #getExternalID()
	 */
	protected String externalID = EXTERNAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
	 * @see #getInternalID()
	 */
	protected static final String INTERNAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
	 * @see #getInternalID()
	 */
	protected String internalID = INTERNAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getChid() <em>Chid</em>}' attribute.
	 * @see #getChid()
	 */
	protected static final int CHID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChid() <em>Chid</em>}' attribute.
	 * @see #getChid()
	 */
	protected int chid = CHID_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumChannels() <em>Num Channels</em>}' attribute.
	 * @see #getNumChannels()
	 */
	protected static final int NUM_CHANNELS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumChannels() <em>Num Channels</em>}' attribute.
	 * @see #getNumChannels()
	 */
	protected int numChannels = NUM_CHANNELS_EDEFAULT;

	/**
	 * Instances are created through the model factory.
	 */
	protected ProfinetDocumentTranslationEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DOCUMENT_TRANSLATION_ENTRY;
	}

	@Override
	public String getExternalID() {
		return externalID;
	}

	/**
	 * Notifications fire only when adapters are attached; old and new values are captured before
	 * the field changes so listeners see both.
	 */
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
			case 6: // externalID
				return getExternalID();
			case 7: // internalID
				return getInternalID();
			case 8: // chid
				return getChid();
			case 9: // numChannels
				return getNumChannels();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6: // externalID
				setExternalID((String)newValue);
				return;
			case 7: // internalID
				setInternalID((String)newValue);
				return;
			case 8: // chid
				// Unboxing a null Integer throws, so chid cannot be set to null through the
				// reflective API.
				setChid((Integer)newValue);
				return;
			case 9: // numChannels
				// Like chid, a null value here throws on unboxing instead of resetting to 0.
				setNumChannels((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6: // externalID
				// Unset writes the default through the setter, so listeners are notified just as
				// for an ordinary set.
				setExternalID(EXTERNAL_ID_EDEFAULT);
				return;
			case 7: // internalID
				setInternalID(INTERNAL_ID_EDEFAULT);
				return;
			case 8: // chid
				setChid(CHID_EDEFAULT);
				return;
			case 9: // numChannels
				setNumChannels(NUM_CHANNELS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6: // externalID
				// The default is null, so any non-null ID counts as set, including an empty
				// string.
				return EXTERNAL_ID_EDEFAULT == null ? externalID != null : !EXTERNAL_ID_EDEFAULT.equals(externalID);
			case 7: // internalID
				return INTERNAL_ID_EDEFAULT == null ? internalID != null : !INTERNAL_ID_EDEFAULT.equals(internalID);
			case 8: // chid
				// Because the default is 0, an explicit 0 reads as unset and is not serialized as
				// set.
				return chid != CHID_EDEFAULT;
			case 9: // numChannels
				return numChannels != NUM_CHANNELS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its base form, since its attributes are not loaded.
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

} //ProfinetDocumentTranslationEntryImpl
