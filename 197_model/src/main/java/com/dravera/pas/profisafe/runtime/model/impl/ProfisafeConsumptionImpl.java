/*
 * Adds no state to the inherited build-system consumption. It only reports the PROFIsafe
 * consumption EClass, so EMF reflection sees this model type.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.ecore.EClass;

public class ProfisafeConsumptionImpl extends ConsumptionImpl implements ProfisafeConsumption {
	protected ProfisafeConsumptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PROFISAFE_CONSUMPTION;
	}


}
