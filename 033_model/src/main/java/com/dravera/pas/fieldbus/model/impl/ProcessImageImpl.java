package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.ProcessImage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Process Image</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.ProcessImageImpl#getPii <em>Pii</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.ProcessImageImpl#getPio <em>Pio</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProcessImageImpl extends PObjectImpl implements ProcessImage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getPii() <em>Pii</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPii()
	 * @generated
	 * @ordered
	 */
	protected EList<FieldbusIMVariable> pii;

	/**
	 * The cached value of the '{@link #getPio() <em>Pio</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPio()
	 * @generated
	 * @ordered
	 */
	protected EList<FieldbusIMVariable> pio;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProcessImageImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROCESS_IMAGE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<FieldbusIMVariable> getPii() {
		if (pii == null) {
			pii = new EObjectContainmentEList<FieldbusIMVariable>(FieldbusIMVariable.class, this, ModelPackage.PROCESS_IMAGE__PII);
		}
		return pii;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<FieldbusIMVariable> getPio() {
		if (pio == null) {
			pio = new EObjectContainmentEList<FieldbusIMVariable>(FieldbusIMVariable.class, this, ModelPackage.PROCESS_IMAGE__PIO);
		}
		return pio;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.PROCESS_IMAGE__PII:
				return ((InternalEList<?>)getPii()).basicRemove(otherEnd, msgs);
			case ModelPackage.PROCESS_IMAGE__PIO:
				return ((InternalEList<?>)getPio()).basicRemove(otherEnd, msgs);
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
			case ModelPackage.PROCESS_IMAGE__PII:
				return getPii();
			case ModelPackage.PROCESS_IMAGE__PIO:
				return getPio();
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
			case ModelPackage.PROCESS_IMAGE__PII:
				getPii().clear();
				getPii().addAll((Collection<? extends FieldbusIMVariable>)newValue);
				return;
			case ModelPackage.PROCESS_IMAGE__PIO:
				getPio().clear();
				getPio().addAll((Collection<? extends FieldbusIMVariable>)newValue);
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
			case ModelPackage.PROCESS_IMAGE__PII:
				getPii().clear();
				return;
			case ModelPackage.PROCESS_IMAGE__PIO:
				getPio().clear();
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
			case ModelPackage.PROCESS_IMAGE__PII:
				return pii != null && !pii.isEmpty();
			case ModelPackage.PROCESS_IMAGE__PIO:
				return pio != null && !pio.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProcessImageImpl
