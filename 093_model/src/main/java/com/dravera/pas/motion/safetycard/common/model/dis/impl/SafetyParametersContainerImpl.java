package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Parameters Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyParametersContainerImpl#getSafetyParameters <em>Safety Parameters</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyParametersContainerImpl extends MinimalEObjectImpl.Container implements SafetyParametersContainer {

	/**
	 * The cached value of the '{@link #getSafetyParameters() <em>Safety Parameters</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyParameters()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, SafeParameter> safetyParameters;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyParametersContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_PARAMETERS_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, SafeParameter> getSafetyParameters() {
		if (safetyParameters == null) {
			safetyParameters = new EcoreEMap<String,SafeParameter>(DisPackage.Literals.SAFETY_PARAMETER_MAP_ENTRY, SafetyParameterMapEntryImpl.class, this, DisPackage.SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS);
		}
		return safetyParameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS:
				return ((InternalEList<?>)getSafetyParameters()).basicRemove(otherEnd, msgs);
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
			case DisPackage.SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS:
				if (coreType) return getSafetyParameters();
				else return getSafetyParameters().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DisPackage.SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS:
				((EStructuralFeature.Setting)getSafetyParameters()).set(newValue);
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
			case DisPackage.SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS:
				getSafetyParameters().clear();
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
			case DisPackage.SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS:
				return safetyParameters != null && !safetyParameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SafetyParametersContainerImpl
