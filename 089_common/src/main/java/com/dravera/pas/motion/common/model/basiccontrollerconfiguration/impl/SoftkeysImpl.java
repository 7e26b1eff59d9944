package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Softkeys</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.SoftkeysImpl#getMotionKey <em>Motion Key</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.SoftkeysImpl#getSoftPLCKey <em>Soft PLC Key</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.SoftkeysImpl#getCncKey <em>Cnc Key</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.SoftkeysImpl#isChanged <em>Changed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SoftkeysImpl extends EObjectImpl implements Softkeys {
	/**
	 * The default value of the '{@link #getMotionKey() <em>Motion Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMotionKey()
	 * @generated
	 * @ordered
	 */
	protected static final String MOTION_KEY_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getMotionKey() <em>Motion Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMotionKey()
	 * @generated
	 * @ordered
	 */
	protected String motionKey = MOTION_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSoftPLCKey() <em>Soft PLC Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSoftPLCKey()
	 * @generated
	 * @ordered
	 */
	protected static final String SOFT_PLC_KEY_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSoftPLCKey() <em>Soft PLC Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSoftPLCKey()
	 * @generated
	 * @ordered
	 */
	protected String softPLCKey = SOFT_PLC_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCncKey() <em>Cnc Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCncKey()
	 * @generated
	 * @ordered
	 */
	protected static final String CNC_KEY_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCncKey() <em>Cnc Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCncKey()
	 * @generated
	 * @ordered
	 */
	protected String cncKey = CNC_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHANGED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected boolean changed = CHANGED_EDEFAULT;

	protected SoftkeysImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return BasiccontrollerconfigurationPackage.Literals.SOFTKEYS;
	}

	public String getMotionKey() {
		return motionKey;
	}

	public void setMotionKey(String newMotionKey) {
		String oldMotionKey = motionKey;
		motionKey = newMotionKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.SOFTKEYS__MOTION_KEY, oldMotionKey, motionKey));
	}

	public String getSoftPLCKey() {
		return softPLCKey;
	}

	public void setSoftPLCKey(String newSoftPLCKey) {
		String oldSoftPLCKey = softPLCKey;
		softPLCKey = newSoftPLCKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.SOFTKEYS__SOFT_PLC_KEY, oldSoftPLCKey, softPLCKey));
	}

	public String getCncKey() {
		return cncKey;
	}

	public void setCncKey(String newCncKey) {
		String oldCncKey = cncKey;
		cncKey = newCncKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.SOFTKEYS__CNC_KEY, oldCncKey, cncKey));
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean newChanged) {
		boolean oldChanged = changed;
		changed = newChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.SOFTKEYS__CHANGED, oldChanged, changed));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.SOFTKEYS__MOTION_KEY:
				return getMotionKey();
			case BasiccontrollerconfigurationPackage.SOFTKEYS__SOFT_PLC_KEY:
				return getSoftPLCKey();
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CNC_KEY:
				return getCncKey();
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CHANGED:
				return isChanged();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.SOFTKEYS__MOTION_KEY:
				setMotionKey((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.SOFTKEYS__SOFT_PLC_KEY:
				setSoftPLCKey((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CNC_KEY:
				setCncKey((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CHANGED:
				setChanged((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.SOFTKEYS__MOTION_KEY:
				setMotionKey(MOTION_KEY_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.SOFTKEYS__SOFT_PLC_KEY:
				setSoftPLCKey(SOFT_PLC_KEY_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CNC_KEY:
				setCncKey(CNC_KEY_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CHANGED:
				setChanged(CHANGED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.SOFTKEYS__MOTION_KEY:
				return MOTION_KEY_EDEFAULT == null ? motionKey != null : !MOTION_KEY_EDEFAULT.equals(motionKey);
			case BasiccontrollerconfigurationPackage.SOFTKEYS__SOFT_PLC_KEY:
				return SOFT_PLC_KEY_EDEFAULT == null ? softPLCKey != null : !SOFT_PLC_KEY_EDEFAULT.equals(softPLCKey);
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CNC_KEY:
				return CNC_KEY_EDEFAULT == null ? cncKey != null : !CNC_KEY_EDEFAULT.equals(cncKey);
			case BasiccontrollerconfigurationPackage.SOFTKEYS__CHANGED:
				return changed != CHANGED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (motionKey: ");
		result.append(motionKey);
		result.append(", softPLCKey: ");
		result.append(softPLCKey);
		result.append(", cncKey: ");
		result.append(cncKey);
		result.append(", changed: ");
		result.append(changed);
		result.append(')');
		return result.toString();
	}

} //SoftkeysImpl
