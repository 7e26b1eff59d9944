package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.DISOnlineData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DIS Online Data</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DISOnlineDataImpl#getArtNo <em>Art No</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DISOnlineDataImpl#getSerialNo
 * <em>Serial No</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DISOnlineDataImpl#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 */
public class DISOnlineDataImpl extends EObjectImpl implements DISOnlineData {
	/**
	 * The default value of the '{@link #getArtNo() <em>Art No</em>}' attribute.
	 * @see #getArtNo()
	 */
	protected static final String ART_NO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArtNo() <em>Art No</em>}' attribute.
	 * @see #getArtNo()
	 */
	protected String artNo = ART_NO_EDEFAULT;

	/**
	 * The default value of the '{@link #getSerialNo() <em>Serial No</em>}' attribute.
	 * @see #getSerialNo()
	 */
	protected static final String SERIAL_NO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSerialNo() <em>Serial No</em>}' attribute.
	 * @see #getSerialNo()
	 */
	protected String serialNo = SERIAL_NO_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * Created through the model factory; every attribute starts as null.
	 */
	protected DISOnlineDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to the DIS Online Data class; a subclass overrides this to report its
		// own class.
		return ConfigurationModelPackage.Literals.DIS_ONLINE_DATA;
	}

	@Override
	public String getArtNo() {
		return artNo;
	}

	@Override
	public void setArtNo(String newArtNo) {
		String oldArtNo = artNo;
		artNo = newArtNo;
		// Notifications are only built when an adapter listens; feature ID 0 must match case 0 in
		// the reflective switches.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldArtNo, artNo));
	}

	@Override
	public String getSerialNo() {
		return serialNo;
	}

	@Override
	public void setSerialNo(String newSerialNo) {
		String oldSerialNo = serialNo;
		serialNo = newSerialNo;
		// Feature ID 1 is Serial No and must match case 1 in the reflective switches.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldSerialNo, serialNo));
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		// Feature ID 2 is Version; subclasses number their own features from 3.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldVersion, version));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 0 to 2 are handled here; any other ID goes to the EObject base class.
		switch (featureID) {
			case 0:
				return getArtNo();
			case 1:
				return getSerialNo();
			case 2:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// The cast requires a String; null is accepted and clears the value.
			case 0:
				setArtNo((String) newValue);
				return;
			case 1:
				setSerialNo((String) newValue);
				return;
			case 2:
				setVersion((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setter, so listeners see the reset to null.
		switch (featureID) {
			case 0:
				setArtNo(ART_NO_EDEFAULT);
				return;
			case 1:
				setSerialNo(SERIAL_NO_EDEFAULT);
				return;
			case 2:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// With a null default, the attribute is set exactly when its value is non-null.
			case 0:
				return ART_NO_EDEFAULT == null ? artNo != null : !ART_NO_EDEFAULT.equals(artNo);
			case 1:
				return SERIAL_NO_EDEFAULT == null ? serialNo != null
						: !SERIAL_NO_EDEFAULT.equals(serialNo);
			case 2:
				return VERSION_EDEFAULT == null ? version != null
						: !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved prints only the basic EObject description.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (artNo: ");
		result.append(artNo);
		result.append(", serialNo: ");
		result.append(serialNo);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //DISOnlineDataImpl
