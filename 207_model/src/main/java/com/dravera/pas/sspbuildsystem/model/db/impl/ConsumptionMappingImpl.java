package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ConsumptionMapping</b></em>'.
 * The elements of one consumption with the production elements that feed them.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConsumptionMappingImpl extends MinimalEObjectImpl.Container implements ConsumptionMapping {
	/**
	 * The cached value of the '{@link #getConsumption() <em>Consumption</em>}' reference.
	 * @see #getConsumption()
	 * @generated
	 * @ordered
	 */
	protected Consumption consumption;

	/**
	 * The cached value of the '{@link #getConsumptionMappingElements() <em>ConsumptionMappingElements</em>}' containment reference.
	 * @see #getConsumptionMappingElements()
	 * @generated
	 * @ordered
	 */
	protected EList<ConsumptionMappingElement> consumptionMappingElements;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ConsumptionMappingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DBPackage.Literals.CONSUMPTION_MAPPING;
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DBPackage.CONSUMPTION_MAPPING__CONSUMPTION, oldConsumption, consumption));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.CONSUMPTION_MAPPING__CONSUMPTION, oldConsumption, consumption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ConsumptionMappingElement> getConsumptionMappingElements() {
		if (consumptionMappingElements == null) {
			consumptionMappingElements = new EObjectContainmentEList<ConsumptionMappingElement>(ConsumptionMappingElement.class, this, DBPackage.CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS);
		}
		return consumptionMappingElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS:
				return ((InternalEList<?>)getConsumptionMappingElements()).basicRemove(otherEnd, msgs);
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
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION:
				if (resolve) return getConsumption();
				return basicGetConsumption();
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS:
				return getConsumptionMappingElements();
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
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION:
				setConsumption((Consumption)newValue);
				return;
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS:
				getConsumptionMappingElements().clear();
				getConsumptionMappingElements().addAll((Collection<? extends ConsumptionMappingElement>)newValue);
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
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION:
				setConsumption((Consumption)null);
				return;
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS:
				getConsumptionMappingElements().clear();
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
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION:
				return consumption != null;
			case DBPackage.CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS:
				return consumptionMappingElements != null && !consumptionMappingElements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ConsumptionMappingImpl
