package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Project Data Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardProjectDataContainerImpl#getCrc <em>Crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardProjectDataContainerImpl#getSafetyCardConfigurations <em>Safety Card Configurations</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardProjectDataContainerImpl extends MinimalEObjectImpl.Container implements SafetyCardProjectDataContainer {

	/**
	 * The default value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected static final String CRC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected String crc = CRC_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSafetyCardConfigurations() <em>Safety Card Configurations</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyCardConfigurations()
	 * @generated
	 * @ordered
	 */
	protected SafetyCardConfigContainer safetyCardConfigurations;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyCardProjectDataContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_PROJECT_DATA_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCrc() {
		return crc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCrc(String newCrc) {
		String oldCrc = crc;
		crc = newCrc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC, oldCrc, crc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SafetyCardConfigContainer getSafetyCardConfigurations() {
		return safetyCardConfigurations;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSafetyCardConfigurations(SafetyCardConfigContainer newSafetyCardConfigurations, NotificationChain msgs) {
		SafetyCardConfigContainer oldSafetyCardConfigurations = safetyCardConfigurations;
		safetyCardConfigurations = newSafetyCardConfigurations;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS, oldSafetyCardConfigurations, newSafetyCardConfigurations);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyCardConfigurations(SafetyCardConfigContainer newSafetyCardConfigurations) {
		if (newSafetyCardConfigurations != safetyCardConfigurations) {
			NotificationChain msgs = null;
			if (safetyCardConfigurations != null)
				msgs = ((InternalEObject)safetyCardConfigurations).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS, null, msgs);
			if (newSafetyCardConfigurations != null)
				msgs = ((InternalEObject)newSafetyCardConfigurations).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS, null, msgs);
			msgs = basicSetSafetyCardConfigurations(newSafetyCardConfigurations, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS, newSafetyCardConfigurations, newSafetyCardConfigurations));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS:
				return basicSetSafetyCardConfigurations(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC:
				return getCrc();
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS:
				return getSafetyCardConfigurations();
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
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC:
				setCrc((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS:
				setSafetyCardConfigurations((SafetyCardConfigContainer)newValue);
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
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC:
				setCrc(CRC_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS:
				setSafetyCardConfigurations((SafetyCardConfigContainer)null);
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
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC:
				return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
			case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS:
				return safetyCardConfigurations != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ICRC.class) {
			switch (derivedFeatureID) {
				case DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC: return DisPackage.ICRC__CRC;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ICRC.class) {
			switch (baseFeatureID) {
				case DisPackage.ICRC__CRC: return DisPackage.SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(" (crc: ");
		result.append(crc);
		result.append(')');
		return result.toString();
	}

} //SafetyCardProjectDataContainerImpl
