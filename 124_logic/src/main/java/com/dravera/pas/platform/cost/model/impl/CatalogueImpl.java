package com.dravera.pas.platform.cost.model.impl;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Catalogue</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.CatalogueImpl#getChargeableItem <em>Chargeable Item</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CatalogueImpl extends EObjectImpl implements Catalogue {
	/**
	 * The cached value of the '{@link #getChargeableItem() <em>Chargeable Item</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChargeableItem()
	 * @generated
	 * @ordered
	 */
	protected EList<ChargeableItem> chargeableItem;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CatalogueImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CostPackage.Literals.CATALOGUE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ChargeableItem> getChargeableItem() {
		if (chargeableItem == null) {
			chargeableItem = new EObjectContainmentEList<ChargeableItem>(ChargeableItem.class, this, CostPackage.CATALOGUE__CHARGEABLE_ITEM);
		}
		return chargeableItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				return ((InternalEList<?>)getChargeableItem()).basicRemove(otherEnd, msgs);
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
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				return getChargeableItem();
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
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				getChargeableItem().clear();
				getChargeableItem().addAll((Collection<? extends ChargeableItem>)newValue);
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
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				getChargeableItem().clear();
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
			case CostPackage.CATALOGUE__CHARGEABLE_ITEM:
				return chargeableItem != null && !chargeableItem.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CatalogueImpl
