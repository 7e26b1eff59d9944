package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Profibus Modules List</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModulesListImpl#getModules <em>Modules</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProfibusModulesListImpl extends EObjectImpl implements ProfibusModulesList {
	/**
	 * The cached value of the '{@link #getModules() <em>Modules</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModules()
	 * @generated
	 * @ordered
	 */
	protected EList<ProfibusModuleDefinition> modules;

	protected ProfibusModulesListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULES_LIST;
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<ProfibusModuleDefinition> getModules() {
		if (modules == null) {
			modules = new EObjectResolvingEList<ProfibusModuleDefinition>(ProfibusModuleDefinition.class, this, 0);
		}
		return modules;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getModules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getModules().clear();
				getModules().addAll((Collection<? extends ProfibusModuleDefinition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getModules().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return modules != null && !modules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProfibusModulesListImpl
