/*
 * Holds one translation entry made of two string IDs, external and internal, and two integers,
 * chid and numChannels. Each setter keeps the old value, stores the new one and, when listeners
 * are attached, sends a SET notification tagged with the entry's feature ID (6 to 9). The
 * reflective methods map those IDs to the getters and setters, restore the defaults of null and 0
 * on unset, and pass any other ID to PObjectImpl.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EthipDocumentTranslationEntryImpl extends PObjectImpl implements EthipDocumentTranslationEntry {

	private static final long serialVersionUID = 1L;

	/**
	 * Both string IDs default to null, so a new entry has neither, and eIsSet treats any non-null
	 * string as set.
	 */
	protected final static String EXTERNAL_ID_EDEFAULT = null;
	protected String externalId = EthipDocumentTranslationEntryImpl.EXTERNAL_ID_EDEFAULT;
	protected final static String INTERNAL_ID_EDEFAULT = null;
	protected String internalId = EthipDocumentTranslationEntryImpl.INTERNAL_ID_EDEFAULT;
	/**
	 * The integer defaults are 0, so eIsSet cannot tell an explicit 0 apart from unset.
	 */
	protected final static int CHID_EDEFAULT = 0;
	protected int chid = EthipDocumentTranslationEntryImpl.CHID_EDEFAULT;
	protected final static int NUM_CHANNELS_EDEFAULT = 0;
	protected int numChannels = EthipDocumentTranslationEntryImpl.NUM_CHANNELS_EDEFAULT;

	protected EthipDocumentTranslationEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage$Literals.ethipDocumentTranslationEntryClass;
	}

	@Override
	public String getExternalID() {
		return this.externalId;
	}

	@Override
	public void setExternalID(String externalId) {
		String oldId = this.externalId;
		this.externalId = externalId;
		// Without braces, the if governs only the single eNotify statement that follows, which
		// spans three lines. A statement added after it would run unconditionally.
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_EXTERNAL_ID_FEATURE_ID, oldId,
					this.externalId));
	}

	@Override
	public String getInternalID() {
		return this.internalId;
	}

	@Override
	public void setInternalID(String internalID) {
		String oldId = this.internalId;
		this.internalId = internalID;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_INTERNAL_ID_FEATURE_ID, oldId,
					this.internalId));
	}

	@Override
	public int getChid() {
		return this.chid;
	}

	@Override
	public void setChid(int chid) {
		int oldChid = this.chid;
		this.chid = chid;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_CHID_FEATURE_ID, oldChid,
					this.chid));
	}

	@Override
	public int getNumChannels() {
		return this.numChannels;
	}

	@Override
	public void setNumChannels(int numChannels) {
		int oldNumChannels = this.numChannels;
		this.numChannels = numChannels;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_NUM_CHANNELS_FEATURE_ID, oldNumChannels,
					this.numChannels));
	}

	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {

		switch (featureID) {
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_EXTERNAL_ID_FEATURE_ID:
			return this.getExternalID();
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_INTERNAL_ID_FEATURE_ID:
			return this.getInternalID();
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_CHID_FEATURE_ID:
			// The integer fields are returned boxed.
			return this.getChid();
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_NUM_CHANNELS_FEATURE_ID:
			return this.getNumChannels();
		default:
			break;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(final int featureID, final Object newValue) {

		switch (featureID) {
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_EXTERNAL_ID_FEATURE_ID:
			this.setExternalID((String) newValue);
			return;
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_INTERNAL_ID_FEATURE_ID:
			this.setInternalID((String) newValue);
			return;
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_CHID_FEATURE_ID:
			// A null value fails when unboxed with a NullPointerException, and chid keeps its
			// previous value.
			this.setChid((Integer) newValue);
			return;
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_NUM_CHANNELS_FEATURE_ID:
			this.setNumChannels((Integer) newValue);
			return;
		default:
			break;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(final int featureID) {

		switch (featureID) {
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_EXTERNAL_ID_FEATURE_ID:
			// Each unset goes through its setter, so listeners receive a SET notification to null
			// or 0.
			this.setExternalID(EthipDocumentTranslationEntryImpl.EXTERNAL_ID_EDEFAULT);
			return;
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_INTERNAL_ID_FEATURE_ID:
			this.setInternalID(EthipDocumentTranslationEntryImpl.INTERNAL_ID_EDEFAULT);
			return;
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_CHID_FEATURE_ID:
			this.setChid(EthipDocumentTranslationEntryImpl.CHID_EDEFAULT);
			return;
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_NUM_CHANNELS_FEATURE_ID:
			this.setNumChannels(EthipDocumentTranslationEntryImpl.NUM_CHANNELS_EDEFAULT);
			return;
		default:
			break;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(final int featureID) {

		switch (featureID) {
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_EXTERNAL_ID_FEATURE_ID:
			// Because the default is null, only the first branch runs: the feature is set exactly
			// when externalId is non-null.
			return EthipDocumentTranslationEntryImpl.EXTERNAL_ID_EDEFAULT == null ? this.externalId != null
					: !EthipDocumentTranslationEntryImpl.EXTERNAL_ID_EDEFAULT.equals(this.externalId);
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_INTERNAL_ID_FEATURE_ID:
			return EthipDocumentTranslationEntryImpl.INTERNAL_ID_EDEFAULT == null ? this.internalId != null
					: !EthipDocumentTranslationEntryImpl.INTERNAL_ID_EDEFAULT.equals(this.internalId);
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_CHID_FEATURE_ID:
			// Zero is the only value reported as unset.
			return this.chid != EthipDocumentTranslationEntryImpl.CHID_EDEFAULT;
		case RuntimePackage.DOCUMENT_TRANSLATION_ENTRY_NUM_CHANNELS_FEATURE_ID:
			return this.numChannels != EthipDocumentTranslationEntryImpl.NUM_CHANNELS_EDEFAULT;
		default:
			break;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends all four values after the base text. A new entry gives " (externalID: null,
	 * internalID: null, chid: 0, numChannels: 0)", and proxies print only the base text.
	 */
	public String toString() {

		if (this.eIsProxy()) {

			return super.toString();

		} else {

			final StringBuffer result = new StringBuffer(super.toString());
			result.append(" (externalID: ");
			result.append(this.externalId);
			result.append(", internalID: ");
			result.append(this.internalId);
			result.append(", chid: ");
			result.append(this.chid);
			result.append(", numChannels: ");
			result.append(this.numChannels);
			result.append(')');
			return result.toString();
		}
	}

}
