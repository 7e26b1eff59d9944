package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Function IO Dependency Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIODependencyContainerImpl#getFunctionIODependencys <em>Function IO Dependencys</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FunctionIODependencyContainerImpl extends MinimalEObjectImpl.Container implements FunctionIODependencyContainer {

	/**
	 * The cached value of the '{@link #getFunctionIODependencys() <em>Function IO Dependencys</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionIODependencys()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> functionIODependencys;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FunctionIODependencyContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.FUNCTION_IO_DEPENDENCY_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, String> getFunctionIODependencys() {
		if (functionIODependencys == null) {
			functionIODependencys = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, DisPackage.FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS);
		}
		return functionIODependencys;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS:
				return ((InternalEList<?>)getFunctionIODependencys()).basicRemove(otherEnd, msgs);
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
			case DisPackage.FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS:
				if (coreType) return getFunctionIODependencys();
				else return getFunctionIODependencys().map();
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
			case DisPackage.FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS:
				((EStructuralFeature.Setting)getFunctionIODependencys()).set(newValue);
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
			case DisPackage.FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS:
				getFunctionIODependencys().clear();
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
			case DisPackage.FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS:
				return functionIODependencys != null && !functionIODependencys.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FunctionIODependencyContainerImpl
