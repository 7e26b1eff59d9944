package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>ILNS Service</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.ILNSServiceImpl#getConfigID <em>Config ID</em>}</li>
 * </ul>
 * </p>
 */
public class ILNSServiceImpl extends MinimalEObjectImpl.Container implements ILNSService {
	/**
	 * The default value of the '{@link #getConfigID() <em>Config ID</em>}' attribute.
	 * @see #getConfigID()
	 */
	protected static final String CONFIG_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfigID() <em>Config ID</em>}' attribute.
	 * @see #getConfigID()
	 */
	protected String configID = CONFIG_ID_EDEFAULT;

	protected ILNSServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ILNS_SERVICE;
	}

	public String getConfigID() {
		return configID;
	}

	/**
	 * A SET notification is sent on every call when listeners exist, even if the ID is unchanged.
	 */
	public void setConfigID(String newConfigID) {
		String oldConfigID = configID;
		configID = newConfigID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldConfigID, configID));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// 0: config ID
		switch (featureID) {
			case 0:
				return getConfigID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setConfigID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting restores the null default and notifies listeners like a normal set.
				setConfigID(CONFIG_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The default is null, so any non-null ID, including an empty string, counts as
				// set.
				return CONFIG_ID_EDEFAULT == null ? configID != null : !CONFIG_ID_EDEFAULT.equals(configID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Attributes of an unresolved proxy are not shown.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (configID: ");
		result.append(configID);
		result.append(')');
		return result.toString();
	}

} //ILNSServiceImpl
