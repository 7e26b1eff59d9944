/*
 * Wraps one safety function model for the safety card editor and answers questions about its
 * parameters and units on behalf of the card controller passed in. Parameter lookups go through
 * SafetyFunctionInspector by database name. Unit settings come from SafetyCardConfigUtil, and
 * conversions come from the card controller's calculator for the function's axis.
 * getParameterRange builds on the base class range and converts it to user-defined units when the
 * parameter's category does not use tool units. The model is fixed at construction and also serves
 * as the parameter map holder.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.units.UnitsUsageInspector;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.ConversionDirection;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.Unit;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.UnitConversionInput;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.UnitParameterConversionResult;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.util.Diagnostician;

public class SafetyFunctionController
		extends ASafetyComponentController
		implements ISafetyFunctionController {

	/**
	 * Set once in the constructor; every lookup, validation and conversion below is scoped to this
	 * function and its axis ID.
	 */
	private final SafetyFunction _safetyFunction;

	private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

	public SafetyFunctionController(SafetyFunction sf, SafetyCardPartController cardController) {
		super(cardController);
		_safetyFunction = sf;
	}

	@Override
	public String getName() {
		// The name is the editor tab title built from the card and this function, so it matches
		// what the user sees on the tab.
		String name = _tabNameUtil.getSafetyFunctionTabName(getSafetyCard(), _safetyFunction);
		return name;
	}

	@Override
	public SafetyFunction getModel() {
		return _safetyFunction;
	}

	@Override
	public SafetyComponentType getComponentType() {
		// Read from the model's additions, which therefore must be present.
		return _safetyFunction.getAdditions().getComponentType();
	}

	public SafeUserDefinableParameter getSafeUserDefinableParameter(String paramNameInDB)
			throws InvalidSafeParameterException {
		return SafetyFunctionInspector.getSafeUserDefinableParameter(this._safetyFunction, paramNameInDB);
	}

	@Override
	public SafetyCardRange getParameterRange(String parameterKey) throws SafetyLoopException,
			InvalidSafeParameterException {
		// The base range comes first; it is only replaced below for user-definable parameters.
		SafetyCardRange range = super.getParameterRange(parameterKey);

		SafeParameter parameter = this.getSafeParameter(parameterKey);
		if (parameter instanceof SafeUserDefinableParameter) {
			SafeUserDefinableParameter userDefinedParam = (SafeUserDefinableParameter) parameter;
			// When the category uses tool units, the base range is returned unchanged; otherwise
			// the axis calculator rewrites it in the user-defined units of that category.
			if (!isUsageToolUnits(userDefinedParam.getUserDefinedUnitCategory())) {
				SafetyCardRange convertedRange = getUnitsConversionCalculator().convertRangeToUserDefinedUnits(range,
						userDefinedParam.getUserDefinedUnitCategory(), _safetyFunction);
				range = convertedRange;
			}
		}

		return range;
	}

	private SafeParameter getSafeParameter(String paramNameInDB) throws InvalidSafeParameterException {
		SafeParameter sp = SafetyFunctionInspector.getSafeParameter(this._safetyFunction, paramNameInDB);
		return sp;
	}

	@Override
	public List<SafeParameter> getAllSafeParametersList() {
		// The inspector's result is copied into a new list, so adding to or removing from the
		// returned list leaves that result untouched.
		List<SafeParameter> paramsList = new ArrayList<SafeParameter>();

		paramsList.addAll(SafetyFunctionInspector.getAllSafeParametersList(this._safetyFunction));
		return paramsList;
	}

	@Override
	public SafetyFunction getSafetyFunction() {
		return this._safetyFunction;
	}

	public String getUnitLabel(UserDefinedUnitCategory category) {
		// The label depends on both the category and this function's axis, since the card
		// controller is asked per axis.
		return _cardController.getUnitLabel(category, _safetyFunction.getAxisID());
	}

	public boolean isUsageToolUnits(UserDefinedUnitCategory category) {
		UnitConversionSettings unitConversionSettings = getUnitConversionSettings();
		// The decision combines the category with this function's own conversion settings, so two
		// functions can differ for the same category.
		boolean toolUnitsUsage = UnitsUsageInspector.isUsageToolUnits(category, unitConversionSettings);
		return toolUnitsUsage;
	}

	public UnitConversionSettings getUnitConversionSettings() {
		UnitConversionSettings unitConversionSettings = SafetyCardConfigUtil.getUnitConversionSettings(_safetyFunction);
		return unitConversionSettings;
	}

	public UnitsConversionCalculator getUnitsConversionCalculator() {
		return this._cardController.getUnitsConversionCalculator(_safetyFunction.getAxisID());
	}

	public UnitParameterConversionResult performUnitConversion(String parameterName, String valueToConvert,
			UserDefinedUnitCategory category, ConversionDirection direction, Unit categoryUnit, IRule rule)
			throws SafetyLoopException {

		// The rule is not a constructor argument and is attached separately before the axis
		// calculator runs the conversion.
		UnitConversionInput input = new UnitConversionInput(parameterName, valueToConvert, category, direction,
				categoryUnit);

		input.setRule(rule);

		return getUnitsConversionCalculator().performUnitConversion(input);
	}

	public boolean isParameterUnresoloved(String parameterName) {
		boolean parameterUnresolved = false;
		// The whole function is validated on every call, so the cost grows with the number of
		// parameters checked.
		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(this._safetyFunction);
		for (Diagnostic child : diagnostic.getChildren()) {
			// Each child's second data entry is read as a String array whose first element names
			// the parameter. The loop does not stop at a match, and any one match is enough for
			// true.
			String[] contents = (String[]) child.getData().get(1);
			if (contents[0].equals(parameterName)) {
				parameterUnresolved = true;
			}
		}
		return parameterUnresolved;
	}

	public boolean isParameterValueBlank(String parameterNameInDatabase) throws InvalidSafeParameterException {
		boolean isParameterValueBlank = true; // returns true when value is null and when value is ""
		// Example: a value of "" gives true, and "0" gives false.
		SafeUserDefinableParameter param = this.getSafeUserDefinableParameter(parameterNameInDatabase);
		isParameterValueBlank = param.getValue() == null || param.getValue().isEmpty();
		return isParameterValueBlank;
	}

	@Override
	public ParameterMapHolder getParameterMapHolder() {
		// The function model itself is the holder, so parameter map reads and writes go straight
		// to it.
		return this._safetyFunction;
	}
}
