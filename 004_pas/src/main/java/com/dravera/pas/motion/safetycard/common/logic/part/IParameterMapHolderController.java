package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Provides access to a {@link ParameterMapHolder} and its settings.
 *
 *
 */
public interface IParameterMapHolderController extends IBaseComponentController
{

	/**
	 * @return the model object for this controller.
	 */
	public ParameterMapHolder getParameterMapHolder();

	/**
	 * Returns the label for the unit of measure of a unit category.
	 *
	 * @param category
	 *            The unit category.
	 * @param axisId
	 *            The axis the label is requested for.
	 * @return A label containing the unit of measure.
	 */
	public String getUnitLabel(UserDefinedUnitCategory category, int axisId);

	/**
	 * Returns the boolean value of a safe parameter.
	 *
	 * @param parameterName
	 *            The parameter name.
	 * @return The current value.
	 */
	public boolean getSafeBooleanValue(String parameterName) throws InvalidSafeParameterException;

	/**
	 * Returns the integer value of a safe parameter.
	 *
	 * @param parameterName
	 *            The parameter name.
	 * @return parameter value as string.
	 */
	public String getSafeIntegerValue(String parameterName) throws InvalidSafeParameterException;

	/**
	 * Set a Bool value to the given safe user defined parameter.
	 *
	 * @param parameterName
	 *            The parameter name.
	 * @param value
	 *            The Bool value.
	 */
	public void setSafeBooleanParameter(String parameterName, boolean value) throws ExecutionException, InvalidSafeParameterException;

	/**
	 * Set a Int value to the given safe user defined parameter.
	 *
	 * @param parameterName
	 *            The parameter name.
	 * @param value
	 *            The Integer value as string.
	 */
	public void setSafeIntegerParameter(String parameterName, String value) throws ExecutionException, InvalidSafeParameterException;

	/**
	 * Set a user defined parameter on the given safety card.
	 *
	 * @param parameterName
	 *            The parameter
	 * @param value
	 *            The string-representation of the new value.
	 */
	public void setSafeUserDefinableValue(String parameterName, String value) throws ExecutionException, InvalidSafeParameterException;

	/**
	 * @return the list of all existing safe parameters.
	 */
	public List<SafeParameter> getAllSafeParametersList();

}
