package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ConsumptionProductionDependency</b></em>'.
 * The productions one consumption depends on.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConsumptionProductionDependencyImpl extends MinimalEObjectImpl.Container implements ConsumptionProductionDependency {
	/**
	 * The cached value of the '{@link #getConsumption() <em>Consumption</em>}' reference.
	 * @see #getConsumption()
	 * @generated
	 * @ordered
	 */
	protected Consumption consumption;

	/**
	 * The cached value of the '{@link #getProductions() <em>Productions</em>}' reference.
	 * @see #getProductions()
	 * @generated
	 * @ordered
	 */
	protected EList<Production> productions;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ConsumptionProductionDependencyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DBPackage.Literals.CONSUMPTION_PRODUCTION_DEPENDENCY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Consumption getConsumption() {
		if (consumption != null && consumption.eIsProxy()) {
			InternalEObject oldConsumption = (InternalEObject)consumption;
			consumption = (Consumption)eResolveProxy(oldConsumption);
			if (consumption != oldConsumption) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION, oldConsumption, consumption));
			}
		}
		return consumption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Consumption basicGetConsumption() {
		return consumption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConsumption(Consumption newConsumption) {
		Consumption oldConsumption = consumption;
		consumption = newConsumption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION, oldConsumption, consumption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Production> getProductions() {
		if (productions == null) {
			productions = new EObjectResolvingEList<Production>(Production.class, this, DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS);
		}
		return productions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION:
				if (resolve) return getConsumption();
				return basicGetConsumption();
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS:
				return getProductions();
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
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION:
				setConsumption((Consumption)newValue);
				return;
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS:
				getProductions().clear();
				getProductions().addAll((Collection<? extends Production>)newValue);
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
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION:
				setConsumption((Consumption)null);
				return;
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS:
				getProductions().clear();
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
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION:
				return consumption != null;
			case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS:
				return productions != null && !productions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ConsumptionProductionDependencyImpl
