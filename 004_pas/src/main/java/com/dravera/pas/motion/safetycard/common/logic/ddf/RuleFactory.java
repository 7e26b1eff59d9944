package com.dravera.pas.motion.safetycard.common.logic.ddf;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MiniumumPermittedRule;
import com.dravera.pas.motion.safetycard.common.logic.model.helper.SafetyCardModelHelperInspectorUtility;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.util.ArrayList;

/**
 * Singleton that builds rules and reads parameter ranges from the data definition database.
 */
public enum RuleFactory
{
	INSTANCE;

	/**
	 * Creates a simple rule information object for the given parameter and function
	 * 
	 * @param parameter - the name of the parameter
	 * @param data - the function data
	 * @return a new rule information instance
	 */
	public IRule<Object> createRangeRule(String parameter, SafetyFunction data)
	{
		return createRangeRule(parameter, data, null);
	}

	/**
	 * Creates a simple rule information object for the given parameter and function and dependent parameter
	 * 
	 * @param parameter - the name of the parameter
	 * @param data - the function data
	 * @param dependentParamValue The dependent parameter value
	 * @return a new rule information instance
	 */
	public IRule<Object> createRangeRule(String parameter, SafetyFunction data, String dependentParamValue)
	{
		// Stays null when the database holds no range for this parameter, so callers must handle a
		// null rule.
		IRule<Object> rule = null;

		// The card supplies the order number and firmware version needed for the range lookup.
		SafetyCard sc = SafetyCardModelHelperInspectorUtility.getInstance().getSafetyCardForSafetyFunction(data);
		SafetyCardRange range = readSafetyCardRange(sc, parameter, dependentParamValue);
		if(range != null)
		{
			rule = new MinMaxRule(data, parameter);
		}

		return rule;
	}

	/**
	 * Creates a user defined units range rule for given parameter and function using current user defined unit category.
	 * 
	 * @param parameter - the name of the parameter
	 * @param data - the function data
	 * @param calculator - unit conversion calculator
	 * @param unitCategory - selected user defined unit category
	 * @param isUnitUsageInToolUnits - is user unit is checked
	 * @return a new rule information instance
	 * @throws SafetyLoopException 
	 */
	public IRule<Object> createUserDefinedUnitRangeRule(String parameter, SafetyFunction data, UnitsConversionCalculator calculator, UserDefinedUnitCategory unitCategory, boolean isUnitUsageInToolUnits) throws SafetyLoopException
	{
		IRule<Object> rule = null;

		// The card is found through the function's owning safety card.
		SafetyCard sc = SafetyCardModelHelperInspectorUtility.getInstance().getSafetyCardForSafetyFunction(data);
		SafetyCardRange range = readSafetyCardRange(sc, parameter);
		// if user unit is not checked and range is not null, convert it to user units
		if(!isUnitUsageInToolUnits && range != null)
		{
			range = calculator.convertRangeToUserDefinedUnits(range, unitCategory, data);
		}

		rule = new MinMaxRule(data, parameter);

		return rule;
	}

	/**
	 * Creates the rules for the given logical function that verifies if the given function can be deleted or not
	 * 
	 * @param function the function being verified
	 * @param card The safety card where the function needs to be deleted
	 * @return The list of rules that need to be satisfied to delete a given function
	 */
	public static ArrayList<IFunctionRule<Function>> createDeleteSafetyFunctionRules(SafetyFunction function, SafetyCard card)
	{
		// Currently holds only the minimum-permitted rule for the card.
		ArrayList<IFunctionRule<Function>> rules = new ArrayList<IFunctionRule<Function>>();
		rules.add(new MiniumumPermittedRule(card));
		return rules;
	}

	/**
	 * This method is the same as
	 * {@link RuleFactory#readSafetyCardRangeFromDatabase(SafetyCard, String, String, String)}<br>
	 * last parameter is by default null
	 * 
	 * @param safetyCard
	 * @param functionName - the name of the function
	 * @param parameter - the name of the parameter
	 * @return the range object from the database
	 */
	public SafetyCardRange readSafetyCardRangeFromDatabase(SafetyCard safetyCard, String functionName, String parameter)
	{
		return readSafetyCardRangeFromDatabase(safetyCard, functionName, parameter, null);
	}

	/**
	 * Reads the range from the database, it uses the {@code DataDefinitionFunctionController} for this operation.
	 * It requires the safety card order number, the firmware version and the name of the function and parameter.
	 * Optionally a value on functions parameter which may influence the range that the method will retrieve.
	 * 
	 * @param safetyCard
	 * @param functionName - the name of the function
	 * @param parameter - the name of the parameter
	 * @param dependentParamValue The dependent parameter value
	 * @return The range object from the database;
	 */
	public SafetyCardRange readSafetyCardRangeFromDatabase(SafetyCard safetyCard, String functionName, String parameter, String dependentParamValue)
	{
		SafetyCardRange range = null;
		// A null card yields a null range without a lookup.
		if(safetyCard != null)
		{
			// The order number is stored as a string and must parse as an int, or
			// NumberFormatException is thrown.
			int orderNumber = Integer.parseInt(safetyCard.getInformation().getOrderNumber());
			String firmwareVersion = safetyCard.getInformation().getVersion();
			// The range is keyed by order number, firmware version, function name and parameter.
			// The optional dependent value may select a different range.
			range = DataDefinitionFunctionController.getInstance().getRange(
					orderNumber, firmwareVersion, functionName, parameter, dependentParamValue);
		}

		return range;
	}

	/**
	 * Reads from the database the safety card range for a given parameter and function.
	 * 
	 * @param safetyCard
	 * @param data the safety function data
	 * @param parameter the parameter of the safety card
	 * @return the safety card range
	 */
	public SafetyCardRange readSafetyCardRangeFromDatabase(SafetyCard safetyCard, Function data, String parameter)
	{
		// The name stays empty when the information is neither safety nor logical function
		// information.
		String functionName = "";

		FunctionInformation information = data.getInformation();
		if(information instanceof SafetyFunctionInformation)
		{
			// The enum literal is the function name used as the database key.
			functionName = ((SafetyFunctionInformation) information).getFunctionType().getLiteral();
		}
		else if(information instanceof LogicalFunctionInformation)
		{
			functionName = ((LogicalFunctionInformation) information).getFunctionType().getLiteral();
		}

		return readSafetyCardRangeFromDatabase(safetyCard, functionName, parameter, null);
	}

	/**
	 * This method is the same {@link RuleFactory#readSafetyCardRange(SafetyCard, String, String)}, but the third argument is
	 * by default null
	 * 
	 * @param safetyCard
	 * @param functionParameter should be ex: "safetysingleaxismotion#maxvelocity"
	 * @return the safety card range
	 */
	public SafetyCardRange readSafetyCardRange(SafetyCard safetyCard, String functionParameter)
	{
		return readSafetyCardRange(safetyCard, functionParameter, null);
	}

	/**
	 * Returns the range of a function parameter from db given the safety card (object is used for getting the
	 * information of the order number and firmware version). 
	 * 
	 * @param safetyCard 
	 * @param functionParameter should be ex: "safetysingleaxismotion#maxvelocity", where before the '#' is function name, after it - is parameter name
	 * @param dependentParamValue The dependent parameter value
	 * @return the safety card range
	 */
	public SafetyCardRange readSafetyCardRange(SafetyCard safetyCard, String functionParameter, String dependentParamValue)
	{
		// The argument must contain '#', or split[1] throws ArrayIndexOutOfBoundsException. Only
		// the first two parts are used.
		String[] split = functionParameter.split("#");

		// split - 0 = function, 1 = parameter
		return readSafetyCardRangeFromDatabase(safetyCard, split[0], split[1], dependentParamValue);
	}

}
