/*
 * Converts safety-card parameter values between card units and user-defined units using exact
 * integer fractions for position, speed and acceleration. The constructor and refresh read the
 * position scaling numerator, denominator and decimal places from the unit conversion settings,
 * build a reduced position fraction, then derive the speed and acceleration fractions from it.
 * Each conversion picks one of these fractions, inverting it for the opposite direction, and
 * accepts a value only when value × numerator divides exactly by the denominator. Values that do
 * not divide exactly get lower and higher rounding options taken from the nearest multiples of the
 * denominator. Every exact conversion is checked again by the safety loop validator.
 */
package com.dravera.pas.motion.safetycard.common.logic.units.calculators;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.ParameterLimits;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.unitconversion.UnitConversionRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.unitconversion.UnitConversionRuleParameterInput;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.SafetyLoopValidator;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.BigIntegerUtils;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.logic.validation.DoesNotConvertToWholeNumberException;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.IUnitConversionInput;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.IUnitConversionResult;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.UnitConversionResult;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.UnitParameterConversionResult;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.UnitsConversionModelCalculatorImpl;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Holds the three fraction arrays as shared state; every conversion method reads them, so refresh
 * must have run with non-null settings before conversions are requested.
 */
public class UnitsConversionCalculator extends UnitsConversionModelCalculatorImpl
{
	// Private data members
	private UnitConversionSettings _unitConversionSettings = null;

	// public constants
	public static final int NUMERATOR_INDEX = 0;
	/**
	 * Fractions are two-element arrays with the numerator at index 0 and the denominator at index
	 * 1; the constants are public so callers of the getters can index the returned arrays.
	 */
	public static final int DENOMINATOR_INDEX = 1;
	/**
	 * Size of every fraction array; reduceNumeratorAndDenominatorByGCD skips arrays of any other
	 * length.
	 */
	private static final int FRACTION_ARRAY_LENGTH = 2;

	// Private data members
	private final BigInteger []_positionFraction = new BigInteger[FRACTION_ARRAY_LENGTH];
	/**
	 * Like the position fraction, these arrays are final and refresh overwrites their elements in
	 * place, so array references handed out earlier by the getters see the new values.
	 */
	private final BigInteger []_speedFraction = new BigInteger[FRACTION_ARRAY_LENGTH];
	private final BigInteger []_accelerationFraction = new BigInteger[FRACTION_ARRAY_LENGTH];

	// Private constants
	public static final BigInteger RESET_VALUE = BigInteger.ZERO;
	
	/**
	 * Marks a missing conversion result; convertRangeLimit tests for it to decide whether to fall
	 * back to a rounding option.
	 */
	private final String BLANK = "";
	/**
	 * @param unitConversionSettings
	 */
	public UnitsConversionCalculator(UnitConversionSettings unitConversionSettings) 
	{
		// With null settings every refresh step is skipped, so all three fraction arrays keep null
		// elements.
		_unitConversionSettings = unitConversionSettings;
		// Computes the fractions at construction so the getters and conversions work without a
		// separate refresh call.
		refresh();
	}
	
	/**
	 * Initialises the calculator with the current values set in the application model
	 */
	@Override
	public void refresh()
	{
		// Refresh the position fraction,then use it and the time fraction to calculate all the speed and
		// acceleration fractions
		refreshPositionFraction();

		// The time fraction is the same for all calculations and is hard wired
		BigInteger []timeFraction = new BigInteger[FRACTION_ARRAY_LENGTH];
		// A 60/60 time fraction has the value one, so once reduced the speed and acceleration
		// fractions equal the position fraction; with position 3/4, speed becomes 180/240 and
		// reduces by GCD 60 back to 3/4.
		timeFraction[NUMERATOR_INDEX] = new BigInteger("60");
		timeFraction[DENOMINATOR_INDEX] = new BigInteger("60");
		
		// Position must be refreshed first because both of these read _positionFraction.
		refreshSpeedFraction(timeFraction);
		refreshAccelerationFraction(timeFraction);
	}

	/**
	 * Refreshes the position fraction
	 */
	private void refreshPositionFraction()
	{
		// Skipped when there are no settings, which leaves the previous position values untouched.
		if (_unitConversionSettings != null)
		{
			// Get the string values from the SafetyCard
			String scalingNumerator = 
				SafetyCardConfigUtil.getParameterValue(_unitConversionSettings,
					SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());
			String scalingDenominator = 
				SafetyCardConfigUtil.getParameterValue(_unitConversionSettings,
					SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());

			// Create the position fraction array
			BigInteger []scalingFraction = createFractionArray(scalingNumerator,scalingDenominator);

			// Convert the denominator from revolutions to increments
			scalingFraction[DENOMINATOR_INDEX] = RevolutionsToIncrementsCalculator.calculate(scalingFraction[DENOMINATOR_INDEX]);

			// Reduce the numerator and denominator of the "scaling" fraction by their GCD
			reduceNumeratorAndDenominatorByGCD(scalingFraction);
			
			// Set the calculator fraction to the created "scaling" fraction
			_positionFraction[NUMERATOR_INDEX] = scalingFraction[NUMERATOR_INDEX];
			// Copies the elements into the final field rather than replacing the array, so
			// references already held by callers stay current.
			_positionFraction[DENOMINATOR_INDEX] = scalingFraction[DENOMINATOR_INDEX];
		}
	}

	/**
	 * Creates a fraction array from the two strings passed in
	 *
	 * @param numerator
	 * @param denominator
	 * @return - the new fraction array
	 */
	private BigInteger[] createFractionArray(String numerator,String denominator)
	{
		// A new array is built on each call, so callers may change it freely.
		BigInteger[] fraction = new BigInteger[2];

		// Missing or empty strings give 0/0, and reduceNumeratorAndDenominatorByGCD leaves a 0/0
		// fraction unreduced.
		if (numerator == null || numerator.isEmpty() || denominator == null || denominator.isEmpty())
		{
			// The zero denominator stays zero after scaling by the decimal factor, so every later
			// whole-number check on this fraction fails through ArithmeticException.
			fraction[NUMERATOR_INDEX] = RESET_VALUE;
			fraction[DENOMINATOR_INDEX] = RESET_VALUE;
		}
		else
		{
			// Create the big integer numerator and denominator from the string values
			try
			{
				// Either string failing to parse sends both parts to the reset value below, never
				// a half-parsed fraction.
				fraction[NUMERATOR_INDEX] = new BigInteger(numerator);
				fraction[DENOMINATOR_INDEX] = new BigInteger(denominator);
			}
			catch (NumberFormatException e)
			{
				// If an exception is thrown set the fraction to 0/0
				MotionLogger.logError(e);
				// A parse failure is treated like a missing value: logged, then 0/0.
				fraction[NUMERATOR_INDEX] = RESET_VALUE;
				fraction[DENOMINATOR_INDEX] = RESET_VALUE;
			}
		}

		// Multiply the denominator to take into account the decimal places
		BigInteger decPos = getDecPosBigInteger();

		// getDecPosBigInteger always returns a non-null value, so this scaling always happens;
		// numerator "3", denominator "4" and two decimal places give 3/400.
		if (decPos != null)
		{
			// If the value in decimal position is 0 then the value of BigInteger is 1
			fraction[DENOMINATOR_INDEX] = fraction[DENOMINATOR_INDEX].multiply(decPos);
		}
		// The denominator is still in revolutions here; refreshPositionFraction converts it to
		// increments and reduces afterwards.
		return fraction;
	}

	/**
	 * Refreshes the speed fraction value.
	 *
	 * @param timeFraction - the time fraction used to calculate the speed fraction
	 */
	private void refreshSpeedFraction(BigInteger [] timeFraction)
	{
		// Cross-multiplies position by the inverse of the time fraction: position numerator × time
		// denominator over position denominator × time numerator.
		if ((_unitConversionSettings != null) && (timeFraction != null))
		{
			// Create the speed fraction numerator and denominator by multiplying the time fraction denominator by the
			// position numerator and the time fraction numerator by the position denominator respectively
			_speedFraction[NUMERATOR_INDEX] =
				_positionFraction[NUMERATOR_INDEX].multiply(timeFraction[DENOMINATOR_INDEX]);
			// When position is 0/0 this product is also zero, so the speed fraction stays
			// unreduced at 0/0.
			_speedFraction[DENOMINATOR_INDEX] =
				_positionFraction[DENOMINATOR_INDEX].multiply(timeFraction[NUMERATOR_INDEX]);

			// Reduce the speed fraction by its GCD
			reduceNumeratorAndDenominatorByGCD(_speedFraction);
		}
	}

	/**
	 * Refreshes the acceleration fraction value.
	 *
	 * @param timeFraction - the time fraction used to calculate the acceleration fraction
	 */
	private void refreshAccelerationFraction(BigInteger [] timeFraction)
	{
		// Acceleration divides by time squared, so both time parts are squared before being
		// crossed with the position parts.
		if ((_unitConversionSettings != null) && (timeFraction != null))
		{
			// Create the acceleration fractions numerator and denominator by calculating the square of the
			// time fraction denominator and multiplying by the position numerator and the square of the time fraction
			// numerator and multiplying by the position denominator respectively
			BigInteger timeDenSquared =
				timeFraction[DENOMINATOR_INDEX].multiply(timeFraction[DENOMINATOR_INDEX]);
			// With the fixed 60/60 time fraction both squares are 3600, so the unreduced
			// acceleration fraction is position × 3600/3600.
			BigInteger timeNumSquared =
				timeFraction[NUMERATOR_INDEX].multiply(timeFraction[NUMERATOR_INDEX]);
			// Reads _positionFraction, so this must run after refreshPositionFraction.
			_accelerationFraction[NUMERATOR_INDEX] = _positionFraction[NUMERATOR_INDEX].multiply(timeDenSquared);
			// Reduction follows, so the stored acceleration fraction ends up with the same reduced
			// parts as position.
			_accelerationFraction[DENOMINATOR_INDEX] = _positionFraction[DENOMINATOR_INDEX].multiply(timeNumSquared);
			
			// Reduce the acceleration fraction by its GCD
			reduceNumeratorAndDenominatorByGCD(_accelerationFraction);
		}
	}

	/**
	 * Reduces the passed in numerator and denominator by their GCD
	 *
	 * @param numeratorAndDenominator - the numerator (stored in the lower array value) and denominator
	 *                                  (stored in the upper array) to perform the GCD reduction on
	 */
	private void reduceNumeratorAndDenominatorByGCD(BigInteger []numeratorAndDenominator)
	{
		// Reduces only when both parts are strictly positive, which leaves zero or negative
		// fractions untouched and keeps gcd away from a zero argument.
		if (numeratorAndDenominator != null && numeratorAndDenominator.length == FRACTION_ARRAY_LENGTH &&
			BigIntegerUtils.isGreaterThan(numeratorAndDenominator[NUMERATOR_INDEX], BigInteger.ZERO) &&
			BigIntegerUtils.isGreaterThan(numeratorAndDenominator[DENOMINATOR_INDEX], BigInteger.ZERO))
		{
			// Perform a Greatest Common Divisor reduction to ensure the fraction numbers are as small as possible, 
			// but still maintaining a valid fraction relationship
			BigInteger gcd = numeratorAndDenominator[NUMERATOR_INDEX].gcd(numeratorAndDenominator[DENOMINATOR_INDEX]);
			// Dividing both parts by their GCD leaves them coprime, so the recomputed GCD is one
			// and the loop normally ends after one pass; 180/240 has GCD 60 and becomes 3/4.
			while (BigIntegerUtils.isGreaterThan(gcd,BigInteger.ONE))
			{
				if (BigIntegerUtils.isGreaterThan(gcd,BigInteger.ONE))
				{
					// Division is exact because the GCD divides both parts, so the value of the
					// fraction does not change.
					numeratorAndDenominator[NUMERATOR_INDEX] =
						numeratorAndDenominator[NUMERATOR_INDEX].divide(gcd);
					numeratorAndDenominator[DENOMINATOR_INDEX] =
						numeratorAndDenominator[DENOMINATOR_INDEX].divide(gcd);
				}

				// Recomputed from the reduced parts so the loop condition reflects the current
				// fraction.
				gcd = numeratorAndDenominator[NUMERATOR_INDEX].gcd(numeratorAndDenominator[DENOMINATOR_INDEX]);
			}
		}
		// Else one of the fractions parts is not greater than 0 so do not attempt to calculate the GCD
	}

	/**
	 * Returns the live internal array, not a copy, so writes by a caller change the calculator's
	 * state.
	 */
	public BigInteger []getPositionFraction()
	{
		return _positionFraction;
	}

	/**
	 * Returns the live speed array; it is refreshed in place by refresh.
	 */
	public BigInteger []getSpeedFraction()
	{
		return _speedFraction;
	}

	/**
	 * Returns the live acceleration array; it is refreshed in place by refresh.
	 */
	public BigInteger []getAccelerationFraction()
	{
		return _accelerationFraction;
	}

	/**
	 * Checks that the converted value of a value is a whole number value
	 * @param isValueInCardUnits - is the value being converted in Safety Card units
	 * @param userDefinedUnitCategory - category of unit of measurement
	 * @param value
	 * @return - true if the value results in a whole number when applying the conversion fraction
	 * 		     otherwise false
	 */
	public boolean isConvertedValueAWholeNumber(String value,
			UserDefinedUnitCategory userDefinedUnitCategory, boolean isValueInCardUnits)
	{
		// Get the conversion fraction
		BigInteger []conversionFraction = getConversionFractionForValueType(isValueInCardUnits, userDefinedUnitCategory);
		// Delegates to the static check after picking the fraction and its direction from the
		// category and the units flag.
		return isConvertedValueAWholeNumber(value, conversionFraction);
	}
	
	/**
	 * Checks that the converted value of a value is a whole number value.
	 * @param valueToConvert
	 * @param conversionFraction - the conversion fraction array
	 * @return - true if the value results in a whole number when applying the conversion fraction
	 * 		     otherwise false
	 */
	public static boolean isConvertedValueAWholeNumber(String valueToConvert, 
			BigInteger []conversionFraction)
	{
		// Defaults to false, so only a zero remainder or an empty value sets it true.
		boolean isConvertedValueAWholeNumber = false;
		
		// Null, empty and "0" count as whole because they need no conversion; zero converts to
		// zero under any fraction.
		if (valueToConvert == null || valueToConvert.isEmpty() || valueToConvert.equals("0"))
		{
			// If there is no value to convert treat is as a "whole number"
			isConvertedValueAWholeNumber = true;
		}
		else
		{
			// Create the big integer from the string value and multiply by the conversion fraction (looking after
			// any exception)
			try
			{
				// Only ArithmeticException is caught, so a non-numeric value passes its
				// NumberFormatException on to the caller.
				BigInteger fullNumerator = new BigInteger(valueToConvert).multiply(conversionFraction[NUMERATOR_INDEX]);
				// The converted value is whole exactly when value × numerator divides by the
				// denominator: with fraction 3/4, value 8 gives 24 % 4 = 0 (whole) and value 10
				// gives 30 % 4 = 2 (not whole).
				BigInteger remainder = fullNumerator.remainder(conversionFraction[DENOMINATOR_INDEX]);
				// A negative value gives a negative or zero remainder, and only zero counts as
				// whole.
				isConvertedValueAWholeNumber = BigIntegerUtils.isEqualTo(remainder, BigInteger.ZERO);
			}
			catch (ArithmeticException e)
			{
				// A zero denominator, as in the 0/0 fraction from missing settings, makes
				// remainder throw; the value is then reported as not whole.
				MotionLogger.logError(e);
				isConvertedValueAWholeNumber = false;
			}
		}
		
		// Single exit so every branch returns the same flag.
		return isConvertedValueAWholeNumber;
	}

	
	/**
	 * Converts the range limits for the SafetyCard, not including the sign bit
	 * 
	 * @param toolRange - range limits in the software unit
	 * @param userDefinedUnitCategory
	 * @param function
	 * @return - SafetyCardRange object containing the converted range limits
	 * @throws SafetyLoopException 
	 */
	public SafetyCardRange convertRangeToUserDefinedUnits(SafetyCardRange toolRange, UserDefinedUnitCategory userDefinedUnitCategory,
		ParameterMapHolder function) throws SafetyLoopException
	{
		// Stays null when the category, the range or either of its limits is missing.
		SafetyCardRange convertedRange = null;
		// Both limits are needed because a range object is only built when both can be converted.
		if (userDefinedUnitCategory != null && toolRange != null
			&& toolRange.getMin() != null && toolRange.getMax() != null)
		{
			// Get the conversion fraction array, taking into account the direction of the conversion
			BigInteger []conversionFraction = getConversionFractionForValueType(true, userDefinedUnitCategory);
			
			// Get the minimum and maximum range values (these values have a sign bit added to them)
			// get the parameter limits for this safety card and range type
			ParameterLimits parameterLimit =
				DataDefinitionFunctionController.getInstance().getParameterLimit(
						SafetyCardConfigUtil.getSafetyCard(_unitConversionSettings));
			// ParameterLimits, looked up for this calculator's safety card, turns each limit
			// string into the BigInteger used for conversion.
			BigInteger max = parameterLimit.getValue(function,  toolRange.getMax());
			// Both limits are converted with the same card-to-user fraction obtained above.
			BigInteger min = parameterLimit.getValue(function,  toolRange.getMin());
			
			// Get the converted range values and create the SafetyCardRange object and populate it
			String convertedMin = convertRangeLimit(min.toString(), conversionFraction,
					RANGE_LIMIT_TYPE.MIN);
			// MIN falls back to the higher rounding option and MAX to the lower one, so an inexact
			// conversion narrows the range and never widens it.
			String convertedMax = convertRangeLimit(max.toString(), conversionFraction,
					RANGE_LIMIT_TYPE.MAX);
			// A new range object is created for the result; the tool range passed in is not
			// modified.
			convertedRange = DisFactory.eINSTANCE.createSafetyCardRange();
			convertedRange.setMin(convertedMin);
			convertedRange.setMax(convertedMax);
		}
		// Null when the guard above failed; otherwise holds both converted limits.
		return convertedRange;
	}

	/**
	 * Converts one range limit and, when it is not exact, picks a rounding option according to
	 * whether it is a minimum or maximum.
	 */
	private String convertRangeLimit(String rangeToConvert, BigInteger[] conversionFraction, RANGE_LIMIT_TYPE rangeType) throws SafetyLoopException
	{
		// Set up a unit conversion result object in case converting the value results in a
			// DoesNotConvertToWholeNumberException
			IUnitConversionResult conversionResult = new UnitConversionResult();	
			// Stays blank only when convertValue threw; any exact conversion replaces it.
			String convertedValue = BLANK;
			// The whole-number failure is caught here; SafetyLoopException from the safety loop
			// check still propagates.
			try
		{
			// Convert the value
			convertedValue = (convertValue(rangeToConvert,conversionFraction));
		}
		catch (DoesNotConvertToWholeNumberException e)
		{
			// Log the failure and generate the upper and lower rounding options
			MotionLogger.logInfo("Range value " + rangeToConvert +
				" does not convert to whole number. Generating options...",
				"com.dravera.pas.motion.safetycard.common.logic");
			// Rounding options are built with isApplyDenominator true, so they are already
			// converted values, not raw input values.
			convertedValue = BLANK;
			setLowerAndHigherRoundingOptions(rangeToConvert,conversionFraction, true,conversionResult);
		}
		
		// Set the converted value to the relevant converted range value
		if (BLANK.equals(convertedValue))
		{
			// Runs only for inexact conversions, choosing the option that keeps the limit inside
			// the original range.
			switch (rangeType)
			{
			// A minimum rounds up: with fraction 3/4 and min 10 the options are 6 and 9, and 9 is
			// used.
			case MIN:
				// Blank if the option itself failed to convert.
				convertedValue = conversionResult.getHigherRoundedOption();
				break;
				
			// A maximum rounds down: with fraction 3/4 and max 10 the lower option 6 is used.
			case MAX:
				// Blank if the option itself failed to convert.
				convertedValue = conversionResult.getLowerRoundedOption();
				break;
				
			// Unreachable with the two enum constants, but leaves the limit blank if it is ever
			// reached.
			default:
				convertedValue = BLANK;
				break;
			}
		}
		
		// Either the exact conversion or the chosen rounded value, possibly blank.
		return convertedValue;
	}

	/**
	 * Performs the conversion of a given value, returning both the converted value or
	 * the upper and lower values suitable for rounding purposes.  If the value cannot
	 * be converted exactly to a whole number value the converted value is set to blank
	 *
	 * @param unitConversionInput - object to hold parameters for the unit conversion calculations
	 * @return - the result holding the converted value or the upper and lower rounding values
	 * @throws SafetyLoopException 
	 */
	public UnitParameterConversionResult performUnitConversion(IUnitConversionInput unitConversionInput) 
		throws SafetyLoopException
	{
		// Setup up the result object to be returned
		UnitParameterConversionResult result = new UnitParameterConversionResult(unitConversionInput);

		// Get the conversion fraction
		BigInteger []conversionFraction =
			getConversionFractionForValueType(unitConversionInput.valueToConvertIsInCardUnits(),unitConversionInput.getUserDefinedUnitCategory());

		// See if the value converts to a whole number
		String convertedValue = "";
		// On an exact conversion the result gets only the converted value; rounding options are
		// set only in the failure branch.
		try
		{
			// Throws DoesNotConvertToWholeNumberException when the value is empty or inexact;
			// SafetyLoopException from the validator is not caught here.
			convertedValue = convertValue(unitConversionInput.getValueToConvert(),conversionFraction);
		}
		catch (DoesNotConvertToWholeNumberException e)
		{
			// Log the failure and generate the upper and lower rounding options
			MotionLogger.logInfo(unitConversionInput.getParameterName() + " value " + unitConversionInput.getValueToConvert() +
				" does not convert to whole number. Generating options...",
				"com.dravera.pas.motion.safetycard.common.logic");
			// A blank converted value tells the caller to offer the rounding options instead.
			convertedValue = "";
			setLowerAndHigherRoundingOptions(unitConversionInput,result);
		}

		// Set on both paths, so the result always carries either the converted value or a blank.
		result.setConvertedValue(convertedValue);

		// Holds the input details plus either an exact value or the lower and higher options.
		return result;
	}

	/**
	 * Returns the SafetyCard decimal positions as a BigInteger
	 *
	 * @return - the BigInteger
	 */
	private BigInteger getDecPosBigInteger()
	{
		// Reads the decimal places from the same settings as the position fraction.
		String decPos = SafetyCardConfigUtil.getParameterValue(_unitConversionSettings,
			SafetyParameterNames.UNITS_POSITION_DEC.getParamName());
		// Missing, negative or unparsable decimal places all give a factor of one, leaving the
		// denominator unscaled.
		if (decPos == null)
			return BigInteger.ONE;
		try
		{
			// Decimal places must parse as an int; anything else falls to the catch below.
			int decPosInt = Integer.parseInt(decPos);
			// A negative count would need a fraction power, so it is ignored.
			if (decPosInt < 0)
				return BigInteger.ONE;
			// The denominator is scaled by ten to the number of places: "3" gives 1000 and "0"
			// gives 1.
			return BigInteger.TEN.pow(decPosInt);
		}
		catch (NumberFormatException e)
		{
			// If the decimal position cannot be parsed then the value is assumed to be BigInteger.ONE
			return BigInteger.ONE;
		}
	}

	/**
	 * Sets the lower and higher rounded values options objects given the value to convert found in
	 * the unit conversion input
	 *
	 * @param unitConversionInput - object to hold parameters for the unit conversion calculations
	 * @param result - the result object to set the upper and lower rounding values on
	 * @throws SafetyLoopException 
	 */
	private void setLowerAndHigherRoundingOptions(IUnitConversionInput unitConversionInput, UnitParameterConversionResult result) 
		throws SafetyLoopException
	{
		// The fraction direction comes from whether the value is in user-defined units, not from
		// the card-units flag that performUnitConversion uses.
		boolean VALUE_IN_CARD_UNITS = !unitConversionInput.valueToConvertIsInUserDefinedUnits();
		BigInteger []conversionFraction =
			getConversionFractionForValueType(VALUE_IN_CARD_UNITS,unitConversionInput.getUserDefinedUnitCategory());

		// An empty value gets blank options and an info log entry instead of a failed BigInteger
		// parse.
		if (unitConversionInput.getValueToConvert() == null || unitConversionInput.getValueToConvert().isEmpty())
		{
			// If there is no value to convert treat is as a "whole number" but log a message saying that rounding options
			// cannot be generated
			result.setLowerRoundedOption(BLANK);
			result.setHigherRoundedOption(BLANK);
			// The parameter name is only used in the log message.
			String paramName = result.getParameterName();
			// Logged at info level because an empty value is not an error here.
			MotionLogger.logInfo("Attempting to set rounding options for empty value in " + paramName,
				"com.dravera.pas.motion.safetycard.common.logic");
		}
		else
		{
			// If the user defined value & SafetyCard value units are different then apply the denominator else apply the numerator
			boolean isApplyDenominator = unitConversionInput.categoryIsInUserDefinedUnits()	^ unitConversionInput.valueToConvertIsInUserDefinedUnits();

			// Set the rounding options
			setLowerAndHigherRoundingOptions(unitConversionInput.getValueToConvert(),conversionFraction, isApplyDenominator, result);
		}
	}

	/**
	 * Sets the lower and higher rounded values options objects given the value to convert
	 *
	 * @param valueToConvert - the value to set the rounding options for
	 * @param conversionFraction - the conversion fraction array
	 * @param isApplyDenominator - true for local unit to SafetyCard unit or false for SafetyCard unit to local unit
	 * @param result - the result object to set the upper and lower rounding values on
	 * @throws SafetyLoopException 
	 */
	private void setLowerAndHigherRoundingOptions(String valueToConvert, BigInteger []conversionFraction, boolean isApplyDenominator, IUnitConversionResult result) 
		throws SafetyLoopException
	{
		// Guards the BigInteger parse below for callers that pass empty strings, as
		// convertRangeLimit can.
		if (valueToConvert == null || valueToConvert.isEmpty())
		{
			// If there is no value to convert treat is as a "whole number" but log a message saying that rounding options
			// cannot be generated
			result.setLowerRoundedOption(BLANK);
			// Both options are blank so callers never see a half-filled result.
			result.setHigherRoundedOption(BLANK);
			MotionLogger.logInfo("Attempting to set rounding options for empty value ",
				"com.dravera.pas.motion.safetycard.common.logic");
		}
		else
		{
			// A non-numeric value is not caught here and propagates as NumberFormatException.
			BigInteger unconvertibleValue = new BigInteger(valueToConvert);
			
			// The fraction is known to always be reduced
			BigInteger remainder = unconvertibleValue.mod(conversionFraction[DENOMINATOR_INDEX]);
			
			// Determine the lower and upper values
			try
			{
				// BigInteger.mod never returns a negative value, so subtracting it always rounds
				// toward negative infinity: 10 mod 4 = 2 gives 8, and -10 mod 4 = 2 gives -12.
				BigInteger divisibleLowerValue = unconvertibleValue.subtract(remainder);

				String lowerRoundedOption;
				// When true the options are shown in converted units; when false they stay in the
				// units of the input value.
				if(isApplyDenominator)
				{
					lowerRoundedOption = convertValue(divisibleLowerValue.toString(),conversionFraction);
					result.setLowerRoundedOption(lowerRoundedOption);
				}
				else
				{
					// Unconverted lower multiple of the denominator; with fraction 3/4 and value
					// 10 this is 8.
					result.setLowerRoundedOption(divisibleLowerValue.toString());
				}
	
				// The next multiple up; every multiple of the denominator converts exactly because
				// the denominator cancels, so 12 × 3 / 4 = 9.
				BigInteger divisibleHigherValue = divisibleLowerValue.add(conversionFraction[DENOMINATOR_INDEX]);
	
				String higherRoundedOption;
	
				// Same branching as for the lower option, so both options are always in the same
				// units.
				if(isApplyDenominator)
				{
					higherRoundedOption = convertValue(divisibleHigherValue.toString(),conversionFraction);
					result.setHigherRoundedOption(higherRoundedOption);
				}
				else
				{
					// Unconverted higher multiple; with value 10 and denominator 4 this is 12.
					result.setHigherRoundedOption(divisibleHigherValue.toString());
				}
			}
			catch (DoesNotConvertToWholeNumberException e)
			{
				// If either option fails to convert, both are cleared so the result never mixes a
				// valid option with a missing one.
				result.setLowerRoundedOption(BLANK);
				result.setHigherRoundedOption(BLANK);
				MotionLogger.logError(e);
			}
			
		}			
	}


	/**
	 * Converts a value by applying the numerator or denominator fractional quantity
	 *
	 * @param valueToConvert - the value to convert
	 * @param conversionFraction - the conversion fraction array
	 * @return - the resulting string value of the calculation
	 * @throws DoesNotConvertToWholeNumberException
	 * @throws SafetyLoopException 
	 */
	private String convertValue(String valueToConvert, BigInteger []conversionFraction)
		throws DoesNotConvertToWholeNumberException, SafetyLoopException
	{
		// Always replaced or never returned, since the else branch throws.
		String convertedValue = "";

		// Check that there is a value to convert and that the conversion results in a whole number
		if (!valueToConvert.isEmpty() && isConvertedValueAWholeNumber(valueToConvert,conversionFraction))
		{
			// Multiplies before dividing so no precision is lost; the whole-number check above
			// makes the division below exact.
			BigInteger withFractionApplied = (new BigInteger(valueToConvert)).multiply(conversionFraction[NUMERATOR_INDEX]);
			// With fraction 3/4 and value 8: 8 × 3 = 24, then 24 / 4 = 6.
			withFractionApplied = withFractionApplied.divide(conversionFraction[DENOMINATOR_INDEX]);

			convertedValue = withFractionApplied.toString();
			
			// Verify the conversion with the safety loop
			SafetyLoopValidator.runUnitConversionSafetyLoop(
				valueToConvert,conversionFraction,convertedValue);
		}
		else
		{
			// Exact whole number result could not be produced so throw an exception so that the rounding options
			// can be generated - this is caught specifically by the calling methods to assess the potential issue
			throw new DoesNotConvertToWholeNumberException();
		}

		// The exact converted value, returned only after the safety loop validator has been given
		// the input, fraction and result.
		return convertedValue;
	}


	/**
	 * Gets the conversion fraction for the passed in parameter giving the result
	 *
	 * @param isToolUnits - whether the units are currently set to the SafetyCard value units (true) or
	 *                    the user defined value units (false)
	 * @param userDefinedUnitType - the unit type
	 * @return - the fraction array result
	 */
	private BigInteger []getConversionFractionForValueType(boolean isToolUnits,UserDefinedUnitCategory userDefinedUnitType)
	{
		// A new two-element array is returned each time, so inverting it never changes the stored
		// fraction arrays.
		BigInteger []fractionForType = new BigInteger[2];

		// Get the fraction to work with
		BigInteger []conversionFraction = getConversionFraction(userDefinedUnitType);

		// For conversion from user defined to tool units set the fraction numerator to the conversion fraction
		// denominator and the fraction denominator to the conversion fraction numerator (so that the inverse must be
		// performed on the user value)
		if (!isToolUnits)
		{
			// The swap inverts the fraction for the other direction; 3/4 becomes 4/3, so user
			// value 6 converts back to 8.
			fractionForType[NUMERATOR_INDEX] = conversionFraction[DENOMINATOR_INDEX];
			fractionForType[DENOMINATOR_INDEX] = conversionFraction[NUMERATOR_INDEX];
		}
		else
		{
			// Card-unit values use the stored fraction as it is.
			fractionForType[NUMERATOR_INDEX] = conversionFraction[NUMERATOR_INDEX];
			fractionForType[DENOMINATOR_INDEX] = conversionFraction[DENOMINATOR_INDEX];
		}

		// Elements are shared BigInteger instances, which are immutable, so sharing them with the
		// stored arrays is harmless.
		return fractionForType;
	}

	/**
	 * Gets the conversion fraction according to the passed in parameter getting either the position,
	 * speed or acceleration fraction
	 *
	 * @param userDefinedUnitType - the unit type (position, speed or acceleration)
	 * @return - the fraction determined to be used
	 */
	private BigInteger []getConversionFraction(UserDefinedUnitCategory userDefinedUnitType)
	{
		// Stays null for any category without a case below.
		BigInteger []fraction = null;
		
		// Switching on a null category throws NullPointerException.
		switch (userDefinedUnitType)
		{
		case POSITION:
			fraction = _positionFraction;
			break;
			
		case SPEED:
			fraction = _speedFraction;
			break;
			
		case ACCELERATION:
			fraction = _accelerationFraction;
			break;
			
		default:
			// No action
			break;
		}
		// Returns the stored array itself; getConversionFractionForValueType copies its elements
		// into a new array before returning.
		return fraction;
	}
	
	/**
	 * Checks the passed safety function to see if there are any problems with any of the parameters that may occur
	 * when performing units conversion.
	 * 
	 * @param safetyFunction
	 * @param unitConversionSettings
	 * @return list of the names of all parameters for which problems have been found
	 */
	public EList<String> getUnitsConversionProblemDescriptions(Function safetyFunction, UnitConversionSettings unitConversionSettings)
	{
		// The passed Function is cast to SafetyFunction, so any other type fails with
		// ClassCastException.
		List<SafeUserDefinableParameter> parameters = SafetyFunctionInspector.getAllSafeUserDefinableParameters((SafetyFunction)safetyFunction);

		// The rule receives this calculator and the settings passed in, which need not be the
		// settings this calculator was built with.
		UnitConversionRule unitConversionRule = new UnitConversionRule(this, unitConversionSettings);
		
		// Collects parameter names, not messages; an empty list means no problems were found.
		EList<String> illegalUnitConversionParameters = new BasicEList<>();
		
		for (SafeUserDefinableParameter par : parameters)
		{
			// Parameters whose dependencies are not satisfied are skipped and never reported.
			if (DataDefinitionFunctionController.getInstance().dependencesAreSatisfied((SafetyFunction)safetyFunction, par))
			{
				// Each parameter is checked with its own input object, built with the flag set to
				// true.
				boolean isValid = unitConversionRule.checkRule(new UnitConversionRuleParameterInput(par, true));

				if (!isValid)
				{
					// Names are added in the order of the inspector's list; a duplicate name would
					// be added twice.
					illegalUnitConversionParameters.add(par.getName());
				}
			}
		}
		// A new list on each call, so callers may change it.
		return illegalUnitConversionParameters;
	}

	/**
	 * Enumeration for range limit conversion types
	 */
	private enum RANGE_LIMIT_TYPE
	{
		/**
		 * MIN takes the higher rounded option and MAX the lower one in convertRangeLimit.
		 */
		MIN,
		MAX
	}
}
