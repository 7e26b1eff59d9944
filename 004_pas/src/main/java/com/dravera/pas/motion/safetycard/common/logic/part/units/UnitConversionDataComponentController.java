/*
 * Wraps a UnitConversionSettings model as a safety component. The constructor passes the part
 * controller to the superclass and keeps the settings, which getModel returns unchanged. getName
 * returns a fixed localized label, not one derived from the data.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.units;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

public class UnitConversionDataComponentController extends ASafetyComponentController
{
	UnitConversionSettings _data;

	public UnitConversionDataComponentController(UnitConversionSettings data, SafetyCardPartController safetyCardPartController)
	{
		super(safetyCardPartController);
		this._data = data;
	}

	@Override
	public String getName()
	{
		return Messages.Unit_ConversionDataName;
	}

	@Override
	public UnitConversionSettings getModel()
	{
		return _data;
	}
}
