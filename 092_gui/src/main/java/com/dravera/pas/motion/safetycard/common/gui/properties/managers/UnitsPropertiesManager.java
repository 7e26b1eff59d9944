/*
 * Mirrors the unit conversion settings of a safety card as a map from display labels to text, and
 * writes edited text back into those settings. setUnitsProperties builds the map that
 * getUnitsProperties hands out, so the getter returns null until the setter has run. The three
 * usage flags are stored as "true" or "false" text. The position and time names, numerators and
 * denominators are stored as their raw parameter values. updateModelObject is static and takes the
 * same labels to route a new value to the matching parameter.
 */
package com.dravera.pas.motion.safetycard.common.gui.properties.managers;

import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides the Units Properties based on the unit conversion safety parameters
 */
public class UnitsPropertiesManager
{
	//Unit Properties area in the Properties Tab
	private Map<String, String> _unitProperties;

	/**
	 * Sets the property names and values based on the Unit safety parameter data model data
	 * 
	 * @param units the unit conversion settings to read the values from
	 */
	public void setUnitsProperties(UnitConversionSettings units)
	{
		// Each call builds a new map, so a map obtained earlier from getUnitsProperties keeps the
		// old values and does not see this update.
		_unitProperties = new HashMap<String, String>();

		UnitConversionSettings unit = units;

		// units usage toggle buttons
		_unitProperties.put(Messages.UNIT_Position,
			 String.valueOf(
				 SafetyCardConfigUtil
				 	.getParameterBooleanValue(unit, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName()))
		);
		_unitProperties.put(Messages.UNIT_Speed,
			 String.valueOf(
				 SafetyCardConfigUtil
				 	.getParameterBooleanValue(unit, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName()))
		);
		_unitProperties.put(Messages.UNIT_Acceleration,
			 String.valueOf(
				 SafetyCardConfigUtil
				 	.getParameterBooleanValue(unit, SafetyParameterNames.UNITS_USAGE_ACC.getParamName()))
		);

		// position unit parameters
		String p_name = SafetyCardConfigUtil.getParameterValue(unit, SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		// The denominator is read before the numerator here but stored after it below; the order
		// has no effect because a HashMap keeps no insertion order.
		String p_denominator = SafetyCardConfigUtil.getParameterValue(unit, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
		String p_numerator = SafetyCardConfigUtil.getParameterValue(unit, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());

		// time unit parameters
		String t_name = SafetyCardConfigUtil.getParameterValue(unit, SafetyParameterNames.UNITS_TIME_NAME.getParamName());
		String t_denominator = SafetyCardConfigUtil.getParameterValue(unit, SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName());
		String t_numerator = SafetyCardConfigUtil.getParameterValue(unit, SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName());

		// String.valueOf turns a null parameter value into the text "null" instead of throwing.
		_unitProperties.put(Messages.UNIT_PositionName, String.valueOf(p_name));
		_unitProperties.put(Messages.UNIT_PositionNumerator, String.valueOf(p_numerator));
		_unitProperties.put(Messages.UNIT_PositionDenominator, String.valueOf(p_denominator));

		_unitProperties.put(Messages.UNIT_TimeName, String.valueOf(t_name));
		_unitProperties.put(Messages.UNIT_TimeNumerator, String.valueOf(t_numerator));
		_unitProperties.put(Messages.UNIT_TimeDenominator, String.valueOf(t_denominator));
	}
	
	/**
	 * Gets the Units properties
	 * @return the Units properties
	 */
	public Map<String, String> getUnitsProperties()
	{
		// The caller gets the live map, so changing it changes this manager's state.
		return _unitProperties;
	}
	

	/**
	 * updates the unit conversion parameter based on the property changes
	 * @param selectedUnits the unit conversion settings to be updated
	 * @param paramaterToUpdate the parameter property name
	 * @param newValue the new value of the property to update
	 */
	public static void updateModelObject(UnitConversionSettings selectedUnits, String paramaterToUpdate, String newValue)
	{
		// The comparison is exact and case-sensitive, so "True" falls to the text branch. A value
		// of exactly "true" or "false" takes the boolean branch whatever the label, so a name or
		// number label given such a value updates nothing.
		if( newValue.equals(Boolean.TRUE.toString()) || newValue.equals(Boolean.FALSE.toString()))
		{
			// Only "true" gives true, because the check above already limits the value to the two
			// spellings.
			Boolean newBooleanValue = newValue.equals(Boolean.TRUE.toString());

			// A label that matches none of the three flags leaves the settings unchanged.
			if( paramaterToUpdate.equals(Messages.UNIT_Position) )
			{
				SafetyCardConfigUtil
				 	.setParameterBooleanValue(selectedUnits, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName(), newBooleanValue);
			} else if (paramaterToUpdate.equals(Messages.UNIT_Speed))
			{
				SafetyCardConfigUtil.setParameterBooleanValue(selectedUnits, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName(), newBooleanValue);
			} else if (paramaterToUpdate.equals(Messages.UNIT_Acceleration))
			{
				SafetyCardConfigUtil.setParameterBooleanValue(selectedUnits, SafetyParameterNames.UNITS_USAGE_ACC.getParamName(), newBooleanValue);
			}
		} else
		{
			// Each label maps to one parameter and the text is stored as given, with no numeric
			// check here. For example, UNIT_TimeNumerator with "1000" stores "1000" in the time
			// numerator.
			if (paramaterToUpdate.equals(Messages.UNIT_PositionName))
			{
				SafetyCardConfigUtil.setParameterValue(selectedUnits, SafetyParameterNames.UNITS_POSITION_NAME.getParamName(), newValue);
			} else if (paramaterToUpdate.equals(Messages.UNIT_PositionNumerator))
			{
				SafetyCardConfigUtil.setParameterValue(selectedUnits, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName(), newValue);
			} else if (paramaterToUpdate.equals(Messages.UNIT_PositionDenominator))
			{
				SafetyCardConfigUtil.setParameterValue(selectedUnits, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName(), newValue);
			} else if (paramaterToUpdate.equals(Messages.UNIT_TimeName))
			{
				SafetyCardConfigUtil.setParameterValue(selectedUnits, SafetyParameterNames.UNITS_TIME_NAME.getParamName(), newValue);
			} else if (paramaterToUpdate.equals(Messages.UNIT_TimeNumerator))
			{
				SafetyCardConfigUtil.setParameterValue(selectedUnits, SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName(), newValue);
			} else if (paramaterToUpdate.equals(Messages.UNIT_TimeDenominator))
			{
				SafetyCardConfigUtil.setParameterValue(selectedUnits, SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName(), newValue);
			}
		}
	}
	
}
