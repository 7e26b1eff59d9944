/*
 * Presents the units usage view as a component tied to an existing UnitsComponentController. It
 * reuses that controller's part controller and model, so both components share one
 * UnitConversionSettings object. It names itself with a fixed localized label.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.units;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

public class UnitsUsageComponentController extends ASafetyComponentController
{
	private final UnitsComponentController _unitsController;
	private final UnitConversionSettings _unitSettings;

	public UnitsUsageComponentController(UnitsComponentController unitsController)
	{
		super(unitsController.getSafetyCardPartController());
		_unitsController = unitsController;
		// The cast holds because UnitsComponentController.getModel returns its
		// UnitConversionSettings field, typed only as EObject.
		_unitSettings = (UnitConversionSettings) unitsController.getModel();
	}

	@Override
	public UnitConversionSettings getModel()
	{
		return _unitSettings;
	}

	@Override
	public String getName()
	{
		return Messages.Units_Name;
	}

	public UnitsComponentController getUnitsComponentController()
	{
		return _unitsController;
	}

}
