package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Config Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardConfigContainerImpl#getPasswordCache <em>Password Cache</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardConfigContainerImpl#getSafetyCards <em>Safety Cards</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardConfigContainerImpl#getLastUsedPasswordLevel <em>Last Used Password Level</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardConfigContainerImpl extends MinimalEObjectImpl.Container implements SafetyCardConfigContainer {
	/**
	 * The cached value of the '{@link #getPasswordCache() <em>Password Cache</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswordCache()
	 * @generated
	 * @ordered
	 */
	protected EList<SecurityData> passwordCache;

	/**
	 * The cached value of the '{@link #getSafetyCards() <em>Safety Cards</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyCards()
	 * @generated
	 * @ordered
	 */
	protected EList<SafetyCard> safetyCards;

	/**
	 * The default value of the '{@link #getLastUsedPasswordLevel() <em>Last Used Password Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastUsedPasswordLevel()
	 * @generated
	 * @ordered
	 */
	protected static final PasswordLevel LAST_USED_PASSWORD_LEVEL_EDEFAULT = PasswordLevel.NONE;

	/**
	 * The cached value of the '{@link #getLastUsedPasswordLevel() <em>Last Used Password Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastUsedPasswordLevel()
	 * @generated
	 * @ordered
	 */
	protected PasswordLevel lastUsedPasswordLevel = LAST_USED_PASSWORD_LEVEL_EDEFAULT;

	protected SafetyCardConfigContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_CONFIG_CONTAINER;
	}

	@Override
	public EList<SecurityData> getPasswordCache() {
		if (passwordCache == null) {
			passwordCache = new EObjectContainmentEList<SecurityData>(SecurityData.class, this,
					0);
		}
		return passwordCache;
	}

	@Override
	public EList<SafetyCard> getSafetyCards() {
		if (safetyCards == null) {
			safetyCards = new EObjectResolvingEList<SafetyCard>(SafetyCard.class, this,
					1);
		}
		return safetyCards;
	}

	@Override
	public PasswordLevel getLastUsedPasswordLevel() {
		return lastUsedPasswordLevel;
	}

	@Override
	public void setLastUsedPasswordLevel(PasswordLevel newLastUsedPasswordLevel) {
		PasswordLevel oldLastUsedPasswordLevel = lastUsedPasswordLevel;
		lastUsedPasswordLevel = newLastUsedPasswordLevel == null
				? LAST_USED_PASSWORD_LEVEL_EDEFAULT : newLastUsedPasswordLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldLastUsedPasswordLevel,
					lastUsedPasswordLevel));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getPasswordCache()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPasswordCache();
			case 1:
				return getSafetyCards();
			case 2:
				return getLastUsedPasswordLevel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getPasswordCache().clear();
				getPasswordCache().addAll((Collection<? extends SecurityData>) newValue);
				return;
			case 1:
				getSafetyCards().clear();
				getSafetyCards().addAll((Collection<? extends SafetyCard>) newValue);
				return;
			case 2:
				setLastUsedPasswordLevel((PasswordLevel) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getPasswordCache().clear();
				return;
			case 1:
				getSafetyCards().clear();
				return;
			case 2:
				setLastUsedPasswordLevel(LAST_USED_PASSWORD_LEVEL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return passwordCache != null && !passwordCache.isEmpty();
			case 1:
				return safetyCards != null && !safetyCards.isEmpty();
			case 2:
				return lastUsedPasswordLevel != LAST_USED_PASSWORD_LEVEL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (lastUsedPasswordLevel: ");
		result.append(lastUsedPasswordLevel);
		result.append(')');
		return result.toString();
	}

} //SafetyCardConfigContainerImpl
