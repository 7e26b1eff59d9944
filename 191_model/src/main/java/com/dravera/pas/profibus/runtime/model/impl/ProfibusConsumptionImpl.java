/*
 * Specialises the build-system consumption for this runtime model, keeping all inherited state and
 * behaviour and changing only the model class that instances report.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * A build-system Consumption whose model class is ProfibusConsumption; it adds no features of its
 * own.
 */
public class ProfibusConsumptionImpl extends ConsumptionImpl implements ProfibusConsumption {
	/**
	 * Protected, so only subclasses or code in this package can create instances; all setup comes
	 * from the inherited constructor.
	 */
	protected ProfibusConsumptionImpl() {
		super();
	}

	/**
	 * Ties instances to the ProfibusConsumption class in this package, not to the inherited
	 * Consumption class.
	 */
	@Override
	protected EClass eStaticClass() {
		// Reflective access through eClass() resolves features against this class.
		return RuntimePackage.Literals.PROFIBUS_CONSUMPTION;
	}


}
