package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.Gearing;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.Unit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>AApplication Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.AApplicationDataImpl#getGearing <em>Gearing</em>}</li>
 * <li>{@link com.dravera.pas.motion.unitwizard.model.model.impl.AApplicationDataImpl#getSelectedUnit <em>Selected Unit</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AApplicationDataImpl extends EObjectImpl implements AApplicationData {
	/**
	 * The cached value of the '{@link #getGearing() <em>Gearing</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGearing()
	 * @generated
	 * @ordered
	 */
	protected Gearing gearing = ModelFactory.eINSTANCE.createGearing();

	/**
	 * The cached value of the '{@link #getSelectedUnit() <em>Selected Unit</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelectedUnit()
	 * @generated
	 * @ordered
	 */
	protected Unit selectedUnit;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AApplicationDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.AAPPLICATION_DATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Gearing getGearing() {
		return gearing;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetGearing(Gearing newGearing, NotificationChain msgs) {
		Gearing oldGearing = gearing;
		gearing = newGearing;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.AAPPLICATION_DATA__GEARING, oldGearing, newGearing);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGearing(Gearing newGearing) {
		if (newGearing != gearing) {
			NotificationChain msgs = null;
			if (gearing != null)
				msgs = ((InternalEObject)gearing).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.AAPPLICATION_DATA__GEARING, null, msgs);
			if (newGearing != null)
				msgs = ((InternalEObject)newGearing).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.AAPPLICATION_DATA__GEARING, null, msgs);
			msgs = basicSetGearing(newGearing, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AAPPLICATION_DATA__GEARING, newGearing, newGearing));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Unit getSelectedUnit() {
		return selectedUnit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSelectedUnit(Unit newSelectedUnit, NotificationChain msgs) {
		Unit oldSelectedUnit = selectedUnit;
		selectedUnit = newSelectedUnit;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT, oldSelectedUnit, newSelectedUnit);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelectedUnit(Unit newSelectedUnit) {
		if (newSelectedUnit != selectedUnit) {
			NotificationChain msgs = null;
			if (selectedUnit != null)
				msgs = ((InternalEObject)selectedUnit).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT, null, msgs);
			if (newSelectedUnit != null)
				msgs = ((InternalEObject)newSelectedUnit).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT, null, msgs);
			msgs = basicSetSelectedUnit(newSelectedUnit, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT, newSelectedUnit, newSelectedUnit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.AAPPLICATION_DATA__GEARING:
				return basicSetGearing(null, msgs);
			case ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT:
				return basicSetSelectedUnit(null, msgs);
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
			case ModelPackage.AAPPLICATION_DATA__GEARING:
				return getGearing();
			case ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT:
				return getSelectedUnit();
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
			case ModelPackage.AAPPLICATION_DATA__GEARING:
				setGearing((Gearing)newValue);
				return;
			case ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT:
				setSelectedUnit((Unit)newValue);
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
			case ModelPackage.AAPPLICATION_DATA__GEARING:
				setGearing((Gearing)null);
				return;
			case ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT:
				setSelectedUnit((Unit)null);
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
			case ModelPackage.AAPPLICATION_DATA__GEARING:
				return gearing != null;
			case ModelPackage.AAPPLICATION_DATA__SELECTED_UNIT:
				return selectedUnit != null;
		}
		return super.eIsSet(featureID);
	}

} //AApplicationDataImpl
