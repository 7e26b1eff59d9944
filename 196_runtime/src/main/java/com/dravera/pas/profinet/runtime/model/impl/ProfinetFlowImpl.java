package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetFlow;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Flow</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetFlowImpl#getLength <em>Length</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetFlowImpl#getExternalName <em>External Name</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetFlowImpl#getInternalName <em>Internal Name</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetFlowImpl#getFsst <em>Fsst</em>}</li>
 * </ul>
 */
public class ProfinetFlowImpl extends PObjectImpl implements ProfinetFlow {
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @see #getLength()
	 */
	protected static final int LENGTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @see #getLength()
	 */
	protected int length = LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * @see #getExternalName()
	 */
	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
	 * @see #getExternalName()
	 */
	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInternalName() <em>Internal Name</em>}' attribute.
	 * @see #getInternalName()
	 */
	protected static final String INTERNAL_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternalName() <em>Internal Name</em>}' attribute.
	 * @see #getInternalName()
	 */
	protected String internalName = INTERNAL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * Instances are created through the model factory.
	 */
	protected ProfinetFlowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.FLOW;
	}

	@Override
	public int getLength() {
		return length;
	}

	/**
	 * Feature IDs 6 to 9 are shared with eGet, eSet, eUnset and eIsSet and must be kept
	 * consistent.
	 */
	@Override
	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLength, length));
	}

	@Override
	public String getExternalName() {
		return externalName;
	}

	@Override
	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldExternalName, externalName));
	}

	@Override
	public String getInternalName() {
		return internalName;
	}

	@Override
	public void setInternalName(String newInternalName) {
		String oldInternalName = internalName;
		internalName = newInternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldInternalName, internalName));
	}

	@Override
	public Fsst getFsst() {
		return fsst;
	}

	@Override
	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		// Null is never stored; passing null resets fsst to Fsst.ST, so getFsst never returns
		// null.
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFsst, fsst));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6: // length
				return getLength();
			case 7: // externalName
				return getExternalName();
			case 8: // internalName
				return getInternalName();
			case 9: // fsst
				return getFsst();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6: // length
				// Unboxing a null Integer throws, so length cannot be cleared through eSet with
				// null.
				setLength((Integer)newValue);
				return;
			case 7: // externalName
				setExternalName((String)newValue);
				return;
			case 8: // internalName
				setInternalName((String)newValue);
				return;
			case 9: // fsst
				// A null here ends up as Fsst.ST, because setFsst maps null to the default.
				setFsst((Fsst)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6: // length
				setLength(LENGTH_EDEFAULT);
				return;
			case 7: // externalName
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case 8: // internalName
				setInternalName(INTERNAL_NAME_EDEFAULT);
				return;
			case 9: // fsst
				setFsst(FSST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6: // length
				// A length of 0 cannot be told apart from an unset length.
				return length != LENGTH_EDEFAULT;
			case 7: // externalName
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case 8: // internalName
				return INTERNAL_NAME_EDEFAULT == null ? internalName != null : !INTERNAL_NAME_EDEFAULT.equals(internalName);
			case 9: // fsst
				// Identity comparison is enough because Fsst values are enum constants, and fsst
				// is never null.
				return fsst != FSST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its base form, since its attributes are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (length: ");
		result.append(length);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", internalName: ");
		result.append(internalName);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(')');
		return result.toString();
	}

} //ProfinetFlowImpl
