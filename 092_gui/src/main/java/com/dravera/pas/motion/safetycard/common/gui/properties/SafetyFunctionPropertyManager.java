package com.dravera.pas.motion.safetycard.common.gui.properties;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions.SafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.ConversionDirection;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.Unit;
import com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion.UnitParameterConversionResult;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Manages the properties of a safety function and the table items that show them in the properties tab.
 *
 */
public class SafetyFunctionPropertyManager implements ISafetyFunctionPropertyManager
{
	/**
	 * Orders property names in descending natural string order, the reverse of String.compareTo,
	 * so "B" sorts before "A".
	 */
	public class FunctionPropertiesComparitor implements Comparator<String>
	{
		@Override
		public int compare(String item1, String item2)
		{
			// Arguments are swapped on purpose; a null name throws NullPointerException.
			return item2.compareTo(item1);
		}
	}

	/** array of TableItem properties that are present in the Properties Tab*/
	private List<TableItem> _tableItems = new ArrayList<TableItem>();

	/** Hashmap of function properties */
	protected Map<String, String> _sfProperties = new HashMap<String, String>();

	protected SafetyFunction _function;
	
	private final String _crcTableHeading;

	private final SafetyFunctionController _functionController;

	/**
	 * Constructor
	 * @param function the safety function to be managed
	 */
	public SafetyFunctionPropertyManager(SafetyFunction function)
	{
		_function = function;
		// The CRC row's key is built from the function type, so it is unique per function type and
		// setTableItemValues can pick it out by exact string match.
		_crcTableHeading = _function.getSafetyFunctionType() + " " + Messages.Editor_CRC;
		// The part controller gets no second argument; this controller is only used here for unit
		// checks, conversions and unit labels.
		_functionController = new SafetyFunctionController(_function, new SafetyCardPartController(SafetyCardConfigUtil
				.getSafetyCard(_function), null));
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.properties.ISafetyFunctionPropertyManager#createPropertyItems()
	 */
	@Override
	public void createPropertyItems() throws InvalidSafeParameterException
	{
		EMap<String, SafeParameter> params = _function.getSafetyParametersContainer().getSafetyParameters();
		// Raw iterator over an EMap; each element is cast back to a Map.Entry of name to
		// parameter.
		for (Iterator iterator = params.iterator(); iterator.hasNext();)
		{
			Map.Entry<String, SafeParameter> entry = (Map.Entry<String, SafeParameter>) iterator.next();
			SafeParameter param = entry.getValue();

			final AbstractMap.SimpleEntry<String, String> propEntry = getParamNameAndValue(param);
			String key = propEntry.getKey();
			String val = propEntry.getValue();

			// if key or val are null or empty the parameter was not found
			if (key != null && !key.isEmpty() && val != null && !val.isEmpty())
			{
				// Duplicate display names overwrite the earlier value, because properties are kept
				// in a map.
				createPropertyItem(key, val);
			} else
			{
				MotionLogger.logInfo("Safe Parameter ignored or not found", "com.dravera.pas.motion.common.gui");
			}
		}

		// without a CRC a placeholder text is shown instead
		String userReadibleCRC = SafetyCardPropertiesHelper.getUserReadible4CharCRC(_function, _function.getId());
		// An empty or null CRC means none has been calculated yet, so the "calculated on save"
		// text is shown instead.
		if (userReadibleCRC == null || userReadibleCRC.isEmpty())
		{
			userReadibleCRC = Messages.SafetyFunction_PropertiesCrcCalculatedOnSave;
		}

		// The CRC row is added last so that it is always present, even when no parameter produced
		// a row.
		createPropertyItem(_crcTableHeading, userReadibleCRC);
	}

	/**
	 * Gets a parameter and returns its Safety Name and value
	 * @param param the parameter to get the name and value for
	 * @return A simple entry containing the safety name as key and value as value
	 */
	public AbstractMap.SimpleEntry<String, String> getParamNameAndValue(SafeParameter param)
	{
		String paramName = "";
		String value = "";

		// get name from SF parameter name
		paramName = SafetyParameterNames.getPropertySheetName(param.getName());

		// An empty display name means the parameter is not shown; the value then stays "" and the
		// caller skips it.
		if (paramName != null && paramName.length() > 0)
		{
			SafetyParameterNames sParamName = SafetyParameterNames.getObjFromName(param.getName());
			// Get parameter value from parameter type
			if (param instanceof SafeBoolean)
			{
				value = getSafeBooleanValueString((SafeBoolean) param, sParamName);
			} else if (param instanceof SafeInteger)
			{
				// This check must come before the plain SafeInteger branch, since a user-definable
				// parameter is also a SafeInteger.
				if (param instanceof SafeUserDefinableParameter)
				{
					value = getUserDefinableValueString((SafeUserDefinableParameter) param, sParamName);
				} else
				{
					value = getSafeIntegerValueString((SafeInteger) param, sParamName);
				}
			}
		}
		return new AbstractMap.SimpleEntry<String, String>(paramName, value);
	}

	private String getUserDefinableValueString(SafeUserDefinableParameter parameter, SafetyParameterNames parameterName)
	{
		String value = "";
		// When tool units are in use the raw card value is shown; otherwise it is converted from
		// card units to user units and labelled.
		if (_functionController.isUsageToolUnits(parameter.getUserDefinedUnitCategory()))
		{
			value = getSafeIntegerValueString(parameter, parameterName);
		} else
		{
			try
			{
				UnitParameterConversionResult result = _functionController.performUnitConversion(parameter.getName(),
						parameter.getValue(), parameter.getUserDefinedUnitCategory(), ConversionDirection.CARD_TO_USER,
						Unit.CARD, null);

				// An empty conversion result is shown as "-", not as an empty string, so the row
				// is still created.
				if (!result.getConvertedValue().equals(""))
				{
					String unitLabelSuffix = _functionController.getUnitLabel(parameter.getUserDefinedUnitCategory());
					value = result.getConvertedValue() + " [" + unitLabelSuffix + "]";
				} else
				{
					value = "-";
				}
			} catch (SafetyLoopException sle)
			{
				// On a safety loop failure the value stays "", and createPropertyItems then skips
				// this parameter.
				SafetyLoopExceptionHandler.InformAndExit(sle.getMessage());
			}
		}
		return value;
	}

	/*
	 * Get the user friendly name for this parameter. If it is not existent, the raw value will be
	 * printed.
	 */
	protected static String getSafeIntegerValueString(SafeInteger safeInt, SafetyParameterNames parameterName)
	{
		String result = safeInt.getValue();
		if (parameterName.hasUserFriendlyParameterValues())
		{
			try
			{
				// For the key value, the actual value is to be shown. Currently, it is the same, just
				// increased by one
				int intValue = Integer.parseInt(safeInt.getValue());
				// Stored values are zero-based and friendly names are looked up one-based, so a
				// stored 0 is shown as friendly name 1.
				result = parameterName.getUserFriendlyName(intValue + 1);
			} catch (ArrayIndexOutOfBoundsException | NumberFormatException e)
			{
				/*
				 * In case an unexpected value does not fit any named parameter. Do not print any
				 * name, but the value.
				 */
			}
		}

		// if there is a unit name print the value and the units
		String unitName = parameterName.getUnitName();
		if (unitName != null && !unitName.equals(""))
		{
			result += " " + parameterName.getUnitName();
		}

		return result;
	}

	/*
	 * get the user friendly name for this parameter. If it is not existent, a default value will be
	 * used: true|false
	 */
	protected static String getSafeBooleanValueString(SafeBoolean booleanParam, SafetyParameterNames paramName)
	{
		String value = null;

		try
		{
			// Friendly name 2 stands for true and name 1 for false; index 0 picks the true name.
			String[] ufNames = new String[] { paramName.getUserFriendlyName(2), paramName.getUserFriendlyName(1) };
			int index = (booleanParam.isValue() ? 0 : 1);
			value = ufNames[index];
		} catch (ArrayIndexOutOfBoundsException e)
		{
			/*
			 * In case an unexpected value does not fit any named parameter. Do not print any name,
			 * but the value.
			 */
			if (!booleanParam.isValue())
			{
				value = Messages.Report_SafetyCard_Parameter_False;
			} else
			{
				value = Messages.Report_SafetyCard_Parameter_True;
			}
		}
		return value;
	}

	/**
	 * Creates a number of table items to add to the Properties table in the properties tab based on the number passed in
	 * @param table The table in the properties tab to use
	 * @param totalPropertyElements the number of table items to create
	 *
	 */
	@Override
	public void createTableItems(Table table, int totalPropertyElements)
	{
		// Replaces the previous list; items created earlier stay in the table and are not disposed
		// here.
		_tableItems = new ArrayList<TableItem>();

		for (int i = 0; i < totalPropertyElements; i++)
		{
			TableItem item = new TableItem(table, SWT.NONE);
			_tableItems.add(item);
		}
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.properties.ISafetyFunctionPropertyManager#getTableItems()
	 */
	@Override
	public List<TableItem> getTableItems()
	{
		return _tableItems;
	}

	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.properties.ISafetyFunctionPropertyManager#setTableItemValues(java.util.Map)
	 */
	@Override
	public void setTableItemValues(Map<String, String> safetyFunctionProperties)
	{
		int tableItemIndex = 0;

		Set<String> propertyKeySet = safetyFunctionProperties.keySet();
		List<String> propertyNamesList = new ArrayList<String>(propertyKeySet);

		// The CRC row is taken out before sorting and put back at the end, so it is always the
		// last row.
		boolean removedCrc = propertyNamesList.remove(_crcTableHeading);

		// Ascending natural order, which is not the order of FunctionPropertiesComparitor.
		Collections.sort(propertyNamesList);

		if (removedCrc)
		{
			propertyNamesList.add(_crcTableHeading);
		}

		for (String key : propertyNamesList)
		{
			// There must be at least as many table items as properties, or this throws
			// IndexOutOfBoundsException.
			TableItem tableItem = _tableItems.get(tableItemIndex);
			String propertyValue = safetyFunctionProperties.get(key);
			// on card 680120 the SBC feedback "active by input" is shown as "active safe input"
			String _orderNo = SafetyCardConfigUtil.getSafetyCard(_function).getInformation().getOrderNumber();
			// The comparison uses reference equality, so it only matches when the value is the
			// same message string instance.
			if(_orderNo.equals("680120") && key.equals(com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SBC_Feedback)
					&& (propertyValue == com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SBC_FBK_Active_By_Input))
			{
				tableItem.setText(new String[] { key, com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SBC_FBK_Active_Safe_Input });
			}else
			tableItem.setText(new String[] { key, propertyValue });
			tableItemIndex++;
		}
	}

	
	/**
	 * Adds a property with its value to the function properties
	 * @param message the property name
	 * @param value the property value
	 */
	public void createPropertyItem(final String message, final String value) throws InvalidSafeParameterException
	{
		_sfProperties.put(message, value);
	}

	protected Function getSafetyFunction()
	{
		return _function;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.properties.ISafetyFunctionPropertyManager#getSafetyFunctionProperties()
	 */
	@Override
	public final Map<String, String> getSafetyFunctionProperties()
	{
		return _sfProperties;
	}
}
