package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Defined User</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl#getSalt <em>Salt</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl#getUserGroup <em>User Group</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl#getConfirmPassword <em>Confirm Password</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl#isForcePassword <em>Force Password</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DefinedUserImpl extends PObjectImpl implements DefinedUser {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getSalt() <em>Salt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSalt()
	 * @generated
	 * @ordered
	 */
	protected static final String SALT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSalt() <em>Salt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSalt()
	 * @generated
	 * @ordered
	 */
	protected String salt = SALT_EDEFAULT;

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
	 * The cached value of the '{@link #getUserGroup() <em>User Group</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserGroup()
	 * @generated
	 * @ordered
	 */
	protected UserGroup userGroup;

	/**
	 * The default value of the '{@link #getConfirmPassword() <em>Confirm Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfirmPassword()
	 * @generated
	 * @ordered
	 */
	protected static final String CONFIRM_PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfirmPassword() <em>Confirm Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfirmPassword()
	 * @generated
	 * @ordered
	 */
	protected String confirmPassword = CONFIRM_PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #isForcePassword() <em>Force Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isForcePassword()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FORCE_PASSWORD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isForcePassword() <em>Force Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isForcePassword()
	 * @generated
	 * @ordered
	 */
	protected boolean forcePassword = FORCE_PASSWORD_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DefinedUserImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return UsermanagementPackage.Literals.DEFINED_USER;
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
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.DEFINED_USER__PASSWORD, oldPassword, password));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserGroup getUserGroup() {
		if (userGroup != null && userGroup.eIsProxy()) {
			InternalEObject oldUserGroup = (InternalEObject)userGroup;
			userGroup = (UserGroup)eResolveProxy(oldUserGroup);
			if (userGroup != oldUserGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UsermanagementPackage.DEFINED_USER__USER_GROUP, oldUserGroup, userGroup));
			}
		}
		return userGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UserGroup basicGetUserGroup() {
		return userGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserGroup(UserGroup newUserGroup) {
		UserGroup oldUserGroup = userGroup;
		userGroup = newUserGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.DEFINED_USER__USER_GROUP, oldUserGroup, userGroup));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSalt() {
		return salt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSalt(String newSalt) {
		String oldSalt = salt;
		salt = newSalt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.DEFINED_USER__SALT, oldSalt, salt));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getConfirmPassword() {
		return confirmPassword;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConfirmPassword(String newConfirmPassword) {
		String oldConfirmPassword = confirmPassword;
		confirmPassword = newConfirmPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.DEFINED_USER__CONFIRM_PASSWORD, oldConfirmPassword, confirmPassword));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isForcePassword() {
		return forcePassword;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setForcePassword(boolean newForcePassword) {
		boolean oldForcePassword = forcePassword;
		forcePassword = newForcePassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.DEFINED_USER__FORCE_PASSWORD, oldForcePassword, forcePassword));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsermanagementPackage.DEFINED_USER__SALT:
				return getSalt();
			case UsermanagementPackage.DEFINED_USER__PASSWORD:
				return getPassword();
			case UsermanagementPackage.DEFINED_USER__USER_GROUP:
				if (resolve) return getUserGroup();
				return basicGetUserGroup();
			case UsermanagementPackage.DEFINED_USER__CONFIRM_PASSWORD:
				return getConfirmPassword();
			case UsermanagementPackage.DEFINED_USER__FORCE_PASSWORD:
				return isForcePassword();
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
			case UsermanagementPackage.DEFINED_USER__SALT:
				setSalt((String)newValue);
				return;
			case UsermanagementPackage.DEFINED_USER__PASSWORD:
				setPassword((String)newValue);
				return;
			case UsermanagementPackage.DEFINED_USER__USER_GROUP:
				setUserGroup((UserGroup)newValue);
				return;
			case UsermanagementPackage.DEFINED_USER__CONFIRM_PASSWORD:
				setConfirmPassword((String)newValue);
				return;
			case UsermanagementPackage.DEFINED_USER__FORCE_PASSWORD:
				setForcePassword((Boolean)newValue);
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
			case UsermanagementPackage.DEFINED_USER__SALT:
				setSalt(SALT_EDEFAULT);
				return;
			case UsermanagementPackage.DEFINED_USER__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case UsermanagementPackage.DEFINED_USER__USER_GROUP:
				setUserGroup((UserGroup)null);
				return;
			case UsermanagementPackage.DEFINED_USER__CONFIRM_PASSWORD:
				setConfirmPassword(CONFIRM_PASSWORD_EDEFAULT);
				return;
			case UsermanagementPackage.DEFINED_USER__FORCE_PASSWORD:
				setForcePassword(FORCE_PASSWORD_EDEFAULT);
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
			case UsermanagementPackage.DEFINED_USER__SALT:
				return SALT_EDEFAULT == null ? salt != null : !SALT_EDEFAULT.equals(salt);
			case UsermanagementPackage.DEFINED_USER__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case UsermanagementPackage.DEFINED_USER__USER_GROUP:
				return userGroup != null;
			case UsermanagementPackage.DEFINED_USER__CONFIRM_PASSWORD:
				return CONFIRM_PASSWORD_EDEFAULT == null ? confirmPassword != null : !CONFIRM_PASSWORD_EDEFAULT.equals(confirmPassword);
			case UsermanagementPackage.DEFINED_USER__FORCE_PASSWORD:
				return forcePassword != FORCE_PASSWORD_EDEFAULT;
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

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (salt: ");
		result.append(salt);
		result.append(", password: ");
		result.append(password);
		result.append(", confirmPassword: ");
		result.append(confirmPassword);
		result.append(", forcePassword: ");
		result.append(forcePassword);
		result.append(')');
		return result.toString();
	}

} //DefinedUserImpl
