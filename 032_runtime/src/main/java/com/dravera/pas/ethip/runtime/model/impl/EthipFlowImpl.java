/*
 * Describes one flow by a length, an external name, an internal name and an Fsst value. Setters
 * store the value and notify listeners with the flow feature IDs 6 to 9. The reflective methods
 * dispatch those IDs to the accessors and pass any other ID to PObjectImpl. Unlike the other
 * setters, setFsst does not store a null: it replaces null with the default Fsst.ST.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EthipFlowImpl extends PObjectImpl implements EthipFlow {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Length defaults to 0 and both names to null; eUnset restores these values and eIsSet
	 * compares against them.
	 */
	protected final static int LENGTH_EDEFAULT = 0;
	protected int length = EthipFlowImpl.LENGTH_EDEFAULT;
	protected final static String EXTERNAL_NAME_EDEFAULT = null;
	protected String externalName = EthipFlowImpl.EXTERNAL_NAME_EDEFAULT;
	protected final static String INTERNAL_NAME_EDEFAULT = null;
	protected String internalName = EthipFlowImpl.INTERNAL_NAME_EDEFAULT;
	/**
	 * A new flow already holds Fsst.ST, and eIsSet reports the feature unset until a different
	 * value is stored.
	 */
	protected final static Fsst FSST_EDEFAULT = Fsst.ST;
	protected Fsst fsst = EthipFlowImpl.FSST_EDEFAULT;

	protected EthipFlowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage$Literals.ethipFlowClass;
	}

	@Override
	public int getLength() {
		return this.length;
	}

	@Override
	public void setLength(int length) {
		int oldLength = this.length;
		this.length = length;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.FLOW_LENGTH_FEATURE_ID, oldLength, this.length));
		}
	}

	@Override
	public String getExternalName() {
		return this.externalName;
	}

	@Override
	public void setExternalName(String externalName) {
		String oldExternalName = this.externalName;
		this.externalName = externalName;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.FLOW_EXTERNAL_NAME_FEATURE_ID, oldExternalName, this.externalName));
		}
	}

	@Override
	public String getInternalName() {
		return this.internalName;
	}

	@Override
	public void setInternalName(String internalName) {
		String oldInternalName = this.internalName;
		this.internalName = internalName;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.FLOW_INTERNAL_NAME_FEATURE_ID, oldInternalName, this.internalName));
		}
	}

	@Override
	public Fsst getFsst() {
		return this.fsst;
	}

	@Override
	public void setFsst(Fsst fsst) {
		Fsst oldFsst = this.fsst;
		// A null argument is replaced by the default. For example, setFsst(null) on a flow holding
		// ST sends a SET from ST to ST, and eIsSet stays false.
		this.fsst = fsst == null ? EthipFlowImpl.FSST_EDEFAULT : fsst;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					RuntimePackage.FLOW_FSST_FEATURE_ID, oldFsst, this.fsst));
		}
	}

	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case RuntimePackage.FLOW_LENGTH_FEATURE_ID:
			return (this.getLength());
		case RuntimePackage.FLOW_EXTERNAL_NAME_FEATURE_ID:
			return (this.getExternalName());
		case RuntimePackage.FLOW_INTERNAL_NAME_FEATURE_ID:
			return (this.getInternalName());
		case RuntimePackage.FLOW_FSST_FEATURE_ID:
			return (this.getFsst());
		default:
			break;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case RuntimePackage.FLOW_LENGTH_FEATURE_ID: {
			// A null or non-Integer value throws at the cast or the unboxing, before the length
			// changes.
			this.setLength((Integer) newValue);
			return;
		}
		case RuntimePackage.FLOW_EXTERNAL_NAME_FEATURE_ID: {
			this.setExternalName((String) newValue);
			return;
		}
		case RuntimePackage.FLOW_INTERNAL_NAME_FEATURE_ID: {
			this.setInternalName((String) newValue);
			return;
		}
		case RuntimePackage.FLOW_FSST_FEATURE_ID: {
			// A null value passes the cast, and setFsst then turns it into the default.
			this.setFsst((Fsst) newValue);
			return;
		}

		default:
			break;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(final int featureID) {
		switch (featureID) {
		case RuntimePackage.FLOW_LENGTH_FEATURE_ID: {
			this.setLength(EthipFlowImpl.LENGTH_EDEFAULT);
			return;
		}
		case RuntimePackage.FLOW_EXTERNAL_NAME_FEATURE_ID: {
			this.setExternalName(EthipFlowImpl.EXTERNAL_NAME_EDEFAULT);
			return;
		}
		case RuntimePackage.FLOW_INTERNAL_NAME_FEATURE_ID: {
			this.setInternalName(EthipFlowImpl.INTERNAL_NAME_EDEFAULT);
			return;
		}
		case RuntimePackage.FLOW_FSST_FEATURE_ID: {
			// Unset is the same as setting Fsst.ST and also sends a SET notification.
			this.setFsst(EthipFlowImpl.FSST_EDEFAULT);
			return;
		}

		default:
			break;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case RuntimePackage.FLOW_LENGTH_FEATURE_ID: {
			return (this.length != EthipFlowImpl.LENGTH_EDEFAULT);
		}
		case RuntimePackage.FLOW_EXTERNAL_NAME_FEATURE_ID: {
			return (EthipFlowImpl.EXTERNAL_NAME_EDEFAULT == null ? this.externalName != null
					: !EthipFlowImpl.EXTERNAL_NAME_EDEFAULT.equals(this.externalName));
		}
		case RuntimePackage.FLOW_INTERNAL_NAME_FEATURE_ID: {
			return (EthipFlowImpl.INTERNAL_NAME_EDEFAULT == null ? this.internalName != null
					: !EthipFlowImpl.INTERNAL_NAME_EDEFAULT.equals(this.internalName));
		}
		case RuntimePackage.FLOW_FSST_FEATURE_ID: {
			// Compares by reference with the default constant, so only a different Fsst object
			// counts as set.
			return (this.fsst != EthipFlowImpl.FSST_EDEFAULT);
		}

		default:
			break;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * For a new flow, the base text is followed by " (length: 0, externalName: null, internalName:
	 * null, fsst: ", the text of Fsst.ST and a closing parenthesis. Proxies print only the base
	 * text.
	 */
	public String toString() {

		if (this.eIsProxy()) {
			return super.toString();
		} else {
			StringBuffer result = new StringBuffer(super.toString());
			result.append(" (length: ");
			result.append(this.length);
			result.append(", externalName: ");
			result.append(this.externalName);
			result.append(", internalName: ");
			result.append(this.internalName);
			result.append(", fsst: ");
			result.append(this.fsst);
			result.append(')');
			return result.toString();
		}
	}

}
