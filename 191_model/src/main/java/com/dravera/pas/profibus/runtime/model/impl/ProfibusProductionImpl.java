package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Profibus Production</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProfibusProductionImpl extends ProductionImpl implements ProfibusProduction {
	protected ProfibusProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PROFIBUS_PRODUCTION;
	}

} // ProfibusProductionImpl
