package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>RemedyList</b></em>'. <!-- end-user-doc -->
 * @generated
 */
public class RemedyListImpl extends EObjectImpl implements RemedyList {

	/**
	 * The cached value of the '{@link #getRemedies() <em>remedies</em>}' list.
	 * @generated
	 * @ordered
	 */
	protected EList<Remedy> remedies;

	/**
	 * @generated
	 */
	protected RemedyListImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.REMEDY_LIST;
	}

	/**
	 * @generated
	 */
	public EList<Remedy> getRemedies() {
		if (remedies == null) {
			remedies = new EObjectContainmentEList<Remedy>(Remedy.class, this, DiagnosticPackage.REMEDY_LIST__REMEDIES);
		}
		return remedies;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DiagnosticPackage.REMEDY_LIST__REMEDIES:
			return ((InternalEList<?>) getRemedies()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DiagnosticPackage.REMEDY_LIST__REMEDIES:
			return getRemedies();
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
		case DiagnosticPackage.REMEDY_LIST__REMEDIES:
			getRemedies().clear();
			getRemedies().addAll((Collection<? extends Remedy>) newValue);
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
		case DiagnosticPackage.REMEDY_LIST__REMEDIES:
			getRemedies().clear();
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
		case DiagnosticPackage.REMEDY_LIST__REMEDIES:
			return remedies != null && !remedies.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} // RemedyListImpl
