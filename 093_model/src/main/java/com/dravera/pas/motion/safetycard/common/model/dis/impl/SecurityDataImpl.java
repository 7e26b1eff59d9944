package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Security Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SecurityDataImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SecurityDataImpl#getPasswordLevel <em>Password Level</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SecurityDataImpl#isCache <em>Cache</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SecurityDataImpl extends MinimalEObjectImpl.Container implements SecurityData {

	/**
	 * The default value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPassword()
	 * @generated
	 * @ordered
	 */
	protected static final String PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPassword()
	 * @generated
	 * @ordered
	 */
	protected String password = PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasswordLevel() <em>Password Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswordLevel()
	 * @generated
	 * @ordered
	 */
	protected static final PasswordLevel PASSWORD_LEVEL_EDEFAULT = PasswordLevel.NONE;

	/**
	 * The cached value of the '{@link #getPasswordLevel() <em>Password Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswordLevel()
	 * @generated
	 * @ordered
	 */
	protected PasswordLevel passwordLevel = PASSWORD_LEVEL_EDEFAULT;

	/**
	 * This is true if the Password Level attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean passwordLevelESet;

	/**
	 * The default value of the '{@link #isCache() <em>Cache</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCache()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CACHE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCache() <em>Cache</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCache()
	 * @generated
	 * @ordered
	 */
	protected boolean cache = CACHE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SecurityDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SECURITY_DATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getPassword() {
		return password;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SECURITY_DATA__PASSWORD, oldPassword, password));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PasswordLevel getPasswordLevel() {
		return passwordLevel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPasswordLevel(PasswordLevel newPasswordLevel) {
		PasswordLevel oldPasswordLevel = passwordLevel;
		passwordLevel = newPasswordLevel == null ? PASSWORD_LEVEL_EDEFAULT : newPasswordLevel;
		boolean oldPasswordLevelESet = passwordLevelESet;
		passwordLevelESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SECURITY_DATA__PASSWORD_LEVEL, oldPasswordLevel, passwordLevel, !oldPasswordLevelESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetPasswordLevel() {
		PasswordLevel oldPasswordLevel = passwordLevel;
		boolean oldPasswordLevelESet = passwordLevelESet;
		passwordLevel = PASSWORD_LEVEL_EDEFAULT;
		passwordLevelESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DisPackage.SECURITY_DATA__PASSWORD_LEVEL, oldPasswordLevel, PASSWORD_LEVEL_EDEFAULT, oldPasswordLevelESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetPasswordLevel() {
		return passwordLevelESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isCache() {
		return cache;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCache(boolean newCache) {
		boolean oldCache = cache;
		cache = newCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SECURITY_DATA__CACHE, oldCache, cache));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.SECURITY_DATA__PASSWORD:
				return getPassword();
			case DisPackage.SECURITY_DATA__PASSWORD_LEVEL:
				return getPasswordLevel();
			case DisPackage.SECURITY_DATA__CACHE:
				return isCache();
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
			case DisPackage.SECURITY_DATA__PASSWORD:
				setPassword((String)newValue);
				return;
			case DisPackage.SECURITY_DATA__PASSWORD_LEVEL:
				setPasswordLevel((PasswordLevel)newValue);
				return;
			case DisPackage.SECURITY_DATA__CACHE:
				setCache((Boolean)newValue);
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
			case DisPackage.SECURITY_DATA__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case DisPackage.SECURITY_DATA__PASSWORD_LEVEL:
				unsetPasswordLevel();
				return;
			case DisPackage.SECURITY_DATA__CACHE:
				setCache(CACHE_EDEFAULT);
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
			case DisPackage.SECURITY_DATA__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case DisPackage.SECURITY_DATA__PASSWORD_LEVEL:
				return isSetPasswordLevel();
			case DisPackage.SECURITY_DATA__CACHE:
				return cache != CACHE_EDEFAULT;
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
		result.append(" (password: ");
		result.append(password);
		result.append(", passwordLevel: ");
		if (passwordLevelESet) result.append(passwordLevel); else result.append("<unset>");
		result.append(", cache: ");
		result.append(cache);
		result.append(')');
		return result.toString();
	}

} //SecurityDataImpl
