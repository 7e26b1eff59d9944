package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>DiagnosticInfoDeciderConfig</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticInfoDeciderConfigImpl extends PBaseObjectImpl implements DiagnosticInfoDeciderConfig {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getDiagnosticInformation() <em>diagnosticInformation</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected DiagnosticInformation diagnosticInformation;

	/**
	 * @generated
	 */
	protected DiagnosticInfoDeciderConfigImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_INFO_DECIDER_CONFIG;
	}

	/**
	 * @generated
	 */
	public DiagnosticInformation getDiagnosticInformation() {
		return diagnosticInformation;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetDiagnosticInformation(DiagnosticInformation newDiagnosticInformation, NotificationChain msgs) {
		DiagnosticInformation oldDiagnosticInformation = diagnosticInformation;
		diagnosticInformation = newDiagnosticInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION, oldDiagnosticInformation, newDiagnosticInformation);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setDiagnosticInformation(DiagnosticInformation newDiagnosticInformation) {
		if (newDiagnosticInformation != diagnosticInformation) {
			NotificationChain msgs = null;
			if (diagnosticInformation != null) {
				msgs = ((InternalEObject) diagnosticInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION, null, msgs);
			}
			if (newDiagnosticInformation != null) {
				msgs = ((InternalEObject) newDiagnosticInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION, null, msgs);
			}
			msgs = basicSetDiagnosticInformation(newDiagnosticInformation, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION, newDiagnosticInformation, newDiagnosticInformation));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION:
			return basicSetDiagnosticInformation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION:
			return getDiagnosticInformation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION:
			setDiagnosticInformation((DiagnosticInformation) newValue);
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
		case DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION:
			setDiagnosticInformation((DiagnosticInformation) null);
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
		case DiagnosticPackage.DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION:
			return diagnosticInformation != null;
		}
		return super.eIsSet(featureID);
	}
} // DiagnosticInfoDeciderConfigImpl
