/*
 * Fills a WizardData through ModelFactory for a belt with gearing in turns. It then asks
 * UnitCalculatorFactory for the calculator of its application type and checks that calculate
 * writes the ratio into that same object's output.
 */
package com.dravera.pas.motion.unitwizard.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.BeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.Gearing;
import com.dravera.pas.motion.unitwizard.model.model.GearingType;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

/**
 * The unit wizard's calculation: the data the dialog fills for a belt drive with gearing in
 * turns, calculated by the calculator the factory picks for the application type, as the
 * dialog does on OK.
 */
public class UnitCalculatorFactoryTest {

	@Test
	public void beltWithGearingInTurnsGivesDegreesPerMotorTurn() throws Exception {
		WizardData data = ModelFactory.eINSTANCE.createWizardData();
		data.setApplicationType(ApplicationTypes.BELT);
		Unit unit = ModelFactory.eINSTANCE.createUnit();
		unit.setExternal("deg");
		unit.setInternal("deg");
		data.getOutput().setUnit(unit);

		// The nested belt and gearing objects are used without being created, so createWizardData
		// must already provide them.
		BeltApplication belt = data.getApplicationData().getBeltApplication();
		belt.setDiameter(50.0f);
		belt.setDiameter1(100.0f);
		belt.setScaling(1);
		Gearing gearing = belt.getGearing();
		gearing.setGearingType(GearingType.TURNS);
		gearing.setGearingLoad(3);
		gearing.setGearingMotor(2);

		// The application type is passed separately even though the data also holds it.
		AUnitCalculator calculator = new UnitCalculatorFactory().getUnitCalculator(data, data.getApplicationType());
		// Fills the given data in place and returns it.
		WizardData result = calculator.calculate();

		// 360 degrees * (50 / 100) * scaling 1 * (load 3 / motor 2)
		assertSame(data, result);
		// Traced: 360 times 50/100 gives 180, scaling 1 keeps 180, and gearing 3/2 gives 270. The
		// whole ratio lands in the numerator while the denominator stays 1.
		assertEquals(270.0, result.getOutput().getResultNumerator(), 1e-9);
		assertEquals(1.0, result.getOutput().getResultDenominator(), 1e-9);
	}
}
