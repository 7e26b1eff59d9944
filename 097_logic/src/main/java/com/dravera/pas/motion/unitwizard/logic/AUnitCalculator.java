/*
 * Base for calculators that each compute a result from the wizard data given at construction and
 * return that same data object.
 */
package com.dravera.pas.motion.unitwizard.logic;

import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public abstract class AUnitCalculator {

	protected WizardData _data;

	public AUnitCalculator (WizardData data) {
		_data = data;
	}

	public abstract WizardData calculate() throws Exception;
}
