package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SBC Config</b></em>'.
 * <!-- end-user-doc -->
 */
public class SBCConfigImpl extends FunctionConfigImpl implements SBCConfig {
	/**
	 * The default value of the '{@link #getSbc_id() <em>Sbc id</em>}' attribute.
	 * 
	 * @see #getSbc_id()
	 */
	protected static final String SBC_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSbc_id() <em>Sbc id</em>}' attribute.
	 * 
	 * @see #getSbc_id()
	 */
	protected String sbc_id = SBC_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getCoupling() <em>Coupling</em>}' attribute.
	 * 
	 * @see #getCoupling()
	 */
	protected static final String COUPLING_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCoupling() <em>Coupling</em>}' attribute.
	 * 
	 * @see #getCoupling()
	 */
	protected String coupling = COUPLING_EDEFAULT;

	/**
	 * The default value of the '{@link #getFbk_type() <em>Fbk type</em>}' attribute.
	 * 
	 * @see #getFbk_type()
	 */
	protected static final String FBK_TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getFbk_type() <em>Fbk type</em>}' attribute.
	 * 
	 * @see #getFbk_type()
	 */
	protected String fbk_type = FBK_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFbk_active() <em>Fbk active</em>}' attribute.
	 * 
	 * @see #getFbk_active()
	 */
	protected static final String FBK_ACTIVE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getFbk_active() <em>Fbk active</em>}' attribute.
	 * 
	 * @see #getFbk_active()
	 */
	protected String fbk_active = FBK_ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFbk_delay_on() <em>Fbk delay on</em>}' attribute.
	 * 
	 * @see #getFbk_delay_on()
	 */
	protected static final String FBK_DELAY_ON_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getFbk_delay_on() <em>Fbk delay on</em>}' attribute.
	 * 
	 * @see #getFbk_delay_on()
	 */
	protected String fbk_delay_on = FBK_DELAY_ON_EDEFAULT;

	/**
	 * The default value of the '{@link #getFbk_delay_off() <em>Fbk delay off</em>}' attribute.
	 * 
	 * @see #getFbk_delay_off()
	 */
	protected static final String FBK_DELAY_OFF_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getFbk_delay_off() <em>Fbk delay off</em>}' attribute.
	 * 
	 * @see #getFbk_delay_off()
	 */
	protected String fbk_delay_off = FBK_DELAY_OFF_EDEFAULT;

	/**
	 * Every attribute starts as the empty string, not null, so a fresh object prints "" and counts
	 * as unset.
	 */
	protected SBCConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SBC_CONFIG;
	}

	@Override
	public String getSbc_id() {
		return sbc_id;
	}

	/**
	 * Listeners get the old and new value under feature ID 1; the ID must match the one used in
	 * eGet, eSet, eUnset and eIsSet.
	 */
	@Override
	public void setSbc_id(String newSbc_id) {
		String oldSbc_id = sbc_id;
		sbc_id = newSbc_id;
		// The notification is built only when an adapter is listening, so setting a value on an
		// unobserved object costs nothing extra.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSbc_id,
					sbc_id));
	}

	@Override
	public String getCoupling() {
		return coupling;
	}

	@Override
	public void setCoupling(String newCoupling) {
		String oldCoupling = coupling;
		coupling = newCoupling;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					oldCoupling, coupling));
	}

	@Override
	public String getFbk_type() {
		return fbk_type;
	}

	@Override
	public void setFbk_type(String newFbk_type) {
		String oldFbk_type = fbk_type;
		fbk_type = newFbk_type;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFbk_type,
					fbk_type));
	}

	@Override
	public String getFbk_active() {
		return fbk_active;
	}

	@Override
	public void setFbk_active(String newFbk_active) {
		String oldFbk_active = fbk_active;
		fbk_active = newFbk_active;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					oldFbk_active, fbk_active));
	}

	@Override
	public String getFbk_delay_on() {
		return fbk_delay_on;
	}

	@Override
	public void setFbk_delay_on(String newFbk_delay_on) {
		String oldFbk_delay_on = fbk_delay_on;
		fbk_delay_on = newFbk_delay_on;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldFbk_delay_on, fbk_delay_on));
	}

	@Override
	public String getFbk_delay_off() {
		return fbk_delay_off;
	}

	@Override
	public void setFbk_delay_off(String newFbk_delay_off) {
		String oldFbk_delay_off = fbk_delay_off;
		fbk_delay_off = newFbk_delay_off;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldFbk_delay_off, fbk_delay_off));
	}

	/**
	 * Feature IDs 1 to 6 belong to this class; any other ID, including those of
	 * FunctionConfigImpl, falls through to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			return getSbc_id();
		case 2:
			return getCoupling();
		case 3:
			return getFbk_type();
		case 4:
			return getFbk_active();
		case 5:
			return getFbk_delay_on();
		case 6:
			return getFbk_delay_off();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The value is cast to String, so a non-String value for IDs 1 to 6 throws ClassCastException;
	 * null is accepted.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			setSbc_id((String) newValue);
			return;
		case 2:
			setCoupling((String) newValue);
			return;
		case 3:
			setFbk_type((String) newValue);
			return;
		case 4:
			setFbk_active((String) newValue);
			return;
		case 5:
			setFbk_delay_on((String) newValue);
			return;
		case 6:
			setFbk_delay_off((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset writes the empty-string default back through the setter, so listeners are still
	 * notified.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			setSbc_id(SBC_ID_EDEFAULT);
			return;
		case 2:
			setCoupling(COUPLING_EDEFAULT);
			return;
		case 3:
			setFbk_type(FBK_TYPE_EDEFAULT);
			return;
		case 4:
			setFbk_active(FBK_ACTIVE_EDEFAULT);
			return;
		case 5:
			setFbk_delay_on(FBK_DELAY_ON_EDEFAULT);
			return;
		case 6:
			setFbk_delay_off(FBK_DELAY_OFF_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Because every default here is "", a null value counts as set, and only an exact "" counts as
	 * unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			return SBC_ID_EDEFAULT == null ? sbc_id != null : !SBC_ID_EDEFAULT.equals(sbc_id);
		case 2:
			return COUPLING_EDEFAULT == null ? coupling != null : !COUPLING_EDEFAULT.equals(coupling);
		case 3:
			return FBK_TYPE_EDEFAULT == null ? fbk_type != null : !FBK_TYPE_EDEFAULT.equals(fbk_type);
		case 4:
			return FBK_ACTIVE_EDEFAULT == null ? fbk_active != null : !FBK_ACTIVE_EDEFAULT.equals(fbk_active);
		case 5:
			return FBK_DELAY_ON_EDEFAULT == null ? fbk_delay_on != null : !FBK_DELAY_ON_EDEFAULT.equals(fbk_delay_on);
		case 6:
			return FBK_DELAY_OFF_EDEFAULT == null ? fbk_delay_off != null
					: !FBK_DELAY_OFF_EDEFAULT.equals(fbk_delay_off);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy shows only the superclass text, because its attribute fields have not been loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (sbc_id: ");
		result.append(sbc_id);
		result.append(", coupling: ");
		result.append(coupling);
		result.append(", fbk_type: ");
		result.append(fbk_type);
		result.append(", fbk_active: ");
		result.append(fbk_active);
		result.append(", fbk_delay_on: ");
		result.append(fbk_delay_on);
		result.append(", fbk_delay_off: ");
		result.append(fbk_delay_off);
		result.append(')');
		return result.toString();
	}

} // SBCConfigImpl
