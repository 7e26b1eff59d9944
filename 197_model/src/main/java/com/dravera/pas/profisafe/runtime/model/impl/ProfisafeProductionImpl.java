package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Profisafe Production</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProfisafeProductionImpl extends ProductionImpl implements ProfisafeProduction {
	protected ProfisafeProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_PRODUCTION;
	}

} // ProfisafeProductionImpl
