package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connected Local Vars List 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ConnectedLocalVarsList_1_3Impl#getVariables <em>Variables</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectedLocalVarsList_1_3Impl extends MinimalEObjectImpl.Container implements ConnectedLocalVarsList_1_3 {
	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<Variable_1_3> variables;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ConnectedLocalVarsList_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.CONNECTED_LOCAL_VARS_LIST_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Variable_1_3> getVariables() {
		if (variables == null) {
			variables = new EObjectResolvingEList<Variable_1_3>(Variable_1_3.class, this, PneexportPackage.CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES);
		}
		return variables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES:
				return getVariables();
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
			case PneexportPackage.CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES:
				getVariables().clear();
				getVariables().addAll((Collection<? extends Variable_1_3>)newValue);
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
			case PneexportPackage.CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES:
				getVariables().clear();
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
			case PneexportPackage.CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES:
				return variables != null && !variables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ConnectedLocalVarsList_1_3Impl
