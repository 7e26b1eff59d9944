/*
 * Picks the calculator class for an application type. Each calculator it returns wraps the data
 * object passed in. The factory only builds the calculator; the caller must then run calculate()
 * on it to fill the output stored in that same data.
 */
package com.dravera.pas.motion.unitwizard.logic;

import com.dravera.pas.motion.unitwizard.logic.internal.BeltCalculator;
import com.dravera.pas.motion.unitwizard.logic.internal.ConveyorCalculator;
import com.dravera.pas.motion.unitwizard.logic.internal.DirectDriveLinear;
import com.dravera.pas.motion.unitwizard.logic.internal.DirectDriveRotaryCalculator;
import com.dravera.pas.motion.unitwizard.logic.internal.DiskCalculator;
import com.dravera.pas.motion.unitwizard.logic.internal.GearBelt2Calculator;
import com.dravera.pas.motion.unitwizard.logic.internal.GearBeltCalculator;
import com.dravera.pas.motion.unitwizard.logic.internal.LeadScrewCalculator;
import com.dravera.pas.motion.unitwizard.logic.internal.NipRollsCalculator;
import com.dravera.pas.motion.unitwizard.logic.internal.RackAndPinion;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public class UnitCalculatorFactory {

	/**
	 * Each listed type maps to exactly one calculator class, and any type without a case reaches
	 * the default and throws. A null appType throws NullPointerException at the switch, as any
	 * Java switch on an enum does.
	 */
	public AUnitCalculator getUnitCalculator (WizardData data, ApplicationTypes appType) throws Exception {
		
		AUnitCalculator c = null;
		
		switch (appType) {
			case LEADSCREW:
				c = new LeadScrewCalculator(data);
				break;
			case CONVEYOR:
				c = new ConveyorCalculator(data);
				break;
			case BELT:
				c = new BeltCalculator(data);
				break;
			case GEARBELT:
				c = new GearBeltCalculator(data);
				break;
			case GEARBELT2:
				c = new GearBelt2Calculator(data);
				break;
			case NIPROLS:
				c = new NipRollsCalculator(data);
				break;
			case DIRECT_DRIVE_ROTARY:
				c = new DirectDriveRotaryCalculator(data);
				break;
			case RACK_AND_PINION:
				c = new RackAndPinion(data);
				break;
			case DISK:
				c = new DiskCalculator(data);
				break;
			case DIRECT_DRIVE_LINEAR:
				c = new DirectDriveLinear(data);
				break;
			// Adding a new ApplicationTypes constant needs a matching case here, or asking for its
			// calculator ends in this exception.
			default:
				throw new Exception("Unknown Application");
		}
		
		return c;
		
	}
}
