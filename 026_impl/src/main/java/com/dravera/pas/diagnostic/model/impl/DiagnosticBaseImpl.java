package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>DiagnosticBase</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public abstract class DiagnosticBaseImpl extends PVersionObjectImpl implements DiagnosticBase {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDiagnosticInfoDeciderConfigs() <em>diagnosticInfoDeciderConfigs</em>}' list.
	 * @generated
	 * @ordered
	 */
	protected EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs;

	/**
	 * @generated
	 */
	protected DiagnosticBaseImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_BASE;
	}

	/**
	 * @generated
	 */
	public EList<DiagnosticInfoDeciderConfig> getDiagnosticInfoDeciderConfigs() {
		if (diagnosticInfoDeciderConfigs == null) {
			diagnosticInfoDeciderConfigs = new EObjectContainmentEList<DiagnosticInfoDeciderConfig>(DiagnosticInfoDeciderConfig.class, this, DiagnosticPackage.DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS);
		}
		return diagnosticInfoDeciderConfigs;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS:
			return ((InternalEList<?>) getDiagnosticInfoDeciderConfigs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS:
			return getDiagnosticInfoDeciderConfigs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS:
			getDiagnosticInfoDeciderConfigs().clear();
			getDiagnosticInfoDeciderConfigs().addAll((Collection<? extends DiagnosticInfoDeciderConfig>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS:
			getDiagnosticInfoDeciderConfigs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS:
			return diagnosticInfoDeciderConfigs != null && !diagnosticInfoDeciderConfigs.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} // DiagnosticBaseImpl
