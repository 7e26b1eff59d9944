/*
 * Exposes a card's unit conversion settings as a safety component and tells whether position and
 * time scaling are fully configured. Parameter values are read by name through
 * SafetyCardConfigUtil. The tab name comes from EditorTabNameUtil, using the card and these
 * settings. The part controller is kept so UnitsUsageComponentController can attach to the same
 * part.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.units;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.emf.ecore.EObject;

public class UnitsComponentController extends ASafetyComponentController
{
	private UnitConversionSettings _unitConversionSettings;
	/**
	 * Held separately from the superclass so getSafetyCardPartController can return it to
	 * dependent controllers.
	 */
	private SafetyCardPartController _cardPartController;
	private EditorTabNameUtil _tabNameUtil;

	public UnitsComponentController(UnitConversionSettings unitConversionSettings, SafetyCardPartController safetyCardPartController)
	{
		super(safetyCardPartController);
		_tabNameUtil = new EditorTabNameUtil();
		this._unitConversionSettings = unitConversionSettings;
		_cardPartController = safetyCardPartController;
	}

	@Override
	public EObject getModel()
	{
		return _unitConversionSettings;
	}

	@Override
	public String getName()
	{

		// The name depends on both the owning safety card and these settings, so it can differ
		// between cards.
		String name = _tabNameUtil.getUnitsTabName(getSafetyCard(), _unitConversionSettings);
		return name;
	}

	public String getPositionConversionDataName()
	{
		String posName = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		return posName;
	}

	public String getTimeConversionDataName()
	{
		String timeName = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_TIME_NAME.getParamName());
		return timeName;
	}

	public SafetyCardPartController getSafetyCardPartController()
	{
		return _cardPartController;
	}

	public boolean isScalingDefined()
	{
		boolean result = false;
		// With no settings, neither check queries parameters and both report false.
		if (_unitConversionSettings != null)
		{
			String posDenominator = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
			String posNumerator = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());
			String posName = getPositionConversionDataName();
			
			// All three values must be non-null and non-empty; a numerator of "1" and a
			// denominator of "1000" with an empty position name still gives false.
			result = posNumerator != null && !posNumerator.isEmpty() && 
					posDenominator != null && !posDenominator.isEmpty() &&
					posName != null && !posName.isEmpty();
		}

		return result;
	}

	public boolean isTimeDefined()
	{
		boolean result = false;
		if (_unitConversionSettings != null)
		{
			String timeDenominator = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName());
			String timeNumerator = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings, SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName());
			String timeName = getTimeConversionDataName();

			// Mirrors the position check using the time numerator, denominator and name.
			result = timeNumerator != null && !timeNumerator.isEmpty() && 
					timeDenominator != null && !timeDenominator.isEmpty() &&
					timeName != null && !timeName.isEmpty();
		}
		return result;
	}

	/**
	 * Returns the same object as getModel, but typed as UnitConversionSettings so callers need no
	 * cast.
	 */
	public UnitConversionSettings getUnitsConvertionSettings()
	{
		return _unitConversionSettings;
	}

}
